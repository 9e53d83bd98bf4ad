/*
 * Converts an UnsignedInt to and from a plain int through an inline descriptor named kotlin.UInt
 * that wraps IntCodec. Encoding writes the value's int data; decoding reads an int and wraps it,
 * so a round trip returns equal data.
 */
package unnamed;

public final class UIntSerializer implements CodecBase {
    public static final UIntSerializer INSTANCE;
    public static final InlineTypeDescriptor descriptor;
    static {
        UIntSerializer instance = new UIntSerializer();
        INSTANCE = instance;
        String str = "kotlin.UInt";
        // Built once in the static block, so every call to getDescriptor, serialize and
        // deserialize shares this object.
        descriptor = DescriptorFactory.createInline(str, IntCodec.INSTANCE);
    }

    public UIntSerializer() {
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // beginInline must be given the same descriptor that serialize uses, or the reader and
        // writer would disagree.
        int m = decoder.beginInline(descriptor).readInt();
        return new UnsignedInt(m);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        UnsignedInt value = (UnsignedInt) obj;
        int dataValue = value.data;
        // The int is written unchanged, with no range check or conversion.
        encoder.beginInline(descriptor).writeInt(dataValue);
    }
}
