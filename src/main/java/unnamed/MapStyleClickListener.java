/*
 * Handles a tap on one map style choice. It saves the choice under the day or night slot, shows
 * its title in the label, moves the highlight to the tapped frame and asks the main activity to
 * re-apply the map style. Every view and value it needs is captured in the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradabex.ui.activity.MainActivity;

public final class MapStyleClickListener implements View.OnClickListener {
    public final MapDialog mapFragment;
    public final boolean isDay;
    public final int styleIndex;
    public final MapStyleOption styleItem;
    public final TextView label;
    public final MainActivity activity;
    public final LinearLayout container;
    public final FrameLayout frame;

    public MapStyleClickListener(MapDialog mapFragment, boolean isDay, int styleIndex, MapStyleOption styleItem, TextView label, MainActivity activity, LinearLayout container, FrameLayout frame) {
        this.mapFragment = mapFragment;
        this.isDay = isDay;
        this.styleIndex = styleIndex;
        this.styleItem = styleItem;
        this.label = label;
        this.activity = activity;
        this.container = container;
        this.frame = frame;
    }

    @Override
    public final void onClick(View it) {
        MapDialog dialog = this.mapFragment;
        boolean isDay = this.isDay;
        int store = this.styleIndex;
        MapStyleOption item = this.styleItem;
        TextView label = this.label;
        MainActivity activity = this.activity;
        ViewGroup container = this.container;
        FrameLayout frame = this.frame;

        NavigationPreferences preferenceHelper3 = dialog.preferenceHelper;
        preferenceHelper3.getClass();
        String mapStyleKey = item.key;
        Context context = preferenceHelper3.context;
        // Starts from the fallback preferences and switches to the default ones only when a
        // context exists and loading them does not throw, so the write below has a target even
        // without a context.
        SharedPreferences sharedPreferences = PreferenceDefaults.FALLBACK;
        if (context != null) {
            try {
                sharedPreferences = PreferenceProvider.defaultPreferences(context);
            } catch (Exception e) {
                // Keep the fallback preferences
            }
        }
        // The key combines day or night with the slot index; a day choice for slot 2 writes
        // "pref_user_map_style_day_2".
        PreferenceWriter.putString(sharedPreferences, "pref_user_map_style_" + (isDay ? "day" : "night") + "_" + store, mapStyleKey);
        label.setText(activity.getText(item.titleRes));

        int childCount = container.getChildCount();
        // Resets every FrameLayout child before highlighting the tapped frame, so only that frame
        // ends up FLAT; children that are not frames are left alone.
        for (int i = 0; i < childCount; i++) {
            View view = container.getChildAt(i);
            FrameLayout frameLayout = view instanceof FrameLayout ? (FrameLayout) view : null;
            if (frameLayout != null) {
                LayoutProvider2 layoutProvider2 = LayoutProvider2.INSTANCE;
                LayoutProvider2.applyShapeBackground(layoutProvider2, activity, frameLayout, FrameStyle.NONE, (Integer) null, 504);
            }
        }
        LayoutProvider2 layoutProvider2 = LayoutProvider2.INSTANCE;
        LayoutProvider2.applyShapeBackground(layoutProvider2, activity, frame, FrameStyle.FLAT, (Integer) null, 504);
        HostActivity hostActivity = dialog.getHostActivity();
        // getClass() throws NullPointerException when the dialog has no host, and the cast then
        // requires that host to be a MainActivity.
        hostActivity.getClass();
        MainActivity mainActivity = (MainActivity) hostActivity;
        mainActivity.applyMapStyle();
    }
}
