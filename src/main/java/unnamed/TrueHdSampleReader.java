/*
 * Groups TrueHD samples into chunks of up to 16 and writes one combined metadata entry per chunk.
 * A sniff or read method must first find a sync header in the next 10 peeked bytes; until then
 * queueSample counts nothing. The first sample of a chunk fixes its time and flags, each sample
 * adds its size, and flush writes the entry and resets the count. Each operation has two overloads
 * for different input or output types.
 */
package unnamed;

import java.io.IOException;

public final class TrueHdSampleReader {
    public int lastSampleSize;
    public final byte[] header;
    public boolean foundSyncHeader;
    public int firstFlags;
    public int chunkSize;
    public long firstTimeUs;
    public int sampleCount;

    /**
     * Both modes allocate the same 10-byte buffer.
     */
    public TrueHdSampleReader(int mode) {
        switch (mode) {
            case 1:
                this.header = new byte[10];
                break;
            default:
                this.header = new byte[10];
                break;
        }
    }

    public final void flush(TrackOutput output, CryptoData cryptoData) {
        int i = this.sampleCount;
        // Does nothing when no samples are pending, so two flushes in a row write only one entry.
        if (i > 0) {
            // The entry holds the first sample's time and flags, the summed size and the offset of
            // the last queued sample.
            output.sampleMetadata(this.firstTimeUs, this.firstFlags, this.chunkSize, this.lastSampleSize, cryptoData);
            this.sampleCount = 0;
        }
    }

    public final void queueSample(TrackOutput trackOutput, long sampleTimeUs, int flags, int size, int offset, CryptoData cryptoData) {
        // Runs before the sync check, so samples queued before the header is found are checked
        // too. Example: a stored offset of 100 with size 60 and offset 50 passes, since 100 <=
        // 110.
        Assertions.checkState("TrueHD chunk samples must be contiguous in the sample queue.", this.lastSampleSize <= size + offset);
        if (this.foundSyncHeader) {
            int i = this.sampleCount;
            this.sampleCount = i + 1;
            // The post-increment leaves i as the count before this sample, so 0 marks a chunk's
            // first sample and clears the size sum.
            if (i == 0) {
                this.firstTimeUs = sampleTimeUs;
                this.firstFlags = flags;
                this.chunkSize = 0;
            }
            this.chunkSize += size;
            this.lastSampleSize = offset;
            // The 16th sample triggers a flush, so no chunk holds more than 16 samples. A shorter
            // chunk waits for an explicit flush call.
            if (this.sampleCount >= 16) {
                flush(trackOutput, cryptoData);
            }
        }
    }

    public final void sniffHeader(ExtractorInput extractorInput) {
        if (!this.foundSyncHeader) {
            byte[] buffer = this.header;
            int samplesPerFrame = 0;
            // Peeks and then rewinds the peek position, so the input is not consumed.
            extractorInput.peekFully(buffer, 0, 10);
            extractorInput.resetPeekPosition();
            // Checks the sync signature and reads the frame size field
            if (buffer[4] == -8 && buffer[5] == 114 && buffer[6] == 111) {
                byte b = buffer[7];
                // The mask lets two values of byte 7 pass. isExtended picks one of them and moves
                // the size field from byte 8 to byte 9.
                if ((b & 254) == 186) {
                    boolean isExtended = (b & 255) == 187;
                    // Uses bits 4 to 6 as a shift; a field value of 2 gives 40 << 2 = 160. The
                    // result is always 40 or more, so passing the signature test always sets the
                    // flag.
                    samplesPerFrame = 40 << ((buffer[isExtended ? 9 : 8] >> 4) & 7);
                }
            }
            if (samplesPerFrame != 0) {
                this.foundSyncHeader = true;
            }
        }
    }

    public final void readHeader(ProbeInput probeInput) throws IOException {
        if (!this.foundSyncHeader) {
            byte[] buffer = this.header;
            probeInput.peekFully(buffer, 0, 10);
            probeInput.resetPeekPosition();
            // The same signature test as sniffHeader, but without reading the size field.
            if (buffer[4] == -8 && buffer[5] == 114 && buffer[6] == 111 && (buffer[7] & 254) == 186) {
                this.foundSyncHeader = true;
            }
        }
    }

    /**
     * The same chunking as the other overload, but checked through StreamCloser and flushed to a
     * MediaTrackOutput.
     */
    public final void queueSample(MediaTrackOutput mediaTrackOutput, long sampleTimeUs, int flags, int size, int offset, ByteSlice cryptoData) {
        StreamCloser.checkState("TrueHD chunk samples must be contiguous in the sample queue.", this.lastSampleSize <= size + offset);
        if (this.foundSyncHeader) {
            int i = this.sampleCount;
            this.sampleCount = i + 1;
            if (i == 0) {
                this.firstTimeUs = sampleTimeUs;
                this.firstFlags = flags;
                this.chunkSize = 0;
            }
            this.chunkSize += size;
            this.lastSampleSize = offset;
            if (this.sampleCount >= 16) {
                flush(mediaTrackOutput, cryptoData);
            }
        }
    }

    public final void flush(MediaTrackOutput output, ByteSlice otherCryptoData) {
        int i = this.sampleCount;
        if (i > 0) {
            output.sampleMetadata(this.firstTimeUs, this.firstFlags, this.chunkSize, this.lastSampleSize, otherCryptoData);
            this.sampleCount = 0;
        }
    }
}
