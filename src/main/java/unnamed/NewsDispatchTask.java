/*
 * A deferred action, run through Function0.invoke, that either starts playback of a news briefing
 * or schedules an article task on the main thread. The constructor stores an owner, an entity, a
 * payload and an index. kind decides how invoke casts and uses them, and invoke always returns
 * Unit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.dradabex.extension.json.GsonModel;
import com.dradabex.service.news.BriefingEntity;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewsDispatchTask implements Function0 {
    /**
     * Selects the branch taken in invoke, and so the runtime types that owner, entity and payload
     * must have.
     */
    public final int kind;
    public final Object owner;
    public final GsonModel entity;
    public final Object payload;
    public final int index;

    public NewsDispatchTask(Object owner, GsonModel entity, Object payload, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object payload = this.payload;
        GsonModel entity = this.entity;
        Object owner = this.owner;
        // kind 0 plays a briefing, any other kind posts an article task to the main thread
        switch (kind) {
            case 0:
                // Kind 0 needs a SwitchTaskTarget owner, a BriefingEntity and a List payload;
                // other types make these casts throw ClassCastException.
                SwitchTaskTarget dispatchers = (SwitchTaskTarget) owner;
                BriefingEntity briefing = (BriefingEntity) entity;
                List list = (List) payload;
                NewsPlaybackManager.playBriefing(dispatchers.activity, briefing, list, index);
                return unit;
            default:
                MainActivity activity = (MainActivity) owner;
                NewsArticleEntity article = (NewsArticleEntity) entity;
                File file = (File) payload;
                // The post is asynchronous, so invoke returns before SeekBubblePostTask runs,
                // whatever thread invoke was called on.
                new Handler(Looper.getMainLooper()).post(new SeekBubblePostTask(activity, article, file, index));
                return unit;
        }
    }
}
