/*
 * Holds a single WrappedPayload in a final field set at construction.
 */
package unnamed;

public final class WrappedValue extends NodeUtils {
    public final WrappedPayload inner;

    public WrappedValue(WrappedPayload delegate) {
        this.inner = delegate;
    }
}
