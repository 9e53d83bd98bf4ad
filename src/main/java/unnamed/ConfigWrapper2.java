/*
 * Final wrapper that hands a generated message straight to BaseWrapper2.
 */
package unnamed;

public final class ConfigWrapper2 extends BaseWrapper2 {
    public ConfigWrapper2(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
