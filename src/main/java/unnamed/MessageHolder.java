/*
 * Subclass of BaseWrapper2 that passes a GeneratedMessageBase to the base constructor and adds
 * nothing.
 */
package unnamed;

public final class MessageHolder extends BaseWrapper2 {
    public MessageHolder(GeneratedMessageBase message) {
        super(message);
    }
}
