/*
 * Decides once per process whether the device's thermal service responds, and caches the answer in
 * a volatile static. On API 29 and above it calls PowerManager.getCurrentThermalStatus and treats
 * a RuntimeException as unsafe. An unsafe result is logged and reported through ErrorReporter3.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

public final class WebViewSafetyGate {
    public static volatile Boolean cachedSafe;

    public static final WebViewSafetyGate INSTANCE = new WebViewSafetyGate();

    public final boolean isThermallySafe(Context context) {
        // Forces a NullPointerException at once if context is null.
        context.getClass();
        Boolean safe = cachedSafe;
        if (safe != null) {
            return safe.booleanValue();
        }
        // The cache is checked again under the lock, so the probe and any report run at most once.
        synchronized (this) {
            Boolean safe2 = cachedSafe;
            if (safe2 != null) {
                return safe2.booleanValue();
            }
            boolean safe3 = true;
            // Below API 29, or when no PowerManager is returned, the result stays true.
            if (Build.VERSION.SDK_INT >= 29) {
                Object systemService = context.getApplicationContext().getSystemService("power");
                PowerManager it = systemService instanceof PowerManager ? (PowerManager) systemService : null;
                if (it != null) {
                    try {
                        it.getCurrentThermalStatus();
                    } catch (RuntimeException e) {
                        safe3 = false;
                        Log.w("WebViewSafety", "Thermal service unavailable; disabling WebView-based features", e);
                    }
                }
            }
            // The result is cached before reporting, so later calls return at once.
            cachedSafe = Boolean.valueOf(safe3);
            if (!safe3) {
                reportThermalFailure();
            }
            return safe3;
        }
    }

    public static void reportThermalFailure() {
        try {
            ErrorReporter3 reporter = ErrorReporter3.getInstance();
            ReporterCore core = reporter.core;
            String value = Boolean.toString(true);
            // Record the flag on the reporter's own worker before sending the exception.
            ((SerialTaskQueue) core.workers.common).submit(new ReporterCoreTask(core, "webview_thermal_unavailable", value, 3));
            String msg = "IThermalService missing (" + Build.MANUFACTURER + ' ' + Build.MODEL + ", API " + Build.VERSION.SDK_INT + "); WebView/AdMob disabled";
            // Any failure while reporting is swallowed, so the caller still gets its result.
            reporter.report(new IllegalStateException(msg));
        } catch (Throwable th) {
        }
    }
}
