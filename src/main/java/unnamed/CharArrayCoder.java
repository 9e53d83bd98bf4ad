/*
 * Codes char arrays on top of ArrayCodecBase. Decoding appends each char to a growable
 * CharArrayBuilder. Encoding writes every char after its element index. The shared INSTANCE uses
 * CharCodec.INSTANCE for the elements.
 */
package unnamed;

public final class CharArrayCoder extends ArrayCodecBase {
    public static final CharArrayCoder INSTANCE = new CharArrayCoder(CharCodec.INSTANCE);

    public CharArrayCoder(CodecBase codecBase) {
        super(codecBase);
    }

    @Override
    public final int size(Object obj) {
        char[] cArray = (char[]) obj;
        // getClass acts as a null check, throwing NullPointerException for a null array.
        cArray.getClass();
        return cArray.length;
    }

    @Override
    public final void write(CompositeDecoder compositeDecoder, int n, Object object) {
        CharArrayBuilder builder = (CharArrayBuilder) object;
        char value = compositeDecoder.decodeCharElement(this.descriptor, n);
        // This runs before the store, which writes at position and then advances it by one.
        Checks2.ensureDefaultCapacity(builder);
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object wrap(Object array) {
        char[] cArray = (char[]) array;
        cArray.getClass();
        CharArrayBuilder builder = new CharArrayBuilder();
        // The builder starts on the passed array itself, with position at its length, so decoded
        // chars append after the existing ones.
        builder.buffer = cArray;
        builder.position = cArray.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object newArray() {
        return new char[0];
    }

    @Override
    public final void writeElements(DataWriter dataWriter, Object obj, int n) {
        char[] cArray = (char[]) obj;
        dataWriter.getClass();
        cArray.getClass();
        // Writes the first n chars, each preceded by its element index.
        for (int index = 0; index < n; index++) {
            // Only indices below n are read; an n larger than the array's length throws
            // ArrayIndexOutOfBoundsException.
            char c = cArray[index];
            ChunkWriter chunkWriter = (ChunkWriter) dataWriter;
            FieldInfo fieldInfo = this.descriptor;
            fieldInfo.getClass();
            chunkWriter.writeElementIndex(fieldInfo, index);
            chunkWriter.writeChar(c);
        }
    }
}
