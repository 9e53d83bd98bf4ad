/*
 * OkHttp request body base whose length comes from the mutable size field and whose content type
 * is always null. wrapRequest returns the request unchanged unless a subclass overrides it.
 */
package unnamed;

import java.net.ProtocolException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class SizedRequestBody extends RequestBody {
    public Timeout source;
    public long size;
    public LengthLimitedStream progressListener;
    public boolean chunked;

    public Request wrapRequest(final Request request) throws ProtocolException {
        return request;
    }

    @Override
    public long contentLength() {
        return size;
    }

    @Override
    public final MediaType contentType() {
        return null;
    }
}
