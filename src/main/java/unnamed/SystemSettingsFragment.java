/*
 * Builds a settings screen in the fragment view lifecycle. onCreateView inflates the layout,
 * checks that every required child view is present, and wraps them in a NavigationMapBinding. It
 * then fills each summary text from a string-array resource, using an index read from
 * UnitPreferences, and installs Compose content for the option lists and toggles. onViewCreated
 * puts a numbered click listener on each row, and onDestroyView clears the binding and the store.
 * The content and listener objects get this fragment, so they can reach the MutableState fields
 * and these methods.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.ui.activity.MainActivity;

import java.util.List;

public final class SystemSettingsFragment extends BaseFragment3 {
    /**
     * Created in onCreateView from the host activity and set back to null in onDestroyView.
     * setAutoHideNestedBar checks it for null because it can run when no view exists.
     */
    public UnitPreferences configStore;
    /**
     * Set only after every required child view has been found. Each use calls getClass() first,
     * which throws NullPointerException if the binding is still null, either because onCreateView
     * returned early or because onDestroyView has run.
     */
    public NavigationMapBinding binding;

    /**
     * These five flags, one per option row, all start false.
     */
    public final MutableState startupDialogOpen = StateFactory.create(Boolean.FALSE);
    public final MutableState hourFormatDialogOpen = StateFactory.create(Boolean.FALSE);
    public final MutableState distanceUnitDialogOpen = StateFactory.create(Boolean.FALSE);
    public final MutableState weatherUnitDialogOpen = StateFactory.create(Boolean.FALSE);
    public final MutableState topBarStatusDialogOpen = StateFactory.create(Boolean.FALSE);
    /**
     * liteStartState, screenSaverState and autoHideNestedState are each passed to
     * ThemeAttributes.bindBoolean in onCreateView with a preference key and a default.
     * keepScreenOnState is set straight from UnitPreferences.getKeepScreenOn.
     */
    public final MutableState liteStartState = StateFactory.create(Boolean.FALSE);
    public final MutableState screenSaverState = StateFactory.create(Boolean.FALSE);
    public final MutableState keepScreenOnState = StateFactory.create(Boolean.FALSE);
    /**
     * Starts true, which matches the default of true passed with its preference key in
     * onCreateView.
     */
    public final MutableState autoHideNestedState = StateFactory.create(Boolean.TRUE);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Stays 0 and is passed as the third argument to the startup page's OptionListContent. The
        // hour format and top bar status lists pass the literals 1 and 2 in that position.
        int i = 0;
        layoutInflater.getClass();
        HostActivity host = getHostActivity();
        host.getClass();
        // The cast throws ClassCastException if the fragment is hosted by any other activity type,
        // so this screen needs a MainActivity host.
        this.configStore = new UnitPreferences((MainActivity) host);
        // attachToRoot is false, so the view is only created here; the framework attaches it to
        // the container once onCreateView returns it.
        View rootView = layoutInflater.inflate(com.dradabex.R.layout.fragment_setting_system, viewGroup, false);
        // missingId always holds the ID of the lookup in progress: each level sets it just before
        // its findChildViewById call. So when a lookup returns null, control falls out of the
        // nesting with missingId naming that view, and the error report below shows it. For
        // example, if compose_config_startup is absent, missingId was set to it one step earlier,
        // and no later lookup runs.
        int missingId = com.dradabex.R.id.border_config_animated_bar;
        ImageView borderAnimatedBar = (ImageView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.border_config_animated_bar);
        // The lookups are nested in a fixed order and stop at the first missing view. The binding
        // is built only when all 26 lookups succeed.
        if (borderAnimatedBar != null) {
            missingId = com.dradabex.R.id.compose_config_animated_bar;
            ComposeView composeAnimatedBar = (ComposeView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.compose_config_animated_bar);
            if (composeAnimatedBar != null) {
                missingId = com.dradabex.R.id.compose_config_auto_hide_nested;
                ComposeView composeAutoHideNested = (ComposeView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.compose_config_auto_hide_nested);
                if (composeAutoHideNested != null) {
                    missingId = com.dradabex.R.id.compose_config_distance_unit;
                    ComposeView composeDistanceUnit = (ComposeView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.compose_config_distance_unit);
                    if (composeDistanceUnit != null) {
                        missingId = com.dradabex.R.id.compose_config_hour_format;
                        ComposeView composeHourFormat = (ComposeView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.compose_config_hour_format);
                        if (composeHourFormat != null) {
                            missingId = com.dradabex.R.id.compose_config_keep_screen_on;
                            ComposeView composeKeepScreenOn = (ComposeView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.compose_config_keep_screen_on);
                            if (composeKeepScreenOn != null) {
                                missingId = com.dradabex.R.id.compose_config_screen_saver_startup;
                                ComposeView composeScreenSaverStartup = (ComposeView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.compose_config_screen_saver_startup);
                                if (composeScreenSaverStartup != null) {
                                    missingId = com.dradabex.R.id.compose_config_startup;
                                    ComposeView composeStartup = (ComposeView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.compose_config_startup);
                                    if (composeStartup != null) {
                                        missingId = com.dradabex.R.id.compose_config_top_bar_status;
                                        ComposeView composeTopBarStatus = (ComposeView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.compose_config_top_bar_status);
                                        if (composeTopBarStatus != null) {
                                            missingId = com.dradabex.R.id.compose_config_weather_unit;
                                            ComposeView composeWeatherUnit = (ComposeView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.compose_config_weather_unit);
                                            if (composeWeatherUnit != null) {
                                                missingId = com.dradabex.R.id.linear_config_animated_bar;
                                                LinearLayout linearAnimatedBar = (LinearLayout) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.linear_config_animated_bar);
                                                if (linearAnimatedBar != null) {
                                                    missingId = com.dradabex.R.id.linear_config_auto_hide_nested;
                                                    LinearLayout linearAutoHideNested = (LinearLayout) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.linear_config_auto_hide_nested);
                                                    if (linearAutoHideNested != null) {
                                                        missingId = com.dradabex.R.id.linear_config_default;
                                                        LinearLayout linearDefault = (LinearLayout) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.linear_config_default);
                                                        if (linearDefault != null) {
                                                            missingId = com.dradabex.R.id.linear_config_distance_unit;
                                                            LinearLayout linearDistanceUnit = (LinearLayout) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.linear_config_distance_unit);
                                                            if (linearDistanceUnit != null) {
                                                                missingId = com.dradabex.R.id.linear_config_hour_format;
                                                                LinearLayout linearHourFormat = (LinearLayout) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.linear_config_hour_format);
                                                                if (linearHourFormat != null) {
                                                                    missingId = com.dradabex.R.id.linear_config_keep_screen_on;
                                                                    LinearLayout linearKeepScreenOn = (LinearLayout) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.linear_config_keep_screen_on);
                                                                    if (linearKeepScreenOn != null) {
                                                                        missingId = com.dradabex.R.id.linear_config_screen_saver_startup;
                                                                        LinearLayout linearScreenSaverStartup = (LinearLayout) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.linear_config_screen_saver_startup);
                                                                        if (linearScreenSaverStartup != null) {
                                                                            missingId = com.dradabex.R.id.linear_config_startup;
                                                                            LinearLayout linearStartup = (LinearLayout) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.linear_config_startup);
                                                                            if (linearStartup != null) {
                                                                                missingId = com.dradabex.R.id.linear_config_top_bar_status;
                                                                                LinearLayout linearTopBarStatus = (LinearLayout) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.linear_config_top_bar_status);
                                                                                if (linearTopBarStatus != null) {
                                                                                    missingId = com.dradabex.R.id.linear_config_weather_unit;
                                                                                    LinearLayout linearWeatherUnit = (LinearLayout) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.linear_config_weather_unit);
                                                                                    if (linearWeatherUnit != null) {
                                                                                        missingId = com.dradabex.R.id.linear_setting_behaviour;
                                                                                        LinearLayout linearSettingBehaviour = (LinearLayout) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.linear_setting_behaviour);
                                                                                        if (linearSettingBehaviour != null) {
                                                                                            missingId = com.dradabex.R.id.text_distance_unit;
                                                                                            TextView textDistanceUnit = (TextView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.text_distance_unit);
                                                                                            if (textDistanceUnit != null) {
                                                                                                missingId = com.dradabex.R.id.text_hour_format;
                                                                                                TextView textHourFormat = (TextView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.text_hour_format);
                                                                                                if (textHourFormat != null) {
                                                                                                    missingId = com.dradabex.R.id.text_startup_page;
                                                                                                    TextView textStartupPage = (TextView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.text_startup_page);
                                                                                                    if (textStartupPage != null) {
                                                                                                        missingId = com.dradabex.R.id.text_top_bar_status;
                                                                                                        TextView textTopBarStatus = (TextView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.text_top_bar_status);
                                                                                                        if (textTopBarStatus != null) {
                                                                                                            missingId = com.dradabex.R.id.text_weather_unit;
                                                                                                            TextView textWeatherUnit = (TextView) ViewFinder.findChildViewById(rootView, com.dradabex.R.id.text_weather_unit);
                                                                                                            if (textWeatherUnit != null) {
                                                                                                                // The root of the inflated layout must be a
                                                                                                                // ScrollView, or this cast throws
                                                                                                                // ClassCastException. The same object is returned at
                                                                                                                // the end through the binding.
                                                                                                                ScrollView scrollView = (ScrollView) rootView;
                                                                                                                // The constructor takes the views by position, so
                                                                                                                // this order must match NavigationMapBinding's
                                                                                                                // parameter list. A swap between two views of the
                                                                                                                // same type would compile but mix up the rows.
                                                                                                                this.binding = new NavigationMapBinding(scrollView, borderAnimatedBar, composeAnimatedBar, composeAutoHideNested, composeDistanceUnit, composeHourFormat, composeKeepScreenOn, composeScreenSaverStartup, composeStartup, composeTopBarStatus, composeWeatherUnit, linearAnimatedBar,
                                                                                                                        linearAutoHideNested, linearDefault, linearDistanceUnit, linearHourFormat, linearKeepScreenOn, linearScreenSaverStartup, linearStartup, linearTopBarStatus, linearWeatherUnit, textDistanceUnit, textHourFormat, textStartupPage, textTopBarStatus, textWeatherUnit);
                                                                                                                // The stored startup page is an index into this
                                                                                                                // array. The range check shows an empty string for
                                                                                                                // an index outside the array: with three entries, a
                                                                                                                // stored 3 or -1 gives "" instead of throwing.
                                                                                                                final List startupPages = ListUtils.asList(getResources().getStringArray(com.dradabex.R.array.config_startup_page));
                                                                                                                NavigationMapBinding startupTextBinding = this.binding;
                                                                                                                startupTextBinding.getClass();
                                                                                                                TextView startupText = (TextView) startupTextBinding.startupPageText;
                                                                                                                UnitPreferences startupStore = this.configStore;
                                                                                                                startupStore.getClass();
                                                                                                                int startupPageIndex = startupStore.getStartupPage();
                                                                                                                startupText.setText((CharSequence) (startupPageIndex >= 0 && startupPageIndex < startupPages.size() ? startupPages.get(startupPageIndex) : ""));
                                                                                                                NavigationMapBinding startupComposeBinding = this.binding;
                                                                                                                startupComposeBinding.getClass();
                                                                                                                ComposeView startupCompose = (ComposeView) startupComposeBinding.startupPageCompose;
                                                                                                                // The same content class serves three list settings.
                                                                                                                // It gets the fragment, the option strings and a
                                                                                                                // number that sets them apart: 0 here, 1 for hour
                                                                                                                // format, 2 for top bar status.
                                                                                                                OptionListContent startupContent = new OptionListContent(this, startupPages, i);
                                                                                                                startupCompose.setContent(new ComposableLambda(-668312816, true, startupContent));
                                                                                                                final List hourFormats = ListUtils.asList(getResources().getStringArray(com.dradabex.R.array.config_hour_format));
                                                                                                                NavigationMapBinding hourTextBinding = this.binding;
                                                                                                                hourTextBinding.getClass();
                                                                                                                TextView hourText = hourTextBinding.hourFormatText;
                                                                                                                UnitPreferences hourStore = this.configStore;
                                                                                                                hourStore.getClass();
                                                                                                                int hourFormatIndex = hourStore.getHourFormat();
                                                                                                                // The same bounds-checked lookup as the startup
                                                                                                                // page, here on the hour format array.
                                                                                                                hourText.setText((CharSequence) (hourFormatIndex >= 0 && hourFormatIndex < hourFormats.size() ? hourFormats.get(hourFormatIndex) : ""));
                                                                                                                NavigationMapBinding hourComposeBinding = this.binding;
                                                                                                                hourComposeBinding.getClass();
                                                                                                                ComposeView hourCompose = (ComposeView) hourComposeBinding.hourFormatCompose;
                                                                                                                OptionListContent hourContent = new OptionListContent(this, hourFormats, 1);
                                                                                                                hourCompose.setContent(new ComposableLambda(1823533881, true, hourContent));
                                                                                                                final List distanceUnits = ListUtils.asList(getResources().getStringArray(com.dradabex.R.array.config_distance_unit));
                                                                                                                UnitPreferences distanceStore = this.configStore;
                                                                                                                distanceStore.getClass();
                                                                                                                // The boolean preference maps straight to an index,
                                                                                                                // true to 1 and false to 0, so only the first two
                                                                                                                // entries of the array can be shown. If the array
                                                                                                                // has a single entry and the flag is true, the check
                                                                                                                // below yields an empty string.
                                                                                                                final int distanceUnitIndex = distanceStore.isSecondDistanceUnit() ? 1 : 0;
                                                                                                                NavigationMapBinding distanceTextBinding = this.binding;
                                                                                                                distanceTextBinding.getClass();
                                                                                                                TextView distanceText = distanceTextBinding.distanceUnitText;
                                                                                                                distanceText.setText((CharSequence) (distanceUnitIndex >= 0 && distanceUnitIndex < distanceUnits.size() ? distanceUnits.get(distanceUnitIndex) : ""));
                                                                                                                NavigationMapBinding distanceComposeBinding = this.binding;
                                                                                                                distanceComposeBinding.getClass();
                                                                                                                ComposeView distanceCompose = (ComposeView) distanceComposeBinding.distanceUnitCompose;
                                                                                                                // Unlike the list settings, this content also gets
                                                                                                                // the starting index. Its last argument is 0 for
                                                                                                                // distance and 1 for weather, as the two unit
                                                                                                                // settings share the class.
                                                                                                                UnitOptionContent distanceContent = new UnitOptionContent(this, distanceUnits, distanceUnitIndex, 0);
                                                                                                                distanceCompose.setContent(new ComposableLambda(1691210136, true, distanceContent));
                                                                                                                final List weatherUnits = ListUtils.asList(getResources().getStringArray(com.dradabex.R.array.config_weather_unit));
                                                                                                                UnitPreferences weatherStore = this.configStore;
                                                                                                                weatherStore.getClass();
                                                                                                                // Derived the same way as the distance index, from
                                                                                                                // the second-unit flag, giving 0 or 1.
                                                                                                                final int weatherUnitIndex = weatherStore.isSecondWeatherUnit() ? 1 : 0;
                                                                                                                NavigationMapBinding weatherTextBinding = this.binding;
                                                                                                                weatherTextBinding.getClass();
                                                                                                                ((TextView) weatherTextBinding.weatherUnitText).setText((CharSequence) (weatherUnitIndex >= 0 && weatherUnitIndex < weatherUnits.size() ? weatherUnits.get(weatherUnitIndex) : ""));
                                                                                                                NavigationMapBinding weatherComposeBinding = this.binding;
                                                                                                                weatherComposeBinding.getClass();
                                                                                                                ComposeView weatherCompose = (ComposeView) weatherComposeBinding.weatherUnitCompose;
                                                                                                                UnitOptionContent weatherContent = new UnitOptionContent(this, weatherUnits, weatherUnitIndex, 1);
                                                                                                                weatherCompose.setContent(new ComposableLambda(1558886391, true, weatherContent));
                                                                                                                final List topBarStatuses = ListUtils.asList(getResources().getStringArray(com.dradabex.R.array.config_top_bar_status));
                                                                                                                NavigationMapBinding topBarTextBinding = this.binding;
                                                                                                                topBarTextBinding.getClass();
                                                                                                                TextView topBarText = (TextView) topBarTextBinding.topBarStatusText;
                                                                                                                UnitPreferences topBarStore = this.configStore;
                                                                                                                topBarStore.getClass();
                                                                                                                int topBarStatusIndex = topBarStore.getTopBarStatus();
                                                                                                                // Bounds-checked like the other list settings, so a
                                                                                                                // stored top bar status outside the array leaves the
                                                                                                                // text empty.
                                                                                                                topBarText.setText((CharSequence) (topBarStatusIndex >= 0 && topBarStatusIndex < topBarStatuses.size() ? topBarStatuses.get(topBarStatusIndex) : ""));
                                                                                                                NavigationMapBinding topBarComposeBinding = this.binding;
                                                                                                                topBarComposeBinding.getClass();
                                                                                                                ComposeView topBarCompose = (ComposeView) topBarComposeBinding.topBarStatusCompose;
                                                                                                                OptionListContent topBarContent = new OptionListContent(this, topBarStatuses, 2);
                                                                                                                topBarCompose.setContent(new ComposableLambda(1426562646, true, topBarContent));
                                                                                                                UnitPreferences liteStartStore = this.configStore;
                                                                                                                liteStartStore.getClass();
                                                                                                                Context liteStartContext = liteStartStore.context;
                                                                                                                // Falls back to the shared default preferences when the context ones are unavailable.
                                                                                                                SharedPreferences liteStartPreferences = DefaultPreferences.fallback;
                                                                                                                // A null context keeps the fallback. Any exception
                                                                                                                // from PreferencesProvider.getDefault, or the
                                                                                                                // NullPointerException that getClass() throws on a
                                                                                                                // null result, is caught and also restores the
                                                                                                                // fallback. This same resolution is repeated for
                                                                                                                // screen saver, auto-hide and setAutoHideNestedBar.
                                                                                                                if (liteStartContext != null) {
                                                                                                                    try {
                                                                                                                        liteStartPreferences = PreferencesProvider.getDefault(liteStartContext);
                                                                                                                        liteStartPreferences.getClass();
                                                                                                                    } catch (Exception ignored) {
                                                                                                                        liteStartPreferences = DefaultPreferences.fallback;
                                                                                                                    }
                                                                                                                }
                                                                                                                // Lite start is tied to its preference key with a
                                                                                                                // default of false, which matches the false this
                                                                                                                // state starts with.
                                                                                                                ThemeAttributes.bindBoolean(liteStartPreferences, "pref_user_config_lite_start", false, this.liteStartState);
                                                                                                                NavigationMapBinding liteStartBinding = this.binding;
                                                                                                                liteStartBinding.getClass();
                                                                                                                ComposeView liteStartCompose = (ComposeView) liteStartBinding.liteStartCompose;
                                                                                                                // ToggleContent's index picks the toggle: 0 lite
                                                                                                                // start, 1 screen saver, 2 keep screen on, 3
                                                                                                                // auto-hide nested bar.
                                                                                                                ToggleContent liteStartContent = new ToggleContent(this, 0);
                                                                                                                liteStartCompose.setContent(new ComposableLambda(1294238901, true, liteStartContent));
                                                                                                                UnitPreferences screenSaverStore = this.configStore;
                                                                                                                screenSaverStore.getClass();
                                                                                                                Context screenSaverContext = screenSaverStore.context;
                                                                                                                SharedPreferences screenSaverPreferences = DefaultPreferences.fallback;
                                                                                                                if (screenSaverContext != null) {
                                                                                                                    try {
                                                                                                                        screenSaverPreferences = PreferencesProvider.getDefault(screenSaverContext);
                                                                                                                        screenSaverPreferences.getClass();
                                                                                                                    } catch (Exception ignored) {
                                                                                                                        screenSaverPreferences = DefaultPreferences.fallback;
                                                                                                                    }
                                                                                                                }
                                                                                                                // The screen saver toggle defaults to true when the
                                                                                                                // key is absent, while its state field starts false
                                                                                                                // until this call.
                                                                                                                ThemeAttributes.bindBoolean(screenSaverPreferences, "pref_user_config_screen", true, this.screenSaverState);
                                                                                                                NavigationMapBinding screenSaverBinding = this.binding;
                                                                                                                screenSaverBinding.getClass();
                                                                                                                ComposeView screenSaverCompose = (ComposeView) screenSaverBinding.screenSaverCompose;
                                                                                                                ToggleContent screenSaverContent = new ToggleContent(this, 1);
                                                                                                                screenSaverCompose.setContent(new ComposableLambda(1161915156, true, screenSaverContent));
                                                                                                                UnitPreferences keepScreenOnStore = this.configStore;
                                                                                                                keepScreenOnStore.getClass();
                                                                                                                // Keep screen on is read once from UnitPreferences
                                                                                                                // instead of going through bindBoolean with a
                                                                                                                // preference key like the other toggles.
                                                                                                                this.keepScreenOnState.setValue(keepScreenOnStore.getKeepScreenOn());
                                                                                                                NavigationMapBinding keepScreenOnBinding = this.binding;
                                                                                                                keepScreenOnBinding.getClass();
                                                                                                                ComposeView keepScreenOnCompose = keepScreenOnBinding.keepScreenOnCompose;
                                                                                                                ToggleContent keepScreenOnContent = new ToggleContent(this, 2);
                                                                                                                keepScreenOnCompose.setContent(new ComposableLambda(1029591411, true, keepScreenOnContent));
                                                                                                                // requireContext throws IllegalStateException if the
                                                                                                                // fragment is not attached. Each later step guards
                                                                                                                // against null, so a missing resources object or
                                                                                                                // configuration leaves orientation null.
                                                                                                                Resources resources = requireContext().getResources();
                                                                                                                Configuration configuration = resources == null ? null : resources.getConfiguration();
                                                                                                                Integer orientation = configuration == null ? null : Integer.valueOf(configuration.orientation);
                                                                                                                // 2 is Configuration.ORIENTATION_LANDSCAPE.
                                                                                                                // Portrait, undefined or unknown orientation all
                                                                                                                // count as not landscape.
                                                                                                                boolean isLandscape = orientation != null && orientation.intValue() == 2;
                                                                                                                NavigationMapBinding defaultBinding = this.binding;
                                                                                                                defaultBinding.getClass();
                                                                                                                // 0 is View.VISIBLE and 8 is View.GONE, so the
                                                                                                                // default row and the animated bar border show only
                                                                                                                // in landscape. Orientation is read once here, when
                                                                                                                // the view is created.
                                                                                                                defaultBinding.linearConfigDefault.setVisibility(isLandscape ? 0 : 8);
                                                                                                                NavigationMapBinding borderBinding = this.binding;
                                                                                                                borderBinding.getClass();
                                                                                                                borderBinding.borderConfigAnimatedBar.setVisibility(isLandscape ? 0 : 8);
                                                                                                                UnitPreferences autoHideStore = this.configStore;
                                                                                                                autoHideStore.getClass();
                                                                                                                Context autoHideContext = autoHideStore.context;
                                                                                                                SharedPreferences autoHidePreferences = DefaultPreferences.fallback;
                                                                                                                if (autoHideContext != null) {
                                                                                                                    try {
                                                                                                                        autoHidePreferences = PreferencesProvider.getDefault(autoHideContext);
                                                                                                                        autoHidePreferences.getClass();
                                                                                                                    } catch (Exception ignored) {
                                                                                                                        autoHidePreferences = DefaultPreferences.fallback;
                                                                                                                    }
                                                                                                                }
                                                                                                                // Uses the same key that setAutoHideNestedBar
                                                                                                                // writes, with a default of true to match the
                                                                                                                // field's starting value.
                                                                                                                ThemeAttributes.bindBoolean(autoHidePreferences, "pref_app_config_auto_hide_nested_bar", true, this.autoHideNestedState);
                                                                                                                NavigationMapBinding autoHideBinding = this.binding;
                                                                                                                autoHideBinding.getClass();
                                                                                                                ComposeView autoHideCompose = (ComposeView) autoHideBinding.autoHideNestedCompose;
                                                                                                                ToggleContent autoHideContent = new ToggleContent(this, 3);
                                                                                                                autoHideCompose.setContent(new ComposableLambda(897267666, true, autoHideContent));
                                                                                                                NavigationMapBinding rootBinding = this.binding;
                                                                                                                rootBinding.getClass();
                                                                                                                // The binding's root is the same ScrollView that was
                                                                                                                // inflated above, so the fragment's view is the
                                                                                                                // inflated layout.
                                                                                                                ScrollView boundRoot = (ScrollView) rootBinding.scrollView;
                                                                                                                boundRoot.getClass();
                                                                                                                return boundRoot;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into its
        // resource name for the report. The method then returns null and the binding stays null.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Clearing both ties their lifetime to the view, so nothing holds the destroyed views.
        // Code that runs later, such as setAutoHideNestedBar, must allow for a null configStore.
        this.configStore = null;
        this.binding = null;
        called = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        HostActivity host = getHostActivity();
        host.getClass();
        MainActivity activity = (MainActivity) host;
        // Marks the settings page active on the host before any row gets a listener.
        activity.setSettingsPageActive(true);
        NavigationMapBinding bindingForStartup = this.binding;
        bindingForStartup.getClass();
        ((LinearLayout) bindingForStartup.linearConfigStartup).setOnClickListener(new SettingClickListener(this, 0));
        NavigationMapBinding bindingForHourFormat = this.binding;
        bindingForHourFormat.getClass();
        ((LinearLayout) bindingForHourFormat.linearConfigHourFormat).setOnClickListener(new SettingClickListener(this, 1));
        NavigationMapBinding bindingForDistanceUnit = this.binding;
        bindingForDistanceUnit.getClass();
        bindingForDistanceUnit.linearConfigDistanceUnit.setOnClickListener(new SettingClickListener(this, 2));
        NavigationMapBinding bindingForDefault = this.binding;
        bindingForDefault.getClass();
        bindingForDefault.linearConfigDefault.setOnClickListener(new SettingClickListener(this, 3));
        NavigationMapBinding bindingForWeatherUnit = this.binding;
        bindingForWeatherUnit.getClass();
        ((LinearLayout) bindingForWeatherUnit.linearConfigWeatherUnit).setOnClickListener(new SettingClickListener(this, 4));
        NavigationMapBinding bindingForTopBarStatus = this.binding;
        bindingForTopBarStatus.getClass();
        ((LinearLayout) bindingForTopBarStatus.linearConfigTopBarStatus).setOnClickListener(new SettingClickListener(this, 5));
        NavigationMapBinding bindingForScreenSaverStartup = this.binding;
        bindingForScreenSaverStartup.getClass();
        ((LinearLayout) bindingForScreenSaverStartup.linearConfigScreenSaverStartup).setOnClickListener(new SettingClickListener(this, 6));
        NavigationMapBinding bindingForKeepScreenOn = this.binding;
        bindingForKeepScreenOn.getClass();
        ((LinearLayout) bindingForKeepScreenOn.linearConfigKeepScreenOn).setOnClickListener(new SettingClickListener(this, 7));
        NavigationMapBinding bindingForAutoHideNested = this.binding;
        bindingForAutoHideNested.getClass();
        ((LinearLayout) bindingForAutoHideNested.linearConfigAutoHideNested).setOnClickListener(new SettingClickListener(this, 8));
        NavigationMapBinding bindingForAnimatedBar = this.binding;
        bindingForAnimatedBar.getClass();
        ((LinearLayout) bindingForAnimatedBar.linearConfigAnimatedBar).setOnClickListener(new SettingClickListener(this, 9));
    }

    /**
     * Updates the Compose state first, so the toggle changes even when the view is gone. It writes
     * the preference only while configStore exists. Last, it resets the host's inactivity timer
     * when the host is a MainActivity; a null host or any other type skips that step.
     */
    public final void setAutoHideNestedBar(boolean z) {
        this.autoHideNestedState.setValue(Boolean.valueOf(z));
        UnitPreferences unitPreferences = this.configStore;
        if (unitPreferences != null) {
            Context context = unitPreferences.context;
            SharedPreferences sharedPreferences = DefaultPreferences.fallback;
            if (context != null) {
                // Resolves preferences the same way as onCreateView, so the write goes to the
                // store that bindBoolean read from, or to the fallback on a null context or an
                // exception.
                try {
                    sharedPreferences = PreferencesProvider.getDefault(context);
                    sharedPreferences.getClass();
                } catch (Exception ignored) {
                    sharedPreferences = DefaultPreferences.fallback;
                }
            }
            // The key matches the one bound in onCreateView, so the stored value is what the
            // toggle shows the next time the view is created.
            PreferenceWriter.putBoolean(sharedPreferences, "pref_app_config_auto_hide_nested_bar", z);
        }
        HostActivity host = getHostActivity();
        MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.inactivityTimer.reset();
        }
    }
}
