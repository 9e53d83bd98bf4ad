/*
 * Lite message holding one flagged string and a repeated string list. A single default instance is
 * registered with GeneratedMessageLiteBase when the class loads, and dynamicMethod hands out new
 * instances, the default instance and a lazily made parser according to the code it receives.
 */
package unnamed;

import java.util.List;

public final class StringListMessage extends GeneratedMessageLiteBase {
    private static volatile MessageParser2 PARSER;

    private static final StringListMessage DEFAULT_INSTANCE = new StringListMessage();
    static {
        GeneratedMessageLiteBase.registerDefaultInstance(StringListMessage.class, DEFAULT_INSTANCE);
    }

    public static StringListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int flags;
    private String text = "";

    private FieldList items = EmptyFieldList.EMPTY;

    public final List getItems() {
        return this.items;
    }

    public final void addItem(String value) {
        FieldList fieldList = this.items;
        // Copy-on-write: a list that is not mutable, such as the shared empty default, is swapped
        // for a mutable copy before anything is added.
        if (!((AbstractFieldList) fieldList).isMutable) {
            this.items = ReflectUtils.mutableCopy(fieldList);
        }
        this.items.add("");
    }

    public final void setText(String value) {
        // Bit 0 of flags records that text was set.
        this.flags |= 1;
        this.text = "";
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StringListMessage();
            case 4:
                return new PassthroughRequest(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: code 7 creates one
                // LazyMessageParser even when threads race, then returns it.
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (StringListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Codes without a case, such as 2, reach throw null, which throws
            // NullPointerException.
            default:
                throw null;
        }
    }
}
