/*
 * Exception type that only passes its message to BaseMessageException.
 */
package unnamed;

public final class MessageException4 extends BaseMessageException {
    private static final long serialVersionUID = 3283890091615336259L;

    public MessageException4(String str) {
        super(str);
    }
}
