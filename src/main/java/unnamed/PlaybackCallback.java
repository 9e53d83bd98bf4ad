package unnamed;

import android.util.Log;

import com.dradabex.ui.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the next article's speech could not be written during the news auto-play
 * (AppBroadcastReceiver kind 2): nothing is played and the auto-play stops there.
 */
public final class PlaybackCallback implements Function0 {
    public final int index;
    public final MainActivity activity;
    public final int kind;

    public PlaybackCallback(int index, MainActivity activity, int kind) {
        this.index = index;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Log.d("MainActivity", "Auto-play stopped: no speech for article [" + index + "]");
        return Unit.INSTANCE;
    }
}
