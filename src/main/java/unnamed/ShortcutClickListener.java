/*
 * Handles a tap on one shortcut in a fixture dialog: the action code fixed at construction picks
 * one switch branch. That branch sends a broadcast through the hosting MainActivity, opens a
 * system or external screen, or toggles a stored preference, and it dismisses the dialog on its
 * normal path. Most branches cast the dialog's activity to MainActivity, so the dialog must still
 * be attached to that activity when the tap arrives.
 */
package unnamed;

import com.dradabex.provider.MediaProvider;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dradabex.R;
import com.dradabex.extension.preference.MediaPrefs;
import com.dradabex.extension.preference.WeatherPrefs;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

import java.util.Date;

public final class ShortcutClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Codes the switch does not list, such as 15, run the
     * default branch.
     */
    public final int action;
    /**
     * Dialog that owns the shortcut. Branches dismiss it and most reach MainActivity through its
     * getActivity().
     */
    public final FixtureContentDialog host;

    public ShortcutClickListener(FixtureContentDialog host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Action codes 0 to 14 and 16 to 18 have their own branches; any other value falls
        // through to the default branch, which only resets the time counter.
        int action = this.action;
        FixtureContentDialog host = this.host;
        switch (action) {
            case 0:
                host.dismiss();
                // One intent is reused for every attempt below, and only its component is swapped
                // per try. FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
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
                    // Any failure to start moves on to the next component, and the first success
                    // breaks out. If all four fail, nothing opens and no error is reported.
                    try {
                        intent.setComponent(name);
                        host.startActivity(intent);
                    } catch (Exception e) {
                        continue;
                    }

                    break;
                }

                return;
            case 1:
                host.dismiss();
                // Sends both the distance reset and the time reset, which is the union of case 14
                // and the default branch.
                Intent distanceReset = new Intent("com.dradabex.location.service.LOC_DISTANCE_RESET");
                FragmentActivity hostActivity = host.getActivity();
                // Acts as a null check: it throws NullPointerException at once when getActivity()
                // returns null because the dialog is no longer attached.
                hostActivity.getClass();
                ((MainActivity) hostActivity).sendBroadcast(distanceReset);
                Intent timeReset = new Intent("com.dradabex.location.service.LOC_TIME_RESET");
                FragmentActivity hostActivity1 = host.getActivity();
                hostActivity1.getClass();
                ((MainActivity) hostActivity1).sendBroadcast(timeReset);
                return;
            case 2:
                WeatherPrefs weatherPrefs = new WeatherPrefs(host.getContext());
                // Inverts the stored weather fixture icon flag, so true is written back as false.
                // The preference is written before WEATHER_SWITCH is broadcast.
                boolean fixtureShown = weatherPrefs.loadWeatherFixtureIcon();
                if (fixtureShown) {
                    weatherPrefs.storeWeatherFixtureIcon(false);
                } else {
                    if (fixtureShown) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }

                    weatherPrefs.storeWeatherFixtureIcon(true);
                }

                Intent weatherSwitch = new Intent("com.dradabex.service.weather.WEATHER_SWITCH");
                FragmentActivity hostActivity2 = host.getActivity();
                hostActivity2.getClass();
                ((MainActivity) hostActivity2).sendBroadcast(weatherSwitch);
                host.dismiss();
                return;
            // Codes 3 and 4 share one branch and send the same CAR_UPDATE broadcast.
            case 3:
            case 4:
                Intent carUpdate = new Intent("com.dradabex.fixture.CAR_UPDATE");
                FragmentActivity hostActivity6 = host.getActivity();
                hostActivity6.getClass();
                ((MainActivity) hostActivity6).sendBroadcast(carUpdate);
                host.dismiss();
                return;
            case 5:
                hostActivity = host.getActivity();
                hostActivity.getClass();
                MainActivity activity = (MainActivity) hostActivity;
                // Falls back to DefaultPreferences.fallback whenever PreferenceHelper.defaultPrefs
                // throws, both for the read here and for the write below.
                SharedPreferences writable = DefaultPreferences.fallback;
                SharedPreferences preferences;
                try {
                    preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                    preferences.getClass();
                } catch (Exception e) {
                    preferences = writable;
                }
                // Only when a connected app is stored is it cleared, a snackbar shown and
                // CONNECT_UPDATE broadcast. Otherwise the branch only dismisses the dialog.
                if (preferences.getString("pref_app_connect_app", null) != null) {
                    try {
                        SharedPreferences current = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                        current.getClass();
                        writable = current;
                    } catch (Exception e) {
                    }
                    SharedPreferences.Editor editor = writable.edit();
                    editor.getClass();
                    // Putting null removes the key. apply() updates the in-memory preferences at
                    // once and writes to disk in the background, so a later read through these
                    // preferences already sees the key gone.
                    editor.putString("pref_app_connect_app", null);
                    editor.apply();
                    hostActivity = host.getActivity();
                    hostActivity.getClass();
                    activity = (MainActivity) hostActivity;
                    hostActivity = host.getActivity();
                    hostActivity.getClass();
                    // The snackbar text is the common_removed string resource, read from the same
                    // activity.
                    AppNotifyHelper.showInfoSnackbar(activity, ((MainActivity) hostActivity).getText(R.string.common_removed).toString());
                    Intent connectUpdate = new Intent("com.dradabex.fixture.CONNECT_UPDATE");
                    hostActivity = host.getActivity();
                    hostActivity.getClass();
                    ((MainActivity) hostActivity).sendBroadcast(connectUpdate);
                }

                host.dismiss();
                return;
            case 6:
                Intent widgetUpdate = new Intent("com.dradabex.fixture.WIDGET_UPDATE");
                FragmentActivity hostActivity3 = host.getActivity();
                hostActivity3.getClass();
                ((MainActivity) hostActivity3).sendBroadcast(widgetUpdate);
                host.dismiss();
                return;
            case 7:
                MediaProvider playerService = MediaProvider.INSTANCE;
                FragmentActivity hostActivity7 = host.getActivity();
                hostActivity7.getClass();
                // Passes null as the second argument to MediaProvider.playlistRecords, and the
                // dialog is dismissed only after the call returns.
                MediaProvider.INSTANCE.playlistRecords((MainActivity) hostActivity7, null);
                host.dismiss();
                return;
            case 8:
                FragmentActivity hostActivity4 = host.getActivity();
                hostActivity4.getClass();
                ((MainActivity) hostActivity4).navigateToMediaMic();
                host.dismiss();
                return;
            case 9:
                // Mutes media playback by setting STREAM_MUSIC to index 0. requireContext() throws
                // IllegalStateException rather than returning null if the dialog is detached.
                AudioManager audioManager = (AudioManager) host.requireContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    // Flags 0 means no volume UI or sound is shown. Nothing happens when no audio
                    // manager is available.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                }

                host.dismiss();
                return;
            case 10:
                intent = new Intent("android.settings.SOUND_SETTINGS");

                // Any exception from the launch, such as no matching sound settings screen, is
                // swallowed so the dialog is still dismissed.
                try {
                    FragmentActivity hostActivity5 = host.getActivity();
                    hostActivity5.getClass();
                    ((MainActivity) hostActivity5).startActivity(intent);
                } catch (Exception e) {
                }

                host.dismiss();
                return;
            case 11:
                // Opens a calendar event editor with an empty title and description, whose begin
                // and end times are both taken at the moment of the tap.
                intent = new Intent("android.intent.action.EDIT");
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra("title", "");
                intent.putExtra("description", "");
                intent.putExtra("beginTime", (new Date()).getTime());
                intent.putExtra("endTime", (new Date()).getTime());

                // Only ActivityNotFoundException is caught and logged, and the dialog is dismissed
                // on that path too. Any other exception propagates and leaves the dialog open.
                try {
                    host.startActivity(intent);
                    host.dismiss();
                } catch (ActivityNotFoundException e) {
                    Log.e("FixtureDialogFragment", "No calendar application installed.", e);
                    host.dismiss();
                }

                return;
            case 12:
                FragmentActivity hostActivity8 = host.getActivity();
                hostActivity8.getClass();
                // Codes 12 and 13 differ only in the boolean passed to
                // MapHelper.goToSavedLocation: false here and true for 13.
                MapHelper.goToSavedLocation((MainActivity) hostActivity8, false);
                host.dismiss();
                return;
            case 13:
                FragmentActivity hostActivity9 = host.getActivity();
                hostActivity9.getClass();
                MapHelper.goToSavedLocation((MainActivity) hostActivity9, true);
                host.dismiss();
                return;
            case 14:
                host.dismiss();
                // Sends only the distance reset, unlike case 1, which also resets time.
                Intent distanceResetOnly = new Intent("com.dradabex.location.service.LOC_DISTANCE_RESET");
                FragmentActivity hostActivity10 = host.getActivity();
                hostActivity10.getClass();
                ((MainActivity) hostActivity10).sendBroadcast(distanceResetOnly);
                return;
            case 16:
            // Actions 16 and 17 flip the media fixture's album art and its video in the tile, and
            // ask the media fixture to redraw.
            case 17:
                MediaPrefs mediaPrefs = new MediaPrefs(host.getContext());
                // Each tap inverts the stored value, so album art that is on becomes off. The
                // preference is written before MEDIA_UPDATE is sent.
                if (action == 16) {
                    mediaPrefs.storeWidgetAlbumArt(!mediaPrefs.loadWidgetAlbumArt());
                } else {
                    mediaPrefs.storeVideoMiniPlayer(!mediaPrefs.loadVideoMiniPlayer());
                }
                FragmentActivity hostActivity12 = host.getActivity();
                hostActivity12.getClass();
                ((MainActivity) hostActivity12).sendBroadcast(new Intent("com.dradabex.fixture.MEDIA_UPDATE"));
                host.dismiss();
                return;
            case 18:
                FragmentActivity hostActivity13 = host.getActivity();
                hostActivity13.getClass();
                // Local media and Spotify swap places; the player broadcasts the update itself.
                MediaProvider.INSTANCE.switchPlayer((MainActivity) hostActivity13);
                host.dismiss();
                return;
            default:
                // Also reached for code 15 and for any value outside 0 to 18, including negatives.
                host.dismiss();
                Intent timeResetOnly = new Intent("com.dradabex.location.service.LOC_TIME_RESET");
                FragmentActivity hostActivity11 = host.getActivity();
                hostActivity11.getClass();
                ((MainActivity) hostActivity11).sendBroadcast(timeResetOnly);
        }
    }
}
