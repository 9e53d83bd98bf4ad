/*
 * AbstractWrapper specialization that wraps a GeneratedMessage3 and adds nothing.
 */
package unnamed;

public final class Wrapper extends AbstractWrapper {

    public Wrapper(GeneratedMessage3 generatedMessage) {
        super(generatedMessage);
    }

}
