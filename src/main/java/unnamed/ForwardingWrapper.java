/*
 * Adds nothing to BaseWrapper2; it only passes a GeneratedMessageBase to that constructor.
 */
package unnamed;

public final class ForwardingWrapper extends BaseWrapper2 {
    public ForwardingWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
