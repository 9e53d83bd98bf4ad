/*
 * Holds per-packet parsing state on top of Task4: a buffer sized from ByteMarkers.startCode, a
 * 4-byte length buffer, a sample count, an offset, and sync and last flags.
 */
package unnamed;

public final class PacketState extends Task4 {

    public final DataSource buffer;
    public final DataSource lengthBuffer;
    public int sampleCount;
    public int offset;
    public boolean isSync;
    public boolean isLast;

    public PacketState(Slice trackOutputs) {
        super(trackOutputs, 8);
        this.buffer = new DataSource(ByteMarkers.startCode);
        this.lengthBuffer = new DataSource(4);
    }
}
