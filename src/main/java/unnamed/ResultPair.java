/*
 * Immutable pair that returns a ChannelOwner and a Dispatcher together.
 */
package unnamed;

public final class ResultPair {

    public final ChannelOwner first;
    public final Dispatcher second;

    public ResultPair(ChannelOwner first, Dispatcher second) {
        this.first = first;
        this.second = second;
    }

}
