/*
 * Wraps a GeneratedMessage3 by passing it unchanged to AbstractWrapper and adds nothing else.
 */
package unnamed;

public final class ResultWrapper extends AbstractWrapper {
    public ResultWrapper(GeneratedMessage3 generatedMessage3) {
        super(generatedMessage3);
    }
}
