package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class UrlBuilder {
    /**
     * During its own build the parsed host is already non-empty, so applyDefaults never reads this
     * field while it is still unset.
     */
    public static final ServerEndpoint DEFAULT_URL;
    public String host;
    public boolean hasEncodedCredentials;
    public int port;
    public UrlScheme scheme;
    public String query;
    public String fragment;
    public String encodedPath;
    public List pathSegments;
    public ParameterStore queryParams;
    public QueryParameters encodedQueryState;

    static {
        UrlBuilder urlBuilder = new UrlBuilder();
        UrlParser.parseInto(urlBuilder, "http://localhost");
        DEFAULT_URL = urlBuilder.build();
    }

    /**
     * Starts with an empty host and port 0, which means unset, and with no scheme, query or
     * fragment. The encoded path comes from encoding the empty string as UTF-8. encodedQueryState
     * wraps the same store that queryParams points to.
     */
    public UrlBuilder() {
        ParameterSet.empty.getClass();
        this.host = "";
        this.hasEncodedCredentials = false;
        this.port = 0;
        this.scheme = null;
        this.query = null;
        this.fragment = null;
        Set unreserved = UrlCodec.unreservedChars;
        Charset charset = TextCharsets.utf8;
        charset.getClass();
        StringBuilder builder = new StringBuilder();
        CharsetEncoder encoder = charset.newEncoder();
        encoder.getClass();
        ByteSink sink = new ByteSink();
        EncoderUtils.encodeInto(encoder, sink, "", 0, 0);
        UrlCodec.forEachByte(sink, new ByteAppender(builder, 25));
        this.encodedPath = builder.toString();
        this.pathSegments = new ArrayList<>(CollectionSizes.sizeOrDefault(EmptyItems.instance, 10));
        ParameterStore f = queryParams = new ParameterStore(1);
        this.encodedQueryState = new QueryParameters(f);
    }

    /**
     * Only an empty host with a non-file scheme is filled in, and an explicit scheme or nonzero
     * port is kept. For example, https with port 8443 and no host takes DEFAULT_URL's host and
     * keeps https and 8443.
     */
    public final void applyDefaults() {
        if (host.length() <= 0 && !resolveScheme().name.equals("file")) {
            ServerEndpoint k = UrlBuilder.DEFAULT_URL;
            this.host = k.host;
            if (this.scheme == null) {
                this.scheme = k.scheme;
            }
            if (this.port == 0) {
                setPort(k.port);
            }
        }
    }

    public final ServerEndpoint build() {
        // Defaults are applied before the fields are read and again before the URL text is
        // formatted. Once a host has been set, the second call changes nothing.
        applyDefaults();
        UrlScheme urlScheme = this.scheme;
        String h = this.host;
        int portDefault = this.port;
        Iterable iterable = this.pathSegments;
        int i = 0;
        int e = CollectionSizes.sizeOrDefault(iterable, 10);
        ArrayList arrayList = new ArrayList(e);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(UrlCodec.encodeComponent((String) it.next()));
        }
        ParameterSet parameters = ParameterDecoder.decode((ParameterStore) this.encodedQueryState.encoded);
        String d = UrlCodec.encodeFragment(i, i, 15, this.encodedPath);
        String str = this.query;
        String str2 = null;
        String user = str != null ? UrlCodec.encodeComponent(str) : null;
        String d2 = this.fragment;
        if (d2 != null) {
            str2 = UrlCodec.encodeComponent(d2);
        }
        applyDefaults();
        StringBuilder sb = new StringBuilder(256);
        UrlFormatter.appendTo(this, sb);
        String urlText = sb.toString();
        return new ServerEndpoint(urlScheme, h, portDefault, arrayList, parameters, d, user, str2, urlText);
    }

    /**
     * A null scheme reads as UrlScheme.defaultScheme without being stored, so scheme itself stays
     * null.
     */
    public final UrlScheme resolveScheme() {
        UrlScheme s = this.scheme;
        if (s == null) {
            s = UrlScheme.defaultScheme;
        }
        return s;
    }

    /**
     * Accepts 0 to 65535 inclusive, where 0 means unset. Values such as -1 or 65536 go to the
     * failure call and leave port unchanged.
     */
    public final void setPort(int i) {
        if (i >= 0 && i < 65536) {
            this.port = i;
            return;
        }
        Failures.illegalArgument(Messages.appendValue(i, "Port must be between 0 and 65535, or 0 if not set. Provided: "));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(256);
        UrlFormatter.appendTo(this, sb);
        return sb.toString();
    }
}
