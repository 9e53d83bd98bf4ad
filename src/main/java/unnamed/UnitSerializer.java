/*
 * Serializer for the Kotlin Unit object that delegates encoding, decoding and the descriptor to a
 * SingletonSerializer named "kotlin.Unit".
 */
package unnamed;

public final class UnitSerializer implements CodecBase {
    public static final UnitSerializer INSTANCE = new UnitSerializer();
    public final SingletonSerializer delegate = new SingletonSerializer(UnitValue.INSTANCE, "kotlin.Unit");

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // The delegate's result is discarded and the shared instance is returned instead, so
        // callers receive UnitValue.INSTANCE.
        delegate.deserialize(decoder);
        return UnitValue.INSTANCE;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        UnitValue value = (UnitValue) obj;
        encoder.getClass();
        value.getClass();
        delegate.serialize(encoder, value);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }
}
