/*
 * Lets the user turn the log map polygon on or off, and writes each change to LogPrefs as soon as
 * it is made. setupSetting runs once the views exist and copies the stored flag into both the
 * checkbox and isCbNavigationLogMapShowPolygon. That copy becomes the baseline. After each change,
 * checkStates compares the baseline with the stored flag and reports through setDueUpdate whether
 * the saved value now differs from the one in place when the menu opened.
 */
package com.dradabex.ui.page.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.databinding.MenuNavLogMapBinding
import com.dradabex.extension.preference.LogPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu

/**
 * Allows users to configure whether the polygon is shown on the log map.
 */
class NavLogMapMenu: BaseMenu() {

    /**
     * Stored flag as read in setupSetting; it is never changed after that, so checkStates always
     * compares against the value from when the menu opened.
     */
    private var isCbNavigationLogMapShowPolygon = false

    private var logs: LogPrefs? = null
    private var _binding: MenuNavLogMapBinding? = null
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.logs = LogPrefs((activity as MainActivity))
        _binding = MenuNavLogMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LayoutProvider.setHighlightSwitch((activity as MainActivity), binding.cbNavigationLogMapShowPolygon)

        binding.apply {

            // A checkbox has already toggled when its click listener runs, so isChecked is the new
            // value to store.
            cbNavigationLogMapShowPolygon.setOnClickListener {
                if (cbNavigationLogMapShowPolygon.isChecked) {
                    logs?.storeShowPolygon(true)
                } else {
                    logs?.storeShowPolygon(false)
                }
                checkStates()
            }

            // Clicks on the surrounding row do not toggle the checkbox, so the row flips it in
            // code and stores the result itself.
            linearNavigationLogMapShowPolygon.setOnClickListener {
                if (cbNavigationLogMapShowPolygon.isChecked) {
                    cbNavigationLogMapShowPolygon.isChecked = false
                    logs?.storeShowPolygon(false)
                } else {
                    cbNavigationLogMapShowPolygon.isChecked = true
                    logs?.storeShowPolygon(true)
                }
                checkStates()
            }

        }

        setupSetting()

    }

    private fun checkStates() {
        // Example: the menu opens with the polygon shown, so the baseline is true; one tap stores
        // false and gives true, and a second tap stores true again and gives false.
        setDueUpdate(isCbNavigationLogMapShowPolygon != logs!!.loadShowPolygon())
    }

    private fun setupSetting() {
        isCbNavigationLogMapShowPolygon = logs!!.loadShowPolygon()

        if (logs!!.loadShowPolygon()) {
            binding.cbNavigationLogMapShowPolygon.isChecked = true
        } else if (!logs!!.loadShowPolygon()) {
            binding.cbNavigationLogMapShowPolygon.isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.logs = null
        _binding = null
    }

}
