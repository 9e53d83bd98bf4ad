/*
 * Forwarder that adds nothing to ForwarderBase beyond passing its target.
 */
package unnamed;

public final class MessageForwarder extends ForwarderBase {
    public MessageForwarder(ForwardTarget target) {
        super(target);
    }
}
