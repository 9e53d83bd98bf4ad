/*
 * Deferred task chosen by kind: kind 0 updates the current screen session on its worker thread,
 * kind 1 passes a timestamped value to an event sink, and any other kind logs a screen_view event
 * from a bundle and two ScreenInfo values.
 */
package unnamed;

import android.os.Bundle;

import j$.util.Objects;

public final class TaskRunnable4 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public final Object owner;
    public final Object third;
    public final long timestamp;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
				ScreenInfo screenInfo;
                String previousScreenName = (String) second;
                ServiceRef serviceRef = (ServiceRef) owner;
                String myName = (String) first;
                // With no name, the session takes the previous name and clears its info only if
                // its current name is null or already equals it; otherwise it is left as is.
                if (myName == null) {
                    ScreenSession screenSession = serviceRef.session;
                    screenSession.scheduler().checkOnWorkerThread();
                    if (screenSession.screenName == null || screenSession.screenName.equals(previousScreenName)) {
                        screenSession.screenName = previousScreenName;
                        screenSession.screenInfo = null;
                        return;
                    }
                    return;
                }
                String myId = (String) third;
                // With a name, a ScreenInfo is built from timestamp, id and name, and both session
                // fields are overwritten whatever the current name.
                screenInfo = new ScreenInfo(timestamp, myId, myName);
                ScreenSession screenSession2 = serviceRef.session;
                screenSession2.scheduler().checkOnWorkerThread();
                if (screenSession2.screenName != null) {
                    screenSession2.screenName.equals(previousScreenName);
                }
                screenSession2.screenName = previousScreenName;
                screenSession2.screenInfo = screenInfo;
                return;
            }
            case 1: {
                ((EventSink) owner).recordValue(timestamp, third, (String) first, (String) second);
                return;
            }
        }
        // Reached by kind 2 from the bundle constructor and by any kind other than 0 or 1.
        Bundle extras = (Bundle) first;
		// The caller's own bundle loses these keys in place before it is turned into screen_view
		// params.
		extras.remove("screen_name");
		extras.remove("screen_class");
		EventLogger eventLogger = (EventLogger) owner;
		EventBundler mdata = ((MeasurementHub) eventLogger.host).eventBundler;
		MeasurementHub.ensureInitialized(mdata);
		Bundle params = mdata.prepareParams("screen_view", extras, null, false);
		eventLogger.logScreenView((ScreenInfo) second, (ScreenInfo) third, timestamp, true, params);
		return;
    }

    public TaskRunnable4(final EventLogger eventLogger, final Bundle bundle, final ScreenInfo screenInfo, final ScreenInfo screenInfo2, final long timestamp) {
        this.kind = 2;
        this.first = bundle;
        this.second = screenInfo;
        this.third = screenInfo2;
        this.timestamp = timestamp;
        // A null logger fails here with NullPointerException rather than later when the task runs.
        Objects.requireNonNull(eventLogger);
        this.owner = eventLogger;
    }

    public TaskRunnable4(final Object owner, final String first, final String second, final Object third, final long timestamp, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        this.owner = owner;
    }
}
