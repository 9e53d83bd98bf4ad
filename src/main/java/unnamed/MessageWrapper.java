/*
 * Adds no behaviour to MessageBuilder4 and only passes the given base through to its constructor.
 */
package unnamed;

public final class MessageWrapper extends MessageBuilder4 {
    public MessageWrapper(GeneratedMessageLiteBase base) {
        super(base);
    }
}
