/*
 * Abstract initializer that passes null to its parent constructor and fixes a default kind of
 * zero.
 */
package unnamed;

public abstract class AbstractBaseInitializer extends InitializerBase implements Initializer {
    public static final int KIND_DEFAULT;

    static {
        KIND_DEFAULT = 0;
    }

    protected AbstractBaseInitializer() {
        super(null);
    }
}
