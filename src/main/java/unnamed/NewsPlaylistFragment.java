/*
 * Shows the news playback queue as a list with play, pause, previous and next controls, reading
 * everything from static fields of NewsPlaybackManager. onCreateView registers playbackReceiver on
 * the hosting MainActivity and checks that every required child view exists before binding.
 * onViewCreated then picks article or briefing mode through isPlayingArticles, fills one adapter
 * from a copy of that list, and applies play state, scroll position, control visibility and
 * counter. The update methods depend only on the manager's current fields, so calling them again
 * refreshes the view, but updateControls and updateCounter dereference binding and are valid only
 * while a view exists.
 */
package unnamed;

import com.dradabex.databinding.FragmentNewsPlaylistBinding;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.service.news.BriefingEntity;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class NewsPlaylistFragment extends androidx.fragment.app.Fragment {
    /**
     * Adapter for article mode; onViewCreated sets at most one of this and briefingAdapter, and
     * each state-update method does nothing while its adapter is null.
     */
    public ArticleAdapter articleAdapter;
    public ArticleAdapter briefingAdapter;
    public FragmentNewsPlaylistBinding binding;
    /**
     * Position of the highlighted article, -1 for none; reset to -1 by the four terminal article
     * state strings and by onDestroyView.
     */
    public int highlightedPosition = -1;
    public LinearLayoutManager layoutManager;
    /**
     * Registered in onCreateView for the briefing-state broadcast action and unregistered in
     * onDestroyView.
     */
    public final BroadcastRouter playbackReceiver = new BroadcastRouter(this, 16);

    /**
     * Article mode wins when playbackType is ARTICLE, or when there are no briefings but there are
     * articles; e.g. another type with 0 briefings and 4 articles gives true, with 2 briefings and
     * 4 articles gives false.
     */
    public static boolean isPlayingArticles() {
        return NewsPlaybackManager.playbackType == PlaybackType.ARTICLE || (NewsPlaybackManager.briefingList.isEmpty() && !NewsPlaybackManager.articleList.isEmpty());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        androidx.fragment.app.FragmentActivity host = getActivity();
        IntentFilter filter = new IntentFilter("com.dradabex.news.BROADCAST_BRIEFING_STATE");
        // The host must be a MainActivity, otherwise this cast throws ClassCastException.
        MainActivity mainActivity = (MainActivity) host;
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(mainActivity, this.playbackReceiver, filter);
        View inflate = layoutInflater.inflate(R.layout.fragment_news_playlist, viewGroup, false);
        ConstraintLayout root = (ConstraintLayout) inflate;
        // viewId always holds the id being looked up, so when a lookup returns null the exception
        // below names the first missing view, e.g. a layout lacking recycler_news_playlist reports
        // that id.
        int viewId = R.id.frame_news_playlist;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_news_playlist);
        if (frameLayout != null) {
            viewId = R.id.frame_news_playlist_control;
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_news_playlist_control);
            if (linearLayout != null) {
                viewId = R.id.frame_news_playlist_next;
                FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_news_playlist_next);
                if (frameLayout2 != null) {
                    viewId = R.id.frame_news_playlist_pause;
                    FrameLayout frameLayout3 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_news_playlist_pause);
                    if (frameLayout3 != null) {
                        viewId = R.id.frame_news_playlist_play;
                        FrameLayout frameLayout4 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_news_playlist_play);
                        if (frameLayout4 != null) {
                            viewId = R.id.frame_news_playlist_previous;
                            FrameLayout frameLayout5 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frame_news_playlist_previous);
                            if (frameLayout5 != null) {
                                viewId = R.id.img_view_news_playlist_next;
                                if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.img_view_news_playlist_next)) != null) {
                                    viewId = R.id.img_view_news_playlist_pause;
                                    if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.img_view_news_playlist_pause)) != null) {
                                        viewId = R.id.img_view_news_playlist_play;
                                        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.img_view_news_playlist_play)) != null) {
                                            viewId = R.id.img_view_news_playlist_previous;
                                            if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.img_view_news_playlist_previous)) != null) {
                                                viewId = R.id.linear_msg_no_news_playlist;
                                                LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.linear_msg_no_news_playlist);
                                                if (linearLayout2 != null) {
                                                    viewId = R.id.recycler_news_playlist;
                                                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.recycler_news_playlist);
                                                    if (recyclerView != null) {
                                                        viewId = R.id.text_news_playlist_count;
                                                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_news_playlist_count);
                                                        if (textView != null) {
                                                            // Reached only after all thirteen lookups found a
                                                            // view; binding stays null otherwise.
                                                            this.binding = FragmentNewsPlaylistBinding.bind(root);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown after the first failed lookup, with the resource name of viewId in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroyView() {
        // Failures are swallowed, for example a null activity, a non-MainActivity host or a
        // receiver that is not registered, so the teardown below still runs.
        try {
            androidx.fragment.app.FragmentActivity host = getActivity();
            ((MainActivity) host).unregisterReceiver(this.playbackReceiver);
        } catch (Exception unused) {
        }
        // With adapters and layoutManager null, the two state-update methods and scrollToPosition
        // do nothing after teardown.
        this.layoutManager = null;
        this.briefingAdapter = null;
        this.articleAdapter = null;
        this.highlightedPosition = -1;
        FragmentNewsPlaylistBinding binding = this.binding;
        if (binding != null) {
            // Detaching the adapter first makes the RecyclerView drop its reference to it before
            // the binding is released.
            binding.recyclerNewsPlaylist.setAdapter(null);
        }
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        androidx.fragment.app.FragmentActivity host = getActivity();
        MainActivity mainActivity = (MainActivity) host;
        // Vertical, non-reversed layout kept in a field because scrollToPosition scrolls through
        // it.
        this.layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.binding.recyclerNewsPlaylist.setLayoutManager(this.layoutManager);
        androidx.fragment.app.FragmentActivity host2 = getActivity();
        MainActivity mainActivity2 = (MainActivity) host2;
        RecyclerView recyclerView = this.binding.recyclerNewsPlaylist;
        recyclerView.addItemDecoration(new SpacingItemDecoration(mainActivity2.getResources().getDimensionPixelSize(R.dimen.common_2dp), false));
        // Chooses which list populates the view; if the chosen list is empty, the no-news message
        // replaces the list and controls.
        if (isPlayingArticles()) {
            if (NewsPlaybackManager.articleList.isEmpty()) {
                showEmptyState();
            } else {
                androidx.fragment.app.FragmentActivity host3 = getActivity();
                MainActivity mainActivity3 = (MainActivity) host3;
                // The adapter gets a copy of the list, while updateArticleState computes positions
                // by searching the manager's live articleList.
                ArticleAdapter adapter = new ArticleAdapter(mainActivity3, new ArrayList<>(NewsPlaybackManager.articleList), new ItemClickListener(this, 0), 1);
                this.articleAdapter = adapter;
                // A refresh requested before attachment runs once here, and clearing the flag
                // keeps it from running again.
                if (adapter.pendingRefresh) {
                    adapter.pendingRefresh = false;
                    adapter.refresh();
                }
                this.binding.recyclerNewsPlaylist.setAdapter(this.articleAdapter);
                // May scroll to the current item; the scroll below runs afterwards, so the stored
                // articleIndex decides where the list ends up.
                updateArticleState(NewsPlaybackManager.playState, NewsPlaybackManager.currentItemId);
                showContentState();
                // A negative stored index such as -1 is clamped to 0, showing the top of the list.
                int i = NewsPlaybackManager.articleIndex;
                if (i < 0) {
                    i = 0;
                }
                scrollToPosition(i);
            }
        } else {
            if (NewsPlaybackManager.briefingList.isEmpty()) {
                showEmptyState();
            } else {
                androidx.fragment.app.FragmentActivity host4 = getActivity();
                MainActivity mainActivity4 = (MainActivity) host4;
                ArticleAdapter adapter = new ArticleAdapter(mainActivity4, new ArrayList<>(NewsPlaybackManager.briefingList), new ItemClickListener(this, 1), 0);
                this.briefingAdapter = adapter;
                if (adapter.pendingRefresh) {
                    adapter.pendingRefresh = false;
                    adapter.refresh();
                }
                this.binding.recyclerNewsPlaylist.setAdapter(this.briefingAdapter);
                // Clamped like articleIndex; its scroll follows updateBriefingState's own scroll
                // and so takes precedence.
                int i2 = NewsPlaybackManager.briefingIndex;
                if (i2 < 0) {
                    i2 = 0;
                }
                updateBriefingState(NewsPlaybackManager.playState, NewsPlaybackManager.currentItemId);
                showContentState();
                scrollToPosition(i2);
            }
        }
        // Also runs in the empty state: updateControls still picks play or pause visibility, and
        // updateCounter leaves the text unchanged for an empty list.
        updateControls();
        updateCounter();
        this.binding.frameNewsPlaylistPlay.setOnClickListener(new BriefingPauseClickListener(this, 0));
        this.binding.frameNewsPlaylistPause.setOnClickListener(new BriefingPauseClickListener(this, 1));
        this.binding.frameNewsPlaylistPrevious.setOnClickListener(new MediaControlClickListener(2));
        this.binding.frameNewsPlaylistNext.setOnClickListener(new MediaControlClickListener(3));
    }

    /**
     * Does nothing for negative positions, after teardown, or before layoutManager exists, so
     * callers may pass the -1 from a failed search.
     */
    public final void scrollToPosition(int i) {
        if (i >= 0 && this.binding != null) {
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPosition(i);
            }
        }
    }

    /**
     * Hides the controls and list and shows the empty-queue message.
     */
    public final void showEmptyState() {
        this.binding.frameNewsPlaylist.setVisibility(View.GONE);
        this.binding.frameNewsPlaylistControl.setVisibility(View.GONE);
        this.binding.linearMsgNoNewsPlaylist.setVisibility(View.VISIBLE);
    }

    /**
     * Inverse of showEmptyState: list frame and controls visible, empty message gone.
     */
    public final void showContentState() {
        this.binding.frameNewsPlaylist.setVisibility(View.VISIBLE);
        this.binding.frameNewsPlaylistControl.setVisibility(View.VISIBLE);
        this.binding.linearMsgNoNewsPlaylist.setVisibility(View.GONE);
    }

    /**
     * str is the playback state string and must be non-null because it is dereferenced; str2 is
     * the current item's id. Does nothing unless briefing mode built briefingAdapter.
     */
    public final void updateBriefingState(String str, String str2) {
        BriefingPlaybackState briefingPlaybackState;
        BriefingPlaybackState briefingPlaybackState2 = BriefingPlaybackState.IDLE;
        ArticleAdapter articleAdapter2 = this.briefingAdapter;
        if (articleAdapter2 != null) {
            int i = -1;
            // Linear search of the manager's live briefing list for the first entry whose id
            // equals str2; i stays -1 if none matches, e.g. ids a, b, c with str2 b give 1.
            Iterator it = NewsPlaybackManager.briefingList.iterator();
            int i2 = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(((BriefingEntity) it.next()).getId(), str2)) {
                    i = i2;
                    break;
                } else {
                    i2++;
                }
            }
            // Only playing and buffering get their own state; every other string maps to IDLE.
            if (str.equals("playing")) {
                briefingPlaybackState = BriefingPlaybackState.PLAYING;
            } else if (str.equals("buffering")) {
                briefingPlaybackState = BriefingPlaybackState.BUFFERING;
            } else {
                briefingPlaybackState = briefingPlaybackState2;
            }
            // Dispatches on the string's hash and confirms with equals; no_connection, timeout,
            // idle and error clear the highlight with index -1 and return before any scroll.
            switch (str.hashCode()) {
                case -1911960239:
                    if (str.equals("no_connection")) {
                        articleAdapter2.setBriefingState(-1, briefingPlaybackState2);
                        return;
                    }
                    break;
                case -751969874:
                    if (str.equals("timeout")) {
                        articleAdapter2.setBriefingState(-1, briefingPlaybackState2);
                        return;
                    }
                    break;
                case 3227604:
                    if (str.equals("idle")) {
                        articleAdapter2.setBriefingState(-1, briefingPlaybackState2);
                        return;
                    }
                    break;
                case 96784904:
                    if (str.equals("error")) {
                        articleAdapter2.setBriefingState(-1, briefingPlaybackState2);
                        return;
                    }
                    break;
            }
            // Reached for playing, buffering and any string outside the four above; an unmatched
            // id still passes -1 and skips the scroll.
            articleAdapter2.setBriefingState(i, briefingPlaybackState);
            if (i >= 0) {
                scrollToPosition(i);
            }
        }
    }

    /**
     * Article counterpart of updateBriefingState with the same search and state mapping, except
     * that the four terminal strings also reset highlightedPosition to -1.
     */
    public final void updateArticleState(String str, String str2) {
        ArticlePlaybackState articlePlaybackState;
        ArticlePlaybackState articlePlaybackState2 = ArticlePlaybackState.IDLE;
        ArticleAdapter articleAdapter2 = this.articleAdapter;
        if (articleAdapter2 != null) {
            int i = -1;
            Iterator it = NewsPlaybackManager.articleList.iterator();
            int i2 = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(((NewsArticleEntity) it.next()).getId(), str2)) {
                    i = i2;
                    break;
                } else {
                    i2++;
                }
            }
            if (str.equals("playing")) {
                articlePlaybackState = ArticlePlaybackState.PLAYING;
            } else if (str.equals("buffering")) {
                articlePlaybackState = ArticlePlaybackState.BUFFERING;
            } else {
                articlePlaybackState = articlePlaybackState2;
            }
            switch (str.hashCode()) {
                case -1911960239:
                    if (str.equals("no_connection")) {
                        articleAdapter2.setArticleState(-1, articlePlaybackState2);
                        this.highlightedPosition = -1;
                        return;
                    }
                    break;
                case -751969874:
                    if (str.equals("timeout")) {
                        articleAdapter2.setArticleState(-1, articlePlaybackState2);
                        this.highlightedPosition = -1;
                        return;
                    }
                    break;
                case 3227604:
                    if (str.equals("idle")) {
                        articleAdapter2.setArticleState(-1, articlePlaybackState2);
                        this.highlightedPosition = -1;
                        return;
                    }
                    break;
                case 96784904:
                    if (str.equals("error")) {
                        articleAdapter2.setArticleState(-1, articlePlaybackState2);
                        this.highlightedPosition = -1;
                        return;
                    }
                    break;
            }
            // highlightedPosition is left unchanged on this path.
            articleAdapter2.setArticleState(i, articlePlaybackState);
            if (i >= 0) {
                scrollToPosition(i);
            }
        }
    }

    public final void updateControls() {
        boolean active = false;
        // playing and buffering both count as active, showing pause and hiding play; any other
        // state, e.g. idle, shows play and hides pause.
        if (NewsPlaybackManager.playState.equals("playing")) {
            active = true;
        } else {
            if (NewsPlaybackManager.playState.equals("buffering")) {
                active = true;
            }
        }
        this.binding.frameNewsPlaylistPlay.setVisibility(active ? View.GONE : View.VISIBLE);
        this.binding.frameNewsPlaylistPause.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    public final void updateCounter() {
        int size;
        int index;
        // Size and index both come from the list that isPlayingArticles selects.
        if (isPlayingArticles()) {
            size = NewsPlaybackManager.articleList.size();
        } else {
            size = NewsPlaybackManager.briefingList.size();
        }
        if (isPlayingArticles()) {
            index = NewsPlaybackManager.articleIndex;
        } else {
            index = NewsPlaybackManager.briefingIndex;
        }
        // An empty list leaves the text as it was; otherwise the position is index+1 clamped to at
        // least 1, so index 2 of 5 shows 3 and 5, and index -1 of 5 shows 1 and 5.
        if (size > 0) {
            int position = index + 1;
            if (position < 1) {
                position = 1;
            }
            TextView textView = this.binding.textNewsPlaylistCount;
            textView.setText(getString(R.string.date_time, String.valueOf(position), String.valueOf(size)));
        }
    }
}
