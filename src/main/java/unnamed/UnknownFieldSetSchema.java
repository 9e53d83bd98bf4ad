/*
 * MessageSchema whose merging, equality, hashing and size computation all work on a message's
 * UnknownFieldSet through the converter. newInstance builds a message from the stored prototype.
 * getSerializedSize caches its result in the set's memoizedSize, so later calls skip the loop.
 */
package unnamed;

public final class UnknownFieldSetSchema implements MessageSchema {
    public final UnknownFieldsHandler unknownFieldsConverter;
    public final ExtensionHandler extensionSchema;
    public final AbstractMessage unknownFieldsSchema;

    /**
     * Only extensionSchema is null-checked; the other two are stored as given.
     */
    public UnknownFieldSetSchema(UnknownFieldsHandler keyConverter, ExtensionHandler extensionSchema, AbstractMessage unknownFieldsSchema) {
        this.unknownFieldsConverter = keyConverter;
        extensionSchema.getClass();
        this.extensionSchema = extensionSchema;
        this.unknownFieldsSchema = unknownFieldsSchema;
    }

    @Override
    public final void mergeFrom(Object message, Object other) {
        // Merging is delegated to SchemaHelpers with the converter.
        SchemaHelpers.mergeUnknownFields(this.unknownFieldsConverter, message, other);
    }

    @Override
    public final void makeImmutable(Object message) {
        this.unknownFieldsConverter.getClass();
        ((BaseMessage) message).unknownFields.isMutable = false;
        this.extensionSchema.getClass();
        PreferenceWriter.rejectMessage(message);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object message) {
        this.extensionSchema.getClass();
        PreferenceWriter.rejectMessage(message);
        throw null;
    }

    @Override
    public final Object newInstance() {
        AbstractMessage unknownFieldsSchema = this.unknownFieldsSchema;
        // A BaseMessage prototype creates its instance directly; any other AbstractMessage goes
        // through a fresh builder.
        return unknownFieldsSchema instanceof BaseMessage ? ((BaseMessage) unknownFieldsSchema).createInstance() : unknownFieldsSchema.newBuilder().build();
    }

    @Override
    public final int getSerializedSize(BaseMessage message) {
        this.unknownFieldsConverter.getClass();
        UnknownFieldSet unknownFieldSet = message.unknownFields;
        // -1 marks a size not yet computed; any other value is returned from the cache.
        int i = unknownFieldSet.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < unknownFieldSet.count; i3++) {
            int i4 = unknownFieldSet.tags[i3];
            // The unsigned shift drops the three low bits to get the field number, so tag 42 gives
            // 5.
            int i5 = i4 >>> 3;
            ByteStrings byteStrings = (ByteStrings) unknownFieldSet.objects[i3];
            // Each entry is sized as a group: two tags for field 1, one tag for field 2, the field
            // number as a uint32, and the bytes as field 3.
            int h = CodedSizes.computeTagSize(1) * 2;
            int h2 = CodedSizes.computeTagSize(2);
            i2 += CodedSizes.computeUInt32SizeNoTag(i5) + h2 + h;
            i2 += CodedSizes.computeBytesSize(3, byteStrings);
        }
        // The size is cached on the set and recomputed only when memoizedSize is -1.
        unknownFieldSet.memoizedSize = i2;
        return i2;
    }

    @Override
    public final void writeTo(Object message, ListenerHolder writer) {
        this.extensionSchema.getClass();
        PreferenceWriter.rejectMessage(message);
        throw null;
    }

    @Override
    public final int computeUnknownFieldsHash(BaseMessage message) {
        this.unknownFieldsConverter.getClass();
        // Hash and equality depend only on the unknown fields, so two messages with equal sets
        // compare equal.
        return message.unknownFields.hashCode();
    }

    @Override
    public final void mergeFromExtensions(Object message, CoreContext reader, ExtensionRegistry extensionRegistry) {
        this.unknownFieldsConverter.getClass();
        UnknownFieldsHandler.fromMessage(message);
        this.extensionSchema.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void mergeFromBytes(Object message, byte[] data, int offset, int length, ParseState parseState) {
        BaseMessage baseMessage = (BaseMessage) message;
        UnknownFieldSet unknownFieldSet = baseMessage.unknownFields;
        if (unknownFieldSet == UnknownFieldSet.DEFAULT_INSTANCE) {
            baseMessage.unknownFields = UnknownFieldSet.newInstance();
        }
        throw ReflectUtils.invalidMessage(message);
    }

    @Override
    public final boolean equalsMessages(BaseMessage message, BaseMessage other) {
        this.unknownFieldsConverter.getClass();
        return message.unknownFields.equals(other.unknownFields);
    }
}
