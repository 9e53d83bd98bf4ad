/*
 * Decodes an image from an InputStream with Android's ImageDecoder after loading the whole stream
 * into a ByteBuffer. When usePool is set and a BytePool is present, the stream is read into pooled
 * 16 KiB arrays and then copied into one heap or direct buffer, chosen by useHeapBuffer. Otherwise
 * ByteBufferHelper.fromStream loads the stream. decoderHelper then decodes the buffer to the
 * requested size. handles rejects input only when pooling is on and either there is no pool or the
 * header parsers report an unknown image type.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class StreamImageDecoder implements ImageStreamDecoder {
    public final ImageSourceDecoder decoderHelper = new ImageSourceDecoder(0);
    public final ArrayList parsers;
    public final boolean useHeapBuffer;
    public final BytePool bytePool;
    public final boolean usePool;

    public StreamImageDecoder(ArrayList parsers, boolean useHeapBuffer, BytePool bytePool, boolean usePool) {
        this.parsers = parsers;
        this.useHeapBuffer = useHeapBuffer;
        this.bytePool = bytePool;
        this.usePool = usePool;
    }

    @Override
    public final ValueProvider decode(Object input, int width, int height, DecodeOptions options) throws IOException {
        try {
            InputStream stream = (InputStream) input;
            boolean usePool = this.usePool;
            boolean useHeapBuffer = this.useHeapBuffer;
            ByteBuffer byteBuffer;

            // Reaching "break pooled" skips the fromStream fallback below. The fallback runs only
            // when pooling is off or the pool is null.
            pooled: {
                if (usePool) {
                    BytePool pool = this.bytePool;
                    if (pool != null) {
                        AtomicReference bufferRef = ByteBufferHelper.bufferRef;
                        ArrayList chunks = new ArrayList<>();
                        int releaseIndex = 0;
                        int totalSize = 0;
                        byte[] pendingChunk;
                        Throwable failure;
                        int copied;

                        // Read the stream in pooled 16 KiB chunks, then copy them into one buffer
                        while (true) {
                            pendingChunk = null;
                            byte[] chunk;
                            int chunkSize;
                            try {
                                // Every array taken from the pool must go back to it. The chunks
                                // list records the borrowed arrays until they are copied.
                                chunk = (byte[]) pool.obtain(16384, byte[].class);
                                chunkSize = 0;
                                copied = 0;
                            } catch (Throwable error) {
                                failure = error;
                                copied = 0;
                                break;
                            }

                            try {
                                int bytesRead;
                                // read may return fewer bytes than asked, so the loop keeps
                                // filling the same array until it is full or the stream ends.
                                for (; chunkSize < 16384; chunkSize += bytesRead) {
                                    bytesRead = stream.read(chunk, chunkSize, 16384 - chunkSize);
                                    if (bytesRead == -1) {
                                        break;
                                    }
                                }

                                // A full chunk means more data may follow, so another chunk is
                                // read. A partly filled chunk ends the reading. An empty chunk
                                // holds no data and is returned to the pool at once.
                                if (chunkSize != 0) {
                                    chunks.add(chunk);
                                    totalSize += chunkSize;
                                    if (chunkSize >= 16384) {
                                        continue;
                                    }
                                } else {
                                    pool.release(chunk);
                                }
                            } catch (Throwable error) {
                                failure = error;
                                // This chunk is not in the list yet, so it is remembered here for
                                // release in the cleanup below.
                                pendingChunk = chunk;
                                break;
                            }

                            ByteBuffer filled;
                            try {
                                if (useHeapBuffer) {
                                    // The buffer is sized to exactly the number of bytes read.
                                    filled = ByteBuffer.allocate(totalSize);
                                } else {
                                    filled = ByteBuffer.allocateDirect(totalSize);
                                }

                                int size = chunks.size();
                                int index = 0;
                                while (index < size) {
                                    Object element = chunks.get(index);
                                    index++;
                                    byte[] part = (byte[]) element;
                                    // This limits the copy from the last, partly filled chunk to
                                    // its real bytes. For 40000 bytes the chunks give lengths
                                    // 16384, 16384 and then 7232 as totalSize shrinks.
                                    int length = Math.min(totalSize, 16384);
                                    filled.put(part, 0, length);
                                    totalSize -= length;
                                    // Each array goes back to the pool as soon as its bytes are
                                    // copied.
                                    pool.release(part);
                                }

                                chunks.clear();
                                // Marks the chunks as already released, so a later failure does
                                // not release them a second time.
                                copied = 1;
                            } catch (Throwable error) {
                                failure = error;
                                copied = 0;
                                break;
                            }

                            try {
                                // Rewinding sets the position back to the start, so ImageDecoder
                                // reads from the first byte.
                                byteBuffer = ByteBufferHelper.rewind(filled);
                                break pooled;
                            } catch (Throwable error) {
                                failure = error;
                                break;
                            }
                        }

                        // Before failing, every array still borrowed, whether pending or
                        // collected, is returned to the pool. The original failure is then
                        // rethrown.
                        if (copied == 0) {
                            if (pendingChunk != null) {
                                pool.release(pendingChunk);
                            }

                            int size = chunks.size();
                            while (releaseIndex < size) {
                                Object element = chunks.get(releaseIndex);
                                releaseIndex++;
                                pool.release((byte[]) element);
                            }
                        }

                        throw failure;
                    }
                }

                byteBuffer = ByteBufferHelper.fromStream(stream, useHeapBuffer);
            }

            ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
            return this.decoderHelper.decode(source, width, height, options);
        } catch (Throwable thrown) {
            // The leading throw ends the method under Java's flow rules, because sneakyThrow never
            // returns normally. The caught throwable reaches the caller as it is, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean handles(Object input, DecodeOptions options) throws IOException {
        InputStream stream = (InputStream) input;
        // With pooling off, every stream is accepted without inspecting its header.
        if (this.usePool) {
            BytePool pool = this.bytePool;
            if (pool == null || IndexChecks.detectType(this.parsers, stream, pool) == ImageHeaderParser.ImageType.UNKNOWN) {
                return false;
            }
        }

        return true;
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
