/*
 * Pairs a Runnable with a time in milliseconds, ordered so that earlier times sort first.
 */
package unnamed;

public final class DelayedTask2 implements Comparable {
    public final Runnable task;
    public final long timeMillis;

    @Override
    public final int compareTo(final Object o) {
        // Comparing against any other type throws ClassCastException because of this cast.
        final long timeMillis = ((DelayedTask2)o).timeMillis;
        final long timeMillis2 = this.timeMillis;
        return Long.compare(timeMillis2, timeMillis);
    }

    public DelayedTask2(final Runnable task, final long timeMillis) {
        this.task = task;
        this.timeMillis = timeMillis;
    }
}
