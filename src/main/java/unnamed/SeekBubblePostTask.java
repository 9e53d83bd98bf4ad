package unnamed;

import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;

/**
 * Posted to the main thread once the next article's speech file is written (the news auto-play,
 * NewsDispatchTask kind 1): the file is played as the article at index of the playing list.
 */
public final class SeekBubblePostTask implements Runnable {
    public final MainActivity activity;
    public final NewsArticleEntity article;
    public final File file;
    public final int index;

    public SeekBubblePostTask(MainActivity activity, NewsArticleEntity article, File file, int index) {
        this.activity = activity;
        this.article = article;
        this.file = file;
        this.index = index;
    }

    @Override
    public final void run() {
        // The spoken file is played from its path; there is no stream URL.
        NewsPlaybackManager.playArticle(activity, article, null, file.getAbsolutePath(), NewsPlaybackManager.articleList, index);
    }
}
