/*
 * Routes broadcasts to one of two screen objects chosen at construction: kind 3 drives a media
 * player fragment, and kind 4 drives the status bar fragment. onReceive first switches on kind,
 * then on the hash of the intent action, and confirms each match with equals before acting. The
 * status bar branch reads and writes default shared preferences, keeping a fallback instance when
 * no context is available or the lookup throws. It passes results to the hosting MainActivity as
 * notifications, snackbars, broadcasts or icon refreshes. Many system actions end in the same
 * status refresh through the listener held by the fragment.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dradabex.R;
import com.dradabex.extension.bluetooth.BluetoothStatus;
import com.dradabex.notification.ErrorEntity;
import com.dradabex.notification.NotifyAppType;
import com.dradabex.notification.NotifyType;
import com.dradabex.service.bubble.BubbleEntity;
import com.dradabex.service.weather.WeatherService;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.shared.snackbar.SnackbarFragment;
import com.dradabex.ui.shared.topbar.StatusBarFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import com.dradabex.ui.page.media.SpotifyPlayerFragment;

/**
 * A receiver that holds no state of its own beyond the two final fields, so one instance can be
 * registered for many actions and will route each to the same target.
 */
public final class ReceiverBinder extends BroadcastReceiver {

    /**
     * The object the broadcasts act on. Its runtime type must match kind: a SpotifyPlayerFragment
     * for 3 and a StatusBarFragment for 4, or the cast in onReceive throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects which branch of onReceive runs. Only 3 and 4 are handled, and any other value makes
     * the receiver ignore every broadcast.
     */
    public final int kind;

    /**
     * Runs on each registered broadcast. It does nothing when the action is null, and it does
     * nothing for actions it does not list.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch returns after handling, so at most one kind's logic runs per broadcast. Any
        // value not listed does nothing.
        switch (kind) {
            // Player branch: each recognised action changes the shared playback service and then
            // refreshes the fragment held in target.
            case 3:
                SpotifyPlayerFragment playerFragment = (SpotifyPlayerFragment) target;
                if (intent.getAction() != null) {
                    // Switching on String.hashCode narrows the choice to one case, and the equals
                    // check inside each case guards against a different action that shares the
                    // same hash. A hash match whose equals fails simply breaks out without effect.
                    switch (intent.getAction().hashCode()) {
                        case -1259351034:
                            if (intent.getAction().equals("com.dradabex.service.spotify.TRACK_UPDATE")) {
                                // The current track is fetched from the shared service instance
                                // before the buttons are refreshed.
                                com.spotify.protocol.types.Track currentTrack = com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getCurrentTrack();
                                playerFragment.updatePlayerButtons();
                                break;
                            }
                            break;
                        case 1368777953:
                            if (intent.getAction().equals("com.dradabex.service.spotify.SWIPE_NEXT")) {
                                // The shared playback state is advanced before the content is
                                // swapped, so loadMediaContent sees the new track. Its second
                                // argument is true only for the previous direction.
                                com.dradabex.service.player.spotify.SpotifyService.INSTANCE.skipNext();
                                playerFragment.loadMediaContent(false, false);
                                break;
                            }
                            break;
                        case 2007786981:
                            if (intent.getAction().equals("com.dradabex.service.spotify.SWIPE_PREVIOUS")) {
                                // The same order as for next: skip first, then reload, with true
                                // as the second argument to mark the previous direction.
                                com.dradabex.service.player.spotify.SpotifyService.INSTANCE.skipPrevious();
                                playerFragment.loadMediaContent(false, true);
                                break;
                            }
                            break;
                    }
                }
                return;
            // Status bar branch. All actions here act on the StatusBarFragment in target and,
            // through it, on its hosting MainActivity.
            case 4:
                // Starts as the fallback instance. Later steps replace it with the default
                // preferences when a context is available and the lookup succeeds, and any read
                // after that in the same broadcast uses whichever instance was last assigned.
                SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                StatusBarFragment statusBarFragment = (StatusBarFragment) target;
                if (intent.getAction() != null) {
                    // volume and mute changes only refresh the status icons, without logging
                    refreshOnly:
                    {
                        // A plain break from this switch falls to the logging refresh after it. A
                        // break refreshOnly skips the logging and lands on the bare refresh at the
                        // end of the labelled block. A return ends the broadcast with no refresh
                        // at all.
                        switch (intent.getAction().hashCode()) {
                            case 1454215630:
                                if (intent.getAction().equals("com.dradabex.location.service.LOC_SPEED_LIMIT")) {
                                    // Each getContext result is cast to MainActivity, so the
                                    // fragment must be attached to that activity when this action
                                    // arrives.
                                    Context context2 = statusBarFragment.getContext();
                                    String title = ((MainActivity) context2).getString(R.string.notify_speed_limit_title);
                                    Context context3 = statusBarFragment.getContext();
                                    String unitLabel = ((MainActivity) context3).getString(R.string.frame_speedometer_km);
                                    // loadConfigDistanceUnit returning true keeps the km label.
                                    // Any false result switches the label to miles.
                                    if (!statusBarFragment.pageHelper.loadConfigDistanceUnit()) {
                                        Context context4 = statusBarFragment.getContext();
                                        unitLabel = ((MainActivity) context4).getString(R.string.frame_speedometer_mile);
                                    }
                                    Context context5 = statusBarFragment.getContext();
                                    if (context5 != null) {
                                        try {
                                            sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context5);
                                        } catch (Exception e) {
                                            // keep the fallback preferences
                                        }
                                    }
                                    int speedLimit;
                                    // Stored choices 1 to 9 map to 60 to 140 in steps of ten, so
                                    // the limit is 50 + 10 × choice. For example, a stored 3 gives
                                    // 80. A missing value reads as 0, and 0 or anything above 9
                                    // returns without showing a notification.
                                    switch (sharedPreferences.getInt("pref_user_notification_speed_limit", 0)) {
                                        case 1:
                                            speedLimit = 60;
                                            break;
                                        case 2:
                                            speedLimit = 70;
                                            break;
                                        case 3:
                                            speedLimit = 80;
                                            break;
                                        case 4:
                                            speedLimit = 90;
                                            break;
                                        case 5:
                                            speedLimit = 100;
                                            break;
                                        case 6:
                                            speedLimit = 110;
                                            break;
                                        case 7:
                                            speedLimit = 120;
                                            break;
                                        case 8:
                                            speedLimit = 130;
                                            break;
                                        case 9:
                                            speedLimit = 140;
                                            break;
                                        default:
                                            return;
                                    }
                                    Context context6 = statusBarFragment.getContext();
                                    String bodyTemplate = ((MainActivity) context6).getString(R.string.notify_speed_limit_body);
                                    // The template receives the limit first and the unit label
                                    // second. For example, choice 3 with the mile label formats 80
                                    // and the mile string into the body.
                                    String body = String.format(bodyTemplate, Arrays.copyOf(new Object[]{Integer.valueOf(speedLimit), unitLabel}, 2));
                                    FragmentActivity hostActivity = statusBarFragment.getActivity();
                                    // The remaining arguments of showNotification take their defaults.
                                    ((MainActivity) hostActivity).showNotification(NotifyType.WARNING, title, body, System.currentTimeMillis(), true, null, null, null, null);
                                    return;
                                }
                                return;
                            case 57874442:
                                if (intent.getAction().equals("com.dradabex.service.player.AUTO_START")) {
                                    FragmentActivity hostActivity2 = statusBarFragment.getActivity();
                                    MainActivity mainActivity = (MainActivity) hostActivity2;
                                    // When the accounts are to be accessed on start the account
                                    // lock screen opens; otherwise the normal startup actions run.
                                    // The two boolean branches cover every case.
                                    boolean available = new com.dradabex.extension.preference.AccountPrefs(mainActivity).loadAccountAccessOnStart();
                                    if (available) {
                                        mainActivity.navigateToLock();
                                        return;
                                    } else if (!available) {
                                        mainActivity.handleStartupActions();
                                        return;
                                    } else {
                                        throw new kotlin.NoWhenBranchMatchedException();
                                    }
                                }
                                return;
                            case -1940635523:
                                if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                                    break refreshOnly;
                                }
                                return;
                            case -1530327060:
                                if (intent.getAction().equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                                    // Integer.MIN_VALUE is the default used when the intent
                                    // carries no state extra. That value, like any state not
                                    // listed, leaves the Bluetooth icon unchanged, but the
                                    // listener refresh below still runs.
                                    int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                                    if (intExtra != 2) {
                                        // Mapping of the extra: 10 and 13 give DISABLED, 11 and 12
                                        // give ENABLED, and 2 (checked above) gives CONNECTED.
                                        switch (intExtra) {
                                            case 10:
                                                statusBarFragment.updateBluetoothStatus(BluetoothStatus.DISABLED);
                                                break;
                                            case 11:
                                                statusBarFragment.updateBluetoothStatus(BluetoothStatus.ENABLED);
                                                break;
                                            case 12:
                                                statusBarFragment.updateBluetoothStatus(BluetoothStatus.ENABLED);
                                                break;
                                            case 13:
                                                statusBarFragment.updateBluetoothStatus(BluetoothStatus.DISABLED);
                                                break;
                                        }
                                    } else {
                                        statusBarFragment.updateBluetoothStatus(BluetoothStatus.CONNECTED);
                                    }
                                    // The listener is optional. When present, it is updated with
                                    // the status its own provider reports, after the Bluetooth
                                    // status has been stored on the fragment.
                                    StatusBarListener statusBarListener = statusBarFragment.accountPhotoHelper;
                                    if (statusBarListener != null) {
                                        statusBarListener.update(statusBarListener.provider.getStatus());
                                    }
                                    return;
                                }
                                return;
                            case -998545038:
                                if (intent.getAction().equals("com.dradabex.notification.NOTIFICATION_SNACKBAR")) {
                                    FragmentActivity hostActivity3 = statusBarFragment.getActivity();
                                    MainActivity mainActivity2 = (MainActivity) hostActivity3;
                                    // prepareTransaction runs on the transaction before the
                                    // replace, so whatever it configures applies to the snackbar
                                    // swap.
                                    FragmentTransaction fragmentTransaction = mainActivity2.getSupportFragmentManager().beginTransaction();
                                    mainActivity2.prepareTransaction(fragmentTransaction);
                                    // replace leaves at most one fragment in the snackbar frame,
                                    // so a second snackbar broadcast swaps in a fresh fragment
                                    // instead of stacking another.
                                    fragmentTransaction.replace(R.id.frame_snackbar, new SnackbarFragment(), null);
                                    // commitAllowingStateLoss lets the swap go through even after
                                    // the activity has saved its state, where a plain commit would
                                    // throw.
                                    fragmentTransaction.commitAllowingStateLoss();
                                    // The snackbar is closed again on the main looper
                                    // 2500 ms after the snackbar is committed.
                                    new Handler(Looper.getMainLooper()).postDelayed(mainActivity2::hideSnackbar, 2500L);
                                    return;
                                }
                                return;
                            case -1184851779:
                                if (intent.getAction().equals("android.location.PROVIDERS_CHANGED")) {
                                    // The new GPS status is saved on the fragment before the
                                    // listener reads the combined status, so the refresh reflects
                                    // the provider change.
                                    StatusBarFragment.saveGpsStatus(statusBarFragment);
                                    StatusBarListener statusBarListener2 = statusBarFragment.accountPhotoHelper;
                                    if (statusBarListener2 != null) {
                                        statusBarListener2.update(statusBarListener2.provider.getStatus());
                                    }
                                    return;
                                }
                                return;
                            case -1172645946:
                                // This action and the other telephony and connectivity actions
                                // that use a plain break all share the logged refresh below.
                                if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                                    break;
                                }
                                return;
                            case -1138588223:
                                if (intent.getAction().equals("android.telephony.action.CARRIER_CONFIG_CHANGED")) {
                                    break;
                                }
                                return;
                            case -867337228:
                                if (intent.getAction().equals("android.intent.action.ANY_DATA_STATE")) {
                                    break;
                                }
                                return;
                            case -343630553:
                                if (intent.getAction().equals("android.net.wifi.STATE_CHANGE")) {
                                    // The networkInfo extra is cast to NetworkInfo without a
                                    // check, so this action must carry that parcelable.
                                    Parcelable parcelableExtra = intent.getParcelableExtra("networkInfo");
                                    boolean connected = ((NetworkInfo) parcelableExtra).isConnected();
                                    Context wifiContext = statusBarFragment.pageHelper.context;
                                    if (wifiContext != null) {
                                        try {
                                            sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(wifiContext);
                                        } catch (Exception e) {
                                            // keep the fallback preferences
                                        }
                                    }
                                    // apply updates the in-memory preferences at once and writes
                                    // them to disk later, so the value is already visible to
                                    // readers in this process when the broadcast below goes out.
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putBoolean("pref_app_config_wifi", connected);
                                    editor.apply();
                                    // A custom broadcast tells other parts of the app that the
                                    // Wi‑Fi flag has changed. It is sent after the preference is
                                    // stored, so listeners can read the new value.
                                    Intent wifiIntent = new Intent("com.dradabex.device.WIFI_CHANGE");
                                    FragmentActivity hostActivity4 = statusBarFragment.getActivity();
                                    ((MainActivity) hostActivity4).sendBroadcast(wifiIntent);
                                    statusBarFragment.updateWifiIcon();
                                    return;
                                }
                                return;
                            case -10859538:
                                if (intent.getAction().equals("android.telephony.action.DATA_ACTIVITY_CHANGE")) {
                                    break;
                                }
                                return;
                            case 1181477019:
                                if (intent.getAction().equals("com.dradabex.notification.NOTIFICATION_ERROR")) {
                                    FragmentActivity hostActivity5 = statusBarFragment.getActivity();
                                    MainActivity mainActivity3 = (MainActivity) hostActivity5;
                                    // The notification helper (NotificationHelper -> NotifyPrefs) is built on the activity.
                                    Context notificationContext = mainActivity3;
                                    if (notificationContext != null) {
                                        try {
                                            sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(notificationContext);
                                        } catch (Exception e) {
                                            // keep the fallback preferences
                                        }
                                    }
                                    // The stored error is kept as JSON under a preference key and
                                    // parsed through a TypeToken into an ErrorEntity. A missing
                                    // key or an entity without a body ends the broadcast with no
                                    // notification.
                                    ErrorEntity errorEntity = (ErrorEntity) JsonHelper.fromJson(sharedPreferences.getString("pref_app_notification_error", null), new com.google.gson.reflect.TypeToken<ErrorEntity>() {}.getType());
                                    if ((errorEntity != null ? errorEntity.getErrorBody() : null) == null) {
                                        return;
                                    }
                                    String errorTemplate = mainActivity3.getString(R.string.notify_error);
                                    // The error id fills the single placeholder of the title
                                    // template, and the stored body text is shown as the message.
                                    String errorTitle = String.format(errorTemplate, Arrays.copyOf(new Object[]{Integer.valueOf(errorEntity.getErrorId())}, 1));
                                    String errorBody = errorEntity.getErrorBody();
                                    if (errorBody == null) {
                                        return;
                                    }
                                    // An error notification stamped with the current time, passed
                                    // false where the speed-limit warning passes true.
                                    mainActivity3.showNotification(NotifyType.ERROR, errorTitle, errorBody, System.currentTimeMillis(), false, null, null, null, null);
                                    return;
                                }
                                return;
                            case -391072306:
                                if (intent.getAction().equals("com.dradabex.service.bubble.PLAY_INIT")) {
                                    // ref stays null unless a bubble entity is found. Nothing
                                    // happens at all when the fragment has no activity.
                                    String ref = null;
                                    if (statusBarFragment.getActivity() != null) {
                                        Log.d("StatusBarFragment", "Attempting to play bubble - activity is not null");
                                        BubbleEntity bubbleEntity = null;
                                        com.dradabex.extension.preference.BubblePrefs appPreferences = statusBarFragment.actionHelper;
                                        // The stored bubble is read only when the fragment holds
                                        // its BubblePrefs helper. Without the helper, bubbleEntity
                                        // stays null and nothing is shown.
                                        if (appPreferences != null) {
                                            Context bubbleContext = statusBarFragment.getContext();
                                            SharedPreferences bubblePreferences;
                                            if (bubbleContext != null) {
                                                try {
                                                    bubblePreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(bubbleContext);
                                                } catch (Exception e) {
                                                    bubblePreferences = sharedPreferences;
                                                }
                                            } else {
                                                bubblePreferences = sharedPreferences;
                                            }
                                            // The current bubble is stored as JSON under the same
                                            // key that is cleared just below.
                                            bubbleEntity = (BubbleEntity) JsonHelper.fromJson(bubblePreferences.getString("pref_app_bubble_current_bubble", null), new BubbleEntityTypeToken().getType());
                                        }
                                        com.dradabex.extension.preference.BubblePrefs appPreferences2 = statusBarFragment.actionHelper;
                                        if (appPreferences2 != null) {
                                            // The stored bubble is cleared before it is shown. A
                                            // later PLAY_INIT with nothing new stored therefore
                                            // finds no entity and shows nothing. requireContext
                                            // throws if the fragment is detached at this point.
                                            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(statusBarFragment.requireContext()), "pref_app_bubble_current_bubble", null);
                                        }
                                        String title = bubbleEntity != null ? bubbleEntity.getGetTitle() : null;
                                        String body = bubbleEntity != null ? bubbleEntity.getGetBody() : null;
                                        NotifyType type = bubbleEntity != null ? bubbleEntity.getGetType() : null;
                                        if (bubbleEntity != null) {
                                            ref = bubbleEntity.getGetRef();
                                        }
                                        // Title, body and type must all be present. A partial
                                        // entity is still cleared above, but it is never shown.
                                        if (body != null && title != null && type != null) {
                                            Log.d("StatusBarFragment", "Playing bubble - title: " + title + ", body: " + body + ", type: " + type);
                                            com.dradabex.extension.preference.BubblePrefs appPreferences3 = statusBarFragment.actionHelper;
                                            Context settingContext = statusBarFragment.getContext();
                                            if (settingContext != null) {
                                                try {
                                                    sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(settingContext);
                                                } catch (Exception e) {
                                                    // keep the fallback preferences
                                                }
                                            }
                                            // The user's bubble notification setting defaults to
                                            // true when it has never been stored, and it is passed
                                            // straight into showNotification.
                                            boolean z = sharedPreferences.getBoolean("pref_user_bubble_notification", true);
                                            Log.d("StatusBarFragment", "Bubble notification setting: " + z);
                                            FragmentActivity hostActivity6 = statusBarFragment.getActivity();
                                            // ref is passed as given; the last arguments take their defaults.
                                            ((MainActivity) hostActivity6).showNotification(type, title, body, System.currentTimeMillis(), z, ref, null, null, null);
                                        }
                                    }
                                }
                                return;
                            case -1326089125:
                                if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {
                                    break;
                                }
                                return;
                            case 1083025367:
                                if (intent.getAction().equals("android.telephony.action.DATA_CONNECTION_STATE_CHANGED")) {
                                    break;
                                }
                                return;
                            case 1043975599:
                                if (intent.getAction().equals("com.dradabex.service.info.INFO_UPDATE")) {
                                    // Reads pref_info_is_latest_version through the page helper's
                                    // context. A missing key counts as the latest version, so no
                                    // notice appears.
                                    Context versionContext = statusBarFragment.pageHelper.context;
                                    SharedPreferences versionPreferences;
                                    if (versionContext != null) {
                                        try {
                                            versionPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(versionContext);
                                        } catch (Exception e) {
                                            versionPreferences = sharedPreferences;
                                        }
                                    } else {
                                        versionPreferences = sharedPreferences;
                                    }
                                    // The notice needs both conditions: the app is not the latest
                                    // version, and the notice has not yet been marked as checked.
                                    if (!versionPreferences.getBoolean("pref_info_is_latest_version", true)) {
                                        Context checkedContext = statusBarFragment.pageHelper.context;
                                        SharedPreferences checkedPreferences;
                                        if (checkedContext != null) {
                                            try {
                                                checkedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(checkedContext);
                                            } catch (Exception e) {
                                                checkedPreferences = sharedPreferences;
                                            }
                                        } else {
                                            checkedPreferences = sharedPreferences;
                                        }
                                        // The checked flag defaults to false, so the first
                                        // INFO_UPDATE after an outdated version is detected shows
                                        // the new-version notice.
                                        if (!checkedPreferences.getBoolean("pref_info_is_latest_checked", false)) {
                                            FragmentActivity hostActivity7 = statusBarFragment.getActivity();
                                            AppNotifyHelper.notifyForType((MainActivity) hostActivity7, NotifyAppType.NEW_VERSION, null);
                                            Context writeContext = statusBarFragment.pageHelper.context;
                                            if (writeContext != null) {
                                                try {
                                                    sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(writeContext);
                                                } catch (Exception e) {
                                                    // keep the fallback preferences
                                                }
                                            }
                                            // The checked flag is set right after the notice is
                                            // shown. Later INFO_UPDATE broadcasts then skip the
                                            // notice for as long as the flag stays true.
                                            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sharedPreferences, "pref_info_is_latest_checked", true);
                                            return;
                                        }
                                    }
                                    return;
                                }
                                return;
                            case 1920758225:
                                if (intent.getAction().equals("android.media.STREAM_MUTE_CHANGED_ACTION")) {
                                    break refreshOnly;
                                }
                                return;
                            default:
                                return;
                        }
                        // Reached only through a plain break from the switch above, so this logs
                        // the telephony and connectivity actions before refreshing the status.
                        android.util.Log.d("StatusBarFragment", "Received broadcast: " + intent.getAction());
                        StatusBarListener statusBarListener3 = statusBarFragment.accountPhotoHelper;
                        if (statusBarListener3 != null) {
                            statusBarListener3.update(statusBarListener3.provider.getStatus());
                        }
                        return;
                    }
                    // Reached only through break refreshOnly, which volume and mute changes use.
                    // It refreshes the status through the optional listener.
                    StatusBarListener statusBarListener4 = statusBarFragment.accountPhotoHelper;
                    if (statusBarListener4 != null) {
                        statusBarListener4.update(statusBarListener4.provider.getStatus());
                    }
                }
                return;
        }
    }

    /**
     * Binds the target and its kind. No check ties them together, so a mismatch only shows up as a
     * ClassCastException when the first broadcast arrives.
     */
    public ReceiverBinder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
