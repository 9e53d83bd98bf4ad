/*
 * Reports one text-to-speech utterance event for a TourGuideHelper, with mode choosing start,
 * error or done. Each case logs the utterance id, sets the helper's boolean stateFlow and sends a
 * broadcast through LogHelper.
 */
package unnamed;

import android.util.Log;

public final class TtsUtteranceRunnable implements Runnable {

    public final String utteranceId;
    public final TourGuideHelper manager;
    public final int mode;

    public TtsUtteranceRunnable(String utteranceId, TourGuideHelper manager, int mode) {
        this.mode = mode;
        this.utteranceId = utteranceId;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // The start event sets the state to true and broadcasts the start action.
            case 0:
                Hashing.logMessage("TTS utterance started [", utteranceId, "]", "SystemTtsManager");
                ObservableState stateFlow1 = manager.stateFlow;
                Boolean value1 = Boolean.TRUE;
                // getClass here only forces a null check on the state flow before it is set.
                stateFlow1.getClass();
                stateFlow1.setValue(null, value1);
                LogHelper.sendBroadcast(manager.context, "com.dradabex.service.player.GUIDE_TTS_START");
                break;
            // An error is logged at error level but ends the same way as done, with the state set
            // to false and the finished broadcast, so listeners see one kind of ending.
            case 1:
                Log.e("SystemTtsManager", "TTS utterance error [" + utteranceId + "]");
                ObservableState stateFlow3 = manager.stateFlow;
                Boolean value3 = Boolean.FALSE;
                stateFlow3.getClass();
                stateFlow3.setValue(null, value3);
                LogHelper.sendBroadcast(manager.context, "com.dradabex.service.player.GUIDE_TTS_FINISHED");
                break;
            default:
                Hashing.logMessage("TTS utterance done [", utteranceId, "]", "SystemTtsManager");
                ObservableState stateFlow2 = manager.stateFlow;
                Boolean value2 = Boolean.FALSE;
                stateFlow2.getClass();
                stateFlow2.setValue(null, value2);
                LogHelper.sendBroadcast(manager.context, "com.dradabex.service.player.GUIDE_TTS_FINISHED");
                break;
        }
    }
}
