/*
 * A settings menu that lets the user pick a map type and toggle auto style, traffic, landmarks,
 * labels and buildings, saving each choice through LocationPrefs. onCreateView builds the
 * preference store and inflates the binding, onViewCreated wires the listeners and loads the saved
 * values, and onDestroyView clears both, so storage and binding are usable only between those
 * calls. Map type, auto style, landmark, label and building changes ask MainActivity to reapply
 * map styles at once. A traffic change instead compares the stored value with a snapshot taken at
 * setup and reports the difference through setDueUpdate.
 */
package com.dradabex.ui.page.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import com.dradabex.R
import com.dradabex.databinding.MenuNavMapBinding
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ShapeType
import com.dradabex.ui.page.menu.BaseMenu

class NavMapMenu : BaseMenu() {

    /**
     * Set in onCreateView and cleared in onDestroyView; read through binding, which throws once
     * this is null.
     */
    private var _binding: MenuNavMapBinding ?= null
    /**
     * Created from the hosting MainActivity in onCreateView and nulled in onDestroyView, so the
     * storage!! reads below assume the view is alive.
     */
    private var storage: LocationPrefs?     = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Traffic value captured by setupSetting when the view opens; checkStates compares later
     * stored values against it.
     */
    private var isCbNavigationShowTraffic: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The cast fails if this menu is hosted by any activity other than MainActivity.
        storage       = LocationPrefs((activity as MainActivity))
        // attachToParent is false because the fragment returns the root view itself.
        _binding      = MenuNavMapBinding.inflate(inflater, container, false)
        val navigationTypeView: ScrollView   = binding.root
        return navigationTypeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before setupSetting loads the saved values. Setting isChecked
        // from code does not fire an OnClickListener, so loading the values writes nothing back to
        // storage.
        configureMapType()
        configureAutoStyle()
        configureTraffic()
        configureLandmark()
        configureLabels()
        configureBuilding()
        setupSetting()
        // The tips row passes its icon, description layout and the settings scroll view to
        // LayoutProvider to show or hide the extra description.
        binding.linearNavigationTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig((this.activity as MainActivity), binding.imageNavigationTips, binding.linearNavigationTipsDesc, binding.scrollSettingNavigation)
        }
    }

    /**
     * Map types are stored as 1 normal, 2 terrain and 3 satellite. Each tap stores the code,
     * re-highlights the frames and restyles the map. The first selectMapType call reflects the
     * value already saved.
     */
    private fun configureMapType() {

        selectMapType()

        binding.frameMapTypeNormal.setOnClickListener {
            storage!!.storeMapType(1)
            selectMapType()
            updateMapStyles()
        }

        binding.frameMapTypeTerrain.setOnClickListener {
            storage!!.storeMapType(2)
            selectMapType()
            updateMapStyles()
        }

        binding.frameMapTypeSatellite.setOnClickListener {
            storage!!.storeMapType(3)
            selectMapType()
            updateMapStyles()
        }
    }

    /**
     * Clears the highlight on all three frames, then highlights only the stored one with FLAT and
     * sets its label. A stored value outside 1 to 3 leaves every frame unhighlighted and the label
     * unchanged.
     */
    private fun selectMapType() {

        LayoutProvider.setHighlightAction((this.activity as MainActivity), binding.frameMapTypeNormal, ShapeType.NONE)
        LayoutProvider.setHighlightAction((this.activity as MainActivity), binding.frameMapTypeTerrain, ShapeType.NONE)
        LayoutProvider.setHighlightAction((this.activity as MainActivity), binding.frameMapTypeSatellite, ShapeType.NONE)

        when (storage!!.loadMapType()) {

            1    -> {

                binding.textConfigMapType.text = (this.activity as MainActivity).getText(R.string.setting_navigation_map_normal)

                LayoutProvider.setHighlightAction((this.activity as MainActivity), binding.frameMapTypeNormal, ShapeType.FLAT)
            }

            2 -> {

                binding.textConfigMapType.text = (this.activity as MainActivity).getText(R.string.setting_navigation_map_terrain)

                LayoutProvider.setHighlightAction((this.activity as MainActivity), binding.frameMapTypeTerrain, ShapeType.FLAT)
            }

            3 -> {

                binding.textConfigMapType.text = (this.activity as MainActivity).getText(R.string.setting_navigation_map_satellite)

                LayoutProvider.setHighlightAction((this.activity as MainActivity), binding.frameMapTypeSatellite, ShapeType.FLAT)
            }

            else -> {}
        }
    }

    /**
     * The switch's own click arrives after the switch has toggled itself, so isChecked already
     * holds the new value. A tap on the row does not toggle the switch, so that handler flips it
     * by hand first.
     */
    private fun configureAutoStyle() {

        LayoutProvider.setHighlightSwitch((this.activity as MainActivity), binding.cbNavigationAutoStyle)

        binding.cbNavigationAutoStyle.setOnClickListener {

            if (binding.cbNavigationAutoStyle.isChecked) storage?.storeAutoStyle(true) else storage?.storeAutoStyle(false)

            updateMapStyles()
        }

        binding.linearNavigationAutoStyle.setOnClickListener {

            // Inverts the switch. For example, checked true becomes false, then false is stored
            // and the map is restyled.
            if (binding.cbNavigationAutoStyle.isChecked) binding.cbNavigationAutoStyle.isChecked = false
            else binding.cbNavigationAutoStyle.isChecked = true

            if (binding.cbNavigationAutoStyle.isChecked) storage?.storeAutoStyle(true) else storage?.storeAutoStyle(false)

            updateMapStyles()
        }
    }

    /**
     * Unlike the other toggles, traffic does not restyle the map here; it only updates the
     * due-update state through checkStates.
     */
    private fun configureTraffic() {

        LayoutProvider.setHighlightSwitch((this.activity as MainActivity), binding.cbNavigationShowTraffic)

        binding.cbNavigationShowTraffic.setOnClickListener {

            if (binding.cbNavigationShowTraffic.isChecked) storage?.storeShowTraffic(true) else storage?.storeShowTraffic(false)

            checkStates()
        }

        binding.linearNavigationShowTraffic.setOnClickListener {

            // A row tap flips the switch by hand, then stores and checks state exactly like a
            // direct tap.
            if (binding.cbNavigationShowTraffic.isChecked) binding.cbNavigationShowTraffic.isChecked = false
            else binding.cbNavigationShowTraffic.isChecked = true

            if (binding.cbNavigationShowTraffic.isChecked) storage?.storeShowTraffic(true) else storage?.storeShowTraffic(false)

            checkStates()
        }
    }

    /**
     * Same pattern as auto style: a direct switch tap or a row tap stores the new landmark value
     * and restyles.
     */
    private fun configureLandmark() {

        LayoutProvider.setHighlightSwitch((this.activity as MainActivity), binding.cbNavigationLandmarks)

        binding.cbNavigationLandmarks.setOnClickListener {

            if (binding.cbNavigationLandmarks.isChecked) storage?.storeLandmarks(true) else storage?.storeLandmarks(false)

            updateMapStyles()
        }

        binding.linearNavigationHideLandmarks.setOnClickListener {

            if (binding.cbNavigationLandmarks.isChecked) binding.cbNavigationLandmarks.isChecked = false
            else binding.cbNavigationLandmarks.isChecked = true

            if (binding.cbNavigationLandmarks.isChecked) storage?.storeLandmarks(true) else storage?.storeLandmarks(false)

            updateMapStyles()
        }
    }

    /**
     * Same pattern for labels; the row handler flips the switch before storing.
     */
    private fun configureLabels() {

        LayoutProvider.setHighlightSwitch((this.activity as MainActivity), binding.cbNavigationLabels)

        binding.cbNavigationLabels.setOnClickListener {

            if (binding.cbNavigationLabels.isChecked) storage?.storeLabels(true) else storage?.storeLabels(false)

            updateMapStyles()
        }

        binding.linearNavigationHideLabels.setOnClickListener {

            if (binding.cbNavigationLabels.isChecked) binding.cbNavigationLabels.isChecked = false
            else binding.cbNavigationLabels.isChecked = true

            if (binding.cbNavigationLabels.isChecked) storage?.storeLabels(true) else storage?.storeLabels(false)

            updateMapStyles()
        }
    }

    /**
     * Same pattern for buildings; every path ends in updateMapStyles.
     */
    private fun configureBuilding() {

        LayoutProvider.setHighlightSwitch((this.activity as MainActivity), binding.cbNavigationBuildings)

        binding.cbNavigationBuildings.setOnClickListener {

            if (binding.cbNavigationBuildings.isChecked) storage?.storeBuildings(true) else storage?.storeBuildings(false)

            updateMapStyles()
        }

        binding.linearNavigationHideBuildings.setOnClickListener {

            if (binding.cbNavigationBuildings.isChecked) binding.cbNavigationBuildings.isChecked = false
            else binding.cbNavigationBuildings.isChecked = true

            if (binding.cbNavigationBuildings.isChecked) storage?.storeBuildings(true) else storage?.storeBuildings(false)

            updateMapStyles()
        }
    }

    /**
     * Passes true while the stored traffic value differs from the snapshot taken at setup. For
     * example, opened with false and toggled on gives true; toggled back off gives false again.
     */
    private fun checkStates() {

        setDueUpdate(isCbNavigationShowTraffic != storage!!.loadShowTraffic())
    }

    /**
     * Called after each store, so the activity acts on the value just saved.
     */
    private fun updateMapStyles() {
        (activity as MainActivity).updateMapStyles()
    }

    /**
     * Snapshots the traffic value for checkStates, then mirrors each stored boolean into its
     * switch.
     */
    private fun setupSetting() {

        // Must run before any traffic toggle can call checkStates, which relies on this snapshot.
        isCbNavigationShowTraffic = storage!!.loadShowTraffic()

        when (storage!!.loadShowTraffic()) {

            true    -> binding.cbNavigationShowTraffic.isChecked  = true
            false   -> binding.cbNavigationShowTraffic.isChecked  = false
        }

        when (storage!!.loadAutoStyle()) {

            true    -> binding.cbNavigationAutoStyle.isChecked    = true
            false   -> binding.cbNavigationAutoStyle.isChecked    = false
        }

        when (storage!!.loadLandmarks()) {

            true    -> binding.cbNavigationLandmarks.isChecked    = true
            false   -> binding.cbNavigationLandmarks.isChecked    = false
        }

        when (storage!!.loadLabels()) {

            true    -> binding.cbNavigationLabels.isChecked       = true
            false   -> binding.cbNavigationLabels.isChecked       = false
        }

        when (storage!!.loadBuildings()) {

            true    -> binding.cbNavigationBuildings.isChecked    = true
            false   -> binding.cbNavigationBuildings.isChecked    = false
        }
    }

    /**
     * Drops the store and the binding so neither outlives the view; the listeners set above are
     * not used after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        storage  = null
        _binding = null
    }
}
