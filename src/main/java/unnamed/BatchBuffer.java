/*
 * Accumulates several input packets into one buffer. tryAppend copies each packet's bytes in and
 * keeps the first packet's timestamp and the latest one's, refusing a packet once maxPackets or
 * the byte cap would be passed. clear resets the count so the batch can be refilled.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BatchBuffer extends InputBuffer {

    public int packetCount;
    public long lastTimestamp;
    public int maxPackets;

    @Override
    public final void clear() {
        super.clear();
        packetCount = 0;
    }

    /**
     * Returns false without changing anything when the batch is full. The first packet is always
     * accepted, even if it alone exceeds the cap.
     */
    public final boolean tryAppend(InputBuffer input) {
        Assertions.check(!input.hasFlag(1073741824));
        Assertions.check(!input.hasFlag(268435456));
        Assertions.check(!input.hasFlag(4));

        if (hasPackets()) {
            if (packetCount >= maxPackets) {
                return false;
            }

            ByteBuffer data = input.buffer;

            // Example: position 3,000,000 plus 80,000 remaining is 3,080,000, which is over
            // 3072000, so the packet is refused.
            if (data != null && buffer != null && buffer.position() + data.remaining() > 3072000) {
                return false;
            }
        }
        // The post-increment means only the first append sees 0 and sets timestamp and
        // sampleFlags.
        if (packetCount++ == 0) {
            timestamp = input.timestamp;

            if (input.hasFlag(1)) {
                sampleFlags = 1;
            }
        }

        ByteBuffer data = input.buffer;

        if (data != null) {
            reserve(data.remaining());

            // put drains the input buffer, advancing its position to its limit.
            buffer.put(data);
        }

        lastTimestamp = input.timestamp;
        return true;
    }

    public final boolean hasPackets() {
        return packetCount > 0;
    }

    public BatchBuffer(int i) {
        super(i);
    }
}
