/*
 * Builder over a ProtoMessage that adds no members to BaseRequestHandler and only marks itself as
 * a MessageView.
 */
package unnamed;

public final class MessageBuilder6 extends BaseRequestHandler implements MessageView {
    public MessageBuilder6(ProtoMessage message) {
        super(message);
    }
}
