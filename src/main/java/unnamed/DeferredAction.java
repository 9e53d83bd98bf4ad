/*
 * Runs one of two deferred jobs through invoke, chosen by kind. Kind 0 walks a list of views
 * alongside a parallel list of saved sizes, resetting translation and writing each size back into
 * width or height. Any other kind resumes audio: it pauses or plays notification media first,
 * otherwise restores the last news playback and continues either a briefing playlist or an
 * article. Article playback synthesizes speech to a cache file and hands the outcome to
 * NewsTaskAction and TargetAction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.view.View;
import android.view.ViewGroup;

import com.dradabex.service.news.BriefingEntity;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

/**
 * Function0 whose meaning depends on kind: 0 restores view sizes, and any other value resumes news
 * playback.
 */
public final class DeferredAction implements Function0 {
    /**
     * 0 selects size restoring; any other value selects playback resume.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * For kind 0 it chooses width over height; for other kinds a true value pauses notification
     * media.
     */
    public final boolean flag;

    /**
     * For a non-zero kind, target must be a MainActivity and payload a Function1 taking a Boolean.
     */
    public DeferredAction(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always builds a kind 0 action; sizes must hold at least one entry per view, by position.
     */
    public DeferredAction(List target, ArrayList payload, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Always returns Unit.INSTANCE; the work is done through side effects.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Iterable views = (Iterable) target;
                ArrayList sizes = (ArrayList) payload;
                boolean horizontal = flag;

                // Index tracking follows Kotlin's indexed iteration, which throws once the counter
                // wraps negative past Integer.MAX_VALUE.
                int i = 0;
                for (Object view1 : views) {
                    int index = i++;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    View view = (View) view1;
                    // reset the translation of the view
                    view.setTranslationX(0f);
                    view.setTranslationY(0f);

                    // The size is taken by the view's position, so the two lists must be in the
                    // same order.
                    Integer size = (Integer) sizes.get(index);

                    // restore the stored width or height
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    // A view with no layout params, or a null size, only has its translation
                    // reset.
                    if (lp != null && size != null) {
                        if (horizontal) {
                            lp.width = size;
                        } else {
                            lp.height = size;
                        }
                        view.setLayoutParams(lp);
                    }
                }
                return Unit.INSTANCE;
            }
            // Notification media wins over news: pausing or resuming it ends this call before any
            // news playback is touched.
            default: {
                boolean isDarkMode = flag;
                MainActivity activity = (MainActivity) target;
                Function1 cb = (Function1) payload;

                // In this case flag pauses the notification media and skips playback entirely.
                if (isDarkMode) {
                    NotificationMediaState.pause();
                    return Unit.INSTANCE;
                }
                if (NotificationMediaState.isActive()) {
                    NotificationMediaState.play();
                    return Unit.INSTANCE;
                }

                // Nothing further happens when NavigationGuard.ensure returns false.
                if (NavigationGuard.ensure(activity, null)) {
                    NewsPlaybackManager newsPlaybackManager = NewsPlaybackManager.INSTANCE;

                    // When nothing is queued, the last playback is restored first, so the switch
                    // below sees the restored type.
                    if (NewsPlaybackManager.playbackType == PlaybackType.NONE) {
                        newsPlaybackManager.restoreLastPlayback(activity);
                    }

                    // Ordinal 1 resumes a briefing and ordinal 2 an article; any other ordinal,
                    // including NONE after a failed restore, does nothing.
                    switch (NewsPlaybackManager.playbackType.ordinal()) {
                        case 1: {
                            // briefing playlist
                            List o = NewsPlaybackManager.briefingList;
                            if (o.isEmpty()) {
                                o = null;
                            }
                            if (o != null) {
                                int index = NewsPlaybackManager.briefingIndex;
                                // A negative saved index, such as -1 when nothing has played yet,
                                // restarts at the first entry.
                                if (index < 0) {
                                    index = 0;
                                }
                                NewsPlaybackManager.playBriefing(activity, (BriefingEntity) o.get(index), o, index);
                            }
                            return Unit.INSTANCE;
                        }
                        case 2: {
                            
                            List o = NewsPlaybackManager.articleList;
                            if (o.isEmpty()) {
                                o = null;
                            }
                            if (o == null) {
                                return Unit.INSTANCE;
                            }

                            int index = NewsPlaybackManager.articleIndex;
                            if (index < 0) {
                                index = 0;
                            }

                            // getOrNull turns an index past the end into null, so a stale index
                            // ends the call quietly.
                            NewsArticleEntity article = (NewsArticleEntity) CollectionsKt.getOrNull(o, index);
                            if (article == null) {
                                return Unit.INSTANCE;
                            }

                            // The file and utterance names come from the article ID, so an article
                            // with ID 42 is written to news_tts_42.wav with utterance article_42.
                            File cacheDir = activity.getCacheDir();
                            File outputFile = new File(cacheDir, "news_tts_" + article.getId() + ".wav");

                            String utteranceId = "article_" + article.getId();

                            // The callback is told true before synthesis starts; NewsTaskAction
                            // and TargetAction receive it for the later outcome.
                            cb.invoke(Boolean.TRUE);

                            String articleText = article.getArticleText();
                            Locale locale = NewsPlaybackManager.locale;
                            // NewsTaskAction gets the list and index so it can act on the result,
                            // and TargetAction with code 9 receives the callback.
                            activity.synthesizeSpeechToFile(
                                articleText,
                                outputFile,
                                utteranceId,
                                new NewsTaskAction(cb, activity, article, outputFile, o, index),
                                new TargetAction(cb, 9),
                                locale
                            );
                            return Unit.INSTANCE;
                        }
                        default:
                            return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
