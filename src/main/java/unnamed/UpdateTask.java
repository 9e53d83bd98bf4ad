package unnamed;

import android.content.Intent;
import android.os.Handler;

import com.dradabex.service.location.LocationService;

/**
 * A repeating main-thread update, `new UpdateTask(owner, kind)`, posted by its owner and removed
 * when the owner stops it.
 *
 * Kind 13 is LocationService's trip timer (started in onBind, removed by stopTimer): it stores the
 * time since the trip started as the current trip time (pref_app_loc_current_time, which the
 * LOC_TIMER receivers read and nothing else writes; TIME_RESET restarts it by resetting
 * tripStartTime) and broadcasts LOC_TIMER. Its period is the gauges' update interval, 1000 ms
 * (CarGaugeFragment.updateIntervalMs; the receivers show minutes and seconds).
 *
 * Kind 14 is MediaScreenFragment's progress update ("the repeating progress update on the main
 * thread; it stops when the view is destroyed"): updateProgress() every second, the period the app
 * refreshes a playing position with (BriefingPlayerService's progressRunnable).
 */
public final class UpdateTask implements Runnable {
    public final int kind;
    public final Object owner;

    public UpdateTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                LocationService service = (LocationService) owner;
                if (!service.timerRunning) {
                    return;
                }
                NavigationPreferences state = service.navigationState;
                if (state != null) {
                    state.setAppLocCurrentTime(System.currentTimeMillis() - service.tripStartTime);
                }
                service.sendBroadcast(new Intent("com.dradabex.location.service.LOC_TIMER"));
                Handler handler = service.timerHandler;
                if (handler != null) {
                    handler.postDelayed(this, 1000L);
                }
                return;
            }
            case 14: {
                MediaScreenFragment fragment = (MediaScreenFragment) owner;
                fragment.updateProgress();
                fragment.handler.postDelayed(this, 1000L);
                return;
            }
            default:
                return;
        }
    }
}
