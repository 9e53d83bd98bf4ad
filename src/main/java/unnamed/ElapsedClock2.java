package unnamed;

import android.os.SystemClock;

/**
 * Holds a single clock chosen once at class load.
 */
public abstract class ElapsedClock2 {
    public static final WhitePoint clock;

    // Uses the nanosecond clock when available, otherwise falls back to the millisecond one.
    static {
        WhitePoint whitePoint;
        try {
            // Probes the nanosecond clock; if the call throws, the millisecond variant is used
            // instead.
            SystemClock.elapsedRealtimeNanos();
            whitePoint = new WhitePoint(0);
        } catch (Throwable unused) {
            SystemClock.elapsedRealtime();
            whitePoint = new WhitePoint(1);
        }
        clock = whitePoint;
    }
}
