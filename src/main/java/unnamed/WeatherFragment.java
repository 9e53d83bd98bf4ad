/*
 * Shows the latest weather readings in one of two layouts, chosen by a boolean preference: a pair
 * of side-by-side scrolling columns (table) or a single scrolling row of cells. onCreateView
 * builds the WeatherPrefs and UnitPreferences readers, registers a receiver for the weather-update
 * broadcast and binds the inflated layout. onViewCreated then configures the header frames,
 * applies the layout mode, fills every view through updateWeatherViews and attaches long-click
 * handlers. Values come from WeatherPrefs getters and from preferences read through
 * PreferencesProvider, falling back to DefaultPreferences.defaultPrefs when there is no context or
 * the lookup throws. Every reading is written to both the column views and the row views, so both
 * layouts stay filled whichever one is visible. onDestroyView unregisters the receiver and clears
 * the view and reader references, so the binding fields are only usable between onCreateView and
 * onDestroyView.
 */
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

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The host returned by getHostActivity() is cast to MainActivity in every method, so this fragment
 * assumes that MainActivity is its host; any other host throws ClassCastException.
 */
public final class WeatherFragment extends BaseFragment3 {
    /**
     * Root binding for the inflated layout. Its include and scroll members are read as plain
     * objects and cast at each use. It is set only when all six required views were found, and it
     * is null again after onDestroyView.
     */
    public IncidentPreviewBinding binding;
    /**
     * Binding over the row layout's root. updateWeatherViews writes every reading into its cells
     * as well as into the two columns.
     */
    public CarGaugeBinding rowBinding;
    /**
     * Left column binding. StatsLeftBinding serves both columns, so a field named X-or-Y holds X
     * on this side; for example, temperatureOrWindFromText shows the temperature here.
     */
    public StatsLeftBinding leftBinding;
    /**
     * Right column binding, created through bindRight. On this side the same fields carry their
     * second role; for example, temperatureOrWindFromText shows wind direction and
     * maxOrSunriseText shows sunrise.
     */
    public StatsLeftBinding rightBinding;
    /**
     * Reader for the stored weather values. Its context field decides which preferences store the
     * per-field reads in updateWeatherViews and applyLayoutMode use.
     */
    public WeatherPrefs weatherSource;
    /**
     * Source of the temperature unit; only isCelsius() is consulted.
     */
    public UnitPreferences unitSettings;
    /**
     * Toggle view that the host returns from showLayoutToggle. It is kept so that onDestroyView
     * can detach its click listener.
     */
    public FrameLayout layoutView;

    /**
     * Created once per fragment instance so that the same object is passed to
     * registerReceiverCompat in onCreateView and to unregisterReceiver in onDestroyView;
     * unregistering needs the identical receiver instance.
     */
    public final BroadcastRouter weatherReceiver = new BroadcastRouter(this, 28);

    /**
     * Creates the readers and registers the receiver before inflating, then looks up six required
     * child views in a fixed order. Each lookup first stores its ID in i, so the failure path can
     * name the first view that is missing.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        WeatherPrefs weatherReader;
        int i;
        // Calling getClass() on a reference acts here and throughout as a null check: it throws
        // NullPointerException at once instead of letting a null travel further.
        layoutInflater.getClass();
        HostActivity host = getHostActivity();
        host.getClass();
        MainActivity mainActivity = (MainActivity) host;
        // WeatherPrefs is built from the activity. Later methods read its context field to select
        // the preferences store.
        weatherReader = new WeatherPrefs(mainActivity);
        this.weatherSource = weatherReader;
        HostActivity host2 = getHostActivity();
        host2.getClass();
        MainActivity mainActivity2 = (MainActivity) host2;
        this.unitSettings = new UnitPreferences(mainActivity2);
        host2 = this.getHostActivity();
        host2.getClass();
        mainActivity = (MainActivity) host2;
        // Only broadcasts carrying the weather-update action reach weatherReceiver. Registration
        // happens here, before inflation, and stays in place until onDestroyView.
        IntentFilter filter = PreferenceWriter.createFilter("com.dradabex.service.weather.WEATHER_UPDATE");
        ApplicationProvider.registerReceiverCompat(mainActivity, weatherReceiver, filter);
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_service_temp, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i is reassigned before every lookup. If a lookup returns null, the nested ifs fall
        // through to the report below with i still holding that ID. For example, when
        // include_weather_row is absent, i equals R.id.include_weather_row and the message names
        // that resource.
        i = R.id.include_weather_left;
        View leftView = ViewFinder.findById(inflate, R.id.include_weather_left);
        if(leftView != null) {
            StatsLeftBinding leftStats = StatsLeftBinding.bind(leftView);

            i = R.id.include_weather_right;
            View rightView = ViewFinder.findById(inflate, R.id.include_weather_right);
            if(rightView != null) {
                // The right include goes through bindRight rather than bind, the same split used
                // again when rightBinding is created below.
                StatsLeftBinding rightStats = StatsLeftBinding.bindRight(rightView);

                i = R.id.include_weather_row;
                View rowView = ViewFinder.findById(inflate, R.id.include_weather_row);
                if(rowView != null) {
                    CarGaugeBinding rowGauge = CarGaugeBinding.bind(rowView);

                    i = R.id.scroll_weather_left;
                    View leftScrollView = ViewFinder.findById(inflate, R.id.scroll_weather_left);
                    if(leftScrollView != null) {
                        // The scroll views are cast directly, so a view with one of these IDs that
                        // is not a ScrollView throws ClassCastException.
                        ScrollView scrollView = (ScrollView) leftScrollView;

                        i = R.id.scroll_weather_right;
                        View rightScrollView = ViewFinder.findById(inflate, R.id.scroll_weather_right);
                        if(rightScrollView != null) {
                            ScrollView scrollView2 = (ScrollView) rightScrollView;

                            i = R.id.scroll_weather_rows;
                            View rowsScrollView = ViewFinder.findById(inflate, R.id.scroll_weather_rows);
                            if(rowsScrollView != null) {
                                // All six views were found, so the root binding is built from
                                // them. The lookups above are the only guard against null members.
                                this.binding = new IncidentPreviewBinding(constraintLayout, leftStats, rightStats, rowGauge, scrollView, scrollView2, (ScrollView) rowsScrollView, 2);
                                // The three working bindings are created again from the roots of
                                // the include bindings just stored. These fields, not the locals,
                                // are what every other method reads.
                                this.rowBinding = CarGaugeBinding.bind((LinearLayout) rowGauge.root);
                                this.leftBinding = StatsLeftBinding.bind(((StatsLeftBinding) this.binding.leftInclude).root);
                                this.rightBinding = StatsLeftBinding.bindRight(((StatsLeftBinding) this.binding.rightInclude).root);
                                IncidentPreviewBinding ab = this.binding;
                                ab.getClass();
                                ConstraintLayout root = (ConstraintLayout) ab.root;
                                root.getClass();
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null. After the report, null is
        // returned and no binding field is set, while the receiver registered above remains
        // registered.
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Reverses the setup: it unregisters the receiver, detaches the toggle's click listener, then
     * clears all references so the old views and readers are not held by this fragment.
     */
    @Override
    public final void onDestroyView() {
        try {
            HostActivity host = getHostActivity();
            host.getClass();
            MainActivity mainActivity = (MainActivity) host;
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. The catch turns a repeated or unmatched teardown into a no-op.
            mainActivity.unregisterReceiver(weatherReceiver);
        } catch (Exception ignored) {
        }

        if (layoutView != null) {
            // The toggle belongs to the host activity and its listener was created with this
            // fragment, so the listener is removed before the reference is dropped.
            layoutView.setOnClickListener(null);
        }
        layoutView = null;
        weatherSource = null;
        unitSettings = null;
        rowBinding = null;
        leftBinding = null;
        rightBinding = null;
        binding = null;
        // Sets the base class's superCalled flag directly; super.onDestroyView() is not called.
        this.superCalled = true;
    }

    /**
     * Relies on onCreateView having set the binding fields. applyLayoutMode and updateWeatherViews
     * both dereference rowBinding, leftBinding and rightBinding, so they can only run after that
     * point.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        HostActivity host = getHostActivity();
        host.getClass();
        MainActivity mainActivity = (MainActivity) host;
        mainActivity.setBarsVisible(true);
        host = getHostActivity();
        host.getClass();
        mainActivity = (MainActivity) host;
        // Configures the left column's lead frame, temperature text and header icon through the
        // shared helper. The next call repeats this for the row's temperature cell, so both
        // layouts get the same setup. The numeric and boolean arguments are passed through
        // unchanged.
        FragmentViewConfigurator.configureWithDefaults(mainActivity, BarPlacement.DATA, (FrameLayout) leftBinding.leadFrame, (TextView) leftBinding.temperatureOrWindFromText, null, 0, (ImageView) leftBinding.headerIcon, false, 176);
        host = getHostActivity();
        host.getClass();
        mainActivity = (MainActivity) host;
        FragmentViewConfigurator.configureWithDefaults(mainActivity, BarPlacement.DATA, rowBinding.temperatureFrame, (TextView) rowBinding.temperatureText, null, 0, (ImageView) rowBinding.headerIcon, false, 176);
        // The layout mode is applied first so the correct scroll views are visible, then all
        // readings are filled.
        this.applyLayoutMode();
        this.updateWeatherViews();
        // Each tappable frame gets its own LongClickHandler2 with a distinct index from 0 to 17.
        // The indices do not follow visual order (the left extra frame is 17), so any change to
        // the frames must keep each index paired with the same frame.
        leftBinding.getClass();
        ((FrameLayout) leftBinding.leadFrame).setOnLongClickListener(new LongClickHandler2(this, 0));
        leftBinding.getClass();
        ((FrameLayout) leftBinding.extraFrame).setOnLongClickListener(new LongClickHandler2(this, 17));
        leftBinding.getClass();
        ((FrameLayout) leftBinding.upperFrame).setOnLongClickListener(new LongClickHandler2(this, 1));
        leftBinding.getClass();
        ((FrameLayout) leftBinding.lowerFrame).setOnLongClickListener(new LongClickHandler2(this, 2));
        // Right column uses indices 3 to 7. Here updatedMeridiemOrFrame is cast to a FrameLayout,
        // while on the left the same field is cast to a TextView, which is why every use carries
        // its own cast.
        rightBinding.getClass();
        ((FrameLayout) rightBinding.upperFrame).setOnLongClickListener(new LongClickHandler2(this, 3));
        rightBinding.getClass();
        ((FrameLayout) rightBinding.extraFrame).setOnLongClickListener(new LongClickHandler2(this, 4));
        rightBinding.getClass();
        ((FrameLayout) rightBinding.updatedMeridiemOrFrame).setOnLongClickListener(new LongClickHandler2(this, 5));
        rightBinding.getClass();
        ((FrameLayout) rightBinding.lowerFrame).setOnLongClickListener(new LongClickHandler2(this, 6));
        rightBinding.getClass();
        ((FrameLayout) rightBinding.leadFrame).setOnLongClickListener(new LongClickHandler2(this, 7));
        // Row cells use indices 8 to 16, in cell order from the temperature cell to the ninth
        // cell.
        rowBinding.getClass();
        rowBinding.temperatureFrame.setOnLongClickListener(new LongClickHandler2(this, 8));
        rowBinding.getClass();
        rowBinding.secondCellFrame.setOnLongClickListener(new LongClickHandler2(this, 9));
        rowBinding.getClass();
        rowBinding.thirdCellFrame.setOnLongClickListener(new LongClickHandler2(this, 10));
        rowBinding.getClass();
        rowBinding.fourthCellFrame.setOnLongClickListener(new LongClickHandler2(this, 11));
        rowBinding.getClass();
        rowBinding.fifthCellFrame.setOnLongClickListener(new LongClickHandler2(this, 12));
        rowBinding.getClass();
        rowBinding.sixthCellFrame.setOnLongClickListener(new LongClickHandler2(this, 13));
        rowBinding.getClass();
        rowBinding.seventhCellFrame.setOnLongClickListener(new LongClickHandler2(this, 14));
        rowBinding.getClass();
        rowBinding.eighthCellFrame.setOnLongClickListener(new LongClickHandler2(this, 15));
        rowBinding.getClass();
        rowBinding.ninthCellFrame.setOnLongClickListener(new LongClickHandler2(this, 16));
    }

    /**
     * Reads the layout preference and switches scroll-view visibility. It must run after
     * onCreateView, since it dereferences binding and weatherSource.
     */
    public final void applyLayoutMode() {
        SharedPreferences defaultPrefs;
        Context ctx;
        SharedPreferences sp;
        weatherSource.getClass();
        ctx = weatherSource.context;

        // Starts from the default store and replaces it only when the weather reader has a context
        // and PreferencesProvider returns without throwing. updateWeatherViews repeats this
        // fallback pattern for each read.
        defaultPrefs = DefaultPreferences.defaultPrefs;
        if (ctx != null) {
            try {
                sp = PreferencesProvider.getPreferences(ctx);
                sp.getClass();
                defaultPrefs = sp;
            } catch (Exception ignored) {
            }
        }
        // With no stored value the key defaults to true, so the table layout is shown.
        boolean isTable = defaultPrefs.getBoolean("pref_app_weather_layout_table", true);
        FrameLayout frameLayout = null;
        // Table mode makes both column scrolls visible and hides the row scroll. Views set to GONE
        // take no space, so only one layout occupies the screen.
        if (isTable) {
            ((ScrollView) binding.rowsScroll).setVisibility(View.GONE);
            ((ScrollView) binding.leftScroll).setVisibility(View.VISIBLE);
            ((ScrollView) binding.rightScroll).setVisibility(View.VISIBLE);
            HostActivity host = getHostActivity();
            host.getClass();
            MainActivity mainActivity = (MainActivity) host;
            // The host is asked for its toggle with the mode that is not currently shown: ROW
            // while the table is visible, TABLE otherwise.
            frameLayout = mainActivity.showLayoutToggle(SpeechState.ROW);
        } else {
            ((ScrollView) binding.rowsScroll).setVisibility(View.VISIBLE);
            ((ScrollView) binding.leftScroll).setVisibility(View.GONE);
            ((ScrollView) binding.rightScroll).setVisibility(View.GONE);
            HostActivity host2 = getHostActivity();
            host2.getClass();
            MainActivity mainActivity2 = (MainActivity) host2;
            frameLayout = mainActivity2.showLayoutToggle(SpeechState.TABLE);
        }
        // The returned toggle may be null. The reference is stored either way, so onDestroyView
        // always sees the latest one, and the listener is attached only when a toggle exists.
        layoutView = frameLayout;
        if (layoutView != null) {
            frameLayout = layoutView;
            // setOnClickListener replaces any listener set by an earlier call, so calling this
            // method again does not stack listeners.
            frameLayout.setOnClickListener(new ActionClickListener2(this, 11));
        }
    }

    /**
     * Fills every text and icon in both layouts from the current stored readings, overwriting all
     * previous values. It can run again at any time while the bindings are set.
     */
    public final void updateWeatherViews() {
        int iconRes;
        String desc;
        WeatherPrefs weatherReader2;
        WeatherPrefs weatherReader3;
        WeatherPrefs weatherReader4;
        long updated;
        SharedPreferences defaultPrefs2;
        SharedPreferences defaultPrefs3;
        boolean use24Hour;
        // The unit label starts as Fahrenheit and is replaced by Celsius only when isCelsius()
        // returns true.
        boolean isCelsius = unitSettings.isCelsius();
        HostActivity host = getHostActivity();
        host.getClass();
        MainActivity mainActivity = (MainActivity) host;
        CharSequence unit = mainActivity.getText(R.string.weather_fahrenheit);
        unit.getClass();
        if (isCelsius) {
            host = getHostActivity();
            host.getClass();
            mainActivity = (MainActivity) host;
            unit = mainActivity.getText(R.string.weather_celsius);
            unit.getClass();
        }
        // In the left column the two unit-or-meridiem fields carry the unit label. In the right
        // column the same fields carry the sunrise and sunset meridiem later in this method.
        leftBinding.getClass();
        ((TextView) leftBinding.unitOrSunriseMeridiemText).setText(unit);
        rowBinding.getClass();
        rowBinding.unitText.setText(unit);
        leftBinding.getClass();
        ((TextView) leftBinding.secondUnitOrSunsetMeridiemText).setText(unit);
        rowBinding.getClass();
        rowBinding.secondUnitText.setText(unit);
        // The icon code is null when there is no reader. It is mapped once to a drawable resource
        // and once to a text that becomes the icon's content description for accessibility.
        String iconCode = weatherSource != null ? weatherSource.getReadIcon() : null;
        iconRes = RoomWeatherUtils.getWeatherIconRes(iconCode);
        desc = RoomWeatherUtils.getWeatherDescription(getContext(), iconCode);

        leftBinding.getClass();
        TextView descView = (TextView) leftBinding.descriptionOrHumidityText;
        // Description and temperature come from WeatherPrefs getters. Each write re-checks
        // weatherSource and passes null to the view when the reader is missing.
        weatherReader2 = weatherSource;
        descView.setText(weatherReader2 != null ? weatherReader2.getReadDesc() : null);
        rowBinding.getClass();
        TextView rowDescView = rowBinding.descriptionText;
        weatherReader3 = weatherSource;
        rowDescView.setText(weatherReader3 != null ? weatherReader3.getReadDesc() : null);
        leftBinding.getClass();
        TextView tempView = (TextView) leftBinding.temperatureOrWindFromText;
        weatherReader4 = weatherSource;
        tempView.setText(weatherReader4 != null ? weatherReader4.getReadTemp() : null);
        rowBinding.getClass();
        TextView rowTempView = (TextView) rowBinding.temperatureText;
        weatherReader4 = weatherSource;
        rowTempView.setText(weatherReader4 != null ? weatherReader4.getReadTemp() : null);
        leftBinding.getClass();
        TextView minView = (TextView) leftBinding.minOrSunsetText;
        // Fallback store for every preference read below whose reader context is null or whose
        // lookup throws.
        SharedPreferences defaultPrefs = DefaultPreferences.defaultPrefs;
        WeatherPrefs weatherReader5 = weatherSource;
        // str stays null unless the final wind-speed read runs, so a missing reader leaves that
        // row cell empty.
        String str = null;
        String readMin;
        // Every remaining field follows the same steps. With no reader the value is null.
        // Otherwise the reader's context picks the store, falling back to defaultPrefs on a null
        // context or an exception, and the string key is read with a null default. Each value is
        // read separately for its column view and its row view.
        if (weatherReader5 != null) {
            Context readCtx = weatherReader5.context;
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = PreferencesProvider.getPreferences(readCtx);
                    readPrefs.getClass();
                } catch (Exception ignored) {
                    readPrefs = defaultPrefs;
                }
            } else {
                readPrefs = defaultPrefs;
            }
            readMin = readPrefs.getString("pref_app_weather_read_min", null);
        } else {
            readMin = null;
        }
        // A null read is passed straight to setText, and the TextView shows it as empty text.
        minView.setText(readMin);
        rowBinding.getClass();
        TextView rowMinView = rowBinding.minText;
        WeatherPrefs weatherReader6 = weatherSource;
        String readMin2;
        if (weatherReader6 != null) {
            Context readCtx = weatherReader6.context;
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = PreferencesProvider.getPreferences(readCtx);
                    readPrefs.getClass();
                } catch (Exception ignored) {
                    readPrefs = defaultPrefs;
                }
            } else {
                readPrefs = defaultPrefs;
            }
            readMin2 = readPrefs.getString("pref_app_weather_read_min", null);
        } else {
            readMin2 = null;
        }
        rowMinView.setText(readMin2);
        leftBinding.getClass();
        TextView maxView = (TextView) leftBinding.maxOrSunriseText;
        WeatherPrefs weatherReader7 = weatherSource;
        String readMax;
        if (weatherReader7 != null) {
            Context readCtx = weatherReader7.context;
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = PreferencesProvider.getPreferences(readCtx);
                    readPrefs.getClass();
                } catch (Exception ignored) {
                    readPrefs = defaultPrefs;
                }
            } else {
                readPrefs = defaultPrefs;
            }
            readMax = readPrefs.getString("pref_app_weather_read_max", null);
        } else {
            readMax = null;
        }
        maxView.setText(readMax);
        rowBinding.getClass();
        TextView rowMaxView = rowBinding.maxText;
        WeatherPrefs weatherReader8 = weatherSource;
        String readMax2;
        if (weatherReader8 != null) {
            Context readCtx = weatherReader8.context;
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = PreferencesProvider.getPreferences(readCtx);
                    readPrefs.getClass();
                } catch (Exception ignored) {
                    readPrefs = defaultPrefs;
                }
            } else {
                readPrefs = defaultPrefs;
            }
            readMax2 = readPrefs.getString("pref_app_weather_read_max", null);
        } else {
            readMax2 = null;
        }
        rowMaxView.setText(readMax2);
        // In the right column, descriptionOrHumidityText shows humidity, temperatureOrWindFromText
        // shows wind direction and updatedOrWindSpeedText shows wind speed.
        rightBinding.getClass();
        TextView humidityView = (TextView) rightBinding.descriptionOrHumidityText;
        WeatherPrefs weatherReader9 = weatherSource;
        String readHumidity;
        if (weatherReader9 != null) {
            Context readCtx = weatherReader9.context;
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = PreferencesProvider.getPreferences(readCtx);
                    readPrefs.getClass();
                } catch (Exception ignored) {
                    readPrefs = defaultPrefs;
                }
            } else {
                readPrefs = defaultPrefs;
            }
            readHumidity = readPrefs.getString("pref_app_weather_read_humidity", null);
        } else {
            readHumidity = null;
        }
        humidityView.setText(readHumidity);
        rowBinding.getClass();
        TextView rowHumidityView = rowBinding.humidityText;
        WeatherPrefs weatherReader10 = weatherSource;
        String readHumidity2;
        if (weatherReader10 != null) {
            Context readCtx = weatherReader10.context;
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = PreferencesProvider.getPreferences(readCtx);
                    readPrefs.getClass();
                } catch (Exception ignored) {
                    readPrefs = defaultPrefs;
                }
            } else {
                readPrefs = defaultPrefs;
            }
            readHumidity2 = readPrefs.getString("pref_app_weather_read_humidity", null);
        } else {
            readHumidity2 = null;
        }
        rowHumidityView.setText(readHumidity2);
        rightBinding.getClass();
        TextView windFromView = (TextView) rightBinding.temperatureOrWindFromText;
        WeatherPrefs weatherReader11 = weatherSource;
        String readWindFrom;
        if (weatherReader11 != null) {
            Context readCtx = weatherReader11.context;
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = PreferencesProvider.getPreferences(readCtx);
                    readPrefs.getClass();
                } catch (Exception ignored) {
                    readPrefs = defaultPrefs;
                }
            } else {
                readPrefs = defaultPrefs;
            }
            readWindFrom = readPrefs.getString("pref_app_weather_read_wind_from", null);
        } else {
            readWindFrom = null;
        }
        windFromView.setText(readWindFrom);
        rowBinding.getClass();
        TextView rowWindFromView = (TextView) rowBinding.windFromText;
        WeatherPrefs weatherReader12 = weatherSource;
        String readWindFrom2;
        if (weatherReader12 != null) {
            Context readCtx = weatherReader12.context;
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = PreferencesProvider.getPreferences(readCtx);
                    readPrefs.getClass();
                } catch (Exception ignored) {
                    readPrefs = defaultPrefs;
                }
            } else {
                readPrefs = defaultPrefs;
            }
            readWindFrom2 = readPrefs.getString("pref_app_weather_read_wind_from", null);
        } else {
            readWindFrom2 = null;
        }
        rowWindFromView.setText(readWindFrom2);
        rightBinding.getClass();
        TextView windSpeedView = (TextView) rightBinding.updatedOrWindSpeedText;
        WeatherPrefs weatherReader13 = weatherSource;
        String readWindSpeed;
        if (weatherReader13 != null) {
            Context readCtx = weatherReader13.context;
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = PreferencesProvider.getPreferences(readCtx);
                    readPrefs.getClass();
                } catch (Exception ignored) {
                    readPrefs = defaultPrefs;
                }
            } else {
                readPrefs = defaultPrefs;
            }
            readWindSpeed = readPrefs.getString("pref_app_weather_read_wind_speed", null);
        } else {
            readWindSpeed = null;
        }
        windSpeedView.setText(readWindSpeed);
        rowBinding.getClass();
        TextView rowWindSpeedView = (TextView) rowBinding.windSpeedText;
        WeatherPrefs weatherReader14 = weatherSource;
        if (weatherReader14 != null) {
            Context readCtx = weatherReader14.context;
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = PreferencesProvider.getPreferences(readCtx);
                    readPrefs.getClass();
                } catch (Exception ignored) {
                    readPrefs = defaultPrefs;
                }
            } else {
                readPrefs = defaultPrefs;
            }
            str = readPrefs.getString("pref_app_weather_read_wind_speed", null);
        }
        rowWindSpeedView.setText(str);

        // The icon and its content description are set on both layouts from the values computed
        // once above.
        leftBinding.getClass();
        ((ImageView) leftBinding.weatherIcon).setImageResource(iconRes);
        leftBinding.getClass();
        ((ImageView) leftBinding.weatherIcon).setContentDescription(desc);
        rowBinding.getClass();
        ((ImageView) rowBinding.weatherIcon).setImageResource(iconRes);
        rowBinding.getClass();
        ((ImageView) rowBinding.weatherIcon).setContentDescription(desc);

        // From here on weatherSource must be non-null: getClass() throws NullPointerException if
        // it has been cleared.
        WeatherPrefs weatherReader15 = weatherSource;
        weatherReader15.getClass();
        Context weatherCtx = weatherReader15.context;
        if (weatherCtx != null) {
            try {
                defaultPrefs2 = PreferencesProvider.getPreferences(weatherCtx);
                defaultPrefs2.getClass();
            } catch (Exception ignored) {
                defaultPrefs2 = defaultPrefs;
            }
        } else {
            defaultPrefs2 = defaultPrefs;
        }
        // Timestamps use -1 as the default for a value that is not stored. Each is read as a long
        // count of seconds, as the later multiplication by 1000 for Date shows.
        updated = defaultPrefs2.getLong("pref_app_weather_read_updated", -1L);
        WeatherPrefs weatherReader16 = weatherSource;
        weatherReader16.getClass();
        Context sunCtx = weatherReader16.context;
        if (sunCtx != null) {
            try {
                defaultPrefs3 = PreferencesProvider.getPreferences(sunCtx);
                defaultPrefs3.getClass();
            } catch (Exception ignored) {
                defaultPrefs3 = defaultPrefs;
            }
        } else {
            defaultPrefs3 = defaultPrefs;
        }
        // Sunrise and sunset are read the same way, each resolving the reader's store again.
        long sunrise = defaultPrefs3.getLong("pref_app_weather_read_sunrise", -1L);
        WeatherPrefs weatherReader17 = weatherSource;
        weatherReader17.getClass();
        Context ctx2 = weatherReader17.context;
        SharedPreferences sp2;
        if (ctx2 != null) {
            try {
                sp2 = PreferencesProvider.getPreferences(ctx2);
                sp2.getClass();
            } catch (Exception ignored) {
                sp2 = defaultPrefs;
            }
        } else {
            sp2 = defaultPrefs;
        }
        long sunset = sp2.getLong("pref_app_weather_read_sunset", -1L);
        // Times are shown only when all three timestamps are stored; if any one is -1, every time
        // and meridiem text is cleared. For example, a stored update time and sunrise with no
        // sunset give hasTimes false.
        boolean hasTimes = updated != -1L && sunrise != -1L && sunset != -1L;

        if (hasTimes) {
            host = getHostActivity();
            host.getClass();
            mainActivity = (MainActivity) host;
            SharedPreferences sp3;
            try {
                sp3 = PreferencesProvider.getPreferences(mainActivity);
                sp3.getClass();
            } catch (Exception ignored) {
                sp3 = defaultPrefs;
            }
            // A pref_user_hour_format value of 1, which is also the default, selects 24-hour
            // display; any other value selects 12-hour display.
            int use24 = sp3.getInt("pref_user_hour_format", 1);
            use24Hour = use24 == 1;

            if (use24Hour) {
                // In 24-hour mode the right column's meridiem texts and the left column's update
                // meridiem are hidden. The row's meridiem texts stay visible but are emptied.
                rightBinding.getClass();
                ((TextView) rightBinding.unitOrSunriseMeridiemText).setVisibility(View.GONE);
                rightBinding.getClass();
                ((TextView) rightBinding.secondUnitOrSunsetMeridiemText).setVisibility(View.GONE);
                leftBinding.getClass();
                ((TextView) leftBinding.updatedMeridiemOrFrame).setVisibility(View.GONE);
                rowBinding.getClass();
                ((TextView) rowBinding.updatedMeridiemText).setText("");
                rowBinding.getClass();
                ((TextView) rowBinding.sunriseMeridiemText).setText("");
                rowBinding.getClass();
                ((TextView) rowBinding.sunsetMeridiemText).setText("");
                leftBinding.getClass();
                // The three time texts get a bottom margin of 5 pixels in 24-hour mode. setMargins
                // takes pixels, and the casts assume the parent supplies margin layout params.
                ViewGroup.LayoutParams lp = ((TextView) leftBinding.updatedOrWindSpeedText).getLayoutParams();
                lp.getClass();
                ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) lp;
                marginLp.setMargins(0, 0, 0, 5);
                leftBinding.getClass();
                ((TextView) leftBinding.updatedOrWindSpeedText).setLayoutParams(marginLp);
                rightBinding.getClass();
                ViewGroup.LayoutParams lp2 = ((TextView) rightBinding.maxOrSunriseText).getLayoutParams();
                lp2.getClass();
                marginLp = (ViewGroup.MarginLayoutParams) lp2;
                marginLp.setMargins(0, 0, 0, 5);
                rightBinding.getClass();
                ((TextView) rightBinding.maxOrSunriseText).setLayoutParams(marginLp);
                rightBinding.getClass();
                ViewGroup.LayoutParams lp3 = ((TextView) rightBinding.minOrSunsetText).getLayoutParams();
                lp3.getClass();
                marginLp = (ViewGroup.MarginLayoutParams) lp3;
                marginLp.setMargins(0, 0, 0, 5);
                rightBinding.getClass();
                ((TextView) rightBinding.minOrSunsetText).setLayoutParams(marginLp);

                host = getHostActivity();
                host.getClass();
                // The pattern comes from DateTimeFormatter, and a new English formatter is built
                // for each time. Seconds are scaled to milliseconds, so a stored 3600 becomes
                // Date(3600000).
                String timePattern = DateTimeFormatter.getTimeFormat((MainActivity) host);
                SimpleDateFormat tf = new SimpleDateFormat(timePattern, Locale.ENGLISH);
                String updatedTime = tf.format(new Date(updated * 1000L));

                leftBinding.getClass();
                ((TextView) leftBinding.updatedOrWindSpeedText).setText(updatedTime);
                rowBinding.getClass();
                ((TextView) rowBinding.updatedText).setText(updatedTime);

                host = getHostActivity();
                host.getClass();
                timePattern = DateTimeFormatter.getTimeFormat((MainActivity) host);
                tf = new SimpleDateFormat(timePattern, Locale.ENGLISH);
                // Sunrise and sunset follow the same steps. Sunrise goes into maxOrSunriseText and
                // sunset into minOrSunsetText in the right column, alongside the row's own fields.
                String sunriseTime = tf.format(new Date(sunrise * 1000L));

                rightBinding.getClass();
                ((TextView) rightBinding.maxOrSunriseText).setText(sunriseTime);
                rowBinding.getClass();
                rowBinding.sunriseText.setText(sunriseTime);

                host = getHostActivity();
                host.getClass();
                timePattern = DateTimeFormatter.getTimeFormat((MainActivity) host);
                tf = new SimpleDateFormat(timePattern, Locale.ENGLISH);
                String sunsetTime = tf.format(new Date(sunset * 1000L));

                rightBinding.getClass();
                ((TextView) rightBinding.minOrSunsetText).setText(sunsetTime);
                rowBinding.getClass();
                ((TextView) rowBinding.sunsetText).setText(sunsetTime);
            } else {
                // In the 12-hour path the hour-format preference is read again, with the same
                // fallback to defaultPrefs, before anything is shown.
                host = getHostActivity();
                host.getClass();
                mainActivity = (MainActivity) host;
                sp3 = defaultPrefs;
                try {
                    SharedPreferences sp4 = PreferencesProvider.getPreferences(mainActivity);
                    sp4.getClass();
                    sp3 = sp4;
                } catch (Exception ignored) {
                }
                use24 = sp3.getInt("pref_user_hour_format", 1);
                if (use24 != 1) {
                    // The AM/PM markers are made visible only in 12-hour mode. The 24-hour branch
                    // hides them again.
                    rightBinding.getClass();
                    ((TextView) rightBinding.unitOrSunriseMeridiemText).setVisibility(View.VISIBLE);
                    rightBinding.getClass();
                    ((TextView) rightBinding.secondUnitOrSunsetMeridiemText).setVisibility(View.VISIBLE);
                    leftBinding.getClass();
                    ((TextView) leftBinding.updatedMeridiemOrFrame).setVisibility(View.VISIBLE);

                    // h:mm gives the hour from 1 to 12 with no leading zero, and aa gives AM or PM
                    // in English. A local time of 14:05 therefore shows as 2:05, with PM in the
                    // separate meridiem view.
                    SimpleDateFormat tfMin = new SimpleDateFormat("h:mm", Locale.ENGLISH);
                    SimpleDateFormat tfAm = new SimpleDateFormat("aa", Locale.ENGLISH);
                    String updatedMin = tfMin.format(new Date(updated * 1000L));
                    String updatedMeridiem = tfAm.format(new Date(updated * 1000L));

                    leftBinding.getClass();
                    ((TextView) leftBinding.updatedOrWindSpeedText).setText(updatedMin);
                    leftBinding.getClass();
                    ((TextView) leftBinding.updatedMeridiemOrFrame).setText(updatedMeridiem);
                    rowBinding.getClass();
                    ((TextView) rowBinding.updatedText).setText(updatedMin);
                    rowBinding.getClass();
                    ((TextView) rowBinding.updatedMeridiemText).setText(updatedMeridiem);

                    // A new pair of formatters is built for each timestamp, so no formatter
                    // instance is shared between the three values.
                    tfMin = new SimpleDateFormat("h:mm", Locale.ENGLISH);
                    tfAm = new SimpleDateFormat("aa", Locale.ENGLISH);
                    String sunriseTime = tfMin.format(new Date(sunrise * 1000L));
                    String sunriseMeridiem = tfAm.format(new Date(sunrise * 1000L));

                    rightBinding.getClass();
                    ((TextView) rightBinding.maxOrSunriseText).setText(sunriseTime);
                    rightBinding.getClass();
                    ((TextView) rightBinding.unitOrSunriseMeridiemText).setText(sunriseMeridiem);
                    rowBinding.getClass();
                    rowBinding.sunriseText.setText(sunriseTime);
                    rowBinding.getClass();
                    ((TextView) rowBinding.sunriseMeridiemText).setText(sunriseMeridiem);

                    tfMin = new SimpleDateFormat("h:mm", Locale.ENGLISH);
                    tfAm = new SimpleDateFormat("aa", Locale.ENGLISH);
                    String sunsetTime = tfMin.format(new Date(sunset * 1000L));
                    String sunsetMeridiem = tfAm.format(new Date(sunset * 1000L));

                    // The sunset meridiem goes into the right column's
                    // secondUnitOrSunsetMeridiemText, the same field that holds the second unit
                    // label in the left column.
                    rightBinding.getClass();
                    ((TextView) rightBinding.minOrSunsetText).setText(sunsetTime);
                    rightBinding.getClass();
                    ((TextView) rightBinding.secondUnitOrSunsetMeridiemText).setText(sunsetMeridiem);
                    rowBinding.getClass();
                    ((TextView) rowBinding.sunsetText).setText(sunsetTime);
                    rowBinding.getClass();
                    ((TextView) rowBinding.sunsetMeridiemText).setText(sunsetMeridiem);
                }
            }
        } else {
            // Without complete timestamps, all time and meridiem texts in both layouts are
            // emptied. Visibility stays as the last call set it.
            leftBinding.getClass();
            ((TextView) leftBinding.updatedOrWindSpeedText).setText("");
            leftBinding.getClass();
            ((TextView) leftBinding.updatedMeridiemOrFrame).setText("");
            rowBinding.getClass();
            ((TextView) rowBinding.updatedText).setText("");
            rowBinding.getClass();
            ((TextView) rowBinding.updatedMeridiemText).setText("");
            rightBinding.getClass();
            ((TextView) rightBinding.maxOrSunriseText).setText("");
            rightBinding.getClass();
            ((TextView) rightBinding.unitOrSunriseMeridiemText).setText("");
            rowBinding.getClass();
            rowBinding.sunriseText.setText("");
            rowBinding.getClass();
            ((TextView) rowBinding.sunriseMeridiemText).setText("");
            rightBinding.getClass();
            ((TextView) rightBinding.minOrSunsetText).setText("");
            rightBinding.getClass();
            ((TextView) rightBinding.secondUnitOrSunsetMeridiemText).setText("");
            rowBinding.getClass();
            ((TextView) rowBinding.sunsetText).setText("");
            rowBinding.getClass();
            ((TextView) rowBinding.sunsetMeridiemText).setText("");
        }

        // Auto-scaling runs last, after every text above has been set, on 18 text views: four in
        // the left column, five in the right column and nine in the row.
        host = getHostActivity();
        host.getClass();
        mainActivity = (MainActivity) host;
        leftBinding.getClass();
        TextView scaleTarget = (TextView) leftBinding.temperatureOrWindFromText;
        FragmentViewConfigurator.autoScaleText(mainActivity, scaleTarget);
        host = getHostActivity();
        host.getClass();
        Context scaleCtx = (MainActivity) host;
        leftBinding.getClass();
        TextView tempTarget = (TextView) leftBinding.updatedOrWindSpeedText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, tempTarget);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        leftBinding.getClass();
        TextView scaleTarget2 = (TextView) leftBinding.maxOrSunriseText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget2);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        leftBinding.getClass();
        TextView scaleTarget3 = (TextView) leftBinding.minOrSunsetText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget3);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rightBinding.getClass();
        TextView scaleTarget4 = (TextView) rightBinding.descriptionOrHumidityText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget4);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rightBinding.getClass();
        TextView scaleTarget5 = (TextView) rightBinding.updatedOrWindSpeedText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget5);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rightBinding.getClass();
        TextView scaleTarget6 = (TextView) rightBinding.temperatureOrWindFromText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget6);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rightBinding.getClass();
        TextView scaleTarget7 = (TextView) rightBinding.maxOrSunriseText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget7);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rightBinding.getClass();
        TextView scaleTarget8 = (TextView) rightBinding.minOrSunsetText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget8);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget9 = (TextView) rowBinding.temperatureText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget9);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget10 = (TextView) rowBinding.updatedText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget10);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget11 = rowBinding.maxText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget11);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget12 = rowBinding.minText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget12);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget13 = rowBinding.humidityText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget13);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget14 = (TextView) rowBinding.windSpeedText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget14);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget15 = (TextView) rowBinding.windFromText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget15);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget16 = rowBinding.sunriseText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget16);
        host = getHostActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget17 = (TextView) rowBinding.sunsetText;
        FragmentViewConfigurator.autoScaleText((MainActivity) scaleCtx, scaleTarget17);
    }

}
