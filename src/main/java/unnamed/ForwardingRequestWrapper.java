/*
 * Forwarding wrapper around a GeneratedMessageLiteBase delegate that adds no behaviour of its own.
 */
package unnamed;

public final class ForwardingRequestWrapper extends ForwardingWrapper {
    public ForwardingRequestWrapper(GeneratedMessageLiteBase generatedMessageLiteBase) {
        super(generatedMessageLiteBase);
    }
}
