/*
 * Protobuf-lite style message whose base class calls dispatch for per-operation objects. These are
 * an initialized marker, schema info, new instances, builders, the default instance and one shared
 * parser. The default instance is registered with the base class when the class loads. Its fields
 * are a bit field, a nested message, a number, an item list starting as ItemArrayList.EMPTY, and
 * text starting empty.
 */
package unnamed;

public final class ProtoMessage13 extends GeneratedMessageBase {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    /**
     * volatile lets the unlocked read in dispatch see a parser fully published by another thread.
     */
    private static volatile MessageInfo parser;
    private static final ProtoMessage13 DEFAULT_INSTANCE = new ProtoMessage13();
    private int bitField;
    private NestedMessage nested;
    private int number;
    private ItemList items = ItemArrayList.EMPTY;
    private String text = "";

    static {
        GeneratedMessageBase.registerDefault(ProtoMessage13.class, DEFAULT_INSTANCE);
    }

    // Answers the base class's request for the given operation kind.
    @Override
    public final Object dispatch(int method, GeneratedMessageBase message) {
        // Kinds 0 and 2 through 6 are answered. Kind 1 and any other value reach throw null, which
        // raises NullPointerException.
        int kind = MethodKinds.ordinal(method);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind != 6) {
                                throw null;
                            }
                            // Double-checked locking: the lock is taken only while no parser
                            // exists, and the recheck inside it makes racing threads share one
                            // DefaultParser.
                            MessageInfo current = ProtoMessage13.parser;
                            if (current == null) {
                                MessageInfo created;
                                synchronized (ProtoMessage13.class) {
                                    created = ProtoMessage13.parser;
                                    if (created == null) {
                                        created = new DefaultParser(ProtoMessage13.DEFAULT_INSTANCE);
                                        ProtoMessage13.parser = created;
                                    }
                                }
                                return created;
                            }
                            return current;
                        }
                        return ProtoMessage13.DEFAULT_INSTANCE;
                    }
                    // Builders start from the default instance.
                    return new ProtoMessage13Builder(ProtoMessage13.DEFAULT_INSTANCE);
                }
                return new ProtoMessage13();
            }
            // Kind 2 builds a new RawMessageInfo on each call from the default instance, the info
            // string and this array.
            Object[] objects = {"", "", "", ValueKind.VERIFIER, "", ""};
            ProtoMessage13 defaultInstance = ProtoMessage13.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance,
                    "",
                    objects);
        }
        // Kind 0 answers with the byte value 1, boxed as a Byte.
        return (byte) 1;
    }
}
