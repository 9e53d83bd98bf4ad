/*
 * Request view that forwards every accessor (callback, content, channel sink, attributes, method
 * and URL) to a wrapped RequestView. It keeps an integer type and switches on it in each getter,
 * but case 0 and the default branch make the same call, so every result comes from the delegate
 * whatever the type is. The wrapper holds no other state, so its values change whenever the
 * delegate's do.
 */
package unnamed;

public final class RequestWrapper implements RequestView {
    public final int type;
    public final RequestView delegate;

    /**
     * Only delegate and type are stored; the first argument is not kept.
     */
    public RequestWrapper(BaseWrapper response_, RequestView delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final RouteCallback getCallback() {
        int type = this.type;
        RequestView delegate = this.delegate;
        // Every type value, including negatives, reaches the same delegate call.
        switch (type) {
            case 0:
                return delegate.getCallback();
            default:
                return delegate.getCallback();
        }
    }

    @Override
    public final RequestContent getContent() {
        int type = this.type;
        // The delegate is read through its RequestBase type here; the call still goes to the same
        // wrapped object.
        RequestBase delegate = this.delegate;
        switch (type) {
            case 0:
                return delegate.getContent();
            default:
                return delegate.getContent();
        }
    }

    @Override
    public final ChannelSink getChannelSink() {
        int type = this.type;
        RequestView delegate = this.delegate;
        switch (type) {
            case 0:
                return delegate.getChannelSink();
            default:
                return delegate.getChannelSink();
        }
    }

    @Override
    public final AttributeMap getAttributes() {
        int type = this.type;
        RequestView delegate = this.delegate;
        switch (type) {
            case 0:
                return delegate.getAttributes();
            default:
                return delegate.getAttributes();
        }
    }

    @Override
    public final RequestMethod getMethod() {
        int type = this.type;
        RequestView delegate = this.delegate;
        switch (type) {
            case 0:
                return delegate.getMethod();
            default:
                return delegate.getMethod();
        }
    }

    @Override
    public final ServerEndpoint getUrl() {
        int type = this.type;
        RequestView delegate = this.delegate;
        switch (type) {
            case 0:
                return delegate.getUrl();
            default:
                return delegate.getUrl();
        }
    }
}
