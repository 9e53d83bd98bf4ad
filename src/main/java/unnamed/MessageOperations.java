/*
 * Operations supplied for one message type that act on message objects passed in rather than on
 * themselves: creating, merging from other messages, readers or byte ranges, freezing,
 * serializing, hashing and comparing.
 */
package unnamed;

public interface MessageOperations {
    public void mergeFrom(Object message, Object other);

    public void makeImmutable(Object message);

    public boolean isInitialized(Object message);

    public Object newInstance();

    public int getSerializedSize(BaseMessage message);

    public void writeTo(Object message, StateInitializer writer);

    public int computeUnknownFieldsHash(BaseMessage baseMessage);

    public void mergeFromExtensions(Object message, CoreContext reader, ExtensionLookup extensionRegistry);

    public void mergeFromBytes(Object message, byte[] data, int position, int limit, DecoderRegisters options);

    public boolean equalsMessages(BaseMessage baseMessage, BaseMessage other);
}
