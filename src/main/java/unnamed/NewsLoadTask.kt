package unnamed

import com.dradabex.service.news.BriefingEntity
import com.dradabex.service.news.NewsArticleEntity
import com.dradabex.service.news.NewsFilter
import com.dradabex.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The news page's load (MediaNewsFragment.loadArticles, run in the fragment's scope): the progress
 * is shown, then the briefings (BRIEFING: the built-in podcast feeds) or the filter's articles are
 * fetched through NewsPlaybackManager's repositories, and the list is bound: the adapter over the
 * filtered, sorted items (a row tap plays it, or stops it while it plays), the letter index, and
 * the playback sync with its one-time auto-play. An empty result shows the no-news message.
 */
object NewsLoadTask {

    @JvmStatic
    fun create(filter: NewsFilter, fragment: MediaNewsFragment): suspend CoroutineScope.() -> Unit = {
        load(filter, fragment)
    }

    /**
     * Feed URLs of an article filter. The app names none for sports, local, business or tech (its
     * settings keep only the filter and the local region), so the articles come from the
     * repository's cache for the filter.
     */
    @JvmStatic
    fun articleFeedUrls(filter: NewsFilter): List<String> = emptyList()

    private suspend fun load(filter: NewsFilter, fragment: MediaNewsFragment) {
        val activity = withContext(Dispatchers.Main) {
            if (fragment.binding == null) return@withContext null
            fragment.showProgress()
            fragment.activity as? MainActivity
        } ?: return
        if (filter == NewsFilter.BRIEFING) {
            @Suppress("UNCHECKED_CAST")
            val feeds = NewsPlaybackManager.getDefaultFeeds() as List<NewsFeed>
            val briefings = NewsPlaybackManager.INSTANCE.getBriefingRepository(activity)
                .getBriefings(feeds).getOrDefault(emptyList())
            withContext(Dispatchers.Main) { showBriefings(fragment, activity, briefings) }
        } else {
            val repository = NewsPlaybackManager.INSTANCE.getArticleRepository(activity, filter)
            val urls = articleFeedUrls(filter)
            val articles = if (urls.isEmpty()) {
                repository.memoryCache.ifEmpty { repository.loadFromDiskCache() }
            } else {
                repository.loadArticles(urls).getOrElse { repository.loadFromDiskCache() }
            }
            withContext(Dispatchers.Main) { showArticles(fragment, activity, articles) }
        }
    }

    private fun showBriefings(fragment: MediaNewsFragment, activity: MainActivity, briefings: List<BriefingEntity>) {
        val binding = fragment.binding ?: return
        fragment.briefings = briefings
        fragment.articles = emptyList<Any>()
        fragment.articlePlayer = null
        if (briefings.isEmpty()) {
            fragment.briefingPlayer = null
            binding.recyclerMediaNews.adapter = null
            MediaNewsFragment.showEmptyState(fragment)
            return
        }
        val adapter = ArticleAdapter(activity, ArrayList(fragment.filteredBriefings), { item: Any?, position: Any? ->
            playBriefing(fragment, item as BriefingEntity, position as Int)
            Unit
        }, 0)
        fragment.briefingPlayer = adapter
        binding.recyclerMediaNews.adapter = adapter
        fragment.buildBriefingLetterIndex()
        fragment.syncBriefingPlayback()
    }

    private fun showArticles(fragment: MediaNewsFragment, activity: MainActivity, articles: List<NewsArticleEntity>) {
        val binding = fragment.binding ?: return
        fragment.articles = articles
        fragment.briefings = emptyList<Any>()
        fragment.briefingPlayer = null
        fragment.playingArticleIndex = -1
        if (articles.isEmpty()) {
            fragment.articlePlayer = null
            binding.recyclerMediaNews.adapter = null
            MediaNewsFragment.showEmptyState(fragment)
            return
        }
        val adapter = ArticleAdapter(activity, ArrayList(fragment.filteredArticles), { item: Any?, position: Any? ->
            fragment.playArticle(item as NewsArticleEntity, position as Int)
            Unit
        }, 1)
        fragment.articlePlayer = adapter
        binding.recyclerMediaNews.adapter = adapter
        fragment.buildArticleLetterIndex()
        fragment.autoPlayLatestArticle()
    }

    /** A tap on the playing (or buffering) briefing stops it; another starts it from that row. */
    private fun playBriefing(fragment: MediaNewsFragment, briefing: BriefingEntity, position: Int) {
        val activity = fragment.activity as? MainActivity ?: return
        val adapter = fragment.briefingPlayer ?: return
        if (adapter.activePosition == position &&
            (adapter.playbackState == BriefingPlaybackState.PLAYING || adapter.playbackState == BriefingPlaybackState.BUFFERING)) {
            NewsPlaybackManager.stopPlayback(activity)
            adapter.updatePlayback(-1, BriefingPlaybackState.IDLE)
            return
        }
        if (!NavigationGuard.ensure(activity, null)) return
        adapter.updatePlayback(position, BriefingPlaybackState.BUFFERING)
        fragment.scrollToPosition(position)
        NewsPlaybackManager.playBriefing(activity, briefing, fragment.filteredBriefings, position)
    }
}
