/*
 * A Handler on a given Looper that adds error handling around message dispatch and message
 * handling. A Throwable that escapes deliverMessage may be passed to CrashReporter and is then
 * rethrown. It is only reported when the error reporter has a context and the crash-reporting flag
 * reads true. An Exception from handleMessage is logged under a fixed tag and swallowed.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

public final class AdMobHandler extends BaseAdHandler {

    public AdMobHandler(Looper looper, int n) {
        super(looper, n);
    }

    @Override
    public final void deliverMessage(Message message) {
        try {
            super.deliverMessage(message);
            return;
        } catch (Throwable throwable) {
            // The shared screen-state tracker is read here but not used by the reporting path that
            // follows.
            AdsGlobals adsGlobals = AdsGlobals.instance;
            ScreenStateTracker screenStateTracker = adsGlobals.screenStateTracker;
            Context context = adsGlobals.errorReporter.context;
            if (context != null) {
                boolean reportEnabled;
                try {
                    reportEnabled = (Boolean) FeatureFlags.handlerCrashReporting.get();
                } catch (IllegalStateException e) {
                    // Flag not readable: skip the report.
                    reportEnabled = false;
                }
                if (reportEnabled) {
                    CrashReporter.report(context, throwable);
                }
            }
            // Rethrowing after the optional report keeps the failure's normal propagation;
            // reporting never replaces it.
            throw throwable;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
            return;
        } catch (Exception exception) {
            AdsGlobals.instance.errorReporter.logException("AdMobHandler.handleMessage", exception);
            return;
        }
    }
}
