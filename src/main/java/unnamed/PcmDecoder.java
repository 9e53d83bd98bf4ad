/*
 * Runs each queued input through a BufferDecoder and stores the resulting DecodedSample, with its
 * timing, on the output buffer. The superclass manages two input and two output buffers, built by
 * the factory methods below.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PcmDecoder extends BaseBufferDecoder implements FrameDecoder {

    public final BufferDecoder decoder;

    public PcmDecoder(BufferDecoder decoder) {
        super(new SampleInputBuffer[2], new SampleOutputBuffer[2]);
        InputBuffer[] inputBufferArr = this.inputBuffers;
        // All input buffers must be available before they are prepared, and each is then given
        // ensureCapacity(1024).
        Assertions.checkState(this.inputBufferCount == inputBufferArr.length);
        for (InputBuffer inputBuffer : inputBufferArr) {
            inputBuffer.ensureCapacity(1024);
        }
        this.decoder = decoder;
    }

    @Override
    public final void seek(long position) {
    }

    @Override
    public final InputBuffer createInputBuffer() {
        return new SampleInputBuffer(1);
    }

    @Override
    public final AbstractSampleSource createOutputBuffer() {
        return new SampleOutputBuffer(this);
    }

    @Override
    public final DecoderException createException(Throwable error) {
        return new DataException("Unexpected decode error", error);
    }

    @Override
    public final DecoderException decode(InputBuffer inputBuffer, AbstractSampleSource outputBuffer, boolean reset) {
        SampleInputBuffer sampleInputBuffer = (SampleInputBuffer) inputBuffer;
        SampleOutputBuffer sampleOutputBuffer = (SampleOutputBuffer) outputBuffer;
        try {
            ByteBuffer byteBuffer = sampleInputBuffer.data;
            byteBuffer.getClass();
            byte[] array = byteBuffer.array();
            int limit = byteBuffer.limit();
            BufferDecoder decoder = this.decoder;
            // When reset is set, decoder state is cleared before this buffer is decoded.
            if (reset) {
                decoder.reset();
            }
            // Decodes bytes 0 up to limit of the buffer's backing array, so the input buffer must
            // be array-backed.
            DecodedSample decodedBuffer = decoder.decodeBuffer(array, 0, limit);
            long j = sampleInputBuffer.timeUs;
            long j2 = sampleInputBuffer.subsampleOffsetUs;
            sampleOutputBuffer.timeUs = j;
            sampleOutputBuffer.sample = decodedBuffer;
            // Long.MAX_VALUE marks an unset offset, which is replaced by the sample time. An input
            // at 5000 with MAX_VALUE yields 5000, while an offset of 3000 is kept as is.
            if (j2 == Long.MAX_VALUE) {
                j2 = j;
            }
            sampleOutputBuffer.subsampleOffsetUs = j2;
            sampleOutputBuffer.skipped = false;
        } catch (DataException e) {
            return e;
        }
        return null;
    }
}
