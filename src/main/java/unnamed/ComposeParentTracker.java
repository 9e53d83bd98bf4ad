/*
 * Reports whether the view held by an AdRequestHolder sits inside a Jetpack Compose hierarchy.
 * trackComposeParent runs only when the composeParentTracking flag is on and the holder is
 * non-null. It walks up the view's parents, builds an event from the EventReporter and applies
 * eventParams before sending it.
 */
package unnamed;

import android.view.ViewParent;

public final class ComposeParentTracker implements AdEventListener {
    public final AdRequestHolder webView;
    public final EventReporter analyticsFactory;
    public final AdSettings eventParams;

    public ComposeParentTracker(AdRequestHolder webView, EventReporter analyticsFactory, AdSettings eventParams) {
        this.webView = webView;
        this.analyticsFactory = analyticsFactory;
        this.eventParams = eventParams;
    }

    @Override
    public final void trackComposeParent() {
        ReportedEvent gmaEvent;

        // The flag value is unboxed from Boolean, so it must be present as a Boolean.
        if ((Boolean) FlagsRegistry.INSTANCE.flags.get(FlagKeys.composeParentTracking)
            && webView != null) {
            ViewParent parent = webView.getView().getParent();
            // "1" when the view sits inside a Compose hierarchy, else "0"
            String composeState = "0";

            // Stops at the first ancestor whose class is in the androidx.compose.ui package, or at
            // the top of the tree where the parent is null; one match is enough.
            while (true) {
                if (parent == null) {
                    break;
                }

                String parentName = parent.getClass().getName();
                if (parentName.startsWith("androidx.compose.ui")) {
                    composeState = "1";
                    break;
                }

                parent = parent.getParent();
            }

            gmaEvent = analyticsFactory.newEvent();
            gmaEvent.put("action", "");
            gmaEvent.put("", composeState);
            // Settings are applied after both values are put and before send, so the sent event
            // carries all three.
            gmaEvent.applySettings(eventParams);

            gmaEvent.send();
        }
    }
}
