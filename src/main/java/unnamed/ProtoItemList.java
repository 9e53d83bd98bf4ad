/*
 * A message type holding a repeated list of ProtoItem values. A shared default instance is
 * registered when the class loads and is used to create the builder, the schema and the parser.
 * dynamicMethod answers numbered requests with a byte 1, a schema, a new instance, a builder, the
 * default instance or a parser created once.
 */
package unnamed;

public final class ProtoItemList extends GeneratedMessageBase {
    private static final ProtoItemList DEFAULT_INSTANCE = new ProtoItemList();
    private ProtoList items = ArrayProtoList.emptyVector;
    private static volatile LiteParser parser;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoItemList.class, DEFAULT_INSTANCE);
    }

    public static ProtoItemListBuilder newBuilder() {
        return (ProtoItemListBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public final void addItem(ProtoItem item) {
        ProtoList protoList = this.items;
        // copy into a larger mutable list when the current one is frozen
        if (!((MutableListBase)protoList).isMutable) {
            int n = protoList.size();
            this.items = protoList.copyWithCapacity(n + n);
        }
        this.items.add(item);
    }

    @Override
    public final Object dynamicMethod(int n, GeneratedMessageBase generatedMessageBase) {
        // The request code is first translated by PreferenceWriter.ordinalOf. Cases 0 and 2 to 5
        // return at once, and case 6 falls through to the parser code below.
        switch (PreferenceWriter.ordinalOf((int)n)) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", ProtoItem.class};
                return new RawMessageSchema(DEFAULT_INSTANCE, "", objectArray);
            }
            case 3: {
                ProtoItemList protoItemList = new ProtoItemList();
                return protoItemList;
            }
            case 4: {
                ProtoItemListBuilder builder = new ProtoItemListBuilder(DEFAULT_INSTANCE);
                return builder;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: 
        }
        // The volatile field is read once without locking and then read again under the class
        // lock, so concurrent first calls create and publish only one LazyMessageInfo.
        LiteParser liteParser = parser;
        if (liteParser == null) {
            ProtoItemList protoItemList = DEFAULT_INSTANCE;
            synchronized (protoItemList.getClass()) {
                liteParser = parser;
                if (liteParser == null) {
                    parser = liteParser = new LazyMessageInfo(DEFAULT_INSTANCE);
                }
            }
        }
        return liteParser;
    }
}
