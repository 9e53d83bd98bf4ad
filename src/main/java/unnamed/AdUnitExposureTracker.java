/*
 * Tracks whether an ad unit is exposed and sends a begin or end exposure event to the global
 * ExposureService each time that state flips. ExposureEvent callbacks feed updateExposure, which
 * works under a private lock so concurrent updates see one consistent exposed flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class AdUnitExposureTracker implements ExposureEventListener {
    public final Context context;
    public final String adUnitId;
    public boolean exposed;
    public final Object lock;

    public AdUnitExposureTracker(Context context, String adUnitId) {
        // Keeps the application context when there is one, otherwise the given context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.adUnitId = adUnitId;
        this.exposed = false;
        this.lock = new Object();
    }

    @Override
    public final void onEvent(ExposureEvent event) {
        this.updateExposure(event.visible);
    }

    public final void updateExposure(boolean isExposed) {
        AdsGlobals manager = AdsGlobals.instance;
        ExposureService service = manager.service;
        Context context = this.context;

        if (!service.isEnabled(context)) {
            return;
        }

        synchronized (lock) {
            // Repeated calls with the same state send nothing; e.g. true, true, false sends one
            // begin and then one end.
            if (this.exposed == isExposed) {
                return;
            }
            this.exposed = isExposed;
            String adUnitId = this.adUnitId;

            // The flag is already updated here, so an empty ad unit id changes state without
            // sending any event.
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }

            if (this.exposed) {
                ExposureService current = manager.service;
                if (current.isEnabled(context)) {
                    current.sendEvent(context, adUnitId, "beginAdUnitExposure");
                }
            } else {
                ExposureService current = manager.service;
                if (current.isEnabled(context)) {
                    current.sendEvent(context, adUnitId, "endAdUnitExposure");
                }
            }
        }
    }
}
