/*
 * Abstract options holder that passes 0 to its base value holder and exposes DEFAULT_FLAGS as 0.
 */
package unnamed;

public abstract class BaseOptionsHolder extends ValueHolderBase implements OptionsProvider {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseOptionsHolder() {
        super(0);
    }
}
