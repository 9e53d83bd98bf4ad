/*
 * Reports a follow-up click on one remembered view. When the clicked view is the one in
 * clickedViewRef and both label and startTime are set, it publishes a map with the label, the
 * elapsed milliseconds and a fixed message type through spinner. Any matching click then clears
 * label and startTime and detaches the listener, making the view unclickable, so the view reports
 * at most once until these fields are set again.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class OneAndHalfClickTracker implements View.OnClickListener {
    public final ClientConfig clock;
    public WeakReference clickedViewRef;
    public final RoadSnapshot spinner;
    public String label;
    public Long startTime;
    public TrackingContext viewHolder;
    public TrackingSession session;

    public OneAndHalfClickTracker(RoadSnapshot spinner, ClientConfig clock) {
        this.spinner = spinner;
        this.clock = clock;
    }

    @Override
    public final void onClick(View view) {
        WeakReference weakReference = this.clickedViewRef;
        // Clicks on any other view are ignored, as are clicks after the reference has been cleared
        // or collected.
        if (weakReference == null || weakReference.get() != view) {
            return;
        }
        if (this.label != null && this.startTime != null) {
            HashMap map = new HashMap<>();
            map.put("", this.label);
            this.clock.getClass();
            // Elapsed time is sent as a string; for example, startTime 1000 and a click at 1750
            // give "750".
            map.put("time_interval", String.valueOf(System.currentTimeMillis() - this.startTime.longValue()));
            map.put("messageType", "onePointFiveClick");
            this.spinner.publish(map);
        }
        this.label = null;
        this.startTime = null;
        WeakReference weakReference2 = this.clickedViewRef;
        if (weakReference2 == null) {
            return;
        }
        View view2 = (View) weakReference2.get();
        if (view2 != null) {
            view2.setClickable(false);
            view2.setOnClickListener(null);
            this.clickedViewRef = null;
        }
    }
}
