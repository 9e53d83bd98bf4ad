/*
 * Checked exception for a failed decoder start that carries a codec reference and two diagnostic
 * strings besides its message and cause.
 */
package unnamed;

public final class DecoderInitException extends Exception {
    public final CodecInfo codecInfo;
    public final String diagnosticInfo;
    public final String secondaryDiagnostic;

    public DecoderInitException(AudioFormat format, CodecQueryException info, int errorCode) {
        // The query exception becomes the cause, codecInfo stays null, and the format's mimeType
        // becomes diagnosticInfo.
        this(buildMessage(format, errorCode), info, format.mimeType, null,
                ThemeAttributes.concatNumber(Math.abs(errorCode), "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_neg_",
                        new StringBuilder(String.valueOf(Math.abs(errorCode)).length() + 60)));
    }

    public DecoderInitException(String errorName, Throwable errorText, String errorDescription, CodecInfo info, String argList) {
        super(errorName, errorText);
        diagnosticInfo = errorDescription;
        codecInfo = info;
        secondaryDiagnostic = argList;
    }

    private static String buildMessage(AudioFormat format, int errorCode) {
        String description = format.toString();
        int length = String.valueOf(errorCode).length();
        // Capacity is the code's digit count plus 25 fixed characters ("Decoder init failed: [" is
        // 22 and "], " is 3) plus the format text; code -5 with format "X" gives "Decoder init
        // failed: [-5], X", 28 characters.
        return new StringBuilder(length + 25 + description.length()).append("Decoder init failed: [").append(errorCode).append("], ")
                .append(description).toString();
    }
}
