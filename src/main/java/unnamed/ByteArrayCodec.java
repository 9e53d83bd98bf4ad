/*
 * Encodes and decodes byte arrays one element at a time. sizeOf reports an array's length.
 * encodeField reads one byte from an ElementDecoder and appends it to a GrowableByteArray.
 * mutableCopy turns a plain array into such a builder so encodeField can append to it. writeList
 * writes the first size bytes through a ChunkWriter, with an element header before each value.
 */
package unnamed;

public final class ByteArrayCodec extends ArrayCodecBase {
    public static final ByteArrayCodec DEFAULT;

    static {
        // The shared instance uses the single ByteElementCodec as its element codec.
        ByteElementCodec serializer = ByteElementCodec.INSTANCE;
        ByteArrayCodec codec = new ByteArrayCodec(serializer);
        DEFAULT = codec;
    }

    @Override
    public final int sizeOf(Object input) {
        byte[] array = (byte[]) input;
        array.getClass();
        return array.length;
    }

    @Override
    public final void encodeField(ElementDecoder output, int index, Object target) {
        GrowableByteArray builder = (GrowableByteArray) target;
        builder.getClass();
        FieldInfo info = this.descriptor;
        byte value = output.decodeByteElement(info, index);
        // Room for one more byte must exist before the store below. Otherwise buffer[oldLen] could
        // fall past the end of the buffer.
        Checks2.ensureCapacityDefault(builder);
        byte[] buffer = builder.buffer;
        int oldLen = builder.length;
        builder.length = oldLen + 1;
        buffer[oldLen] = value;
    }

    @Override
    public final Object mutableCopy(Object input) {
        byte[] array = (byte[]) input;
        array.getClass();
        GrowableByteArray builder = new GrowableByteArray();
        // The builder starts on the given array with its full length, so later appends go after
        // the existing bytes.
        builder.buffer = array;
        builder.length = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object newInstance() {
        return new byte[0];
    }

    @Override
    public final void writeList(DataWriter output, Object input, int size) {
        byte[] array = (byte[]) input;
        output.getClass();
        array.getClass();
        // Only the first size bytes are written, so size must not exceed array.length. With size 0
        // nothing is written and output is never cast.
        for (int i = 0; i < size; i++) {
            byte value = array[i];
            ChunkWriter out = (ChunkWriter) output;
            FieldInfo info = this.descriptor;
            info.getClass();
            // Each byte is preceded by an element header for index i. For example, index 0 gets
            // its header and then its byte, before index 1 is touched.
            out.encodeElement(info, i);
            out.encodeByte(value);
        }
    }

    public ByteArrayCodec(CodecBase codecBase) {
        super(codecBase);
    }
}
