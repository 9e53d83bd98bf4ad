package unnamed;

import com.dradabex.extension.preference.WeatherPrefs;
import com.dradabex.extension.preference.ConfigPrefs;
import com.dradabex.ui.activity.content.SchemeType;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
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
import com.dradabex.databinding.FragmentServiceTempBinding;
import com.dradabex.databinding.IncludeTempLeftBinding;
import com.dradabex.databinding.IncludeTempRightBinding;
import com.dradabex.databinding.IncludeTempRowBinding;
import com.dradabex.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the current weather in one of two layouts: a table (left and right scroll columns) or a
 * single row list. Both layouts are filled on every update, so switching layouts never shows stale
 * data.
 */
public final class WeatherFragment extends Fragment {
    public FragmentServiceTempBinding binding;
    public IncludeTempRowBinding rowBinding;
    public IncludeTempLeftBinding leftBinding;
    public IncludeTempRightBinding rightBinding;
    public WeatherPrefs weatherSource;
    public ConfigPrefs unitSettings;
    public FrameLayout layoutView;

    /**
     * This is registered in onCreateView and unregistered in onDestroyView, so it only lives while
     * the fragment has a view. Broadcasts that arrive after the view is gone are not delivered
     * here.
     */
    public final BroadcastRouter weatherReceiver = new BroadcastRouter(this, 28);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        WeatherPrefs weatherReader;
        int i;
        // The getClass() calls here and below act as null checks. A null inflater or host throws
        // at once instead of failing later inside a view.
        layoutInflater.getClass();
        FragmentActivity host = getActivity();
        host.getClass();
        MainActivity mainActivity = (MainActivity) host;
        weatherReader = new WeatherPrefs(mainActivity);
        this.weatherSource = weatherReader;
        FragmentActivity host2 = getActivity();
        host2.getClass();
        MainActivity mainActivity2 = (MainActivity) host2;
        this.unitSettings = new ConfigPrefs(mainActivity2);
        host2 = this.getActivity();
        host2.getClass();
        mainActivity = (MainActivity) host2;
        // Weather updates arrive as broadcasts with this action. The receiver is registered before
        // inflation, so it is already in place when the first update comes.
        IntentFilter filter = new IntentFilter("com.dradabex.service.weather.WEATHER_UPDATE");
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(mainActivity, weatherReceiver, filter);
        View inflate = layoutInflater.inflate(R.layout.fragment_service_temp, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i always holds the ID of the lookup about to run. If that lookup fails, the report at
        // the bottom names the exact view that was missing.
        i = R.id.include_weather_left;
        View leftView = ViewBindings.findChildViewById(inflate, R.id.include_weather_left);
        if(leftView != null) {
            IncludeTempLeftBinding leftStats = IncludeTempLeftBinding.bind(leftView);

            i = R.id.include_weather_right;
            View rightView = ViewBindings.findChildViewById(inflate, R.id.include_weather_right);
            if(rightView != null) {
                IncludeTempRightBinding rightStats = IncludeTempRightBinding.bind(rightView);

                i = R.id.include_weather_row;
                View rowView = ViewBindings.findChildViewById(inflate, R.id.include_weather_row);
                if(rowView != null) {
                    IncludeTempRowBinding rowGauge = IncludeTempRowBinding.bind(rowView);

                    i = R.id.scroll_weather_left;
                    View leftScrollView = ViewBindings.findChildViewById(inflate, R.id.scroll_weather_left);
                    if(leftScrollView != null) {
                        ScrollView scrollView = (ScrollView) leftScrollView;

                        i = R.id.scroll_weather_right;
                        View rightScrollView = ViewBindings.findChildViewById(inflate, R.id.scroll_weather_right);
                        if(rightScrollView != null) {
                            ScrollView scrollView2 = (ScrollView) rightScrollView;

                            i = R.id.scroll_weather_rows;
                            View rowsScrollView = ViewBindings.findChildViewById(inflate, R.id.scroll_weather_rows);
                            if(rowsScrollView != null) {
                                // The binding keeps all three scroll containers. applyLayoutMode
                                // shows exactly one layout: either the two side columns or the
                                // rows column.
                                this.binding = FragmentServiceTempBinding.bind(inflate);
                                // The include roots are bound a second time into the fields the
                                // rest of the class uses. leftBinding and rightBinding share a
                                // type, but the right side goes through bindRight.
                                this.rowBinding = IncludeTempRowBinding.bind(rowGauge.getRoot());
                                this.leftBinding = IncludeTempLeftBinding.bind(this.binding.includeWeatherLeft.getRoot());
                                this.rightBinding = IncludeTempRightBinding.bind(this.binding.includeWeatherRight.getRoot());
                                FragmentServiceTempBinding ab = this.binding;
                                ab.getClass();
                                ConstraintLayout root = ab.getRoot();
                                root.getClass();
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. i still names that lookup, so the
        // message points at the missing resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // unregisterReceiver throws if the receiver is not registered, for example after a failed
        // onCreateView. Any exception is swallowed so teardown always reaches the field clearing
        // below.
        try {
            FragmentActivity host = getActivity();
            host.getClass();
            MainActivity mainActivity = (MainActivity) host;
            mainActivity.unregisterReceiver(weatherReceiver);
        } catch (Exception ignored) {
        }

        // The toggle view belongs to the host activity and can outlive this fragment. Its click
        // listener holds this fragment, so it is detached before the reference is dropped.
        if (layoutView != null) {
            layoutView.setOnClickListener(null);
        }
        layoutView = null;
        weatherSource = null;
        unitSettings = null;
        rowBinding = null;
        leftBinding = null;
        rightBinding = null;
        binding = null;
        // The flag is set directly rather than through a super call.
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        FragmentActivity host = getActivity();
        host.getClass();
        MainActivity mainActivity = (MainActivity) host;
        mainActivity.setBarsVisible(true);
        host = getActivity();
        host.getClass();
        mainActivity = (MainActivity) host;
        // The same configuration is applied to the lead cell of the table layout and the
        // temperature cell of the row layout. The two layouts stay styled alike.
        LayoutProvider2.configureWithDefaults(mainActivity, SchemeType.DATA, (FrameLayout) leftBinding.frameWeatherTemp, (TextView) leftBinding.textWeatherTemp, null, 0, (ImageView) leftBinding.imageViewColumnWeatherAccent, false, 176);
        host = getActivity();
        host.getClass();
        mainActivity = (MainActivity) host;
        LayoutProvider2.configureWithDefaults(mainActivity, SchemeType.DATA, rowBinding.frameWeatherTempRow, (TextView) rowBinding.textWeatherTempRow, null, 0, (ImageView) rowBinding.imageViewRowWeatherAccent, false, 176);
        // applyLayoutMode runs before updateWeatherViews, so the visible container is already
        // chosen when the text is set and auto-scaled.
        this.applyLayoutMode();
        this.updateWeatherViews();
        leftBinding.getClass();
        ((FrameLayout) leftBinding.frameWeatherTemp).setOnLongClickListener(new LongClickHandler2(this, 0));
        leftBinding.getClass();
        ((FrameLayout) leftBinding.frameWeatherUpdated).setOnLongClickListener(new LongClickHandler2(this, 17));
        leftBinding.getClass();
        ((FrameLayout) leftBinding.frameWeatherMax).setOnLongClickListener(new LongClickHandler2(this, 1));
        leftBinding.getClass();
        ((FrameLayout) leftBinding.frameWeatherMin).setOnLongClickListener(new LongClickHandler2(this, 2));
        rightBinding.getClass();
        ((FrameLayout) rightBinding.frameWeatherHumidity).setOnLongClickListener(new LongClickHandler2(this, 3));
        rightBinding.getClass();
        ((FrameLayout) rightBinding.frameWeatherWindSpeed).setOnLongClickListener(new LongClickHandler2(this, 4));
        rightBinding.getClass();
        ((FrameLayout) rightBinding.frameWeatherWindFrom).setOnLongClickListener(new LongClickHandler2(this, 5));
        rightBinding.getClass();
        ((FrameLayout) rightBinding.frameWeatherSunrise).setOnLongClickListener(new LongClickHandler2(this, 6));
        rightBinding.getClass();
        ((FrameLayout) rightBinding.frameWeatherSunset).setOnLongClickListener(new LongClickHandler2(this, 7));
        rowBinding.getClass();
        rowBinding.frameWeatherTempRow.setOnLongClickListener(new LongClickHandler2(this, 8));
        rowBinding.getClass();
        rowBinding.frameWeatherUpdatedRow.setOnLongClickListener(new LongClickHandler2(this, 9));
        rowBinding.getClass();
        rowBinding.frameWeatherMaxRow.setOnLongClickListener(new LongClickHandler2(this, 10));
        rowBinding.getClass();
        rowBinding.frameWeatherMinRow.setOnLongClickListener(new LongClickHandler2(this, 11));
        rowBinding.getClass();
        rowBinding.frameWeatherHumidityRow.setOnLongClickListener(new LongClickHandler2(this, 12));
        rowBinding.getClass();
        rowBinding.frameWeatherWindSpeedRow.setOnLongClickListener(new LongClickHandler2(this, 13));
        rowBinding.getClass();
        rowBinding.frameWeatherWindFromRow.setOnLongClickListener(new LongClickHandler2(this, 14));
        rowBinding.getClass();
        rowBinding.frameWeatherSunriseRow.setOnLongClickListener(new LongClickHandler2(this, 15));
        rowBinding.getClass();
        rowBinding.frameWeatherSunsetRow.setOnLongClickListener(new LongClickHandler2(this, 16));
    }

    /**
     * This reads the layout preference and shows either the table or the row layout. It also asks
     * the host to show a toggle for the other mode. A missing preference means table.
     */
    public final void applyLayoutMode() {
        SharedPreferences defaultPrefs;
        Context ctx;
        SharedPreferences sp;
        weatherSource.getClass();
        ctx = requireContext();

        // This is the fallback when the reader has no context or the preferences cannot be opened.
        // In that case the layout choice comes from the default preferences.
        defaultPrefs = DefaultPreferences.fallback;
        if (ctx != null) {
            try {
                sp = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
                sp.getClass();
                defaultPrefs = sp;
            } catch (Exception ignored) {
            }
        }
        boolean isTable = defaultPrefs.getBoolean("pref_app_weather_layout_table", true);
        FrameLayout frameLayout = null;
        // Exactly one mode is visible: either both table columns or the rows column, never a mix.
        if (isTable) {
            ((ScrollView) binding.scrollWeatherRows).setVisibility(View.GONE);
            ((ScrollView) binding.scrollWeatherLeft).setVisibility(View.VISIBLE);
            ((ScrollView) binding.scrollWeatherRight).setVisibility(View.VISIBLE);
            FragmentActivity host = getActivity();
            host.getClass();
            MainActivity mainActivity = (MainActivity) host;
            // The toggle offers the mode that is not currently shown: ROW while the table is
            // visible, and TABLE while the rows are visible.
            frameLayout = mainActivity.setFabOption(com.dradabex.ui.activity.content.OptionType.ROW);
        } else {
            ((ScrollView) binding.scrollWeatherRows).setVisibility(View.VISIBLE);
            ((ScrollView) binding.scrollWeatherLeft).setVisibility(View.GONE);
            ((ScrollView) binding.scrollWeatherRight).setVisibility(View.GONE);
            FragmentActivity host2 = getActivity();
            host2.getClass();
            MainActivity mainActivity2 = (MainActivity) host2;
            frameLayout = mainActivity2.setFabOption(com.dradabex.ui.activity.content.OptionType.TABLE);
        }
        // The toggle reference is kept so onDestroyView can detach its click listener. If the host
        // returns null, no listener is attached.
        layoutView = frameLayout;
        if (layoutView != null) {
            frameLayout = layoutView;
            frameLayout.setOnClickListener(new ActionClickListener2(this, 11));
        }
    }

    /**
     * This fills both layouts from the stored weather values. Every text read falls back to the
     * default preferences when the reader's context is null or the preferences cannot be opened.
     * If weatherSource is null, the string values become null.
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
        // The unit label is chosen once. Fahrenheit is the default, and it is replaced by Celsius
        // only when the unit setting says so.
        boolean isCelsius = unitSettings.loadConfigWeatherUnit();
        FragmentActivity host = getActivity();
        host.getClass();
        MainActivity mainActivity = (MainActivity) host;
        CharSequence unit = mainActivity.getText(R.string.weather_fahrenheit);
        unit.getClass();
        if (isCelsius) {
            host = getActivity();
            host.getClass();
            mainActivity = (MainActivity) host;
            unit = mainActivity.getText(R.string.weather_celsius);
            unit.getClass();
        }
        leftBinding.getClass();
        ((TextView) leftBinding.textWeatherMaxUnit).setText(unit);
        rowBinding.getClass();
        rowBinding.textWeatherMaxUnitRow.setText(unit);
        leftBinding.getClass();
        ((TextView) leftBinding.textWeatherMinUnit).setText(unit);
        rowBinding.getClass();
        rowBinding.textWeatherMinUnitRow.setText(unit);
        // A null weatherSource passes a null icon code to the icon and description lookups. Those
        // lookups must accept null.
        String iconCode = weatherSource != null ? weatherSource.loadWeatherInfoIcon() : null;
        iconRes = com.dradabex.service.weather.util.WeatherIconMapper.INSTANCE.getIconResource(iconCode);
        desc = com.dradabex.service.weather.util.WeatherIconMapper.INSTANCE.getIconDescription(getContext(), iconCode);

        leftBinding.getClass();
        TextView descView = (TextView) leftBinding.textWeatherDesc;
        weatherReader2 = weatherSource;
        descView.setText(weatherReader2 != null ? weatherReader2.loadWeatherInfoDesc() : null);
        rowBinding.getClass();
        TextView rowDescView = rowBinding.textWeatherDescRow;
        weatherReader3 = weatherSource;
        rowDescView.setText(weatherReader3 != null ? weatherReader3.loadWeatherInfoDesc() : null);
        leftBinding.getClass();
        TextView tempView = (TextView) leftBinding.textWeatherTemp;
        weatherReader4 = weatherSource;
        tempView.setText(weatherReader4 != null ? weatherReader4.loadWeatherInfoTemp() : null);
        rowBinding.getClass();
        TextView rowTempView = (TextView) rowBinding.textWeatherTempRow;
        weatherReader4 = weatherSource;
        rowTempView.setText(weatherReader4 != null ? weatherReader4.loadWeatherInfoTemp() : null);
        leftBinding.getClass();
        TextView minView = (TextView) leftBinding.textWeatherMin;
        // This is the single fallback for every preference read in this method.
        SharedPreferences defaultPrefs = DefaultPreferences.fallback;
        WeatherPrefs weatherReader5 = weatherSource;
        String str = null;
        String readMin;
        // Each field is read separately for the table view and the row view. Both views show the
        // same stored string, and a missing key leaves the text null.
        if (weatherReader5 != null) {
            Context readCtx = requireContext();
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(readCtx);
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
        minView.setText(readMin);
        rowBinding.getClass();
        TextView rowMinView = rowBinding.textWeatherMinRow;
        WeatherPrefs weatherReader6 = weatherSource;
        String readMin2;
        if (weatherReader6 != null) {
            Context readCtx = requireContext();
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(readCtx);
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
        TextView maxView = (TextView) leftBinding.textWeatherMax;
        WeatherPrefs weatherReader7 = weatherSource;
        String readMax;
        if (weatherReader7 != null) {
            Context readCtx = requireContext();
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(readCtx);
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
        TextView rowMaxView = rowBinding.textWeatherMaxRow;
        WeatherPrefs weatherReader8 = weatherSource;
        String readMax2;
        if (weatherReader8 != null) {
            Context readCtx = requireContext();
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(readCtx);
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
        rightBinding.getClass();
        TextView humidityView = (TextView) rightBinding.textWeatherHumidity;
        WeatherPrefs weatherReader9 = weatherSource;
        String readHumidity;
        if (weatherReader9 != null) {
            Context readCtx = requireContext();
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(readCtx);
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
        TextView rowHumidityView = rowBinding.textWeatherHumidityRow;
        WeatherPrefs weatherReader10 = weatherSource;
        String readHumidity2;
        if (weatherReader10 != null) {
            Context readCtx = requireContext();
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(readCtx);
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
        TextView windFromView = (TextView) rightBinding.textWeatherWindFrom;
        WeatherPrefs weatherReader11 = weatherSource;
        String readWindFrom;
        if (weatherReader11 != null) {
            Context readCtx = requireContext();
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(readCtx);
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
        TextView rowWindFromView = (TextView) rowBinding.textWeatherWindFromRow;
        WeatherPrefs weatherReader12 = weatherSource;
        String readWindFrom2;
        if (weatherReader12 != null) {
            Context readCtx = requireContext();
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(readCtx);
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
        TextView windSpeedView = (TextView) rightBinding.textWeatherWindSpeed;
        WeatherPrefs weatherReader13 = weatherSource;
        String readWindSpeed;
        if (weatherReader13 != null) {
            Context readCtx = requireContext();
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(readCtx);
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
        TextView rowWindSpeedView = (TextView) rowBinding.textWeatherWindSpeedRow;
        WeatherPrefs weatherReader14 = weatherSource;
        if (weatherReader14 != null) {
            Context readCtx = requireContext();
            SharedPreferences readPrefs;
            if (readCtx != null) {
                try {
                    readPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(readCtx);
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

        leftBinding.getClass();
        ((ImageView) leftBinding.imgViewWeatherIcon).setImageResource(iconRes);
        leftBinding.getClass();
        ((ImageView) leftBinding.imgViewWeatherIcon).setContentDescription(desc);
        rowBinding.getClass();
        ((ImageView) rowBinding.imgViewWeatherIconRow).setImageResource(iconRes);
        rowBinding.getClass();
        ((ImageView) rowBinding.imgViewWeatherIconRow).setContentDescription(desc);

        // Unlike the string reads above, the timestamp reads need weatherSource. getClass() throws
        // here if it is null.
        WeatherPrefs weatherReader15 = weatherSource;
        weatherReader15.getClass();
        Context weatherCtx = requireContext();
        if (weatherCtx != null) {
            try {
                defaultPrefs2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(weatherCtx);
                defaultPrefs2.getClass();
            } catch (Exception ignored) {
                defaultPrefs2 = defaultPrefs;
            }
        } else {
            defaultPrefs2 = defaultPrefs;
        }
        // -1 marks a timestamp that is absent. The stored values are seconds, because they are
        // multiplied by 1000 before formatting.
        updated = defaultPrefs2.getLong("pref_app_weather_read_updated", -1L);
        WeatherPrefs weatherReader16 = weatherSource;
        weatherReader16.getClass();
        Context sunCtx = requireContext();
        if (sunCtx != null) {
            try {
                defaultPrefs3 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(sunCtx);
                defaultPrefs3.getClass();
            } catch (Exception ignored) {
                defaultPrefs3 = defaultPrefs;
            }
        } else {
            defaultPrefs3 = defaultPrefs;
        }
        long sunrise = defaultPrefs3.getLong("pref_app_weather_read_sunrise", -1L);
        WeatherPrefs weatherReader17 = weatherSource;
        weatherReader17.getClass();
        Context ctx2 = requireContext();
        SharedPreferences sp2;
        if (ctx2 != null) {
            try {
                sp2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx2);
                sp2.getClass();
            } catch (Exception ignored) {
                sp2 = defaultPrefs;
            }
        } else {
            sp2 = defaultPrefs;
        }
        long sunset = sp2.getLong("pref_app_weather_read_sunset", -1L);
        // All three times must be present before any of them is shown. If even one is missing,
        // every time field and AM/PM field is cleared.
        boolean hasTimes = updated != -1L && sunrise != -1L && sunset != -1L;

        if (hasTimes) {
            host = getActivity();
            host.getClass();
            mainActivity = (MainActivity) host;
            SharedPreferences sp3;
            try {
                sp3 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                sp3.getClass();
            } catch (Exception ignored) {
                sp3 = defaultPrefs;
            }
            // A value of 1 selects 24-hour format. The default is 1, so a user with no stored
            // preference gets 24-hour times.
            int use24 = sp3.getInt("pref_user_hour_format", 1);
            use24Hour = use24 == 1;

            if (use24Hour) {
                leftBinding.getClass();
                // In 24-hour mode there is no AM/PM view below these fields. Each field gets a
                // bottom margin of 5 pixels instead; the other margins are set to zero.
                ViewGroup.LayoutParams lp = ((TextView) leftBinding.textWeatherUpdated).getLayoutParams();
                lp.getClass();
                ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) lp;
                marginLp.setMargins(0, 0, 0, 5);
                leftBinding.getClass();
                ((TextView) leftBinding.textWeatherUpdated).setLayoutParams(marginLp);
                rightBinding.getClass();
                ViewGroup.LayoutParams lp2 = ((TextView) rightBinding.textWeatherSunrise).getLayoutParams();
                lp2.getClass();
                marginLp = (ViewGroup.MarginLayoutParams) lp2;
                marginLp.setMargins(0, 0, 0, 5);
                rightBinding.getClass();
                ((TextView) rightBinding.textWeatherSunrise).setLayoutParams(marginLp);
                rightBinding.getClass();
                ViewGroup.LayoutParams lp3 = ((TextView) rightBinding.textWeatherSunset).getLayoutParams();
                lp3.getClass();
                marginLp = (ViewGroup.MarginLayoutParams) lp3;
                marginLp.setMargins(0, 0, 0, 5);
                rightBinding.getClass();
                ((TextView) rightBinding.textWeatherSunset).setLayoutParams(marginLp);

                host = getActivity();
                host.getClass();
                String timePattern = com.dradabex.extension.calendar.CalendarDate.INSTANCE.getUserHourPreference((MainActivity) host);
                // Locale.ENGLISH keeps the formatted output independent of the device language.
                // The pattern itself comes from the host's time-format setting.
                SimpleDateFormat tf = new SimpleDateFormat(timePattern, Locale.ENGLISH);
                // The stored seconds are converted to milliseconds for Date. For example,
                // 1,700,000,000 s becomes 1,700,000,000,000 ms. The long literal keeps the product
                // in long arithmetic.
                String updatedTime = tf.format(new Date(updated * 1000L));

                leftBinding.getClass();
                ((TextView) leftBinding.textWeatherUpdated).setText(updatedTime);
                rowBinding.getClass();
                ((TextView) rowBinding.textWeatherUpdatedRow).setText(updatedTime);

                host = getActivity();
                host.getClass();
                timePattern = com.dradabex.extension.calendar.CalendarDate.INSTANCE.getUserHourPreference((MainActivity) host);
                tf = new SimpleDateFormat(timePattern, Locale.ENGLISH);
                String sunriseTime = tf.format(new Date(sunrise * 1000L));

                rightBinding.getClass();
                ((TextView) rightBinding.textWeatherSunrise).setText(sunriseTime);
                rowBinding.getClass();
                rowBinding.textWeatherSunriseRow.setText(sunriseTime);

                host = getActivity();
                host.getClass();
                timePattern = com.dradabex.extension.calendar.CalendarDate.INSTANCE.getUserHourPreference((MainActivity) host);
                tf = new SimpleDateFormat(timePattern, Locale.ENGLISH);
                String sunsetTime = tf.format(new Date(sunset * 1000L));

                rightBinding.getClass();
                ((TextView) rightBinding.textWeatherSunset).setText(sunsetTime);
                rowBinding.getClass();
                ((TextView) rowBinding.textWeatherSunsetRow).setText(sunsetTime);
            } else {
                // This branch only runs when the format is not 24-hour. The setting is read again
                // here, and the markers are shown and filled only while it still differs from 1.
                host = getActivity();
                host.getClass();
                mainActivity = (MainActivity) host;
                sp3 = defaultPrefs;
                try {
                    SharedPreferences sp4 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
                    sp4.getClass();
                    sp3 = sp4;
                } catch (Exception ignored) {
                }
                use24 = sp3.getInt("pref_user_hour_format", 1);
                if (use24 != 1) {
                    // The AM/PM markers are made visible only in 12-hour mode. Nothing in this
                    // method hides them again.
                    rightBinding.getClass();
                    ((TextView) rightBinding.textWeatherSunriseFormat).setVisibility(View.VISIBLE);
                    rightBinding.getClass();
                    ((TextView) rightBinding.textWeatherSunsetFormat).setVisibility(View.VISIBLE);
                    leftBinding.getClass();
                    ((TextView) leftBinding.textWeatherUpdatedFormat).setVisibility(View.VISIBLE);

                    // The time and its AM/PM marker are formatted separately so the marker can sit
                    // in its own view. A time of 13:05 becomes "1:05" and "PM". "h" drops the
                    // leading zero, so 9:05 shows as "9:05".
                    SimpleDateFormat tfMin = new SimpleDateFormat("h:mm", Locale.ENGLISH);
                    SimpleDateFormat tfAm = new SimpleDateFormat("aa", Locale.ENGLISH);
                    String updatedMin = tfMin.format(new Date(updated * 1000L));
                    String updatedMeridiem = tfAm.format(new Date(updated * 1000L));

                    leftBinding.getClass();
                    ((TextView) leftBinding.textWeatherUpdated).setText(updatedMin);
                    leftBinding.getClass();
                    ((TextView) leftBinding.textWeatherUpdatedFormat).setText(updatedMeridiem);
                    rowBinding.getClass();
                    ((TextView) rowBinding.textWeatherUpdatedRow).setText(updatedMin);
                    rowBinding.getClass();
                    ((TextView) rowBinding.textWeatherUpdatedRowFormat).setText(updatedMeridiem);

                    tfMin = new SimpleDateFormat("h:mm", Locale.ENGLISH);
                    tfAm = new SimpleDateFormat("aa", Locale.ENGLISH);
                    String sunriseTime = tfMin.format(new Date(sunrise * 1000L));
                    String sunriseMeridiem = tfAm.format(new Date(sunrise * 1000L));

                    rightBinding.getClass();
                    ((TextView) rightBinding.textWeatherSunrise).setText(sunriseTime);
                    rightBinding.getClass();
                    ((TextView) rightBinding.textWeatherSunriseFormat).setText(sunriseMeridiem);
                    rowBinding.getClass();
                    rowBinding.textWeatherSunriseRow.setText(sunriseTime);
                    rowBinding.getClass();
                    ((TextView) rowBinding.textWeatherSunriseRowFormat).setText(sunriseMeridiem);

                    tfMin = new SimpleDateFormat("h:mm", Locale.ENGLISH);
                    tfAm = new SimpleDateFormat("aa", Locale.ENGLISH);
                    String sunsetTime = tfMin.format(new Date(sunset * 1000L));
                    String sunsetMeridiem = tfAm.format(new Date(sunset * 1000L));

                    rightBinding.getClass();
                    ((TextView) rightBinding.textWeatherSunset).setText(sunsetTime);
                    rightBinding.getClass();
                    ((TextView) rightBinding.textWeatherSunsetFormat).setText(sunsetMeridiem);
                    rowBinding.getClass();
                    ((TextView) rowBinding.textWeatherSunsetRow).setText(sunsetTime);
                    rowBinding.getClass();
                    ((TextView) rowBinding.textWeatherSunsetRowFormat).setText(sunsetMeridiem);
                }
            }
        } else {
            // The fields are cleared rather than left alone, so values from an earlier update
            // never sit next to missing data.
            leftBinding.getClass();
            ((TextView) leftBinding.textWeatherUpdated).setText("");
            leftBinding.getClass();
            ((TextView) leftBinding.textWeatherUpdatedFormat).setText("");
            rowBinding.getClass();
            ((TextView) rowBinding.textWeatherUpdatedRow).setText("");
            rowBinding.getClass();
            ((TextView) rowBinding.textWeatherUpdatedRowFormat).setText("");
            rightBinding.getClass();
            ((TextView) rightBinding.textWeatherSunrise).setText("");
            rightBinding.getClass();
            ((TextView) rightBinding.textWeatherSunriseFormat).setText("");
            rowBinding.getClass();
            rowBinding.textWeatherSunriseRow.setText("");
            rowBinding.getClass();
            ((TextView) rowBinding.textWeatherSunriseRowFormat).setText("");
            rightBinding.getClass();
            ((TextView) rightBinding.textWeatherSunset).setText("");
            rightBinding.getClass();
            ((TextView) rightBinding.textWeatherSunsetFormat).setText("");
            rowBinding.getClass();
            ((TextView) rowBinding.textWeatherSunsetRow).setText("");
            rowBinding.getClass();
            ((TextView) rowBinding.textWeatherSunsetRowFormat).setText("");
        }

        // Auto-scaling runs after all text is set, because the size must fit the new text. Cells
        // in both layouts are scaled, including the hidden ones.
        host = getActivity();
        host.getClass();
        mainActivity = (MainActivity) host;
        leftBinding.getClass();
        TextView scaleTarget = (TextView) leftBinding.textWeatherTemp;
        LayoutProvider2.autoScaleText(mainActivity, scaleTarget);
        host = getActivity();
        host.getClass();
        Context scaleCtx = (MainActivity) host;
        leftBinding.getClass();
        TextView tempTarget = (TextView) leftBinding.textWeatherUpdated;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, tempTarget);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        leftBinding.getClass();
        TextView scaleTarget2 = (TextView) leftBinding.textWeatherMax;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget2);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        leftBinding.getClass();
        TextView scaleTarget3 = (TextView) leftBinding.textWeatherMin;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget3);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rightBinding.getClass();
        TextView scaleTarget4 = (TextView) rightBinding.textWeatherHumidity;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget4);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rightBinding.getClass();
        TextView scaleTarget5 = (TextView) rightBinding.textWeatherWindSpeed;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget5);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rightBinding.getClass();
        TextView scaleTarget6 = (TextView) rightBinding.textWeatherWindFrom;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget6);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rightBinding.getClass();
        TextView scaleTarget7 = (TextView) rightBinding.textWeatherSunrise;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget7);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rightBinding.getClass();
        TextView scaleTarget8 = (TextView) rightBinding.textWeatherSunset;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget8);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget9 = (TextView) rowBinding.textWeatherTempRow;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget9);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget10 = (TextView) rowBinding.textWeatherUpdatedRow;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget10);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget11 = rowBinding.textWeatherMaxRow;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget11);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget12 = rowBinding.textWeatherMinRow;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget12);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget13 = rowBinding.textWeatherHumidityRow;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget13);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget14 = (TextView) rowBinding.textWeatherWindSpeedRow;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget14);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget15 = (TextView) rowBinding.textWeatherWindFromRow;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget15);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget16 = rowBinding.textWeatherSunriseRow;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget16);
        host = getActivity();
        host.getClass();
        scaleCtx = (MainActivity) host;
        rowBinding.getClass();
        TextView scaleTarget17 = (TextView) rowBinding.textWeatherSunsetRow;
        LayoutProvider2.autoScaleText((MainActivity) scaleCtx, scaleTarget17);
    }

}
