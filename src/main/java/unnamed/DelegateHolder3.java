/*
 * Holds one ForwardingReporter in a final public field for other code.
 */
package unnamed;

public final class DelegateHolder3 {
    public final ForwardingReporter delegate;

    public DelegateHolder3(ForwardingReporter delegate) {
        this.delegate = delegate;
    }
}
