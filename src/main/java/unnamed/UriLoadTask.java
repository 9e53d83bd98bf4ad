/*
 * One-shot load that reads a DataRequest through a byte-counting source and stores the parsed
 * value in a volatile result field for other threads. Each task takes a process-wide id from an
 * atomic counter; the TaskSpec constructor fixes type at 4.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class UriLoadTask implements LoadTask {
    public final long taskId;
    public final CountingDataSource dataSource;
    public final DataRequest request;
    public final int type;
    public final ResponseParser parser;
    public volatile Object result;

    public UriLoadTask(final ByteSource byteSource, final DataRequest request, final int type, final ResponseParser parser) {
        this.dataSource = new CountingDataSource(byteSource);
        this.request = request;
        this.type = type;
        this.parser = parser;
        this.taskId = LoadCounter.NEXT_ID.getAndIncrement();
    }

    public UriLoadTask(final TaskSpec spec) {
        this.dataSource = new CountingDataSource((ByteSource) spec.source);
        this.request = (DataRequest)spec.request;
        this.type = 4;
        this.parser = (ResponseParser)spec.parser;
        this.taskId = LoadCounter.NEXT_ID.getAndIncrement();
    }

    @Override
    public final void load() throws IOException {
        // Resetting the count first means a repeated load reports only its own bytes.
        this.dataSource.bytesRead = 0L;
        final SourceInputStream input = new SourceInputStream(this.dataSource, this.request);
        try {
            input.open();
            // Read after open, because the Uri comes from the opened upstream source.
            final Uri uri = this.dataSource.upstream.getUri();
            uri.getClass();
            this.result = this.parser.parse(uri, input);
        }
        finally {
            final String deviceInfo = PlatformInfo.deviceInfo;
            try {
                // A close failure is swallowed, so an exception from open or parse is the one that
                // reaches the caller.
                input.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public final void cancel() {
    }
}
