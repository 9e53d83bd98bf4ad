/*
 * Read-side contract for a structured value: each call decodes one element, named by a descriptor
 * or field info plus its index, as a primitive, a string, an inline decoder or a nested value
 * through a given deserializer with a previous value passed along, and endStructure closes the
 * structure.
 */
package unnamed;

public interface CompositeDecoder {

   Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

   int decodeCollectionSize(SerialDescriptor descriptor);

   SchemaInfo2 getSchema();

   String decodeString(SerialDescriptor descriptor, int index);

   int decodeInt(SerialDescriptor descriptor, int index);

   long decodeLong(SerialDescriptor descriptor, int index);

   Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

   byte decodeByte(FieldInfo field, int index);

   char decodeChar(FieldInfo field, int index);

   double decodeDouble(SerialDescriptor descriptor, int index);

   Decoder getInlineDecoder(FieldInfo field, int index);

   void endStructure(SerialDescriptor descriptor);

   short decodeShort(FieldInfo field, int index);

   float decodeFloat(FieldInfo field, int index);

   boolean decodeBoolean(SerialDescriptor descriptor, int index);
}
