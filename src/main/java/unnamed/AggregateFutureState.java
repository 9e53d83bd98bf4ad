/*
 * Picks, once per class load, the AtomicHelper that updates the remaining counter and the
 * seenExceptions set. It tries SafeAtomicHelper first. If constructing it throws anything, it uses
 * FallbackAtomicHelper instead and logs that failure at SEVERE through LOGGER.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public abstract class AggregateFutureState extends FutureBase {
    public static final LazyLogger LOGGER = new LazyLogger(2, AggregateFutureState.class);

    public static final AtomicHelper ATOMIC_HELPER;

    public volatile int remaining;
    public volatile Set seenExceptions;


    static {
        AtomicHelper helper;
        Throwable failure;
        try {
            helper = new SafeAtomicHelper();
            failure = null;
        } catch (Throwable e) {
            failure = e;
            helper = new FallbackAtomicHelper();
        }

        ATOMIC_HELPER = helper;
        // The failure is logged only after ATOMIC_HELPER is assigned, so the field is set
        // whichever helper won.
        if (failure != null) {
            LOGGER.get().logp(Level.SEVERE, "com.google.common.util.concurrent.AggregateFutureState", "<clinit>", "SafeAtomicHelper is broken!", failure);
        }
    }
}
