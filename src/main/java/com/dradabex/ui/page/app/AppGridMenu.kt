/*
 * Settings menu page where the user picks an option from the all-apps column spinner, and each
 * pick is saved to AppPrefs at once. onCreateView builds the spinner and records the saved
 * position, the selection listener writes each new position, and checkStates compares it with that
 * record to set dueUpdate. onViewCreated then wires the row and tips clicks. The binding and
 * storage exist only between onCreateView and onDestroyView.
 */
package com.dradabex.ui.page.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.dradabex.R
import com.dradabex.databinding.MenuAppGridBinding
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

class AppGridMenu : BaseMenu() {

    private var _binding: MenuAppGridBinding? = null
    private val binding get() = _binding!!

    private var storage: AppPrefs? = null
    /**
     * Spinner position saved when the view was created. It stays -1 until onCreateView reads it,
     * and checkStates compares against it.
     */
    private var noOfCols = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        storage = AppPrefs(activity as MainActivity)
        _binding = MenuAppGridBinding.inflate(inflater, container, false)
        val colsSpinnerData = resources.getStringArray(R.array.setting_app_all_col)
        val colsAdapter = ArrayAdapter(
            binding.root.context,
            LayoutProvider.getSpinnerItem(),
            colsSpinnerData
        )
        colsAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerAppAllCol.adapter = colsAdapter
        // The saved value is used directly as a spinner position index, so it has to lie within
        // the entries of setting_app_all_col.
        binding.spinnerAppAllCol.setSelection(storage!!.loadAllAppGridCols())
        noOfCols = storage!!.loadAllAppGridCols()
        binding.spinnerAppAllCol.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Every pick is saved at once. If the listener reports the position already saved,
                // the same value is written again and checkStates leaves dueUpdate false.
                storage?.storeAllAppGridCols(position)
                checkStates()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // ignored.
            }
        }
        return binding.root
    }

    private fun checkStates() {
        // Example: the page opened with position 2. Picking 3 sets dueUpdate to true, and picking
        // 2 again sets it back to false, so only a net change is flagged.
        val hasDiffNoOfCols = noOfCols != storage!!.loadAllAppGridCols()
        dueUpdate = hasDiffNoOfCols
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In landscape, tapping the whole row opens the spinner's dropdown; in portrait the row is
        // hidden.
        if (LayoutProvider.isLandscapeOrientation(activity as MainActivity)
        ) {
            binding.linearAppAllCol.setOnClickListener {
                binding.spinnerAppAllCol.performClick()
            }
        } else {
            binding.linearAppAllCol.visibility = View.GONE
        }

        binding.linearAppAllTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(
                activity as MainActivity,
                binding.imageAppAllTips,
                binding.linearAppAllTipsDesc,
                binding.scrollSettingAppAll
            )
        }
    }

    override fun onDestroyView() {
        storage = null
        _binding = null
        super.onDestroyView()
    }

}
