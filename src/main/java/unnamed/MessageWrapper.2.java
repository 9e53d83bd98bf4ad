/*
 * Wraps a generated message by passing it unchanged to BaseWrapper2.
 */
package unnamed;

public final class MessageWrapper extends BaseWrapper2 {
    public MessageWrapper(GeneratedMessageBase delegate) {
        super(delegate);
    }
}
