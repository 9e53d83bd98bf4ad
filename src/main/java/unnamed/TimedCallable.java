/*
 * Invokes a reflectively found method on a Target and reports how long it took. call resolves the
 * method by name and signature into the method field, runs the subclass's execute, and records the
 * elapsed time in the target's EventStats when there is one.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class TimedCallable implements Callable {
    public final Target target;
    public final ListenerInfo listener;
    /**
     * Integer.MIN_VALUE turns off time recording for this callable.
     */
    public final int eventId;
    public Method method;
    public final String methodName;
    public final String methodSignature;
    public final int eventType;

    public TimedCallable(final Target target, final String methodName, final String methodSignature, final ListenerInfo listener, final int eventId, final int eventType) {
        this.target = target;
        this.methodName = methodName;
        this.methodSignature = methodSignature;
        this.listener = listener;
        this.eventId = eventId;
        this.eventType = eventType;
    }

    @Override
    public final Object call() {
        try {
            // Timing starts before the lookup, so the recorded time covers findMethod as well as
            // execute; 2,500,000 ns elapsed is recorded as 2500.
            final long nanoTime = System.nanoTime();
            final Target target = this.target;
            // When no method is found, nothing runs and nothing is recorded.
            if ((this.method = target.findMethod(this.methodName, this.methodSignature)) != null) {
                this.execute();
                final EventStats stats = target.eventStats;
                if (stats != null && this.eventId != Integer.MIN_VALUE) {
                    // elapsed time is reported in microseconds
                    stats.record(this.eventType, this.eventId, (System.nanoTime() - nanoTime) / 1000L, null, null);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException ex) {
            // reflective failures are ignored
        }
        // Returns null in every case. An IllegalAccessException or InvocationTargetException ends
        // the call early with no time recorded, while other exceptions propagate.
        return null;
    }

    public abstract void execute() throws IllegalAccessException, InvocationTargetException;
}
