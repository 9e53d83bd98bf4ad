/*
 * A single shared default instance is made and registered when the class loads, and dispatch
 * answers numbered requests with an init flag, a new empty message, an ImmutableMessage over the
 * default instance, the default instance itself, a parser or a ComponentHolder. The parser is
 * created at most once and kept in the volatile PARSER field. The name and items fields start as
 * an empty string and the shared empty list.
 */
package unnamed;

import java.util.List;

public final class GeneratedMessage2 extends GeneratedMessageLiteBase {
    private static final GeneratedMessage2 DEFAULT_INSTANCE = new GeneratedMessage2();
    private static volatile MessageParser2 PARSER;
    private int bitField0;
    private String name = "";
    private FieldList items = EmptyFieldList.EMPTY;

    static {
        GeneratedMessageLiteBase.registerDefaultInstance(GeneratedMessage2.class, DEFAULT_INSTANCE);
    }

    public final String getName() {
        return this.name;
    }

    public final List getItems() {
        return this.items;
    }

    @Override
    public final Object dispatch(int methodToInvoke) {
        MessageParser2 messageParser;
        // Requests are numbered from 1, so the shift makes them zero-based; for example
        // methodToInvoke 7 becomes operation 6 and returns the parser.
        int operation = methodToInvoke - 1;
        if (operation == 0) {
            return (byte) 1;
        }
        // Operation 2 (methodToInvoke 3) skips all the checks below and returns the
        // ComponentHolder at the end; operation 1, negatives and anything above 6 reach throw
        // null, which raises a NullPointerException.
        if (operation != 2) {
            if (operation == 3) {
                return new GeneratedMessage2();
            }
            if (operation == 4) {
                return new ImmutableMessage(DEFAULT_INSTANCE);
            }
            if (operation == 5) {
                return DEFAULT_INSTANCE;
            }
            if (operation == 6) {
                MessageParser2 messageParser2 = PARSER;
                if (messageParser2 == null) {
                    // PARSER is read a second time under the class lock so that two threads racing
                    // past the first check still create only one LazyMessageParser.
                    synchronized (GeneratedMessage2.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                    return messageParser;
                }
                return messageParser2;
            }
            throw null;
        }
        return new ComponentHolder(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ItemType.class});
    }
}
