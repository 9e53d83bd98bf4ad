/*
 * Reads a connection's socket input into Buffer2 segments, wrapping each blocking call in
 * SinkTimeout enter and exit. When exit reports that the deadline passed, the result is turned
 * into a timeout exception. close shares the AtomicInteger closeState with other users of the
 * ConnectionState: bit 2 marks the input side closed. When the value reaches 3, the whole socket
 * is closed; otherwise only input is shut down.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSource implements BufferedSourceHandle {
    public final ConnectionState state;
    public final InputStream input;
    public final SinkTimeout socketTimeout;

    public SocketSource(ConnectionState state) throws IOException {
        this.state = state;
        Socket socket = (Socket) state.socket;
        this.input = socket.getInputStream();
        this.socketTimeout = new SinkTimeout(socket);
    }

    @Override
    public final Timeout timeout() {
        return this.socketTimeout;
    }

    @Override
    public final void close() throws IOException {
        ConnectionState conn = this.state;
        SinkTimeout sinkTimeout = this.socketTimeout;
        sinkTimeout.enter();
        try {
            try {
                AtomicInteger closeState = (AtomicInteger) conn.closeState;
                Socket sock = (Socket) conn.socket;
                int cur, next;
                // Sets the input-closed bit; next stays 0 when it was already set.
                do {
                    // The compare-and-set loop retries if another thread changed the state in
                    // between, so exactly one caller sets bit 2.
                    cur = closeState.get();
                    if ((cur & 2) != 0) {
                        next = 0;
                        break;
                    }
                    next = cur | 2;
                } while (!closeState.compareAndSet(cur, next));
                // A second close returns without touching the socket.
                if (next == 0) {
                    sinkTimeout.exit();
                    return;
                }
                // A value of 3 means bit 1 was already set, so the other side had closed before
                // this call.
                if (next != 3) {
                    if (sock.isClosed() || sock.isInputShutdown()) {
                        sinkTimeout.exit();
                        return;
                    }
                    try {
                        sock.shutdownInput();
                    } catch (UnsupportedOperationException e) {
                        this.input.close();
                    }
                } else {
                    // Both sides are closed now.
                    sock.close();
                }
            } catch (IOException e2) {
                if (sinkTimeout.exit()) {
                    e2 = sinkTimeout.timeoutException(e2);
                }
                throw e2;
            }
        } catch (Throwable e) {
            sinkTimeout.exit();
            throw e;
        }
        // A close that succeeds but overruns the deadline still throws a timeout exception with no
        // cause.
        if (sinkTimeout.exit()) {
            throw sinkTimeout.timeoutException(null);
        }
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) throws IOException {
        if (byteCount == 0) return 0;
        if (byteCount < 0) {
            Preconditions3.fail(StringUtil.concat(byteCount, "byteCount < 0: "));
            return 0;
        }
        SinkTimeout sinkTimeout = this.socketTimeout;
        sinkTimeout.throwIfReached();
        BufferSegment segment = sink.writableSegment(1);
        int read;
        try {
            // Reads never go past the segment's 8192 bytes. With limit 8000 and a request for
            // 1000, at most 192 bytes are read.
            byteCount = Math.min(byteCount, (long) (8192 - segment.limit));
            int maxRead = (int) byteCount;
            sinkTimeout.enter();
            try {
                try {
                    read = this.input.read(segment.data, segment.limit, maxRead);
                } catch (IOException e) {
                    if (sinkTimeout.exit()) {
                        e = sinkTimeout.timeoutException(e);
                    }
                    throw e;
                }
            } catch (Throwable e) {
                sinkTimeout.exit();
                throw e;
            }
            if (sinkTimeout.exit()) {
                throw sinkTimeout.timeoutException(null);
            }
        } catch (AssertionError e) {
            // Assertion errors that AssertionUtil classifies as I/O failures are rethrown as
            // IOException.
            if (AssertionUtil.isIoFailure(e)) {
                throw new IOException(e);
            }
            throw e;
        }
        if (read == -1) {
            // At end of stream, a segment with nothing in it is unlinked from the buffer and
            // recycled, so no empty segment is left behind.
            if (segment.pos == segment.limit) {
                sink.head = segment.pop();
                BufferPool.recycle(segment);
            }
            return -1;
        }
        // Data was written directly past limit, so limit and the buffer size both grow by the
        // count read.
        segment.limit += read;
        byteCount = (long) read;
        sink.size += byteCount;
        return byteCount;
    }

    @Override
    public final String toString() {
        return "source(" + ((Socket) this.state.socket) + ")";
    }
}
