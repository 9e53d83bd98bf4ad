/*
 * Abstract base that keeps the per-track state of a sample reader: position, duration, bytes read,
 * seek time, end flags and a helper table. The constructor picks one of two setups by ord. With 1
 * it pairs Reader2(1) with a TrackState2 table; any other value pairs Reader2(0) with a
 * CryptoHelper table. resetState rebuilds the CryptoHelper table and resetStateAlt the TrackState2
 * one.
 */
package unnamed;

public abstract class TrackReader {

    public final Object reader;

    public Object cache;
    public Object input;
    public Object output;
    public Object table;

    public int pendingState;
    public int state;

    public long seekTimeUs;
 
    public long position;
    public long duration;
    public long bytesRead;

    public boolean isEndOfStream;
    public boolean isLast;

    public TrackReader(int ord) {
        // Each table assignment sits after the closing brace but before break, so it still belongs
        // to its case; any ord other than 1 takes the default path.
        switch (ord) {
            default: {
                this.reader = new Reader2(0);
            }
            this.table = new CryptoHelper(9);
            break;
            
            case 1: {
                this.reader = new Reader2(1);
            }
            this.table = new TrackState2(29, false);
            break;
        }
    }

    public abstract long getTimestampUs(PacketBuffer packetBuffer);

    public abstract boolean readSample(PacketBuffer input, 
        long timeMs, CryptoHelper helper2) 
        throws HeaderParseException;

    public abstract long peekTimestamp(PacketSource packetSource);

    public abstract boolean readSampleFromSource(PacketSource packetSource, 
        long timeMs, TrackState2 state) 
        throws ReadException;

    public void resetState(boolean fullReset) {
        // A full reset replaces the table and clears state and bytesRead. A partial reset sets
        // state to 1 and keeps the table and bytesRead. Both set seekTimeUs to -1 and position to
        // 0.
        if (fullReset) {
            this.table = new CryptoHelper(9);
            state = 0;
            bytesRead = 0;
            
            seekTimeUs = -1;
            position = 0;
        } else {
            this.state = 1;
            seekTimeUs = -1;
            position = 0;
        }
    }

    public void resetStateAlt(boolean fullReset) {
        if (fullReset) {
            table = new TrackState2(29, false);
            state = 0;
            bytesRead = 0;
            
            seekTimeUs = -1;
            position = 0;
        } else {
            state = 1;
            seekTimeUs = -1;
            position = 0;
        }
    }

    /**
     * This setter and setPosition write the same position field.
     */
    public void setPositionUs(long timeUs) {
        this.position = timeUs;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
