package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.ui.activity.MainActivity;

/**
 * The status bar's extra status icon. The mode is the stored top bar status (0 none, 1 location,
 * 2 audio, 3 cellular data, 4 battery); BackgroundTaskLambda picks the icon for the mode and then
 * calls applyMode, and the fragment's receivers and poller call update with the current status,
 * which shows the icon full when the watched thing is on and dimmed when it is off.
 */
public final class StatusBarListener {
    /** Status of a watched thing that is off (location off, muted, no data, empty battery). */
    public static final int STATUS_OFF = 0;
    /** Status of a watched thing that is on; a battery reports its level instead (1 to 100). */
    public static final int STATUS_ON = 1;

    public final MainActivity activity;
    public final Source source;
    /** The same source, under the name the receivers read it by. */
    public final Source provider;
    public ImageView imageViewToolbarMore;
    private int mode;

    public StatusBarListener(MainActivity activity, ConfigPrefs pageHelper) {
        this.activity = activity;
        this.source = new Source(activity, pageHelper);
        this.provider = this.source;
    }

    /** Shows the icon for a mode other than 0 and shows its current status. */
    public final void applyMode(int mode) {
        this.mode = mode;
        ImageView view = this.imageViewToolbarMore;
        if (view == null) {
            return;
        }
        view.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        if (mode != 0) {
            update(source.getStatus());
        }
    }

    public final void update(int status) {
        ImageView view = this.imageViewToolbarMore;
        if (view == null || mode == 0) {
            return;
        }
        view.setAlpha(status == STATUS_OFF ? 0.4f : 1.0f);
    }

    /** Reads the stored mode and the status that mode watches. */
    public static final class Source {
        public final Context context;
        public final ConfigPrefs prefs;

        public Source(Context context, ConfigPrefs prefs) {
            this.context = context;
            this.prefs = prefs;
        }

        public final int getMode() {
            return prefs.loadConfigTopBarStatus();
        }

        public final int currentValue() {
            return getStatus();
        }

        public final int getStatus() {
            switch (getMode()) {
                case 1:
                    return prefs.loadConfigGps() ? STATUS_ON : STATUS_OFF;
                case 2: {
                    AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    return audio != null && audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0 ? STATUS_ON : STATUS_OFF;
                }
                case 3: {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    try {
                        return tm != null && tm.isDataEnabled() ? STATUS_ON : STATUS_OFF;
                    } catch (SecurityException e) {
                        return tm.getDataState() == TelephonyManager.DATA_CONNECTED ? STATUS_ON : STATUS_OFF;
                    }
                }
                case 4: {
                    Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                    return battery == null ? STATUS_OFF : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, STATUS_OFF);
                }
                default:
                    return STATUS_OFF;
            }
        }
    }
}
