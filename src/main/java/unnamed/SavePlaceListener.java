/*
 * onClick dispatches on the action fixed at construction. Actions 0 and 1 set one of two clicked
 * flags on the view model, and every other action runs saveAction and then refreshState(false,
 * false). saveAction turns the view model's name, selected place, type index and category into a
 * SavedEntity and rejects a place whose id is already stored. Otherwise it writes the updated list
 * back to savedPlacesStore and shows a confirmation snackbar.
 */
package unnamed;

import android.view.View;

import com.dradabex.R;
import com.dradabex.notification.SnackbarType;
import com.dradabex.service.location.navigation.PoiType;
import com.dradabex.service.location.navigation.SavedEntity;
import com.dradabex.service.location.navigation.SavedType;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;

/**
 * Handles the clicks of the place saving options; the action index tells which option was clicked.
 */
public final class SavePlaceListener implements View.OnClickListener {
    public final int action;
    public final PlaceViewModel viewModel;
    public SavePlaceListener(final PlaceViewModel viewModel, final int action) {
        this.action = action;
        this.viewModel = viewModel;
    }
    @Override
    public void onClick(View view) {
        final PlaceViewModel v = this.viewModel;
        switch (this.action) {
            case 0:
                v.firstOptionClicked.setValue(Boolean.TRUE); break;
            case 1:
                v.secondOptionClicked.setValue(Boolean.TRUE); break;
            default:
                saveAction(v);
                // refreshState runs even when saveAction returned early without saving.
                v.refreshState(false, false);
                break;
        }
    }
    private void saveAction(final PlaceViewModel v) {
        // An empty name or no selected place ends the save with no snackbar.
        if (v.placeName.length() == 0 || v.selectedPlace == null) return;

        boolean isHome = v.savedTypeIndex == 0;
        boolean isWork = v.savedTypeIndex == 1;
        SavedType sType;
        // Index 0 marks Home and index 1 marks Work; both are stored as PERSONAL, as is index 2.
        // Index 3 is FAVOURITE, and 4 or any other value is LATER.
        switch (v.savedTypeIndex) {
            case 0: case 1: case 2:
                sType = SavedType.PERSONAL; break;
            case 3:
                sType = SavedType.FAVOURITE; break;
            case 4:
                sType = SavedType.LATER; break;
            default:
                sType = SavedType.LATER; break;
        }

        PoiType type;
        // Category 0 and anything outside 1 to 15 become PoiType.NONE.
        switch (v.poiCategory) {
            case 1: type = PoiType.PARKING; break;
            case 2: type = PoiType.GAS; break;
            case 3: type = PoiType.RESTAURANTS; break;
            case 4: type = PoiType.COFFEE; break;
            case 5: type = PoiType.HOTELS; break;
            case 6: type = PoiType.GROCERIES; break;
            case 7: type = PoiType.CAR_WASH; break;
            case 8: type = PoiType.ATM; break;
            case 9: type = PoiType.MALLS; break;
            case 10: type = PoiType.AIRPORTS; break;
            case 11: type = PoiType.HOSPITALS; break;
            case 12: type = PoiType.PHARMACIES; break;
            case 13: type = PoiType.LIBRARIES; break;
            case 14: type = PoiType.MOVIES; break;
            case 15: type = PoiType.MUSEUMS; break;
            default: type = PoiType.NONE; break;
        }

        final ArrayList<SavedEntity> temp = new ArrayList<>();
        // With no store, or when the store returns null, the list starts empty and nothing below
        // is persisted, but the saved snackbar still appears.
        ArrayList<SavedEntity> pool = v.savedPlacesStore != null ? v.savedPlacesStore.getSavedLocations() : new ArrayList<>();
        if (pool == null) pool = new ArrayList<>();
        boolean find = false;
        for (SavedEntity s: pool) {
            // The duplicate check compares place ids only.
            if (ObjectsUtil.equal(s.getGetPlaceId(), v.selectedPlace.getGetPlaceId())) {
                find = true;
            }
        }
        if (find) {
            AppNotifyHelper.showInfoSnackbar((MainActivity) v.getHostActivity(), ((MainActivity)v.getHostActivity()).getString(R.string.toast_nav_place_already_exist));
        } else {
            //3.1 remove replace
            boolean exist = false;
            // Saving as Home keeps only entries not flagged home, and saving as Work keeps only
            // entries not flagged work, so the new entry takes that role alone. exist is set to
            // true whenever this branch runs, so a Home or Work save over a non-empty list always
            // writes the filtered list.
            if (!pool.isEmpty() && (isHome || isWork)) {
                exist = true;
                for (SavedEntity e: pool) {
                    boolean needReplace = (!e.getGetIsHome() && isHome) || (!e.getGetIsWork() && isWork);
                    if (needReplace) {
                        exist = true;
                        temp.add(e);
                    }
                }
            }
            //3.2 add
            SavedEntity save = new SavedEntity(v.selectedPlace.getGetSysTime(),
                    v.placeName, v.selectedPlace.getGetPlaceId(), sType,
                    isHome, isWork, type,
                    v.placeAddress, v.selectedPlace.getGetPlaceLocation()
            );

            if (exist) {
                temp.add(save);
                if (v.savedPlacesStore != null) v.savedPlacesStore.setSavedLocations(temp);
            } else {
                // Otherwise the entry is appended to the full list; for example, a Favourite save
                // keeps every earlier place.
                pool.add(save);
                if (v.savedPlacesStore != null) v.savedPlacesStore.setSavedLocations(pool);
            }
            AppNotifyHelper.saveSnackbar((MainActivity) v.getHostActivity(), ((MainActivity)v.getHostActivity()).getString(R.string.common_saved), SnackbarType.CONFIRM);
        }
    }
}
