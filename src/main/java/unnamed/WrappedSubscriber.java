/*
 * A BaseWrapper2 around a GeneratedMessageBase; the constructor only passes it to the superclass.
 */
package unnamed;

public final class WrappedSubscriber extends BaseWrapper2 {
    public WrappedSubscriber(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
