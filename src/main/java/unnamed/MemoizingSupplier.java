/*
 * Wraps another ValueSupplier so the first successful get() calls the delegate, caches its result
 * and returns that cached value from then on, using double-checked locking on a private lock.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Serializable, ValueSupplier {
    /**
     * Volatile so a reader that sees true also sees the value written before it; transient, like
     * value and lock, so a deserialized copy starts uncached.
     */
    public transient volatile boolean initialized;
    public transient Object value;
    public final transient MonitorLock lock = new MonitorLock();
    public final ValueSupplier delegate;

    public MemoizingSupplier(ValueSupplier delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    /**
     * Only the delegate survives serialization, and the final transient lock would not be
     * restored, so a fresh instance is built with a new lock and an empty cache.
     */
    private Object readResolve() {
        return new MemoizingSupplier(this.delegate);
    }

    @Override
    public final String toString() {
        Object description;
        if (this.initialized) {
            description = StringHelper.concat("<supplier that returned ", String.valueOf(this.value), ">");
        } else {
            description = this.delegate;
        }
        return StringHelper.concat("Suppliers.memoize(", description.toString(), ")");
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this.lock) {
                // Checked again under the lock so that two threads racing past the first check
                // call the delegate only once. If the delegate throws, initialized stays false and
                // the next get() calls it again.
                if (!this.initialized) {
                    Object result = this.delegate.get();
                    this.value = result;
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }
}
