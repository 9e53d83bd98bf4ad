/*
 * Routes clicks from many views of the navigation map fragment through one listener class, where
 * the action code given at construction picks what a click does. The codes toggle the map mode,
 * hide the detail panel, step the stored location zoom within 1 to 21, open search, or pick a
 * point-of-interest type paired with a quick action. Others refresh the host's menu fragments,
 * start another screen through ActivityNavigator, or show one of two dialogs. The listener holds
 * no state of its own; every effect goes through the fragment.
 */
package unnamed;

import android.view.View;

import com.dradabex.service.location.navigation.PoiType;
import com.dradabex.ui.activity.MainActivity;

import java.util.Objects;

public final class NavItemClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 28 are handled explicitly; any other value falls to the default branch and opens
     * the map dialog.
     */
    public final int action;
    public final NavigationMapFragment owner;

    public NavItemClickListener(NavigationMapFragment navigationMapFragment, int i) {
        this.action = i;
        this.owner = navigationMapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        NavigationMapFragment navigationMapFragment = this.owner;
        switch (i) {
            case 0:
                // Codes 0, 1 and 26 share this effect, so several buttons can toggle the map mode.
                navigationMapFragment.toggleMapMode();
                return;
            case 1:
                navigationMapFragment.toggleMapMode();
                return;
            case 2:
                DetailPanelBinding detailBinding = navigationMapFragment.detailBinding;
                // The binding must exist when the click arrives; if it is null, requireNonNull
                // throws a NullPointerException.
                Objects.requireNonNull(detailBinding);
                // 8 is View.GONE, so the panel leaves the layout; the detail icon is then
                // refreshed to match.
                detailBinding.detailPanel.setVisibility(8);
                navigationMapFragment.updateDetailIcon();
                return;
            case 3:
                NavigationPreferences preferenceHelper3 = navigationMapFragment.settings;
                Objects.requireNonNull(preferenceHelper3);
                float f = preferenceHelper3.getLocZoomLevel();
                // 21 is the zoom ceiling, and a click at 21 does nothing; otherwise, for example,
                // 15 becomes 16, is saved and 16 is shown with true for zoom in.
                if (f != 21.0f) {
                    float f2 = f + 1.0f;
                    NavigationPreferences preferenceHelper32 = navigationMapFragment.settings;
                    if (preferenceHelper32 != null) {
                        preferenceHelper32.setLocZoomLevel(f2);
                    }
                    // The cast drops any fraction, so a stored 15.5 becomes 16.5 and the badge
                    // shows 16.
                    navigationMapFragment.showBadge((int) f2, true);
                    return;
                }
                return;
            case 4:
                NavigationPreferences preferenceHelper33 = navigationMapFragment.settings;
                Objects.requireNonNull(preferenceHelper33);
                float f3 = preferenceHelper33.getLocZoomLevel();
                // 1 is the zoom floor and is left unchanged; otherwise, for example, 5 becomes 4,
                // is saved and 4 is shown with false for zoom out.
                if (f3 != 1.0f) {
                    float f4 = f3 - 1.0f;
                    NavigationPreferences preferenceHelper34 = navigationMapFragment.settings;
                    if (preferenceHelper34 != null) {
                        preferenceHelper34.setLocZoomLevel(f4);
                    }
                    navigationMapFragment.showBadge((int) f4, false);
                    return;
                }
                return;
            case 5:
                navigationMapFragment.openSearch();
                return;
            case 6:
                navigationMapFragment.openSearch();
                return;
            case 7:
                // Home, work and more pass PoiType.NONE so only the quick action counts; plain
                // category buttons pass QuickAction.NONE, and gas through coffee pass matching
                // values for both.
                navigationMapFragment.onPoiCategorySelected(PoiType.NONE, QuickAction.HOME);
                return;
            case 8:
                navigationMapFragment.onPoiCategorySelected(PoiType.ATM, QuickAction.NONE);
                return;
            case 9:
                navigationMapFragment.onPoiCategorySelected(PoiType.CAR_WASH, QuickAction.NONE);
                return;
            case 10:
                navigationMapFragment.onPoiCategorySelected(PoiType.HOSPITALS, QuickAction.NONE);
                return;
            case 11:
                navigationMapFragment.onPoiCategorySelected(PoiType.LIBRARIES, QuickAction.NONE);
                return;
            case 12:
                navigationMapFragment.onPoiCategorySelected(PoiType.MOVIES, QuickAction.NONE);
                return;
            case 13:
                navigationMapFragment.onPoiCategorySelected(PoiType.MUSEUMS, QuickAction.NONE);
                return;
            case 14:
                navigationMapFragment.onPoiCategorySelected(PoiType.MALLS, QuickAction.NONE);
                return;
            case 15:
                navigationMapFragment.onPoiCategorySelected(PoiType.PHARMACIES, QuickAction.NONE);
                return;
            case 16:
                navigationMapFragment.onPoiCategorySelected(PoiType.NONE, QuickAction.WORK);
                return;
            case 17:
                navigationMapFragment.onPoiCategorySelected(PoiType.NONE, QuickAction.MORE);
                return;
            case 18:
                navigationMapFragment.onPoiCategorySelected(PoiType.GAS, QuickAction.GAS);
                return;
            case 19:
                navigationMapFragment.onPoiCategorySelected(PoiType.PARKING, QuickAction.PARKING);
                return;
            case 20:
                navigationMapFragment.onPoiCategorySelected(PoiType.RESTAURANTS, QuickAction.RESTAURANTS);
                return;
            case 21:
                navigationMapFragment.onPoiCategorySelected(PoiType.HOTELS, QuickAction.HOTELS);
                return;
            case 22:
                navigationMapFragment.onPoiCategorySelected(PoiType.GROCERIES, QuickAction.GROCERIES);
                return;
            case 23:
                navigationMapFragment.onPoiCategorySelected(PoiType.COFFEE, QuickAction.COFFEE);
                return;
            case 24:
                navigationMapFragment.onPoiCategorySelected(PoiType.AIRPORTS, QuickAction.NONE);
                return;
            case 25:
                HostActivity l = navigationMapFragment.getHostActivity();
                Objects.requireNonNull(l);
                ((MainActivity) l).updateMenuFragments();
                return;
            case 26:
                navigationMapFragment.toggleMapMode();
                return;
            case 27:
                // A new dialog is made on each click and shown through the fragment's manager
                // under the tag navigation_drawer.
                new NavigationDrawerDialog().show(navigationMapFragment.fragmentManager(), "navigation_drawer");
                return;
            case 28:
                HostActivity l2 = navigationMapFragment.getHostActivity();
                Objects.requireNonNull(l2);
                // Like code 25, this needs a non-null host that is a MainActivity.
                ActivityNavigator.start((MainActivity) l2);
                return;
            default:
                // Any unlisted code opens a new map dialog under the tag map_dialog.
                new MapDialog().show(navigationMapFragment.fragmentManager(), "map_dialog");
                return;
        }
    }
}
