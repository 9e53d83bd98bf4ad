/*
 * Runs the media player screen. It puts one of three content fragments (video, radio or general
 * playback) into one frame and, when the expand preference is on, a matching playlist fragment
 * into another. It also switches an included layout between buffering, play and pause views.
 * Broadcasts from the player reach a receiver that is registered in onCreateView and unregistered
 * in onDestroyView; each one refreshes those views, and the two swipe actions also change track.
 * Helpers and bindings are created in onCreateView, used afterwards, and set to null in
 * onDestroyView, while the coroutine scope lasts until onDestroy.
 */
package unnamed;

import com.dradabex.databinding.FragmentMediaPlayerBinding;

import kotlinx.coroutines.Job;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

public final class MediaPlayerFragment extends androidx.fragment.app.Fragment {
    /**
     * Frame returned by the host activity's setFabOption in updateUpButton. It is kept so that
     * onDestroyView can remove the click listener set on it.
     */
    public FrameLayout overlayView;
    /**
     * Set to the source kind each time replacePlayer runs, and reset to false in onDestroyView.
     */
    public boolean isVideoPlaying;
    public boolean isRadioPlaying;
    /**
     * In updatePlaybackViews this is combined with OR with the news manager's "buffering" state,
     * so either one shows the spinner while video plays.
     */
    public boolean isBuffering;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final android.content.BroadcastReceiver stateReceiver;
    public FragmentMediaPlayerBinding binding;
    /**
     * Every playlist fragment is added under this same tag, whichever source type is playing.
     */
    public final String playlistTag;
    /**
     * Built from the host activity in onCreateView and set to null in onDestroyView, so it is only
     * valid while the view exists.
     */
    public MediaPreferences playerState;
    public com.dradabex.extension.preference.ConfigPrefs layoutHelper;
    /**
     * Binding of the included player layout. Every visibility change in updatePlaybackViews and
     * every listener in onViewCreated goes through it.
     */
    public NewsBriefingItemBinding includeBinding;

    /**
     * Only the scope and the receiver are built here. Anything that needs the activity waits until
     * onCreateView, when getActivity is attached.
     */
    public MediaPlayerFragment() {
        Job job = kotlinx.coroutines.JobKt.Job(null);
        ScopeExceptionHandler handler = new ScopeExceptionHandler(this);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        this.playlistTag = "playlist";
        // The error handler is added to the scope context, so uncaught coroutine failures go to
        // ScopeExceptionHandler. The shared job lets onDestroy cancel everything at once.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(job)
                .plus(handler));
        // Created once per fragment instance but registered anew on each onCreateView, because
        // onDestroyView unregisters it.
        this.stateReceiver = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                // Every player broadcast refreshes the views; the swipes also change track.
                updatePlaybackViews();
                String action = intent.getAction();
                // The swipe actions run after the view refresh above. skipNext or skipPrevious may
                // then replace the content fragment.
                if ("com.dradabex.service.player.ACTION_SWIPE_NEXT".equals(action)) {
                    skipNext();
                } else if ("com.dradabex.service.player.ACTION_SWIPE_PREVIOUS".equals(action)) {
                    skipPrevious();
                }
            }
        };
    }

    // Bit 1 of the flags skips the slide animation.
    public static void refreshPlayer(MediaPlayerFragment fragment, int flags) {
        // onViewCreated passes 3. Bit 1 is set there, so the first display is placed with no
        // animation and isPrevious is always false on this path.
        if ((flags & 1) != 0) {
            fragment.replacePlayer(true, false);
        } else {
            fragment.replacePlayer(false, false);
        }
    }

    /**
     * Video is checked before radio, so if both flags were true the VideoFragment would win. If
     * neither is true, the PlaybackFragment is used.
     */
    public final void replacePlayer(boolean skipAnim, boolean isPrevious) {
        MediaPreferences uIPreferenceHelper = this.playerState;
        Context context = uIPreferenceHelper.context;
        // Falls back to the shared default preferences when the context ones can't be opened
        SharedPreferences moviesPref = DefaultPreferences.fallback;
        if (context != null) {
            try {
                moviesPref = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            } catch (Exception e) {
            }
        }
        // If the key is absent the value is false. When it is true, all slide animations are
        // suppressed, whatever skipAnim says.
        boolean lastPlayedMovies = moviesPref.getBoolean("pref_app_media_last_play_movies", false);
        boolean video = PlayerSource.isVideo();
        boolean radio = PlayerSource.isRadio();
        this.isVideoPlaying = video;
        this.isRadioPlaying = radio;
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Three conditions must all hold for an animation: the config allows animation, the caller
        // did not ask to skip it, and the last-played-movies flag is off. Pop animations are 0, so
        // going back has no transition.
        if (this.layoutHelper.loadConfigUseAnimation() && !skipAnim && !lastPlayedMovies) {
            // Forward moves slide in from the right. skipPrevious passes isPrevious true, which
            // makes the new fragment enter from the left and the old one exit to the right.
            if (!isPrevious) {
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, 0, 0);
            } else {
                transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, 0, 0);
            }
        }
        if (video) {
            transaction.replace(R.id.frame_media_content, new VideoFragment(), null);
        } else if (radio) {
            transaction.replace(R.id.frame_media_content, new RadioFragment(), null);
        } else {
            transaction.replace(R.id.frame_media_content, new PlaybackFragment(), null);
        }
        // commitAllowingStateLoss lets the swap go through even after the host has saved its
        // state. In that case the change may not be restored on recreation.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Chooses the playlist fragment by the same precedence as replacePlayer: video first, then
     * radio, then media. Each one drops in from the top unless skipAnim is set.
     */
    public final void showPlaylist(boolean skipAnim) {
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (this.layoutHelper.loadConfigUseAnimation() && !skipAnim) {
            transaction.setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top, 0, 0);
        }
        if (!PlayerSource.isVideo()) {
            if (!PlayerSource.isRadio()) {
                transaction.replace(R.id.frame_media_playlist, new MediaPlaylistFragment(), this.playlistTag);
            } else {
                transaction.replace(R.id.frame_media_playlist, new RadioPlaylistFragment(), this.playlistTag);
            }
        } else {
            transaction.replace(R.id.frame_media_playlist, new NewsPlaylistFragment(), this.playlistTag);
        }
        // Unlike replacePlayer, this uses commit(), which throws IllegalStateException if it is
        // called after the host state has been saved.
        transaction.commit();
    }

    /**
     * Sources are tried in order of preference: an active notification session, then the radio
     * manager, then the media provider. Only the last path may also swap the content fragment.
     */
    public final void skipNext() {
        if (NotificationMediaState.hasSession()) {
            NotificationMediaState.skipToNext();
            return;
        }
        if (PlayerSource.isRadio()) {
            RadioStationManager rsManager = RadioStationManager.INSTANCE;
            // The step is +1 here and -1 in skipPrevious.
            rsManager.playAdjacentStation((MainActivity) getActivity(), 1);
            return;
        }
        MediaPlayerService mediaPlayerService = MediaProvider.playerService;
        MediaProvider.playNext((MainActivity) getActivity());
        MediaPreferences uIPreferenceHelper = this.playerState;
        // When the expand preference is set, the content frame is left as it is; otherwise it is
        // replaced with a forward slide.
        if (!uIPreferenceHelper.getUserMediaRelatedExpand()) {
            replacePlayer(false, false);
        }
    }

    public final void skipPrevious() {
        if (NotificationMediaState.hasSession()) {
            NotificationMediaState.skipToPrevious();
            return;
        }
        if (PlayerSource.isRadio()) {
            RadioStationManager rsManager = RadioStationManager.INSTANCE;
            rsManager.playAdjacentStation((MainActivity) getActivity(), -1);
            return;
        }
        MediaPlayerService mediaPlayerService = MediaProvider.playerService;
        MediaProvider.playPrevious((MainActivity) getActivity());
        MediaPreferences uIPreferenceHelper = this.playerState;
        // Passes isPrevious true, so the replacement slides in from the left.
        if (!uIPreferenceHelper.getUserMediaRelatedExpand()) {
            replacePlayer(false, true);
        }
    }

    /**
     * When expand is set the host shows the UP option, otherwise the LIST option. The frame it
     * returns gets the listener with code 4 and is stored for cleanup.
     */
    public final void updateUpButton() {
        MediaPreferences uIPreferenceHelper = this.playerState;
        boolean expand = uIPreferenceHelper.getUserMediaRelatedExpand();
        FrameLayout frameLayout;
        if (expand) {
            frameLayout = ((MainActivity) getActivity()).setFabOption(com.dradabex.ui.activity.content.OptionType.UP);
        } else if (!expand) {
            frameLayout = ((MainActivity) getActivity()).setFabOption(com.dradabex.ui.activity.content.OptionType.LIST);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        this.overlayView = frameLayout;
        // setFabOption can return null, and in that case no listener is attached.
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new PlayButtonClickListener(this, 4));
        }
    }

    /**
     * The buffering checks come first and return early. In those cases the first frame and the
     * spinner are shown, and the logo and content frame are hidden.
     */
    public final void updatePlaybackViews() {
        if (PlayerSource.isVideo()) {
            NewsPlaybackManager newsPlaybackManager = NewsPlaybackManager.INSTANCE;
            if (NewsPlaybackManager.playState.equals("buffering") || this.isBuffering) {
                ((FrameLayout) this.includeBinding.firstFrame).setVisibility(View.VISIBLE);
                this.includeBinding.logoPlaceholder.setVisibility(View.GONE);
                ((ProgressBar) this.includeBinding.progressBar).setVisibility(View.VISIBLE);
                this.includeBinding.contentFrame.setVisibility(View.GONE);
                return;
            }
        }
        if (PlayerSource.isRadio()) {
            RadioStationManager rsManager = RadioStationManager.INSTANCE;
            if (RadioStationManager.playbackState.equals("buffering")) {
                ((FrameLayout) this.includeBinding.firstFrame).setVisibility(View.VISIBLE);
                this.includeBinding.logoPlaceholder.setVisibility(View.GONE);
                ((ProgressBar) this.includeBinding.progressBar).setVisibility(View.VISIBLE);
                this.includeBinding.contentFrame.setVisibility(View.GONE);
                return;
            }
        }
        ((ProgressBar) this.includeBinding.progressBar).setVisibility(View.GONE);
        this.includeBinding.logoPlaceholder.setVisibility(View.VISIBLE);
        // For radio, only the exact string "playing" shows contentFrame. Any other state, such as
        // a stopped one, shows firstFrame instead.
        if (PlayerSource.isRadio()) {
            RadioStationManager rsManager2 = RadioStationManager.INSTANCE;
            boolean isPlaying = RadioStationManager.playbackState.equals("playing");
            ((FrameLayout) this.includeBinding.firstFrame).setVisibility(isPlaying ? View.GONE : View.VISIBLE);
            this.includeBinding.contentFrame.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        } else if (NotificationMediaState.isLocalActive()) {
            ((FrameLayout) this.includeBinding.firstFrame)
                    .setVisibility(NotificationMediaState.isPlaying() ? View.GONE : View.VISIBLE);
            this.includeBinding.contentFrame
                    .setVisibility(NotificationMediaState.isPlaying() ? View.VISIBLE : View.GONE);
        } else {
            PlayerProvider instance = PlayerProvider.instance;
            if (PlayerProvider.state == com.dradabex.service.player.PlaybackStatus.PLAYING) {
                ((FrameLayout) this.includeBinding.firstFrame).setVisibility(View.GONE);
                this.includeBinding.contentFrame.setVisibility(View.VISIBLE);
                return;
            }
            ((FrameLayout) this.includeBinding.firstFrame).setVisibility(View.VISIBLE);
            this.includeBinding.contentFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setBarsVisible(true);
        // includeBinding is set by onCreateView, which runs before this method, so the casts below
        // act on the bound included layout.
        ProgressBar progressBar = (ProgressBar) this.includeBinding.progressBar;
        ViewStyler.instance.styleProgressBar((MainActivity) getActivity(), progressBar);
        // The option button is set up before refreshPlayer, so its listener exists as soon as the
        // content fragment appears.
        updateUpButton();
        refreshPlayer(this, 3);
        MediaPreferences uIPreferenceHelper = this.playerState;
        // The playlist is shown only when expanded, and without animation, which matches the
        // content placement above.
        if (uIPreferenceHelper.getUserMediaRelatedExpand()) {
            showPlaylist(true);
        }
        // Brings the views in line with the current player state without waiting for the first
        // broadcast.
        updatePlaybackViews();
        ViewStyler.styleImage((MainActivity) getActivity(), (ImageView) this.includeBinding.accentImage, false);
        ((FrameLayout) this.includeBinding.seventhView).setOnClickListener(new PlayButtonClickListener(this, 0));
        ((ConstraintLayout) this.includeBinding.rootLayout).setOnLongClickListener(new LongPressListener(this, 0));
        ((FrameLayout) this.includeBinding.firstFrame).setOnClickListener(new PlayButtonClickListener(this, 1));
        // Each clickable view gets its own PlayButtonClickListener with a distinct integer from 0
        // to 3, and updateUpButton uses 4. Long presses use LongPressListener with 0 and 1.
        this.includeBinding.contentFrame.setOnClickListener(new PlayButtonClickListener(this, 2));
        ViewStyler.styleImage((MainActivity) getActivity(), this.includeBinding.logoImage, true);
        ((FrameLayout) this.includeBinding.sixthFrame).setOnClickListener(new PlayButtonClickListener(this, 3));
        ((FrameLayout) this.includeBinding.sixthFrame).setOnLongClickListener(new LongPressListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both helpers are created here because getActivity is attached by now. onDestroyView sets
        // them to null, so each view creation makes fresh ones.
        this.layoutHelper = new com.dradabex.extension.preference.ConfigPrefs((MainActivity) getActivity());
        MediaPreferences psManager = new MediaPreferences((MainActivity) getActivity());
        this.playerState = psManager;
        MainActivity hostActivity2 = (MainActivity) getActivity();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dradabex.service.player.ACTION_SWIPE_NEXT");
        // The swipe actions change track. The other actions are player, session, briefing and
        // radio state broadcasts, and each of them triggers updatePlaybackViews.
        filter.addAction("com.dradabex.service.player.ACTION_SWIPE_PREVIOUS");
        filter.addAction("com.dradabex.service.player.IS_PLAYING");
        filter.addAction("com.dradabex.service.player.IS_STOPPED");
        filter.addAction("com.dradabex.service.player.IS_PAUSED");
        filter.addAction("com.dradabex.service.player.METADATA_UPDATE");
        filter.addAction("com.dradabex.media.SESSION_CHANGED");
        filter.addAction("com.dradabex.news.BROADCAST_BRIEFING_STATE");
        filter.addAction("com.dradabex.radio.BROADCAST_RADIO_STATE");
        // Registered through ApplicationProvider with the host activity. onDestroyView unregisters
        // it directly on the activity.
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(hostActivity2, this.stateReceiver, filter);
        View view = inflater.inflate(R.layout.fragment_media_player, container, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Holds the id of the first missing child for the error message
        int missingId = R.id.frame_media_player_container;
        // Both children are required. If the container is found but the include is not, missingId
        // has moved on to include_media_player, so the message names the view that is really
        // missing.
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame_media_player_container);
        if (frameLayout != null) {
            missingId = R.id.include_media_player;
            View incMediaPlayer = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.include_media_player);
            if (incMediaPlayer != null) {
                NewsBriefingItemBinding bind = NewsBriefingItemBinding.bind(incMediaPlayer);
                this.binding = new FragmentMediaPlayerBinding(constraintLayout, frameLayout, bind, 0);
                // includeBinding is bound again from the included layout's root, so the view
                // fields come from that root rather than from the raw include view.
                this.includeBinding = NewsBriefingItemBinding.bind((ConstraintLayout) bind.rootLayout);
                FragmentMediaPlayerBinding fragmentMediaPlayerBinding = this.binding;
                ConstraintLayout constraintLayout2 = fragmentMediaPlayerBinding.root;
                return constraintLayout2;
            }
        }
        BindingErrors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the scope's job here rather than in onDestroyView, so coroutines survive view
        // recreation and stop only when the fragment itself is destroyed.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public final void onDestroyView() {
        ((MainActivity) getActivity()).unregisterReceiver(this.stateReceiver);
        FrameLayout frameLayout = this.overlayView;
        if (frameLayout != null) {
            // The option frame belongs to the host activity, so its listener is removed to stop it
            // from keeping a reference to this fragment.
            frameLayout.setOnClickListener(null);
        }
        this.overlayView = null;
        this.isVideoPlaying = false;
        this.isRadioPlaying = false;
        this.isBuffering = false;
        this.layoutHelper = null;
        this.playerState = null;
        this.includeBinding = null;
        this.binding = null;
        // super is called last, after every view-bound reference has been cleared. The next
        // onCreateView rebuilds all of them.
        super.onDestroyView();
    }
}
