/*
 * Wraps one handler call so it can run as a task. Construction adds the task to a shared list, G
 * invokes the handler with the event name and arguments, and a follow-up is posted afterwards.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ScheduledHandlerTask extends t {

    public final rja handler;

    public final String eventName;

    public final String[] args;
    public final tka dispatcher;

    public ScheduledHandlerTask(tka dispatcher, rja handler, String event, String[] args) {
        super(10);
        this.dispatcher = dispatcher;
        this.handler = handler;
        this.eventName = event;
        this.args = args;
        qud.C.A.b.add(this);
    }

    @Override
    public final void G() {
        try {
            handler.h(eventName, args);
        } finally {
            // Posting from finally means the follow-up is posted whether or not the handler
            // throws.
            msd.l.post(new p88(this, 25));

        }
    }

    @Override
    public final ListenableFuture Q() {
        if (((Boolean) hj9.e.c.a(op9.t2)).booleanValue() && (handler instanceof yja)) {
            return jha.f.e(new ss1(this, 10));
        }
        return super.Q();
    }
}
