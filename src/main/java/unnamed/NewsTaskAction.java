/*
 * Deferred action that, when invoked, posts an ArticleShareTask to the main looper and returns
 * Unit. Its fields are untyped slots whose meaning depends on kind: the first constructor fixes
 * kind at 3 and fills them with a callback, activity, article, file and list, while the second
 * takes kind from the caller and fills the same slots with a fragment, file, activity, article and
 * list. invoke casts each slot back to the type its branch expects.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.util.List;

public final class NewsTaskAction implements Function0 {
    public final int kind;
    public final Object context;
    public final Object payload;
    public final Object activity;
    public final Object entry;
    public final int index;
    public final Object items;

    public NewsTaskAction(final Function1 payload, final MainActivity context, final NewsArticleEntity activity, final File entry, final List items, final int index) {
        // Kind 3 has no case in invoke, so actions built here take the default branch.
        this.kind = 3;
        this.payload = payload;
        this.context = context;
        this.activity = activity;
        this.entry = entry;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final Object items = this.items;
        final Object entry = this.entry;
        final Object activity = this.activity;
        final Object context = this.context;
        final Object payload = this.payload;
        // Only kind 2 selects the fragment layout; every other kind, including 3, reads payload as
        // the callback and context as the activity.
        switch (kind) {
            default: {
                final Function1 function1 = (Function1)payload;
                final MainActivity mainActivity = (MainActivity)context;
                final NewsArticleEntity newsArticleEntity = (NewsArticleEntity)activity;
                final File file = (File)entry;
                final List list = (List)items;
                // A fresh Handler on the main looper makes the task run on the UI thread even when
                // invoke is called elsewhere.
                new Handler(Looper.getMainLooper()).post(new ArticleShareTask(function1, mainActivity, newsArticleEntity, file, list, this.index));
                return unit;
            }
            case 2: {
                final MediaScreenFragment mediaScreenFragment = (MediaScreenFragment)context;
                final File file3 = (File)payload;
                final MainActivity mainActivity3 = (MainActivity)activity;
                final NewsArticleEntity newsArticleEntity3 = (NewsArticleEntity)entry;
                final List list3 = (List)items;
                new Handler(Looper.getMainLooper()).post(new ArticleShareTask(mediaScreenFragment, file3, mainActivity3, newsArticleEntity3, list3, this.index, 1));
                return unit;
            }
        }
    }

    public NewsTaskAction(final androidx.fragment.app.Fragment fragment, final File file, final MainActivity mainActivity, final NewsArticleEntity article, final List list, final int index, final int kind) {
        this.kind = kind;
        this.context = fragment;
        this.payload = file;
        this.activity = mainActivity;
        this.entry = article;
        this.items = list;
        this.index = index;
    }
}
