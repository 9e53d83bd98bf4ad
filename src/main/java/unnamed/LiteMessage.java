/*
 * Message class that answers a numeric dynamicMethod code with the matching object: a flag byte,
 * message info, a new instance, a builder, the default instance or the parser. The default
 * instance is created and registered once in the static initializer, and the builder, the info and
 * the parser are all built around it.
 */
package unnamed;

public final class LiteMessage extends LiteMessageBase implements MessageContract {
    private static volatile MessageParser2 PARSER;
    private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
    private int flags_;
    private int version_;

    static {
        LiteMessageBase.registerDefaultInstance(LiteMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase other) {
        // Codes are shifted down by one, so method 1 maps to index 0. Method 2, and any code
        // outside 1 and 3 to 7, reaches throw null, which raises a NullPointerException.
        int index = method - 1;
        if(index != 0) {
            if(index != 2) {
                if(index != 3) {
                    if(index != 4) {
                        if(index != 5) {
                            if(index != 6) {
                                throw null;
                            }
                            // Parser is created lazily with double-checked locking
                            MessageParser2 parser = PARSER;
                            // The volatile read outside the lock is checked again inside it, so
                            // concurrent first callers end up sharing one parser instance.
                            if(parser == null) {
                                MessageParser2 created;
                                synchronized(LiteMessage.class) {
                                    created = PARSER;
                                    if(created == null) {
                                        created = new LazyMessageParser2(DEFAULT_INSTANCE);
                                        PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new MessageBuilder2(DEFAULT_INSTANCE);
                    }
                } else {
                    return new LiteMessage();
                }
            } else {
                Object[] fieldInfo = new Object[]{"", "", VerifierTable.defaultVerifier};
                return new MessageInfo2(DEFAULT_INSTANCE, "", fieldInfo);
            }
        } else {
            return (byte) 1;
        }
    }
}
