/*
 * Abstract base that passes null to its superclass constructor and exposes a DEFAULT_VALUE
 * constant of zero.
 */
package unnamed;

public abstract class AbstractDefaultBase
        extends AbstractBase implements BaseContract {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /** Constructor for use by subclasses. */
    protected AbstractDefaultBase() {
        super(null);
    }
}
