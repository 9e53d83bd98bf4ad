package unnamed;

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
 * Stats screen that shows all-time figures (left panel) and last-trip figures (right panel), plus
 * a row panel carrying both. Table mode shows the left and right panels; row mode shows only the
 * row panel.
 */
public final class NavigationStatsFragment extends androidx.fragment.app.Fragment {

    public IncidentPreviewBinding mainBinding;
    public StatsRowBinding rowBinding;
    public StatsLeftBinding leftBinding;
    public CarDataBinding2 rightBinding;

    public FrameLayout layoutToggleView;

    public UnitPreferences unitPreferences;
    public PreferenceHelper statsDataProvider;

    /**
     * Receives the menu-update broadcast. It is registered in onCreateView and must be
     * unregistered in onDestroyView so the fragment is not kept alive by the activity.
     */
    public final BroadcastRouter statsUpdateReceiver = new BroadcastRouter(this, 10);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        MainActivity mainActivity = (MainActivity) context;
        Context context2 = getContext();
        MainActivity mainActivity2 = (MainActivity) context2;
        // Unit choice is read once per view. A units change made elsewhere shows up only when the
        // view is recreated.
        this.unitPreferences = new UnitPreferences(mainActivity2);
        Object statsDataProvider = PreferenceHelper.EVENT_PROJECTION;
        Context context3 = getContext();
        MainActivity mainActivity3 = (MainActivity) context3;
        this.statsDataProvider = new PreferenceHelper(mainActivity3, (byte) 0);
        androidx.fragment.app.FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity4 = (MainActivity) hostActivity;
        // Registered before inflation. If a required view is missing below, the method leaves with
        // the receiver still registered, so onDestroyView's unregister stays needed.
        IntentFilter intentFilter = new android.content.IntentFilter("com.dradabex.menu.MENU_UPDATE");
        ApplicationProvider.registerReceiverCompat(mainActivity4, statsUpdateReceiver, intentFilter);
        View inflated = inflater.inflate(com.dradabex.R.layout.fragment_navigation_stats, container, false);
        ConstraintLayout root = (ConstraintLayout) inflated;
        View findView = androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.include_stats_left);
        if (findView == null) {
            // Throws, so the return after it is never reached. Each of the six lookups below
            // follows the same rule: a layout without the view fails fast here instead of crashing
            // later.
            StringExtensionsKt.throwNullPointer("Missing required view with ID: ".concat(inflated.getResources().getResourceName(com.dradabex.R.id.include_stats_left)));
            return null;
        }
        StatsLeftBinding bind = StatsLeftBinding.bind(findView);
        View findView2 = androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.include_stats_right);
        if (findView2 == null) {
            StringExtensionsKt.throwNullPointer("Missing required view with ID: ".concat(inflated.getResources().getResourceName(com.dradabex.R.id.include_stats_right)));
            return null;
        }
        CarDataBinding2 bindStats = CarDataBinding2.bindStats(findView2);
        View findView3 = androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.include_stats_row);
        if (findView3 == null) {
            StringExtensionsKt.throwNullPointer("Missing required view with ID: ".concat(inflated.getResources().getResourceName(com.dradabex.R.id.include_stats_row)));
            return null;
        }
        StatsRowBinding bind2 = StatsRowBinding.bind(findView3);
        ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.scroll_nav_stats_left);
        if (scrollView == null) {
            StringExtensionsKt.throwNullPointer("Missing required view with ID: ".concat(inflated.getResources().getResourceName(com.dradabex.R.id.scroll_nav_stats_left)));
            return null;
        }
        ScrollView scrollView2 = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.scroll_nav_stats_right);
        if (scrollView2 == null) {
            StringExtensionsKt.throwNullPointer("Missing required view with ID: ".concat(inflated.getResources().getResourceName(com.dradabex.R.id.scroll_nav_stats_right)));
            return null;
        }
        ScrollView scrollView3 = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, com.dradabex.R.id.scroll_nav_stats_rows);
        if (scrollView3 == null) {
            StringExtensionsKt.throwNullPointer("Missing required view with ID: ".concat(inflated.getResources().getResourceName(com.dradabex.R.id.scroll_nav_stats_rows)));
            return null;
        }
        // The constructor's slot names do not match their contents. Inferred from the argument
        // order and the later casts: buttonNo holds the left include, buttonYes the right include,
        // line1Text, card and icon the three scroll views. Keep this order in sync with
        // updateLayoutMode.
        this.mainBinding = new IncidentPreviewBinding(root, bind, bindStats, bind2, scrollView, scrollView2, scrollView3, 1);
        ConstraintLayout constraintLayout = bind2.rootView;
        // The row, left and right bindings are rebuilt from the include roots, so the fields hold
        // bindings over the same views as those inside mainBinding.
        StatsRowBinding bind3 = StatsRowBinding.bind(constraintLayout);
        this.rowBinding = bind3;
        IncidentPreviewBinding incidentPreviewBinding = this.mainBinding;
        StatsLeftBinding includedLeft = (StatsLeftBinding) incidentPreviewBinding.buttonNo;
        StatsLeftBinding bind4 = StatsLeftBinding.bind(includedLeft.rootView);
        this.leftBinding = bind4;
        IncidentPreviewBinding incidentPreviewBinding2 = this.mainBinding;
        CarDataBinding2 includedRight = (CarDataBinding2) incidentPreviewBinding2.buttonYes;
        CarDataBinding2 bindStats2 = CarDataBinding2.bindStats((LinearLayout) includedRight.rootView);
        this.rightBinding = bindStats2;
        IncidentPreviewBinding incidentPreviewBinding3 = this.mainBinding;
        ConstraintLayout root2 = (ConstraintLayout) incidentPreviewBinding3.rootView;
        return root2;
    }

    @Override
    public final void onDestroyView() {
        // Unregistering a receiver that is not registered throws, as does a null activity. Both
        // are swallowed so teardown always reaches the field clearing below.
        try {
            androidx.fragment.app.FragmentActivity hostActivity = getActivity();
            MainActivity mainActivity = (MainActivity) hostActivity;
            mainActivity.unregisterReceiver(statsUpdateReceiver);
        } catch (Exception e) {
            // Failures while unregistering are ignored
        }

        FrameLayout frameLayout = this.layoutToggleView;
        if (frameLayout != null) {
            // Detaches this fragment's click listener from the toggle view, which belongs to the
            // activity and outlives this view.
            frameLayout.setOnClickListener(null);
        }
        this.layoutToggleView = null;

        this.unitPreferences = null;
        this.statsDataProvider = null;

        this.rightBinding = null;
        this.leftBinding = null;
        this.rowBinding = null;
        this.mainBinding = null;
        // Marks the callback as handled; the base onDestroyView is not called here.
        this.mCalled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        androidx.fragment.app.FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = (MainActivity) hostActivity;
        mainActivity.setBarsVisible(true);
        androidx.fragment.app.FragmentActivity hostActivity2 = getActivity();
        MainActivity mainActivity2 = (MainActivity) hostActivity2;
        StatsLeftBinding statsLeftBinding = this.leftBinding;
        FrameLayout frameLayout = (FrameLayout) statsLeftBinding.speedFrame;
        StatsLeftBinding statsLeftBinding2 = this.leftBinding;
        TextView textView = (TextView) statsLeftBinding2.topSpeedValue;
        StatsLeftBinding statsLeftBinding3 = this.leftBinding;
        ImageView imageView = (ImageView) statsLeftBinding3.speedIcon;
        BarPlacement barPlacement = BarPlacement.DATA;
        // Left and row speed frames get the same configuration, so both layouts look alike.
        LayoutProvider2.configureWithDefaults(mainActivity2, barPlacement, frameLayout, textView, null, 0, imageView, false, 176);
        androidx.fragment.app.FragmentActivity hostActivity3 = getActivity();
        MainActivity mainActivity3 = (MainActivity) hostActivity3;
        StatsRowBinding statsRowBinding = this.rowBinding;
        FrameLayout frameLayout2 = (FrameLayout) statsRowBinding.speedFrame;
        StatsRowBinding statsRowBinding2 = this.rowBinding;
        TextView textView2 = (TextView) statsRowBinding2.topSpeedValue;
        StatsRowBinding statsRowBinding3 = this.rowBinding;
        ImageView imageViewSpeedIcon = statsRowBinding3.speedIcon;
        LayoutProvider2.configureWithDefaults(mainActivity3, barPlacement, frameLayout2, textView2, null, 0, imageViewSpeedIcon, false, 176);
        UnitPreferences unitPreferences = this.unitPreferences;
        boolean isMetric = unitPreferences.isMetric();
        CharSequence string = getText(com.dradabex.R.string.frame_speedometer_km);
        CharSequence string2 = getText(com.dradabex.R.string.frame_speedometer_mile);
        CharSequence string3 = getText(com.dradabex.R.string.frame_distance_km);
        CharSequence string4 = getText(com.dradabex.R.string.frame_distance_mile);
        CharSequence string5 = getText(com.dradabex.R.string.frame_calendar_hours);
        StatsLeftBinding statsLeftBinding4 = this.leftBinding;
        // Unit labels are set even when the matching value is missing, so an empty figure still
        // shows its unit.
        if (isMetric) {
            TextView textViewTopSpeedUnit = (TextView) statsLeftBinding4.topSpeedUnit;
            textViewTopSpeedUnit.setText(string);
            StatsRowBinding statsRowBinding4 = this.rowBinding;
            TextView textViewTopSpeedUnit2 = (TextView) statsRowBinding4.topSpeedUnit;
            textViewTopSpeedUnit2.setText(string);
            StatsLeftBinding statsLeftBinding5 = this.leftBinding;
            TextView textViewAvgSpeedUnit = (TextView) statsLeftBinding5.avgSpeedUnit;
            textViewAvgSpeedUnit.setText(string);
            StatsRowBinding statsRowBinding5 = this.rowBinding;
            TextView textViewAvgSpeedUnit2 = statsRowBinding5.avgSpeedUnit;
            textViewAvgSpeedUnit2.setText(string);
            StatsLeftBinding statsLeftBinding6 = this.leftBinding;
            TextView textViewDistanceUnit = (TextView) statsLeftBinding6.distanceUnit;
            textViewDistanceUnit.setText(string3);
            StatsRowBinding statsRowBinding6 = this.rowBinding;
            TextView textViewDistanceUnit2 = statsRowBinding6.distanceUnit;
            textViewDistanceUnit2.setText(string3);
            CarDataBinding2 carDataBinding2 = this.rightBinding;
            TextView textViewImageSlot = (TextView) carDataBinding2.imageSlot;
            textViewImageSlot.setText(string);
            StatsRowBinding statsRowBinding7 = this.rowBinding;
            TextView textViewMaxSpeedUnit = (TextView) statsRowBinding7.maxSpeedUnit;
            textViewMaxSpeedUnit.setText(string);
            CarDataBinding2 carDataBinding22 = this.rightBinding;
            TextView textViewViewSlot2 = (TextView) carDataBinding22.viewSlot2;
            textViewViewSlot2.setText(string);
            StatsRowBinding statsRowBinding8 = this.rowBinding;
            TextView textViewLastSpeedUnit = statsRowBinding8.lastSpeedUnit;
            textViewLastSpeedUnit.setText(string);
            CarDataBinding2 carDataBinding23 = this.rightBinding;
            TextView textViewFrameSlot9 = (TextView) carDataBinding23.frameSlot9;
            textViewFrameSlot9.setText(string3);
            StatsRowBinding statsRowBinding9 = this.rowBinding;
            TextView textViewLastDistanceUnit = (TextView) statsRowBinding9.lastDistanceUnit;
            textViewLastDistanceUnit.setText(string3);
        } else {
            TextView textViewTopSpeedUnit3 = (TextView) statsLeftBinding4.topSpeedUnit;
            textViewTopSpeedUnit3.setText(string2);
            StatsRowBinding statsRowBinding10 = this.rowBinding;
            TextView textViewTopSpeedUnit4 = (TextView) statsRowBinding10.topSpeedUnit;
            textViewTopSpeedUnit4.setText(string2);
            StatsLeftBinding statsLeftBinding7 = this.leftBinding;
            TextView textViewAvgSpeedUnit3 = (TextView) statsLeftBinding7.avgSpeedUnit;
            textViewAvgSpeedUnit3.setText(string2);
            StatsRowBinding statsRowBinding11 = this.rowBinding;
            TextView textViewAvgSpeedUnit4 = statsRowBinding11.avgSpeedUnit;
            textViewAvgSpeedUnit4.setText(string2);
            StatsLeftBinding statsLeftBinding8 = this.leftBinding;
            TextView textViewDistanceUnit3 = (TextView) statsLeftBinding8.distanceUnit;
            textViewDistanceUnit3.setText(string4);
            StatsRowBinding statsRowBinding12 = this.rowBinding;
            TextView textViewDistanceUnit4 = statsRowBinding12.distanceUnit;
            textViewDistanceUnit4.setText(string4);
            CarDataBinding2 carDataBinding24 = this.rightBinding;
            TextView textViewImageSlot2 = (TextView) carDataBinding24.imageSlot;
            textViewImageSlot2.setText(string2);
            StatsRowBinding statsRowBinding13 = this.rowBinding;
            TextView textViewMaxSpeedUnit2 = (TextView) statsRowBinding13.maxSpeedUnit;
            textViewMaxSpeedUnit2.setText(string2);
            CarDataBinding2 carDataBinding25 = this.rightBinding;
            TextView textViewViewSlot4 = (TextView) carDataBinding25.viewSlot2;
            textViewViewSlot4.setText(string2);
            StatsRowBinding statsRowBinding14 = this.rowBinding;
            TextView textViewLastSpeedUnit2 = statsRowBinding14.lastSpeedUnit;
            textViewLastSpeedUnit2.setText(string2);
            CarDataBinding2 carDataBinding26 = this.rightBinding;
            TextView textViewFrameSlot92 = (TextView) carDataBinding26.frameSlot9;
            textViewFrameSlot92.setText(string4);
            StatsRowBinding statsRowBinding15 = this.rowBinding;
            TextView textViewLastDistanceUnit2 = (TextView) statsRowBinding15.lastDistanceUnit;
            textViewLastDistanceUnit2.setText(string4);
        }
        // Time labels do not depend on the unit system.
        StatsLeftBinding statsLeftBinding9 = this.leftBinding;
        TextView textViewTimeUnit = (TextView) statsLeftBinding9.timeUnit;
        textViewTimeUnit.setText(string5);
        StatsRowBinding statsRowBinding16 = this.rowBinding;
        TextView textViewTimeUnit2 = statsRowBinding16.timeUnit;
        textViewTimeUnit2.setText(string5);
        CarDataBinding2 carDataBinding27 = this.rightBinding;
        TextView textViewTimeUnitSlot = (TextView) carDataBinding27.timeUnitSlot;
        textViewTimeUnitSlot.setText(string5);
        StatsRowBinding statsRowBinding17 = this.rowBinding;
        TextView textViewDurationUnit = (TextView) statsRowBinding17.durationUnit;
        textViewDurationUnit.setText(string5);
        PreferenceHelper preferenceHelper = this.statsDataProvider;
        float topSpeedAllTime = preferenceHelper.getTopSpeedAllTime();
        // Default store used when the context is null, the lookup throws, or it returns null. The
        // same three-way fallback repeats for each "last" value below.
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
        // -1 means no stored last-trip value. The value is then left as set by the layout.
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
        // -1 means no stored last-trip value, as above.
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
        // -1 means no stored last-trip value, as above.
        float distanceLast = prefs3.getFloat("pref_app_stats_distance_last", -1.0f);
        PreferenceHelper preferenceHelper7 = this.statsDataProvider;
        int durationAllTime = preferenceHelper7.getDurationAllTime();
        Context contextOrNull4 = this.statsDataProvider.context;
        // Starts null, so a failed lookup here reaches the null check below instead of assigning
        // the fallback in the catch.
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
        // 0 means no stored duration, so a stored duration of exactly 0 also shows nothing.
        int durationLast = prefs4.getInt("pref_app_stats_duration_last", 0);
        // -1 marks a missing value; speeds are converted from m/s to km/h, then to mph if needed
        if (topSpeedAllTime != -1.0f) {
            if (!isMetric) {
                // The int cast truncates toward zero. Example: 10 m/s gives 36 km/h, and 36 ×
                // 0.6214 = 22.37, shown as 22 mph.
                int speedMph = (int) (topSpeedAllTime * 18.0f / 5.0f * 0.6214);
                StatsLeftBinding statsLeftBinding10 = this.leftBinding;
                TextView textViewTopSpeedValue = (TextView) statsLeftBinding10.topSpeedValue;
                textViewTopSpeedValue.setText(String.valueOf(speedMph));
                StatsRowBinding statsRowBinding18 = this.rowBinding;
                TextView rowTopSpeedValue = (TextView) statsRowBinding18.topSpeedValue;
                rowTopSpeedValue.setText(String.valueOf(speedMph));
            } else {
                // Example: 27.5 m/s gives 99 km/h, shown as 99.
                int speedKmh = (int) (topSpeedAllTime * 18.0f / 5.0f);
                StatsLeftBinding statsLeftBinding11 = this.leftBinding;
                TextView textViewTopSpeedValue2 = (TextView) statsLeftBinding11.topSpeedValue;
                textViewTopSpeedValue2.setText(String.valueOf(speedKmh));
                StatsRowBinding statsRowBinding19 = this.rowBinding;
                TextView rowTopSpeedValue2 = (TextView) statsRowBinding19.topSpeedValue;
                rowTopSpeedValue2.setText(String.valueOf(speedKmh));
            }
        }
        if (topSpeedLast != -1.0f) {
            if (!isMetric) {
                // Same conversion as the all-time top speed, written to the right panel and the
                // row panel.
                int speedMph2 = (int) (topSpeedLast * 18.0f / 5.0f * 0.6214);
                CarDataBinding2 carDataBinding28 = this.rightBinding;
                TextView textViewFrameSlot10 = (TextView) carDataBinding28.frameSlot10;
                textViewFrameSlot10.setText(String.valueOf(speedMph2));
                StatsRowBinding statsRowBinding20 = this.rowBinding;
                TextView textViewLastTopSpeedValue = (TextView) statsRowBinding20.lastTopSpeedValue;
                textViewLastTopSpeedValue.setText(String.valueOf(speedMph2));
            } else {
                int speedKmh2 = (int) (topSpeedLast * 18.0f / 5.0f);
                CarDataBinding2 carDataBinding29 = this.rightBinding;
                TextView textViewFrameSlot102 = (TextView) carDataBinding29.frameSlot10;
                textViewFrameSlot102.setText(String.valueOf(speedKmh2));
                StatsRowBinding statsRowBinding21 = this.rowBinding;
                TextView textViewLastTopSpeedValue2 = (TextView) statsRowBinding21.lastTopSpeedValue;
                textViewLastTopSpeedValue2.setText(String.valueOf(speedKmh2));
            }
        }
        if (averageSpeedAllTime != -1.0f) {
            if (!isMetric) {
                // Same m/s to mph conversion, truncated. Example: 5 m/s gives 18 km/h, which gives
                // 11 mph.
                int speedMph3 = (int) (averageSpeedAllTime * 18.0f / 5.0f * 0.6214);
                StatsLeftBinding statsLeftBinding12 = this.leftBinding;
                TextView textViewAvgSpeedValue = (TextView) statsLeftBinding12.avgSpeedValue;
                textViewAvgSpeedValue.setText(String.valueOf(speedMph3));
                StatsRowBinding statsRowBinding22 = this.rowBinding;
                TextView rowAvgSpeedValue = statsRowBinding22.avgSpeedValue;
                rowAvgSpeedValue.setText(String.valueOf(speedMph3));
            } else {
                int speedKmh3 = (int) (averageSpeedAllTime * 18.0f / 5.0f);
                StatsLeftBinding statsLeftBinding13 = this.leftBinding;
                TextView textViewAvgSpeedValue2 = (TextView) statsLeftBinding13.avgSpeedValue;
                textViewAvgSpeedValue2.setText(String.valueOf(speedKmh3));
                StatsRowBinding statsRowBinding23 = this.rowBinding;
                TextView rowAvgSpeedValue2 = statsRowBinding23.avgSpeedValue;
                rowAvgSpeedValue2.setText(String.valueOf(speedKmh3));
            }
        }
        if (averageSpeedLast != -1.0f) {
            if (!isMetric) {
                // Last-trip average goes to the right panel's viewSlot1 and the row panel.
                int speedMph4 = (int) (averageSpeedLast * 18.0f / 5.0f * 0.6214);
                CarDataBinding2 carDataBinding210 = this.rightBinding;
                TextView textViewViewSlot1 = (TextView) carDataBinding210.viewSlot1;
                textViewViewSlot1.setText(String.valueOf(speedMph4));
                StatsRowBinding statsRowBinding24 = this.rowBinding;
                TextView textViewLastAvgSpeedValue = statsRowBinding24.lastAvgSpeedValue;
                textViewLastAvgSpeedValue.setText(String.valueOf(speedMph4));
            } else {
                int speedKmh4 = (int) (averageSpeedLast * 18.0f / 5.0f);
                CarDataBinding2 carDataBinding211 = this.rightBinding;
                TextView textViewViewSlot12 = (TextView) carDataBinding211.viewSlot1;
                textViewViewSlot12.setText(String.valueOf(speedKmh4));
                StatsRowBinding statsRowBinding25 = this.rowBinding;
                TextView textViewLastAvgSpeedValue2 = statsRowBinding25.lastAvgSpeedValue;
                textViewLastAvgSpeedValue2.setText(String.valueOf(speedKmh4));
            }
        }
        // Distances are stored in metres
        if (distanceAllTime != -1.0f) {
            if (isMetric) {
                // One decimal, rounded by the formatter. Example: 12345 m gives "12.3". The
                // default locale sets the decimal separator, so it may print a comma.
                Object[] objArr = {Float.valueOf(distanceAllTime / 1000.0f)};
                String str = String.format("%.1f", Arrays.copyOf(objArr, objArr.length));
                StatsLeftBinding statsLeftBinding14 = this.leftBinding;
                TextView textViewDistanceValue = (TextView) statsLeftBinding14.distanceValue;
                textViewDistanceValue.setText(str);
                StatsRowBinding statsRowBinding26 = this.rowBinding;
                TextView rowDistanceValue = statsRowBinding26.distanceValue;
                rowDistanceValue.setText(str);
            } else {
                // Statute mile is 1609.344 m. Example: 12345 m gives 7.67, shown as "7.7".
                Object[] objArr2 = {Double.valueOf(distanceAllTime / 1609.344d)};
                String str2 = String.format("%.1f", Arrays.copyOf(objArr2, objArr2.length));
                StatsLeftBinding statsLeftBinding15 = this.leftBinding;
                TextView textViewDistanceValue2 = (TextView) statsLeftBinding15.distanceValue;
                textViewDistanceValue2.setText(str2);
                StatsRowBinding statsRowBinding27 = this.rowBinding;
                TextView rowDistanceValue2 = statsRowBinding27.distanceValue;
                rowDistanceValue2.setText(str2);
            }
        }
        if (distanceLast != -1.0f) {
            if (isMetric) {
                // Same km formatting as the all-time distance, for the last trip.
                Object[] objArr3 = {Float.valueOf(distanceLast / 1000.0f)};
                String str3 = String.format("%.1f", Arrays.copyOf(objArr3, objArr3.length));
                CarDataBinding2 carDataBinding212 = this.rightBinding;
                TextView textViewViewSlot3 = (TextView) carDataBinding212.viewSlot3;
                textViewViewSlot3.setText(str3);
                StatsRowBinding statsRowBinding28 = this.rowBinding;
                TextView textViewLastDistanceValue = (TextView) statsRowBinding28.lastDistanceValue;
                textViewLastDistanceValue.setText(str3);
            } else {
                // Same mile formatting as the all-time distance, for the last trip.
                Object[] objArr4 = {Double.valueOf(distanceLast / 1609.344d)};
                String str4 = String.format("%.1f", Arrays.copyOf(objArr4, objArr4.length));
                CarDataBinding2 carDataBinding213 = this.rightBinding;
                TextView textViewViewSlot32 = (TextView) carDataBinding213.viewSlot3;
                textViewViewSlot32.setText(str4);
                StatsRowBinding statsRowBinding29 = this.rowBinding;
                TextView textViewLastDistanceValue2 = (TextView) statsRowBinding29.lastDistanceValue;
                textViewLastDistanceValue2.setText(str4);
            }
        }
        // TimeFormatter receives the stored int unchanged. Its unit is whatever the preference
        // holds.
        if (durationAllTime != 0) {
            String strFormat = TimeFormatter.format(durationAllTime);
            StatsLeftBinding statsLeftBinding16 = this.leftBinding;
            TextView textViewDurationValue = (TextView) statsLeftBinding16.durationValue;
            textViewDurationValue.setText(strFormat);
            StatsRowBinding statsRowBinding30 = this.rowBinding;
            TextView rowDurationValue = statsRowBinding30.durationValue;
            rowDurationValue.setText(strFormat);
        }
        if (durationLast != 0) {
            String strFormat2 = TimeFormatter.format(durationLast);
            CarDataBinding2 carDataBinding214 = this.rightBinding;
            TextView textViewViewSlot5 = (TextView) carDataBinding214.viewSlot5;
            textViewViewSlot5.setText(strFormat2);
            StatsRowBinding statsRowBinding31 = this.rowBinding;
            TextView textViewLastDurationValue = (TextView) statsRowBinding31.lastDurationValue;
            textViewLastDurationValue.setText(strFormat2);
        }
        // Runs after the values are filled, so it only switches visibility and the toggle action,
        // not the content.
        updateLayoutMode();
        androidx.fragment.app.FragmentActivity hostActivity4 = getActivity();
        MainActivity mainActivity4 = (MainActivity) hostActivity4;
        StatsLeftBinding statsLeftBinding17 = this.leftBinding;
        TextView textViewTopSpeedValue3 = (TextView) statsLeftBinding17.topSpeedValue;
        // Styling is applied after the text is set, to every value view in all three panels,
        // including those left unfilled.
        LayoutProvider2.applyValueStyle(mainActivity4, textViewTopSpeedValue3);
        androidx.fragment.app.FragmentActivity hostActivity5 = getActivity();
        MainActivity mainActivity5 = (MainActivity) hostActivity5;
        StatsLeftBinding statsLeftBinding18 = this.leftBinding;
        TextView textViewAvgSpeedValue3 = (TextView) statsLeftBinding18.avgSpeedValue;
        LayoutProvider2.applyValueStyle(mainActivity5, textViewAvgSpeedValue3);
        androidx.fragment.app.FragmentActivity hostActivity6 = getActivity();
        MainActivity mainActivity6 = (MainActivity) hostActivity6;
        StatsLeftBinding statsLeftBinding19 = this.leftBinding;
        TextView textViewDistanceValue3 = (TextView) statsLeftBinding19.distanceValue;
        LayoutProvider2.applyValueStyle(mainActivity6, textViewDistanceValue3);
        androidx.fragment.app.FragmentActivity hostActivity7 = getActivity();
        MainActivity mainActivity7 = (MainActivity) hostActivity7;
        StatsLeftBinding statsLeftBinding20 = this.leftBinding;
        TextView textViewDurationValue2 = (TextView) statsLeftBinding20.durationValue;
        LayoutProvider2.applyValueStyle(mainActivity7, textViewDurationValue2);
        androidx.fragment.app.FragmentActivity hostActivity8 = getActivity();
        MainActivity mainActivity8 = (MainActivity) hostActivity8;
        CarDataBinding2 carDataBinding215 = this.rightBinding;
        TextView textViewFrameSlot103 = (TextView) carDataBinding215.frameSlot10;
        LayoutProvider2.applyValueStyle(mainActivity8, textViewFrameSlot103);
        androidx.fragment.app.FragmentActivity hostActivity9 = getActivity();
        MainActivity mainActivity9 = (MainActivity) hostActivity9;
        CarDataBinding2 carDataBinding216 = this.rightBinding;
        TextView textViewViewSlot1Right = (TextView) carDataBinding216.viewSlot1;
        LayoutProvider2.applyValueStyle(mainActivity9, textViewViewSlot1Right);
        androidx.fragment.app.FragmentActivity hostActivity10 = getActivity();
        MainActivity mainActivity10 = (MainActivity) hostActivity10;
        CarDataBinding2 carDataBinding217 = this.rightBinding;
        TextView textViewViewSlot3Right = (TextView) carDataBinding217.viewSlot3;
        LayoutProvider2.applyValueStyle(mainActivity10, textViewViewSlot3Right);
        androidx.fragment.app.FragmentActivity hostActivity11 = getActivity();
        MainActivity mainActivity11 = (MainActivity) hostActivity11;
        CarDataBinding2 carDataBinding218 = this.rightBinding;
        TextView textViewViewSlot5Right = (TextView) carDataBinding218.viewSlot5;
        LayoutProvider2.applyValueStyle(mainActivity11, textViewViewSlot5Right);
        androidx.fragment.app.FragmentActivity hostActivity12 = getActivity();
        MainActivity mainActivity12 = (MainActivity) hostActivity12;
        StatsRowBinding statsRowBinding32 = this.rowBinding;
        TextView textViewTopSpeedValue4 = (TextView) statsRowBinding32.topSpeedValue;
        LayoutProvider2.applyValueStyle(mainActivity12, textViewTopSpeedValue4);
        androidx.fragment.app.FragmentActivity hostActivity13 = getActivity();
        MainActivity mainActivity13 = (MainActivity) hostActivity13;
        StatsRowBinding statsRowBinding33 = this.rowBinding;
        TextView textViewAvgSpeedValue4 = statsRowBinding33.avgSpeedValue;
        LayoutProvider2.applyValueStyle(mainActivity13, textViewAvgSpeedValue4);
        androidx.fragment.app.FragmentActivity hostActivity14 = getActivity();
        MainActivity mainActivity14 = (MainActivity) hostActivity14;
        StatsRowBinding statsRowBinding34 = this.rowBinding;
        TextView textViewDistanceValue4 = statsRowBinding34.distanceValue;
        LayoutProvider2.applyValueStyle(mainActivity14, textViewDistanceValue4);
        androidx.fragment.app.FragmentActivity hostActivity15 = getActivity();
        MainActivity mainActivity15 = (MainActivity) hostActivity15;
        StatsRowBinding statsRowBinding35 = this.rowBinding;
        TextView textViewDurationValue3 = statsRowBinding35.durationValue;
        LayoutProvider2.applyValueStyle(mainActivity15, textViewDurationValue3);
        androidx.fragment.app.FragmentActivity hostActivity16 = getActivity();
        MainActivity mainActivity16 = (MainActivity) hostActivity16;
        StatsRowBinding statsRowBinding36 = this.rowBinding;
        TextView textViewLastTopSpeedValue3 = (TextView) statsRowBinding36.lastTopSpeedValue;
        LayoutProvider2.applyValueStyle(mainActivity16, textViewLastTopSpeedValue3);
        androidx.fragment.app.FragmentActivity hostActivity17 = getActivity();
        MainActivity mainActivity17 = (MainActivity) hostActivity17;
        StatsRowBinding statsRowBinding37 = this.rowBinding;
        TextView textViewLastAvgSpeedValue3 = statsRowBinding37.lastAvgSpeedValue;
        LayoutProvider2.applyValueStyle(mainActivity17, textViewLastAvgSpeedValue3);
        androidx.fragment.app.FragmentActivity hostActivity18 = getActivity();
        MainActivity mainActivity18 = (MainActivity) hostActivity18;
        StatsRowBinding statsRowBinding38 = this.rowBinding;
        TextView textViewLastDistanceValue3 = (TextView) statsRowBinding38.lastDistanceValue;
        LayoutProvider2.applyValueStyle(mainActivity18, textViewLastDistanceValue3);
        androidx.fragment.app.FragmentActivity hostActivity19 = getActivity();
        MainActivity mainActivity19 = (MainActivity) hostActivity19;
        StatsRowBinding statsRowBinding39 = this.rowBinding;
        TextView textViewLastDurationValue3 = (TextView) statsRowBinding39.lastDurationValue;
        LayoutProvider2.applyValueStyle(mainActivity19, textViewLastDurationValue3);
        StatsLeftBinding statsLeftBinding21 = this.leftBinding;
        FrameLayout frameLayout3 = (FrameLayout) statsLeftBinding21.speedFrame;
        // The second argument picks the action inside StatsLongClickListener. Each frame has its
        // own code from 0 to 15. Reusing or renumbering a code changes which action a frame
        // triggers.
        frameLayout3.setOnLongClickListener(new StatsLongClickListener(this, 0));
        StatsLeftBinding statsLeftBinding22 = this.leftBinding;
        FrameLayout frameLayout4 = (FrameLayout) statsLeftBinding22.avgSpeedFrame;
        frameLayout4.setOnLongClickListener(new StatsLongClickListener(this, 13));
        StatsLeftBinding statsLeftBinding23 = this.leftBinding;
        FrameLayout frameLayout5 = (FrameLayout) statsLeftBinding23.distanceFrame;
        frameLayout5.setOnLongClickListener(new StatsLongClickListener(this, 14));
        StatsLeftBinding statsLeftBinding24 = this.leftBinding;
        FrameLayout frameLayout6 = (FrameLayout) statsLeftBinding24.durationFrame;
        frameLayout6.setOnLongClickListener(new StatsLongClickListener(this, 15));
        CarDataBinding2 carDataBinding219 = this.rightBinding;
        FrameLayout frameLayout7 = carDataBinding219.frameSlot8;
        frameLayout7.setOnLongClickListener(new StatsLongClickListener(this, 1));
        CarDataBinding2 carDataBinding220 = this.rightBinding;
        FrameLayout frameLayout8 = carDataBinding220.frameSlot5;
        frameLayout8.setOnLongClickListener(new StatsLongClickListener(this, 2));
        CarDataBinding2 carDataBinding221 = this.rightBinding;
        FrameLayout frameLayout9 = carDataBinding221.frameSlot6;
        frameLayout9.setOnLongClickListener(new StatsLongClickListener(this, 3));
        CarDataBinding2 carDataBinding222 = this.rightBinding;
        FrameLayout frameLayout10 = carDataBinding222.frameSlot7;
        frameLayout10.setOnLongClickListener(new StatsLongClickListener(this, 4));
        StatsRowBinding statsRowBinding40 = this.rowBinding;
        FrameLayout frameLayout11 = (FrameLayout) statsRowBinding40.speedFrame;
        frameLayout11.setOnLongClickListener(new StatsLongClickListener(this, 5));
        StatsRowBinding statsRowBinding41 = this.rowBinding;
        FrameLayout frameLayout12 = (FrameLayout) statsRowBinding41.avgSpeedFrame;
        frameLayout12.setOnLongClickListener(new StatsLongClickListener(this, 6));
        StatsRowBinding statsRowBinding42 = this.rowBinding;
        FrameLayout frameLayout13 = (FrameLayout) statsRowBinding42.distanceFrame;
        frameLayout13.setOnLongClickListener(new StatsLongClickListener(this, 7));
        StatsRowBinding statsRowBinding43 = this.rowBinding;
        FrameLayout frameLayout14 = (FrameLayout) statsRowBinding43.durationFrame;
        frameLayout14.setOnLongClickListener(new StatsLongClickListener(this, 8));
        StatsRowBinding statsRowBinding44 = this.rowBinding;
        FrameLayout frameLayout15 = (FrameLayout) statsRowBinding44.timeFrame;
        frameLayout15.setOnLongClickListener(new StatsLongClickListener(this, 9));
        StatsRowBinding statsRowBinding45 = this.rowBinding;
        FrameLayout frameLayout16 = (FrameLayout) statsRowBinding45.distanceFrame2;
        frameLayout16.setOnLongClickListener(new StatsLongClickListener(this, 10));
        StatsRowBinding statsRowBinding46 = this.rowBinding;
        FrameLayout frameLayout17 = (FrameLayout) statsRowBinding46.avgSpeedFrame2;
        frameLayout17.setOnLongClickListener(new StatsLongClickListener(this, 11));
        StatsRowBinding statsRowBinding47 = this.rowBinding;
        FrameLayout frameLayout18 = (FrameLayout) statsRowBinding47.durationFrame2;
        frameLayout18.setOnLongClickListener(new StatsLongClickListener(this, 12));
    }

    /**
     * Shows either table mode (left and right panels) or row mode (row panel) from the stored
     * preference. Table mode is the default when nothing is stored. It also puts the matching
     * toggle action in the activity's status area. It needs mainBinding and statsDataProvider, so
     * it must run between onCreateView and onDestroyView.
     */
    public final void updateLayoutMode() {
        PreferenceHelper preferenceHelper = this.statsDataProvider;
        Context contextOrNull = preferenceHelper.context;
        // Default store, used unless the context yields a non-null store without throwing.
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
        if (isTableLayout) {
            ScrollView scrollViewLine1Text = (ScrollView) this.mainBinding.line1Text;
            // 8 is View.GONE and 0 is View.VISIBLE. Gone panels take no space, so the visible ones
            // fill the screen.
            scrollViewLine1Text.setVisibility(8);
            ScrollView scrollViewCard = (ScrollView) this.mainBinding.card;
            scrollViewCard.setVisibility(0);
            ScrollView scrollViewIcon = (ScrollView) this.mainBinding.icon;
            scrollViewIcon.setVisibility(0);
            androidx.fragment.app.FragmentActivity hostActivity = getActivity();
            MainActivity mainActivity = (MainActivity) hostActivity;
            // The action offered is the opposite mode: ROW while the table is shown.
            this.layoutToggleView = mainActivity.showStatusAction(SpeechState.ROW);
        } else {
            ScrollView scrollViewLine1Text2 = (ScrollView) this.mainBinding.line1Text;
            scrollViewLine1Text2.setVisibility(0);
            ScrollView scrollViewCard2 = (ScrollView) this.mainBinding.card;
            scrollViewCard2.setVisibility(8);
            ScrollView scrollViewIcon2 = (ScrollView) this.mainBinding.icon;
            scrollViewIcon2.setVisibility(8);
            androidx.fragment.app.FragmentActivity hostActivity2 = getActivity();
            MainActivity mainActivity2 = (MainActivity) hostActivity2;
            // TABLE is offered while rows are shown.
            this.layoutToggleView = mainActivity2.showStatusAction(SpeechState.TABLE);
        }
        // The toggle view is stored so onDestroyView can remove the listener. Each call replaces
        // the previous listener rather than adding another.
        FrameLayout frameLayout = this.layoutToggleView;
        if (frameLayout != null) {
            // Code 24 selects the toggle action inside ActionClickListener3.
            frameLayout.setOnClickListener(new ActionClickListener3(this, 24));
        }
    }
}
