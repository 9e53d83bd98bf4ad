/*
 * Abstract base whose constructor always passes zero to CodedBase, matching INITIAL_VALUE.
 */
package unnamed;

public abstract class AbstractZeroBase extends CodedBase implements CodedContract {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    protected AbstractZeroBase() {
        super(0);
    }
}
