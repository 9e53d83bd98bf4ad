/*
 * Supplies getCode by forwarding it to whatever delegate the subclass returns from getDelegate.
 */
package unnamed;

public abstract class ResultBase extends FutureBase {
    @Override
    public final Integer getCode() {
        return this.getDelegate().getCode();
    }

    public abstract ResultDelegate getDelegate();
}
