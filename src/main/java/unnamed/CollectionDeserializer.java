/*
 * Base for decoders that fill a builder one element at a time and then turn it into the finished
 * collection; subclasses supply the builder, its size, element reading and the final build step.
 */
package unnamed;

import java.util.Iterator;

public abstract class CollectionDeserializer implements CodecBase {
    @Override
    public Object deserialize(ValueDecoder decoder) {
        return decodeFrom(decoder);
    }

    public final Object decodeFrom(ValueDecoder decoder) {
        Object builder = newBuilder();
        // The builder's current size offsets every decoded index, so elements land after any
        // already present; when sizeOf returns 0, indices pass through unchanged.
        int size = sizeOf(builder);
        StructureDecoder structureDecoder = decoder.beginStructure(getDescriptor());
        while (true) {
            int elementIndex = structureDecoder.decodeElementIndex(getDescriptor());
            // -1 marks the end of the elements; the structure is closed before build so the
            // decoder is left balanced.
            if (elementIndex == -1) {
                structureDecoder.endStructure(getDescriptor());
                return build(builder);
            }
            readElement(structureDecoder, size + elementIndex, builder);
        }
    }

    public abstract Object build(Object builder);

    public abstract Iterator iterator(Object collection);

    public abstract int getSize(Object collection);

    public abstract Object newBuilder();

    public abstract void readElement(StructureDecoder structureDecoder, int i, Object obj);

    public abstract int sizeOf(Object collection);

    public abstract Object toBuilder(Object builder);
}
