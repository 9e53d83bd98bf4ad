/*
 * Implements a settings menu for the navigation map, built on BaseMenu, that reads and writes map
 * preferences through LocationPrefs. onCreateView creates the preference store and view binding
 * and wires the map-provider spinner. Choosing a different provider stores its index and restarts
 * MainActivity. onViewCreated then attaches listeners to six checkboxes and their rows, loads
 * their saved states, and shows or hides provider-specific rows. Auto style, traffic and auto zoom
 * changes are compared with a snapshot to set the dueRestart or dueUpdate flags, while landmark,
 * label and building changes are pushed at once through MainActivity.updateMapStyles.
 */
package com.dradabex.ui.page.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.dradabex.R
import com.dradabex.databinding.MenuNavigationMapBinding
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.service.location.navigation.MapProviderType
import com.dradabex.service.location.navigation.OsmRegionHelper
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

@Suppress("LocalVariableName", "PrivatePropertyName", "RedundantSuppression", "SameParameterValue", "unused")
class NavigationMapMenu : BaseMenu() {
    /**
     * Created in onCreateView and set back to null in onDestroyView. Click handlers reach it with
     * ?. and do nothing once it is null, but setupSetting and checkStates use !! and would throw.
     */
    private var storage: LocationPrefs? = null

    // This property is only valid between onCreateView and onDestroyView.
    private var _binding: MenuNavigationMapBinding? = null
    private val binding get() = _binding!!

    /**
     * These three fields snapshot the stored values taken in setupSetting. They are the baseline
     * checkStates compares against to decide whether a restart or an update is due.
     */
    private var isCbNavigationShowTraffic = false
    private var isCbNavigationAutoZoom = false
    private var isCbNavigationAutoStyle = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The menu must be hosted by MainActivity, because this cast fails for any other host.
        val context = activity as MainActivity
        storage = LocationPrefs(context)
        _binding = MenuNavigationMapBinding.inflate(inflater, container, false)
        // The spinner position is stored directly as the provider value. So the order of this
        // array must match the MapProviderType values, such as the GOOGLE comparison in
        // updateOptionsVisibilityForProvider.
        val mapProviderList = resources.getStringArray(R.array.setting_map_provider)
        val mapProviderAdapter = ArrayAdapter(
            binding.root.context,
            LayoutProvider.getSpinnerItem(),
            mapProviderList
        )
        mapProviderAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerNavigationMapProvider.adapter = mapProviderAdapter
        // The stored provider is used as a position and must lie within the array's bounds.
        binding.spinnerNavigationMapProvider.setSelection(storage!!.loadMapProvider())
        binding.spinnerNavigationMapProvider.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    arg0: AdapterView<*>?,
                    arg1: View?,
                    arg2: Int,
                    arg3: Long
                ) {
                    // The spinner can report the already-selected position, for example when it is
                    // first laid out. Comparing against the stored value stops that from
                    // triggering a restart. For example, with 0 stored and the user picking 1, the
                    // code stores 1 and restarts. After the restart the spinner reports 1, which
                    // now equals the stored value, so nothing further happens.
                    if ((storage?.loadMapProvider() ?: 0) != arg2) {
                        storage?.storeMapProvider(arg2)
                        // Restart to apply provider change
                        val activity = activity as? MainActivity
                        activity?.restartMainActivity()
                    }
                }

                override fun onNothingSelected(arg0: AdapterView<*>?) {}
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping anywhere on the provider row opens the spinner's dropdown.
        binding.linearNavigationMapProvider.setOnClickListener {
            binding.spinnerNavigationMapProvider.performClick()
        }
        // The configure calls only attach listeners. setupSetting then sets isChecked in code,
        // which does not fire OnClickListener, so loading saved states writes nothing back to
        // storage.
        configureAutoStyle()
        configureAutoZoom()
        configureTraffic()
        configureLandmark()
        configureLabels()
        configureBuilding()
        setupSetting()
        updateOptionsVisibilityForProvider()

        binding.linearNavigationTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(
                activity as MainActivity,
                binding.imageNavigationTips,
                binding.linearNavigationTipsDesc, binding.scrollSettingNavigation
            )
        }
    }

    /**
     * Only the GOOGLE value shows the auto style, traffic, landmark, label and building rows and
     * enables their checkboxes. Any other value hides all five. For example, a selection of 1 that
     * differs from GOOGLE.value leaves all five GONE, shows the OSM tip and loads the region text.
     */
    private fun updateOptionsVisibilityForProvider() {
        val selected = storage?.loadMapProvider() ?: 0
        val isGoogle = (selected == MapProviderType.GOOGLE.value)
        // Show Google-specific options only for Google provider; hide otherwise
        binding.linearNavigationAutoStyle.visibility = if (isGoogle) View.VISIBLE else View.GONE
        binding.cbNavigationAutoStyle.isEnabled = isGoogle

        binding.linearNavigationShowTraffic.visibility = if (isGoogle) View.VISIBLE else View.GONE
        binding.cbNavigationShowTraffic.isEnabled = isGoogle

        // Hide specific options for OSM
        binding.linearNavigationHideLandmarks.visibility = if (isGoogle) View.VISIBLE else View.GONE
        binding.cbNavigationLandmarks.isEnabled = isGoogle

        binding.linearNavigationHideLabels.visibility = if (isGoogle) View.VISIBLE else View.GONE
        binding.cbNavigationLabels.isEnabled = isGoogle

        binding.linearNavigationHideBuildings.visibility = if (isGoogle) View.VISIBLE else View.GONE
        binding.cbNavigationBuildings.isEnabled = isGoogle

        // Keep Auto Zoom enabled for both providers
        binding.linearNavigationAutoZoom.isEnabled = true
        binding.cbNavigationAutoZoom.isEnabled = true

        if (isGoogle) {
            binding.linearOsmTip.visibility = View.GONE
        } else {
            binding.linearOsmTip.visibility = View.VISIBLE
            loadSupportedRegions()
        }
    }

    private fun loadSupportedRegions() {
        // An empty region string falls back to the "limited" message. A non-empty string is
        // inserted into the "available" format string.
        val regions = OsmRegionHelper.getSupportedRegionsStringCached(requireContext())
        if (regions.isNotEmpty()) {
            binding.textOsmNote.text = getString(R.string.osm_supported_regions_available, regions)
        } else {
            binding.textOsmNote.text = getString(R.string.osm_supported_regions_limited)
        }
    }

    private fun configureAutoStyle() {
        LayoutProvider.setHighlightSwitch(
            activity as MainActivity,
            binding.cbNavigationAutoStyle
        )
        // A checkbox toggles its own checked state before OnClickListener runs, so isChecked here
        // is already the new value to store.
        binding.cbNavigationAutoStyle.setOnClickListener {
            if (binding.cbNavigationAutoStyle.isChecked) storage?.storeAutoStyle(true)
            else storage?.storeAutoStyle(false)
            checkStates()
        }

        // The row flips the checkbox by hand and stores the same new value. Both paths therefore
        // leave the checkbox and the stored preference in agreement before checkStates runs.
        binding.linearNavigationAutoStyle.setOnClickListener {
            if (binding.cbNavigationAutoStyle.isChecked) {
                binding.cbNavigationAutoStyle.isChecked = false
                storage?.storeAutoStyle(false)
            } else {
                binding.cbNavigationAutoStyle.isChecked = true
                storage?.storeAutoStyle(true)
            }
            checkStates()
        }
    }

    /**
     * Auto zoom follows the same checkbox and row pattern. Per checkStates, a change here can only
     * mark an update as due, never a restart.
     */
    private fun configureAutoZoom() {
        LayoutProvider.setHighlightSwitch(
            activity as MainActivity,
            binding.cbNavigationAutoZoom
        )
        binding.cbNavigationAutoZoom.setOnClickListener {
            if (binding.cbNavigationAutoZoom.isChecked) storage?.storeAutoZoom(true)
            else storage?.storeAutoZoom(false)
            checkStates()
        }

        binding.linearNavigationAutoZoom.setOnClickListener {
            if (binding.cbNavigationAutoZoom.isChecked) {
                binding.cbNavigationAutoZoom.isChecked = false
                storage?.storeAutoZoom(false)
            } else {
                binding.cbNavigationAutoZoom.isChecked = true
                storage?.storeAutoZoom(true)
            }
            checkStates()
        }
    }

    /**
     * Traffic follows the same pattern and, like auto zoom, only feeds the dueUpdate decision.
     */
    private fun configureTraffic() {
        LayoutProvider.setHighlightSwitch(
            activity as MainActivity,
            binding.cbNavigationShowTraffic
        )
        binding.cbNavigationShowTraffic.setOnClickListener {
            if (binding.cbNavigationShowTraffic.isChecked)
                storage?.storeShowTraffic(true)
            else
                storage?.storeShowTraffic(false)
            checkStates()
        }

        binding.linearNavigationShowTraffic.setOnClickListener {
            if (binding.cbNavigationShowTraffic.isChecked) {
                binding.cbNavigationShowTraffic.isChecked = false
                storage?.storeShowTraffic(false)
            } else {
                binding.cbNavigationShowTraffic.isChecked = true
                storage?.storeShowTraffic(true)
            }
            checkStates()
        }
    }

    /**
     * Landmarks, labels and buildings skip checkStates and apply at once by asking MainActivity to
     * update the map styles.
     */
    private fun configureLandmark() {
        LayoutProvider.setHighlightSwitch(
            activity as MainActivity,
            binding.cbNavigationLandmarks
        )
        binding.cbNavigationLandmarks.setOnClickListener {
            if (binding.cbNavigationLandmarks.isChecked)
                storage?.storeLandmarks(true)
            else
                storage?.storeLandmarks(false)
            updateMapStyles()
        }

        binding.linearNavigationHideLandmarks.setOnClickListener {
            if (binding.cbNavigationLandmarks.isChecked) {
                binding.cbNavigationLandmarks.isChecked = false
                storage?.storeLandmarks(false)
            } else {
                binding.cbNavigationLandmarks.isChecked = true
                storage?.storeLandmarks(true)
            }
            updateMapStyles()
        }
    }

    /**
     * Same immediate-apply pattern as landmarks, for the labels preference.
     */
    private fun configureLabels() {
        LayoutProvider.setHighlightSwitch(
            activity as MainActivity,
            binding.cbNavigationLabels
        )
        binding.cbNavigationLabels.setOnClickListener {
            if (binding.cbNavigationLabels.isChecked)
                storage?.storeLabels(true)
            else
                storage?.storeLabels(false)
            updateMapStyles()
        }

        binding.linearNavigationHideLabels.setOnClickListener {
            if (binding.cbNavigationLabels.isChecked) {
                binding.cbNavigationLabels.isChecked = false
                storage?.storeLabels(false)
            } else {
                binding.cbNavigationLabels.isChecked = true
                storage?.storeLabels(true)
            }
            updateMapStyles()
        }
    }

    /**
     * Same immediate-apply pattern as landmarks, for the buildings preference.
     */
    private fun configureBuilding() {
        LayoutProvider.setHighlightSwitch(
            activity as MainActivity,
            binding.cbNavigationBuildings
        )
        binding.cbNavigationBuildings.setOnClickListener {
            if (binding.cbNavigationBuildings.isChecked)
                storage?.storeBuildings(true)
            else
                storage?.storeBuildings(false)
            updateMapStyles()
        }

        binding.linearNavigationHideBuildings.setOnClickListener {
            if (binding.cbNavigationBuildings.isChecked) {
                binding.cbNavigationBuildings.isChecked = false
                storage?.storeBuildings(false)
            } else {
                binding.cbNavigationBuildings.isChecked = true
                storage?.storeBuildings(true)
            }
            updateMapStyles()
        }
    }

    /**
     * Compares the snapshot from setupSetting with the values just stored. For example, auto style
     * snapshotted as false and now stored as true sets dueRestart. The restart check wins: when
     * both differ, only dueRestart is set. This method only ever sets the flags to true and never
     * clears them, so toggling back to the original value leaves an earlier flag set.
     */
    private fun checkStates() {
        val restartRequired: Boolean =
            isCbNavigationAutoStyle != storage!!.loadAutoStyle()
        val updateRequired: Boolean =
            isCbNavigationShowTraffic != storage!!.loadShowTraffic() ||
                    isCbNavigationAutoZoom != storage!!.loadAutoZoom()

        if (restartRequired) dueRestart = true
        else if (updateRequired) dueUpdate = true
    }

    /**
     * Forwards to MainActivity so the map redraws with the stored landmark, label and building
     * choices.
     */
    private fun updateMapStyles() {
        val activity = activity as MainActivity
        activity.updateMapStyles()
    }

    /**
     * The snapshot is retaken each time the view is created, so changes are measured from the
     * state when the menu was opened.
     */
    private fun setupSetting() {
        isCbNavigationShowTraffic = storage!!.loadShowTraffic()
        isCbNavigationAutoZoom = storage!!.loadAutoZoom()
        isCbNavigationAutoStyle = storage!!.loadAutoStyle()

        // Each checkbox mirrors its stored boolean. Setting isChecked here fires no click
        // listener, so nothing is written back.
        if (storage!!.loadShowTraffic()) binding.cbNavigationShowTraffic.isChecked = true
        else if (!storage!!.loadShowTraffic()) binding.cbNavigationShowTraffic.isChecked = false

        if (storage!!.loadAutoStyle()) binding.cbNavigationAutoStyle.isChecked = true
        else if (!storage!!.loadAutoStyle()) binding.cbNavigationAutoStyle.isChecked = false

        if (storage!!.loadAutoZoom()) binding.cbNavigationAutoZoom.isChecked = true
        else if (!storage!!.loadAutoZoom()) binding.cbNavigationAutoZoom.isChecked = false

        if (storage!!.loadLandmarks()) binding.cbNavigationLandmarks.isChecked = true
        else if (!storage!!.loadLandmarks()) binding.cbNavigationLandmarks.isChecked = false

        if (storage!!.loadLabels()) binding.cbNavigationLabels.isChecked = true
        else if (!storage!!.loadLabels()) binding.cbNavigationLabels.isChecked = false

        if (storage!!.loadBuildings()) binding.cbNavigationBuildings.isChecked = true
        else if (!storage!!.loadBuildings()) binding.cbNavigationBuildings.isChecked = false
    }

    /**
     * The store and binding are released before super. After this, any binding access throws, and
     * storage calls made through ?. become no-ops.
     */
    override fun onDestroyView() {
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
