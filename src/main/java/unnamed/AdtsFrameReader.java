/*
 * Reassembles variable-length sections that may span several incoming packets and passes each
 * complete section to the wrapped PayloadReader. start must run first: it initialises the reader
 * and sets waitingForStart, so data is dropped until a packet with the start flag supplies a
 * pointer to a section's beginning. buffer holds one section at a time, and bytesRead tracks its
 * progress across consume calls. A 0xFF lead byte or a nonzero checksum puts the parser back into
 * waiting.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class AdtsFrameReader implements StreamParser {

    public final PayloadReader reader;
    public final ParsableBuffer buffer;

    public boolean waitingForStart;
    public boolean hasCrc;
    public int bytesRead;
    public int chunkLength;

    public AdtsFrameReader(PayloadReader reader) {
        this.reader = reader;
        this.buffer = new ParsableBuffer(32);
    }

    @Override
    public void start(@NonNull TimestampAdjuster timestampAdjuster,
                      @NonNull ExtractorOutput extractorOutput,
                      @NonNull PlaybackOptions playbackOptions) {
        reader.init(timestampAdjuster, extractorOutput, playbackOptions);
        waitingForStart = true;
    }

    @Override
    public void consume(int flags, ParsableBuffer data) {
        int offset;
        // Bit 0 of flags marks a packet in which a section starts, and only such a packet carries
        // the pointer byte.
        boolean hasStartFlag = (flags & 1) != 0;
        // The pointer byte is read first, so the position already points past it
        if (hasStartFlag) offset = data.readUnsignedByte() + data.position;
        else offset = -1;

        // After start, reset or an error, every packet before the first flagged one is skipped.
        // Reading then resumes at the pointed offset with an empty header.
        if (waitingForStart) {
            if (!hasStartFlag) return;
            waitingForStart = false;
            data.setPosition(offset);
            bytesRead = 0;
        }

        while (data.bytesLeft() > 0) {
            // The first three bytes form the header, and they may be collected across several
            // packets before the length is known.
            if (bytesRead < 3) {
                if (bytesRead == 0) {
                    // Peeks the lead byte and steps back so the header copy below still includes
                    // it. A 0xFF here stops parsing until the next flagged packet.
                    int offBlock = data.readUnsignedByte();
                    data.setPosition(data.position - 1);
                    if (offBlock == 0xFF) {
                        waitingForStart = true;
                        return;
                    }
                }
                int bytes = Math.min(data.bytesLeft(), 3 - bytesRead);
                data.readBytes(buffer.data, bytesRead, bytes);
                bytesRead += bytes;
                if (bytesRead == 3) {
                    ParsableBuffer header = buffer;
                    header.setPosition(0);
                    header.setLimit(3);
                    // The first header byte is skipped. The top bit of the second sets hasCrc, and
                    // its low 4 bits plus the third byte form a 12-bit body length, with 3 added
                    // for the header. Example: 0xB0 then 0x11 gives hasCrc true and chunkLength
                    // 0x011 + 3 = 20.
                    header.skipBytes(1);
                    int firstByte = header.readUnsignedByte();
                    int secondByte = header.readUnsignedByte();
                    hasCrc = (firstByte & 0x80) != 0;
                    chunkLength = ((firstByte & 0xF) << 8 | secondByte) + 3;

                    byte[] bufferData = header.data;
                    if (bufferData.length < chunkLength) {
                        int required = chunkLength;
                        // Grows to the section length or to double the current size, whichever is
                        // larger, capped at 4098. The largest possible length is 0xFFF + 3 = 4098,
                        // so the cap always fits.
                        int newCapacity = Math.min(4098, Math.max(required, 2 * bufferData.length));
                        header.ensureCapacity(newCapacity);
                    }
                }
            }
            else {
                // Takes only bytes up to the section's end; any later bytes stay in data for the
                // next loop pass.
                int numBytes = Math.min(data.bytesLeft(), chunkLength - bytesRead);
                data.readBytes(buffer.data, bytesRead, numBytes);
                this.bytesRead += numBytes;

                if (bytesRead == chunkLength) {
                    if (hasCrc) {
                        // A non-zero checksum over the whole chunk marks it as corrupt
                        if (AudioUtil.checksum(0, buffer.data, chunkLength, -1) != 0) {
                            waitingForStart = true;
                            return;
                        }
                        // The last four bytes are the checksum, so they are left out of what the
                        // reader sees.
                        buffer.setLimit(chunkLength - 4);
                    }
                    else {
                        buffer.setLimit(chunkLength);
                    }

                    ParsableBuffer section = buffer;
                    section.setPosition(0);
                    reader.consume(section);
                    // Resetting lets the next loop pass read a following section's header from the
                    // same packet.
                    bytesRead = 0;
                }
            }
        }
    }

    @Override
    public void reset() {
        // Only sets waiting again; bytesRead is cleared when the next flagged packet arrives.
        waitingForStart = true;
    }

}
