package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Reads one entry's payload from a QueueFile, following the file's circular layout, and stops
 * after exactly entry.length bytes.
 */
public final class QueueFileInputStream extends InputStream {

    public final QueueFile queueFile;

    /** Where this stream should read next. */
    public int position;

    /** How many bytes this stream can read from position. */
    public int remaining;

    public QueueFileInputStream(final QueueFile queueFile,
                                final QueueFileElement entry) {
        this.queueFile = queueFile;
        // Skip the entry header.
        position = queueFile.wrapPosition(entry.position + 4);
        // The stream ends after the payload length even if more data follows in the file.
        remaining = entry.length;
    }

    @Override
    public int read(final byte[] buffer,
                    final int offset,
                    final int length) throws IOException {
        if(buffer != null) {
            // Validate the parameters
            if ((offset | length) < 0 || length > buffer.length - offset) {
                throw new ArrayIndexOutOfBoundsException();
            }

            // Only attempt to read if there is something to read
            if (remaining > 0) {
                // Don't try to read more than available bytes
                int count = length;
                if (length > remaining) {
                    count = remaining;
                }

                queueFile.readAt(position, buffer, offset, count);
                // Wrapping keeps position inside the circular data region, so a read that runs
                // past the physical end continues from the start.
                position = queueFile.wrapPosition(position + count);
                remaining -= count;

                // Return the number of bytes read into the buffer
                return count;
            }
        }
        else {
            // A null buffer is reported and treated as a zero-byte read rather than throwing.
            ErrorReporter.report("buffer");
            return 0;
        }

        // Nothing left to read
        return -1;
    }

    @Override
    public int read() throws IOException {
        final RandomAccessFile randomAccessFile = queueFile.raf;

        if (remaining == 0) {
            return -1;
        }

        // Seeks on every call because other reads may have moved the shared file pointer.
        randomAccessFile.seek(position);
        int b = randomAccessFile.read();
        position = queueFile.wrapPosition(position + 1);
        remaining--;
        return b;
    }
}
