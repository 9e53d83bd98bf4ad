/*
 * Passes the wrapped GeneratedMessage straight to the base request handler.
 */
package unnamed;

public final class DelegatingWrapper extends BaseRequestHandler implements MessageLite {
    public DelegatingWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
