/*
 * Three-argument function selected by kind. Kinds 0 and 1 forward a scope and a callback to the
 * RequestHandler receiver, wrapping the third argument as a ContentWrapper or, for an error, a
 * BackgroundBase, and return UnitValue.INSTANCE. Any other kind turns a string into an ASCII-only
 * URL and returns an EntryItem with the client context, that URL, the receiver's wrapped header
 * map and the request list. Checked exceptions from URL and URI handling escape unchecked through
 * sneakyThrow.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class UrlRequestFunction extends LambdaBase implements TriFunction {
    public final int kind;
    public final Object receiver;

    public UrlRequestFunction(Object receiver, int kind) {
        super(3);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object first, Object second, Object third) {
        try {
            int i = this.kind;
            UnitValue unit = UnitValue.INSTANCE;
            Object target = this.receiver;
            switch (i) {
                case 0:
                    ScopeHolder scopeHolder = (ScopeHolder) first;
                    RequestBase callback = (RequestBase) second;
                    // Each argument is dereferenced up front, so a null throws
                    // NullPointerException before the handler is called.
                    scopeHolder.getClass();
                    callback.getClass();
                    third.getClass();
                    ((RequestHandler) target).invoke(scopeHolder, callback, new ContentWrapper(third));
                    break;
                case 1:
                    ScopeHolder errorScopeHolder = (ScopeHolder) first;
                    RequestBase errorCallback = (RequestBase) second;
                    TraceTrimmedException error = (TraceTrimmedException) third;
                    errorScopeHolder.getClass();
                    errorCallback.getClass();
                    error.getClass();
                    ((RequestHandler) target).invoke(errorScopeHolder, errorCallback, new BackgroundBase(error));
                    break;
                default:
                    ClientContext clientContext = (ClientContext) first;
                    String spec = (String) second;
                    List list = (List) third;
                    clientContext.getClass();
                    spec.getClass();
                    ParamHolder paramHolder = (ParamHolder) target;
                    URL url;
                    try {
                        url = new URL(spec);
                    } catch (MalformedURLException e) {
                        // Not an absolute URL: treat it as a path and make sure it starts with a slash
                        String relative = (StringChecks.endsWith("", '/') ? "".substring(0, "".length() - 1) : "")
                                .concat(!(StringChecks.startsWith(spec, '/') | spec.length() == 0) ? "/".concat(spec) : spec);
                        url = new URL(relative);
                    }
                    URI uri;
                    try {
                        uri = url.toURI();
                    } catch (URISyntaxException e) {
                        // Let the multi-argument constructor quote characters that toURI() rejects
                        String protocol = url.getProtocol();
                        String userInfo = url.getUserInfo();
                        String host = url.getHost();
                        int port = url.getPort();
                        String path = url.getPath();
                        String query = url.getQuery();
                        String ref = url.getRef();
                        uri = new URI(protocol, userInfo, host, port, path, query, ref);
                    }
                    // toASCIIString percent-encodes non-ASCII characters, so the rebuilt URL holds
                    // only ASCII; e.g. a path containing é comes back as %C3%A9.
                    String ascii = uri.toASCIIString();
                    URL asciiUrl = new URL(ascii);
                    // A null list is replaced by EmptyListHolder.INSTANCE, so EntryItem never
                    // receives a null request list.
                    List requestList = list == null ? EmptyListHolder.INSTANCE : list;
                    Map emptyMap = HeaderMap.EMPTY;
                    Object headerSource = paramHolder.headerMap;
                    // Headers come from the receiver's headerMap passed through PolicyUtil.wrap,
                    // not from the call arguments.
                    HeaderMap headers = PolicyUtil.wrap((HeaderMap) headerSource);
                    return new EntryItem(clientContext, asciiUrl, headers, requestList);
            }
            return unit;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves invoke as it is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
