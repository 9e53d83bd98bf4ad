/*
 * Stateless codec for Boolean under the descriptor kotlin.Boolean: deserialize boxes
 * decoder.decodeBoolean, and serialize unboxes the value for encoder.encodeBoolean.
 */
package unnamed;

public final class BooleanSerializer implements CodecBase {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();

    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKinds.BOOLEAN);

    @Override
    public final Object deserialize(Decoder decoder) {
        return Boolean.valueOf(decoder.decodeBoolean());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Throws NullPointerException for null and ClassCastException for a non-Boolean argument.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        encoder.getClass();
        encoder.encodeBoolean(booleanValue);
    }
}
