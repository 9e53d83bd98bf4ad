/*
 * Immutable pair of an int code and a long timestamp, both fixed at construction.
 */
package unnamed;

public final class TimedValue2 {
    public final int code;

    public final long timestamp;

    public TimedValue2(int code, long timestamp) {
        this.code = code;
        this.timestamp = timestamp;
    }
}
