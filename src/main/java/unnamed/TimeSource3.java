/*
 * Creates TimeMark values from the current wall-clock time in milliseconds.
 */
package unnamed;

public final class TimeSource3 {
    public static final TimeSource3 DEFAULT = new TimeSource3();

    public static TimeMark currentTime() {
        return new TimeMark(System.currentTimeMillis());
    }
}
