/*
 * Holds an atomic counter that starts at -1. reset flips a negative count to its magnitude and
 * sets any other count to zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CounterResetter extends CounterBase {
    public static final int TYPE;
    public final AtomicLong counter = new AtomicLong(-1);

    static {
        TYPE = 0;
        new CounterTask(1);
    }

    @Override
    public final void reset() {
        AtomicLong atomicLong = this.counter;
        atomicLong.set(Math.max(-atomicLong.get(), 0L));
    }
}
