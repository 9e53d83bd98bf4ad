/*
 * Thread-safe lazy value. getValue runs the initializer, publishes the first result with a
 * compare-and-set on the volatile value field, then drops the initializer. Serialization forces
 * the value and writes an InitializedLazy in place of this object.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazyImpl implements LazyValue2,  Serializable {

    /**
     * The field name string must match the volatile value field, or the updater fails when the
     * class loads.
     */
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazyImpl.class, Object.class, "value");

    public volatile Function0 initializer;
    public volatile Object value;

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new InitializedLazy(this.getValue());
    }

    @Override
    public final boolean isInitialized() {
        return this.value != DateTimeFormatter.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        Object v = this.value;
        if (v != DateTimeFormatter.UNINITIALIZED) {
            return v;
        }

        Function0 initializerValue = this.initializer;
        if (initializerValue != null) {
            // Concurrent callers may each run the initializer. Only the first successful
            // compare-and-set wins, and the other callers return the winner's value.
            Object result = initializerValue.invoke();
            do {
                if (UPDATER.compareAndSet(this, DateTimeFormatter.UNINITIALIZED, result)) {
                    this.initializer = null;
                    return result;
                }
            }
            while (this.value == DateTimeFormatter.UNINITIALIZED);
            return this.value;
        }

        // The initializer was already cleared by a winner, which set value before clearing it, so
        // value holds the published result.
        return value;
    }

    @Override
    public final String toString() {
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
