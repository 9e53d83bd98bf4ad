/*
 * Runnable that starts playback of an article by handing the activity, article, file, list and
 * position to NewsPlaybackManager.playArticle, giving the file both as a URI string and as an
 * absolute path. The constructor taking a kotlin Function1 fixes mode to 2, while the constructor
 * taking a Fragment lets the caller choose it, and run reads target according to that mode.
 */
package unnamed;

import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.util.List;

public final class ArticleShareTask implements Runnable {
    /**
     * Selects the branch in run: 1 treats target as a MediaScreenFragment, any other value treats
     * it as a Function1.
     */
    public final int mode;
    public final Object target;
    public final MainActivity activity;
    public final NewsArticleEntity article;
    public final File file;
    public final List list;
    public final int position;

    public ArticleShareTask(kotlin.jvm.functions.Function1 target, MainActivity activity, NewsArticleEntity article, File file, List list, int position) {
        mode = 2;
        this.target = target;
        this.activity = activity;
        this.article = article;
        this.file = file;
        this.list = list;
        this.position = position;
    }

    @Override
    public final void run() {
        // Mode 1 starts playback only while the fragment is attached; mode 2 notifies the callback first
        switch (mode) {
            case 1:if (((MediaScreenFragment) target).getContext() != null) {
                    String s = file.toURI().toString();
                    // getClass throws NullPointerException if the string is null; the same pattern
                    // guards absolutePath below.
                    s.getClass();
                    NewsPlaybackManager manager = NewsPlaybackManager.INSTANCE;
                    String absolutePath = file.getAbsolutePath();
                    absolutePath.getClass();
                    NewsPlaybackManager.playArticle(this.activity, this.article, s, absolutePath, this.list, this.position);
                }
                return;
            // The callback receives Boolean.FALSE before playback is requested, so it has already
            // run when playArticle is called.
            default:{((kotlin.jvm.functions.Function1) target).invoke(Boolean.FALSE);
                NewsPlaybackManager manager = NewsPlaybackManager.INSTANCE;
                String s = file.toURI().toString();
                s.getClass();
                String absolutePath = file.getAbsolutePath();
                absolutePath.getClass();
                NewsPlaybackManager.playArticle(this.activity, this.article, s, absolutePath, this.list, this.position);
                return;
            }
        }
    }


    /**
     * Unlike the other constructor, the mode comes from the caller and decides how run casts
     * target.
     */
    public ArticleShareTask(androidx.fragment.app.Fragment target, File file, MainActivity activity, NewsArticleEntity article, List list, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.file = file;
        this.activity = activity;
        this.article = article;
        this.list = list;
        this.position = position;
    }

}
