/*
 * Message type with three private int fields, two of them readable through getters, and one
 * default instance registered with GeneratedMessageBase when the class loads. dynamicMethod maps
 * its operation number through PreferenceWriter.methodIndex and returns the matching object:
 * parser, default instance, builder, new instance, message info or a byte flag.
 */
package unnamed;

public final class StatusMessage2 extends GeneratedMessageBase {
    private static final StatusMessage2 DEFAULT_INSTANCE;
    private static volatile MessageInfo PARSER;
    private int flags;
    private int count;
    private int level;

    static {
        GeneratedMessageBase.registerDefaultInstance(StatusMessage2.class, DEFAULT_INSTANCE = new StatusMessage2());
    }

    public static StatusMessage2 getDefaultInstance() {
        return StatusMessage2.DEFAULT_INSTANCE;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getLevel() {
        return this.level;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageBase generatedMessageBase) {
        switch (PreferenceWriter.methodIndex(n)) {
            default: {
                throw null;
            }
            case 6: {
                MessageInfo parser;
                // Double-checked locking: the volatile read skips the lock once the
                // LazyMessageInfo exists, and the second read inside the lock stops two threads
                // from each creating one.
                if ((parser = StatusMessage2.PARSER) == null) {
                    synchronized (StatusMessage2.class) {
                        if ((parser = StatusMessage2.PARSER) == null) {
                            parser = new LazyMessageInfo(StatusMessage2.DEFAULT_INSTANCE);
                            StatusMessage2.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return StatusMessage2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder2(StatusMessage2.DEFAULT_INSTANCE);
            }
            case 3: {
                return new StatusMessage2();
            }
            case 2: {
                final Object[] array = {"", "", ""};
                final StatusMessage2 default_INSTANCE = StatusMessage2.DEFAULT_INSTANCE;
                return new RawMessageInfo(default_INSTANCE, "", array);
            }
            // Returns 1 as a byte; an index with no case, such as 1, throws NullPointerException
            // from throw null.
            case 0: {
                return (byte)1;
            }
        }
    }
}
