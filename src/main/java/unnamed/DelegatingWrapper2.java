/*
 * Passes its two-argument callback unchanged to the BaseWrapper constructor.
 */
package unnamed;

public final class DelegatingWrapper2 extends BaseWrapper {
    public DelegatingWrapper2(TwoArgCallback callback) {
        super(callback);
    }
}
