/*
 * Volume control UI and its helpers. The static helpers read the current stream volume, turn it
 * into a percentage string through a string resource and push it into two state holders; volumeUp
 * and volumeDown first step the volume and may broadcast a reset. content() finds the hosting
 * MainActivity, remembers preference helpers, state holders and callbacks, registers a receiver
 * that can update the same state holders, derives a label and color from the current text and
 * renders the slider content. It closes with a recomposition hook that reruns it.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.TypedValue;

import com.dradabex.ui.activity.MainActivity;

import java.util.Arrays;

public final class VolumeSliderComposable extends BaseFragment2 {

    /**
     * The percentage is truncated: 7 of 15 gives 46.67, then 46. With a maximum of 0, double
     * division does not throw, and 0/0 gives NaN, which casts to 0.
     */
    public static final void updateVolumeState(MainActivity activity, MapStateFlow volumeState, MapStateFlow autoModelState, boolean isAuto) {
        AudioManager audioManager = AudioHolder.audioManager;
        // getClass() throws NullPointerException when no AudioManager is held, before any state is
        // written.
        audioManager.getClass();

        int maxVolume = audioManager.getStreamMaxVolume(3);
        audioManager = AudioHolder.audioManager;
        audioManager.getClass();

        int streamVolume = audioManager.getStreamVolume(3);
        int pct = (int)(((double)streamVolume / (double)maxVolume) * 100.0);
        String fmt = activity.getString(com.dradabex.R.string.volume_percentage);
        fmt.getClass();
        // pct is passed as a String, so the resource's placeholder must accept a string argument
        // or String.format throws.
        String formatted = String.format(fmt, Arrays.copyOf(new Object[] { String.valueOf(pct) }, 1));
        volumeState.setValue(formatted);
        // Writes the caller's flag to the auto state; both volume buttons pass false, so a manual
        // change clears auto.
        autoModelState.setValue(isAuto);
    }

    public static final void volumeDown(MainActivity activity, MapStateFlow model, MapStateFlow auto) {
        // The reset broadcast goes out before the volume changes, and only when AudioHolder.isBusy
        // reports true.
        if (AudioHolder.isBusy(activity))
            activity.sendBroadcast(new Intent("com.example.app.location.service.LOC_VOLUME_RESET"));
        AudioManager audioManager = AudioHolder.audioManager;
        // Lowers by one step with no flags; the step is skipped when no AudioManager is held.
        if (audioManager != null)
            audioManager.adjustVolume(-1, 0);
        updateVolumeState(activity, model, auto, false);
    }

    public static final void volumeUp(MainActivity activity, MapStateFlow model, MapStateFlow auto) {
        if (AudioHolder.isBusy(activity))
            activity.sendBroadcast(new Intent("com.example.app.location.service.LOC_VOLUME_RESET"));
        AudioManager audioManager = AudioHolder.audioManager;
        if (audioManager != null)
            audioManager.adjustVolume(1, 0);
        updateVolumeState(activity, model, auto, false);
    }

    @Override
    public final void content(ComposeScope scope, int changed) {
        ComposeRecorder composer = (ComposeRecorder)scope;
        composer.startRestartGroup(-608844099);
        // Bit 0 of changed forces this pass to execute even when the composer would otherwise skip
        // it.
        int forceBit = changed & 1;
        if (composer.shouldExecute(forceBit, forceBit != 0)) {
            Context ctx = (Context)composer.consume(LocalContext.LOCAL_CONTEXT);
            MainActivity activity = null;
            // Walk the wrapped contexts to find the hosting activity
            if (ctx != null) {
                Context context = ctx;
                while (context instanceof ContextWrapper) {
                    if (context instanceof MainActivity) {
                        activity = (MainActivity)context;
                        break;
                    }
                    context = ((ContextWrapper)context).getBaseContext();
                }
            }
            // Nothing is drawn without an activity: the group is closed here with a mode-0 update
            // hook, and the early return avoids closing it again at the bottom.
            if (activity == null) {
                RecomposeHandle recomposeHandle = composer.endRestartGroup();
                if (recomposeHandle != null) {
                    recomposeHandle.block = new VolumeSliderUpdate(this, changed, 0);
                }
                return;
            }
            // Each rememberedValue() call reads the next slot in order, and EmptyMarker.EMPTY
            // marks a slot not yet filled. These remember steps must keep their order, or cached
            // values land in the wrong slots.
            Object cachedHelper = composer.rememberedValue();
            ModeConstant modeConstant = EmptyMarker.EMPTY;
            if (cachedHelper == modeConstant) {
                cachedHelper = new MediaPreferences(activity);
                composer.updateRememberedValue(cachedHelper);
            }
            MediaPreferences prefHelper = (MediaPreferences)cachedHelper;
            Object cachedPrefs = composer.rememberedValue();
            if (cachedPrefs == modeConstant) {
                cachedPrefs = new UnitPreferences(activity);
                composer.updateRememberedValue(cachedPrefs);
            }
            UnitPreferences unitPrefs = (UnitPreferences)cachedPrefs;
            Object cachedMode = composer.rememberedValue();
            if (cachedMode == modeConstant) {
                // Computed once from the unit preferences and not refreshed on later passes,
                // unlike the auto state below.
                cachedMode = unitPrefs.getMode() != 0;
                composer.updateRememberedValue(cachedMode);
            }
            boolean isAuto2 = (Boolean)cachedMode;
            Object cachedVolume = composer.rememberedValue();
            // First-pass volume text, built the same way as in updateVolumeState.
            if (cachedVolume == modeConstant) {
                AudioManager audioManager = AudioHolder.audioManager;
                audioManager.getClass();
                int maxVolume = audioManager.getStreamMaxVolume(3);
                audioManager = AudioHolder.audioManager;
                audioManager.getClass();
                int streamVolume = audioManager.getStreamVolume(3);
                int pct = (int)(((double)streamVolume / (double)maxVolume) * 100.0);
                String fmt = activity.getString(com.dradabex.R.string.volume_percentage);
                fmt.getClass();
                String formatted = String.format(fmt, Arrays.copyOf(new Object[] { String.valueOf(pct) }, 1));
                cachedVolume = StateFactory.mutableStateOf(formatted);
                composer.updateRememberedValue(cachedVolume);
            }
            MapStateFlow volumeState = (MapStateFlow)cachedVolume;
            Object cachedAuto = composer.rememberedValue();
            if (cachedAuto == modeConstant) {
                // The auto state starts false whatever the preferences say; only updateVolumeState
                // or the receiver can change it.
                cachedAuto = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedAuto);
            }
            MapStateFlow autoModelState = (MapStateFlow)cachedAuto;
            Object cachedFilter = composer.rememberedValue();
            if (cachedFilter == modeConstant) {
                cachedFilter = new IntentFilter("com.example.app.location.service.LOC_CHANGE");
                composer.updateRememberedValue(cachedFilter);
            }
            IntentFilter intentFilter = (IntentFilter)cachedFilter;
            // The non-short-circuit | runs both changed() checks on every pass, so the composer
            // sees the same calls whichever one reports a change.
            boolean receiverChanged = composer.changed(prefHelper) | composer.changed(activity);
            Object cachedReceiver = composer.rememberedValue();
            // The receiver is rebuilt when the preference helper or activity changes, so it never
            // holds stale instances; it is given both state holders.
            if (receiverChanged || cachedReceiver == modeConstant) {
                cachedReceiver = new DispatchFunction(prefHelper, activity, volumeState, autoModelState, 13);
                composer.updateRememberedValue(cachedReceiver);
            }
            // Called on every execution with the remembered filter and receiver.
            ReceiverRegistrar.register(intentFilter, (UnaryFunction)cachedReceiver, composer, 0);
            // "46%" becomes "46" and parses to 46; text that does not parse gives null, treated as
            // 0, which picks the mute color.
            String percentageStr = StringHelpers.replace((String)volumeState.getValue(), "%", "");
            Integer volumeInt = StringHelpers.toIntOrNull(10, percentageStr);
            int volumeValue = volumeInt != null ? volumeInt.intValue() : 0;
            long volumeColor;
            // 0 uses the mute color, 100 the max color, and anything else the theme's
            // color_emphasis attribute, or DEFAULT_COLOR when it does not resolve.
            if (volumeValue != 0) {
                if (volumeValue != 100) {
                    // Each branch opens its own replace group with a distinct key, so the composer
                    // keeps state from different branches apart.
                    composer.startReplaceGroup(-983575675);
                    Context themedContext = (Context)composer.consume(LocalContext.LOCAL_CONTEXT);
                    Object cachedTypedValue = composer.rememberedValue();
                    // Reuses the remembered TypedValue; when the slot is empty,
                    // ThemeAttributes.rememberTypedValue supplies one.
                    TypedValue typedValue = (TypedValue)(cachedTypedValue == modeConstant
                            ? ThemeAttributes.rememberTypedValue(composer) : cachedTypedValue);
                    volumeColor = themedContext.getTheme().resolveAttribute(com.dradabex.R.attr.color_emphasis, typedValue, true)
                            ? ColorConverter.fromArgb(typedValue.data) : ColorUtils2.DEFAULT_COLOR;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-983578171);
                    volumeColor = NotificationMediaState.resolveColor(composer, com.dradabex.R.color.shared_volume_max);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(-983580154);
                volumeColor = NotificationMediaState.resolveColor(composer, com.dradabex.R.color.shared_volume_mute);
                composer.endGroup(false);
            }
            boolean showAuto = (Boolean)autoModelState.getValue();
            String label;
            // The label shows the auto string while the auto state is true, and the volume text
            // otherwise.
            if (showAuto) {
                composer.startReplaceGroup(-983571135);
                label = StringResources.getString(composer, com.dradabex.R.string.common_auto);
                composer.endGroup(false);
            } else {
                if (showAuto) {
                    composer.startReplaceGroup(-983572148);
                    composer.endGroup(false);
                    Failures.unreachable();
                    return;
                }
                // An empty group keeps this branch's group structure parallel to the auto branch.
                composer.startReplaceGroup(-983569306);
                composer.endGroup(false);
                label = (String)volumeState.getValue();
            }
            boolean activityChanged = composer.changed(activity);
            Object cachedContentAction = composer.rememberedValue();
            // The content action is rebuilt whenever the activity changes, so it never refers to
            // an old activity.
            if (activityChanged || cachedContentAction == modeConstant) {
                cachedContentAction = new ActivityCallback(10, activity);
                composer.updateRememberedValue(cachedContentAction);
            }
            NoArgFunction contentAction = (NoArgFunction)cachedContentAction;
            Object cachedLeadingAction = composer.rememberedValue();
            // The leading action takes no per-pass input, so it is created once and then reused.
            if (cachedLeadingAction == modeConstant) {
                cachedLeadingAction = new FirebaseValueSupplier(4);
                composer.updateRememberedValue(cachedLeadingAction);
            }
            NoArgFunction leadingAction = (NoArgFunction)cachedLeadingAction;
            boolean activityChanged2 = composer.changed(activity);
            Object cachedTrailingAction = composer.rememberedValue();
            if (activityChanged2 || cachedTrailingAction == modeConstant) {
                cachedTrailingAction = new ActivityCallback(11, activity);
                composer.updateRememberedValue(cachedTrailingAction);
            }
            // The content lambda captures the label, color, content action, activity, the
            // remembered isAuto2 and both state holders.
            ContractInput.render(leadingAction, (NoArgFunction)cachedTrailingAction, null,
                    ComposableLambdaCreator.create(1809650101, new VolumeSliderContent(label, volumeColor, contentAction, activity, isAuto2, volumeState, autoModelState), composer),
                    composer, 3078);
        } else {
            // When no execution is needed the group is skipped and earlier output stays.
            composer.skipToGroupEnd();
        }
        // The normal exit installs a mode-1 update hook, unlike the mode-0 hook of the early
        // return.
        RecomposeHandle recomposeHandle = composer.endRestartGroup();
        if (recomposeHandle != null) {
            recomposeHandle.block = new VolumeSliderUpdate(this, changed, 1);
        }
    }
}
