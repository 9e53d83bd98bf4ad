/*
 * A menu page where the user picks the column setting of the all-apps grid from a spinner filled
 * from a string array. The chosen spinner position is stored in AppPrefs. The stored value at view
 * creation is remembered in noOfCols. Each later selection stores the new position and reports
 * through setDueUpdate whether it now differs from that starting value. A tips row expands or
 * collapses an extra description section.
 */
package com.dradabex.ui.page.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.dradabex.R
import com.dradabex.databinding.MenuAppListBinding
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu

open class AppListMenu: BaseMenu() {

    private var _binding: MenuAppListBinding? = null
    private val binding get() = _binding!!

    private var storage: AppPrefs? = null
    /**
     * Holds -1 until onCreateView reads the stored value.
     */
    private var noOfCols = -1


    /**
     * fragment functions
     * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = AppPrefs(activity as MainActivity)
        _binding = MenuAppListBinding.inflate(inflater, container, false)


        val arrayAllListCols = resources.getStringArray(R.array.setting_app_all_col)
        val spinAllListAdapter: ArrayAdapter<String> = ArrayAdapter<String>(activity as MainActivity, LayoutProvider.getSpinnerItem(), arrayAllListCols)

        spinAllListAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerAppAllCol.adapter = spinAllListAdapter
        // The stored value is used directly as the spinner index, and storeAllAppGridCols saves
        // the position, so the two always share the same numbering.
        binding.spinnerAppAllCol.setSelection(storage!!.loadAllAppGridCols())
        // Snapshot taken before the listener is attached, so every later comparison is against the
        // value the page opened with.
        noOfCols = storage!!.loadAllAppGridCols()

        // If the spinner reports its preset position, the stored value does not change and
        // checkStates passes false.
        binding.spinnerAppAllCol.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                storage?.storeAllAppGridCols(position)
                checkStates()
            }
        }
        return binding.root
    }

    private fun checkStates(){
        // With noOfCols 2, picking position 3 flags an update; picking 2 again clears the flag,
        // because only a difference from the opening value counts.
        setDueUpdate(noOfCols != storage!!.loadAllAppGridCols())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.linearAppAllCol.setOnClickListener {
            // The whole row forwards taps to the spinner so it opens from anywhere on the row.
            binding.spinnerAppAllCol.performClick()
        }

        binding.linearAppAllTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(activity as MainActivity, binding.imageAppAllTips, binding.linearAppAllTipsDesc, binding.scrollSettingAppAll)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the binding, so a new view recreates AppPrefs in onCreateView.
        storage = null
        _binding = null
    }


}
