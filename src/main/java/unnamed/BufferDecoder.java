package unnamed;

/**
 * Contract for decoding a byte range, either synchronously into a DecodedBuffer or asynchronously
 * through a listener and an error handler, plus a reset.
 */
public interface BufferDecoder {
    DecodedBuffer decodeBuffer(byte[] buffer, int offset, int length);

    void decodeAsync(byte[] data, int offset, int length,
                     DecodeListener listener, ValueConsumer errorHandler);

    void reset();
}
