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

public final class PlaybackListLoader extends SuspendLambda implements kotlin.jvm.functions.Function2 {

    public final int mode;
    public final PlaybackListFragment fragment;

    public PlaybackListLoader(PlaybackListFragment playbackListFragment, Continuation continuation2, int i) {
        super(2, continuation2);
        this.mode = i;
        this.fragment = playbackListFragment;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        int i = this.mode;
        PlaybackListFragment playbackListFragment = this.fragment;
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
        PlaybackListFragment playbackListFragment = this.fragment;
        switch (this.mode) {
            case 0:
                ResultKt.checkFailure(obj);
                MediaPlayerService mediaPlayerService = MediaProvider.playerService;
                FragmentActivity hostActivity3 = playbackListFragment.getActivity();
                MediaProvider.refreshMetadataIfActive((MainActivity) hostActivity3);
                FragmentActivity hostActivity4 = playbackListFragment.getActivity();
                MediaListAdapter buildDefaultList = MediaProvider.buildDefaultList((MainActivity) hostActivity4);
                if (buildDefaultList.items.size() > 0) {
                    ListLayoutBinding listLayoutBinding = playbackListFragment.listBinding;
                    ((RecyclerView) listLayoutBinding.recyclerView).setAdapter(buildDefaultList);
                    ListLayoutBinding listLayoutBinding2 = playbackListFragment.listBinding;
                    ListView listView = (ListView) listLayoutBinding2.listView;
                    FragmentActivity hostActivity = playbackListFragment.getActivity();
                    listView.setAdapter(MediaProvider.buildListViewAdapter((MainActivity) hostActivity));
                    PlaybackListFragment.dismissLoading(playbackListFragment);
                } else {
                    playbackListFragment.showEmptyState();
                }
                return unit;
            default:
                ResultKt.checkFailure(obj);
                ListLayoutBinding listLayoutBinding3 = playbackListFragment.listBinding;
                ((FrameLayout) listLayoutBinding3.loadingView).setVisibility(0);
                ListLayoutBinding listLayoutBinding4 = playbackListFragment.listBinding;
                ((RecyclerView) listLayoutBinding4.recyclerView).setVisibility(8);
                PreferenceHelper4 preferenceHelper4 = playbackListFragment.prefs;
                boolean isLinear = preferenceHelper4.getVideoViewIsLinear();
                if (isLinear) {
                    LinearLayoutManager linearLayoutManager = playbackListFragment.linearManager;
                    i = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : 0;
                } else if (isLinear) {
                    throw new kotlin.NoWhenBranchMatchedException();
                } else {
                    LinearLayoutManager linearLayoutManager2 = playbackListFragment.gridManager;
                    i = linearLayoutManager2 != null ? linearLayoutManager2.findFirstVisibleItemPosition() : 0;
                }
                while (true) {
                    ListLayoutBinding listLayoutBinding5 = playbackListFragment.listBinding;
                    if (((RecyclerView) listLayoutBinding5.recyclerView).getItemDecorationCount() > 0) {
                        ListLayoutBinding listLayoutBinding6 = playbackListFragment.listBinding;
                        ((RecyclerView) listLayoutBinding6.recyclerView).removeItemDecorationAt(0);
                    } else {
                        PreferenceHelper4 preferenceHelper42 = playbackListFragment.prefs;
                        boolean isLinear2 = preferenceHelper42.getVideoViewIsLinear();
                        if (isLinear2) {
                            MainActivity hostActivity5 = (MainActivity) playbackListFragment.getActivity();
                            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(hostActivity5, 1, false);
                            playbackListFragment.linearManager = linearLayoutManager3;
                            ListLayoutBinding listLayoutBinding7 = playbackListFragment.listBinding;
                            ((RecyclerView) listLayoutBinding7.recyclerView).setLayoutManager(linearLayoutManager3);
                        } else if (isLinear2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        } else {
                            MainActivity hostActivity6 = (MainActivity) playbackListFragment.getActivity();
                            LinearLayoutManager gridLayoutManager2 = new GridLayoutManager(hostActivity6, 2);
                            playbackListFragment.gridManager = gridLayoutManager2;
                            ListLayoutBinding listLayoutBinding8 = playbackListFragment.listBinding;
                            ((RecyclerView) listLayoutBinding8.recyclerView).setLayoutManager(gridLayoutManager2);
                            playbackListFragment.setupGridLayout();
                        }
                        FragmentActivity hostActivity7 = playbackListFragment.getActivity();
                        ListLayoutBinding listLayoutBinding9 = playbackListFragment.listBinding;
                        LayoutProvider2.addSpacingDecoration((MainActivity) hostActivity7, (RecyclerView) listLayoutBinding9.recyclerView, 12);
                        FragmentActivity hostActivity8 = playbackListFragment.getActivity();
                        ListLayoutBinding listLayoutBinding10 = playbackListFragment.listBinding;
                        ImageView viewModeIcon = (ImageView) listLayoutBinding10.viewModeIcon;
                        PreferenceHelper4 preferenceHelper43 = playbackListFragment.prefs;
                        LayoutProvider2.setViewModeIcon((MainActivity) hostActivity8, viewModeIcon, preferenceHelper43.getVideoViewIsLinear());
                        ListLayoutBinding listLayoutBinding11 = playbackListFragment.listBinding;
                        RecyclerView recyclerView = (RecyclerView) listLayoutBinding11.recyclerView;
                        MediaPlayerService mediaPlayerService2 = MediaProvider.playerService;
                        FragmentActivity hostActivity9 = playbackListFragment.getActivity();
                        MediaListAdapter buildDefaultList2 = MediaProvider.buildDefaultList((MainActivity) hostActivity9);
                        recyclerView.setAdapter(buildDefaultList2);
                        ListLayoutBinding listLayoutBinding12 = playbackListFragment.listBinding;
                        ListView listView2 = (ListView) listLayoutBinding12.listView;
                        FragmentActivity hostActivity2 = playbackListFragment.getActivity();
                        listView2.setAdapter(MediaProvider.buildListViewAdapter((MainActivity) hostActivity2));
                        ListLayoutBinding listLayoutBinding13 = playbackListFragment.listBinding;
                        ((RecyclerView) listLayoutBinding13.recyclerView).a0(i);
                        ListLayoutBinding listLayoutBinding14 = playbackListFragment.listBinding;
                        CardView cardView = (CardView) listLayoutBinding14.cardView;
                        ListLayoutBinding listLayoutBinding15 = playbackListFragment.listBinding;
                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = ((RecyclerView) listLayoutBinding15.recyclerView).getAdapter();
                        Integer num = adapter != null ? new Integer(adapter.getItemCount()) : null;
                        LayoutProvider2.setEnabledByCount(cardView, num);
                        PlaybackListFragment.dismissLoading(playbackListFragment);
                        return unit;
                    }
                }
        }
    }
}
