/*
 * Timed task that calls a static no-argument method through reflection and stores the long it
 * returns as the timestamp on the listener's TimingMessage. When a start offset was given, it also
 * stores the elapsed time since that offset.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class SeekPositionTask extends TimedCallable {
    public final long startOffset;

    public SeekPositionTask(EventTarget eventTarget, ListenerHolder player, long j, int mSequence) {
        super(eventTarget, "KS95o7MbZWIdKuBkGY5EucArwEmarpDzvrPJlr4r6NTEwXHZ52g0Gof8SUaYNmWh", "sZlqEpKXFltg6KretBX4F9rqePELPLgZbj4i0bcv3iy=", player, mSequence, 25);
        this.startOffset = j;
    }

    @Override // unnamed.TimedCallable
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // Passing a null receiver means the method must be static.
        long currentValue = (Long) this.method.invoke(null, null);
        BaseWrapper2 listener = this.listener;
        // Locking the listener keeps these fields consistent for other code that locks it, and
        // ensureMutable runs before every setter.
        synchronized (listener) {
            listener.ensureMutable();
            ((TimingMessage) listener.message).setTimestamp(currentValue);
            long j = this.startOffset;
            // Zero means no offset. For example, a value of 1500 with an offset of 1000 records an
            // elapsed time of 500.
            if (j != 0) {
                listener.ensureMutable();
                ((TimingMessage) listener.message).setElapsed(currentValue - j);
                listener.ensureMutable();
                ((TimingMessage) listener.message).setStartOffset(j);
            }
        }
    }
}
