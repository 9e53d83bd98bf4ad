/*
 * Composable that displays speed, distance and elapsed time with unit labels. Content first finds
 * the hosting MainActivity from the composition's context. It then remembers the preference
 * objects, a unit flag, a DimensionSource and three state holders across recompositions. The same
 * three states are passed to the launched effect's RouteStepRequest, to the
 * LocationBroadcastHandler and to the content lambda, so all of them work on shared values. The
 * reset and close callbacks and the lambda go to ContractInput.show, and the restart scope gets a
 * SpeedometerRecompose so the composable can run again.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;

public final class SpeedometerFrame extends BaseFragment2 {
    public static final List speedLimits = ListFactory.listOf(new Float[]{100.0F, 200.0F, 300.0F});
    public static final List distanceSteps = ListFactory.listOf(new Float[]{1.0F, 5.0F, 10.0F, 20.0F, 50.0F, 100.0F, 500.0F});
    public static final List timeIntervals = ListFactory.listOf(new Float[]{15.0F, 30.0F, 60.0F, 120.0F, 240.0F, 480.0F, 720.0F, 1440.0F});

    @Override
    public final void Content(ComposerSpec composerSpec, int changed) {
        SlotComposer composer = (SlotComposer) composerSpec;
        // Each path ends this group with endRestartGroup: the missing-activity return ends it
        // early, and the normal and skipped paths end it at the bottom.
        composer.startRestartGroup(-10405131);
        int forced = changed & 1;
        // Bit 0 of changed forces execution; otherwise shouldExecute decides, and a false answer
        // skips the body through skipToGroupEnd.
        if(composer.shouldExecute(forced, forced != 0)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            MainActivity activity = null;
            // A null context, or a chain of wrappers that contains no MainActivity, leaves
            // activity null.
            if(context != null) {
                // Unwrap the context until the hosting activity is found
                for(; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                    if(context instanceof MainActivity) {
                        activity = (MainActivity) context;
                        break;
                    }
                }
            }

            // Without an activity nothing is composed, but a restart block with variant 0 is still
            // registered so this composable can be run again.
            if(activity == null) {
                RestartScope restartScope = composer.endRestartGroup();
                if(restartScope != null) {
                    restartScope.updateBlock = new SpeedometerRecompose(this, changed, 0);
                    return;
                }

                return;
            }

            // rememberedValue takes no key, so each call reads the next remembered slot in order.
            // The blocks below must keep the same count and order on every run, or a slot would be
            // cast to the wrong type. EMPTY marks a slot that has not been filled yet, as on the
            // first composition.
            Object remembered = composer.rememberedValue();
            ModeConstant empty = EmptyMarker.EMPTY;
            if(remembered == empty) {
                remembered = new NavigationPreferences(activity);
                composer.updateRememberedValue(remembered);
            }

            NavigationPreferences locationPrefs = (NavigationPreferences) remembered;
            remembered = composer.rememberedValue();
            if(remembered == empty) {
                remembered = new UnitPreferences(activity);
                composer.updateRememberedValue(remembered);
            }

            UnitPreferences unitPreferences = (UnitPreferences) remembered;
            remembered = composer.rememberedValue();
            if(remembered == empty) {
                // The unit flag is read once and kept, so a later change to the unit preference is
                // not seen until these slots are created again.
                remembered = unitPreferences.isMetric();
                composer.updateRememberedValue(remembered);
            }

            boolean isMetric = ((Boolean) remembered).booleanValue();
            remembered = composer.rememberedValue();
            if(remembered == empty) {
                remembered = new DimensionSource(1);
                composer.updateRememberedValue(remembered);
            }

            DimensionSource dimensionSource = (DimensionSource) remembered;
            remembered = composer.rememberedValue();
            if(remembered == empty) {
                // Speed starts as "0", distance as "0.0" and elapsed time as 0L until the handlers
                // write new values.
                remembered = StateFactory.mutableStateOf("0");
                composer.updateRememberedValue(remembered);
            }

            MapStateFlow speedState = (MapStateFlow) remembered;
            remembered = composer.rememberedValue();
            if(remembered == empty) {
                remembered = StateFactory.mutableStateOf("0.0");
                composer.updateRememberedValue(remembered);
            }

            MapStateFlow distanceState = (MapStateFlow) remembered;
            remembered = composer.rememberedValue();
            if(remembered == empty) {
                remembered = new ParcelableLongState(0L);
                composer.updateRememberedValue(remembered);
            }

            ParcelableLongState elapsedTime = (ParcelableLongState) remembered;
            String speedUnit;
            // The speed and distance labels switch together between the km and mile strings on the
            // remembered flag, while the time label uses a single string.
            if(isMetric) {
                speedUnit = StringResources.stringResource(composer, R.string.frame_speedometer_km);
            } else {
                speedUnit = StringResources.stringResource(composer, R.string.frame_speedometer_mile);
            }

            String distanceUnit;
            if(isMetric) {
                distanceUnit = StringResources.stringResource(composer, R.string.frame_distance_km);
            } else {
                distanceUnit = StringResources.stringResource(composer, R.string.frame_distance_mile);
            }

            String timeUnit = StringResources.stringResource(composer, R.string.frame_time_unit);
            // Using | instead of || makes both changed() calls run every time, so the composer
            // sees the same sequence of calls whichever key changed.
            boolean effectKeysChanged = composer.changed(locationPrefs) | composer.changed(activity);
            remembered = composer.rememberedValue();
            // The effect object is rebuilt whenever the preferences or the activity differs from
            // the previous run; otherwise the stored one is reused.
            if(effectKeysChanged || remembered == empty) {
                remembered = new RouteStepRequest(locationPrefs, activity, dimensionSource, speedState, distanceState, elapsedTime, null, 3);
                composer.updateRememberedValue(remembered);
            }

            EffectLauncher.launchedEffect(composer, (TwoArgCallback) remembered, UnitValue.INSTANCE);
            remembered = composer.rememberedValue();
            // The filter covers four location-service actions and is built only once, because it
            // depends on no keys.
            if(remembered == empty) {
                IntentFilter newFilter = new IntentFilter();
                newFilter.addAction("com.dradabex.location.service.LOC_CHANGE");
                newFilter.addAction("com.dradabex.location.service.LOC_TIMER");
                newFilter.addAction("com.dradabex.location.service.LOC_TIME_RESET");
                newFilter.addAction("com.dradabex.location.service.LOC_DISTANCE_RESET");
                composer.updateRememberedValue(newFilter);
                remembered = newFilter;
            }

            IntentFilter filter = (IntentFilter) remembered;
            boolean receiverKeysChanged = composer.changed(activity) | composer.changed(locationPrefs);
            remembered = composer.rememberedValue();
            Object receiver;
            // The stored handler is reused only when neither the activity nor the preferences
            // changed and a handler already exists. Otherwise a new handler replaces it in the
            // same slot.
            if(!receiverKeysChanged && remembered != empty) {
                receiver = remembered;
            } else {
                receiver = new LocationBroadcastHandler(activity, locationPrefs, speedState, distanceState, elapsedTime);
                composer.updateRememberedValue(receiver);
            }

            BroadcastEffect.register(filter, (UnaryFunction) receiver, composer, 0);
            boolean prefsChanged = composer.changed(locationPrefs);
            Object resetAction = composer.rememberedValue();
            // The reset callback is keyed on the preferences alone, even though it also captures
            // the DimensionSource.
            if(prefsChanged || resetAction == empty) {
                resetAction = new DispatchTask(16, locationPrefs, dimensionSource);
                composer.updateRememberedValue(resetAction);
            }

            NoArgCallback onReset = (NoArgCallback) resetAction;
            boolean activityChanged = composer.changed(activity);
            Object closeAction = composer.rememberedValue();
            // The close callback is keyed on the activity alone.
            if(activityChanged || closeAction == empty) {
                closeAction = new FixtureActionRunner(5, activity);
                composer.updateRememberedValue(closeAction);
            }

            // The content lambda receives the three unit labels along with the DimensionSource and
            // the three shared states.
            ContractInput.show(onReset, (NoArgCallback) closeAction, null, ComposableLambdaCreator.composableLambda(604057581, new InputContentLambda(distanceUnit, timeUnit, speedUnit, dimensionSource, distanceState, elapsedTime, speedState, 0), composer), composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }

        // Runs after both the composed and the skipped paths and registers variant 1, so the
        // composable can be restarted.
        RestartScope restartScope = composer.endRestartGroup();
        if(restartScope != null) {
            restartScope.updateBlock = new SpeedometerRecompose(this, changed, 1);
        }

    }
}
