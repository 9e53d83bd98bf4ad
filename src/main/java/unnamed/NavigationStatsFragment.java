/*
 * Shows speed, distance and duration statistics as all-time figures and last values, in two
 * arrangements: a left panel (all-time) beside a right panel (last values), and a row panel that
 * repeats all eight figures. onCreateView inflates the layout, binds the three included panels,
 * builds the unit and statistics helpers and registers a broadcast receiver. onViewCreated then
 * reads the stored figures, converts them to the chosen units, fills both arrangements, sizes the
 * value texts and attaches long-click handlers. updateLayoutMode picks the visible arrangement
 * from a stored flag, and onDestroyView unregisters the receiver and drops every reference that
 * onCreateView set.
 */
package unnamed;

import com.dradabex.databinding.IncludeStatsLeftBinding;
import com.dradabex.databinding.IncludeStatsRightBinding;
import com.dradabex.databinding.IncludeStatsRowBinding;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.ui.activity.MainActivity;

import java.util.Arrays;

/**
 * Every lifecycle method here casts the host, from getContext() or getActivity(), to MainActivity.
 * The fragment therefore only works inside that activity; any other host fails with a
 * ClassCastException on the first cast in onCreateView.
 */
public final class NavigationStatsFragment extends androidx.fragment.app.Fragment {

    /**
     * Set in onCreateView and set to null in onDestroyView. Its root is the view onCreateView
     * returns, and its three scroll containers are the views updateLayoutMode shows or hides.
     */
    public IncidentPreviewBinding mainBinding;
    /**
     * These three fields hold second bindings made in onCreateView over the included panels' root
     * views. onViewCreated reads every text and frame through them without null checks, so they
     * must not be used before onCreateView or after onDestroyView.
     */
    public IncludeStatsRowBinding rowBinding;
    /**
     * Left panel: the all-time top speed, average speed, distance and duration tiles, each with a
     * value text, a unit text and a frame.
     */
    public IncludeStatsLeftBinding leftBinding;
    /**
     * Right panel: the same four tiles, filled from the last-value preference keys instead of the
     * all-time getters.
     */
    public IncludeStatsRightBinding rightBinding;

    /**
     * Holds the view returned by MainActivity.showStatusAction in updateLayoutMode, kept so that
     * onDestroyView can remove its click listener. It stays null when that call returns null, and
     * each updateLayoutMode call replaces it.
     */
    public FrameLayout layoutToggleView;

    /**
     * Decides the units. When loadConfigDistanceUnit returns true, the km labels and the km/h and
     * km values are used; otherwise the mile labels and converted values are used.
     */
    public com.dradabex.extension.preference.ConfigPrefs unitPreferences;
    /**
     * Supplies the all-time figures through its getters. Its context field also decides where the
     * last values are read from: the default preferences for that context, or
     * DefaultPreferences.fallback when the context is null or the lookup fails.
     */
    public PreferenceHelper statsDataProvider;

    /**
     * Created once with the fragment and reused. Each onCreateView registers it for the
     * MENU_UPDATE action and each onDestroyView unregisters it, so there is at most one
     * registration per live view.
     */
    public final BroadcastRouter statsUpdateReceiver = new BroadcastRouter(this, 10);

    /**
     * Builds the helpers and the receiver registration first, then inflates and binds. Each
     * required child is looked up by id, and a missing one throws a NullPointerException naming
     * the resource. View creation then stops, so later code never runs against a null binding. The
     * returned view is not attached to the container here.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        MainActivity mainActivity = (MainActivity) context;
        Context context2 = getContext();
        MainActivity mainActivity2 = (MainActivity) context2;
        // getContext() is only non-null while the fragment is attached, which is always the case
        // during onCreateView. Both helpers receive the host as MainActivity.
        this.unitPreferences = new com.dradabex.extension.preference.ConfigPrefs(mainActivity2);
        Object statsDataProvider = PreferenceHelper.EVENT_PROJECTION;
        Context context3 = getContext();
        MainActivity mainActivity3 = (MainActivity) context3;
        this.statsDataProvider = new PreferenceHelper(mainActivity3, (byte) 0);
        androidx.fragment.app.FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity4 = (MainActivity) hostActivity;
        // The matching unregisterReceiver call in onDestroyView uses the same activity and the
        // same receiver object, which keeps register and unregister paired.
        IntentFilter intentFilter = new android.content.IntentFilter("com.dradabex.menu.MENU_UPDATE");
        ApplicationProvider.registerReceiverCompat(mainActivity4, statsUpdateReceiver, intentFilter);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Attaching it here as well would give the view two parents, and adding
        // it would then throw.
        View inflated = inflater.inflate(com.dradabex.R.layout.fragment_navigation_stats, container, false);
        ConstraintLayout root = (ConstraintLayout) inflated;
        // findChildViewById searches the inflated tree for the include. The null check below turns
        // a missing include into an error that carries the resource name, which makes a layout
        // mismatch easy to locate.
        View findView = androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.include_stats_left);
        if (findView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(com.dradabex.R.id.include_stats_left)));
        }
        IncludeStatsLeftBinding bind = IncludeStatsLeftBinding.bind(findView);
        View findView2 = androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.include_stats_right);
        if (findView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(com.dradabex.R.id.include_stats_right)));
        }
        IncludeStatsRightBinding bindStats = IncludeStatsRightBinding.bind(findView2);
        View findView3 = androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.include_stats_row);
        if (findView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(com.dradabex.R.id.include_stats_row)));
        }
        IncludeStatsRowBinding bind2 = IncludeStatsRowBinding.bind(findView3);
        // The three scroll containers are required as well. They are later read back as line1Text,
        // card and icon and toggled by updateLayoutMode.
        ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.scroll_nav_stats_left);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(com.dradabex.R.id.scroll_nav_stats_left)));
        }
        ScrollView scrollView2 = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.scroll_nav_stats_right);
        if (scrollView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(com.dradabex.R.id.scroll_nav_stats_right)));
        }
        ScrollView scrollView3 = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.scroll_nav_stats_rows);
        if (scrollView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(com.dradabex.R.id.scroll_nav_stats_rows)));
        }
        // Wraps the root, the three panel bindings and the three scroll containers in one object.
        // Further down, the left panel is read back as buttonNo, the right panel as buttonYes and
        // the root as rootView.
        this.mainBinding = new IncidentPreviewBinding(root, bind, bindStats, bind2, scrollView, scrollView2, scrollView3, 1);
        // Rebinds each panel from its root view and stores the result in the fields that
        // onViewCreated uses. The row panel comes from the local binding; the left and right
        // panels are fetched back out of mainBinding.
        View constraintLayout = bind2.getRoot();
        IncludeStatsRowBinding bind3 = IncludeStatsRowBinding.bind(constraintLayout);
        this.rowBinding = bind3;
        IncidentPreviewBinding incidentPreviewBinding = this.mainBinding;
        IncludeStatsLeftBinding includedLeft = (IncludeStatsLeftBinding) incidentPreviewBinding.buttonNo;
        IncludeStatsLeftBinding bind4 = IncludeStatsLeftBinding.bind(includedLeft.getRoot());
        this.leftBinding = bind4;
        IncidentPreviewBinding incidentPreviewBinding2 = this.mainBinding;
        IncludeStatsRightBinding includedRight = (IncludeStatsRightBinding) incidentPreviewBinding2.buttonYes;
        IncludeStatsRightBinding bindStats2 = IncludeStatsRightBinding.bind(includedRight.getRoot());
        this.rightBinding = bindStats2;
        IncidentPreviewBinding incidentPreviewBinding3 = this.mainBinding;
        // This is the same ConstraintLayout inflated above, now reached through mainBinding.
        // Returning it hands the view to the framework, which then calls onViewCreated with it.
        ConstraintLayout root2 = (ConstraintLayout) incidentPreviewBinding3.rootView;
        return root2;
    }

    /**
     * Undoes onCreateView in this order: the receiver, then the toggle view's listener, then the
     * helpers and bindings, and only then the superclass call. After it returns, the fields are
     * null, so any later use of them fails until a new onCreateView runs.
     */
    @Override
    public final void onDestroyView() {
        // The whole unregister step sits in one try so that a failing cast or an
        // IllegalArgumentException from unregisterReceiver (thrown when the receiver is not
        // registered) cannot skip the cleanup that follows.
        try {
            androidx.fragment.app.FragmentActivity hostActivity = getActivity();
            MainActivity mainActivity = (MainActivity) hostActivity;
            mainActivity.unregisterReceiver(statsUpdateReceiver);
        } catch (Exception e) {
            // Failures while unregistering are ignored
        }

        // The listener attached to this view in updateLayoutMode was built with this fragment.
        // Removing it drops that reference from a view obtained from the activity, before the
        // field itself is cleared.
        FrameLayout frameLayout = this.layoutToggleView;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(null);
        }
        this.layoutToggleView = null;

        this.unitPreferences = null;
        this.statsDataProvider = null;

        this.rightBinding = null;
        this.leftBinding = null;
        this.rowBinding = null;
        this.mainBinding = null;
        super.onDestroyView();
    }

    /**
     * Runs after onCreateView and depends on every field that method set. In order, it shows the
     * bars, decorates the two top-speed tiles, writes unit labels, reads eight stored figures,
     * writes the converted values, chooses the layout, sizes sixteen value texts and attaches
     * sixteen long-click handlers. A missing figure leaves its text as the layout defines it.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        androidx.fragment.app.FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = (MainActivity) hostActivity;
        mainActivity.setBarsVisible(true);
        androidx.fragment.app.FragmentActivity hostActivity2 = getActivity();
        MainActivity mainActivity2 = (MainActivity) hostActivity2;
        IncludeStatsLeftBinding statsLeftBinding = this.leftBinding;
        FrameLayout frameLayout = (FrameLayout) statsLeftBinding.frameStatsTopSpeed;
        IncludeStatsLeftBinding statsLeftBinding2 = this.leftBinding;
        TextView textView = (TextView) statsLeftBinding2.textStatsTopSpeed;
        IncludeStatsLeftBinding statsLeftBinding3 = this.leftBinding;
        ImageView imageView = (ImageView) statsLeftBinding3.imageViewColumnSpeedAllAccent;
        // Both top-speed tiles, the one in the left panel and the one in the row panel, receive
        // the same DATA scheme and identical arguments, so the two are treated the same way.
        com.dradabex.ui.activity.content.SchemeType barPlacement = com.dradabex.ui.activity.content.SchemeType.DATA;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDecoration(mainActivity2, barPlacement, frameLayout, textView, null, -1, imageView, true);
        androidx.fragment.app.FragmentActivity hostActivity3 = getActivity();
        MainActivity mainActivity3 = (MainActivity) hostActivity3;
        IncludeStatsRowBinding statsRowBinding = this.rowBinding;
        FrameLayout frameLayout2 = (FrameLayout) statsRowBinding.frameStatsRowTopSpeed;
        IncludeStatsRowBinding statsRowBinding2 = this.rowBinding;
        TextView textView2 = (TextView) statsRowBinding2.textStatsRowTopSpeed;
        IncludeStatsRowBinding statsRowBinding3 = this.rowBinding;
        ImageView imageViewSpeedIcon = statsRowBinding3.imageViewRowSpeedAllAccent;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDecoration(mainActivity3, barPlacement, frameLayout2, textView2, null, -1, imageViewSpeedIcon, true);
        com.dradabex.extension.preference.ConfigPrefs unitPreferences = this.unitPreferences;
        // The five label strings are loaded once and shared by all three panels. Only the speed
        // and distance labels depend on isMetric.
        boolean isMetric = unitPreferences.loadConfigDistanceUnit();
        CharSequence string = getText(com.dradabex.R.string.frame_speedometer_km);
        CharSequence string2 = getText(com.dradabex.R.string.frame_speedometer_mile);
        CharSequence string3 = getText(com.dradabex.R.string.frame_distance_km);
        CharSequence string4 = getText(com.dradabex.R.string.frame_distance_mile);
        CharSequence string5 = getText(com.dradabex.R.string.frame_calendar_hours);
        IncludeStatsLeftBinding statsLeftBinding4 = this.leftBinding;
        // In this branch each speed label gets the km speed string: the all-time top and average
        // speed labels in the left and row panels, and the last top and average speed labels in
        // the right and row panels. Each distance label gets the km distance string. The else
        // branch sets exactly the same views with the mile strings.
        if (isMetric) {
            TextView textViewTopSpeedUnit = (TextView) statsLeftBinding4.textStatsTopSpeedUnit;
            textViewTopSpeedUnit.setText(string);
            IncludeStatsRowBinding statsRowBinding4 = this.rowBinding;
            TextView textViewTopSpeedUnit2 = (TextView) statsRowBinding4.textStatsRowTopSpeedUnit;
            textViewTopSpeedUnit2.setText(string);
            IncludeStatsLeftBinding statsLeftBinding5 = this.leftBinding;
            TextView textViewAvgSpeedUnit = (TextView) statsLeftBinding5.textStatsAverageSpeedUnit;
            textViewAvgSpeedUnit.setText(string);
            IncludeStatsRowBinding statsRowBinding5 = this.rowBinding;
            TextView textViewAvgSpeedUnit2 = statsRowBinding5.textStatsRowAverageSpeedUnit;
            textViewAvgSpeedUnit2.setText(string);
            IncludeStatsLeftBinding statsLeftBinding6 = this.leftBinding;
            TextView textViewDistanceUnit = (TextView) statsLeftBinding6.textStatsDistanceUnit;
            textViewDistanceUnit.setText(string3);
            IncludeStatsRowBinding statsRowBinding6 = this.rowBinding;
            TextView textViewDistanceUnit2 = statsRowBinding6.textStatsRowDistanceUnit;
            textViewDistanceUnit2.setText(string3);
            IncludeStatsRightBinding carDataBinding2 = this.rightBinding;
            TextView textViewImageSlot = (TextView) carDataBinding2.textStatsLastTopSpeedUnit;
            textViewImageSlot.setText(string);
            IncludeStatsRowBinding statsRowBinding7 = this.rowBinding;
            TextView textViewMaxSpeedUnit = (TextView) statsRowBinding7.textStatsRowLastTopSpeedUnit;
            textViewMaxSpeedUnit.setText(string);
            IncludeStatsRightBinding carDataBinding22 = this.rightBinding;
            TextView textViewViewSlot2 = (TextView) carDataBinding22.textStatsLastAverageSpeedUnit;
            textViewViewSlot2.setText(string);
            IncludeStatsRowBinding statsRowBinding8 = this.rowBinding;
            TextView textViewLastSpeedUnit = statsRowBinding8.textStatsRowLastAverageSpeedUnit;
            textViewLastSpeedUnit.setText(string);
            IncludeStatsRightBinding carDataBinding23 = this.rightBinding;
            TextView textViewFrameSlot9 = (TextView) carDataBinding23.textStatsLastDistanceUnit;
            textViewFrameSlot9.setText(string3);
            IncludeStatsRowBinding statsRowBinding9 = this.rowBinding;
            TextView textViewLastDistanceUnit = (TextView) statsRowBinding9.textStatsRowLastDistanceUnit;
            textViewLastDistanceUnit.setText(string3);
        } else {
            TextView textViewTopSpeedUnit3 = (TextView) statsLeftBinding4.textStatsTopSpeedUnit;
            textViewTopSpeedUnit3.setText(string2);
            IncludeStatsRowBinding statsRowBinding10 = this.rowBinding;
            TextView textViewTopSpeedUnit4 = (TextView) statsRowBinding10.textStatsRowTopSpeedUnit;
            textViewTopSpeedUnit4.setText(string2);
            IncludeStatsLeftBinding statsLeftBinding7 = this.leftBinding;
            TextView textViewAvgSpeedUnit3 = (TextView) statsLeftBinding7.textStatsAverageSpeedUnit;
            textViewAvgSpeedUnit3.setText(string2);
            IncludeStatsRowBinding statsRowBinding11 = this.rowBinding;
            TextView textViewAvgSpeedUnit4 = statsRowBinding11.textStatsRowAverageSpeedUnit;
            textViewAvgSpeedUnit4.setText(string2);
            IncludeStatsLeftBinding statsLeftBinding8 = this.leftBinding;
            TextView textViewDistanceUnit3 = (TextView) statsLeftBinding8.textStatsDistanceUnit;
            textViewDistanceUnit3.setText(string4);
            IncludeStatsRowBinding statsRowBinding12 = this.rowBinding;
            TextView textViewDistanceUnit4 = statsRowBinding12.textStatsRowDistanceUnit;
            textViewDistanceUnit4.setText(string4);
            IncludeStatsRightBinding carDataBinding24 = this.rightBinding;
            TextView textViewImageSlot2 = (TextView) carDataBinding24.textStatsLastTopSpeedUnit;
            textViewImageSlot2.setText(string2);
            IncludeStatsRowBinding statsRowBinding13 = this.rowBinding;
            TextView textViewMaxSpeedUnit2 = (TextView) statsRowBinding13.textStatsRowLastTopSpeedUnit;
            textViewMaxSpeedUnit2.setText(string2);
            IncludeStatsRightBinding carDataBinding25 = this.rightBinding;
            TextView textViewViewSlot4 = (TextView) carDataBinding25.textStatsLastAverageSpeedUnit;
            textViewViewSlot4.setText(string2);
            IncludeStatsRowBinding statsRowBinding14 = this.rowBinding;
            TextView textViewLastSpeedUnit2 = statsRowBinding14.textStatsRowLastAverageSpeedUnit;
            textViewLastSpeedUnit2.setText(string2);
            IncludeStatsRightBinding carDataBinding26 = this.rightBinding;
            TextView textViewFrameSlot92 = (TextView) carDataBinding26.textStatsLastDistanceUnit;
            textViewFrameSlot92.setText(string4);
            IncludeStatsRowBinding statsRowBinding15 = this.rowBinding;
            TextView textViewLastDistanceUnit2 = (TextView) statsRowBinding15.textStatsRowLastDistanceUnit;
            textViewLastDistanceUnit2.setText(string4);
        }
        // The duration labels use the hours string in both unit systems, so they are set once
        // here, outside the if/else.
        IncludeStatsLeftBinding statsLeftBinding9 = this.leftBinding;
        TextView textViewTimeUnit = (TextView) statsLeftBinding9.textStatsDurationUnit;
        textViewTimeUnit.setText(string5);
        IncludeStatsRowBinding statsRowBinding16 = this.rowBinding;
        TextView textViewTimeUnit2 = statsRowBinding16.textStatsRowDurationUnit;
        textViewTimeUnit2.setText(string5);
        IncludeStatsRightBinding carDataBinding27 = this.rightBinding;
        TextView textViewTimeUnitSlot = (TextView) carDataBinding27.textStatsLastDurationUnit;
        textViewTimeUnitSlot.setText(string5);
        IncludeStatsRowBinding statsRowBinding17 = this.rowBinding;
        TextView textViewDurationUnit = (TextView) statsRowBinding17.textStatsRowLastDurationUnit;
        textViewDurationUnit.setText(string5);
        // All-time figures come from PreferenceHelper getters, while each last value is read
        // directly from preferences. The four last-value reads repeat the same lookup rule.
        PreferenceHelper preferenceHelper = this.statsDataProvider;
        float topSpeedAllTime = preferenceHelper.getTopSpeedAllTime();
        // Lookup rule: use the default preferences for the helper's context when that context is
        // non-null and the call neither throws nor returns null; otherwise use
        // DefaultPreferences.fallback. The rule is repeated for each key, so every read goes
        // through its own lookup.
        SharedPreferences fallbackPreferences = DefaultPreferences.fallback;
        PreferenceHelper preferenceHelper2 = this.statsDataProvider;
        Context contextOrNull = preferenceHelper2.context;
        SharedPreferences prefs;
        if (contextOrNull != null) {
            try {
                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(contextOrNull);
            } catch (Exception e) {
                prefs = fallbackPreferences;
            }
        } else {
            prefs = fallbackPreferences;
        }
        if (prefs == null) {
            prefs = fallbackPreferences;
        }
        // The default is -1.0f, so a missing key takes the same skip path below as a stored -1.
        float topSpeedLast = prefs.getFloat("pref_app_stats_top_speed_last", -1.0f);
        PreferenceHelper preferenceHelper3 = this.statsDataProvider;
        float averageSpeedAllTime = preferenceHelper3.getAverageSpeedAllTime();
        PreferenceHelper preferenceHelper4 = this.statsDataProvider;
        Context contextOrNull2 = preferenceHelper4.context;
        SharedPreferences prefs2;
        if (contextOrNull2 != null) {
            try {
                prefs2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(contextOrNull2);
            } catch (Exception e) {
                prefs2 = fallbackPreferences;
            }
        } else {
            prefs2 = fallbackPreferences;
        }
        if (prefs2 == null) {
            prefs2 = fallbackPreferences;
        }
        float averageSpeedLast = prefs2.getFloat("pref_app_stats_average_last", -1.0f);
        PreferenceHelper preferenceHelper5 = this.statsDataProvider;
        float distanceAllTime = preferenceHelper5.getDistanceAllTime();
        PreferenceHelper preferenceHelper6 = this.statsDataProvider;
        Context contextOrNull3 = preferenceHelper6.context;
        SharedPreferences prefs3;
        if (contextOrNull3 != null) {
            try {
                prefs3 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(contextOrNull3);
            } catch (Exception e) {
                prefs3 = fallbackPreferences;
            }
        } else {
            prefs3 = fallbackPreferences;
        }
        if (prefs3 == null) {
            prefs3 = fallbackPreferences;
        }
        float distanceLast = prefs3.getFloat("pref_app_stats_distance_last", -1.0f);
        PreferenceHelper preferenceHelper7 = this.statsDataProvider;
        // Duration uses 0 rather than -1 as its missing marker, both for the all-time getter's
        // result and for the last-value default below.
        int durationAllTime = preferenceHelper7.getDurationAllTime();
        Context contextOrNull4 = this.statsDataProvider.context;
        SharedPreferences prefs4 = null;
        if (contextOrNull4 != null) {
            try {
                prefs4 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(contextOrNull4);
            } catch (Exception e) {
                // Falls back to the default preferences
            }
        }
        if (prefs4 == null) {
            prefs4 = fallbackPreferences;
        }
        // The value is read as an int and passed unchanged to formatHoursAndMinutes.
        int durationLast = prefs4.getInt("pref_app_stats_duration_last", 0);
        // -1 marks a missing value; speeds are converted from m/s to km/h, then to mph if needed
        if (topSpeedAllTime != -1.0f) {
            if (!isMetric) {
                // Example: 10.0 m/s gives 10 * 18 / 5 = 36.0 km/h, and 36.0 * 0.6214 = 22.37,
                // which the int cast truncates to 22. Multiplying by the double literal promotes
                // the float to double before the cast.
                int speedMph = (int) (topSpeedAllTime * 18.0f / 5.0f * 0.6214);
                IncludeStatsLeftBinding statsLeftBinding10 = this.leftBinding;
                TextView textViewTopSpeedValue = (TextView) statsLeftBinding10.textStatsTopSpeed;
                textViewTopSpeedValue.setText(String.valueOf(speedMph));
                IncludeStatsRowBinding statsRowBinding18 = this.rowBinding;
                TextView rowTopSpeedValue = (TextView) statsRowBinding18.textStatsRowTopSpeed;
                rowTopSpeedValue.setText(String.valueOf(speedMph));
            } else {
                // Example: 9.99 m/s gives 35.964 km/h, which is shown as 35. The cast truncates
                // toward zero rather than rounding, so displayed speeds drop their fraction.
                int speedKmh = (int) (topSpeedAllTime * 18.0f / 5.0f);
                IncludeStatsLeftBinding statsLeftBinding11 = this.leftBinding;
                TextView textViewTopSpeedValue2 = (TextView) statsLeftBinding11.textStatsTopSpeed;
                textViewTopSpeedValue2.setText(String.valueOf(speedKmh));
                IncludeStatsRowBinding statsRowBinding19 = this.rowBinding;
                TextView rowTopSpeedValue2 = (TextView) statsRowBinding19.textStatsRowTopSpeed;
                rowTopSpeedValue2.setText(String.valueOf(speedKmh));
            }
        }
        // The last top speed uses the same conversion and truncation but writes to the right panel
        // and to the row panel's last-top-speed text.
        if (topSpeedLast != -1.0f) {
            if (!isMetric) {
                int speedMph2 = (int) (topSpeedLast * 18.0f / 5.0f * 0.6214);
                IncludeStatsRightBinding carDataBinding28 = this.rightBinding;
                TextView textViewFrameSlot10 = (TextView) carDataBinding28.textStatsLastTopSpeed;
                textViewFrameSlot10.setText(String.valueOf(speedMph2));
                IncludeStatsRowBinding statsRowBinding20 = this.rowBinding;
                TextView textViewLastTopSpeedValue = (TextView) statsRowBinding20.textStatsRowLastTopSpeed;
                textViewLastTopSpeedValue.setText(String.valueOf(speedMph2));
            } else {
                int speedKmh2 = (int) (topSpeedLast * 18.0f / 5.0f);
                IncludeStatsRightBinding carDataBinding29 = this.rightBinding;
                TextView textViewFrameSlot102 = (TextView) carDataBinding29.textStatsLastTopSpeed;
                textViewFrameSlot102.setText(String.valueOf(speedKmh2));
                IncludeStatsRowBinding statsRowBinding21 = this.rowBinding;
                TextView textViewLastTopSpeedValue2 = (TextView) statsRowBinding21.textStatsRowLastTopSpeed;
                textViewLastTopSpeedValue2.setText(String.valueOf(speedKmh2));
            }
        }
        // The all-time average speed uses the same -1 check, conversion and truncation, writing to
        // the left panel and the row panel.
        if (averageSpeedAllTime != -1.0f) {
            if (!isMetric) {
                int speedMph3 = (int) (averageSpeedAllTime * 18.0f / 5.0f * 0.6214);
                IncludeStatsLeftBinding statsLeftBinding12 = this.leftBinding;
                TextView textViewAvgSpeedValue = (TextView) statsLeftBinding12.textStatsAverageSpeed;
                textViewAvgSpeedValue.setText(String.valueOf(speedMph3));
                IncludeStatsRowBinding statsRowBinding22 = this.rowBinding;
                TextView rowAvgSpeedValue = statsRowBinding22.textStatsRowAverageSpeed;
                rowAvgSpeedValue.setText(String.valueOf(speedMph3));
            } else {
                int speedKmh3 = (int) (averageSpeedAllTime * 18.0f / 5.0f);
                IncludeStatsLeftBinding statsLeftBinding13 = this.leftBinding;
                TextView textViewAvgSpeedValue2 = (TextView) statsLeftBinding13.textStatsAverageSpeed;
                textViewAvgSpeedValue2.setText(String.valueOf(speedKmh3));
                IncludeStatsRowBinding statsRowBinding23 = this.rowBinding;
                TextView rowAvgSpeedValue2 = statsRowBinding23.textStatsRowAverageSpeed;
                rowAvgSpeedValue2.setText(String.valueOf(speedKmh3));
            }
        }
        // The last average speed uses the same rule and writes to the right panel and the row
        // panel.
        if (averageSpeedLast != -1.0f) {
            if (!isMetric) {
                int speedMph4 = (int) (averageSpeedLast * 18.0f / 5.0f * 0.6214);
                IncludeStatsRightBinding carDataBinding210 = this.rightBinding;
                TextView textViewViewSlot1 = (TextView) carDataBinding210.textStatsLastAverageSpeed;
                textViewViewSlot1.setText(String.valueOf(speedMph4));
                IncludeStatsRowBinding statsRowBinding24 = this.rowBinding;
                TextView textViewLastAvgSpeedValue = statsRowBinding24.textStatsRowLastAverageSpeed;
                textViewLastAvgSpeedValue.setText(String.valueOf(speedMph4));
            } else {
                int speedKmh4 = (int) (averageSpeedLast * 18.0f / 5.0f);
                IncludeStatsRightBinding carDataBinding211 = this.rightBinding;
                TextView textViewViewSlot12 = (TextView) carDataBinding211.textStatsLastAverageSpeed;
                textViewViewSlot12.setText(String.valueOf(speedKmh4));
                IncludeStatsRowBinding statsRowBinding25 = this.rowBinding;
                TextView textViewLastAvgSpeedValue2 = statsRowBinding25.textStatsRowLastAverageSpeed;
                textViewLastAvgSpeedValue2.setText(String.valueOf(speedKmh4));
            }
        }
        // Distances are stored in metres
        if (distanceAllTime != -1.0f) {
            // Example: 12345 m gives 12.345 km, shown as 12.3. In miles, 12345 / 1609.344 = 7.67,
            // shown as 7.7. The %.1f format rounds half up to one decimal and follows the default
            // locale, so some locales show a comma as the separator.
            if (isMetric) {
                Object[] objArr = {Float.valueOf(distanceAllTime / 1000.0f)};
                String str = String.format("%.1f", Arrays.copyOf(objArr, objArr.length));
                IncludeStatsLeftBinding statsLeftBinding14 = this.leftBinding;
                TextView textViewDistanceValue = (TextView) statsLeftBinding14.textStatsDistance;
                textViewDistanceValue.setText(str);
                IncludeStatsRowBinding statsRowBinding26 = this.rowBinding;
                TextView rowDistanceValue = statsRowBinding26.textStatsRowDistance;
                rowDistanceValue.setText(str);
            } else {
                // Dividing by a double literal promotes the float to double, so the mile value is
                // formatted as a double.
                Object[] objArr2 = {Double.valueOf(distanceAllTime / 1609.344d)};
                String str2 = String.format("%.1f", Arrays.copyOf(objArr2, objArr2.length));
                IncludeStatsLeftBinding statsLeftBinding15 = this.leftBinding;
                TextView textViewDistanceValue2 = (TextView) statsLeftBinding15.textStatsDistance;
                textViewDistanceValue2.setText(str2);
                IncludeStatsRowBinding statsRowBinding27 = this.rowBinding;
                TextView rowDistanceValue2 = statsRowBinding27.textStatsRowDistance;
                rowDistanceValue2.setText(str2);
            }
        }
        // The last distance uses the same km or mile formatting, written to the right panel and
        // the row panel.
        if (distanceLast != -1.0f) {
            if (isMetric) {
                Object[] objArr3 = {Float.valueOf(distanceLast / 1000.0f)};
                String str3 = String.format("%.1f", Arrays.copyOf(objArr3, objArr3.length));
                IncludeStatsRightBinding carDataBinding212 = this.rightBinding;
                TextView textViewViewSlot3 = (TextView) carDataBinding212.textStatsLastDistance;
                textViewViewSlot3.setText(str3);
                IncludeStatsRowBinding statsRowBinding28 = this.rowBinding;
                TextView textViewLastDistanceValue = (TextView) statsRowBinding28.textStatsRowLastDistance;
                textViewLastDistanceValue.setText(str3);
            } else {
                Object[] objArr4 = {Double.valueOf(distanceLast / 1609.344d)};
                String str4 = String.format("%.1f", Arrays.copyOf(objArr4, objArr4.length));
                IncludeStatsRightBinding carDataBinding213 = this.rightBinding;
                TextView textViewViewSlot32 = (TextView) carDataBinding213.textStatsLastDistance;
                textViewViewSlot32.setText(str4);
                IncludeStatsRowBinding statsRowBinding29 = this.rowBinding;
                TextView textViewLastDistanceValue2 = (TextView) statsRowBinding29.textStatsRowLastDistance;
                textViewLastDistanceValue2.setText(str4);
            }
        }
        // A zero duration is treated as missing and leaves the text as laid out. Any other value
        // is formatted by CalendarDate and written to the left panel and the row panel.
        if (durationAllTime != 0) {
            String strFormat = com.dradabex.extension.calendar.CalendarDate.INSTANCE.formatHoursAndMinutes(durationAllTime);
            IncludeStatsLeftBinding statsLeftBinding16 = this.leftBinding;
            TextView textViewDurationValue = (TextView) statsLeftBinding16.textStatsDuration;
            textViewDurationValue.setText(strFormat);
            IncludeStatsRowBinding statsRowBinding30 = this.rowBinding;
            TextView rowDurationValue = statsRowBinding30.textStatsRowDuration;
            rowDurationValue.setText(strFormat);
        }
        if (durationLast != 0) {
            String strFormat2 = com.dradabex.extension.calendar.CalendarDate.INSTANCE.formatHoursAndMinutes(durationLast);
            IncludeStatsRightBinding carDataBinding214 = this.rightBinding;
            TextView textViewViewSlot5 = (TextView) carDataBinding214.textStatsLastDuration;
            textViewViewSlot5.setText(strFormat2);
            IncludeStatsRowBinding statsRowBinding31 = this.rowBinding;
            TextView textViewLastDurationValue = (TextView) statsRowBinding31.textStatsRowLastDuration;
            textViewLastDurationValue.setText(strFormat2);
        }
        // Runs after all texts are filled. It chooses which arrangement is visible and stores the
        // toggle view that onDestroyView later clears.
        updateLayoutMode();
        androidx.fragment.app.FragmentActivity hostActivity4 = getActivity();
        MainActivity mainActivity4 = (MainActivity) hostActivity4;
        IncludeStatsLeftBinding statsLeftBinding17 = this.leftBinding;
        TextView textViewTopSpeedValue3 = (TextView) statsLeftBinding17.textStatsTopSpeed;
        // setDataSize is applied to each of the sixteen value texts: four in the left panel, four
        // in the right panel and eight in the row panel. The unit labels are not passed to it.
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity4, textViewTopSpeedValue3);
        androidx.fragment.app.FragmentActivity hostActivity5 = getActivity();
        MainActivity mainActivity5 = (MainActivity) hostActivity5;
        IncludeStatsLeftBinding statsLeftBinding18 = this.leftBinding;
        TextView textViewAvgSpeedValue3 = (TextView) statsLeftBinding18.textStatsAverageSpeed;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity5, textViewAvgSpeedValue3);
        androidx.fragment.app.FragmentActivity hostActivity6 = getActivity();
        MainActivity mainActivity6 = (MainActivity) hostActivity6;
        IncludeStatsLeftBinding statsLeftBinding19 = this.leftBinding;
        TextView textViewDistanceValue3 = (TextView) statsLeftBinding19.textStatsDistance;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity6, textViewDistanceValue3);
        androidx.fragment.app.FragmentActivity hostActivity7 = getActivity();
        MainActivity mainActivity7 = (MainActivity) hostActivity7;
        IncludeStatsLeftBinding statsLeftBinding20 = this.leftBinding;
        TextView textViewDurationValue2 = (TextView) statsLeftBinding20.textStatsDuration;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity7, textViewDurationValue2);
        androidx.fragment.app.FragmentActivity hostActivity8 = getActivity();
        MainActivity mainActivity8 = (MainActivity) hostActivity8;
        IncludeStatsRightBinding carDataBinding215 = this.rightBinding;
        TextView textViewFrameSlot103 = (TextView) carDataBinding215.textStatsLastTopSpeed;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity8, textViewFrameSlot103);
        androidx.fragment.app.FragmentActivity hostActivity9 = getActivity();
        MainActivity mainActivity9 = (MainActivity) hostActivity9;
        IncludeStatsRightBinding carDataBinding216 = this.rightBinding;
        TextView textViewViewSlot1Right = (TextView) carDataBinding216.textStatsLastAverageSpeed;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity9, textViewViewSlot1Right);
        androidx.fragment.app.FragmentActivity hostActivity10 = getActivity();
        MainActivity mainActivity10 = (MainActivity) hostActivity10;
        IncludeStatsRightBinding carDataBinding217 = this.rightBinding;
        TextView textViewViewSlot3Right = (TextView) carDataBinding217.textStatsLastDistance;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity10, textViewViewSlot3Right);
        androidx.fragment.app.FragmentActivity hostActivity11 = getActivity();
        MainActivity mainActivity11 = (MainActivity) hostActivity11;
        IncludeStatsRightBinding carDataBinding218 = this.rightBinding;
        TextView textViewViewSlot5Right = (TextView) carDataBinding218.textStatsLastDuration;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity11, textViewViewSlot5Right);
        androidx.fragment.app.FragmentActivity hostActivity12 = getActivity();
        MainActivity mainActivity12 = (MainActivity) hostActivity12;
        IncludeStatsRowBinding statsRowBinding32 = this.rowBinding;
        TextView textViewTopSpeedValue4 = (TextView) statsRowBinding32.textStatsRowTopSpeed;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity12, textViewTopSpeedValue4);
        androidx.fragment.app.FragmentActivity hostActivity13 = getActivity();
        MainActivity mainActivity13 = (MainActivity) hostActivity13;
        IncludeStatsRowBinding statsRowBinding33 = this.rowBinding;
        TextView textViewAvgSpeedValue4 = statsRowBinding33.textStatsRowAverageSpeed;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity13, textViewAvgSpeedValue4);
        androidx.fragment.app.FragmentActivity hostActivity14 = getActivity();
        MainActivity mainActivity14 = (MainActivity) hostActivity14;
        IncludeStatsRowBinding statsRowBinding34 = this.rowBinding;
        TextView textViewDistanceValue4 = statsRowBinding34.textStatsRowDistance;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity14, textViewDistanceValue4);
        androidx.fragment.app.FragmentActivity hostActivity15 = getActivity();
        MainActivity mainActivity15 = (MainActivity) hostActivity15;
        IncludeStatsRowBinding statsRowBinding35 = this.rowBinding;
        TextView textViewDurationValue3 = statsRowBinding35.textStatsRowDuration;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity15, textViewDurationValue3);
        androidx.fragment.app.FragmentActivity hostActivity16 = getActivity();
        MainActivity mainActivity16 = (MainActivity) hostActivity16;
        IncludeStatsRowBinding statsRowBinding36 = this.rowBinding;
        TextView textViewLastTopSpeedValue3 = (TextView) statsRowBinding36.textStatsRowLastTopSpeed;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity16, textViewLastTopSpeedValue3);
        androidx.fragment.app.FragmentActivity hostActivity17 = getActivity();
        MainActivity mainActivity17 = (MainActivity) hostActivity17;
        IncludeStatsRowBinding statsRowBinding37 = this.rowBinding;
        TextView textViewLastAvgSpeedValue3 = statsRowBinding37.textStatsRowLastAverageSpeed;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity17, textViewLastAvgSpeedValue3);
        androidx.fragment.app.FragmentActivity hostActivity18 = getActivity();
        MainActivity mainActivity18 = (MainActivity) hostActivity18;
        IncludeStatsRowBinding statsRowBinding38 = this.rowBinding;
        TextView textViewLastDistanceValue3 = (TextView) statsRowBinding38.textStatsRowLastDistance;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity18, textViewLastDistanceValue3);
        androidx.fragment.app.FragmentActivity hostActivity19 = getActivity();
        MainActivity mainActivity19 = (MainActivity) hostActivity19;
        IncludeStatsRowBinding statsRowBinding39 = this.rowBinding;
        TextView textViewLastDurationValue3 = (TextView) statsRowBinding39.textStatsRowLastDuration;
        com.dradabex.provider.LayoutProvider.INSTANCE.setDataSize(mainActivity19, textViewLastDurationValue3);
        IncludeStatsLeftBinding statsLeftBinding21 = this.leftBinding;
        FrameLayout frameLayout3 = (FrameLayout) statsLeftBinding21.frameStatsTopSpeed;
        // Each of the sixteen value frames gets its own type code from 0 to 15, with none
        // repeated. The left panel uses 0, 13, 14 and 15, the right panel 1 to 4, and the row
        // panel 5 to 12.
        frameLayout3.setOnLongClickListener(new StatsLongClickListener(this, 0));
        IncludeStatsLeftBinding statsLeftBinding22 = this.leftBinding;
        FrameLayout frameLayout4 = (FrameLayout) statsLeftBinding22.frameStatsAverageSpeed;
        frameLayout4.setOnLongClickListener(new StatsLongClickListener(this, 13));
        IncludeStatsLeftBinding statsLeftBinding23 = this.leftBinding;
        FrameLayout frameLayout5 = (FrameLayout) statsLeftBinding23.frameStatsDistance;
        frameLayout5.setOnLongClickListener(new StatsLongClickListener(this, 14));
        IncludeStatsLeftBinding statsLeftBinding24 = this.leftBinding;
        FrameLayout frameLayout6 = (FrameLayout) statsLeftBinding24.frameStatsDuration;
        frameLayout6.setOnLongClickListener(new StatsLongClickListener(this, 15));
        IncludeStatsRightBinding carDataBinding219 = this.rightBinding;
        FrameLayout frameLayout7 = carDataBinding219.frameStatsLastTopSpeed;
        frameLayout7.setOnLongClickListener(new StatsLongClickListener(this, 1));
        IncludeStatsRightBinding carDataBinding220 = this.rightBinding;
        FrameLayout frameLayout8 = carDataBinding220.frameStatsLastAverageSpeed;
        frameLayout8.setOnLongClickListener(new StatsLongClickListener(this, 2));
        IncludeStatsRightBinding carDataBinding221 = this.rightBinding;
        FrameLayout frameLayout9 = carDataBinding221.frameStatsLastDistance;
        frameLayout9.setOnLongClickListener(new StatsLongClickListener(this, 3));
        IncludeStatsRightBinding carDataBinding222 = this.rightBinding;
        FrameLayout frameLayout10 = carDataBinding222.frameStatsLastDuration;
        frameLayout10.setOnLongClickListener(new StatsLongClickListener(this, 4));
        IncludeStatsRowBinding statsRowBinding40 = this.rowBinding;
        FrameLayout frameLayout11 = (FrameLayout) statsRowBinding40.frameStatsRowTopSpeed;
        frameLayout11.setOnLongClickListener(new StatsLongClickListener(this, 5));
        IncludeStatsRowBinding statsRowBinding41 = this.rowBinding;
        FrameLayout frameLayout12 = (FrameLayout) statsRowBinding41.frameStatsRowAverageSpeed;
        frameLayout12.setOnLongClickListener(new StatsLongClickListener(this, 6));
        IncludeStatsRowBinding statsRowBinding42 = this.rowBinding;
        FrameLayout frameLayout13 = (FrameLayout) statsRowBinding42.frameStatsRowDistance;
        frameLayout13.setOnLongClickListener(new StatsLongClickListener(this, 7));
        IncludeStatsRowBinding statsRowBinding43 = this.rowBinding;
        FrameLayout frameLayout14 = (FrameLayout) statsRowBinding43.frameStatsRowDuration;
        frameLayout14.setOnLongClickListener(new StatsLongClickListener(this, 8));
        IncludeStatsRowBinding statsRowBinding44 = this.rowBinding;
        FrameLayout frameLayout15 = (FrameLayout) statsRowBinding44.frameStatsRowLastTopSpeed;
        frameLayout15.setOnLongClickListener(new StatsLongClickListener(this, 9));
        IncludeStatsRowBinding statsRowBinding45 = this.rowBinding;
        FrameLayout frameLayout16 = (FrameLayout) statsRowBinding45.frameStatsRowLastAverageSpeed;
        frameLayout16.setOnLongClickListener(new StatsLongClickListener(this, 10));
        IncludeStatsRowBinding statsRowBinding46 = this.rowBinding;
        FrameLayout frameLayout17 = (FrameLayout) statsRowBinding46.frameStatsRowLastDistance;
        frameLayout17.setOnLongClickListener(new StatsLongClickListener(this, 11));
        IncludeStatsRowBinding statsRowBinding47 = this.rowBinding;
        FrameLayout frameLayout18 = (FrameLayout) statsRowBinding47.frameStatsRowLastDuration;
        frameLayout18.setOnLongClickListener(new StatsLongClickListener(this, 12));
    }

    /**
     * Shows one arrangement and hides the other according to the stored
     * pref_app_stats_layout_table flag, which defaults to true when the key is absent. It reads
     * mainBinding and statsDataProvider without checks, so it may only run between onCreateView
     * and onDestroyView.
     */
    public final void updateLayoutMode() {
        PreferenceHelper preferenceHelper = this.statsDataProvider;
        Context contextOrNull = preferenceHelper.context;
        // Starts from the fallback and switches only when the default preferences load without an
        // exception and are non-null, the same rule the statistic reads use.
        SharedPreferences prefs = DefaultPreferences.fallback;
        if (contextOrNull != null) {
            try {
                SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(contextOrNull);
                if (preferences != null) {
                    prefs = preferences;
                }
            } catch (Exception e) {
                // Falls back to the default preferences
            }
        }
        boolean isTableLayout = prefs.getBoolean("pref_app_stats_layout_table", true);
        // When the flag is true, line1Text is hidden while card and icon are shown; when it is
        // false, the opposite holds. Visibility 8 is View.GONE, which also removes the view from
        // layout, and 0 is View.VISIBLE.
        if (isTableLayout) {
            ScrollView scrollViewLine1Text = (ScrollView) this.mainBinding.line1Text;
            scrollViewLine1Text.setVisibility(8);
            ScrollView scrollViewCard = (ScrollView) this.mainBinding.card;
            scrollViewCard.setVisibility(0);
            ScrollView scrollViewIcon = (ScrollView) this.mainBinding.icon;
            scrollViewIcon.setVisibility(0);
            androidx.fragment.app.FragmentActivity hostActivity = getActivity();
            MainActivity mainActivity = (MainActivity) hostActivity;
            // The option passed to showStatusAction is ROW when the flag is true and TABLE when it
            // is false.
            this.layoutToggleView = mainActivity.showStatusAction(com.dradabex.ui.activity.content.OptionType.ROW);
        } else {
            ScrollView scrollViewLine1Text2 = (ScrollView) this.mainBinding.line1Text;
            scrollViewLine1Text2.setVisibility(0);
            ScrollView scrollViewCard2 = (ScrollView) this.mainBinding.card;
            scrollViewCard2.setVisibility(8);
            ScrollView scrollViewIcon2 = (ScrollView) this.mainBinding.icon;
            scrollViewIcon2.setVisibility(8);
            androidx.fragment.app.FragmentActivity hostActivity2 = getActivity();
            MainActivity mainActivity2 = (MainActivity) hostActivity2;
            this.layoutToggleView = mainActivity2.showStatusAction(com.dradabex.ui.activity.content.OptionType.TABLE);
        }
        // showStatusAction may return null, so only a non-null view gets the click listener.
        // onDestroyView applies the same null check before clearing it.
        FrameLayout frameLayout = this.layoutToggleView;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new ActionClickListener3(this, 24));
        }
    }
}
