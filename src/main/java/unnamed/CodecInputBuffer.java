/*
 * Holds one sample's data buffer, an optional supplemental buffer, flag bits and a timestamp, and
 * allocates buffers on the heap or directly according to bufferMode. ensureCapacity grows data
 * while keeping the bytes already written, flipBuffers readies both buffers for reading, and reset
 * clears the flags and buffer positions for reuse without freeing the buffers.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class CodecInputBuffer {
    public final BufferHolder bufferHolder;
    public ByteBuffer data;
    public ByteBuffer supplementalData;
    public int flags;
    public long timeUs;
    public TrackFormat format;
    public final int bufferMode;

    static {
        ModuleRegistry.registerModule("media3.decoder");
    }

    public void reset() {
        flags = 0;

        if (data != null) {
            ((Buffer) data).clear();
        }

        if (supplementalData != null) {
            ((Buffer) supplementalData).clear();
        }
        endOfStream = false;
    }

    public final boolean isKeyFrame() {
        return hasFlag(1);
    }

    public final boolean hasFlag(final int flag) {
        // True only if every bit of flag is set, so hasFlag(0) is always true.
        return (flags & flag) == flag;
    }

    public final void ensureCapacity(final int requirement) {
        if (data == null) {
            data = createBuffer(requirement);
            return;
        }
        final int capacity = data.capacity();
        final int limit = data.position();
        // The needed size counts the bytes already written. With position 80 and requirement 30,
        // 110 bytes are needed, so a 100-byte buffer is replaced by a 110-byte one that holds the
        // 80 bytes and keeps its position at 80.
        final int newCapacity = limit + requirement;
        if (capacity >= newCapacity) {
            return;
        }
        final ByteBuffer newData = createBuffer(newCapacity);
        // Keeping the old byte order makes multi-byte values read back the same after the copy.
        newData.order(data.order());
        if (limit > 0) {
            ((Buffer) data).flip();
            newData.put(data);
        }
        data = newData;
    }

    public boolean endOfStream;

    public final boolean isEndOfStream() {
        // Bit 2 of flags.
        return hasFlag(4);
    }

    public final void flipBuffers() {
        if (data != null) {
            ((Buffer) data).flip();
        }
        if (supplementalData != null) {
            ((Buffer) supplementalData).flip();
        }
    }
    public CodecInputBuffer(final int bufferMode) {
        bufferHolder = new BufferHolder(1);
        this.bufferMode = bufferMode;
    }

    public final ByteBuffer createBuffer(final int n) {
        final int bufferMode = this.bufferMode;
        // Mode 1 allocates on the heap and mode 2 directly. Any other mode cannot grow and throws,
        // reporting the current capacity (0 when there is none) against n.
        if (bufferMode == 1) {
            return ByteBuffer.allocate(n);
        }
        if (bufferMode == 2) {
            return ByteBuffer.allocateDirect(n);
        }
        final ByteBuffer data = this.data;
        throw new InsufficientCapacityException(new StringBuilder("Buffer too small (").append((data == null) ? 0 : data.capacity()).append(" < ").append(n).append(")").toString());
    }
}
