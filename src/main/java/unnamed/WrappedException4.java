/*
 * Exception that carries a message and its underlying cause, both passed straight to
 * BaseException.
 */
package unnamed;

public final class WrappedException4 extends BaseException {
    private static final long serialVersionUID = -2168285044517789333L;

    public WrappedException4(String message, Throwable cause) {
        super(message, cause);
    }
}
