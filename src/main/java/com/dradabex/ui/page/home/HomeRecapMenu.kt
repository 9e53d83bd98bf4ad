package com.dradabex.ui.page.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.databinding.MenuHomeRecapBinding
import com.dradabex.extension.preference.InsightPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

/**
 * Menu used to configure how Home Recap behaves.
 *
 * This menu exposes a single setting: whether Home Recap should
 * show fewer recommendations.
 */
open class HomeRecapMenu : BaseMenu() {

    private var _binding: MenuHomeRecapBinding? = null
    private val binding get() = _binding!!

    private var isCbFewerRecommendations = false
    private var storage: InsightPrefs? = null

    /**
     * Inflates the layout for this menu.
     *
     * @param inflater LayoutInflater used to inflate the view.
     * @param container Parent container.
     * @param savedInstanceState Previous instance state, if recreated.
     *
     * @return The root view for this menu.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The cast assumes this menu is only hosted by MainActivity; any other host throws
        // ClassCastException.
        storage = InsightPrefs(activity as MainActivity)
        _binding = MenuHomeRecapBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Configures toggle behavior once the view hierarchy is created.
     *
     * @param view Root view for the menu.
     * @param savedInstanceState Previous instance state, if recreated.
     *
     * @return None.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbRecapRecommendations)
        // Must run before the listeners are attached so the stored value is captured as the
        // baseline in isCbFewerRecommendations.
        setupSetting()

        fun updatePref(checked: Boolean) {
            if (checked) storage?.storeFewerRecommendations(true)
            else storage?.storeFewerRecommendations(false)
            // Each toggle recomputes the due flag, so turning it on and back off clears the
            // pending update.
            checkStates()
        }

        // Handle checkbox toggle clicks
        binding.cbRecapRecommendations.setOnClickListener {
            updatePref(binding.cbRecapRecommendations.isChecked)
        }

        // Handle clicks on the row to toggle the checkbox
        binding.linearRecapRecommendations.setOnClickListener {
            // Toggling through the row sets isChecked in code, which does not fire the checkbox
            // click listener, so the preference is written here explicitly.
            val newState = !binding.cbRecapRecommendations.isChecked
            binding.cbRecapRecommendations.isChecked = newState
            updatePref(newState)
        }
    }

    /**
     * Compares the initially loaded value with the stored preference and marks the menu
     * as needing an update when different.
     *
     * @return None.
     */
    private fun checkStates() {
        // The baseline is the value at open time; for example opening with true and saving false
        // marks an update due, and saving true again unmarks it.
        dueUpdate = isCbFewerRecommendations != storage!!.loadFewerRecommendations()
    }

    /**
     * Loads and applies the stored preference to the checkbox UI.
     *
     * @return None
     */
    private fun setupSetting() {
        storage!!.run {
            isCbFewerRecommendations = loadFewerRecommendations()
            binding.cbRecapRecommendations.isChecked = loadFewerRecommendations()
        }
    }

    /**
     * Releases storage and binding references to avoid leaks.
     *
     * @return None.
     */
    override fun onDestroyView() {
        // storage is nulled here, so checkStates and setupSetting must not run after the view is
        // destroyed or their !! throws.
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
