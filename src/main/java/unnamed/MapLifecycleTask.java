/*
 * Runs one map lifecycle step on the host's controller, chosen by type, and does nothing if the
 * host has no controller. Type 0 releases it and 1 reschedules its pending task and posts a
 * follow-up. Type 2 hides then shows, 3 does a one-time init followed by a refresh, and any other
 * value hides.
 */
package unnamed;

import android.os.Handler;

public final class MapLifecycleTask implements Runnable {
    public final int type;
    public final MapHost host;

    public MapLifecycleTask(MapHost mapHost, int i) {
        this.type = i;
        this.host = mapHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        MapHost host = this.host;
        switch (i) {
            case 0:
                MapController mapController = host.controller;
                if (mapController != null) {
                    mapController.release();
                    return;
                }
                return;
            case 1:
                MapController controller = host.controller;
                if (controller != null) {
                    PendingRunnable pendingRunnable = controller.pendingTask;
                    pendingRunnable.scheduled = false;
                    Handler handler = ScreenStateTracker.handler;
                    // Removing the callback before posting it again keeps a single pending copy
                    // whose 250 ms delay restarts on every run, so rapid repeats collapse into
                    // one. The ControllerRunnable, by contrast, is posted at once on every run.
                    handler.removeCallbacks(pendingRunnable);
                    handler.postDelayed(pendingRunnable, 250L);
                    handler.post(new ControllerRunnable(controller, 0));
                    return;
                }
                return;
            case 2:
                MapController mapController2 = host.controller;
                if (mapController2 != null) {
                    mapController2.hide();
                    host.controller.show();
                    return;
                }
                return;
            case 3:
                MapController mapController3 = host.controller;
                if (mapController3 != null) {
                    // The host's initialized flag limits init to the first run that finds a
                    // controller; later runs only refresh.
                    if (!host.initialized) {
                        mapController3.init();
                        host.initialized = true;
                    }
                    host.controller.refresh();
                    return;
                }
                return;
            default:
                MapController mapController4 = host.controller;
                if (mapController4 != null) {
                    mapController4.hide();
                    return;
                }
                return;
        }
    }
}
