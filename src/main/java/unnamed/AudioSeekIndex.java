/*
 * Holds a seek index of key frames for one audio stream and turns a time into the seek points
 * around it. Times are key frame indices scaled by durationUs divided by frameCount, and
 * frameCount is taken from the stream's sampleRate.
 */
package unnamed;

import java.math.RoundingMode;

public final class AudioSeekIndex {
    public int chunkSize;
    public int bytesRemaining;
    public int chunkIndex;
    public int indexSize;
    public int keyFrameCount;
    public final AudioStreamInfo format;
    public final boolean ignoreHeader;
    public final int header;
    public final long durationUs;
    public final Sink sink;
    public final int sampleRate;
    public long startPosition;
    public long[] keyFrameOffsets;
    public int[] keyFrameIndices;
    public int frameCount;

    public AudioSeekIndex(int i, AudioStreamInfo audioStreamInfo, Sink sink, boolean z) {
        int streamSampleRate = audioStreamInfo.sampleRate;
        this.format = audioStreamInfo;
        this.ignoreHeader = z;
        int version = audioStreamInfo.getVersion();
        Assertions.checkArgument(version == 1 || version == 2);
        // units digit in the second byte, tens digit in the lowest byte
        int streamDigits = (((i % 10) + 48) << 8) | ((i / 10) + 48);
        this.header = (version == 2 ? 1667497984 : 1651965952) | streamDigits;
        this.durationUs = AudioUtil.scaleLargeTimestamp(streamSampleRate, audioStreamInfo.durationSeconds * 1000000L, audioStreamInfo.timeBase, RoundingMode.DOWN);
        this.sink = sink;
        // Only version 2 streams get this value; version 1 keeps -1.
        this.sampleRate = version == 2 ? streamDigits | 0x62640000 : -1;
        this.startPosition = -1L;
        // The key frame arrays start with room for 512 entries, and startPosition stays -1 until
        // it is set.
        this.keyFrameOffsets = new long[512];
        this.keyFrameIndices = new int[512];
        this.frameCount = streamSampleRate;
    }

    public final SeekPoint seekPointAt(int i) {
        // The integer division runs first: 10,000,000 µs over 250 frames gives 40,000 µs per
        // frame, so entry index 25 maps to 1,000,000 µs.
        return new SeekPoint((this.durationUs / this.frameCount) * this.keyFrameIndices[i], this.keyFrameOffsets[i]);
    }

    public final TwoValuePair getSeekPoints(long j) {
        // With no key frames, both points sit at time zero and startPosition.
        if (this.keyFrameCount == 0) {
            SeekPoint seekPoint = new SeekPoint(0L, this.startPosition);
            return new TwoValuePair(seekPoint, seekPoint);
        }
        int i = (int) (j / (this.durationUs / this.frameCount));
        int[] iArr = this.keyFrameIndices;
        int floorIndex = AudioUtil.floorIndex(iArr, i, true, true);
        if (iArr[floorIndex] == i) {
            SeekPoint b = seekPointAt(floorIndex);
            return new TwoValuePair(b, b);
        }
        SeekPoint b2 = seekPointAt(floorIndex);
        int i2 = floorIndex + 1;
        // Between key frames, this entry is paired with the next slot, unless the floor entry is
        // the last array slot.
        return i2 < this.keyFrameOffsets.length ? new TwoValuePair(b2, seekPointAt(i2)) : new TwoValuePair(b2, b2);
    }
}
