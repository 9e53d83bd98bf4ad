package unnamed;

/**
 * Exception that can be built from a message or from a numeric code.
 */
public final class MessageException2 extends ExceptionFactory {
    public MessageException2(String message) {
        super(message);
    }
    
    public MessageException2(int code) {
        super(code);
    }
}
