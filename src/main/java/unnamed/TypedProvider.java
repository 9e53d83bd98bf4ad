/*
 * Polls the channel once without waiting, using tryReceive, and returns the received value or null
 * through ChannelResults.getOrNull. Kind 0 casts the value as a RouteResult; any other kind casts
 * it as a TimeSpan.
 */
package unnamed;

public final class TypedProvider implements Function0 {
    public final int kind;
    public final ChannelHandle source;

    public TypedProvider(ChannelHandle channelHandle, int i) {
        this.kind = i;
        this.source = channelHandle;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.kind;
        ChannelHandle channelHandle = this.source;
        switch (i) {
            case 0:
                return (RouteResult) ChannelResults.getOrNull(channelHandle.tryReceive());
            default:
                return (TimeSpan) ChannelResults.getOrNull(channelHandle.tryReceive());
        }
    }
}
