/*
 * Per-track state that pairs a format with its reader and sink and keeps a sample count and a
 * pending sample. A TrueHD sync reader is created only when the format's MIME type is
 * audio/true-hd; for any other type the field is null.
 */
package unnamed;

public final class TrackState {
    public int sampleCount;
    public SampleHolder pendingSample;
    public final TrackFormatInfo format;
    public final TrackReader reader;
    public final TrackSink sink;
    public final TrueHdSampleReader trueHdSyncState;

    public TrackState(TrackFormatInfo format, TrackReader reader, TrackSink sink) {
        this.format = format;
        this.reader = reader;
        this.sink = sink;
        this.trueHdSyncState = "audio/true-hd".equals(format.sampleFormat.mimeType) ? new TrueHdSampleReader(1) : null;
    }
}
