/*
 * Shows a news screen with category chips, a vertical list or two-column grid of articles or
 * briefings, a letter index, and spoken playback with per-row playing marks. onCreateView
 * registers playbackReceiver and builds the view binding. onViewCreated sets up layout managers,
 * the filter adapter and button listeners, then calls loadArticles, which launches a task on the
 * fragment's coroutine scope. Briefing-state broadcasts call syncBriefingPlayback and
 * syncArticlePlayback, which look up NewsPlaybackManager's current item id in the filtered, sorted
 * list and mark that row. A menu-update broadcast recomputes the grid span instead. The lists,
 * selectedLetter and the sort setting are shared state, and every row index sent to an adapter or
 * scroll comes from getFilteredArticles or getFilteredBriefings; onDestroyView cancels running
 * work and clears all of this state.
 */
package unnamed;

import com.dradabex.databinding.FragmentMediaNewsBinding;

import kotlinx.coroutines.Job;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.notification.SnackbarType;
import com.dradabex.service.news.BriefingEntity;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.service.news.NewsFilter;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public final class MediaNewsFragment extends androidx.fragment.app.Fragment {
    /**
     * Set in onCreateView and set to null in onDestroyView, so methods that dereference it
     * directly must only run while the view exists.
     */
    public FragmentMediaNewsBinding binding;
    /**
     * Lives as long as the fragment; onDestroyView cancels only its children, so the same scope
     * can launch loads again for a later view.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Unfiltered article list; getFilteredArticles derives the displayed order from it, so adapter
     * positions refer to that derived list, not to this one.
     */
    public List articles = kotlin.collections.CollectionsKt.emptyList();
    /**
     * Unfiltered briefing list, read through getFilteredBriefings in the same way as articles.
     */
    public List briefings = kotlin.collections.CollectionsKt.emptyList();
    /**
     * Upper-case letter picked from the index; null means no letter filter is applied.
     */
    public Character selectedLetter;
    /**
     * Row of the article currently marked as buffering or playing in articlePlayer, or -1 when
     * none; playArticle uses it to clear the previous row before marking a new one.
     */
    public int playingArticleIndex = -1;
    /**
     * Makes the auto-play check run at most once per view; onDestroyView resets it to false.
     */
    public boolean autoPlayDone;
    public NewsSettingsStore newsSettings;
    /**
     * Used in list mode. getFirstVisiblePosition picks this one or gridLayoutManager by the same
     * isLinear test that onViewCreated used to create them.
     */
    public LinearLayoutManager briefingLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager optionLayoutManager;
    public MultiViewAdapter filterAdapter;
    /**
     * When articlePlayer is non-null, syncBriefingPlayback syncs the article adapter instead of
     * this one.
     */
    public ArticleAdapter briefingPlayer;
    public ArticleAdapter articlePlayer;
    public LetterIndexAdapter letterIndexAdapter;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so broadcasts only reach the
     * fragment while its view exists.
     */
    public final android.content.BroadcastReceiver playbackReceiver;

    public MediaNewsFragment() {
        // A supervisor job keeps one failing child coroutine from cancelling the others or the
        // scope.
        Job job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        ScopeExceptionHandler errorHandler = new ScopeExceptionHandler(this);
        // The context combines the default dispatcher, the supervisor job and errorHandler, which
        // is passed the fragment.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault().plus(job).plus(errorHandler));
        this.playbackReceiver = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                // A briefing state change marks the playing row; a menu change re-lays the grid.
                if ("com.dradabex.menu.MENU_UPDATE".equals(intent.getAction())) {
                    // Only the span count and the scroll buttons change; playback marks stay as
                    // they are.
                    updateGridSpan();
                } else {
                    // Any other action registered in onCreateView runs both syncs.
                    // syncBriefingPlayback already delegates to the article sync when an article
                    // adapter exists.
                    syncBriefingPlayback();
                    syncArticlePlayback();
                }
            }
        };
    }

    /**
     * Swaps the content area for the no-news message by hiding the progress frame, the list, the
     * letter index, the options row and the scroll-down button.
     */
    public static final void showEmptyState(MediaNewsFragment fragment) {
        fragment.binding.frameProgressMediaNews.setVisibility(View.GONE);
        fragment.binding.recyclerMediaNews.setVisibility(View.GONE);
        fragment.binding.listMediaNewsToc.setVisibility(View.GONE);
        fragment.binding.linearMediaNewsOption.setVisibility(View.GONE);
        fragment.binding.viewMediaNewsScrollDown.setVisibility(View.GONE);
        fragment.binding.linearMsgNoNews.setVisibility(View.VISIBLE);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the view is inflated because onViewCreated and the filter methods read
        // the saved settings through this store.
        this.newsSettings = new NewsSettingsStore((MainActivity) this.requireActivity());
        MainActivity activity = (MainActivity) this.requireActivity();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dradabex.news.BROADCAST_BRIEFING_STATE");
        filter.addAction("com.dradabex.menu.MENU_UPDATE");
        // The receiver is registered for both actions before inflation, so a broadcast can arrive
        // before the binding exists.
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(activity, this.playbackReceiver, filter);
        View root = inflater.inflate(R.layout.fragment_media_news, container, false);
        int n = R.id.card_option_media_news_sort;
        // Each lookup records its id in n first, so a missing view is reported by resource name.
        // FragmentMediaNewsBinding is only built when every view is present.
        bind:
        {
            CardView cardOptionMediaNewsSort = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.card_option_media_news_sort);
            if (cardOptionMediaNewsSort == null) break bind;
            n = R.id.card_option_media_news_view;
            CardView cardOptionMediaNewsView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.card_option_media_news_view);
            if (cardOptionMediaNewsView == null) break bind;
            // The root is cast only after the first lookups succeed; it is returned as the
            // fragment's view.
            ConstraintLayout constraintLayout = (ConstraintLayout) root;
            n = R.id.frame_option_media_news_sort;
            FrameLayout frameOptionMediaNewsSort = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.frame_option_media_news_sort);
            if (frameOptionMediaNewsSort == null) break bind;
            n = R.id.frame_option_media_news_view;
            FrameLayout frameOptionMediaNewsView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.frame_option_media_news_view);
            if (frameOptionMediaNewsView == null) break bind;
            n = R.id.frame_progress_media_news;
            FrameLayout frameProgressMediaNews = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.frame_progress_media_news);
            if (frameProgressMediaNews == null) break bind;
            n = R.id.linear_media_news_group;
            LinearLayout linearMediaNewsGroup = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.linear_media_news_group);
            if (linearMediaNewsGroup == null) break bind;
            n = R.id.linear_media_news_option;
            HorizontalScrollView linearMediaNewsOption = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.linear_media_news_option);
            if (linearMediaNewsOption == null) break bind;
            n = R.id.linear_msg_no_news;
            LinearLayout linearMsgNoNews = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.linear_msg_no_news);
            if (linearMsgNoNews == null) break bind;
            n = R.id.list_media_news_toc;
            ListView listMediaNewsToc = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.list_media_news_toc);
            if (listMediaNewsToc == null) break bind;
            n = R.id.progress_bar_media_news;
            ProgressBar progressBarMediaNews = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.progress_bar_media_news);
            if (progressBarMediaNews == null) break bind;
            n = R.id.recycler_media_news;
            RecyclerView recyclerMediaNews = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.recycler_media_news);
            if (recyclerMediaNews == null) break bind;
            n = R.id.recycler_news_categories;
            RecyclerView recyclerNewsCategories = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.recycler_news_categories);
            if (recyclerNewsCategories == null) break bind;
            n = R.id.text_msg_no_news;
            TextView textMsgNoNews = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_msg_no_news);
            if (textMsgNoNews == null) break bind;
            n = R.id.text_msg_no_news_desc;
            TextView textMsgNoNewsDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text_msg_no_news_desc);
            if (textMsgNoNewsDesc == null) break bind;
            n = R.id.view_media_news_scroll_down;
            ImageView viewMediaNewsScrollDown = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.view_media_news_scroll_down);
            if (viewMediaNewsScrollDown == null) break bind;
            n = R.id.view_media_news_scroll_up;
            ImageView viewMediaNewsScrollUp = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.view_media_news_scroll_up);
            if (viewMediaNewsScrollUp == null) break bind;
            n = R.id.view_media_news_sort;
            ImageView viewMediaNewsSort = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.view_media_news_sort);
            if (viewMediaNewsSort == null) break bind;
            n = R.id.view_media_news_switch_view;
            ImageView viewMediaNewsSwitchView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.view_media_news_switch_view);
            if (viewMediaNewsSwitchView == null) break bind;
            // The binding is stored only after every required child has been found, so later code
            // can dereference its fields without null checks.
            this.binding = FragmentMediaNewsBinding.bind(root);
            return constraintLayout;
        }
        // Reached only through a break, with n holding the id of the first view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(n)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Cancels loads still in flight so they cannot touch the binding after it is cleared
        // below.
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
        // Any exception from unregistering is swallowed so the rest of the teardown still runs.
        try {
            ((MainActivity) this.requireActivity()).unregisterReceiver(this.playbackReceiver);
        } catch (Exception ignored) {
        }
        this.briefingLayoutManager = null;
        this.gridLayoutManager = null;
        this.optionLayoutManager = null;
        this.filterAdapter = null;
        // Each adapter is reset to idle with no active row. The old row is redrawn only when one
        // was active, for example activePosition 3 gives notifyChanged(3) and -1 gives no redraw.
        ArticleAdapter previousBriefingAdapter = this.briefingPlayer;
        if (previousBriefingAdapter != null) {
            int previousIndex = previousBriefingAdapter.activePosition;
            previousBriefingAdapter.activePosition = -1;
            previousBriefingAdapter.playbackState = BriefingPlaybackState.IDLE;
            if (previousIndex >= 0) {
                previousBriefingAdapter.notifyChanged(previousIndex);
            }
        }
        this.briefingPlayer = null;
        ArticleAdapter previousArticleAdapter = this.articlePlayer;
        if (previousArticleAdapter != null) {
            int previousIndex = previousArticleAdapter.activePosition;
            previousArticleAdapter.activePosition = -1;
            previousArticleAdapter.playbackState = ArticlePlaybackState.IDLE;
            if (previousIndex >= 0) {
                previousArticleAdapter.notifyChanged(previousIndex);
            }
        }
        this.articlePlayer = null;
        this.letterIndexAdapter = null;
        // Lists, letter filter, playing index and the auto-play flag go back to their initial
        // values, so a recreated view starts fresh.
        this.articles = kotlin.collections.CollectionsKt.emptyList();
        this.briefings = kotlin.collections.CollectionsKt.emptyList();
        this.selectedLetter = null;
        this.playingArticleIndex = -1;
        this.autoPlayDone = false;
        this.newsSettings = null;
        // Detaching the adapters from the views before dropping the binding releases the views'
        // references to them.
        FragmentMediaNewsBinding binding = this.binding;
        if (binding != null) {
            binding.recyclerMediaNews.setAdapter(null);
        }
        binding = this.binding;
        if (binding != null) {
            binding.recyclerNewsCategories.setAdapter(null);
        }
        binding = this.binding;
        if (binding != null) {
            binding.listMediaNewsToc.setAdapter(null);
        }
        this.binding = null;
        // super is called last, after the fragment's own references are released.
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) this.requireActivity()).setBarsVisible(true);
        MainActivity activity2 = (MainActivity) this.requireActivity();
        // The returned view may be null, in which case the play-all button gets no listener.
        View playAllButton = activity2.setFabOption(com.dradabex.ui.activity.content.OptionType.PLAY);
        if (playAllButton != null) {
            playAllButton.setOnClickListener(new NewsListClickListener(this, 0));
        }
        MainActivity activity3 = (MainActivity) this.requireActivity();
        // Applies the provider's styling to the progress bar before any load starts.
        com.dradabex.provider.LayoutProvider.INSTANCE.highlightProgress(activity3, this.binding.progressBarMediaNews);
        NewsSettingsStore newsSettings = this.newsSettings;
        // Null when no settings store exists. Only an explicit false selects the grid, so missing
        // settings fall back to the list.
        Boolean isLinear = newsSettings == null ? null : newsSettings.isLinear();
        MainActivity activity;
        // Default for the view-mode icon when no settings store exists, matching the list fallback
        // above.
        boolean newsSettingsLinear = true;
        if (kotlin.jvm.internal.Intrinsics.areEqual(isLinear, Boolean.FALSE)) {
            activity = (MainActivity) this.requireActivity();
            // Grid mode starts with 2 columns; updateGridSpan may later raise this to 4.
            this.gridLayoutManager = new GridLayoutManager(activity, 2);
            this.binding.recyclerMediaNews.setLayoutManager(this.gridLayoutManager);
        } else {
            activity = (MainActivity) this.requireActivity();
            this.briefingLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            this.binding.recyclerMediaNews.setLayoutManager(this.briefingLayoutManager);
        }
        activity = (MainActivity) this.requireActivity();
        // Adds spacing between items with the value 12.
        LayoutProvider2.addSpacingDecoration(activity, this.binding.recyclerMediaNews, 12);
        activity = (MainActivity) this.requireActivity();
        ImageView switchViewIcon = this.binding.viewMediaNewsSwitchView;
        newsSettings = this.newsSettings;
        if (newsSettings != null) {
            newsSettingsLinear = newsSettings.isLinear();
        }
        LayoutProvider2.setViewModeIcon(activity, switchViewIcon, newsSettingsLinear);
        activity = (MainActivity) this.requireActivity();
        // The chips appear in this order, and the adapter's selection index refers to positions in
        // this list.
        List categories = kotlin.collections.CollectionsKt.listOf(new NewsFilterItem[]{
            new NewsFilterItem(NewsFilter.BRIEFING, R.string.news_filter_briefing, R.drawable.ic_news_filter_briefing),
            new NewsFilterItem(NewsFilter.SPORTS, R.string.news_filter_sports, R.drawable.ic_news_filter_sports),
            new NewsFilterItem(NewsFilter.LOCAL, R.string.news_filter_local, R.drawable.ic_news_filter_local),
            new NewsFilterItem(NewsFilter.BUSINESS, R.string.news_filter_business, R.drawable.ic_news_filter_business),
            new NewsFilterItem(NewsFilter.TECH, R.string.news_filter_tech, R.drawable.ic_news_filter_tech)
        });
        // Briefing is the default filter; a saved filter overrides it and is also what gets loaded
        // at the end of this method.
        NewsFilter newsFilter = NewsFilter.BRIEFING;
        NewsSettingsStore newsSettings2 = this.newsSettings;
        if (newsSettings2 != null) {
            NewsFilter savedFilter = newsSettings2.getNewsFilter();
            if (savedFilter != null) newsFilter = savedFilter;
        }
        activity = (MainActivity) this.requireActivity();
        // The adapter receives the item list, the initial filter and a callback built from this
        // fragment.
        this.filterAdapter = new MultiViewAdapter(activity, categories, newsFilter, new FragmentCallback(this, 2));
        activity = (MainActivity) this.requireActivity();
        this.optionLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        this.binding.recyclerNewsCategories.setLayoutManager(this.optionLayoutManager);
        this.binding.recyclerNewsCategories.setAdapter(this.filterAdapter);
        // The selection index defaults to 0 when the adapter is missing. The strip is scrolled
        // only for a later chip, since position 0 is already showing.
        int selectedPosition = 0;
        MultiViewAdapter multiViewAdapter = this.filterAdapter;
        if (multiViewAdapter != null) {
            selectedPosition = multiViewAdapter.indexOfSelection();
        }
        if (selectedPosition > 0) {
            this.binding.recyclerNewsCategories.scrollToPosition(selectedPosition);
        }
        // Every scroll of the list recomputes which scroll buttons apply.
        this.binding.recyclerMediaNews.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> LayoutProvider2.updateScrollButtons(this.binding.recyclerMediaNews, this.binding.viewMediaNewsScrollUp, this.binding.viewMediaNewsScrollDown));
        this.binding.viewMediaNewsScrollUp.setOnClickListener(new NewsListClickListener(this, 1));
        // A tap on scroll-up uses NewsListClickListener; a long press jumps straight to the first
        // row.
        this.binding.viewMediaNewsScrollUp.setOnLongClickListener(v -> {
            this.binding.recyclerMediaNews.scrollToPosition(0);
            return true;
        });
        this.binding.viewMediaNewsScrollDown.setOnClickListener(new NewsListClickListener(this, 2));
        this.binding.viewMediaNewsScrollDown.setOnLongClickListener(v -> {
            // Jumps to the last row. With 10 items this is position 9, and with 0 items max(0, -1)
            // gives 0, as does a missing adapter.
            RecyclerView.Adapter adapter = this.binding.recyclerMediaNews.getAdapter();
            this.binding.recyclerMediaNews.scrollToPosition(adapter != null ? Math.max(0, adapter.getItemCount() - 1) : 0);
            return true;
        });
        this.binding.frameOptionMediaNewsView.setOnClickListener(new NewsListClickListener(this, 3));
        this.binding.frameOptionMediaNewsSort.setOnClickListener(new NewsListClickListener(this, 4));
        // A layout-change listener built from this fragment is attached to the root view.
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, 8));
        // Loading starts only after the layout managers and filter adapter exist, since loading
        // results are shown through them.
        this.loadArticles(newsFilter);
    }

    /**
     * Collects the distinct upper-case first letters of article titles. For example, titles
     * "apple", "Banana", "avocado" and "1984" give A, B, A, then skip the digit; the TreeSet turns
     * these into the sorted pair A, B. Empty titles are skipped because firstOrNull returns null.
     */
    public final void buildArticleLetterIndex() {
        List list = this.articles;
        ArrayList arrayList = new ArrayList();
        for (Object item : list) {
            Character character = kotlin.text.StringsKt.firstOrNull(((NewsArticleEntity) item).getTitle());
            Character character2 = character == null ? null : Character.valueOf(Character.toUpperCase(character.charValue()));
            // Keeps the character only if it is a letter; digits and punctuation give null and are
            // dropped.
            if ((character2 == null ? null : Character.isLetter(character2.charValue()) ? character2 : null) != null) {
                arrayList.add(character2);
            }
        }
        // The TreeSet removes duplicates and sorts by char value, which fixes the order of index
        // entries.
        TreeSet set = new TreeSet();
        kotlin.collections.CollectionsKt.addAll(set, arrayList);
        ArrayList letters = new ArrayList();
        for (Object c : set) {
            letters.add(new com.dradabex.extension.toc.LetterEntity(((Character) c).charValue()));
        }
        // With no usable letters the index is hidden and its adapter dropped, so an old index
        // cannot remain on screen.
        if (letters.isEmpty()) {
            this.binding.listMediaNewsToc.setVisibility(View.GONE);
            this.letterIndexAdapter = null;
            this.binding.listMediaNewsToc.setAdapter(null);
            return;
        }
        // The adapter gets the letters, a callback built from this fragment and the value 4.
        LetterIndexAdapter letterIndexAdapter = new LetterIndexAdapter((MainActivity) this.requireActivity(), letters, new FragmentCallback(this, 0), 4);
        this.letterIndexAdapter = letterIndexAdapter;
        this.binding.listMediaNewsToc.setAdapter(this.letterIndexAdapter);
        this.binding.listMediaNewsToc.setVisibility(View.VISIBLE);
    }

    /**
     * Same letter collection as buildArticleLetterIndex, applied to briefing titles, with its own
     * callback.
     */
    public final void buildBriefingLetterIndex() {
        List list = this.briefings;
        ArrayList arrayList = new ArrayList();
        for (Object item : list) {
            Character character = kotlin.text.StringsKt.firstOrNull(((BriefingEntity) item).getTitle());
            Character character2 = character == null ? null : Character.valueOf(Character.toUpperCase(character.charValue()));
            if ((character2 == null ? null : Character.isLetter(character2.charValue()) ? character2 : null) != null) {
                arrayList.add(character2);
            }
        }
        TreeSet set = new TreeSet();
        kotlin.collections.CollectionsKt.addAll(set, arrayList);
        ArrayList letters = new ArrayList();
        for (Object c : set) {
            letters.add(new com.dradabex.extension.toc.LetterEntity(((Character) c).charValue()));
        }
        // Same empty-case handling as for articles: the index is hidden and cleared.
        if (letters.isEmpty()) {
            this.binding.listMediaNewsToc.setVisibility(View.GONE);
            this.letterIndexAdapter = null;
            this.binding.listMediaNewsToc.setAdapter(null);
            return;
        }
        LetterIndexAdapter letterIndexAdapter = new LetterIndexAdapter((MainActivity) this.requireActivity(), letters, new FragmentCallback(this, 1), 4);
        this.letterIndexAdapter = letterIndexAdapter;
        this.binding.listMediaNewsToc.setAdapter(this.letterIndexAdapter);
        this.binding.listMediaNewsToc.setVisibility(View.VISIBLE);
    }

    /**
     * Returns 0 when the matching manager is null, for example before onViewCreated or after
     * onDestroyView.
     */
    public final int getFirstVisiblePosition() {
        NewsSettingsStore newsSettings = this.newsSettings;
        Boolean bl = newsSettings == null ? null : newsSettings.isLinear();
        // The same explicit-false test as onViewCreated, so this reads the manager that was
        // actually created.
        if (kotlin.jvm.internal.Intrinsics.areEqual(bl, Boolean.FALSE)) {
            LinearLayoutManager manager = this.gridLayoutManager;
            return manager != null ? manager.findFirstVisibleItemPosition() : 0;
        }
        LinearLayoutManager manager = this.briefingLayoutManager;
        return manager != null ? manager.findFirstVisibleItemPosition() : 0;
    }

    /**
     * Work runs on the default dispatcher in the fragment's scope, so onDestroyView's
     * cancelChildren stops a load that has not finished.
     */
    public final void loadArticles(NewsFilter newsFilter) {
        kotlin.jvm.functions.Function2 task = NewsLoadTask.create(newsFilter, this);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, task);
    }

    /**
     * Toggles or starts speech for one article. A tap on the row that is already playing or
     * buffering stops it; otherwise the previous row is cleared, the new row is marked buffering
     * and scrolled into view, and the text is synthesized to a file with callbacks for completion
     * and playback.
     */
    public final void playArticle(NewsArticleEntity article, int position) {
        LocaleOption option = LocaleOption.ENGLISH_NORTH_AMERICA;
        ArticlePlaybackState articlePlaybackState = ArticlePlaybackState.IDLE;
        ArticlePlaybackState articlePlaybackState2 = ArticlePlaybackState.BUFFERING;
        androidx.fragment.app.FragmentActivity host = this.requireActivity();
        Locale locale = null;
        MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
        // Does nothing if the host is not a MainActivity or no article adapter is attached.
        if (activity == null) return;
        ArticleAdapter adapter = this.articlePlayer;
        if (adapter == null) return;
        // Stop branch: with activePosition 5 and state PLAYING, a call for position 5 stops
        // playback and resets the row to idle without starting anything.
        if (adapter.activePosition == position) {
            ArticlePlaybackState state = (ArticlePlaybackState) adapter.playbackState;
            if (state == ArticlePlaybackState.PLAYING || state == articlePlaybackState2) {
                NewsPlaybackManager.stopPlayback(activity);
                adapter.setPlaybackAt(-1, articlePlaybackState);
                this.playingArticleIndex = -1;
                return;
            }
        }
        // When the check returns false, the method returns with no row marked and no speech
        // started.
        if (!NavigationGuard.check(activity, null)) return;
        // Stops speech for the earlier row and clears its mark, so at most one row shows as
        // active.
        if (this.playingArticleIndex >= 0) {
            activity.stopSpeech();
            adapter.setPlaybackAt(this.playingArticleIndex, articlePlaybackState);
            this.playingArticleIndex = -1;
        }
        adapter.setPlaybackAt(position, articlePlaybackState2);
        this.playingArticleIndex = position;
        this.scrollToPosition(position);
        // The timestamp makes each request's utterance id distinct. The file name uses only the
        // id's hash code, so replaying the same article writes to the same cache file.
        String utteranceId = "news_tts_" + article.getId().hashCode() + "_" + System.currentTimeMillis();
        File outputFile = new File(activity.getCacheDir(), "news_tts_" + article.getId().hashCode() + ".wav");
        NewsFilter activeFilter = null;
        NewsSettingsStore newsSettings = this.newsSettings;
        if (newsSettings != null) {
            activeFilter = newsSettings.getNewsFilter();
        }
        // A locale is chosen only for the local filter; for every other filter locale stays null.
        if (activeFilter == NewsFilter.LOCAL) {
            int localRegion = 0;
            NewsSettingsStore newsSettings2 = this.newsSettings;
            if (newsSettings2 != null) {
                localRegion = newsSettings2.getLocalRegion();
            }
            // Region 0 uses the cached region if one is set, else English North America. Another
            // value is an index into the enum entries, so 3 picks entry 3 when at least 4 entries
            // exist; an out-of-range value keeps the default.
            if (localRegion == 0) {
                LocaleOption defaultOption = LocaleOption.cachedRegion;
                if (defaultOption != null) {
                    option = defaultOption;
                }
            } else {
                kotlin.enums.EnumEntries values = LocaleOption.ENTRIES;
                if (localRegion >= 0 && localRegion < values.size()) {
                    option = (LocaleOption) values.get(localRegion);
                }
            }
            locale = option.toLocale();
        }
        // Stored on NewsPlaybackManager before synthesis starts.
        NewsPlaybackManager.locale = locale;
        // The completion callback receives the row, output file, activity and article; the other
        // callback receives the row and this adapter.
        activity.synthesizeSpeechToFile(article.getArticleText(), outputFile, utteranceId, new TtsCompletionCallback(this, position, outputFile, activity, article, 0), new PlayRequest(this, position, adapter, 2), null);
    }

    /**
     * Shows only the progress frame and hides the list, options, scroll-down button, index and
     * no-news message while a load is running.
     */
    public final void showProgress() {
        this.binding.frameProgressMediaNews.setVisibility(View.VISIBLE);
        this.binding.recyclerMediaNews.setVisibility(View.GONE);
        this.binding.linearMediaNewsOption.setVisibility(View.GONE);
        this.binding.viewMediaNewsScrollDown.setVisibility(View.GONE);
        this.binding.listMediaNewsToc.setVisibility(View.GONE);
        this.binding.linearMsgNoNews.setVisibility(View.GONE);
    }

    /**
     * Ignores negative positions, a cleared binding, and layout managers that are not
     * LinearLayoutManager. GridLayoutManager extends LinearLayoutManager, so grid mode scrolls
     * too.
     */
    public final void scrollToPosition(int position) {
        if (position >= 0) {
            FragmentMediaNewsBinding binding = this.binding;
            if (binding != null) {
                RecyclerView.LayoutManager layoutManager = binding.recyclerMediaNews.getLayoutManager();
                LinearLayoutManager linearLayoutManager;
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                } else {
                    linearLayoutManager = null;
                }
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPosition(position);
                }
            }
        }
    }

    /**
     * Refreshes the scroll buttons in both modes; the span count changes only in grid mode.
     */
    public final void updateGridSpan() {
        LayoutProvider2.updateScrollButtons(this.binding.recyclerMediaNews, this.binding.viewMediaNewsScrollUp, this.binding.viewMediaNewsScrollDown);
        NewsSettingsStore newsSettings = this.newsSettings;
        Boolean bl = newsSettings == null ? null : newsSettings.isLinear();
        if (kotlin.jvm.internal.Intrinsics.areEqual(bl, Boolean.FALSE)) {
            SharedPreferences prefs;
            MainActivity mainActivity = (MainActivity) this.requireActivity();
            try {
                // If the default preferences cannot be read, the shared fallback preferences are
                // used.
                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
            } catch (Exception ignored) {
                prefs = DefaultPreferences.fallback;
            }
            boolean bl3 = prefs.getBoolean("pref_app_config_hide_toggle", true);
            // Four columns only when the toggle preference is true (its default) and the device is
            // in landscape. Portrait gives 2, and landscape with the preference false also gives
            // 2.
            int n = (bl3 && LayoutProvider2.isLandscape((MainActivity) this.requireActivity())) ? 4 : 2;
            if (this.gridLayoutManager != null) {
                this.gridLayoutManager.setSpanCount(n);
            }
        }
    }

    public final void showBriefingError() {
        // Shows a warning snackbar with the briefing error text through the helper.
        AppNotifyHelper.saveSnackbar(getContext(), this.getString(R.string.briefing_state_error), SnackbarType.WARNING);
    }

    /**
     * Called when playback state changes and when loaded content is ready to show. It reveals the
     * list and options, enables sorting only when there is more than one row, marks the row that
     * is playing, and on the first call for this view may start auto-play.
     */
    public final void syncBriefingPlayback() {
        // Fallback preferences, used below when the default preferences cannot be read or the
        // store has no context.
        SharedPreferences prefs = DefaultPreferences.fallback;
        BriefingPlaybackState buffering = BriefingPlaybackState.BUFFERING;
        BriefingPlaybackState idle = BriefingPlaybackState.IDLE;
        this.binding.frameProgressMediaNews.setVisibility(View.GONE);
        this.binding.recyclerMediaNews.setVisibility(View.VISIBLE);
        this.binding.viewMediaNewsScrollUp.setVisibility(View.VISIBLE);
        this.binding.viewMediaNewsScrollDown.setVisibility(View.VISIBLE);
        this.binding.linearMediaNewsOption.setVisibility(View.VISIBLE);
        this.binding.linearMsgNoNews.setVisibility(View.GONE);
        View itemCard = this.binding.cardOptionMediaNewsSort;
        RecyclerView.Adapter adapter = this.binding.recyclerMediaNews.getAdapter();
        Integer itemCount = adapter == null ? null : Integer.valueOf(adapter.getItemCount());
        // One item gives alpha 0.5 and a disabled sort card, since there is nothing to reorder;
        // two or more enable it. A missing adapter leaves the card as it was.
        if (itemCount != null) {
            if (itemCount > 1) {
                itemCard.setAlpha(1.0f);
                itemCard.setEnabled(true);
            } else {
                itemCard.setAlpha(0.5f);
                itemCard.setEnabled(false);
            }
        }
        // When the article adapter is attached it takes precedence, and the briefing adapter is
        // not touched.
        if (this.articlePlayer != null) {
            this.syncArticlePlayback();
        } else {
            ArticleAdapter briefingPlayer = this.briefingPlayer;
            if (briefingPlayer != null) {
                String currentId = NewsPlaybackManager.currentItemId;
                String playbackState = NewsPlaybackManager.playState;
                int targetIndex = -1;
                // An empty id or the "idle" state clears every mark. Otherwise the id is looked up
                // in the filtered list, so the index matches displayed rows.
                if (currentId.length() != 0 && !playbackState.equals("idle")) {
                    int matchIndex = 0;
                    for (Object item : this.getFilteredBriefings()) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((BriefingEntity) item).getId(), currentId)) {
                            targetIndex = matchIndex;
                            break;
                        }
                        matchIndex++;
                    }
                    // Maps "playing" to PLAYING and "buffering" to BUFFERING; any other non-idle
                    // string becomes IDLE. If the id is not in the filtered list, the index stays
                    // -1 and no scroll happens.
                    BriefingPlaybackState targetState = idle;
                    if (playbackState.equals("playing")) {
                        targetState = BriefingPlaybackState.PLAYING;
                    } else if (playbackState.equals("buffering")) {
                        targetState = buffering;
                    }
                    briefingPlayer.updatePlayback(targetIndex, targetState);
                    if (targetIndex >= 0) {
                        this.scrollToPosition(targetIndex);
                    }
                } else {
                    briefingPlayer.updatePlayback(-1, idle);
                }
            }
        }
        // The flag is set before any early return, so auto-play is considered once per view even
        // when it does not start.
        if (!this.autoPlayDone) {
            this.autoPlayDone = true;
            androidx.fragment.app.FragmentActivity host = this.requireActivity();
            MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
            if (activity == null) return;
            SharedPreferences autoPlayPrefs;
            try {
                autoPlayPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            } catch (Exception ignored) {
                autoPlayPrefs = prefs;
            }
            // Auto-play needs the user preference, which defaults to false, and does not interrupt
            // something already playing or buffering.
            if (!autoPlayPrefs.getBoolean("pref_user_media_auto_play", false)) return;
            if (NewsPlaybackManager.playState.equals("playing") || NewsPlaybackManager.playState.equals("buffering")) return;
            List filtered = this.getFilteredBriefings();
            if (filtered.isEmpty()) return;
            NewsSettingsStore newsSettingsStore = this.newsSettings;
            String lastId;
            if (newsSettingsStore != null) {
                Context context = newsSettingsStore.context;
                if (context != null) {
                    try {
                        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception ignored) {
                    }
                }
                // Reads the last played briefing id from the settings store's preferences, or from
                // the fallback when the store has no context or reading fails.
                lastId = prefs.getString("pref_app_news_last_briefing_id", null);
            } else {
                lastId = null;
            }
            BriefingEntity target;
            // Resumes the last played briefing if it is still in the filtered list, else starts at
            // the first filtered item. A missing or empty id also starts at the first item.
            if (lastId != null && lastId.length() != 0) {
                Object match = null;
                Iterator iterator = filtered.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((BriefingEntity) next).getId(), lastId)) {
                        match = next;
                        break;
                    }
                }
                target = (BriefingEntity) match;
                if (target == null) {
                    target = (BriefingEntity) kotlin.collections.CollectionsKt.first(filtered);
                }
            } else {
                target = (BriefingEntity) kotlin.collections.CollectionsKt.first(filtered);
            }
            int targetIdx = filtered.indexOf(target);
            AdUnlockState unlockChecker = new AdUnlockState(activity);
            // Without a full unlock, auto-play needs a temporary unlock that is still within its duration
            if (!AdUnlockState.isTrialActive(unlockChecker)) {
                // Without an active trial, the stored temporary-unlock expiry must lie in the
                // future and no further ahead than unlockDuration. With duration 30 minutes,
                // expiry 10 minutes from now passes; expiry in the past or 40 minutes ahead
                // returns without playing. A missing key reads as 0 and fails.
                long expiry = ((SharedPreferences) unlockChecker.preferences).getLong("temporary_ad_unlock_expiry", 0L);
                long now = System.currentTimeMillis();
                long unlockDuration = unlockChecker.unlockDuration;
                if (expiry <= now || expiry - now > unlockDuration) return;
            }
            ArticleAdapter player = this.briefingPlayer;
            if (player != null) {
                // The row is marked buffering and scrolled into view before playback is requested.
                player.updatePlayback(targetIdx, buffering);
            }
            this.scrollToPosition(targetIdx);
            // The whole filtered list and the index are passed along with the target briefing.
            NewsPlaybackManager.playBriefing(activity, target, filtered, targetIdx);
        }
    }

    /**
     * Article counterpart of syncBriefingPlayback: shows the list and options, sets the sort card
     * state, syncs the article marks, and on the first call may auto-play the last played or first
     * filtered article.
     */
    public final void autoPlayLatestArticle() {
        SharedPreferences prefs = DefaultPreferences.fallback;
        this.binding.frameProgressMediaNews.setVisibility(View.GONE);
        this.binding.recyclerMediaNews.setVisibility(View.VISIBLE);
        this.binding.viewMediaNewsScrollUp.setVisibility(View.VISIBLE);
        this.binding.viewMediaNewsScrollDown.setVisibility(View.VISIBLE);
        this.binding.linearMediaNewsOption.setVisibility(View.VISIBLE);
        this.binding.linearMsgNoNews.setVisibility(View.GONE);
        View itemCard = this.binding.cardOptionMediaNewsSort;
        RecyclerView.Adapter adapter = this.binding.recyclerMediaNews.getAdapter();
        Integer itemCount = adapter == null ? null : Integer.valueOf(adapter.getItemCount());
        if (itemCount != null) {
            if (itemCount > 1) {
                itemCard.setAlpha(1.0f);
                itemCard.setEnabled(true);
            } else {
                itemCard.setAlpha(0.5f);
                itemCard.setEnabled(false);
            }
        }
        // The article adapter is synced unconditionally here; there is no briefing branch.
        this.syncArticlePlayback();
        if (!this.autoPlayDone) {
            this.autoPlayDone = true;
            androidx.fragment.app.FragmentActivity host = this.requireActivity();
            MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
            if (activity == null) return;
            SharedPreferences autoPlayPrefs;
            try {
                autoPlayPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            } catch (Exception ignored) {
                autoPlayPrefs = prefs;
            }
            // Same gates as briefing auto-play: the preference must be on and nothing may be
            // playing or buffering. There is no unlock check in this path.
            boolean autoPlay = autoPlayPrefs.getBoolean("pref_user_media_auto_play", false);
            if (!autoPlay) return;
            if (NewsPlaybackManager.playState.equals("playing") || NewsPlaybackManager.playState.equals("buffering")) return;
            List filtered = this.getFilteredArticles();
            if (filtered.isEmpty()) return;
            NewsSettingsStore newsSettingsStore = this.newsSettings;
            String lastId;
            if (newsSettingsStore != null) {
                Context context = newsSettingsStore.context;
                if (context != null) {
                    try {
                        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception ignored) {
                    }
                }
                // Uses its own key for the last played article id, separate from the briefing key.
                lastId = prefs.getString("pref_app_news_last_article_id", null);
            } else {
                lastId = null;
            }
            NewsArticleEntity target;
            if (lastId != null && lastId.length() != 0) {
                Object match = null;
                Iterator iterator = filtered.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((NewsArticleEntity) next).getId(), lastId)) {
                        match = next;
                        break;
                    }
                }
                target = (NewsArticleEntity) match;
                if (target == null) {
                    target = (NewsArticleEntity) kotlin.collections.CollectionsKt.first(filtered);
                }
            } else {
                target = (NewsArticleEntity) kotlin.collections.CollectionsKt.first(filtered);
            }
            // playArticle handles marking the row as buffering, scrolling, and starting synthesis.
            this.playArticle(target, filtered.indexOf(target));
        }
    }

    /**
     * Applies the letter filter and then sorts. For selected letter B, titles "banana" and "Berry"
     * match because the first character is upper-cased before comparing; empty titles never match.
     * The descending setting picks one of two comparators.
     */
    public final List getFilteredArticles() {
        Character character = this.selectedLetter;
        Iterable iterable = this.articles;
        if (character != null) {
            char c = character.charValue();
            ArrayList matches = new ArrayList();
            for (Object element : iterable) {
                Character first = kotlin.text.StringsKt.firstOrNull(((NewsArticleEntity) element).getTitle());
                if (first != null && Character.toUpperCase(first.charValue()) == c) {
                    matches.add(element);
                }
            }
            // Without a selected letter the whole list is sorted.
            iterable = matches;
        }
        NewsSettingsStore newsSettings = this.newsSettings;
        if (newsSettings != null && newsSettings.isListDescending()) {
            // Returns a new sorted list, so callers get a fresh list each call and articles itself
            // is not reordered.
            return kotlin.collections.CollectionsKt.sortedWith(iterable, new EntityComparator(7));
        }
        return kotlin.collections.CollectionsKt.sortedWith(iterable, new EntityComparator(6));
    }

    /**
     * Briefing version of getFilteredArticles, using its own pair of comparators chosen by the
     * same descending setting.
     */
    public final List getFilteredBriefings() {
        Character character = this.selectedLetter;
        Iterable iterable = this.briefings;
        if (character != null) {
            char c = character.charValue();
            ArrayList matches = new ArrayList();
            for (Object element : iterable) {
                Character first = kotlin.text.StringsKt.firstOrNull(((BriefingEntity) element).getTitle());
                if (first != null && Character.toUpperCase(first.charValue()) == c) {
                    matches.add(element);
                }
            }
            iterable = matches;
        }
        NewsSettingsStore newsSettings = this.newsSettings;
        if (newsSettings != null && newsSettings.isListDescending()) {
            return kotlin.collections.CollectionsKt.sortedWith(iterable, new EntityComparator(9));
        }
        return kotlin.collections.CollectionsKt.sortedWith(iterable, new EntityComparator(8));
    }

    /**
     * Does nothing when no article adapter is attached. Otherwise the playing id is matched
     * against the filtered, sorted articles, so the marked index lines up with what the adapter
     * shows.
     */
    public final void syncArticlePlayback() {
        ArticleAdapter articlePlayer = this.articlePlayer;
        if (articlePlayer != null) {
            CharSequence currentId = NewsPlaybackManager.currentItemId;
            String playbackState = NewsPlaybackManager.playState;
            int targetIndex = -1;
            if (currentId.length() != 0 && !playbackState.equals("idle")) {
                int matchIndex = 0;
                for (Object item : this.getFilteredArticles()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((NewsArticleEntity) item).getId(), currentId)) {
                        targetIndex = matchIndex;
                        break;
                    }
                    matchIndex++;
                }
                // Maps "playing" and "buffering" to their states and anything else to IDLE. A
                // missing id still passes -1, which leaves no row marked.
                articlePlayer.setPlaybackAt(targetIndex, playbackState.equals("playing") ? ArticlePlaybackState.PLAYING : (playbackState.equals("buffering") ? ArticlePlaybackState.BUFFERING : ArticlePlaybackState.IDLE));
                if (targetIndex >= 0) {
                    this.scrollToPosition(targetIndex);
                }
            } else {
                articlePlayer.setPlaybackAt(-1, ArticlePlaybackState.IDLE);
            }
        }
    }
}
