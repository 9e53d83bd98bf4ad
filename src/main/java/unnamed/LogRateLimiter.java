/*
 * Sends crash reports through a Transport and tracks a rate-limit value. The value rises while the
 * report queue is full and falls back otherwise. The constructor reads the base rate, maximum rate
 * and interval from the settings. The base rate also sizes the bounded queue behind a
 * single-thread executor. Each scheduled report gets a ReportCallback that holds this limiter, the
 * completion source and the report.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LogRateLimiter {
    public final int queueCapacity;
    public final double baseRateValue;
    public final double maxRateValue;
    public final long intervalMillis;
    public final VideoFolderCache clock;
    /**
     * Monotonic time from elapsedRealtime, used only for the two-second check in enqueueReport.
     */
    public final long creationTimeMillis;
    public final ArrayBlockingQueue reportQueue;
    public final ThreadPoolExecutor executor;
    public final Transport transport;
    public int rateLimitValue;
    /**
     * Wall-clock time of the last value change. Zero means unset, and computeRateLimit fills it in
     * on its first call.
     */
    public long lastUpdateTimeMillis;

    public LogRateLimiter(Transport transport, LogRateLimitSettings logRateLimitSettings, VideoFolderCache clock) {
        this.baseRateValue = logRateLimitSettings.baseRate;
        this.maxRateValue = logRateLimitSettings.maxRate;
        this.intervalMillis = logRateLimitSettings.intervalSeconds * 1000L;
        this.transport = transport;
        this.clock = clock;
        this.creationTimeMillis = SystemClock.elapsedRealtime();
        // Truncates the base rate. ArrayBlockingQueue needs a capacity of at least 1, so the base
        // rate must be at least 1.
        this.queueCapacity = (int) this.baseRateValue;
        this.reportQueue = new ArrayBlockingQueue(this.queueCapacity);
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, this.reportQueue);
        this.rateLimitValue = 0;
        this.lastUpdateTimeMillis = 0;
    }

    public final int computeRateLimit() {
        int size;
        if (this.lastUpdateTimeMillis == 0) {
            this.lastUpdateTimeMillis = System.currentTimeMillis();
        }
        // Counts whole intervals since the last change. The interval must be nonzero, or the
        // division throws ArithmeticException.
        int elapsedIntervals = (int) ((System.currentTimeMillis() - this.lastUpdateTimeMillis) / this.intervalMillis);
        // Example: with a value of 3 and 2 elapsed intervals, a full queue gives min(100, 5) = 5,
        // and any other queue size gives max(0, 1) = 1.
        if (this.reportQueue.size() == this.queueCapacity) {
            size = Math.min(100, this.rateLimitValue + elapsedIntervals);
        } else {
            size = Math.max(0, this.rateLimitValue - elapsedIntervals);
        }
        int computeRateLimit = this.rateLimitValue;
        // The timestamp moves only when the value changes, so intervals keep adding up while the
        // value is held at 0 or 100.
        if (computeRateLimit != size) {
            this.rateLimitValue = size;
            this.lastUpdateTimeMillis = System.currentTimeMillis();
        }
        return size;
    }

    public final void enqueueReport(CrashReport crashReport, TaskCompletionSource taskCompletionSource) {
        String str = "Sending report through Google DataTransport: " + crashReport.sessionId;
        // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }

        // True within two seconds of construction; the callback receives it.
        boolean justCreated = SystemClock.elapsedRealtime() - this.creationTimeMillis < 2000;
        Transport transport = this.transport;
        ReportPayload payload = crashReport.report;
        SessionEvent sessionEvent = new SessionEvent(payload, Priority.HIGHEST);
        ReportCallback callback = new ReportCallback(justCreated, this, taskCompletionSource, crashReport);
        transport.schedule(sessionEvent, callback);
    }
}
