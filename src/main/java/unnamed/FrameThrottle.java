/*
 * Drops SurfaceTexture frames that arrive closer together than a flag-controlled interval and
 * posts a notification to the main handler for each frame it keeps.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import java.util.concurrent.TimeUnit;

public final class FrameThrottle {
    public final long intervalNanos;
    public boolean firstFrame;
    public long lastTimestamp;

    public FrameThrottle() {
        final long intervalMillis = (Long)FlagsRegistry.instance.flags.get(FlagKeys.FRAME_INTERVAL_MS);
        // Example: a flag value of 33 ms gives an interval of 33,000,000 ns, the unit
        // SurfaceTexture timestamps use.
        this.intervalNanos = TimeUnit.MILLISECONDS.toNanos(intervalMillis);
        this.firstFrame = true;
    }

    public final void onFrameAvailable(final SurfaceTexture surfaceTexture, final FrameListener listener) {
        if (listener != null) {
            final long timestamp = surfaceTexture.getTimestamp();
            // Skip frames that arrive within the configured interval of the last one
            if (!this.firstFrame) {
                // Using abs means a large backward jump in timestamps also counts as a gap and
                // lets the frame through.
                final long abs = Math.abs(timestamp - this.lastTimestamp);
                final long interval = this.intervalNanos;
                if (abs < interval) {
                    return;
                }
            }
            this.firstFrame = false;
            this.lastTimestamp = timestamp;
            ScreenStateTracker.mainHandler.post(new FrameNotifyTask(listener, 3));
        }
    }
}
