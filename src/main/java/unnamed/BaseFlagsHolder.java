/*
 * Abstract holder base that adds only a zero default-flags constant.
 */
package unnamed;

public abstract class BaseFlagsHolder
        extends AbstractHolder {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
