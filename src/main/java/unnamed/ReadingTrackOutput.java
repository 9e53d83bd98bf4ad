/*
 * A track output that keeps no data. Sample bytes are either skipped in the input or read into a
 * reused 4 KB buffer and overwritten, and the format, metadata and seek calls do nothing.
 */
package unnamed;

public final class ReadingTrackOutput implements TrackOutput {
    public final byte[] buffer = new byte[4096];

    @Override
    public final void appendBytes(int i, ExtractorInput extractorInput) {
        // Skips i bytes in the input without copying them.
        extractorInput.skipFully(i);
    }

    @Override
    public final void appendData(ExtractorInput extractorInput, int i, int i2) {
        // Only i bytes are skipped; i2 is ignored.
        extractorInput.skipFully(i);
    }

    @Override
    public final void sampleMetadata(long j, int i, int i2, int i3, CryptoInfo cryptoInfo) {
    }

    @Override
    public final int read(ByteReader byteReader, int i, boolean z) {
        return readSample(byteReader, i, z);
    }

    @Override
    public final void seekTo(long j) {
    }

    @Override
    public final void setFormat(TrackFormat format) {
    }

    @Override
    public final int readSample(ByteReader byteReader, int i, boolean z) {
        byte[] bArr = this.buffer;
        // Reads at most min(4096, i) bytes per call; for example, i = 10000 reads up to 4096, and
        // the caller must call again for the rest.
        int read = byteReader.read(bArr, 0, Math.min(bArr.length, i));
        if (read != -1) {
            return read;
        }
        // At end of input, -1 is returned only when z allows it; otherwise control reaches the
        // unreachable check.
        if (z) {
            return -1;
        }
        Preconditions3.unreachable();
        return 0;
    }
}
