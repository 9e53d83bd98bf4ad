/*
 * Two-argument callback with two behaviors picked by kind. Kind 0 hands a failed response and its
 * exception to a ForwardingTask run on the owner's callback executor. Any other kind follows 3xx
 * redirects before passing request and response to the next callback. For a redirect it resolves
 * the location header against the request URL, chooses the method, copies headers and timeouts,
 * and builds a new call from the owner's client.
 */
package unnamed;

import java.net.URI;
import java.net.URL;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public final class RedirectInterceptor extends LambdaBase implements TwoArgCallback {
    /**
     * 0 selects failure forwarding; every other value selects the redirect path.
     */
    public final int kind;
    /**
     * Cast to ConfigHolder for kind 0 and to ClientHolder otherwise.
     */
    public final Object owner;
    /**
     * On the redirect path, cast to TwoArgCallback and given the request plus either the original
     * or the redirected result.
     */
    public final ListenerBase next;

    public RedirectInterceptor(Object owner, ListenerBase next, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
        this.next = next;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            int kind = this.kind;
            Object owner = this.owner;
            HttpResponse result;
            HttpMethod method;
            URL url;
            switch (kind) {
                case 0:
                    TraceTrimmedException exception = (TraceTrimmedException) first;
                    HttpResponse failedResponse = (HttpResponse) second;
                    exception.getClass();
                    failedResponse.getClass();
                    RequestExecutionOptions options = ((ConfigHolder) owner).options();
                    ForwardingTask task = new ForwardingTask(this, failedResponse, exception);
                    // Forwarding runs on the options' callbackExecutor, and this call returns Unit
                    // without waiting.
                    options.callbackExecutor.execute(new UpdateTask(task, 17));
                    return Unit.INSTANCE;
                default:
                    HttpRequest request = (HttpRequest) first;
                    HttpResponse response = (HttpResponse) second;
                    TwoArgCallback callback = (TwoArgCallback) this.next;
                    request.getClass();
                    response.getClass();
                    MultiMap headers = response.headers;
                    int code = response.code;
                    // Integer division sends every code from 300 to 399 down this path: 302/100 is
                    // 3, 404/100 is 4.
                    if (code / 100 == 3) {
                        request.options().getClass();
                        Collection locations = (Collection) headers.get("Location");
                        // Content-Location is consulted only when Location has no values.
                        if (locations.isEmpty()) {
                            locations = (Collection) headers.get("Content-Location");
                        }

                        String location = (String) CollectionUtils.firstItem((Iterable) locations);
                        // A missing or empty location passes the original response on unchanged.
                        if (location != null && !location.isEmpty()) {
                            String pathPart = (String) CollectionUtils.firstPart(CharUtils2.split(location, new char[]{'?'}));
                            if ((new URI(pathPart)).isAbsolute()) {
                                url = new URL(location);
                            } else {
                                url = new URL(request.getUrl(), location);
                            }

                            // Codes in RedirectStatus.redirectCodes switch to GET; other redirects
                            // keep the original method.
                            if (RedirectStatus.redirectCodes.contains(code)) {
                                method = HttpMethod.GET;
                            } else {
                                method = request.getMethod();
                            }

                            RequestSpec spec = new RequestSpec(method, Objects.requireNonNull(url.toString()), null);
                            HttpRequest redirect = ((HttpClient) ((ClientHolder) owner).client).newCall(spec.build());
                            Map emptyHeaders = MultiMap.EMPTY;
                            redirect = redirect.withHeaders(HeaderUtil.copyOf(request.headers()));
                            // Authorization is dropped whenever the redirect goes to another host;
                            // the same host keeps it.
                            if (!ObjectsUtil.equal(url.getHost(), request.getUrl().getHost())) {
                                redirect.headers().remove("Authorization");
                            }

                            // Connect and read timeouts carry over from the original request.
                            redirect = redirect.withConnectTimeout(request.options().connectTimeoutMillis).withReadTimeout(request.options().readTimeoutMillis);
                            // The body is re-sent only when the method is unchanged and the body
                            // is non-empty and not one-shot.
                            if (method == request.getMethod() && !request.getBody().isEmpty() && !request.getBody().isOneShot()) {
                                redirect = redirect.withBody(request.getBody());
                            }

                            // The next callback receives the original request together with the
                            // body of the built redirect.
                            result = (HttpResponse) callback.invoke(request, redirect.build().body);
                        } else {
                            result = (HttpResponse) callback.invoke(request, response);
                        }

                        return result;
                    }

                    result = (HttpResponse) callback.invoke(request, response);
                    return result;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves unchanged; the throw keyword only
            // satisfies the compiler's need for an exit.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without being declared; it never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
