/*
 * Plain holder of per-track stream state: formats, sample entries and counts, microsecond times,
 * audio parameters and an end-of-stream flag, with no logic of its own.
 */
package unnamed;

public final class StreamState {
	public long endTimeUs;
	public DrmData drmInitData;
	public int bufferedCount;
	public long durationUs;

	public SampleEntry[] samples;
	public int sampleCount;
	public int trackIndex;
	public long startTimeUs;
	public TrackFormat nextFormat;
	public TrackFormat currentFormat;
	public boolean endOfStream;
	public int channelCount;
	public long positionUs;
	public int sampleRate;
}
