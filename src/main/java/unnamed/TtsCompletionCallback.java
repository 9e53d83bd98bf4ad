package unnamed;

import androidx.fragment.app.Fragment;

import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Runs when an article's speech file is written: the row at position shows PLAYING and the file
 * is played as the news item within the host's list. kind names the host: 0 MediaNewsFragment
 * (articlePlayer, its filtered articles), 1 NewsPlaylistFragment (articleAdapter). A host that is no longer added plays nothing.
 */
public final class TtsCompletionCallback implements Function0 {
    public final Fragment host;
    public final int position;
    public final File file;
    public final MainActivity activity;
    public final NewsArticleEntity article;
    public final int kind;

    public TtsCompletionCallback(Fragment host, int position, File file, MainActivity activity, NewsArticleEntity article, int kind) {
        this.host = host;
        this.position = position;
        this.file = file;
        this.activity = activity;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (!host.isAdded()) {
            return Unit.INSTANCE;
        }
        ArticleAdapter adapter = kind == 0 ? ((MediaNewsFragment) host).articlePlayer : ((NewsPlaylistFragment) host).articleAdapter;
        List articles = kind == 0 ? ((MediaNewsFragment) host).getFilteredArticles() : CollectionsKt.emptyList();
        if (adapter != null) {
            adapter.setArticleState(position, ArticlePlaybackState.PLAYING);
            if (kind != 0) {
                articles = adapter.items;
            }
        }
        // The spoken file is played from its path; there is no stream URL.
        NewsPlaybackManager.playArticle(activity, article, null, file.getAbsolutePath(), articles, position);
        return Unit.INSTANCE;
    }
}
