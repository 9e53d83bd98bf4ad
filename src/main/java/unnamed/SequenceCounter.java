/*
 * Holds an atomic sequence number that callers can overwrite. It is seeded from the lastSequence
 * of the OverlayConfig held in the pair's first value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceCounter {
    public final AtomicLong sequence;

    public SequenceCounter(ResourcePair resourcePair) {
        sequence = new AtomicLong();
        // Throws ClassCastException if the first value is not an OverlayConfig.
        sequence.set(((OverlayConfig)resourcePair.first.value).lastSequence.get());
    }

    public final void setSequence(long sequenceNumber) {
        sequence.set(sequenceNumber);
    }
}
