package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;

import com.dradabex.R;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

import java.util.Date;

/**
 * Handles one shortcut tile in the fixture dialog; the action code picked at construction chooses
 * which branch runs on each click.
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final int action;
    public final FixtureContentDialog host;

    public ShortcutClickListener(FixtureContentDialog host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Action codes 0 to 14 have their own branches; any other value falls through to the
        // default branch, which only resets the time counter.
        int action = this.action;
        FixtureContentDialog host = this.host;
        switch (action) {
            case 0:
                // The dialog is dismissed before the settings screen opens, so it is gone even
                // when no candidate screen can be started.
                host.dismissDialog(false, false);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName[] names = new ComponentName[]{
                        new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.settingsui.VoiceSearchPreferences"),
                        new ComponentName("com.google.android.voicesearch", "com.google.android.voicesearch.VoiceSearchPreferences"),
                        new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.voicesearch.VoiceSearchPreferences"),
                        new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.velvet.ui.settings.VoiceSearchPreferences")
                };

                // Try each known voice search settings screen until one opens.
                for (ComponentName name : names) {
                    try {
                        intent.setComponent(name);
                        host.startActivitySafely(intent);
                    } catch (Exception e) {
                        continue;
                    }

                    break;
                }

                return;
            case 1:
                // Sends both reset broadcasts, distance first and then time. Actions 14 and the
                // default each send only one of them.
                host.dismissDialog(false, false);
                Intent distanceReset = new Intent("com.dradabex.location.service.LOC_DISTANCE_RESET");
                HostActivity hostActivity = host.getHostActivity();
                // The getClass call throws NullPointerException when the host activity is gone,
                // before the cast and broadcast are reached.
                hostActivity.getClass();
                ((MainActivity) hostActivity).sendBroadcast(distanceReset);
                Intent timeReset = new Intent("com.dradabex.location.service.LOC_TIME_RESET");
                HostActivity hostActivity1 = host.getHostActivity();
                hostActivity1.getClass();
                ((MainActivity) hostActivity1).sendBroadcast(timeReset);
                return;
            case 2:
                WeatherPrefs weatherPrefs = new WeatherPrefs(host.getContext());
                // Flips the stored fixture flag. The inner check in the else branch can never be
                // true, because fixtureShown is false there.
                boolean fixtureShown = weatherPrefs.isFixtureShown();
                if (fixtureShown) {
                    weatherPrefs.setFixtureShown(false);
                } else {
                    if (fixtureShown) {
                        WhenHelpers.noBranchMatched();
                        return;
                    }

                    weatherPrefs.setFixtureShown(true);
                }

                // The switch broadcast is sent only after the new flag is stored, so receivers
                // read the updated value.
                Intent weatherSwitch = new Intent("com.dradabex.service.weather.WEATHER_SWITCH");
                HostActivity hostActivity2 = host.getHostActivity();
                hostActivity2.getClass();
                ((MainActivity) hostActivity2).sendBroadcast(weatherSwitch);
                host.dismissDialog(false, false);
                return;
            case 3:
            // Actions 3 and 4 behave the same: both request a car fixture refresh.
            case 4:
                Intent carUpdate = new Intent("com.dradabex.fixture.CAR_UPDATE");
                HostActivity hostActivity6 = host.getHostActivity();
                hostActivity6.getClass();
                ((MainActivity) hostActivity6).sendBroadcast(carUpdate);
                host.dismissDialog(false, false);
                return;
            case 5:
                hostActivity = host.getHostActivity();
                hostActivity.getClass();
                MainActivity activity = (MainActivity) hostActivity;
                // Reads fall back to FallbackPreferences when the default preferences cannot be
                // opened.
                SharedPreferences writable = FallbackPreferences.preferences;
                SharedPreferences preferences;
                try {
                    preferences = PreferencesLegacy.getDefault(activity);
                    preferences.getClass();
                } catch (Exception e) {
                    preferences = writable;
                }
                // The stored app is cleared only when one is set, so the snackbar and the update
                // broadcast appear only when something was actually removed.
                if (preferences.getString("pref_app_connect_app", null) != null) {
                    try {
                        SharedPreferences current = PreferencesLegacy.getDefault(activity);
                        current.getClass();
                        // The write goes to the default preferences when they can be opened again,
                        // and otherwise to the fallback store.
                        writable = current;
                    } catch (Exception e) {
                    }
                    SharedPreferences.Editor editor = writable.edit();
                    editor.getClass();
                    // Putting null removes the key, which makes the null check above fail on the
                    // next click.
                    editor.putString("pref_app_connect_app", null);
                    editor.apply();
                    hostActivity = host.getHostActivity();
                    hostActivity.getClass();
                    activity = (MainActivity) hostActivity;
                    hostActivity = host.getHostActivity();
                    hostActivity.getClass();
                    AppNotifyHelper.showInfoSnackbar(activity, ((MainActivity) hostActivity).getText(R.string.common_removed).toString());
                    Intent connectUpdate = new Intent("com.dradabex.fixture.CONNECT_UPDATE");
                    hostActivity = host.getHostActivity();
                    hostActivity.getClass();
                    ((MainActivity) hostActivity).sendBroadcast(connectUpdate);
                }

                host.dismissDialog(false, false);
                return;
            case 6:
                Intent widgetUpdate = new Intent("com.dradabex.fixture.WIDGET_UPDATE");
                HostActivity hostActivity3 = host.getHostActivity();
                hostActivity3.getClass();
                ((MainActivity) hostActivity3).sendBroadcast(widgetUpdate);
                host.dismissDialog(false, false);
                return;
            case 7:
                MediaPlayerService playerService = MediaProvider.playerService;
                HostActivity hostActivity7 = host.getHostActivity();
                hostActivity7.getClass();
                // Passes a null file to playRecordingByFile.
                MediaProvider.playRecordingByFile((MainActivity) hostActivity7, null);
                host.dismissDialog(false, false);
                return;
            case 8:
                HostActivity hostActivity4 = host.getHostActivity();
                hostActivity4.getClass();
                ((MainActivity) hostActivity4).showMediaMic();
                host.dismissDialog(false, false);
                return;
            case 9:
                AudioManager audioManager = AudioHolder.audioManager;
                if (audioManager != null) {
                    // Stream 3 is AudioManager.STREAM_MUSIC, and flags 0 means no volume UI or
                    // sound is shown. Nothing happens when the audio manager is not ready yet.
                    audioManager.setStreamVolume(3, 0, 0);
                }

                host.dismissDialog(false, false);
                return;
            case 10:
                intent = new Intent("android.settings.SOUND_SETTINGS");

                // Exceptions are swallowed so that a device with no sound settings screen still
                // closes the dialog.
                try {
                    HostActivity hostActivity5 = host.getHostActivity();
                    hostActivity5.getClass();
                    ((MainActivity) hostActivity5).startActivity(intent);
                } catch (Exception e) {
                }

                host.dismissDialog(false, false);
                return;
            case 11:
                intent = new Intent("android.intent.action.EDIT");
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra("title", "");
                intent.putExtra("description", "");
                // Start and end times are both the click time, which gives a zero-length event as
                // the starting point of the editor.
                intent.putExtra("beginTime", (new Date()).getTime());
                intent.putExtra("endTime", (new Date()).getTime());

                // The dialog is dismissed whether or not a calendar app handles the intent.
                try {
                    host.startActivitySafely(intent);
                    host.dismissDialog(false, false);
                } catch (ActivityNotFoundException e) {
                    Log.e("FixtureDialogFragment", "No calendar application installed.", e);
                    host.dismissDialog(false, false);
                }

                return;
            case 12:
                HostActivity hostActivity8 = host.getHostActivity();
                hostActivity8.getClass();
                MapHelper.goToSavedLocation((MainActivity) hostActivity8, false);
                host.dismissDialog(false, false);
                return;
            case 13:
                HostActivity hostActivity9 = host.getHostActivity();
                hostActivity9.getClass();
                // The only difference from action 12 is the true flag passed to goToSavedLocation.
                MapHelper.goToSavedLocation((MainActivity) hostActivity9, true);
                host.dismissDialog(false, false);
                return;
            case 14:
                host.dismissDialog(false, false);
                Intent distanceResetOnly = new Intent("com.dradabex.location.service.LOC_DISTANCE_RESET");
                HostActivity hostActivity10 = host.getHostActivity();
                hostActivity10.getClass();
                ((MainActivity) hostActivity10).sendBroadcast(distanceResetOnly);
                return;
            default:
                host.dismissDialog(false, false);
                Intent timeResetOnly = new Intent("com.dradabex.location.service.LOC_TIME_RESET");
                HostActivity hostActivity11 = host.getHostActivity();
                hostActivity11.getClass();
                ((MainActivity) hostActivity11).sendBroadcast(timeResetOnly);
        }
    }
}
