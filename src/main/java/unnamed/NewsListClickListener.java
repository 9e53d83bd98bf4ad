/*
 * One listener handles five controls of MediaNewsFragment, chosen by action. Action 0 plays the
 * first filtered briefing or article and opens the media player. Actions 1 and 2 smooth-scroll the
 * list one item back or forward. Action 3 toggles the stored linear-layout preference and launches
 * a BackgroundTaskLambda on the main dispatcher. Any other value toggles the stored sort
 * direction, resubmits the filtered list and jumps to the top. Preference writes go to the
 * context's default preferences when they can be obtained, and otherwise to
 * DefaultPreferences.fallback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradabex.service.news.BriefingEntity;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.service.news.NewsFilter;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;

public final class NewsListClickListener implements View.OnClickListener {
    public final int action;

    public NewsListClickListener(MediaNewsFragment mediaNewsFragment, int action) {
        this.action = action;
        this.fragment = mediaNewsFragment;
    }

    public final MediaNewsFragment fragment;

    @Override
    public final void onClick(View v) {
        // Starts as the fallback and is replaced only when defaultPrefs succeeds, so a missing
        // context or a failure still writes somewhere.
        SharedPreferences preferences = DefaultPreferences.fallback;
        final MediaNewsFragment mediaNewsFragment = this.fragment;
        switch (this.action) {
            case 0: {
                androidx.fragment.app.FragmentActivity host = mediaNewsFragment.getActivity();
                MainActivity activity;
                // Playback needs a MainActivity host; any other host, or none, makes this action
                // do nothing.
                if (host instanceof MainActivity) {
                    activity = (MainActivity) host;
                } else {
                    activity = null;
                }
                if (activity != null && NavigationGuard.ensure(activity, null)) {
                    NewsSettingsStore settings = mediaNewsFragment.newsSettings;
                    NewsFilter filter;
                    // No settings, or no stored filter, counts as BRIEFING.
                    if (settings == null || (filter = settings.getNewsFilter()) == null) {
                        filter = NewsFilter.BRIEFING;
                    }
                    if (filter == NewsFilter.BRIEFING) {
                        List briefingsToPlay = mediaNewsFragment.getFilteredBriefings();
                        // An empty list ends the action before navigation, so the media player
                        // opens only when something was started.
                        if (briefingsToPlay.isEmpty()) {
                            break;
                        }
                        BriefingEntity briefingEntity = (BriefingEntity) kotlin.collections.CollectionsKt.first(briefingsToPlay);
                        ArticleAdapter articleAdapter = mediaNewsFragment.briefingPlayer;
                        if (articleAdapter != null) {
                            // Item 0 is the one about to play; it is marked BUFFERING and scrolled
                            // to before playback begins.
                            articleAdapter.setItemState(0, BriefingPlaybackState.BUFFERING);
                        }
                        mediaNewsFragment.scrollToPosition(0);
                        NewsPlaybackManager.playBriefing(activity, briefingEntity, briefingsToPlay, 0);
                    } else {
                        List articles = mediaNewsFragment.getFilteredArticles();
                        if (articles.isEmpty()) {
                            break;
                        }
                        mediaNewsFragment.playArticle((NewsArticleEntity) kotlin.collections.CollectionsKt.first(articles), 0);
                    }
                    activity.navigateToMediaPlayer();
                }
                break;
            }
            case 1: {
                int position = mediaNewsFragment.getFirstVisiblePosition();
                // Clamped to 1 so the target position - 1 is never negative; a first visible
                // position of 0 still scrolls to 0.
                if (position < 1) {
                    position = 1;
                }
                final com.dradabex.databinding.FragmentMediaNewsBinding binding = mediaNewsFragment.binding;
                binding.recyclerMediaNews.smoothScrollToPosition(position - 1);
                break;
            }
            case 2: {
                NewsSettingsStore settings = mediaNewsFragment.newsSettings;
                int position;
                // isLinear false selects the grid manager; true, or no settings, selects the
                // briefing manager. A missing manager gives position 0.
                if (kotlin.jvm.internal.Intrinsics.areEqual(settings != null ? Boolean.valueOf(settings.isLinear()) : null, Boolean.FALSE)) {
                    LinearLayoutManager manager = mediaNewsFragment.gridLayoutManager;
                    position = manager != null ? manager.findLastVisibleItemPosition() : 0;
                } else {
                    LinearLayoutManager manager = mediaNewsFragment.briefingLayoutManager;
                    position = manager != null ? manager.findLastVisibleItemPosition() : 0;
                }
                final com.dradabex.databinding.FragmentMediaNewsBinding binding3 = mediaNewsFragment.binding;
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = binding3.recyclerMediaNews.getAdapter();
                // Scrolls forward only while the last visible position is below the item count;
                // with no adapter the count is 0 and nothing happens.
                if (position < (adapter != null ? adapter.getItemCount() : 0)) {
                    final com.dradabex.databinding.FragmentMediaNewsBinding binding4 = mediaNewsFragment.binding;
                    binding4.recyclerMediaNews.smoothScrollToPosition(position + 1);
                }
                break;
            }
            case 3: {
                final NewsSettingsStore newsSettings = mediaNewsFragment.newsSettings;
                if (newsSettings != null) {
                    // Stores the inverse of the current flag, so each click toggles the layout.
                    boolean linear = !newsSettings.isLinear();
                    Context context = newsSettings.context;
                    if (context != null) {
                        try {
                            SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                            // getClass works as a null check: a null result throws here, is
                            // caught, and the fallback stays in use.
                            stored.getClass();
                            preferences = stored;
                        } catch (Exception e) {
                            // keep the default preferences
                        }
                    }
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_news_is_linear", linear);
                }
                // Launched even when there are no settings and nothing was written.
                kotlinx.coroutines.BuildersKt.launch(mediaNewsFragment.scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundTaskLambda(mediaNewsFragment, null, 13));
                break;
            }
            default: {
                int count;
                final ArticleAdapter briefingPlayer = mediaNewsFragment.briefingPlayer;
                if (briefingPlayer != null) {
                    // The count comes from the briefing adapter if it exists, otherwise from the
                    // article adapter, otherwise 0; with fewer than two items nothing is
                    // reordered.
                    count = briefingPlayer.items.size();
                } else {
                    ArticleAdapter articlePlayer = mediaNewsFragment.articlePlayer;
                    count = articlePlayer != null ? articlePlayer.items.size() : 0;
                }
                if (count > 1) {
                    NewsSettingsStore settings = mediaNewsFragment.newsSettings;
                    // The descending default applies only when there are no settings, and in that
                    // case nothing is written; otherwise the stored direction is flipped.
                    boolean descending = settings != null ? settings.isListDescending() : true;
                    final NewsSettingsStore newsSettings2 = mediaNewsFragment.newsSettings;
                    if (newsSettings2 != null) {
                        final boolean b4 = !descending;
                        Context context = newsSettings2.context;
                        if (context != null) {
                            try {
                                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                                stored.getClass();
                                preferences = stored;
                            } catch (Exception e) {
                                // keep the default preferences
                            }
                        }
                        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_news_list_desc", b4);
                    }
                    List items;
                    // The filtered list is fetched after the preference write and given to the
                    // briefing adapter if present, otherwise to the article adapter.
                    if (mediaNewsFragment.briefingPlayer != null) {
                        items = mediaNewsFragment.getFilteredBriefings();
                        if (mediaNewsFragment.briefingPlayer != null) {
                            mediaNewsFragment.briefingPlayer.submitItems(items);
                        }
                    } else {
                        items = mediaNewsFragment.getFilteredArticles();
                        if (mediaNewsFragment.articlePlayer != null) {
                            mediaNewsFragment.articlePlayer.submitItems(items);
                        }
                    }
                    final com.dradabex.databinding.FragmentMediaNewsBinding binding2 = mediaNewsFragment.binding;
                    // Jumps to the top without animation after reordering.
                    binding2.recyclerMediaNews.scrollToPosition(0);
                }
                break;
            }
        }
    }
}
