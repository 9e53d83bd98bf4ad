/*
 * Message with flags, start and end TimeValue fields, a tag list and a long resolution. It has no
 * accessors of its own, so building, parsing and defaults all go through dynamicMethod, which
 * returns the registered default instance, new instances, a generic ProtoMessageBuilder and a
 * lazily created shared parser.
 */
package unnamed;

public final class ListSettingsMessage extends ProtoMessage implements ProtoMessageLike {
    private static volatile ProtoParser PARSER;
    private static final ListSettingsMessage DEFAULT_INSTANCE;
    private int flags_;
    private TimeValue startTime_;
    /**
     * Starts as the shared EMPTY list.
     */
    private ProtoList tags_ = ProtoArrayList.EMPTY;
    private TimeValue endTime_;
    private long resolution_;

    static {
        ListSettingsMessage listSettingsMessage = new ListSettingsMessage();
        DEFAULT_INSTANCE = listSettingsMessage;
        ProtoMessage.registerDefaultInstance(ListSettingsMessage.class, listSettingsMessage);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessage protoMessage) {
        ProtoParser parser;
        // Codes map as in the other messages: after subtracting one, 0 gives byte 1, 2 the schema
        // info, 3 a new instance, 4 a builder, 5 the default and 6 the parser; anything else
        // throws NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", TagType.VERIFIER, ""});
        } else if (i2 == 3) {
            return new ListSettingsMessage();
        } else {
            if (i2 == 4) {
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i2 != 6) {
                throw null;
            }
            ProtoParser parser2 = PARSER;
            if (parser2 != null) {
                return parser2;
            }
            // The second read under the class lock ensures only one parser is created even when
            // threads race past the unlocked check.
            synchronized (ListSettingsMessage.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new LazyMessageParser2(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
            return parser;
        }
    }
}
