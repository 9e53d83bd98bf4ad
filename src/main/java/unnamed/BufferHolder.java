/*
 * Bundles a context with an index that starts at 0 and two parallel arrays of equal length n.
 */
package unnamed;

public final class BufferHolder
{
    public final ChannelSink context;
    public final Object[] slots;
    public final AbstractContentHolder[] nodes;
    public int index;
    
    public BufferHolder(final int n, final ChannelSink context) {
        this.context = context;
        this.slots = new Object[n];
        this.nodes = new AbstractContentHolder[n];
    }
}
