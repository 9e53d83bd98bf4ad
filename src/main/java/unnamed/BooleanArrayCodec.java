/*
 * Codec that converts boolean arrays to and from a growable BooleanBuffer and writes them element
 * by element. Decoding starts at toBuilder, which wraps an existing array, and putElement then
 * appends each decoded boolean at the buffer's size. Encoding writes the first size entries
 * through a ChunkWriter.
 */
package unnamed;

public final class BooleanArrayCodec extends ArrayCodecBase {

    public static final BooleanArrayCodec DEFAULT = new BooleanArrayCodec(BooleanCodec.INSTANCE);

    @Override
    public final int size(Object obj) {
        boolean[] zArr = (boolean[]) obj;
        // getClass() here only forces a NullPointerException when the array is null.
        zArr.getClass();
        return zArr.length;
    }

    @Override
    public final void putElement(ElementDecoder elementDecoder, int i, Object obj) {
        BooleanBuffer booleanBuffer = (BooleanBuffer) obj;
        booleanBuffer.getClass();
        boolean zY = elementDecoder.readBoolean(this.descriptor, i);
        // Space is ensured before the write because values may already be full when size equals
        // its length.
        Checks2.ensureSpace(booleanBuffer);
        boolean[] zArr = booleanBuffer.values;
        // Post-increment: the value lands at the old size, then size grows by one.
        int i2 = booleanBuffer.size;
        booleanBuffer.size = i2 + 1;
        zArr[i2] = zY;
    }

    @Override
    public final Object toBuilder(Object obj) {
        boolean[] zArr = (boolean[]) obj;
        zArr.getClass();
        BooleanBuffer booleanBuffer = new BooleanBuffer();
        booleanBuffer.values = zArr;
        // The buffer takes the given array itself, so every entry already counts as filled.
        booleanBuffer.size = zArr.length;
        booleanBuffer.ensureCapacity(10);
        return booleanBuffer;
    }

    @Override
    public final Object newEmpty() {
        return new boolean[0];
    }

    @Override
    public final void writeContents(DataWriter dataWriter, Object obj, int size) {
        boolean[] zArr = (boolean[]) obj;
        dataWriter.getClass();
        zArr.getClass();
        for (int i = 0; i < size; i++) {
            boolean z = zArr[i];
            // The writer must be a ChunkWriter; any other DataWriter fails here with
            // ClassCastException.
            ChunkWriter chunkWriter = (ChunkWriter) dataWriter;
            FieldInfo descriptor = this.descriptor;
            descriptor.getClass();
            chunkWriter.beginElement(descriptor, i);
            chunkWriter.writeBoolean(z);
        }
    }

    public BooleanArrayCodec(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }
}
