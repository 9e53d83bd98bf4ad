package unnamed;

/**
 * A time in microseconds paired with a position.
 */
public final class PlaybackPosition {

  /** The zero position. */
  public static final PlaybackPosition ZERO = new PlaybackPosition(0, 0);

  /** The time, in microseconds. */
  public final long timeUs;
  /** The position. */
  public final long position;

  /**
   * @param timeUs The time, in microseconds.
   * @param position The position.
   */
  public PlaybackPosition(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && PlaybackPosition.class == obj.getClass()) {
      PlaybackPosition other = (PlaybackPosition) obj;
        if (timeUs != other.timeUs || position != other.position) {
          return false;
        }
      return true;
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    int result = (int) timeUs;
    result = 31 * result + (int) position;
    return result;
  }
  
  @Override
  public String toString() {
    long timeUs = this.timeUs;
    long position = this.position;
    // Room for the fixed text plus both numbers.
    int capacity = String.valueOf(timeUs).length() + 19 + String.valueOf(position).length();
    StringBuilder builder = new StringBuilder(capacity + 1);
    StringBuilderHelper.appendLong(builder, "[timeUs=", timeUs, ", position=");
    return StringBuilderFinisher.finish(position, "]", builder);
  }
}
