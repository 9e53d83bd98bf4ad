/*
 * Opens the data behind a BoundedQueue. With useFallback set, it reads straight from the backend
 * at the queue's uri, and throws PayloadException if any transforms are queued. Otherwise it opens
 * a stream and requires a ConvertibleSource, returning its converted form.
 */
package unnamed;

import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConvertingFetcher implements Opener {
    public boolean useFallback;

    static {
        new AtomicInteger();
    }

    @Override
    public final Object fetch(BoundedQueue queue) throws IOException {
        if (this.useFallback) {
            if (!((ImmutableCollectionBase) queue.transforms).isEmpty()) {
                throw new PayloadException("Short circuit would skip transforms.");
            }
            return ((StorageBackend) queue.backend).openForRead((Uri) queue.uri);
        }
        // try-with-resources closes the opened stream on every exit, including the IOException
        // thrown below.
        try (Closeable closeable = StreamFetcher.create().openStream(queue)) {
            if (!(closeable instanceof ConvertibleSource)) {
                throw new IOException("Not convertible and fallback to pipe is disabled.");
            }
            return ((ConvertibleSource) closeable).convert();
        }
    }
}
