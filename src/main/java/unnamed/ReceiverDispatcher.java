package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;

import com.dradabex.R;
import com.dradabex.provider.LayoutProvider;
import com.dradabex.provider.LocationProvider;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The BroadcastReceiver a screen registers for its broadcasts, `new ReceiverDispatcher(owner, kind)`:
 * kind picks whose receiver it is, owner is the screen. Each case handles the actions its owner
 * registers it for; a screen with a com/dradabex twin does what the twin's receiver does. Case 0
 * (the unnamed AppAgendaFragment) is not here: that copy is out of the build (twins; the com
 * AppAgendaFragment.kt has its receiver inline).
 */
public final class ReceiverDispatcher extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public ReceiverDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (kind) {
            case 13: {
                // CarEngineClusterFragment: OBD2_DATA_UPDATE shows the latest reading, as
                // onViewCreated does for the first one.
                CarEngineClusterFragment fragment = (CarEngineClusterFragment) owner;
                if ("com.dradabex.obd2.OBD2_DATA_UPDATE".equals(action)) {
                    fragment.updateCoolant((CoolantReading) EntryState.instance.flow.getValue());
                }
                return;
            }
            case 14: {
                // CarEngineFragment: OBD2_CONNECTED / OBD2_DISCONNECTED / OBD2_DATA_UPDATE read
                // the connection phase and the latest data again, as onViewCreated does, and
                // refresh the setup card.
                CarEngineFragment fragment = (CarEngineFragment) owner;
                if ("com.dradabex.obd2.OBD2_CONNECTED".equals(action)
                        || "com.dradabex.obd2.OBD2_DISCONNECTED".equals(action)
                        || "com.dradabex.obd2.OBD2_DATA_UPDATE".equals(action)) {
                    Obd2StateHolder holder = Obd2StateHolder.INSTANCE;
                    fragment.connectionState = holder.getPhase().getValue();
                    fragment.latestData.setValue(holder.getCarData().getValue());
                    fragment.isConnected.setValue(fragment.connectionState == ConnectionPhase.CONNECTED);
                    fragment.updateUi();
                }
                return;
            }
            case 16: {
                // CarGaugeFragment (twin CarGaugeFragment.kt's locationReceiver).
                CarGaugeFragment fragment = (CarGaugeFragment) owner;
                if ("com.dradabex.location.service.LOC_TIMER".equals(action)) {
                    updateGaugeTime(fragment);
                } else if ("com.dradabex.location.service.LOC_CHANGE".equals(action)) {
                    updateGaugeCounters(fragment);
                } else if ("com.dradabex.menu.MENU_UPDATE".equals(action)) {
                    ((MainActivity) fragment.getActivity()).navigateToCarGauge();
                }
                return;
            }
            case 18: {
                // CarDeviceFragment (the page of fragment_car_unit): a menu update opens the page
                // again so it reads the stored choices anew (twin CarUnitFragment.kt).
                CarDeviceFragment fragment = (CarDeviceFragment) owner;
                if ("com.dradabex.menu.MENU_UPDATE".equals(action)) {
                    ((MainActivity) fragment.getActivity()).navigateToCarUnit();
                }
                return;
            }
            case 20: {
                // HomeDashboardFragment: a menu update opens the dashboard again, as the pages'
                // twins do with their own page.
                HomeDashboardFragment fragment = (HomeDashboardFragment) owner;
                if ("com.dradabex.menu.MENU_UPDATE".equals(action)) {
                    ((MainActivity) fragment.getActivity()).navigateToHomeDash();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * LOC_TIMER: the minute and second counters show the trip time, each wrapped past 60 (125 s
     * shows 5 s; exactly 60 is not wrapped).
     */
    private static void updateGaugeTime(CarGaugeFragment fragment) {
        PreferenceHelper3 loc = fragment.tripTracker;
        if (loc == null) {
            return;
        }
        long time = loc.getAppLocCurrentTime();
        float second = (float) TimeUnit.MILLISECONDS.toSeconds(time);
        float newSecond = second > 60 ? second % 60 : second;
        float minute = (float) TimeUnit.MILLISECONDS.toMinutes(time);
        float newMinute = minute > 60 ? minute % 60 : minute;
        MutableState state = fragment.displayState;
        CarGaugeCountersUiState current = (CarGaugeCountersUiState) state.getValue();
        CarGaugeCounterState minuteState = CarGaugeCounterState.copy$default(current.minute, newMinute, 0.0f, String.valueOf((int) newMinute), null, 10);
        CarGaugeCounterState secondState = CarGaugeCounterState.copy$default(current.second, newSecond, 0.0f, String.valueOf((int) newSecond), null, 10);
        state.setValue(new CarGaugeCountersUiState(current.speed, minuteState, current.distance, secondState));
    }

    /**
     * LOC_CHANGE: speed, distance and accuracy gauges, the speed and distance counters and the
     * all-time texts.
     */
    private static void updateGaugeCounters(CarGaugeFragment fragment) {
        PreferenceHelper3 loc = fragment.tripTracker;
        PreferenceHelper stats = fragment.locationHelper;
        CarGaugeBinding binding = fragment.binding;
        FragmentActivity host = fragment.getActivity();
        if (loc == null || stats == null || binding == null || host == null) {
            return;
        }
        MainActivity activity = (MainActivity) host;
        long animationDuration = fragment.updateIntervalMs;

        float speed = loc.getAppLocCurrentSpeed();
        binding.speedViewGauge.animateSpeed(speed, animationDuration);
        float topSpeed = stats.getTopSpeedAllTime();
        binding.speedTopViewGauge.animateSpeed(topSpeed, animationDuration);
        float distance = loc.getAppLocCurrentDistance();
        binding.distanceViewGauge.animateDistance(distance, animationDuration);
        binding.distanceTotalViewGauge.animateDistance(stats.getDistanceAllTime(), animationDuration);

        // Every location update is kept, so the average covers the whole life of this view.
        float accuracy = loc.getAppLocCurrentAccuracy();
        ArrayList history = fragment.history;
        history.add(accuracy);
        binding.indicatorAccuracyCurrent.animatePercentage(accuracyPercent(accuracy), animationDuration);
        float sum = 0f;
        for (Object mark : history) {
            sum += (Float) mark;
        }
        binding.indicatorAccuracyAverage.animatePercentage(accuracyPercent(sum / history.size()), animationDuration);

        // The speed counter: its ceiling comes from the stored gauge speed (1..4 -> 150, 200, 250,
        // 300, else 100), value and ceiling in m/s.
        double ceiling;
        AppSettings settings = fragment.gaugeSettings;
        switch (settings != null ? settings.getUserGaugeSpeed() : 0) {
            case 1: ceiling = 150.0; break;
            case 2: ceiling = 200.0; break;
            case 3: ceiling = 250.0; break;
            case 4: ceiling = 300.0; break;
            default: ceiling = 100.0; break;
        }
        float speedValue = (float) fragment.convertSpeed(LocationProvider.INSTANCE.readSpeed(activity, speed));
        // Distance within the current cycle: -1 (none recorded) shows 0, longer trips wrap.
        float cycle = fragment.maxMeters;
        float distanceValue = distance == -1f ? 0f : (distance > cycle ? distance % cycle : distance);
        MutableState state = fragment.displayState;
        CarGaugeCountersUiState current = (CarGaugeCountersUiState) state.getValue();
        CarGaugeCounterState speedState = CarGaugeCounterState.copy$default(current.speed, speedValue, (float) fragment.convertSpeed(ceiling), CarGaugeFragment.formatValue(speedValue, true), null, 8);
        CarGaugeCounterState distanceState = CarGaugeCounterState.copy$default(current.distance, distanceValue, 0.0f, String.valueOf((int) distanceValue), null, 10);
        state.setValue(new CarGaugeCountersUiState(speedState, current.minute, distanceState, current.second));

        float topSpeedMeters = (float) fragment.convertSpeed(LocationProvider.INSTANCE.readSpeed(activity, topSpeed));
        binding.textCarGaugeTopSpeed.setText(CarGaugeFragment.formatValue(topSpeedMeters, true));
        float avgSpeed = (float) fragment.convertSpeed(LocationProvider.INSTANCE.readSpeed(activity, stats.getAverageAllTime()));
        binding.textCarGaugeAverageSpeed.setText(activity.getString(R.string.car_gauge_average_speed, CarGaugeFragment.formatValue(avgSpeed, true)));
        binding.textCarGaugeTotalDuration.setText(CarGaugeFragment.formatValue((float) stats.getDurationAllTime(), false));
        LayoutProvider.INSTANCE.setDataSize(activity, binding.textCarGaugeTopSpeed);
        LayoutProvider.INSTANCE.setDataSize(activity, binding.textCarGaugeTotalDuration);
    }

    /** Accuracy is a 0..100 error turned into a percentage (5 -> 95); anything else shows 0. */
    private static float accuracyPercent(float accuracy) {
        return accuracy >= 0f && accuracy <= 100f ? 100 - accuracy : 0f;
    }
}
