/*
 * Pairs an Android Handler with an EventDispatcher so the two travel together. Both fields are set
 * once, in the constructor.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;
    public final EventDispatcher dispatcher;

    public HandlerHolder(Handler handler, EventDispatcher eventDispatcher) {
        this.handler = handler;
        this.dispatcher = eventDispatcher;
    }
}
