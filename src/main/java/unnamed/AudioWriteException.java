/*
 * Checked exception for a failed AudioTrack write that keeps the error code, the audio format in
 * use and whether the failure is recoverable, all as public final fields.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public final AudioFormat audioFormat;
    public final int errorCode;
    public final boolean recoverable;

    public AudioWriteException(int i, AudioFormat audioFormat, boolean z) {
        super(ThemeAttributes.buildMessage(i, "AudioTrack write failed: ", new StringBuilder(String.valueOf(i).length() + 25)));
        this.recoverable = z;
        this.errorCode = i;
        this.audioFormat = audioFormat;
    }
}
