/*
 * Holds a request template, an OkHttp Call.Factory and a response converter for subclasses, which
 * implement createCall from a PendingCall and its arguments.
 */
package unnamed;

import okhttp3.Call;

public abstract class v63 extends CallableMethod {
    public final RequestTemplate baseUrl;
    public final Call.Factory callFactory;
    public final ValueMapper responseConverter;

    public abstract Object createCall(PendingCall call, Object[] args);
    public v63(RequestTemplate baseUrl, Call.Factory callFactory, ValueMapper responseConverter) {
        this.baseUrl = baseUrl;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }
}
