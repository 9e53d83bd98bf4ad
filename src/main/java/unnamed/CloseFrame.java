/*
 * Builds WebSocket close frames either from a CloseReason, whose payload is its code as two
 * big-endian bytes followed by its message text, or from an opcode and raw data passed straight to
 * WebSocketFrame.
 */
package unnamed;

public final class CloseFrame extends WebSocketFrame {
    public CloseFrame(final CloseReason reason) {
        super(FrameType.CLOSE, build(reason));
    }

    public CloseFrame(final FrameType opcode, final byte[] application_data) {
        super(opcode, application_data);
    }

    // Writes the two-byte close code followed by the reason text.
    private static byte[] build(final CloseReason reason) {
        reason.getClass();
        final Buffer2 buffer = new Buffer2();
        final short code = reason.code;
        final Segment segment = buffer.writableSegment(2);
        final byte[] data = segment.data;
        final int limit = segment.limit;
        // High byte first: code 1000 (0x03E8) is written as 0x03 then 0xE8; the mask keeps only
        // the low eight bits of each part.
        data[limit] = (byte)((code >>> 8) & 0xFF);
        data[limit + 1] = (byte)(code & 0xFF);
        segment.limit = limit + 2;
        buffer.size += 2L;
        BaseOverlay.writeText(buffer, reason.message);
        return Log2.readByteArray(buffer, -1);
    }
}
