/*
 * Shows a bottom sheet for saving the pending map place, stored in LocationPrefs, into the
 * saved-locations list. On view creation it builds two spinners: one for the save category (Home,
 * Work and others, by index) and one for a POI icon. It pre-fills the title from the pending place
 * and wires clicks that toggle the name editor. The save option reads the selections and the
 * edited title, merges the new entry into the stored list and then dismisses the sheet. Spinner
 * indexes are the shared state: saveLocation maps them to SavedType and PoiType, and readPlacePoi
 * maps the stored PoiType back to a spinner position.
 */
package com.dradabex.ui.shared.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.dradabex.R
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.notification.SnackbarType
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MapProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.service.location.navigation.PoiType
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.SavedType
import com.dradabex.ui.activity.MainActivity
import java.util.ArrayList

/**
 * Content comes from dialog_location_content; layout, dragging and dismissal are handled by
 * DraggableBottomSheet.
 */
class LocationDialogFragment : DraggableBottomSheet() {

    override fun getDialogContentLayoutId(): Int =
        R.layout.dialog_location_content

    // --------------------------- Fields -------------------------------

    private var storage: LocationPrefs? = null

    /**
     * Pending place loaded from storage, first by readPlacePoi and again in onDialogViewCreated;
     * saveLocation returns early while it is null.
     */
    private var placeToSave: SavedEntity? = null
    /**
     * Position in the POI spinner; -1 and 0 both map to PoiType.NONE in getPoiToSave.
     */
    private var selectedPoiIndex = -1
    /**
     * Tracks the edit field on every text change, so an emptied field makes saveLocation return
     * without saving.
     */
    private var placeTitle = ""
    private var placeAddress = ""
    /**
     * Save-category spinner position; 0 is Home, 1 is Work. It stays -1 until the listener fires,
     * and saveLocation then stores the entry as LATER.
     */
    private var selectedIndex = -1

    // --------------------------- Base methods implementations -------------------------------

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)

        val context = activity as MainActivity
        storage = LocationPrefs(context)

        val dialogLocationView: View = view.findViewById(R.id.include_dialog_location)
        val saveLocationSpinner: Spinner = dialogLocationView.findViewById(R.id.spinner_save_location)
        val poiTypeSpinner: Spinner = dialogLocationView.findViewById(R.id.spinner_save_poi_type)
        val editSaveLocationName: TextView = dialogLocationView.findViewById(R.id.text_edit_save_location)
        val saveLocationName: TextView = dialogLocationView.findViewById(R.id.text_save_location)
        val linearSaveLocationName: LinearLayout = dialogLocationView.findViewById(R.id.linear_save_location_name)
        val linearSaveLocationEdit: LinearLayout = dialogLocationView.findViewById(R.id.linear_save_location_edit)
        val frameEditSaveLocation: FrameLayout = dialogLocationView.findViewById(R.id.frame_edit_save_location)
        val linearSaveLocationAs: LinearLayout = dialogLocationView.findViewById(R.id.linear_save_location_as)
        val linearSaveLocationIcon: LinearLayout = dialogLocationView.findViewById(R.id.linear_save_location_icon)
        val optionSaveLocation: LinearLayout = dialogLocationView.findViewById(R.id.option_save_location)
        val textNavSaveNotice: TextView = dialogLocationView.findViewById(R.id.text_nav_save_notice)

        // Config Save Location As Spinner
        val valuesSaveLocation: Array<String> = resources.getStringArray(R.array.nav_save_location)
        val adapterSaveLocation = ArrayAdapter(
            view.context,
            LayoutProvider.getSpinnerItem(),
            valuesSaveLocation
        )
        adapterSaveLocation.setDropDownViewResource(R.layout.item_spinner_list)
        saveLocationSpinner.adapter = adapterSaveLocation
        // Position 3 maps to SavedType.FAVOURITE in saveLocation, so that is the default category.
        saveLocationSpinner.setSelection(3)
        saveLocationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedIndex = position
                // Also hides the POI icon row when Home or Work is chosen.
                checkHomeWorkSelected(linearSaveLocationIcon)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        // Config POI Type Spinner
        val valuesPoiType: Array<String> = resources.getStringArray(R.array.nav_save_poi_type)
        val adapterPoiType = ArrayAdapter(
            view.context,
            LayoutProvider.getSpinnerItem(),
            valuesPoiType
        )
        adapterPoiType.setDropDownViewResource(R.layout.item_spinner_list)
        poiTypeSpinner.adapter = adapterPoiType
        // readPlacePoi must run after storage is created above, and it also assigns placeToSave as
        // a side effect.
        poiTypeSpinner.setSelection(readPlacePoi())
        poiTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedPoiIndex = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        if (storage!!.loadMapPlaceToSave() != null) {
            placeToSave = storage?.loadMapPlaceToSave()
            editSaveLocationName.text = placeToSave?.getPlaceTitle
            saveLocationName.text = placeToSave?.getPlaceTitle
            // The !! throws if the pending place has a null title; placeAddress is filled from
            // that same title.
            placeTitle = placeToSave?.getPlaceTitle!!
            placeAddress = placeToSave?.getPlaceTitle!!
            // The missing-Home/Work notice is shown only when a pending place exists; opening the
            // category spinner hides it again.
            checkUnSaved(textNavSaveNotice)
        }

        // Tapping the name row swaps it for the edit row; tapping the edit frame swaps back.
        linearSaveLocationName.setOnClickListener {
            linearSaveLocationName.visibility = View.GONE
            linearSaveLocationEdit.visibility = View.VISIBLE
        }

        frameEditSaveLocation.setOnClickListener {
            linearSaveLocationName.visibility = View.VISIBLE
            linearSaveLocationEdit.visibility = View.GONE
        }

        linearSaveLocationAs.setOnClickListener {
            saveLocationSpinner.performClick()
            hideNotice(textNavSaveNotice)
        }

        linearSaveLocationIcon.setOnClickListener {
            poiTypeSpinner.performClick()
        }

        optionSaveLocation.setOnClickListener {
            // Must run before dismiss(), because saveLocation casts the attached activity to show
            // its snackbar.
            saveLocation()
            dismiss()
        }

        editSaveLocationName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                placeTitle = editable.toString()
                saveLocationName.text = placeTitle
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        })
    }

    override fun onDestroyView() {
        // Clearing storage before the base call makes later saves through storage?. no-ops.
        storage = null
        super.onDestroyView()
    }

    // --------------------------- Other methods -------------------------------

    private fun saveLocation() {
        if (placeTitle.isEmpty()) {
            return
        }
        if (placeToSave == null) {
            return
        }

        // Extract args from Spinner state
        val isHome = selectedIndex == 0
        val isWork = selectedIndex == 1
        val type =
            when (selectedIndex) {
                0, 1, 2 -> SavedType.PERSONAL
                3 -> SavedType.FAVOURITE // favorites
                4 -> SavedType.LATER // later
                else -> SavedType.LATER
            }
        val poiType = getPoiToSave(selectedPoiIndex)

        var isHomeWorkEventBlocked = false
        val finalStore = ArrayList<SavedEntity>()
        // A missing store yields an empty list, which skips both the duplicate check and the
        // Home/Work filtering.
        val setSaved: ArrayList<SavedEntity> = storage?.loadMapSavedLocations() ?: ArrayList()

        // Check if same place already exists
        var isAlreadyPresent = false
        // Matching is by place id only, so the same place cannot be saved again even under a
        // different category or title.
        if (setSaved.isNotEmpty()) for (e in setSaved) {
            if (e.getPlaceId == placeToSave?.getPlaceId) isAlreadyPresent = true
        }

        // Show notification if already exists and return ( isAlreadyPresent == true)
        if (isAlreadyPresent) {
            val context = activity as MainActivity
            NotificationProvider.showMessage(
                context,
                (activity as MainActivity).getString(R.string.toast_nav_place_already_exist)
            )
            return
        }

        // If home or work are already saved get and remove them from storage
        if (setSaved.isNotEmpty() && (isHome || isWork)) {
            isHomeWorkEventBlocked = true
            for (e in setSaved) {
                // && binds tighter than ||, so when saving Home this keeps every entry whose
                // isHome is false. Example: saving Home over [A(home), B, C(work)] gives
                // finalStore [B, C] before the new entry is added.
                if (!e.getIsHome && isHome || !e.getIsWork && isWork) {
                    isHomeWorkEventBlocked = true
                    finalStore.add(e)
                }
            }
        }

        // Create SavedEntity
        val savedEntity = SavedEntity(
            placeToSave!!.getSysTime,
            placeTitle,
            placeToSave!!.getPlaceId!!,
            type,
            isHome,
            isWork,
            poiType,
            placeAddress,
            placeToSave!!.getPlaceLocation
        )

        // A filtered list replaces storage whenever Home or Work is saved over a non-empty list.
        // Otherwise the new place is appended to the full loaded list.
        if (isHomeWorkEventBlocked) {
            // Store the filtered list together with the new place
            finalStore.add(savedEntity)
            // The filtered list, without the previous Home or Work, replaces what was stored.
            storage?.storeMapSavedLocations(finalStore)
        } else {
            // With no Home or Work chosen, or an empty list, the new entry is appended to the
            // loaded list unchanged.
            setSaved.add(savedEntity)
            storage?.storeMapSavedLocations(setSaved)
        }

        val context = activity as MainActivity
        NotificationProvider.showMessage(
            context,
            (activity as MainActivity).getString(com.dradabex.R.string.common_saved),
            SnackbarType.CONFIRM
        )
    }

    /**
     * Inverse of readPlacePoi: spinner positions 1 to 15 map to POI types, and 0, -1 or any other
     * value gives PoiType.NONE. The order must match the nav_save_poi_type array.
     */
    private fun getPoiToSave(savedIndex: Int): PoiType {
        return when (savedIndex) {
            1 -> PoiType.PARKING
            2 -> PoiType.GAS
            3 -> PoiType.RESTAURANTS
            4 -> PoiType.COFFEE
            5 -> PoiType.HOTELS
            6 -> PoiType.GROCERIES
            7 -> PoiType.CAR_WASH
            8 -> PoiType.ATM
            9 -> PoiType.MALLS
            10 -> PoiType.AIRPORTS
            11 -> PoiType.HOSPITALS
            12 -> PoiType.PHARMACIES
            13 -> PoiType.LIBRARIES
            14 -> PoiType.MOVIES
            15 -> PoiType.MUSEUMS
            else -> PoiType.NONE
        }
    }

    /**
     * Returns the POI spinner position for the pending place's stored PoiType, for example HOTELS
     * gives 5. NONE, a null type or no pending place gives 0. It must stay in step with
     * getPoiToSave.
     */
    private fun readPlacePoi(): Int {
        if (storage!!.loadMapPlaceToSave() != null) {
            placeToSave = storage?.loadMapPlaceToSave()
            return when (placeToSave?.getPoiType) {
                PoiType.PARKING -> {
                    1
                }
                PoiType.GAS -> {
                    2
                }
                PoiType.RESTAURANTS -> {
                    3
                }
                PoiType.COFFEE -> {
                    4
                }
                PoiType.HOTELS -> {
                    5
                }
                PoiType.GROCERIES -> {
                    6
                }
                PoiType.CAR_WASH -> {
                    7
                }
                PoiType.ATM -> {
                    8
                }
                PoiType.MALLS -> {
                    9
                }
                PoiType.AIRPORTS -> {
                    10
                }
                PoiType.HOSPITALS -> {
                    11
                }
                PoiType.PHARMACIES -> {
                    12
                }
                PoiType.LIBRARIES -> {
                    13
                }
                PoiType.MOVIES -> {
                    14
                }
                PoiType.MUSEUMS -> {
                    15
                }
                else -> {
                    0
                }
            }
        }

        return 0
    }

    private fun checkUnSaved(textNavSaveNotice: TextView) {
        // The Work check, with the true flag, runs only when the first check returns true, so at
        // most one notice is shown.
        if (!MapProvider.checkMissingPlaces(activity as MainActivity)) {
            textNavSaveNotice.text = (activity as MainActivity).getText(R.string.toast_no_home)
            textNavSaveNotice.visibility = View.VISIBLE
        } else if (!MapProvider.checkMissingPlaces((activity as MainActivity), true)) {
            textNavSaveNotice.text = (activity as MainActivity).getText(R.string.toast_no_work)
            textNavSaveNotice.visibility = View.VISIBLE
        }
    }

    private fun hideNotice(textNavSaveNotice: TextView) {
        textNavSaveNotice.text = ""
        textNavSaveNotice.visibility = View.GONE
    }

    /**
     * Home and Work entries are saved with the POI type picked earlier, but its selector is hidden
     * for them.
     */
    private fun checkHomeWorkSelected(linearSaveLocationIcon: LinearLayout) {
        // Hide POI Type selector when Work/Home option is selected
        if (selectedIndex == 0 || selectedIndex == 1) {
            linearSaveLocationIcon.visibility = View.GONE
        } else {
            linearSaveLocationIcon.visibility = View.VISIBLE
        }
    }
}
