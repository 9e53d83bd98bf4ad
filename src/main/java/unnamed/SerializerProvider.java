/*
 * Computes serializer data for a SerializerOwner, with the result chosen by kind. Kind 0 returns
 * the generated serializer's child serializers. Kind 1 returns the descriptors of its
 * type-parameter serializers. Any other kind builds the owner's descriptor from the array held in
 * descriptorLazy.
 */
package unnamed;

import java.util.ArrayList;

public final class SerializerProvider implements Function0 {
    public final int kind;
    public final SerializerOwner owner;

    public SerializerProvider(SerializerOwner serializerOwner, int i) {
        this.kind = i;
        this.owner = serializerOwner;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.kind;
        SerializerOwner serializerOwner = this.owner;
        switch (i) {
            case 0:
                GeneratedSerializer serializer = serializerOwner.generatedSerializer;
                CodecBase[] childSerializers;
                if (serializer != null && (childSerializers = serializer.childSerializers()) != null) {
                    return childSerializers;
                }
                // If there is no generated serializer, or it returns null for its children, the
                // shared empty array is returned instead of null.
                return NodeUtils.EMPTY_ARRAY;
            case 1:
                GeneratedSerializer generatedSerializer = serializerOwner.generatedSerializer;
                ArrayList arrayList = null;
                CodecBase[] typeParameterSerializers = generatedSerializer != null ? generatedSerializer.typeParametersSerializers() : null;
                // With no type-parameter serializers, arrayList stays null and that null is passed
                // to wrapDescriptors. Otherwise each serializer is mapped to its descriptor in the
                // same order.
                if (typeParameterSerializers != null) {
                    ArrayList arrayList2 = new ArrayList(typeParameterSerializers.length);
                    for (CodecBase codecBase : typeParameterSerializers) {
                        arrayList2.add(codecBase.getDescriptor());
                    }
                    arrayList = arrayList2;
                }
                return LatestKeys.wrapDescriptors(arrayList);
            default:
                return DescriptorBuilder.buildDescriptor(serializerOwner, (SerialDescriptor[]) serializerOwner.descriptorLazy.getValue());
        }
    }
}
