/*
 * Message holding a version number and a repeated list of Item entries, with parse helpers for
 * byte arrays and byte streams. dynamicMethod serves the generic message runtime by dispatch
 * index, returning the shared default instance, fresh instances, builders or one lazily built
 * parser. The items list starts as a shared empty list and is copied before the first add lands on
 * it.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class ItemListMessage extends GeneratedMessage2 {
    private static volatile MessageParser PARSER;
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private int version;
    /**
     * Starts as the shared empty list; addItems replaces it before writing whenever it is not
     * mutable.
     */
    private ProtoList items = MessageArrayList.emptyVector;

    static {
        GeneratedMessage2.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage2 generatedMessage2) {
        switch (PreferenceWriter.dispatchIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Item.class});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: a volatile read first, then a recheck under the class
                // lock so that only one parser is ever stored.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ItemListMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser2(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int i) {
        this.version = i;
    }

    public static ItemListMessage parseFrom(ByteArrayInputStream byteArrayInputStream, MessageExtensions extensions) {
        GeneratedMessage2 generatedMessage2 = GeneratedMessage2.parseFromStream(DEFAULT_INSTANCE, new StreamReader(byteArrayInputStream), extensions);
        // Both parseFrom variants pass the parsed message through checkInitialized before casting
        // and returning it.
        GeneratedMessage2.checkInitialized(generatedMessage2);
        return (ItemListMessage) generatedMessage2;
    }

    public static ItemListMessage parseFrom(byte[] bArr, MessageExtensions extensions) throws ProtoParseException {
        GeneratedMessage2 generatedMessage2PollLoop = GeneratedMessage2.parsePartialFrom(DEFAULT_INSTANCE, bArr, bArr.length, extensions);
        GeneratedMessage2.checkInitialized(generatedMessage2PollLoop);
        return (ItemListMessage) generatedMessage2PollLoop;
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final ProtoList getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final Item getItems(int i) {
        return (Item) this.items.get(i);
    }

    public final void addItems(Item item) {
        ProtoList protoList = this.items;
        if (!((ImmutableCheck) protoList).mutable) {
            int size = protoList.size();
            // The copy gets twice the current size as capacity before the add, e.g. 3 items give
            // capacity 6.
            this.items = protoList.mutableCopyWithCapacity(size + size);
        }
        this.items.add(item);
    }
}
