/*
 * Generated-message class with an int, a nested SettingsDetail and a text field that starts empty.
 * One shared default instance is registered in a static block, and dynamicMethod answers framework
 * requests chosen by index.
 */
package unnamed;

public final class SettingsProto
extends GeneratedMessageBase {
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    private static volatile ParserBase PARSER;
    public static final int MODE_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    private int bitField;
    private int number;
    private SettingsDetail nested;
    private String text = "";

    static {
        GeneratedMessageBase.registerDefault(SettingsProto.class, DEFAULT_INSTANCE);
    }

    /**
     * The raw n is first mapped by PreferenceWriter.methodIndex. Case 3 returns a new instance,
     * cases 4 and 5 use the shared default, and any unlisted index, 1 included, ends in a
     * NullPointerException from throw null.
     */
    @Override
    public final Object dynamicMethod(int n, GeneratedMessageBase object) {
        switch (PreferenceWriter.methodIndex(n)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", EnumVerifiers.defaultVerifier, ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SettingsProto();
            }
            case 4: {
                return new MessageBuilder2(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The volatile PARSER is read without a lock and then read again under the class
                // lock, so only one LazyMessageInfo is ever stored even when threads race.
                ParserBase parser = PARSER;
                if (parser != null) return parser;
                synchronized (SettingsProto.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new LazyMessageInfo(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
}
