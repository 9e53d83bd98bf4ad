/*
 * Wraps a GeneratedMessageBase by passing it to BaseWrapper2, adding nothing.
 */
package unnamed;

public final class WrappedConfig extends BaseWrapper2 {

    public WrappedConfig(GeneratedMessageBase config) {
        super(config);
    }
}
