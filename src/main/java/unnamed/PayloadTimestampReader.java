/*
 * Holds timestamp-tracking state, a scratch byte buffer and static helpers that read a big-endian
 * int and a 33-bit packed timestamp from raw bytes. reset loads the shared silence bytes into the
 * buffer, marks the reader as maybe finished and completes the given input.
 */
package unnamed;

public final class PayloadTimestampReader {
   public boolean maybeFinish;
   public boolean hasFirstPts;
   public boolean hasLastPts;
   public final int mode;
   public final TimestampAdjuster timestampAdjuster;
   public long lastTimestamp;
   public long firstTimestamp;
   public long duration;
   public final ExtractorInput buffer;

   public PayloadTimestampReader(int mode) {
      this.mode = mode;
      this.timestampAdjuster = new TimestampAdjuster(0L);
      // Long.MIN_VALUE + 1 marks a timestamp as not yet known, and readPts returns the same value
      // when it fails.
      this.lastTimestamp = -9223372036854775807L;
      this.firstTimestamp = -9223372036854775807L;
      this.duration = -9223372036854775807L;
      this.buffer = new ExtractorInput();
   }

   public static int readBigEndianInt(int offset, byte[] data) {
      // The byte at offset is the most significant, so bytes 01 02 03 04 give 0x01020304. Each
      // byte is masked with 255 so its sign does not spread, and offset + 3 must lie inside the
      // array.
      return (data[offset + 3] & 255 | (data[offset] & 255) << 24 | (data[offset + 1] & 255) << 16 | (data[offset + 2] & 255) << 8) & -1;
   }

   // Decodes the timestamp packed in the next nine bytes without consuming them.
   public static long readPts(ExtractorInput input) {
      int position = input.position;
      long pts;
      // With fewer than nine bytes left, the unset value comes back and nothing is read.
      if(input.bytesLeft() < 9) {
         pts = -9223372036854775807L;
      } else {
         byte[] header = new byte[9];
         input.readBytes(header, 0, 9);
         // The position is restored so the caller sees the same bytes again.
         input.setPosition(position);
         // Marker bits must match: the top two bits of byte 0 are 01 with bit 2 set, bit 2 of
         // bytes 2 and 4, bit 0 of byte 5 and the low two bits of byte 8. Any mismatch gives the
         // unset value.
         if((header[0] & 196) == 68 && (header[2] & 4) == 4 && (header[4] & 4) == 4 && (header[5] & 1) == 1 && (header[8] & 3) == 3) {
            // Bits 5 to 3 of byte 0 become bits 32 to 30. Then byte 0's low two bits, all of byte
            // 1, byte 2's top five and low two bits, all of byte 3 and byte 4's top five bits fill
            // bits 29 down to 0, skipping the marker bits.
            pts = (long)(header[0] & 56) >> 3 << 30 | (long)(header[0] & 3) << 28 | (long)(header[1] & 255) << 20 | (long)(header[2] & 248) >> 3 << 15 | (long)(header[2] & 3) << 13 | (long)(header[3] & 255) << 5 | (long)(header[4] & 248) >> 3;
         } else {
            pts = -9223372036854775807L;
         }
      }

      return pts;
   }

   public final void reset(ExtractorInput2 input) {
      // Mode 0 and every other mode run the same three steps.
      switch(this.mode) {
      case 0:
         byte[] silence = AudioUtil.SILENCE;
         this.buffer.setBytes(silence.length, silence);
         this.maybeFinish = true;
         input.complete();
         break;
      default:
         byte[] emptyBytes = AudioUtil.SILENCE;
         this.buffer.setBytes(emptyBytes.length, emptyBytes);
         this.maybeFinish = true;
         input.complete();
      }

   }
}
