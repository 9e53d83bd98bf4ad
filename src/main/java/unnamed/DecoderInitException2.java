package unnamed;

/** Thrown when a decoder fails to initialize. */
public final class DecoderInitException2 extends Exception {

  /**
   * The mime type that the decoder was initializing for.
   */
  public final String mimeType;
  /**
   * Whether the failure is recoverable.
   */
  public final boolean isRecoverable;
  /**
   * Information about the decoder that failed to initialize, or {@code null} if none is known.
   */
  public final DecoderInfo codecInfo;
  /**
   * An optional developer-readable diagnostic information string. May be {@code null}.
   */
  public final String diagnosticInfo;

    public DecoderInitException2(TrackFormat format, DecoderQueryException cause, boolean isRecoverable, int errorCode) {
        this("Decoder init failed: ["+errorCode+"], "+format, cause, format.mimeType, isRecoverable, null,
                buildCustomDiagnosticInfo(errorCode));
    }

    public DecoderInitException2(String message, Throwable throwable, String mimeType, boolean isRecoverable, DecoderInfo codecInfo, String diagnosticInfo) {
        super(message, throwable);
        this.mimeType = mimeType;
        this.isRecoverable = isRecoverable;
        this.codecInfo = codecInfo;
        this.diagnosticInfo = diagnosticInfo;
    }

    private static String buildCustomDiagnosticInfo(int errorCode) {
        return "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_"
                + (errorCode < 0 ? "neg_" : "")
                + Math.abs(errorCode);
    }
}
