/*
 * Exception for a failed audio track setup. Its message records the track state, sample rate,
 * channel configuration, buffer size and format, and its public flag tells callers whether the
 * failure was marked recoverable.
 */
package unnamed;

public final class AudioTrackInitException extends Exception {
   public final boolean recoverable;

   public AudioTrackInitException(int trackState, int sampleRate, int channelConfig, int bufferSize, TrackFormat format, boolean recoverable, AudioTrackFailure cause) {
      super(getOptString(trackState, sampleRate, channelConfig, bufferSize, format, recoverable), cause);
      this.recoverable = recoverable;
   }

   /**
    * Passes the first two ints, the prefix and two separators to StringFormatter.startBuilder,
    * then appends the next two ints through Hashing.appendPair and the format. The "
    * (recoverable)" suffix is added only when the flag is set.
    */
   private static String getOptString(int trackState, int sampleRate, int channelConfig, int bufferSize, TrackFormat format, boolean recoverable) {
      boolean isRecoverable;
      if (recoverable) {
         isRecoverable = true;
      } else {
         isRecoverable = false;
      }

      StringBuilder builder = StringFormatter.startBuilder(trackState, sampleRate, "AudioTrack init failed 0 Config(", ", ", ", ");
      Hashing.appendPair(channelConfig, bufferSize, ", ", ") ", builder);
      builder.append(format);
      String suffix;
      if (isRecoverable) {
         suffix = " (recoverable)";
      } else {
         suffix = "";
      }

      builder.append(suffix);
      return builder.toString();
   }
}
