/*
 * Serializer singleton that maps kotlin.Byte values to and from an encoder or decoder through its
 * primitive descriptor.
 */
package unnamed;

public final class ByteSerializer implements CodecBase {

    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Byte",
            PrimitiveKinds.BYTE);

    @Override

    public final Object deserialize(Decoder decoder) {
        return decoder.decodeByte();
    }

    @Override

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override

    public final void serialize(Encoder encoder, Object value) {
        // Any Number is narrowed to a byte, e.g. an Integer 300 becomes 44; a non-Number throws
        // ClassCastException.
        byte b0 = ((Number) value).byteValue();
        encoder.getClass();
        encoder.encodeByte(b0);
    }
}
