/*
 * Message builder whose setText calls ensureMutable before writing text into its TextMessage
 * instance.
 */
package unnamed;

public final class ChannelWrapper2 extends MessageBuilderBase {
    public final void setText(String text) {
        ensureMutable();
        ((TextMessage) this.instance).setText(text);
    }

    public ChannelWrapper2(GeneratedMessageLiteBase mdd) {
        super(mdd);
    }
}
