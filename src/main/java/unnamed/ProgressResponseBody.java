/*
 * Wraps an OkHttp ResponseBody. Length, media type and close go to the delegate. Reads go through
 * a buffered ProgressSource that wraps the delegate's source and receives this wrapper.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final BufferedSource bufferedSource;
    public IOException pendingException;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.delegate = responseBody;
        // The source is built once, so every n() call returns the same buffered source.
        this.bufferedSource = new BufferedSource(new ProgressSource(this, responseBody.n()));
    }

    @Override
    public final long d() {
        return this.delegate.d();
    }

    @Override
    public final MediaType e() {
        return this.delegate.e();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final Closeable2 n() {
        return this.bufferedSource;
    }
}
