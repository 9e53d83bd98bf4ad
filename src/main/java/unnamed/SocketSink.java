/*
 * Writes buffered bytes to a socket's output stream under a watchdog timeout. write drains the
 * source buffer one head segment at a time, advancing its position, reducing the sizes and
 * recycling segments that are fully consumed. Every blocking call is bracketed by enter and exit
 * on SinkTimeout, and an exit that returns true turns the result into a timeout exception. close
 * uses an atomic bit field in the shared ConnectionState so that output is shut down once and the
 * whole socket is closed only when both state bits are set.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements SinkHandle {
    public final ConnectionState socketState;
    public final OutputStream outputStream;
    public final SinkTimeout timeout;

    /**
     * The stream is fetched once here; getOutputStream throws IOException if the socket is closed
     * or not connected.
     */
    public SocketSink(ConnectionState socketState) throws IOException {
        this.socketState = socketState;
        Socket socket = (Socket) socketState.socket;
        this.outputStream = socket.getOutputStream();
        this.timeout = new SinkTimeout(socket);
    }

    @Override // unnamed.SinkHandle
    public final void write(Buffer2 source, long byteCount) {
        try {
            // byteCount is checked against source.size before any bytes move, so a rejected call
            // leaves the buffer untouched.
            SegmentChecks.checkOffsetAndCount(source.size, 0L, byteCount);
            long remaining = byteCount;
            while (remaining > 0) {
                SinkTimeout timeout = this.timeout;
                timeout.throwIfReached();
                BufferSegment head = source.head;
                // At most one segment is written per pass. For example, with remaining 10000 and a
                // head segment where pos is 0 and limit is 8192, 8192 bytes are written, and the
                // next pass writes 1808 from the following segment.
                int bytesToWrite = (int) Math.min(remaining, head.limit - head.pos);
                timeout.enter();
                try {
                    try {
                        this.outputStream.write(head.data, head.pos, bytesToWrite);
                    } catch (IOException e) {
                        // If the deadline passed during the failed write, the IOException is
                        // wrapped as a timeout; otherwise it is rethrown as is.
                        throw timeout.exit() ? timeout.timeoutException(e) : e;
                    }
                } catch (Throwable th) {
                    timeout.exit();
                    throw th;
                }
                // A write that succeeded but finished after the deadline still fails with a
                // timeout exception.
                if (timeout.exit()) {
                    throw timeout.timeoutException(null);
                }
                // Buffer bookkeeping happens only after a successful write, so a failed write
                // leaves the source positions and size unchanged.
                head.pos += bytesToWrite;
                long written = bytesToWrite;
                remaining -= written;
                source.size -= written;
                // A drained segment is unlinked from the head and returned to the pool, while a
                // partly written segment stays at the head for the next call.
                if (head.pos == head.limit) {
                    source.head = head.pop();
                    BufferPool.recycle(head);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // unnamed.SinkHandle
    public final TimeoutPolicy getTimeout() {
        return this.timeout;
    }

    @Override // unnamed.SinkHandle
    public final void close() {
        try {
            OutputStream outputStream = this.outputStream;
            ConnectionState socketState = this.socketState;
            SinkTimeout timeout = this.timeout;
            timeout.enter();
            alreadyClosed:
            {
                nothingToShutDown:
                {
                    try {
                        try {
                            // The state is shared through ConnectionState, so the bit is set with
                            // compareAndSet and the loop retries when another thread changed the
                            // value in between.
                            AtomicInteger state = (AtomicInteger) socketState.state;
                            Socket socket = (Socket) socketState.socket;
                            while (true) {
                                int current = state.get();
                                int updated;
                                // bit 1 marks this sink as closed; 0 means it was closed before
                                if ((current & 1) != 0) {
                                    updated = 0;
                                } else {
                                    updated = current | 1;
                                    if (!state.compareAndSet(current, updated)) {
                                        continue;
                                    }
                                }
                                // For example, state 0 becomes 1 and only the output side is shut
                                // down, while state 2 becomes 3 and the whole socket is closed.
                                if (updated != 0) {
                                    if (updated != 3) {
                                        // If the socket is already closed or its output is already
                                        // shut down, nothing is done, and the method leaves
                                        // through a plain exit without the timeout check.
                                        if (!socket.isClosed() && !socket.isOutputShutdown()) {
                                            outputStream.flush();
                                            try {
                                                socket.shutdownOutput();
                                                break;
                                            } catch (UnsupportedOperationException e) {
                                                outputStream.close();
                                                break;
                                            }
                                        }
                                        break nothingToShutDown;
                                    }
                                    // with both state bits set the whole socket is closed
                                    socket.close();
                                    break;
                                }
                                break alreadyClosed;
                            }
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout.timeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        timeout.exit();
                        throw th;
                    }
                    // Reached after a shutdown or close that did not throw; the timeout is still
                    // enforced here.
                    if (timeout.exit()) {
                        throw timeout.timeoutException(null);
                    }
                    return;
                }
                timeout.exit();
                return;
            }
            timeout.exit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // unnamed.SinkHandle
    public final void flush() {
        try {
            WatchdogTimeout timeout = this.timeout;
            timeout.enter();
            try {
                try {
                    this.outputStream.flush();
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.timeoutException(e) : e;
                }
            } catch (Throwable th) {
                timeout.exit();
                throw th;
            }
            if (timeout.exit()) {
                throw timeout.timeoutException(null);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "sink(" + (Socket) this.socketState.socket + ")";
    }

    // throws checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
