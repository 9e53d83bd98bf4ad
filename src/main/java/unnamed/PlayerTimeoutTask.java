package unnamed;

import android.util.Log;

import com.dradabex.service.radio.RadioPlayerService;

/**
 * Mode 0 handles a buffering timeout of the radio player: logs it, broadcasts a
 * "timeout" state, stops playback and then posts a task that stops the service.
 * Other modes just stop the service.
 */
public final class PlayerTimeoutTask implements Runnable {

    public final int action;
    public final RadioPlayerService service;

    /**
     * op selects the mode. 0 handles a buffering timeout, and every other value only stops the
     * service.
     */
    public PlayerTimeoutTask(RadioPlayerService svc, int op) {
        this.action = op;
        this.service = svc;
    }

    @Override
    public final void run() {
        RadioPlayerService svc = this.service;
        switch (this.action) {
            case 0:
                Log.w("RadioPlayerService", "Buffering timeout after " + 20000L + "ms — no network response");
                svc.broadcastState("timeout");
                svc.stopPlayback();
                // Stopping the service is posted as a separate task, so it runs on the main
                // handler after the current message finishes and after stopPlayback.
                svc.mainHandler.post(new PlayerTimeoutTask(svc, 1));
                return;
            case 1:
                svc.stopSelf();
                return;
            default:
                svc.stopSelf();
                return;
        }
    }
}
