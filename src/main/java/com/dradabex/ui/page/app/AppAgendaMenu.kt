/*
 * Settings menu page that lets the user pick a calendar duration from a spinner and saves the
 * chosen index through ConfigPrefs. The stored index is read once when the view is built, both to
 * preselect the spinner and to remember the starting value. Each later selection is saved at once
 * and compared with that starting value to set dueUpdate.
 */
package com.dradabex.ui.page.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.dradabex.R
import com.dradabex.databinding.MenuAppAgendaBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

class AppAgendaMenu : BaseMenu() {
    private var _binding: MenuAppAgendaBinding? = null
    private val binding get() = _binding!!

    private var storage: ConfigPrefs? = null

    /**
     * Index stored when the view was created, and -1 until onCreateView reads it. checkStates
     * compares against it, so moving to another entry and then back to the original leaves
     * dueUpdate false.
     */
    private var calendarDuration: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        storage = ConfigPrefs(activity as MainActivity)

        _binding = MenuAppAgendaBinding.inflate(inflater, container, false)

        /* Spinner */
        val arraySpinner = resources.getStringArray(R.array.option_calendar_duration)
        val adapter = ArrayAdapter(binding.root.context, LayoutProvider.getSpinnerItem(), arraySpinner)
        adapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerCalendarDuration.adapter = adapter

        // The stored value is a spinner position, so it is applied directly as the selection.
        binding.spinnerCalendarDuration.setSelection(storage!!.loadCalendarTimeline())
        calendarDuration = storage!!.loadCalendarTimeline()

        binding.spinnerCalendarDuration.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                storage?.storeCalendarTimeline(position)

                checkStates()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        return binding.root
    }

    /**
     * True only while the saved index differs from the one read at creation.
     */
    private fun checkStates() {
        dueUpdate = calendarDuration != storage!!.loadCalendarTimeline()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.linearEventsDuration.setOnClickListener {
            binding.spinnerCalendarDuration.performClick()
        }
    }

    override fun onDestroyView() {
        _binding = null
        storage = null

        super.onDestroyView()
    }
}
