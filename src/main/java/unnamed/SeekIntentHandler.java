/*
 * Handles an intent by first refreshing the media state flows from the view model. It then sets
 * labelState to a short seek label for the four seek actions, or to "" for any other or missing
 * action. It returns Unit, and labelState is the only flow written here directly.
 */
package unnamed;

import android.content.Intent;

import com.dradabex.ui.activity.MainActivity;

public final class SeekIntentHandler implements UnaryFunction {
    public final MainActivity activity;
    /**
     * Handed on to PlayerUiHelpers.updateMediaState with the other state flows; labelState is not.
     */
    public final MapStateFlow bufferState;
    public final MapStateFlow labelState;
    public final MapStateFlow playerState;
    public final MapStateFlow progressState;
    public final MapStateFlow queueState;
    public final MapStateFlow trackState;
    public final MediaPreferences viewModel;

    public SeekIntentHandler(MainActivity mainActivity, MediaPreferences viewModel, MapStateFlow playerState, MapStateFlow trackState, MapStateFlow progressState, MapStateFlow bufferState, MapStateFlow queueState, MapStateFlow labelState) {
        this.activity = mainActivity;
        this.viewModel = viewModel;
        this.playerState = playerState;
        this.trackState = trackState;
        this.progressState = progressState;
        this.bufferState = bufferState;
        this.queueState = queueState;
        this.labelState = labelState;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        // Throws at once for a null intent.
        intent.getClass();
        MainActivity mainActivity = this.activity;
        // Runs for every intent before the action is read, so the media state is refreshed even
        // when no label applies.
        PlayerUiHelpers.updateMediaState(mainActivity, this.viewModel, this.playerState, this.trackState, this.progressState, this.bufferState, this.queueState);
        String action = intent.getAction();
        String label;
        if (action != null) {
            // Matches the exact action string; e.g. SEEK_10_BACKWARD_UPDATE gives "-10s".
            switch (action) {
                case "com.dradabex.service.player.SEEK_30_FORWARD_UPDATE":
                    label = "+30s";
                    break;
                case "com.dradabex.service.player.SEEK_10_BACKWARD_UPDATE":
                    label = "-10s";
                    break;
                case "com.dradabex.service.player.SEEK_10_FORWARD_UPDATE":
                    label = "+10s";
                    break;
                case "com.dradabex.service.player.SEEK_30_BACKWARD_UPDATE":
                    label = "-30s";
                    break;
                default:
                    // Setting "" here means any later unrelated intent clears a seek label shown
                    // before.
                    label = "";
                    break;
            }
        } else {
            label = "";
        }
        this.labelState.setValue(label);
        return Unit.INSTANCE;
    }
}
