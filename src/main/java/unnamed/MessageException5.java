/*
 * Exception carrying only a message, passed to MessageException3.
 */
package unnamed;

public final class MessageException5 extends MessageException3 {
    public MessageException5(String msg) {
        super(msg);
    }
}
