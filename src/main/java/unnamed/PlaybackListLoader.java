/*
 * Coroutine body for a video list fragment that runs one of two jobs, picked by mode. Mode 0
 * refreshes metadata and fills the RecyclerView and the table-of-contents ListView with adapters,
 * or shows the empty state when there are no items. Any other mode rebuilds the RecyclerView
 * layout for the current linear or grid preference and restores the first visible position. create
 * copies the fragment and mode into a new instance, and invoke runs that copy's body directly and
 * returns Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import androidx.fragment.app.FragmentActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

/**
 * The two generic arguments arrive as the coroutine scope and the continuation. The scope is cast
 * but not otherwise read.
 */
public final class PlaybackListLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * 0 selects the initial load; any other value selects the layout rebuild.
     */
    public final int mode;
    public final MediaVideoFragment fragment;

    public PlaybackListLoader(MediaVideoFragment playbackListFragment, Continuation continuation2, int i) {
        // Arity 2 matches the two parameters that invoke receives.
        super(2, continuation2);
        this.mode = i;
        this.fragment = playbackListFragment;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        // Any mode other than 0 maps to 1, which takes the same default branch in invokeSuspend,
        // so the copy behaves like the original.
        int i = this.mode;
        MediaVideoFragment playbackListFragment = this.fragment;
        switch (i) {
            case 0:
                return new PlaybackListLoader(playbackListFragment, completion, 0);
            default:
                return new PlaybackListLoader(playbackListFragment, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // Both branches build a new instance through create and run its body with Unit as input.
        // They discard what it returns and give back Unit.
        switch (i) {
            case 0:
                ((PlaybackListLoader) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((PlaybackListLoader) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        Unit unit = Unit.INSTANCE;
        MediaVideoFragment playbackListFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // Rethrows if the resumed input carries a failure, before any view is touched.
                ResultKt.throwOnFailure(obj);
                MediaPlayerService mediaPlayerService = MediaProvider.playerService;
                FragmentActivity hostActivity3 = playbackListFragment.getActivity();
                // Metadata is refreshed before the list adapter is built from MediaProvider.
                MediaProvider.refreshMetadataIfActive((MainActivity) hostActivity3);
                FragmentActivity hostActivity4 = playbackListFragment.getActivity();
                MediaListAdapter buildDefaultList = MediaProvider.buildDefaultList((MainActivity) hostActivity4);
                // An empty list skips all adapter setup and calls showNoVideos. In this method,
                // dismissLoading is called only on the non-empty path.
                if (buildDefaultList.items.size() > 0) {
                    com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding = playbackListFragment.binding;
                    ((RecyclerView) listLayoutBinding.recyclerMediaVideo).setAdapter(buildDefaultList);
                    com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding2 = playbackListFragment.binding;
                    ListView listView = (ListView) listLayoutBinding2.listMediaVideoToc;
                    FragmentActivity hostActivity = playbackListFragment.getActivity();
                    // The ListView adapter is also built from the host activity, after the
                    // RecyclerView already has its adapter.
                    listView.setAdapter(MediaProvider.buildListViewAdapter((MainActivity) hostActivity));
                    MediaVideoFragment.dismissLoading(playbackListFragment);
                } else {
                    playbackListFragment.showNoVideos();
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // Shows the progress frame (View.VISIBLE is 0) and hides the list (View.GONE is 8)
                // while the layout is rebuilt. The last step below, dismissLoading, ends this
                // state.
                com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding3 = playbackListFragment.binding;
                ((FrameLayout) listLayoutBinding3.frameProgressMediaVideo).setVisibility(0);
                com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding4 = playbackListFragment.binding;
                ((RecyclerView) listLayoutBinding4.recyclerMediaVideo).setVisibility(8);
                MediaPreferences preferenceHelper4 = playbackListFragment.videoViewModel;
                // The position is captured from the layout manager that matches the current
                // preference, before any manager is replaced. If that manager has not been created
                // yet, the position defaults to 0.
                boolean isLinear = preferenceHelper4.getVideoViewIsLinear();
                if (isLinear) {
                    LinearLayoutManager linearLayoutManager = playbackListFragment.linearLayoutManager;
                    i = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : 0;
                } else if (isLinear) {
                    throw new kotlin.NoWhenBranchMatchedException();
                } else {
                    // GridLayoutManager extends LinearLayoutManager, so the grid's manager answers
                    // the same findFirstVisibleItemPosition call.
                    LinearLayoutManager linearLayoutManager2 = playbackListFragment.gridLayoutManager;
                    i = linearLayoutManager2 != null ? linearLayoutManager2.findFirstVisibleItemPosition() : 0;
                }
                // Removes the decoration at index 0 until none remain. Only then does control
                // reach the rebuild and the single return. Without this, each rebuild would add
                // another spacing decoration on top of the old ones.
                while (true) {
                    com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding5 = playbackListFragment.binding;
                    if (((RecyclerView) listLayoutBinding5.recyclerMediaVideo).getItemDecorationCount() > 0) {
                        com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding6 = playbackListFragment.binding;
                        ((RecyclerView) listLayoutBinding6.recyclerMediaVideo).removeItemDecorationAt(0);
                    } else {
                        MediaPreferences preferenceHelper42 = playbackListFragment.videoViewModel;
                        // The preference is read again here. The new manager is stored in the
                        // fragment's field for that mode, so the next rebuild reads its position
                        // from it.
                        boolean isLinear2 = preferenceHelper42.getVideoViewIsLinear();
                        if (isLinear2) {
                            MainActivity hostActivity5 = (MainActivity) playbackListFragment.getActivity();
                            // A vertical list (orientation 1) that is not reversed.
                            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(hostActivity5, 1, false);
                            playbackListFragment.linearLayoutManager = linearLayoutManager3;
                            com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding7 = playbackListFragment.binding;
                            ((RecyclerView) listLayoutBinding7.recyclerMediaVideo).setLayoutManager(linearLayoutManager3);
                        } else if (isLinear2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        } else {
                            MainActivity hostActivity6 = (MainActivity) playbackListFragment.getActivity();
                            // Starts with two columns. updateSpanCount is called only on this grid
                            // path, after the manager is attached to the RecyclerView.
                            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(hostActivity6, 2);
                            playbackListFragment.gridLayoutManager = gridLayoutManager2;
                            com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding8 = playbackListFragment.binding;
                            ((RecyclerView) listLayoutBinding8.recyclerMediaVideo).setLayoutManager(gridLayoutManager2);
                            playbackListFragment.updateSpanCount();
                        }
                        FragmentActivity hostActivity7 = playbackListFragment.getActivity();
                        com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding9 = playbackListFragment.binding;
                        // The spacing decoration is added after the old ones were cleared, so
                        // exactly one is attached.
                        LayoutProvider2.addSpacingDecoration((MainActivity) hostActivity7, (RecyclerView) listLayoutBinding9.recyclerMediaVideo, 12);
                        FragmentActivity hostActivity8 = playbackListFragment.getActivity();
                        com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding10 = playbackListFragment.binding;
                        ImageView viewModeIcon = (ImageView) listLayoutBinding10.viewMediaVideoSwitchView;
                        MediaPreferences preferenceHelper43 = playbackListFragment.videoViewModel;
                        // The view-mode icon is set from the same preference that picked the
                        // layout manager.
                        LayoutProvider2.setViewModeIcon((MainActivity) hostActivity8, viewModeIcon, preferenceHelper43.getVideoViewIsLinear());
                        com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding11 = playbackListFragment.binding;
                        RecyclerView recyclerView = (RecyclerView) listLayoutBinding11.recyclerMediaVideo;
                        MediaPlayerService mediaPlayerService2 = MediaProvider.playerService;
                        FragmentActivity hostActivity9 = playbackListFragment.getActivity();
                        // A new adapter is built and set each time rather than reused from the
                        // earlier load. This happens after the layout manager is in place.
                        MediaListAdapter buildDefaultList2 = MediaProvider.buildDefaultList((MainActivity) hostActivity9);
                        recyclerView.setAdapter(buildDefaultList2);
                        com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding12 = playbackListFragment.binding;
                        ListView listView2 = (ListView) listLayoutBinding12.listMediaVideoToc;
                        FragmentActivity hostActivity2 = playbackListFragment.getActivity();
                        listView2.setAdapter(MediaProvider.buildListViewAdapter((MainActivity) hostActivity2));
                        // Scrolls to the position captured from the old manager. For example, item
                        // 24 at the top of the old grid becomes the first item of the new linear
                        // list.
                        com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding13 = playbackListFragment.binding;
                        ((RecyclerView) listLayoutBinding13.recyclerMediaVideo).scrollToPosition(i);
                        com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding14 = playbackListFragment.binding;
                        CardView cardView = (CardView) listLayoutBinding14.cardOptionMediaVideoSort;
                        com.dradabex.databinding.FragmentMediaVideoBinding listLayoutBinding15 = playbackListFragment.binding;
                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = ((RecyclerView) listLayoutBinding15.recyclerMediaVideo).getAdapter();
                        // With no adapter, null is passed to updateEnabledByCount; otherwise it
                        // gets the item count, for example 0 for an empty adapter.
                        Integer num = adapter != null ? new Integer(adapter.getItemCount()) : null;
                        LayoutProvider2.updateEnabledByCount(cardView, num);
                        // Loading is dismissed last, once the layout, adapters and scroll position
                        // are all in place.
                        MediaVideoFragment.dismissLoading(playbackListFragment);
                        return unit;
                    }
                }
        }
    }
}
