/*
 * Protocol-buffer message holding one repeated list of ItemMessage entries. A single default
 * instance is registered in the static block. getParser, newBuilder and the generic message
 * machinery reach the parser, the builder and new instances through dynamicMethod. addItem changes
 * the list of the message it is given in place.
 */
package unnamed;

public final class ItemListMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private static volatile MessageParser2 defaultParser;
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private ProtobufList items;

    static {
        ProtoMessageBase.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public ItemListMessage() {
        // Starts with the shared empty list; addItem swaps it for a mutable copy before the first
        // add.
        ProtobufList emptyList = EmptyProtoList.EMPTY;
        this.items = emptyList;
    }

    public static MessageParser2 getParser() {
        // Operation 7 lands on case 6 after the i - 1 shift.
        return (MessageParser2) DEFAULT_INSTANCE.dynamicMethod(7, null);
    }

    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Replaces an immutable list by a mutable copy with doubled capacity before adding
    public static void addItem(ItemListMessage itemListMessage, ItemMessage item) {
        ProtobufList protobufList = itemListMessage.items;
        if (!((MutableFlagList) protobufList).isMutable) {
            int size = protobufList.size();
            // A list of size 3 asks for a copy with capacity 6.
            itemListMessage.items = protobufList.mutableCopyWithCapacity(size + size);
        }
        itemListMessage.items.add(item);
    }

    // Dispatches the generated-message operations by their number
    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase receiver) {
        // Operations are numbered from 1, so case n handles operation n + 1. Operation 2 and
        // anything above 7 fall to default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ItemMessage.class};
                ItemListMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo2(defaultInstance, "", objArr);
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates the lazy parser once and
                // shares it across threads.
                MessageParser2 messageParser2 = defaultParser;
                if (messageParser2 == null) {
                    synchronized (ItemListMessage.class) {
                        messageParser2 = defaultParser;
                        if (messageParser2 == null) {
                            messageParser2 = new LazyMessageParser2(DEFAULT_INSTANCE);
                            defaultParser = messageParser2;
                        }
                    }
                }
                return messageParser2;
            default:
                // throw null raises a NullPointerException for unsupported operations.
                throw null;
        }
    }

    public final int getItemsCount() {
        return items.size();
    }

    public final ItemMessage getFirstItem() {
        // Needs at least one item in the list.
        return (ItemMessage) items.get(0);
    }

    public final ProtobufList getItemsList() {
        return items;
    }
}
