/*
 * Subclass of MessageBuilder4 whose constructor only passes the message upward.
 */
package unnamed;

public final class ChildWrapper2 extends MessageBuilder4 {
    public ChildWrapper2(final GeneratedMessageLiteBase messageLite) {
        super(messageLite);
    }
}
