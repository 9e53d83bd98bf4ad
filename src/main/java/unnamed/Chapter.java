/*
 * Immutable chapter metadata entry. The constructor rejects a start time later than the end time
 * unless either one is unset. Value equality and hashing cover all four fields, and toString
 * leaves out unset or absent parts.
 */
package unnamed;

import j$.util.Objects;

/** A chapter with start and end times, an optional title and a hidden flag. */
public final class Chapter implements MetadataEntry {
  public final long startTimeMs;
  public final long endTimeMs;
  public final boolean hidden;
  public final ChapterTitleFrame title;

  /**
   * Both times may be unset at once, and an unset time skips the ordering check.
   */
  public Chapter(
      long startTimeMs,
      long endTimeMs,
      boolean hidden,
      ChapterTitleFrame title) {
    // -9223372036854775807L marks an unset time
    Checks.checkArgument(startTimeMs == -9223372036854775807L || endTimeMs == -9223372036854775807L || startTimeMs <= endTimeMs);
    this.startTimeMs = startTimeMs;
    this.endTimeMs = endTimeMs;
    this.hidden = hidden;
    this.title = title;
  }

  @Override
  public Request3 getWrappedMetadataFormat() {
    // Returning null here and in getWrappedMetadataBytes means a chapter carries no wrapped
    // metadata format or bytes.
    return null;
  }

  @Override
  public byte[] getWrappedMetadataBytes() {
    return null;
  }

  @Override
  public void populateMediaMetadata(MetadataBuilder builder) {
    // Do nothing.
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Comparing with getClass rather than instanceof means an instance of a subclass never equals
    // a plain Chapter.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    Chapter chapter = (Chapter) other;
    return startTimeMs == chapter.startTimeMs
        && endTimeMs == chapter.endTimeMs
        && hidden == chapter.hidden
        && Objects.equals(title, chapter.title);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + HashUtils.hashLong(startTimeMs);
    result = 31 * result + HashUtils.hashLong(endTimeMs);
    result = 31 * result + (hidden ? 1 : 0);
    // A null title adds 0, which keeps the hash consistent with equals, since Objects.equals
    // treats two null titles as equal.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // For example, start 1000, end 5000, hidden and no title give "Chapter: startTimeMs=1000,
    // endTimeMs=5000, hidden", and an unset start with an unset end gives "Chapter:
    // startTimeMs=UNSET".
    return "Chapter: startTimeMs="
        + (startTimeMs == -9223372036854775807L
            ? "UNSET"
            : startTimeMs)
        + (endTimeMs == -9223372036854775807L ? "" : ", endTimeMs=" + endTimeMs)
        + (hidden ? ", hidden" : "")
        + (title != null ? ", title=" + title : "");
  }
}
