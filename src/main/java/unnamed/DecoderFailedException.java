/*
 * Wraps a decoder's IllegalStateException, naming the codec in the message and keeping
 * MediaCodec's error code when one exists.
 */
package unnamed;

import android.media.MediaCodec;

public class DecoderFailedException extends BaseDecoderException {
    public final int errorCode;

    public DecoderFailedException(IllegalStateException illegalStateException, CodecInfo codecInfo) {
        // When codecInfo is null the message reads "Decoder failed: null".
        super("Decoder failed: " + (codecInfo == null ? null : codecInfo.name), illegalStateException);
        boolean isCodecException = illegalStateException instanceof MediaCodec.CodecException;
        if (isCodecException) {
            ((MediaCodec.CodecException) illegalStateException).getDiagnosticInfo();
        }
        // Causes that are not MediaCodec.CodecException leave errorCode at 0.
        this.errorCode = isCodecException ? ((MediaCodec.CodecException) illegalStateException).getErrorCode() : 0;
    }
}
