/*
 * Protocol-buffer-style message that carries a single status enum, stored as its int number. A
 * default instance is created and registered at class load, and newBuilder and getDefaultInstance
 * expose it. invokeOperation maps operation codes to message info, new instances, a StatusBuilder,
 * the default instance or a lazily made parser. Status numbers that StatusCode doesn't know are
 * kept raw and read back as UNRECOGNIZED.
 */
package unnamed;

public final class StatusMessage extends GeneratedMessage2 {
    private static final StatusMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    /**
     * Raw enum number, so a number with no StatusCode constant survives storage and only maps to
     * UNRECOGNIZED when read.
     */
    private int status;

    static {
        StatusMessage instance = new StatusMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(StatusMessage.class, instance);
    }

    public static StatusBuilder newBuilder() {
        // The cast succeeds only if createBuilder on the default instance yields a StatusBuilder.
        return (StatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object invokeOperation(int operation, GeneratedMessage2 arg) {
        // Index 0 gives Byte 1, 2 the message info, 3 a new message, 4 a StatusBuilder over the
        // default instance, 5 the default instance and 6 the parser. Any other index throws a
        // NullPointerException through throw null.
        int kind = PreferenceWriter.toIndex(operation);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind != 6) {
                                throw null;
                            }
                            // The field is checked once unlocked and then again under the class
                            // lock, so concurrent callers share one parser.
                            MessageParser cachedParser = StatusMessage.parser;
                            if (cachedParser == null) {
                                MessageParser parser1;
                                synchronized (StatusMessage.class) {
                                    parser1 = StatusMessage.parser;
                                    if (parser1 == null) {
                                        parser1 = new DefaultInstanceParser2(StatusMessage.DEFAULT_INSTANCE);
                                        StatusMessage.parser = parser1;
                                    }
                                }
                                return parser1;
                            } else {
                                return cachedParser;
                            }
                        } else {
                            return StatusMessage.DEFAULT_INSTANCE;
                        }
                    } else {
                        return new StatusBuilder(StatusMessage.DEFAULT_INSTANCE);
                    }
                } else {
                    return new StatusMessage();
                }
            } else {
                Object[] objects = {""};
                StatusMessage defaultInstance = StatusMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
        } else {
            return Byte.valueOf((byte) 1);
        }
    }

    public static StatusMessage getDefaultInstance() {
        return StatusMessage.DEFAULT_INSTANCE;
    }

    public final void setStatus(StatusCode value) {
        // The enum's number is what gets stored, not the constant itself.
        this.status = value.getNumber();
    }

    public final StatusCode getStatus() {
        // forNumber gives null for a stored number with no matching constant, and that case
        // becomes UNRECOGNIZED instead of null.
        StatusCode statusCode = StatusCode.forNumber(this.status);
        if (statusCode == null) {
            return StatusCode.UNRECOGNIZED;
        }
        return statusCode;
    }
}
