/*
 * Wraps a BaseScope as a FlowLike. Every overridden method passes its arguments to delegate and
 * returns what delegate returns, so status, timeouts, tags and channels all live in the delegate
 * and this class keeps no state of its own.
 */
package unnamed;

import java.util.List;

public final class DelegatingScope implements FlowLike, BaseScope {
    /**
     * All calls go here; when it is null, every method throws NullPointerException.
     */
    public final BaseScope delegate;

    /**
     * w.getClass() throws NullPointerException when w is null; w is only checked, never stored.
     */
    public DelegatingScope(BaseWrapper w, BaseScope d) {
        w.getClass();
        this.delegate = d;
    }

    @Override
    public final Marker2 getStatus() {
        return ((BaseScope) this.delegate).getStatus();
    }

    @Override
    public final Object collect(ScopeBlock c, Continuation2 f) {
        return ((BaseScope) this.delegate).collect(c, f);
    }

    @Override
    public final void replaceTags(List list) {
        ((BaseScope) this.delegate).replaceTags(list);
    }

    @Override
    public final void setTimeout(long long_task) {
        ((BaseScope) this.delegate).setTimeout(long_task);
    }

    @Override
    public final long getDuration() {
        return ((BaseScope) this.delegate).getDuration();
    }

    @Override
    public final ChannelSink getConfig() {
        return ((BaseScope) this.delegate).getConfig();
    }

    @Override
    public final ChannelHandle getTransform() {
        return ((BaseScope) this.delegate).getTransform();
    }

    @Override
    public final ChannelState getChannel() {
        return ((BaseScope) this.delegate).getChannel();
    }

    @Override
    public final Object resolve(ResolveRequest request) {
        return ((BaseScope) this.delegate).resolve(request);
    }
}
