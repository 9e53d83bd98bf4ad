/*
 * Wraps a GeneratedMessageBase by passing it to BaseWrapper2's constructor.
 */
package unnamed;

public final class ConfigWrapper extends BaseWrapper2 {
    public ConfigWrapper(final GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
