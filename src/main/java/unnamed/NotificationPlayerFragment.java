/*
 * Screen that shows either a prompt to grant notification-listener access or a media player,
 * depending on whether this app's package is among the enabled listener packages. onCreateView
 * inflates and checks the layout, registers a receiver for session-change broadcasts and stores
 * the bindings. onViewCreated wires the player controls, applies the current state and places a
 * MediaContentFragment in its frame. onDestroyView reverses the receiver registration, the pending
 * delayed post and the bindings. updateNotificationUi reruns on every resume and, through
 * scheduleAutoHide and updatePlayerVisibility, decides which player frames show, using static
 * state from NotificationMediaState, SharedPlayer and MediaProvider.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.util.Set;

public final class NotificationPlayerFragment extends BaseFragment3 {
    public LayoutBindings binding;
    public final Handler handler;
    /**
     * scheduleAutoHide posts this on handler with a 4000 ms delay; onDestroyView removes it before
     * the bindings are cleared.
     */
    public final PostedAction hideRunnable;
    public NewsBriefingItemBinding mediaPlayerBinding;
    public final BroadcastRouter sessionReceiver;
    /**
     * Set when scheduleAutoHide posts hideRunnable. It is cleared by scheduleAutoHide's cancel
     * path or by onDestroyView, and while it is true no second post is made.
     */
    public boolean autoHideScheduled;

    public NotificationPlayerFragment() {
        // The Handler is bound to the main looper, so the delayed runnable runs on the UI thread.
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
        this.hideRunnable = new PostedAction(this, 12);
        this.sessionReceiver = new BroadcastRouter(this, 18);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The getClass() calls in this class act only as null checks: a null reference throws
        // NullPointerException at that point.
        inflater.getClass();
        HostActivity l = this.getHostActivity();
        l.getClass();
        MainActivity mainActivity = (MainActivity) l;
        // The receiver is registered on the host activity when the view is created and
        // unregistered in onDestroyView, so it lives as long as the view.
        IntentFilter intentFilter = new IntentFilter("com.dradabex.media.SESSION_CHANGED");
        ReceiverHelper.registerReceiverCompat(mainActivity, this.sessionReceiver, intentFilter);
        View inflate = inflater.inflate(R.layout.fragment_notification_player, container, false);
        // i always holds the id of the view currently being looked up, so if a lookup returns
        // null, the error names the first missing view.
        int i =  R.id.btn_notification_enable;
        MaterialButton materialButton =  (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.btn_notification_enable);
        if (materialButton != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = R.id.frame_notification_player_container;
            FrameLayout frameLayout =
                    (FrameLayout) ViewFinder.findChildViewById(inflate,  R.id.frame_notification_player_container);
            if (frameLayout != null) {
                i = R.id.include_media_player;
                View playerView = ViewFinder.findChildViewById(inflate, R.id.include_media_player);
                if (playerView != null) {
                    NewsBriefingItemBinding includedPlayer = NewsBriefingItemBinding.bind(playerView);
                    i = R.id.linear_notification_permission_prompt;
                    LinearLayout linearLayout =
                            (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.linear_notification_permission_prompt);
                    if (linearLayout != null) {
                        i = R.id.text_notification_permission_desc;
                        TextView notificationPermissionDescription =
                                (TextView) ViewFinder.findChildViewById(inflate, R.id.text_notification_permission_desc);
                        if (notificationPermissionDescription != null) {
                            i = R.id.text_notification_permission_title;
                            TextView notificationPermissionTitle =
                                            (TextView) ViewFinder.findChildViewById(inflate, R.id.text_notification_permission_title);
                            if (notificationPermissionTitle != null) {
                                this.binding = new LayoutBindings(
                                        constraintLayout,
                                        materialButton,
                                        frameLayout,
                                        includedPlayer,
                                        linearLayout,
                                        4
                                );
                                // The included player layout is bound a second time from its root
                                // view; that binding is the one stored in mediaPlayerBinding and
                                // used by the other methods.
                                NewsBriefingItemBinding b_mediaPlayer = NewsBriefingItemBinding.bind((ConstraintLayout) includedPlayer.rootLayout);
                                mediaPlayerBinding = b_mediaPlayer;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) this.binding.firstView;
                                return constraintLayout2;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; ErrorReporter.fail receives the resource
        // name, and null is returned if fail returns.
        StringBuilder errorMessage = new StringBuilder("Missing required view with ID: ");
        errorMessage.append(inflate.getResources().getResourceName(i));
        ErrorReporter.fail(errorMessage.toString());
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Removes any pending delayed post before the bindings are nulled and resets the flag, so
        // a later view can schedule again.
        this.handler.removeCallbacks(this.hideRunnable);
        this.autoHideScheduled = false;
        // Unregistering is wrapped in a catch-all, so an unregistered receiver or a null host
        // activity does not interrupt the rest of the teardown.
        try {
            HostActivity l = this.getHostActivity();
            l.getClass();
            ((MainActivity) l).unregisterReceiver(this.sessionReceiver);
        } catch (Exception ignored) {
        }

        this.mediaPlayerBinding = null;
        this.binding = null;
        this.calledSuper = true;
    }

    @Override
    public final void onResume() {
        this.calledSuper = true;
        // Reads the listener setting again on every resume, so access granted while the fragment
        // was paused is shown when the user returns.
        this.updateNotificationUi();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        HostActivity l = this.getHostActivity();
        l.getClass();
        MainActivity mainActivity = (MainActivity) l;
        int visible = MainActivity.defaultFlags;
        // The host's bars are made visible every time this view is created.
        mainActivity.setBarsVisible(true);
        LayoutBindings b_ = this.binding;
        b_.getClass();
        MaterialButton button = (MaterialButton) b_.thirdView;
        button.setOnClickListener(new ActionClickListener3(this, 25));
        HostActivity l2 = this.getHostActivity();
        l2.getClass();
        MainActivity mainActivity2 = (MainActivity) l2;
        NewsBriefingItemBinding b_2 = this.mediaPlayerBinding;
        b_2.getClass();
        ImageView imageView = (ImageView) b_2.accentImage;
        // Both player icons go through setMediaNavIcon: accentImage with false here, and logoImage
        // with true further down.
        LayoutProvider2.setMediaNavIcon(mainActivity2, imageView, false);
        NewsBriefingItemBinding b_3 = this.mediaPlayerBinding;
        // Each player control gets its own MediaControlClickListener, told apart by kind: 4 for
        // seventhView, 5 for firstFrame, 6 for contentFrame and 7 for sixthFrame.
        b_3.getClass();
        ((FrameLayout) b_3.seventhView).setOnClickListener(new MediaControlClickListener(4));

        NewsBriefingItemBinding b_31 = this.mediaPlayerBinding;
        b_31.getClass();
        ((FrameLayout) b_31.firstFrame).setOnClickListener(new MediaControlClickListener(5));

        NewsBriefingItemBinding b_32 = this.mediaPlayerBinding;
        b_32.getClass();
        b_32.contentFrame.setOnClickListener(new MediaControlClickListener(6));

        HostActivity l5 = this.getHostActivity();
        l5.getClass();
        MainActivity mainActivity5 = (MainActivity) l5;
        NewsBriefingItemBinding b_5 = this.mediaPlayerBinding;
        b_5.getClass();
        ImageView imageView5 = b_5.logoImage;
        LayoutProvider2.setMediaNavIcon(mainActivity5, imageView5, true);
        NewsBriefingItemBinding b_6 = this.mediaPlayerBinding;
        b_6.getClass();
        ((FrameLayout) b_6.sixthFrame).setOnClickListener(new MediaControlClickListener(7));
        // Applies the current listener state only after every control is wired, since it may
        // change their visibility.
        this.updateNotificationUi();
        FragmentHost m = this.getChildFragmentHost();
        m.getClass();
        // Each time the view is created, a new MediaContentFragment is put into
        // frame_media_content, and the transaction is committed with true.
        ChildTransaction transaction = new ChildTransaction(m);
        transaction.replace( R.id.frame_media_content, new MediaContentFragment(), null);
        transaction.commit(true);
    }

    public final void updateNotificationUi() {
        Context context = this.requireContext();
        Set notificationListeners = NotificationListenerUtil.getEnabledListenerPackages(context);
        String packageName = context.getPackageName();
        // Access counts as granted only if this app's package name is in the set of enabled
        // listener packages.
        boolean enabled = notificationListeners.contains(packageName);
        LayoutBindings b = this.binding;
        b.getClass();
        LinearLayout linearLayout = (LinearLayout) b.fourthView;
        int visibility;
        // 8 and 0 are View.GONE and View.VISIBLE: the permission prompt shows only while access is
        // missing, and the player frame only while access is granted.
        visibility = enabled ? 8 : 0;
        linearLayout.setVisibility(visibility);
        LayoutBindings b_2 = this.binding;
        b_2.getClass();
        FrameLayout frameLayout = (FrameLayout) b_2.secondView;
        visibility = (!enabled) ? 8 : 0;
        frameLayout.setVisibility(visibility);
        // Without access nothing more happens. With access, a true result from scheduleAutoHide
        // leaves the player frames as they are, and a false result updates them.
        if (!enabled || !this.scheduleAutoHide()) {
            if (enabled) {
                this.updatePlayerVisibility();
            }
        }
    }

    public final boolean scheduleAutoHide() {
        // Auto-hide applies only when news mode is off, the shared player is not on NEWS content
        // and there is no media controller.
        if (!NotificationMediaState.newsMode
                && SharedPlayer.currentType != ContentType.NEWS
                && NotificationMediaState.mediaController == null) {
            // Returns true even without posting when MediaProvider.stopPending is set or a post is
            // already outstanding. Only the first eligible call posts, after removing any earlier
            // copy, so at most one post is queued.
            if (!MediaProvider.stopPending && !this.autoHideScheduled) {
                this.autoHideScheduled = true;
                this.handler.removeCallbacks(this.hideRunnable);
                this.handler.postDelayed(this.hideRunnable, 4000L);
            }
            return true;
        }
        // Any active media source cancels the pending post and clears the flag, so a later idle
        // state can schedule again.
        this.autoHideScheduled = false;
        this.handler.removeCallbacks(this.hideRunnable);
        return false;
    }

    public final void updatePlayerVisibility() {
        boolean isPlaying;
        // In news mode, or while the shared player holds NEWS, the playing flag comes from
        // NotificationMediaState.newsPlaying. Otherwise it is true only if a controller exists and
        // its state is STATE_PLAYING, so a null playback state counts as not playing.
        if (!NotificationMediaState.newsMode
                && SharedPlayer.currentType != ContentType.NEWS) {
            MediaController controller = NotificationMediaState.mediaController;
            if (controller != null) {
                PlaybackState playbackState = controller.getPlaybackState();
                isPlaying = playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING;
            } else {
                isPlaying = false;
            }
        } else {
            isPlaying = NotificationMediaState.newsPlaying;
        }
        NewsBriefingItemBinding b;
        // When playing, contentFrame shows and firstFrame is hidden; when not playing, the
        // reverse. secondFrame is hidden in both branches.
        if (isPlaying) {
            b = this.mediaPlayerBinding;
            b.getClass();
            ((FrameLayout) b.firstFrame).setVisibility(View.GONE);
            b = this.mediaPlayerBinding;
            b.getClass();
            b.contentFrame.setVisibility(View.VISIBLE);
            b = this.mediaPlayerBinding;
            b.getClass();
            ((FrameLayout) b.secondFrame).setVisibility(View.GONE);
        } else {
            NewsBriefingItemBinding b_ = mediaPlayerBinding;
            b_.getClass();
            ((FrameLayout) b_.firstFrame).setVisibility(View.VISIBLE);
            b_ = mediaPlayerBinding;
            b_.getClass();
            b_.contentFrame.setVisibility(View.GONE);
            b_ = mediaPlayerBinding;
            b_.getClass();
            ((FrameLayout) b_.secondFrame).setVisibility(View.GONE);
        }
    }
}
