/*
 * Mutable pair of a timestamp and a float value, with value equality over both fields.
 */
package unnamed;

public final class TimedDataPoint {
    public long time;
    public float dataPoint;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimedDataPoint)) {
            return false;
        }
        TimedDataPoint tp = (TimedDataPoint) other;
        if (this.time != tp.time) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and separates 0.0f from -0.0f, matching the
        // floatToIntBits hash.
        return Float.compare(this.dataPoint, tp.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        long t = this.time;
        // The long is folded into an int by XORing its two halves.
        return Float.floatToIntBits(this.dataPoint) + ((int) (t ^ (t >>> 32))) * 31;
    }

    @Override
    public final String toString() {
        return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ")";
    }
}
