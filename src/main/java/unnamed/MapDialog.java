/*
 * Dialog fragment that lets the user pick a map type (normal, terrain or satellite) and a map
 * style from a row of previews. onViewCreated builds a NavigationPreferences helper from the host
 * MainActivity and highlights the saved map type through updateMapTypeSelection. It then wires one
 * click listener to each type frame, works out whether night styles apply, and fills the style row
 * with one framed preview per option. updateMapTypeSelection reads the helper from mapHelper, so
 * it only works between onViewCreated and onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradabex.service.location.LocationService;
import com.dradabex.ui.activity.MainActivity;

import java.util.List;

public final class MapDialog extends BaseDialogFragment {
    /**
     * Set in onViewCreated and cleared in onDestroyView; reading it outside that window fails with
     * a NullPointerException.
     */
    public NavigationPreferences mapHelper;

    @Override
    public final void onDestroyView() {
        // Releases the helper, whose context field refers to the host activity, once the view goes
        // away.
        this.mapHelper = null;
        super.onDestroyView();
    }

    @Override
    public final int getLayoutResId() {
        return com.dradabex.R.layout.dialog_map_content;
    }

    @Override
    public final void onViewCreated(View view) {
        // The host must be a MainActivity; the cast throws otherwise.
        Host hostL = getHostActivity();
        hostL.getClass();
        MainActivity mainActivity = (MainActivity) hostL;
        this.mapHelper = new NavigationPreferences(mainActivity);
        View viewFindViewById = view.findViewById(com.dradabex.R.id.include_dialog_map);
        FrameLayout viewFindViewById2 = (FrameLayout) viewFindViewById.findViewById(com.dradabex.R.id.frame_map_type_normal);
        FrameLayout frameLayout = (FrameLayout) viewFindViewById.findViewById(com.dradabex.R.id.frame_map_type_terrain);
        FrameLayout frameLayout2 = (FrameLayout) viewFindViewById.findViewById(com.dradabex.R.id.frame_map_type_satellite);
        TextView textView = (TextView) viewFindViewById.findViewById(com.dradabex.R.id.text_config_map_type);
        // These checks make a missing view id fail here with a NullPointerException rather than
        // inside later calls.
        viewFindViewById2.getClass();
        frameLayout.getClass();
        frameLayout2.getClass();
        textView.getClass();
        // Highlights the saved type before any click, so the dialog opens on the current choice.
        updateMapTypeSelection(viewFindViewById2, frameLayout, frameLayout2, textView);
        // Each frame gets its own listener, told apart by the final index (0, 1 or 2), and every
        // listener gets the same three frames and label.
        viewFindViewById2.setOnClickListener(new MapTypeClickListener(this, viewFindViewById2, frameLayout, frameLayout2, textView, 0));
        frameLayout.setOnClickListener(new MapTypeClickListener(this, viewFindViewById2, frameLayout, frameLayout2, textView, 1));
        frameLayout2.setOnClickListener(new MapTypeClickListener(this, viewFindViewById2, frameLayout, frameLayout2, textView, 2));
        TextView textView2 = (TextView) viewFindViewById.findViewById(com.dradabex.R.id.text_config_map_style);
        LinearLayout linearLayout = (LinearLayout) viewFindViewById.findViewById(com.dradabex.R.id.linear_map_style_container);
        linearLayout.getClass();
        textView2.getClass();
        Host hostL2 = getHostActivity();
        hostL2.getClass();
        MainActivity mainActivity2 = (MainActivity) hostL2;
        boolean zIsNightMode = MapHelper.isNightMode(mainActivity2);
        boolean z = DarkModeChecker.active;
        // Falls back to the default preferences when the stored ones can't be opened.
        SharedPreferences fallbackPrefs = DefaultPreferences.fallback;
        // The day and night channels are read in separate tries; a failure in either leaves that
        // read on DefaultPreferences.fallback.
        SharedPreferences dayPrefs;
        try {
            dayPrefs = PreferencesProvider.getPreferences(mainActivity2);
            dayPrefs.getClass();
        } catch (Exception e) {
            dayPrefs = fallbackPrefs;
        }
        // Both channels default to 0 when their key is absent.
        int i = dayPrefs.getInt("pref_user_config_theme_day_channel", 0);
        try {
            SharedPreferences nightPrefs = PreferencesProvider.getPreferences(mainActivity2);
            nightPrefs.getClass();
            fallbackPrefs = nightPrefs;
        } catch (Exception e) {
        }
        int i2 = fallbackPrefs.getInt("pref_user_config_theme_night_channel", 0);
        boolean zBooleanValue;
        // Night time is only checked when DarkModeChecker.active is false and the helper's
        // auto-switch setting is on; in every other case zBooleanValue stays false.
        if (!z) {
            NavigationPreferences preferenceHelper3 = this.mapHelper;
            preferenceHelper3.getClass();
            if (preferenceHelper3.isAutoSwitchEnabled()) {
                LocationService locationService = LocationUtils.locationService;
                zBooleanValue = LocationUtils.isNightTime(mainActivity2);
            } else {
                zBooleanValue = false;
            }
        } else {
            zBooleanValue = false;
        }
        // Case choice: night mode during night time gives (true, night channel i2); night mode
        // otherwise gives (true, day channel i); day mode gives (false, i2) whatever the time.
        Pair2 pair2;
        if (zIsNightMode && zBooleanValue) {
            pair2 = new Pair2(Boolean.TRUE, Integer.valueOf(i2));
        } else if (zIsNightMode) {
            pair2 = new Pair2(Boolean.TRUE, Integer.valueOf(i));
        } else {
            pair2 = new Pair2(Boolean.FALSE, Integer.valueOf(i2));
        }
        boolean zBooleanValue2 = ((Boolean) pair2.first).booleanValue();
        int iIntValue = ((Number) pair2.second).intValue();
        // The chosen flag and channel select both the list of options and the style that is
        // currently active within it.
        List<MapStyleOption> palettes = ThemePalettes.getPalettes(iIntValue, zBooleanValue2);
        MapStyleOption mapStyle = MapHelper.findMapStyle(iIntValue, mainActivity2, zBooleanValue2);
        textView2.setText(mainActivity2.getText(mapStyle.nameResId));
        // Clears the container so it holds only the previews added below.
        linearLayout.removeAllViews();
        for (final MapStyleOption mapStyleOption : palettes) {
            Host hostL3 = getHostActivity();
            hostL3.getClass();
            MainActivity mainActivity3 = (MainActivity) hostL3;
            View viewInflate = LayoutInflater.from(mainActivity3).inflate(com.dradabex.R.layout.item_map_style_frame, linearLayout, false);
            viewInflate.getClass();
            FrameLayout frameLayout3 = (FrameLayout) viewInflate;
            ImageView imageView = (ImageView) frameLayout3.findViewById(com.dradabex.R.id.image_map_style_preview);
            imageView.setImageResource(mapStyleOption.previewResId);
            imageView.setContentDescription(mainActivity3.getText(mapStyleOption.nameResId));
            // Identity comparison: only the very object findMapStyle returned gets the FLAT frame,
            // and every other preview gets NONE.
            if (mapStyleOption == mapStyle) {
                LayoutProvider2.applyShapeBackground$default(LayoutProvider2.INSTANCE, mainActivity3, frameLayout3, FrameStyle.FLAT, null, 504);
            } else {
                LayoutProvider2.applyShapeBackground$default(LayoutProvider2.INSTANCE, mainActivity3, frameLayout3, FrameStyle.NONE, null, 504);
            }
            // Each preview's listener receives the flag, channel, option, label, activity,
            // container and its own frame.
            frameLayout3.setOnClickListener(new MapStyleClickListener(this, zBooleanValue2, iIntValue, mapStyleOption, textView2, mainActivity3, linearLayout, frameLayout3));
            linearLayout.addView(frameLayout3);
        }
    }

    /**
     * Clears the frame on all three map-type views, then reads pref_user_loc_map_type (default 1)
     * and gives the matching view the FLAT frame and its label text. The first three arguments
     * are, in order, the frames for stored values 1, 2 and 3; the fourth is the label. Any other
     * stored value leaves all three unframed and the label unchanged.
     */
    public final void updateMapTypeSelection(FrameLayout frameLayoutNavigationItem, FrameLayout navigationItem, FrameLayout textView, TextView textView2) {
        Host hostL = getHostActivity();
        hostL.getClass();
        MainActivity mainActivity = (MainActivity) hostL;
        LayoutProvider2 layoutProvider2 = LayoutProvider2.INSTANCE;
        FrameStyle frameStyle = FrameStyle.NONE;
        LayoutProvider2.applyShapeBackground$default(layoutProvider2, mainActivity, frameLayoutNavigationItem, frameStyle, null, 504);
        LayoutProvider2.applyShapeBackground$default(layoutProvider2, mainActivity, navigationItem, frameStyle, null, 504);
        LayoutProvider2.applyShapeBackground$default(layoutProvider2, mainActivity, textView, frameStyle, null, 504);
        NavigationPreferences preferenceHelper3 = this.mapHelper;
        preferenceHelper3.getClass();
        Context helperContext = preferenceHelper3.context;
        SharedPreferences configPrefs = DefaultPreferences.fallback;
        // Without a context, or if opening fails, the fallback preferences are read instead.
        if (helperContext != null) {
            try {
                SharedPreferences preferences = PreferencesProvider.getPreferences(helperContext);
                preferences.getClass();
                configPrefs = preferences;
            } catch (Exception e) {
            }
        }
        // For example, a stored 2 sets the terrain string and frames the second argument.
        int i = configPrefs.getInt("pref_user_loc_map_type", 1);
        FrameStyle frameStyle2 = FrameStyle.FLAT;
        switch (i) {
            case 1:
                textView2.setText(mainActivity.getText(com.dradabex.R.string.setting_navigation_map_normal));
                LayoutProvider2.applyShapeBackground$default(layoutProvider2, mainActivity, frameLayoutNavigationItem, frameStyle2, null, 504);
                break;
            case 2:
                textView2.setText(mainActivity.getText(com.dradabex.R.string.setting_navigation_map_terrain));
                LayoutProvider2.applyShapeBackground$default(layoutProvider2, mainActivity, navigationItem, frameStyle2, null, 504);
                return;
            case 3:
                textView2.setText(mainActivity.getText(com.dradabex.R.string.setting_navigation_map_satellite));
                LayoutProvider2.applyShapeBackground$default(layoutProvider2, mainActivity, textView, frameStyle2, null, 504);
                return;
            default:
                return;
        }
    }
}
