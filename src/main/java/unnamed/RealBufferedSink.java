/*
 * Wraps a SinkHandle with an in-memory Buffer2 so small writes collect in memory and reach the
 * underlying sink in complete segments. Each write method appends to the buffer and then calls
 * emitCompleteSegments, which hands only bytes in full segments to the sink; partial data waits
 * for flush or close. Once close sets the closed flag, writes go to Preconditions3.requireOpen
 * instead of the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {

    /**
     * Set only by close; read by isOpen, the write methods, emitCompleteSegments, flush and close.
     */
    public boolean closed;

    public final SinkHandle sink;

    /**
     * Holds bytes accepted from callers but not yet passed to sink; getBuffer2 and buffer both
     * return this same instance.
     */
    public final Buffer2 buffer = new Buffer2();

    public RealBufferedSink(SinkHandle sinkHandle) {
        this.sink = sinkHandle;
    }

    @Override
    public Buffer2 getBuffer2() {
        return this.buffer;
    }

    @Override
    public Buffer2 buffer() {
        return this.buffer;
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public BufferedSink write(ByteString2 byteString) {
        if (!this.closed) {
            this.buffer.write(byteString);
            return this.emitCompleteSegments();
        }
        // When closed, nothing is buffered; the null return is reached only if requireOpen returns
        // normally.
        Preconditions3.requireOpen("closed");
        return null;
    }

    @Override
    public BufferedSink write(byte[] source) {
        if (!this.closed) {
            this.buffer.write(source, 0, source.length);
            return this.emitCompleteSegments();
        }
        Preconditions3.requireOpen("closed");
        return null;
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        if (!this.closed) {
            this.buffer.write(source, byteCount);
            this.emitCompleteSegments();
            return;
        }
        Preconditions3.requireOpen("closed");
    }

    @Override
    public BufferedSink write(byte[] source, int offset, int byteCount) {
        if (this.closed) {
            Preconditions3.requireOpen("closed");
            return null;
        }
        this.buffer.write(source, offset, byteCount);
        return this.emitCompleteSegments();
    }

    @Override
    public int write(ByteBuffer source) {
        if (this.closed) {
            Preconditions3.requireOpen("closed");
            return 0;
        }
        // The count comes from the buffer write, so it reports bytes taken from source even if
        // none of them have reached the sink yet.
        int byteCount = this.buffer.write(source);
        this.emitCompleteSegments();
        return byteCount;
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        if (!this.closed) {
            this.buffer.writeUtf8(string);
            return this.emitCompleteSegments();
        }
        Preconditions3.requireOpen("closed");
        return null;
    }

    @Override
    public BufferedSink writeByte(int b) {
        if (!this.closed) {
            this.buffer.writeByte(b);
            return this.emitCompleteSegments();
        }
        Preconditions3.requireOpen("closed");
        return null;
    }

    @Override
    public BufferedSink writeShort(int s) {
        if (!this.closed) {
            this.buffer.writeShort(s);
            return this.emitCompleteSegments();
        }
        Preconditions3.requireOpen("closed");
        return null;
    }

    @Override
    public BufferedSink writeInt(int i) {
        if (!this.closed) {
            this.buffer.writeInt(i);
            return this.emitCompleteSegments();
        }
        Preconditions3.requireOpen("closed");
        return null;
    }

    @Override
    public BufferedSink writeLong(long v) {
        if (!this.closed) {
            this.buffer.writeLong(v);
            return this.emitCompleteSegments();
        }
        Preconditions3.requireOpen("closed");
        return null;
    }

    public BufferedSink writeDecimalLong(long v) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(v);
            return this.emitCompleteSegments();
        }
        Preconditions3.requireOpen("closed");
        return null;
    }

    public BufferedSink emitCompleteSegments() {
        if (!this.closed) {
            // Bytes in a trailing partial segment stay buffered so later writes can keep filling
            // it; when nothing is complete, sink is not called.
            long byteCount = this.buffer.completeSegmentByteCount();
            if (byteCount > 0) {
                this.sink.write(this.buffer, byteCount);
            }
            return this;
        }
        Preconditions3.requireOpen("closed");
        return null;
    }

    @Override
    public long writeAll(BufferedSourceHandle source) {
        // Reads up to 8192 bytes at a time straight into buffer until read returns -1; reads of
        // 8192, 8192 and 3616 bytes give 20000. The cast requires source to be a SourceImpl,
        // otherwise a ClassCastException is thrown.
        long readCount = 0;
        while (true) {
            SourceImpl impl = (SourceImpl) source;
            long byteCount = impl.read(this.buffer, 8192L);
            if (byteCount == -1) {
                break;
            }
            readCount += byteCount;
            this.emitCompleteSegments();
        }
        return readCount;
    }

    @Override
    public void flush() {
        if (!this.closed) {
            // Unlike emitCompleteSegments, flush sends every buffered byte, partial segment
            // included, before flushing the sink.
            if (this.buffer.size > 0) {
                this.sink.write(this.buffer, this.buffer.size);
            }
            this.sink.flush();
            return;
        }
        Preconditions3.requireOpen("closed");
    }

    @Override
    public void close() {
        if (!this.closed) {
            Throwable thrown = null;

            // The final write and the sink close each run in their own try, so the sink is closed
            // even if the final write throws.
            try {
                if (this.buffer.size > 0) {
                    this.sink.write(this.buffer, this.buffer.size);
                }
            } catch (Throwable caught) {
                thrown = caught;
            }

            try {
                this.sink.close();
            } catch (Throwable caught) {
                // When both steps fail, the write's exception is the one rethrown and the close
                // exception is dropped.
                if (thrown == null) {
                    thrown = caught;
                }
            }

            // closed is set before rethrowing, so a failed close still counts as closed and a
            // second close call does nothing.
            this.closed = true;
            if (thrown != null) {
                throw rethrow(thrown);
            }
        }
    }

    @Override
    public Timeout getTimeout() {
        return this.sink.getTimeout();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ')';
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
