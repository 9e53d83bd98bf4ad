/*
 * Provider that reads the holder's current value on every get and casts it to Payload.
 */
package unnamed;

public final class ValueSupplier2 implements Provider3 {
    public final SourceHolder3 source;

    public ValueSupplier2(SourceHolder3 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return (Payload)this.source.value;
    }
}
