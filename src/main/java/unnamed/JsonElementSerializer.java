/*
 * Converts JsonElement values through JSON-specific decoders and encoders. Decoding reads a whole
 * element at once. Encoding checks the element's concrete kind and hands it to the serializer for
 * objects, arrays or primitives.
 */
package unnamed;

public final class JsonElementSerializer implements CodecBase {

    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * The descriptor is built once and shared, and getDescriptor returns this same instance.
     */
    public static final SerialDescriptor2 descriptor = SerialDescriptorBuilder.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", SerialKinds.ELEMENT, new SerialDescriptor2[0], new DescriptorLambdas(14));

    @Override
    public final Object deserialize(Decoder decoder) {
        return JsonHelper.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final SerialDescriptor2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonElement value2 = (JsonElement) value;
        JsonHelper.asJsonEncoder(encoder);
        // The order of the checks matters only if one element type could match more than one
        // branch; each kind goes to its own serializer.
        if (value2 instanceof JsonObject) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, value2);
        } else if (value2 instanceof JsonArray) {
            encoder.encodeSerializableValue(JsonArraySerializer.INSTANCE, value2);
        } else if (value2 instanceof JsonPrimitive) {
            encoder.encodeSerializableValue(ListWrapperSerializer.INSTANCE, value2);
        } else {
            // Any JsonElement that is not an object, array or primitive reaches this fail call.
            Assertions2.fail();
        }
    }
}
