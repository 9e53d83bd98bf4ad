/*
 * Compresses everything written to it into gzip form on a delegate sink. The constructor writes
 * the header. write feeds each chunk's bytes into a running CRC-32 and then to a raw-deflate
 * DeflaterSink. close finishes the deflate stream and appends a trailer holding the checksum and
 * input length. The Deflater, the buffered sink and the CRC are owned here and released in close,
 * which the closed flag limits to one run.
 */
package unnamed;

import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GzipSink implements SinkHandle {
   public boolean closed;
   public final RealBufferedSink sink;
   public final Deflater deflater;
   public final DeflaterSink deflaterSink;
   public final CRC32 crc;

   public GzipSink(BufferedSink delegate) {
      this.sink = new RealBufferedSink(delegate);
      // Level -1 is the default compression, and nowrap true gives raw deflate with no zlib
      // wrapper, because this class writes the gzip header and trailer itself.
      this.deflater = new Deflater(-1, true);
      this.deflaterSink = new DeflaterSink(this.sink, this.deflater);
      this.crc = new CRC32();
      // gzip header: magic, deflate method, no flags, no mtime, no extra flags, unknown OS
      Buffer2 buffer = this.sink.buffer;
      buffer.writeShort(8075);
      buffer.writeByte(8);
      buffer.writeByte(0);
      buffer.writeInt(0);
      buffer.writeByte(0);
      buffer.writeByte(0);
   }

   @Override
   public final void close() {
      try {
         Deflater deflater = this.deflater;
         RealBufferedSink sink = this.sink;
         // The closed flag makes a second close do nothing.
         if (!this.closed) {
            Throwable error;
            finishing: {
               int checksum;
               boolean sinkClosed;
               try {
                  DeflaterSink deflaterSink = this.deflaterSink;
                  // Finishing the deflater and then deflating pushes out the remaining compressed
                  // bytes before the trailer is appended.
                  deflaterSink.deflater.finish();
                  deflaterSink.deflate(false);
                  checksum = (int)this.crc.getValue();
                  sinkClosed = sink.closed;
               } catch (Throwable thrown) {
                  error = thrown;
                  // If finishing fails, the trailer is skipped, but the deflater and sink are
                  // still released below.
                  break finishing;
               }

               Buffer2 buffer = sink.buffer;
               try {
                  if (sinkClosed) {
                     throw new IllegalStateException("closed");
                  }
                  // The trailer is the CRC-32 of all uncompressed bytes, then the input byte count
                  // truncated to 32 bits by the int cast, each passed through reverseBytes.
                  buffer.writeInt(Preconditions.reverseBytes(checksum));
                  sink.emitCompleteSegments();
                  int bytesRead = (int)deflater.getBytesRead();
                  if (sink.closed) {
                     throw new IllegalStateException("closed");
                  }
                  buffer.writeInt(Preconditions.reverseBytes(bytesRead));
                  sink.emitCompleteSegments();
                  error = null;
               } catch (Throwable thrown) {
                  error = thrown;
               }
            }

            // Cleanup runs in every case and only the first failure is kept, so an error from
            // finishing is not replaced by one from end or close.
            try {
               deflater.end();
            } catch (Throwable thrown) {
               if (error == null) {
                  error = thrown;
               }
            }

            try {
               sink.close();
            } catch (Throwable thrown) {
               if (error == null) {
                  error = thrown;
               }
            }

            // Marked closed even when an error is about to be thrown, so the shutdown steps are
            // not repeated by a second call.
            this.closed = true;
            if (error != null) {
               throw error;
            }
         }
      } catch (Throwable undeclared) {
         // Rethrows the kept throwable unchanged through sneakyThrow, because close declares no
         // checked exceptions.
         throw sneakyThrow(undeclared);
      }

   }

   @Override
   public final void flush() {
      this.deflaterSink.flush();
   }

   @Override
   public final Timeout timeout() {
      // Returns the timeout of the delegate wrapped by the buffered sink.
      return this.sink.sink.timeout();
   }

   @Override
   public final void write(Buffer2 source, long byteCount) {
      // A negative byteCount is rejected through throwIllegalArgument; zero returns with nothing
      // written.
      if (byteCount >= 0L) {
         if (byteCount == 0L) {
            return;
         }

         BufferSegment segment = source.head;
         segment.getClass();

         long remaining = byteCount;
         // The CRC is updated from the source segments in place before DeflaterSink.write receives
         // the same bytes. Each step takes the smaller of the remaining count and the segment's
         // readable bytes, e.g. 10 bytes over segments holding 6 and 8 gives updates of 6, then 4.
         while (remaining > 0L) {
            int toUpdate = (int)Math.min(remaining, (long)(segment.limit - segment.pos));
            this.crc.update(segment.data, segment.pos, toUpdate);
            remaining -= (long)toUpdate;
            segment = segment.next;
            segment.getClass();
         }

         this.deflaterSink.write(source, byteCount);
         return;
      }

      Preconditions3.throwIllegalArgument(LogHelper.concat(byteCount, "byteCount < 0: "));
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
