/*
 * Immutable backward-linked node pairing a timestamp and label with the previous node; a null
 * previous ends the chain.
 */
package unnamed;

public final class ChainLink {

    public final long timestamp;

    public final String label;

    public final ChainLink previous;

    public ChainLink(long ts, String label, ChainLink previous) {
        this.timestamp = ts;
        this.label = label;
        this.previous = previous;
    }

}
