/*
 * Handles clicks on the video list screen, with the index fixed at construction choosing the
 * action. Index 0 starts playback through MediaProvider and opens the player. Index 1 toggles
 * between linear and grid layouts and reloads the list. Indexes 2 and 3 scroll one item back or
 * forward from the visible range. Any other index flips the descending-order preference and
 * installs a newly built adapter. Every branch works on the same fragment's view model, layout
 * managers and bound RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

public final class PlaybackControlListener implements View.OnClickListener {
    /**
     * Chosen action; every value above 3 takes the sort-toggle branch.
     */
    public final int index;
    public final MediaVideoFragment fragment;

    public PlaybackControlListener(MediaVideoFragment playbackFragment, int i) {
        this.index = i;
        this.fragment = playbackFragment;
    }

    @Override
    public final void onClick(View view) {
        MediaVideoFragment playbackFragment = this.fragment;
        int i = 0;
        int i2 = 2;
        switch (this.index) {
            case 0:
                MediaProvider.playVideosByQuery((MainActivity) playbackFragment.getActivity(), null);
                ((MainActivity) playbackFragment.getActivity()).navigateToMediaPlayer();
                return;
            case 1:
                // The throw in the inner else mirrors an exhaustive boolean switch and cannot be
                // reached, because the flag is either true or false.
                boolean videoViewIsLinear = playbackFragment.videoViewModel.getVideoViewIsLinear();
                if (videoViewIsLinear) {
                    playbackFragment.videoViewModel.setVideoViewIsLinear(false);
                } else {
                    if (!videoViewIsLinear) {
                        playbackFragment.videoViewModel.setVideoViewIsLinear(true);
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                // Reloading runs as a coroutine on the main dispatcher in the fragment's scope,
                // and starts after the flag has been flipped.
                kotlinx.coroutines.BuildersKt.launch(playbackFragment.scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackListLoader(playbackFragment, null, 1));
                return;
            case 2:
                boolean videoViewIsLinear2 = playbackFragment.videoViewModel.getVideoViewIsLinear();
                if (videoViewIsLinear2) {
                    LinearLayoutManager linearLayoutManager = playbackFragment.linearLayoutManager;
                    linearLayoutManager.getClass();
                    i2 = linearLayoutManager.findFirstVisibleItemPosition();
                } else {
                    if (!videoViewIsLinear2) {
                        LinearLayoutManager linearLayoutManager2 = playbackFragment.gridLayoutManager;
                        linearLayoutManager2.getClass();
                        i2 = linearLayoutManager2.findFirstVisibleItemPosition();
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                // Clamps the first visible position to at least 1, so the target i - 1 is never
                // negative. For example, a first visible of 0, or -1 when no item is visible,
                // gives target 0; a first visible of 5 gives target 4.
                i = i2 < 1 ? 1 : i2;
                ((RecyclerView) playbackFragment.binding.recyclerMediaVideo).smoothScrollToPosition(i - 1);
                return;
            case 3:
                boolean videoViewIsLinear3 = playbackFragment.videoViewModel.getVideoViewIsLinear();
                if (videoViewIsLinear3) {
                    LinearLayoutManager linearLayoutManager3 = playbackFragment.linearLayoutManager;
                    linearLayoutManager3.getClass();
                    i = linearLayoutManager3.findLastVisibleItemPosition();
                } else {
                    if (!videoViewIsLinear3) {
                        LinearLayoutManager linearLayoutManager4 = playbackFragment.gridLayoutManager;
                        linearLayoutManager4.getClass();
                        i = linearLayoutManager4.findLastVisibleItemPosition();
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                RecyclerView.Adapter adapter = ((RecyclerView) playbackFragment.binding.recyclerMediaVideo).getAdapter();
                adapter.getClass();
                // Scrolls only while the last visible index is below the item count. For example,
                // with 10 items and last visible 7, the target is 8.
                if (i < adapter.getItemCount()) {
                    ((RecyclerView) playbackFragment.binding.recyclerMediaVideo).smoothScrollToPosition(i + 1);
                    return;
                }
                return;
            default:
                RecyclerView.Adapter adapter2 = ((RecyclerView) playbackFragment.binding.recyclerMediaVideo).getAdapter();
                Integer valueOf = adapter2 != null ? Integer.valueOf(adapter2.getItemCount()) : null;
                valueOf.getClass();
                // The order is toggled only when the list has at least two items; with zero or one
                // item, the click does nothing.
                if (valueOf.intValue() > 1) {
                    MediaPreferences preferenceHelper4 = playbackFragment.videoViewModel;
                    preferenceHelper4.getClass();
                    Context context = preferenceHelper4.context;
                    // Starts from the fallback preferences and switches to the default ones only
                    // when a context exists and reading them does not throw.
                    SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                    if (context != null) {
                        try {
                            SharedPreferences defaultPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                            defaultPreferences.getClass();
                            sharedPreferences = defaultPreferences;
                        } catch (Exception e) {
                            // keeps the fallback preferences
                        }
                    }
                    boolean listDesc = sharedPreferences.getBoolean("pref_user_video_list_desc", false);
                    MediaPreferences preferenceHelper42 = playbackFragment.videoViewModel;
                    // The new order is the inverse of the stored flag. A stored true writes false
                    // and rebuilds the list with false; otherwise both become true.
                    if (listDesc) {
                        if (preferenceHelper42 != null) {
                            preferenceHelper42.setUserVideoListDesc(false);
                        }
                        RecyclerView recyclerView = (RecyclerView) playbackFragment.binding.recyclerMediaVideo;
                        MediaPlayerService media = MediaProvider.playerService;
                        // The boolean passed to openListOrLoad matches the value just written
                        // through the view model.
                        recyclerView.setAdapter(MediaProvider.openListOrLoad((MainActivity) playbackFragment.getActivity(), false));
                        return;
                    }
                    if (preferenceHelper42 != null) {
                        preferenceHelper42.setUserVideoListDesc(true);
                    }
                    RecyclerView recyclerView2 = (RecyclerView) playbackFragment.binding.recyclerMediaVideo;
                    MediaPlayerService media2 = MediaProvider.playerService;
                    recyclerView2.setAdapter(MediaProvider.openListOrLoad((MainActivity) playbackFragment.getActivity(), true));
                    return;
                }
                return;
        }
    }
}
