/*
 * Exception type that carries only a message, passed unchanged to InvalidArgumentException.
 */
package unnamed;

public class MessageException3 extends InvalidArgumentException {

    public MessageException3(String message) {
        super(message);
    }
}
