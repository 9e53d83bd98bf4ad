/*
 * Static helpers that open other apps' activities and choose between the system voice command and
 * an in-app intro when the assistant is requested. showPennyIntroIfNeeded reads the voice
 * assistant source preference. It falls back to launchVoiceCommand when that source is 1 or when
 * no MainActivity hosts the context. Otherwise it sets a shared flag, seeds a view model's state
 * from preferences and starts a coroutine. The remaining helpers convert between nullable Booleans
 * and bytes, and guard a FIPS check.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.security.GeneralSecurityException;

public abstract class ActivityLauncher {
    public static final Pool pool = new Pool(19);

    public static void launchVoiceCommand(Context context) {
        Intent intent = new Intent("android.intent.action.VOICE_COMMAND");
        intent.setFlags(268435456);
        // Any failure, such as no activity handling the action, is shown as a snackbar and logged
        // instead of being thrown.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AppNotifyHelper.showInfoSnackbar(context, context.getString(R.string.toast_tts_failed));
            Log.e("DeviceProvider", "No voice command application installed on this head unit.", e);
        }
    }

    public static void sendSupportEmail(Context context) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setDataAndType(Uri.parse("mailto:"), "text/plain");
        // The recipient comes from a string resource passed through StringUtils2.normalize,
        // wrapped in a one-element array as the EMAIL extra expects.
        intent.putExtra("android.intent.extra.EMAIL", new String[]{StringUtils2.normalize(context.getText(R.string.email_support).toString()).toString()});
        intent.putExtra("android.intent.extra.SUBJECT", context.getText(R.string.email_subject));
        try {
            context.startActivity(Intent.createChooser(intent, String.valueOf(context.getText(R.string.config_choose_email))));
        } catch (Exception e) {
            AppNotifyHelper.showInfoSnackbar(context, e.getMessage());
        }
    }

    public static void showPennyIntroIfNeeded(Context context) {
        SharedPreferences defaultPreferences = DefaultPreferences.prefs;
        // Nothing happens at all unless BackupOptionDialog.shouldShow returns true.
        if (BackupOptionDialog.shouldShow(context, null)) {
            SharedPreferences preferences;
            try {
                preferences = PreferencesProvider.getPreferences(context);
            } catch (Exception e) {
                // If reading the app preferences throws, DefaultPreferences.prefs is read instead.
                preferences = defaultPreferences;
            }
            // Source value 1 goes straight to the system voice command; 0 is the default when the
            // key is absent.
            if (preferences.getInt("pref_user_voice_assistant_source", 0) == 1) {
                launchVoiceCommand(context);
                return;
            }
            MainActivity mainActivity = null;
            Context current = context;
            // walk the wrapper chain to find the hosting activity
            while (current instanceof ContextWrapper) {
                if (current instanceof MainActivity) {
                    mainActivity = (MainActivity) current;
                    break;
                }
                current = ((ContextWrapper) current).getBaseContext();
            }
            if (mainActivity != null) {
                IntroCallback callback = new IntroCallback(2, mainActivity);
                // introStarted is set below before the coroutine starts, so once it is true every
                // later call stops here.
                if (ArgumentChecks.introStarted) {
                    return;
                }
                SortedSetFactory provider = new SortedSetFactory(mainActivity.getViewModelStore(), ComposeScaffold.defaultFactory(mainActivity), ComposeScaffold.defaultExtras(mainActivity));
                ClassKey key = ClassNames.keyFor(AppStateViewModel.class);
                String qualifiedName = key.getQualifiedName();
                if (qualifiedName != null) {
                    // The key string uses the same prefix ViewModelProvider uses for its default
                    // keys, so lookups through the activity's ViewModelStore with the default key
                    // resolve to this instance.
                    AppStateViewModel appStateViewModel = (AppStateViewModel) provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    ArgumentChecks.introStarted = true;
                    ObservableState mutableState = appStateViewModel.mutableState;
                    Context context2 = appStateViewModel.repository.context;
                    if (context2 != null) {
                        try {
                            defaultPreferences = PreferencesProvider.getPreferences(context2);
                        } catch (Exception e) {
                            // keep the default preferences
                        }
                    }
                    // The state holds true while the intro has not been seen; a missing key counts
                    // as not seen.
                    Boolean introNotSeen = !defaultPreferences.getBoolean("has_seen_penny_intro", false);
                    mutableState.set(null, introNotSeen);
                    CoroutineLauncher.createDeferredCoroutineDefaults(MediaUtils.getOrCreateChannel(mainActivity), null, null, new SuspendTaskContinuation(mainActivity, appStateViewModel, callback, null, 7), 3);
                    return;
                }
                // A null qualified name means a local or anonymous class, which cannot be keyed,
                // so the error is reported and nothing starts.
                Preconditions3.reportError("Local and anonymous classes can not be ViewModels");
                return;
            }
            // No MainActivity was found in the wrapper chain, so the system voice command is used.
            launchVoiceCommand(context);
        }
    }

    /**
     * Encodes a tri-state: null becomes -1, false 0, true 1; byteToBoolean reverses it.
     */
    public static byte booleanToByte(Boolean bool) {
        if (bool != null) {
            return !bool.booleanValue() ? (byte) 0 : (byte) 1;
        }
        return (byte) -1;
    }

    public static void checkFipsCompliance() {
        try {
            if (FipsChecker.isEnabled()) {
                throw new GeneralSecurityException("Cannot use non-FIPS-compliant AeadConfigurationV1 in FIPS mode");
            }
        } catch (GeneralSecurityException e) {
            // The checked exception is caught at once and passed to Preconditions3.fail, so
            // callers never see a GeneralSecurityException.
            Preconditions3.fail(e);
        }
    }

    /**
     * Only 0 and 1 map to Boolean values; any other byte returns null, including the -1 that
     * booleanToByte produces for null.
     */
    public static Boolean byteToBoolean(byte b) {
        if (b != 0) {
            if (b != 1) {
                return null;
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public abstract FocusedView createConfig();
}
