/*
 * Reads a whole data source into one byte array and stores the result in data unless the load is
 * canceled. The buffer grows in 16384-byte steps. cancelLoad may run on another thread, and the
 * volatile flag stops the read loop between reads.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class ByteArrayLoadTask extends DataChunkBase {

    public volatile boolean canceled;
    public byte[] buffer;
    public byte[] data;

    public ByteArrayLoadTask(ChunkDataSource dataSource, ChunkDataSpec dataSpec, int flags, Request3 format, int trackSelectionReason, Object trackSelectionData, long startOffset, long chunkIndex, String dataType) {
        super(dataSource, dataSpec, flags, format, trackSelectionReason, trackSelectionData, startOffset, chunkIndex, dataType);
        this.buffer = new byte[0];
    }

    @Override
    public final void load() throws UnsupportedEncodingException, CodedIOException, ParserException {
        try {
            this.dataSource.open(dataSpec);
            int limit = 0;
            int nread = 0;
            while (nread != -1 && !this.canceled) {
                byte[] dst = this.buffer;
                // Grows by one block whenever less than a full block is free, so each read has
                // room for 16384 bytes; e.g. length 16384 with limit 100 grows to 32768.
                if (dst.length < limit + 16384) {
                    this.buffer = Arrays.copyOf(dst, dst.length + 16384);
                }
                nread = this.dataSource.read(this.buffer, limit, 16384);
                if (nread != -1) {
                    limit += nread;
                }
            }
            if (!this.canceled) {
                // Trims to the bytes actually read; after a cancel, data is left untouched.
                this.data = Arrays.copyOf(this.buffer, limit);
            }
        } finally {
            // Closes the source whether reading finished, was canceled or threw.
            DataSourceUtil.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        this.canceled = true;
    }
}
