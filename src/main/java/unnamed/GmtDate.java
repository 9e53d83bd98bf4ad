/*
 * Immutable GMT date-time value that holds broken-down calendar fields next to a long timestamp,
 * with serialization support. Ordering looks only at the timestamp, while equality and hashing use
 * all nine fields, so two dates can compare as 0 and still be unequal. Values come from the plain
 * constructor or from the serialization constructor, which first checks that every field was
 * decoded. Class initialization builds the per-field codec table used by the serializer.
 */
package unnamed;

@Serialized
public final class GmtDate implements Comparable {
  public static final GmtDateCompanion Companion = new GmtDateCompanion();
  /**
   * One codec slot per field in constructor order (seconds, minutes, hours, dayOfWeek, dayOfMonth,
   * dayOfYear, month, year, timestamp). Only the two enum slots, index 3 and 6, hold codecs, each
   * registered under a fixed serial name.
   */
  public static final CodecBase[] $childSerializers;
  public final int dayOfMonth;
  public final int dayOfYear;
  public final GmtWeekDay dayOfWeek;
  public final int hours;
  public final int minutes;
  public final GmtMonth month;
  public final int seconds;
  public final long timestamp;
  public final int year;

  static {
    $childSerializers =
        new CodecBase[]{
          null,
          null,
          null,
          new EnumCodec(GmtWeekDay.values(), "io.ktor.util.date.WeekDay"),
          null,
          null,
          new EnumCodec(GmtMonth.values(), "io.ktor.util.date.Month"),
          null,
          null
        };
    GmtDateFactory.create(0L);
  }

  public GmtDate(int seconds, int minutes, int hours, GmtWeekDay dayOfWeek, int dayOfMonth, int dayOfYear, GmtMonth month, int year, long timestamp) {
    this.seconds = seconds;
    this.minutes = minutes;
    this.hours = hours;
    this.dayOfWeek = dayOfWeek;
    this.dayOfMonth = dayOfMonth;
    this.dayOfYear = dayOfYear;
    this.month = month;
    this.year = year;
    this.timestamp = timestamp;
  }

  /**
   * seenFields carries one bit per field in that same order, and 511 covers the nine low bits. If
   * timestamp (bit 8) was never decoded, seenFields is 255, and 255 & 511 = 255 differs from 511,
   * so the missing-fields error is raised with this type's descriptor.
   */
  public GmtDate(int seenFields, int seconds, int minutes, int hours, GmtWeekDay dayOfWeek, int dayOfMonth, int dayOfYear, GmtMonth month, int year, long timestamp) {
    // All nine fields must have been read.
    if (511 != (seenFields & 511)) {
      SerializationChecks.throwMissingFields(seenFields, 511, GmtDateSerializer.INSTANCE.getDescriptor());
      // Only reached if throwMissingFields returns; throwing null then raises a
      // NullPointerException, so construction never completes with fields missing.
      throw null;
    } else {
      this.seconds = seconds;
      this.minutes = minutes;
      this.hours = hours;
      this.dayOfWeek = dayOfWeek;
      this.dayOfMonth = dayOfMonth;
      this.dayOfYear = dayOfYear;
      this.month = month;
      this.year = year;
      this.timestamp = timestamp;
    }
  }

  @Override
  public final int compareTo(Object other) {
    // A non-GmtDate argument fails this cast with ClassCastException; the order then depends on
    // the timestamp alone.
    GmtDate otherDate = (GmtDate) other;
    return HashFunction2Helper.compareLongs(this.timestamp, otherDate.timestamp);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof GmtDate)) {
      return false;
    } else {
      GmtDate date = (GmtDate) other;
      if (this.seconds != date.seconds) {
        return false;
      } else if (this.minutes != date.minutes) {
        return false;
      } else if (this.hours != date.hours) {
        return false;
      } else if (this.dayOfWeek != date.dayOfWeek) {
        return false;
      } else if (this.dayOfMonth != date.dayOfMonth) {
        return false;
      } else if (this.dayOfYear != date.dayOfYear) {
        return false;
      } else if (this.month != date.month) {
        return false;
      } else if (this.year != date.year) {
        return false;
      } else {
        return this.timestamp == date.timestamp;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Fields are folded with multiplier 31 in constructor order, the same fields equals compares.
    int result = (this.seconds * 31 + this.minutes) * 31 + this.hours;
    int partial = (((result * 31 + this.dayOfWeek.hashCode()) * 31 + this.dayOfMonth) * 31 + this.dayOfYear) * 31;
    result = (partial + this.month.hashCode()) * 31 + this.year;
    long ts = this.timestamp;
    // The timestamp's two 32-bit halves are XORed, so for timestamp 1L << 32 the folded value is
    // 1.
    result = result * 31 + (int)(ts ^ ts >>> 32);
    return result;
  }

  @Override
  public final String toString() {
    return "GMTDate(seconds=" + this.seconds + ", minutes=" + this.minutes + ", hours=" + this.hours + "" + this.dayOfWeek + ", dayOfMonth=" + this.dayOfMonth + ", dayOfYear=" + this.dayOfYear + ", month=" + this.month + ", year=" + this.year + ", timestamp=" + this.timestamp + ")";
  }
}
