/*
 * Lets the user turn the polygon display of the navigation log map on or off, saving each change
 * straight to LogPrefs. setupSetting takes a snapshot of the stored value and puts it into the
 * checkbox. Each later click stores the new value and calls checkStates, which sets dueUpdate
 * while the stored value differs from that snapshot.
 */
package com.dradabex.ui.page.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.databinding.MenuNavigationPreviewBinding
import com.dradabex.extension.preference.LogPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

class NavigationPreviewMenu : BaseMenu() {
    private var _binding: MenuNavigationPreviewBinding? = null
    private val binding get() = _binding!!
    private var logs: LogPrefs? = null
    /**
     * Value read when the view was set up; clicks never change it, so it stays the baseline that
     * checkStates compares against.
     */
    private var isCbNavigationLogMapShowPolygon: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        logs = LogPrefs(activity as MainActivity)
        _binding = MenuNavigationPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbNavigationLogMapShowPolygon)
        binding.cbNavigationLogMapShowPolygon.setOnClickListener {
            if (binding.cbNavigationLogMapShowPolygon.isChecked) logs?.storeShowPolygon(true)
            else logs?.storeShowPolygon(false)
            checkStates()
        }
        binding.linearNavigationLogMapShowPolygon.setOnClickListener {
            // Clicking the row around the checkbox flips it in code and stores the value itself,
            // because assigning isChecked does not fire the checkbox's click listener.
            if (binding.cbNavigationLogMapShowPolygon.isChecked) {
                binding.cbNavigationLogMapShowPolygon.isChecked = false
                logs?.storeShowPolygon(false)
            } else {
                binding.cbNavigationLogMapShowPolygon.isChecked = true
                logs?.storeShowPolygon(true)
            }
            checkStates()
        }
        setupSetting()
    }

    private fun checkStates() {
        // Example: stored false at setup, one click stores true and dueUpdate becomes true; a
        // second click stores false and dueUpdate returns to false.
        dueUpdate = isCbNavigationLogMapShowPolygon != logs!!.loadShowPolygon()
    }

    private fun setupSetting() {
        isCbNavigationLogMapShowPolygon = logs!!.loadShowPolygon()
        if (logs!!.loadShowPolygon()) binding.cbNavigationLogMapShowPolygon.isChecked = true
        else if (!logs!!.loadShowPolygon()) binding.cbNavigationLogMapShowPolygon.isChecked = false
    }

    override fun onDestroyView() {
        logs = null
        _binding = null
        super.onDestroyView()
    }
}
