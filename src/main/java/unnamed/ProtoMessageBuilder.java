/*
 * Builder that only hands the message it starts from to its base class.
 */
package unnamed;

public final class ProtoMessageBuilder extends BaseRequestHandler implements ProtoMessageOrBuilder {
    public ProtoMessageBuilder(ProtoMessageBase protoMessage) {
        super(protoMessage);
    }
}
