/*
 * Wraps a ChannelSink for use in try-with-resources: close cancels that sink with no cause, and
 * getContext returns the same sink.
 */
package unnamed;

public final class CloseableResource2 implements AutoCloseable, CoroutineContextOwner {
    public final ChannelSink resource;

    public CloseableResource2(ChannelSink resource) {
        // A null resource fails here with NullPointerException.
        resource.getClass();
        this.resource = resource;
    }

    @Override
    public final void close() {
        ChannelUtils.cancel(this.resource, null);
    }

    @Override
    public final ChannelSink getContext() {
        return this.resource;
    }
}
