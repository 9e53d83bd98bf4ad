/*
 * Result that holds a non-null Throwable and is built with Integer.MAX_VALUE as its base value.
 */
package unnamed;

public final class ThrowableResult extends ResultBase {

    public final Throwable cause;

    public ThrowableResult(Throwable th) {
        super(Integer.MAX_VALUE);
        th.getClass();
        this.cause = th;
    }
}
