/*
 * Fragment that shows notification media: title, artist, a player label and artwork. onCreateView
 * registers sessionReceiver on the host activity, inflates the layout and builds both bindings.
 * onViewCreated and updateMediaInfo reach views through includeBinding, so they depend on a
 * successful onCreateView having run first. onDestroyView unregisters the receiver and drops the
 * bindings. updateMediaInfo reads NotificationMediaState afresh on each call. The host activity is
 * cast to MainActivity throughout.
 */
package unnamed;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.Locale;

public final class MediaNotificationFragment extends BaseFragment3 {

    public FragmentMediaPlayerBinding binding;
    public MediaPlayerBinding includeBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) getActivity();
        // This registration pairs with the unregister call in onDestroyView.
        ReceiverHelper.register(activity, sessionReceiver, new IntentFilter("com.dradabex.media.SESSION_CHANGED"));
        View view = inflater.inflate(R.layout.fragment_notification_content, container, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // missingId tracks which lookup is being tried, so the error message names the first
        // required view that was absent.
        int missingId = R.id.frame_notification_content_container;
        FrameLayout contentContainer = (FrameLayout) ViewLookup.findChildViewById(view, R.id.frame_notification_content_container);
        if (contentContainer != null) {
            missingId = R.id.include_media_content;
            View includeView = ViewLookup.findChildViewById(view, R.id.include_media_content);
            if (includeView != null) {
                MediaPlayerBinding includeContent = MediaPlayerBinding.bind(includeView);
                binding = new FragmentMediaPlayerBinding(rootLayout, contentContainer, includeContent, 1);
                // includeBinding is bound again from the included root, and the later methods
                // reach the player views through it.
                includeBinding = MediaPlayerBinding.bind(includeContent.root);
                return binding.root;
            }
        }
        // Reached only when either required child view was not found.
        ErrorHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Exceptions from unregistering, such as for a receiver that was never registered, are
        // discarded so that teardown continues.
        try { ((MainActivity) getActivity()).unregisterReceiver(sessionReceiver); } catch (Exception e) {}
        // Clearing the bindings stops the fragment from holding the destroyed view hierarchy.
        includeBinding = null;
        binding = null;
        called = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setBarsVisible(true);

        // The player screen gets both a touch listener and a click listener. The two click
        // listeners share one class and are told apart by the 0 or 1 argument.
        includeBinding.frameMediaPlayerScreen.setOnTouchListener(new MediaControlAction(this, getActivity()));

        // The timeline is always hidden in this screen.
        includeBinding.frameMediaTimeline.setVisibility(View.GONE);

        updateMediaInfo();

        includeBinding.textMediaPlayerType.setOnClickListener(new NotificationContentClickListener(this, 0));

        includeBinding.frameMediaPlayerScreen.setOnClickListener(new NotificationContentClickListener(this, 1));
    }

    public final void updateMediaInfo() {
        String title = NotificationMediaState.getTitle();
        String artist = NotificationMediaState.getArtist();
        Bitmap artwork = NotificationMediaState.getArtwork();
        String appName = NotificationMediaState.appName;

        // A missing title falls back to a string resource. A missing artist shows as empty text,
        // and the artist row is hidden when the artist is null or empty.
        includeBinding.textMediaTitle.setText(title != null ? title : getString(R.string.fixture_media));
        includeBinding.textMediaArtist.setText(artist != null ? artist : "");
        includeBinding.textMediaArtist.setVisibility(artist != null && !artist.isEmpty() ? View.VISIBLE : View.GONE);

        // A nonempty appName is formatted into the notification label. Otherwise local playback
        // gets the local label, and any other case formats the upper-cased fallback string.
        // Locale.ROOT keeps that case mapping independent of the device locale.
        includeBinding.textMediaPlayerType.setText(
                appName.length() > 0 ? getFormattedString(new Object[]{appName}, R.string.player_type_notification) :
                        NotificationMediaState.isLocalPlayback() ? getString(R.string.player_type_local) :
                                getFormattedString(new Object[]{getString(R.string.fixture_media).toUpperCase(Locale.ROOT)}, R.string.player_type_notification));

        // Without artwork, both the thumbnail and the whole player screen are hidden.
        if (artwork != null) {
            includeBinding.imgViewMediaPlayerThumbnail.setImageBitmap(artwork);
            includeBinding.imgViewMediaPlayerBackground.setImageBitmap(artwork);
            includeBinding.imgViewMediaPlayerThumbnail.setVisibility(View.VISIBLE);
            includeBinding.frameMediaPlayerScreen.setVisibility(View.VISIBLE);
        } else {
            includeBinding.imgViewMediaPlayerThumbnail.setVisibility(View.GONE);
            includeBinding.frameMediaPlayerScreen.setVisibility(View.GONE);
        }
    }

    /**
     * This receiver is registered in onCreateView and unregistered in onDestroyView.
     */
    public final BroadcastRouter sessionReceiver =
            new BroadcastRouter(this, 17);
}
