/*
 * Declares a writer for one track type: it checks nodes and formats, tests whether buffers and
 * samples are ready, and writes timed samples.
 */
package unnamed;

public interface SampleWriter {

    boolean accepts(BaseModifierNode node);

    int getTrackType();

    boolean supportsFormat(BaseModifierNode node);

    void writeSample(ValueCallbackHolder sample, long timeMs, BufferInfo bufferInfo, int mode, boolean encrypted);

    boolean canWriteBuffer(BufferInfo bufferInfo, ValueCallbackHolder sample);

    boolean isSampleReady(ValueCallbackHolder sample);
}
