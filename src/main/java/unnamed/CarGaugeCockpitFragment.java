/*
 * Displays a driving cockpit: speed and distance gauges plus text panels for the current trip and
 * for all-time totals. onCreate picks a theme from preferences, and onCreateView inflates the
 * layout under that theme. onCreateView also builds the preference helpers, picks kilometres or
 * miles, registers tripReceiver for the location change and timer actions, and checks every
 * required view before building nested bindings. onViewCreated hides one of the back/forward
 * frames, attaches click listeners and fills the screen once through updateGauges. onDestroyView
 * unregisters the receiver and clears the helpers and binding; updateGauges checks those helpers,
 * so it does nothing after teardown.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.service.location.LocationService;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.custom.gauge.DistanceView;
import com.dradabex.ui.custom.gauge.SpeedView;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;

public final class CarGaugeCockpitFragment extends BaseFragment3 {
    public CockpitBinding binding;
    /**
     * Meters in one mile; in imperial mode onCreateView copies it into gaugeRange, while the
     * total-distance label in updateGauges divides by its own literal.
     */
    public final double metersPerMile = 1609.34;
    public final double metersPerKm = 1000.0;
    /**
     * Passed to both gauges as the animation duration, so each update animates over one second.
     */
    public final long refreshIntervalMs = 1000L;
    /**
     * Length in meters at which the trip distance wraps: 1000 in metric mode, 1609.34 otherwise.
     * Example in metric: 2500 m is shown as 2500 % 1000 = 500.
     */
    public float gaugeRange = 1000.0f;
    public UnitPreferences unitSettings;
    public PreferenceHelper tripData;
    /**
     * Default theme; onCreate overwrites it before onCreateView uses it to wrap the inflater's
     * context.
     */
    public int themeResId = R.style.Dradabex_Dark;
    /**
     * Set together with gaugeRange from UnitPreferences.isMetric(); chooses km or miles for the
     * total-distance value and its unit string.
     */
    public boolean useKilometers;
    public NavigationPreferences tripTracker;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so each created view has one
     * registration.
     */
    public final ReceiverDispatcher tripReceiver = new ReceiverDispatcher(this, 15);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MainActivity mainActivity = (MainActivity) getHostActivity();
        SharedPreferences prefs;
        try {
            // If the preferences provider throws, DefaultPreferences.INSTANCE is used so the theme
            // lookup still gets a value.
            prefs = PreferencesProvider.getPreferences(mainActivity);
        } catch (Exception e) {
            prefs = DefaultPreferences.INSTANCE;
        }

        // Maps 0 to the plain dark theme, 1 to the warm variant and any other stored value to the
        // navy variant. Example: a stored 2 selects NavyDark.
        int themeMode = prefs.getInt("pref_user_config_theme_night_channel", 0);
        this.themeResId = themeMode != 0 ? (themeMode != 1 ? R.style.Dradabex_NavyDark : R.style.Dradabex_WarmDark) : R.style.Dradabex_Dark;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        MainActivity activity = (MainActivity) getHostActivity();
        // The helpers are rebuilt on every view creation because onDestroyView sets them to null.
        this.tripTracker = new NavigationPreferences(activity);
        MainActivity activity3 = (MainActivity) getHostActivity();
        this.unitSettings = new UnitPreferences(activity3);
        Object companion = PreferenceHelper.Companion;
        MainActivity dataActivity = (MainActivity) getHostActivity();
        this.tripData = new PreferenceHelper(dataActivity, (byte) 0);
        // Units are decided once per view creation; a change to the unit preference appears only
        // after the view is recreated.
        if (this.unitSettings.isMetric()) {
            this.useKilometers = true;
            this.gaugeRange = (float) this.metersPerKm;
        } else {
            this.useKilometers = false;
            this.gaugeRange = (float) this.metersPerMile;
        }

        MainActivity receiverActivity = (MainActivity) getHostActivity();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dradabex.location.service.LOC_CHANGE");
        filter.addAction("com.dradabex.location.service.LOC_TIMER");
        // The receiver is registered before inflation and the view lookups that follow.
        ApplicationProvider.registerReceiverCompat(receiverActivity, this.tripReceiver, filter);
        Context context = this.requireContext();
        // Cloning the inflater with a ContextThemeWrapper makes the inflated views use themeResId
        // rather than the activity's theme.
        View rootView = layoutInflater.cloneInContext(new ContextThemeWrapper(context, this.themeResId))
                .inflate(R.layout.fragment_car_gauge_cockpit, container, false);
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        // Each required lookup follows one pattern: on a missing view it reports the resource name
        // through ErrorReporter.fail and returns null instead of a view.
        FrameLayout backFrame = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.frame_cockpit_back);
        if (backFrame == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame_cockpit_back)));
            return null;
        }
        FrameLayout forwardFrame = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.frame_cockpit_forward);
        if (forwardFrame == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame_cockpit_forward)));
            return null;
        }
        // Some views are only checked for presence and are not kept in any binding.
        if ((LinearLayout) ViewFinder.findChildViewById(rootView, R.id.frame_cockpit_gauge) == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame_cockpit_gauge)));
            return null;
        }
        DistanceView distanceView = (DistanceView) ViewFinder.findChildViewById(rootView, R.id.gauge_cockpit_distance);
        if (distanceView == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.gauge_cockpit_distance)));
            return null;
        }
        SpeedView speedView = (SpeedView) ViewFinder.findChildViewById(rootView, R.id.gauge_cockpit_speed);
        if (speedView == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.gauge_cockpit_speed)));
            return null;
        }
        if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.img_view_cockpit_back) == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.img_view_cockpit_back)));
            return null;
        }
        if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.img_view_cockpit_forward) == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.img_view_cockpit_forward)));
            return null;
        }
        View overallView = ViewFinder.findChildViewById(rootView, R.id.include_cockpit_overall);
        if (overallView == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_cockpit_overall)));
            return null;
        }

        // Children of the included overall panel are searched within overallView, not the root, so
        // matching IDs in other includes are not picked up.
        TextView averageSpeedView = (TextView) ViewFinder.findChildViewById(overallView, R.id.text_cockpit_average_speed);
        if (averageSpeedView == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(overallView.getResources().getResourceName(R.id.text_cockpit_average_speed)));
            return null;
        }
        if ((TextView) ViewFinder.findChildViewById(overallView, R.id.text_cockpit_max_speed_label) == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(overallView.getResources().getResourceName(R.id.text_cockpit_max_speed_label)));
            return null;
        }
        TextView maxSpeedView = (TextView) ViewFinder.findChildViewById(overallView, R.id.text_cockpit_max_speed_value);
        if (maxSpeedView == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(overallView.getResources().getResourceName(R.id.text_cockpit_max_speed_value)));
            return null;
        }
        if ((TextView) ViewFinder.findChildViewById(overallView, R.id.text_cockpit_total_distance_label) == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(overallView.getResources().getResourceName(R.id.text_cockpit_total_distance_label)));
            return null;
        }
        TextView totalDistanceUnit = (TextView) ViewFinder.findChildViewById(overallView, R.id.text_cockpit_total_distance_unit);
        if (totalDistanceUnit == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(overallView.getResources().getResourceName(R.id.text_cockpit_total_distance_unit)));
            return null;
        }
        TextView totalDistanceValue = (TextView) ViewFinder.findChildViewById(overallView, R.id.text_cockpit_total_distance_value);
        if (totalDistanceValue == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(overallView.getResources().getResourceName(R.id.text_cockpit_total_distance_value)));
            return null;
        }
        if ((TextView) ViewFinder.findChildViewById(overallView, R.id.text_cockpit_total_duration_label) == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(overallView.getResources().getResourceName(R.id.text_cockpit_total_duration_label)));
            return null;
        }
        TextView totalDurationUnit = (TextView) ViewFinder.findChildViewById(overallView, R.id.text_cockpit_total_duration_unit);
        if (totalDurationUnit == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(overallView.getResources().getResourceName(R.id.text_cockpit_total_duration_unit)));
            return null;
        }
        TextView totalDurationValue = (TextView) ViewFinder.findChildViewById(overallView, R.id.text_cockpit_total_duration_value);
        if (totalDurationValue == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(overallView.getResources().getResourceName(R.id.text_cockpit_total_duration_value)));
            return null;
        }
        // The overall panel reuses CockpitBinding with a seven-argument constructor; updateGauges
        // reads these text views back through that class's field names.
        CockpitBinding overallBinding = new CockpitBinding((LinearLayout) overallView, averageSpeedView, maxSpeedView,
                totalDistanceUnit, totalDistanceValue, totalDurationUnit, totalDurationValue);

        View tripView = ViewFinder.findChildViewById(rootView, R.id.include_cockpit_trip);
        if (tripView == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_cockpit_trip)));
            return null;
        }
        // The trip panel is an include too; its reset button and text views are looked up inside
        // tripView.
        MaterialButton resetButton = (MaterialButton) ViewFinder.findChildViewById(tripView, R.id.button_trip_reset);
        if (resetButton == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(tripView.getResources().getResourceName(R.id.button_trip_reset)));
            return null;
        }
        if ((TextView) ViewFinder.findChildViewById(tripView, R.id.text_cockpit_trip_distance_label) == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(tripView.getResources().getResourceName(R.id.text_cockpit_trip_distance_label)));
            return null;
        }
        TextView tripDistanceUnit = (TextView) ViewFinder.findChildViewById(tripView, R.id.text_cockpit_trip_distance_unit);
        if (tripDistanceUnit == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(tripView.getResources().getResourceName(R.id.text_cockpit_trip_distance_unit)));
            return null;
        }
        TextView tripDistanceValue = (TextView) ViewFinder.findChildViewById(tripView, R.id.text_cockpit_trip_distance_value);
        if (tripDistanceValue == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(tripView.getResources().getResourceName(R.id.text_cockpit_trip_distance_value)));
            return null;
        }
        if ((TextView) ViewFinder.findChildViewById(tripView, R.id.text_cockpit_trip_duration_label) == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(tripView.getResources().getResourceName(R.id.text_cockpit_trip_duration_label)));
            return null;
        }
        TextView tripDurationValue = (TextView) ViewFinder.findChildViewById(tripView, R.id.text_cockpit_trip_duration_value);
        if (tripDurationValue == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(tripView.getResources().getResourceName(R.id.text_cockpit_trip_duration_value)));
            return null;
        }
        // Holds the trip panel's reset button and the distance-unit, distance-value and
        // duration-value text views that updateGauges fills.
        LocationButtonBinding tripBinding = new LocationButtonBinding((LinearLayout) tripView, resetButton,
                tripDistanceUnit, tripDistanceValue, tripDurationValue);

        // Optional views: looked up without a required-view check
        ConstraintLayout bottomPane = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.layout_bottom_pane);
        ConstraintLayout middlePane = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.layout_middle_pane);
        ConstraintLayout topPane = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.layout_top_pane);
        LinearLayout columnsLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.linear_cockpit_columns);

        // The title is required but is not stored in the binding.
        if ((TextView) ViewFinder.findChildViewById(rootView, R.id.text_cockpit_title) == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_cockpit_title)));
            return null;
        }
        // The root binding keeps both frames, both gauges and the two nested panel bindings;
        // onViewCreated and updateGauges reach every view through it.
        this.binding = new CockpitBinding(rootLayout, backFrame, forwardFrame, distanceView, speedView,
                overallBinding, tripBinding, 1);
        return rootLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) getHostActivity();
        SharedPreferences prefs;
        try {
            // Same fallback as onCreate: if the provider throws, the default preferences are used.
            prefs = PreferencesProvider.getPreferences(activity);
        } catch (Exception e) {
            prefs = DefaultPreferences.INSTANCE;
        }

        int direction = prefs.getInt("pref_user_config_direction", 0);
        // A stored direction of 0 hides the forward frame and any other value hides the back
        // frame; 4 is View.INVISIBLE, so the hidden frame keeps its layout space.
        if (direction == 0) {
            ((FrameLayout) this.binding.forwardFrame).setVisibility(4);
        } else {
            ((FrameLayout) this.binding.backFrame).setVisibility(4);
        }

        ((FrameLayout) this.binding.backFrame).setOnClickListener(new CockpitClickListener(this, 0));
        ((FrameLayout) this.binding.forwardFrame).setOnClickListener(new CockpitClickListener(this, 1));
        ((MaterialButton) ((LocationButtonBinding) this.binding.tripBinding).resetButton)
                .setOnClickListener(new CockpitClickListener(this, 2));
        // Fills the gauges and labels straight away, without waiting for a broadcast.
        this.updateGauges();
    }

    @Override
    public final void onDestroyView() {
        // Unregistration is wrapped in a try block and any exception is discarded, so teardown
        // continues when the receiver is not registered.
        try {
            HostActivity host = this.getHostActivity();
            Context context;
            if (host instanceof MainActivity) {
                context = (MainActivity) host;
            } else {
                context = null;
            }

            if (context != null) {
                context.unregisterReceiver(this.tripReceiver);
            }
        } catch (Exception e) {
        }

        // Clearing tripTracker and tripData makes any later updateGauges call return before it
        // reads binding, which is cleared just after.
        this.tripTracker = null;
        this.unitSettings = null;
        this.tripData = null;
        this.binding = null;
        this.calledSuper = true;
    }

    public final void updateGauges() {
        // Does nothing unless the host is a MainActivity and both tripTracker and tripData are
        // set, which holds only between onCreateView and onDestroyView.
        HostActivity host = this.getHostActivity();
        Context activity;
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            NavigationPreferences tracker = this.tripTracker;
            if (tracker != null) {
                PreferenceHelper data = this.tripData;
                if (data != null) {
                    SpeedView speedView = (SpeedView) this.binding.speedView;
                    // Both gauges animate from their current value to the tracker's latest reading
                    // over refreshIntervalMs.
                    speedView.animateSpeed(tracker.getAppLocCurrentSpeed(), this.refreshIntervalMs);
                    ((DistanceView) this.binding.distanceView).animateDistance(tracker.getAppLocCurrentDistance(), this.refreshIntervalMs);
                    NavigationPreferences it = this.tripTracker;
                    float distance;
                    if (it != null) {
                        distance = it.getAppLocCurrentDistance();
                    } else {
                        distance = -1.0F;
                    }

                    // -1 means no distance reading and becomes 0; a value above gaugeRange wraps
                    // by remainder. Example in imperial mode: 2000 m becomes 2000 % 1609.34 =
                    // 390.66, shown as "390".
                    if (distance == -1.0F) {
                        distance = 0.0F;
                    } else if (distance > this.gaugeRange) {
                        distance = distance % this.gaugeRange;
                    }

                    float speedMs = data.getTopSpeedAllTime();
                    float avgSpeedMs = data.getAverageSpeedAllTime();
                    float totalDistM = data.getDistanceAllTime();
                    int totalS = data.getDurationAllTime();
                    String speedLabel;
                    // A stored -1 means no top speed yet and is shown as "0"; any other value goes
                    // through LocationUtils.convertSpeedToKmh and String.valueOf. The average
                    // speed below follows the same rule.
                    if (speedMs == -1.0F) {
                        speedLabel = "0";
                    } else {
                        LocationService service = LocationUtils.locationService;
                        speedLabel = String.valueOf(LocationUtils.convertSpeedToKmh(activity, speedMs));
                    }
                    String avgLabel;
                    if (avgSpeedMs == -1.0F) {
                        avgLabel = "0";
                    } else {
                        LocationService service = LocationUtils.locationService;
                        avgLabel = String.valueOf(LocationUtils.convertSpeedToKmh(activity, avgSpeedMs));
                    }
                    // -1 gives "0.0"; otherwise meters are divided by 1000 or by 1609.344 and
                    // formatted to one decimal with the default locale. Example: 12345 m gives
                    // "12.3" in km or "7.7" in miles (12345 / 1609.344 = 7.67).
                    String distanceLabel = totalDistM == -1.0F ? "0.0" : (this.useKilometers ? String.format("%.1f", Arrays.copyOf(new Object[]{totalDistM / 1000.0F}, 1)) : String.format("%.1f", Arrays.copyOf(new Object[]{(double) totalDistM / 1609.344}, 1)));
                    // The all-time duration is shown as minutes:seconds with the seconds padded to
                    // two digits and the minutes not capped at an hour. Example: 3725 s gives
                    // "62:05".
                    String sLabel = String.valueOf(totalS % 60);
                    String secStr = sLabel.length() == 1 ? "0".concat(sLabel) : sLabel;
                    String durationLabel = totalS / 60 + ":" + secStr;
                    String unitLabel = activity.getString(this.useKilometers ? R.string.frame_distance_km : R.string.frame_distance_mile);
                    it = this.tripTracker;
                    // Trip time in milliseconds becomes "m:ss", with -1 meaning no reading.
                    // Example: 125000 ms gives 125 s, shown as "2:05".
                    long timeMs = it != null ? it.getAppLocCurrentTime() : -1L;
                    String elapsedFormatted = timeMs == -1L ? "0:00" : String.format("%d:%02d", Arrays.copyOf(new Object[]{timeMs / 1000L / 60L, (timeMs / 1000L) % 60L}, 2));
                    // The cast truncates the wrapped distance to whole meters for the trip panel.
                    String distStr = String.valueOf((int) distance);
                    String meterLabel = this.getString(R.string.car_gauge_meter);
                    CockpitBinding currentBinding = this.binding;
                    // Checked again here although earlier lines in this method already read
                    // binding.
                    if (currentBinding != null) {
                        LocationButtonBinding trip = (LocationButtonBinding) currentBinding.tripBinding;
                        // In the overall binding the field names don't match their contents.
                        // tripBinding gets the top speed, overallBinding the formatted average,
                        // speedView the duration value and distanceView the hours label.
                        // forwardFrame gets the distance value and backFrame the distance unit.
                        CockpitBinding overall = (CockpitBinding) currentBinding.overallBinding;
                        ((TextView) trip.durationValue).setText(elapsedFormatted);
                        ((TextView) trip.distanceValue).setText(distStr);
                        ((TextView) trip.distanceUnit).setText(meterLabel);
                        ((TextView) overall.tripBinding).setText(speedLabel);
                        ((TextView) overall.overallBinding).setText(this.getFormattedString(new Object[]{avgLabel}, R.string.car_gauge_average_speed));
                        ((TextView) overall.speedView).setText(durationLabel);
                        ((TextView) overall.distanceView).setText(this.getString(R.string.frame_calendar_hours));
                        ((TextView) overall.forwardFrame).setText(distanceLabel);
                        ((TextView) overall.backFrame).setText(unitLabel);
                    }
                }
            }
        }
    }
}
