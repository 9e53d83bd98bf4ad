/*
 * Serialization codec for short arrays, built on ArrayCodecBase. Decoding goes through a
 * ShortArrayBuilder: toBuilder seeds it from an existing array, and readElement appends one
 * decoded short per index. empty supplies a zero-length array. Encoding writes the first size
 * elements, each tagged with its index, through a ChunkWriter.
 */
package unnamed;

public final class ShortArrayCodec extends ArrayCodecBase {
   public static final ShortArrayCodec instance = new ShortArrayCodec(ShortArrayFactory.INSTANCE);

   @Override
   public final int collectionSize(Object content) {
      short[] array = (short[])content;
      // getClass on the cast value throws NullPointerException at once for null content.
      array.getClass();
      return array.length;
   }

   @Override
   public final void readElement(CompositeDecoder decoder, int index, Object builder) {
      ShortArrayBuilder arrayBuilder = (ShortArrayBuilder)builder;
      arrayBuilder.getClass();
      short value = decoder.decodeShortElement(this.descriptor, index);
      // Capacity is checked before the write so position stays inside buffer. Position then moves
      // past the new value.
      Checks2.growIfNeeded(arrayBuilder);
      arrayBuilder.buffer[arrayBuilder.position++] = value;
   }

   @Override
   public final Object toBuilder(Object content) {
      short[] array = (short[])content;
      array.getClass();
      ShortArrayBuilder arrayBuilder = new ShortArrayBuilder();
      arrayBuilder.buffer = array;
      // The builder takes the whole array as existing content, with position at its end, so later
      // readElement calls write after it.
      arrayBuilder.position = array.length;
      arrayBuilder.ensureCapacity(10);
      return arrayBuilder;
   }

   @Override
   public final Object empty() {
      return new short[0];
   }

   @Override
   public final void writeContent(DataWriter writer, Object content, int size) {
      short[] array = (short[])content;
      writer.getClass();
      array.getClass();

      for(int index = 0; index < size; ++index) {
         short value = array[index];
         // writer must be a ChunkWriter; any other DataWriter fails this cast.
         ChunkWriter chunkWriter = (ChunkWriter)writer;
         FieldInfo descriptor = this.descriptor;
         descriptor.getClass();
         chunkWriter.encodeElement(descriptor, index);
         chunkWriter.encodeShort(value);
      }

   }

   public ShortArrayCodec(CodecBase elementCodec) {
      super(elementCodec);
   }
}
