/*
 * Fixed bundle of a session owner, a listener, a sink and an optional code, exposed to RequestBase
 * callers through getRequest, getCode and getSink; the listener has no getter here.
 */
package unnamed;

public final class SessionRequest extends RequestBase {
    public final OwnerRef request;
    public final ValueHolder listener;
    public final Sink sink;
    /**
     * May be null; getCode returns it unchanged.
     */
    public final Integer code;

    public SessionRequest(OwnerRef request, ValueHolder listener, Sink sink, Integer code) {
        this.request = request;
        this.listener = listener;
        this.sink = sink;
        this.code = code;
    }

    @Override
    public final SessionOwner getRequest() {
        return this.request;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final Sink getSink() {
        return this.sink;
    }
}
