/*
 * Builder subclass that hands the message to MessageBuilder and adds nothing.
 */
package unnamed;

public final class ChannelWrapper extends MessageBuilder {

    public ChannelWrapper(GeneratedMessageLiteBase generatedMessageLiteBase) {
        super(generatedMessageLiteBase);
    }
}
