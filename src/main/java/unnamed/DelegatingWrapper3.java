/*
 * Wraps a GeneratedMessage3, adding nothing to AbstractWrapper's inherited behavior.
 */
package unnamed;

public final class DelegatingWrapper3 extends AbstractWrapper {
    public DelegatingWrapper3(GeneratedMessage3 message) {
        super(message);
    }
}
