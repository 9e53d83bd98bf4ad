/*
 * Immutable timestamp in milliseconds that also stores microseconds and whole seconds derived from
 * it. The masked constructor builds an instance from serialized fields. Bit 1 (millis) is
 * required, and micros (bit 2) or seconds (bit 4) are recomputed when absent. Equality and hashing
 * use millis only.
 */
package unnamed;

@SerialModel
public final class Time {
    public static final TimeCompanion Companion = new TimeCompanion();
    public final long millis;
    public final long micros;
    public final long seconds;

    public Time(long millis) {
        this.millis = millis;
        // Overflows for magnitudes above about 9.2e15 ms.
        long micros = millis * 1000L;
        this.micros = micros;
        // Division truncates toward zero, so 1999 ms gives 1 s and -1500 ms gives -1 s.
        long seconds = millis / 1000L;
        this.seconds = seconds;
    }

    public Time(int mask, long millis, long micros, long seconds) {

        // Without bit 1 the millis value is missing, so construction fails through FieldChecks.
        if (1 != (mask & 1)) {
            FieldChecks.throwMissingFields(mask, 1, TimeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.millis = millis;
        this.micros = (mask & 2) == 0 ? millis * 1000L : micros;
        if ((mask & 4) == 0) {
            this.seconds = millis / 1000L;
        } else {
            this.seconds = seconds;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Time)) {
            return false;
        } else {
            Time time = (Time)other;
            if (this.millis != time.millis) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        long value = this.millis;
        // Folds the high 32 bits into the low ones, the same way Long.hashCode does.
        return (int)(value ^ value >>> 32);
    }

    public String toString() {
        return "Time(ms=" + this.millis + ")";
    }
}
