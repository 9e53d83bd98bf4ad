/*
 * Builds the home dashboard settings screen, where spinners choose a dashboard template, a
 * template for each of three toggle bars, and an entry for every fixture slot on the dashboard and
 * in the toggle bars. Each spinner change is written to CustomizePrefs straight away. Derived UI
 * is then recomputed from those stored values: which fixture rows show for the chosen template,
 * whether each reset button appears, the premium notice, and the due-update flag passed to
 * setDueUpdate. Six checkboxes switch custom menu entries, and three collapsible panels are kept
 * so that a panel button leaves at most one open. The host must call onCreateView first to create
 * storage and binding, then onViewCreated, and onDestroyView clears both again.
 */
package com.dradabex.ui.page.home

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dradabex.R
import com.dradabex.databinding.MenuHomeDashboardBinding
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.CustomizePrefs
import com.dradabex.extension.theme.ThemeHelper
import com.dradabex.provider.CustomProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.PremiumProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ShapeType
import com.dradabex.ui.shared.menu.BaseMenu

/**
 * All state lives in the view binding, the CustomizePrefs instance and the snapshot fields below.
 * Every private method reads binding or storage through a non-null assertion, so each one may only
 * run between onCreateView and onDestroyView.
 */
class HomeDashboardMenu : BaseMenu() {

    /**
     * Holds the inflated binding from onCreateView until onDestroyView sets it to null, so this
     * object keeps no reference to the destroyed view tree.
     */
    private var _binding: MenuHomeDashboardBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, for example
     * by a spinner callback that arrives once the view is gone.
     */
    private val binding get() = _binding!!
    
    /**
     * The preference store that every listener and every autoHide check reads and writes. All of
     * the storage!! accesses depend on onCreateView having assigned it.
     */
    private var storage: CustomizePrefs? = null
    /**
     * Created in onCreateView and cleared in onDestroyView at the same points as storage.
     */
    private var appStorage: AppPrefs? = null
    private var configStorage: ConfigPrefs? = null

    /**
     * Chooses one of four twelve-entry drawable arrays by layout direction, and the helpers below
     * also choose by orientation. The selected spinner position is stored as the template value,
     * so a given index must stand for the same template in all four arrays.
     */
    private fun getTemplateDrawable (): IntArray {
        return if (ThemeHelper.isRtl()) {
            getTemplateDrawablesRtl()
        } else {
            getTemplateDrawablesLtr()
        }
    }

    /**
     * Left-to-right arrays: landscape uses template_NN and portrait uses the template_NN_p
     * variants. The cast needs the fragment to be attached to a MainActivity, and otherwise it
     * throws.
     */
    private fun getTemplateDrawablesLtr (): IntArray {
        return if (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) {
            intArrayOf(
                R.drawable.template_01,
                R.drawable.template_02,
                R.drawable.template_03,
                R.drawable.template_04,
                R.drawable.template_05,
                R.drawable.template_06,
                R.drawable.template_07,
                R.drawable.template_08,
                R.drawable.template_09,
                R.drawable.template_10,
                R.drawable.template_11,
                R.drawable.template_12
            )
        } else {
            intArrayOf(
                R.drawable.template_01_p,
                R.drawable.template_02_p,
                R.drawable.template_03_p,
                R.drawable.template_04_p,
                R.drawable.template_05_p,
                R.drawable.template_06_p,
                R.drawable.template_07_p,
                R.drawable.template_08_p,
                R.drawable.template_09_p,
                R.drawable.template_10_p,
                R.drawable.template_11_p,
                R.drawable.template_12_p
            )
        }
    }

    /**
     * Right-to-left counterpart of getTemplateDrawablesLtr. It picks between the _rtl and _p_rtl
     * variants by the same orientation test, and index order is kept identical.
     */
    private fun getTemplateDrawablesRtl (): IntArray {
        return if (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) {
            intArrayOf(
                R.drawable.template_01_rtl,
                R.drawable.template_02_rtl,
                R.drawable.template_03_rtl,
                R.drawable.template_04_rtl,
                R.drawable.template_05_rtl,
                R.drawable.template_06_rtl,
                R.drawable.template_07_rtl,
                R.drawable.template_08_rtl,
                R.drawable.template_09_rtl,
                R.drawable.template_10_rtl,
                R.drawable.template_11_rtl,
                R.drawable.template_12_rtl
            )
        } else {
            intArrayOf(
                R.drawable.template_01_p_rtl,
                R.drawable.template_02_p_rtl,
                R.drawable.template_03_p_rtl,
                R.drawable.template_04_p_rtl,
                R.drawable.template_05_p_rtl,
                R.drawable.template_06_p_rtl,
                R.drawable.template_07_p_rtl,
                R.drawable.template_08_p_rtl,
                R.drawable.template_09_p_rtl,
                R.drawable.template_10_p_rtl,
                R.drawable.template_11_p_rtl,
                R.drawable.template_12_p_rtl
            )
        }
    }

    /**
     * Five toggle bar templates, at positions 0 to 4, which matches the five cases in each
     * autoHidePerToggleNTemplate. In right-to-left layouts positions 0, 1 and 3 switch to _rtl
     * drawables, while positions 2 and 4 use the same drawable in both directions.
     */
    private fun getToggleDrawable (): IntArray {
        return if (ThemeHelper.isRtl()) {
            intArrayOf(
                R.drawable.template_action_1_rtl,
                R.drawable.template_action_2_rtl,
                R.drawable.template_action_3,
                R.drawable.template_action_4_rtl,
                R.drawable.template_action_5
            )
        } else {
            intArrayOf(
                R.drawable.template_action_1,
                R.drawable.template_action_2,
                R.drawable.template_action_3,
                R.drawable.template_action_4,
                R.drawable.template_action_5
            )
        }
    }

    /**
     * Records the dashboard template that was stored when the view was created. checkStates
     * compares against this value, not against the previous selection. The -1 only holds before
     * onCreateView assigns it.
     */
    private var checkDashboardTemplate = -1
    /**
     * checkFixture1 to checkFixture8 are the matching snapshots for the eight dashboard fixtures.
     * The toggle bar fixtures have no snapshot, so they never affect checkStates.
     */
    private var checkFixture1 = -1
    private var checkFixture2 = -1
    private var checkFixture3 = -1
    private var checkFixture4 = -1
    private var checkFixture5 = -1
    private var checkFixture6 = -1
    private var checkFixture7 = -1
    private var checkFixture8 = -1

    /**
     * Order matters here. The preference objects are created first because every spinner setup
     * reads storage. Then the layout is inflated, and then each spinner gets its adapter, its
     * stored selection and its listener, in that order. Android reports the current selection to
     * an OnItemSelectedListener once after the first layout, so each listener below runs once at
     * startup with the stored position.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = this.activity as MainActivity

        // A fresh CustomizePrefs is built each time the view is created and is dropped again in
        // onDestroyView.
        storage = CustomizePrefs(activity)
        appStorage = AppPrefs(activity)
        configStorage = ConfigPrefs(activity)

        // attachToParent is false because the host attaches the returned root itself.
        _binding = MenuHomeDashboardBinding.inflate(inflater, container, false)

        // Dashboard template section
        val customAdapter = SpinnerCustomAdapter(activity, getTemplateDrawable())
        // Image adapter whose count is 12, one entry per template drawable, so valid positions run
        // from 0 to 11.
        binding.spinnerDashboardTemplate.adapter = customAdapter
        binding.spinnerDashboardTemplate.setSelection(storage!!.loadDashboardTemplate())
        // Snapshot taken after the spinner is restored, so checkStates starts out seeing no
        // change.
        checkDashboardTemplate = storage!!.loadDashboardTemplate()
        // This callback also runs for the startup selection. At that point the stored value equals
        // position, so the resets are skipped and the same value is stored again.
        // autoHidePerTemplate then sets the initial visibility of fixture rows 6 to 8, and this is
        // the only place that initial visibility is set.
        binding.spinnerDashboardTemplate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only a real change calls the CustomProvider resets. For example, with 0 stored
                // and the user choosing 6, the resets run, 6 is stored, and autoHidePerTemplate(6)
                // shows row 6 and hides rows 7 and 8.
                if (storage!!.loadDashboardTemplate() != position) {
                    CustomProvider.resetExternalWidgets(this@HomeDashboardMenu.activity as MainActivity)
                    CustomProvider.resetBasicFixtures(this@HomeDashboardMenu.activity as MainActivity)
                }
                // Storing must follow the comparison above, because storing first would make every
                // comparison equal and the resets would never run.
                storage?.storeDashboardTemplate(position)
                // autoHideResetDashboard and checkStates read the template from storage, so both
                // have to run after the store.
                autoHidePerTemplate(position)
                autoHideResetDashboard()
                checkStates()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        // Toggle bar 1 section
        val customToggleAdapter = SpinnerCustomAdapter(activity, getToggleDrawable(), isToggle = true)
        binding.spinnerToggleBarTemplate1.adapter = customToggleAdapter
        binding.spinnerToggleBarTemplate1.setSelection(storage!!.loadToggle1Template())
        // Works like the dashboard template listener, but for toggle bar 1. It calls checkStates
        // nowhere, so toggle bar changes never change the value passed to setDueUpdate.
        binding.spinnerToggleBarTemplate1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The toggle resets take no bar index, so a change to any of the three bars calls
                // the same two CustomProvider methods.
                if (storage!!.loadToggle1Template() != position) {
                    CustomProvider.resetExternalToggleWidgets(this@HomeDashboardMenu.activity as MainActivity)
                    CustomProvider.resetBasicToggleFixtures(this@HomeDashboardMenu.activity as MainActivity)
                }
                // Stored before autoHideResetToggle, which reads loadToggle1Template from storage.
                storage?.storeToggle1Template(position)
                autoHidePerToggle1Template(position)
                autoHideResetToggle()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        // Toggle bar 2 section
        binding.spinnerToggleBarTemplate2.adapter = customToggleAdapter
        binding.spinnerToggleBarTemplate2.setSelection(storage!!.loadToggle2Template())
        // Same as the bar 1 listener, but it compares against and stores Toggle2Template and hides
        // bar 2's fixture rows.
        binding.spinnerToggleBarTemplate2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle2Template() != position) {
                    CustomProvider.resetExternalToggleWidgets(this@HomeDashboardMenu.activity as MainActivity)
                    CustomProvider.resetBasicToggleFixtures(this@HomeDashboardMenu.activity as MainActivity)
                }
                storage?.storeToggle2Template(position)
                autoHidePerToggle2Template(position)
                autoHideResetToggle()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        // Toggle bar 3 section
        binding.spinnerToggleBarTemplate3.adapter = customToggleAdapter
        binding.spinnerToggleBarTemplate3.setSelection(storage!!.loadToggle3Template())
        // Same as the bar 1 listener for bar 3, using Toggle3Template and the x3 fixture rows.
        binding.spinnerToggleBarTemplate3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle3Template() != position) {
                    CustomProvider.resetExternalToggleWidgets(this@HomeDashboardMenu.activity as MainActivity)
                    CustomProvider.resetBasicToggleFixtures(this@HomeDashboardMenu.activity as MainActivity)
                }
                storage?.storeToggle3Template(position)
                autoHidePerToggle3Template(position)
                autoHideResetToggle()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

        // Dashboard fixtures section
        val spinnerTemplateArray = resources.getStringArray(R.array.setting_dashboard_template)
        // Two separate ArrayAdapter instances wrap the same array. The first is shared by the
        // eight dashboard fixture spinners, and the second by the twelve toggle fixture spinners.
        val customFixtureAdapter = ArrayAdapter(binding.root.context, LayoutProvider.spinnerTitle, spinnerTemplateArray)
        val customToggleFixtureAdapter = ArrayAdapter(binding.root.context, LayoutProvider.spinnerTitle, spinnerTemplateArray)
        // The open dropdown lists entries with item_spinner_list, while the closed spinner uses
        // the layout id from LayoutProvider.spinnerTitle.
        customFixtureAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        customToggleFixtureAdapter.setDropDownViewResource(R.layout.item_spinner_list)

        // Tapping anywhere on the row opens this spinner's dropdown through performClick.
        binding.linearSettingFixture1.setOnClickListener { binding.spinnerFixture1.performClick() }
        binding.spinnerFixture1.adapter = customFixtureAdapter
        binding.spinnerFixture1.setSelection(storage!!.loadFixture1())
        // Snapshot for checkStates, taken after the spinner is restored.
        checkFixture1 = storage!!.loadFixture1()
        // The guard turns the startup callback into a no-op. Only a position that differs from
        // storage is stored, followed by an update of the dashboard reset button, the premium
        // notice and the due flag.
        binding.spinnerFixture1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadFixture1() != position) {
                    // storeFixture1 must come first, because checkPremium, checkStates and
                    // autoHideResetDashboard all read loadFixture1 back from storage.
                    storage?.storeFixture1(position)
                    autoHideResetDashboard()
                    checkPremium()
                    checkStates()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        // Fixtures 2 to 8 repeat the fixture 1 setup, each with its own load and store pair and
        // its own snapshot field.
        binding.linearSettingFixture2.setOnClickListener { binding.spinnerFixture2.performClick() }
        binding.spinnerFixture2.adapter = customFixtureAdapter
        binding.spinnerFixture2.setSelection(storage!!.loadFixture2())
        checkFixture2 = storage!!.loadFixture2()
        binding.spinnerFixture2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadFixture2() != position) {
                    storage?.storeFixture2(position)
                    autoHideResetDashboard()
                    checkPremium()
                    checkStates()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding.linearSettingFixture3.setOnClickListener { binding.spinnerFixture3.performClick() }
        binding.spinnerFixture3.adapter = customFixtureAdapter
        binding.spinnerFixture3.setSelection(storage!!.loadFixture3())
        checkFixture3 = storage!!.loadFixture3()
        binding.spinnerFixture3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadFixture3() != position) {
                    storage?.storeFixture3(position)
                    autoHideResetDashboard()
                    checkPremium()
                    checkStates()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding.linearSettingFixture4.setOnClickListener { binding.spinnerFixture4.performClick() }
        binding.spinnerFixture4.adapter = customFixtureAdapter
        binding.spinnerFixture4.setSelection(storage!!.loadFixture4())
        checkFixture4 = storage!!.loadFixture4()
        binding.spinnerFixture4.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadFixture4() != position) {
                    storage?.storeFixture4(position)
                    autoHideResetDashboard()
                    checkPremium()
                    checkStates()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        // Fixture 5 is always shown, since autoHidePerTemplate only changes the visibility of rows
        // 6, 7 and 8.
        binding.linearSettingFixture5.setOnClickListener { binding.spinnerFixture5.performClick() }
        binding.spinnerFixture5.adapter = customFixtureAdapter
        binding.spinnerFixture5.setSelection(storage!!.loadFixture5())
        checkFixture5 = storage!!.loadFixture5()
        binding.spinnerFixture5.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadFixture5() != position) {
                    storage?.storeFixture5(position)
                    autoHideResetDashboard()
                    checkPremium()
                    checkStates()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding.linearSettingFixture6.setOnClickListener { binding.spinnerFixture6.performClick() }
        binding.spinnerFixture6.adapter = customFixtureAdapter
        binding.spinnerFixture6.setSelection(storage!!.loadFixture6())
        checkFixture6 = storage!!.loadFixture6()
        binding.spinnerFixture6.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadFixture6() != position) {
                    storage?.storeFixture6(position)
                    autoHideResetDashboard()
                    checkPremium()
                    checkStates()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding.linearSettingFixture7.setOnClickListener { binding.spinnerFixture7.performClick() }
        binding.spinnerFixture7.adapter = customFixtureAdapter
        binding.spinnerFixture7.setSelection(storage!!.loadFixture7())
        checkFixture7 = storage!!.loadFixture7()
        binding.spinnerFixture7.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadFixture7() != position) {
                    storage?.storeFixture7(position)
                    autoHideResetDashboard()
                    checkPremium()
                    checkStates()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        // Fixture 8 is shown only for templates 1 to 3. Its value counts in checkStates and
        // userSelectWidget, but autoHideResetDashboard does not compare it.
        binding.linearSettingFixture8.setOnClickListener { binding.spinnerFixture8.performClick() }
        binding.spinnerFixture8.adapter = customFixtureAdapter
        binding.spinnerFixture8.setSelection(storage!!.loadFixture8())
        checkFixture8 = storage!!.loadFixture8()
        binding.spinnerFixture8.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadFixture8() != position) {
                    storage?.storeFixture8(position)
                    autoHideResetDashboard()
                    checkPremium()
                    checkStates()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

        // Toggle 1 fixture section
        binding.linearSettingFixtureToggle1.setOnClickListener { binding.spinnerFixtureToggle1.performClick() }
        binding.spinnerFixtureToggle1.adapter = customToggleFixtureAdapter
        binding.spinnerFixtureToggle1.setSelection(storage!!.loadToggle1Fixture1())
        // Toggle fixture listeners store the value and then update only the toggle reset button
        // and the premium notice. They do not call checkStates.
        binding.spinnerFixtureToggle1.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle1Fixture1() != position) {
                    storage?.storeToggle1Fixture1(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding.linearSettingFixtureToggle2.setOnClickListener { binding.spinnerFixtureToggle2.performClick() }
        binding.spinnerFixtureToggle2.adapter = customToggleFixtureAdapter
        binding.spinnerFixtureToggle2.setSelection(storage!!.loadToggle1Fixture2())
        binding.spinnerFixtureToggle2.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle1Fixture2() != position) {
                    storage?.storeToggle1Fixture2(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding.linearSettingFixtureToggle3.setOnClickListener { binding.spinnerFixtureToggle3.performClick() }
        binding.spinnerFixtureToggle3.adapter = customToggleFixtureAdapter
        binding.spinnerFixtureToggle3.setSelection(storage!!.loadToggle1Fixture3())
        binding.spinnerFixtureToggle3.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle1Fixture3() != position) {
                    storage?.storeToggle1Fixture3(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        // The fourth fixture of bar 1 is visible only for toggle template 3. autoHideResetToggle
        // ignores it, but userSelectWidget still checks it.
        binding.linearSettingFixtureToggle4.setOnClickListener { binding.spinnerFixtureToggle4.performClick() }
        binding.spinnerFixtureToggle4.adapter = customToggleFixtureAdapter
        binding.spinnerFixtureToggle4.setSelection(storage!!.loadToggle1Fixture4())
        binding.spinnerFixtureToggle4.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle1Fixture4() != position) {
                    storage?.storeToggle1Fixture4(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

        // Toggle 2 fixture section
        binding.linearSettingFixtureToggle1x2.setOnClickListener { binding.spinnerFixtureToggle1x2.performClick() }
        binding.spinnerFixtureToggle1x2.adapter = customToggleFixtureAdapter
        binding.spinnerFixtureToggle1x2.setSelection(storage!!.loadToggle2Fixture1())
        binding.spinnerFixtureToggle1x2.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle2Fixture1() != position) {
                    storage?.storeToggle2Fixture1(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding.linearSettingFixtureToggle2x2.setOnClickListener { binding.spinnerFixtureToggle2x2.performClick() }
        binding.spinnerFixtureToggle2x2.adapter = customToggleFixtureAdapter
        binding.spinnerFixtureToggle2x2.setSelection(storage!!.loadToggle2Fixture2())
        binding.spinnerFixtureToggle2x2.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle2Fixture2() != position) {
                    storage?.storeToggle2Fixture2(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding.linearSettingFixtureToggle3x2.setOnClickListener { binding.spinnerFixtureToggle3x2.performClick() }
        binding.spinnerFixtureToggle3x2.adapter = customToggleFixtureAdapter
        binding.spinnerFixtureToggle3x2.setSelection(storage!!.loadToggle2Fixture3())
        binding.spinnerFixtureToggle3x2.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle2Fixture3() != position) {
                    storage?.storeToggle2Fixture3(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        // Bar 2's fourth fixture, which, as in bar 1, the toggle reset check leaves out.
        binding.linearSettingFixtureToggle4x2.setOnClickListener { binding.spinnerFixtureToggle4x2.performClick() }
        binding.spinnerFixtureToggle4x2.adapter = customToggleFixtureAdapter
        binding.spinnerFixtureToggle4x2.setSelection(storage!!.loadToggle2Fixture4())
        binding.spinnerFixtureToggle4x2.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle2Fixture4() != position) {
                    storage?.storeToggle2Fixture4(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

        // Toggle 3 fixture section
        binding.linearSettingFixtureToggle1x3.setOnClickListener { binding.spinnerFixtureToggle1x3.performClick() }
        binding.spinnerFixtureToggle1x3.adapter = customToggleFixtureAdapter
        binding.spinnerFixtureToggle1x3.setSelection(storage!!.loadToggle3Fixture1())
        binding.spinnerFixtureToggle1x3.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle3Fixture1() != position) {
                    storage?.storeToggle3Fixture1(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding.linearSettingFixtureToggle2x3.setOnClickListener { binding.spinnerFixtureToggle2x3.performClick() }
        binding.spinnerFixtureToggle2x3.adapter = customToggleFixtureAdapter
        binding.spinnerFixtureToggle2x3.setSelection(storage!!.loadToggle3Fixture2())
        binding.spinnerFixtureToggle2x3.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle3Fixture2() != position) {
                    storage?.storeToggle3Fixture2(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding.linearSettingFixtureToggle3x3.setOnClickListener { binding.spinnerFixtureToggle3x3.performClick() }
        binding.spinnerFixtureToggle3x3.adapter = customToggleFixtureAdapter
        binding.spinnerFixtureToggle3x3.setSelection(storage!!.loadToggle3Fixture3())
        binding.spinnerFixtureToggle3x3.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle3Fixture3() != position) {
                    storage?.storeToggle3Fixture3(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding.linearSettingFixtureToggle4x3.setOnClickListener { binding.spinnerFixtureToggle4x3.performClick() }
        binding.spinnerFixtureToggle4x3.adapter = customToggleFixtureAdapter
        binding.spinnerFixtureToggle4x3.setSelection(storage!!.loadToggle3Fixture4())
        binding.spinnerFixtureToggle4x3.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle3Fixture4() != position) {
                    storage?.storeToggle3Fixture4(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

        // The host passes this root to onViewCreated, where the remaining listeners and styles are
        // attached.
        return binding.root
    }

    /**
     * Maps a toggle template to visible fixture rows, and row 1 is never hidden. Positions 0 and 1
     * show rows 1 to 3, position 2 shows rows 1 and 2, position 3 shows all four rows, and
     * position 4 shows only row 1. Any other position changes nothing. Hidden rows keep their
     * stored values.
     */
    private fun autoHidePerToggle1Template (position: Int) {
        when (position) {
            0 -> {
                binding.linearSettingFixtureToggle2.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle3.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle4.visibility = View.GONE
            }
            1 -> {
                binding.linearSettingFixtureToggle2.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle3.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle4.visibility = View.GONE
            }
            2 -> {
                binding.linearSettingFixtureToggle2.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle3.visibility = View.GONE
                binding.linearSettingFixtureToggle4.visibility = View.GONE
            }
            3 -> {
                binding.linearSettingFixtureToggle2.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle3.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle4.visibility = View.VISIBLE
            }
            4 -> {
                binding.linearSettingFixtureToggle2.visibility = View.GONE
                binding.linearSettingFixtureToggle3.visibility = View.GONE
                binding.linearSettingFixtureToggle4.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the same position-to-row mapping as bar 1, applied to bar 2's x2 rows.
     */
    private fun autoHidePerToggle2Template (position: Int) {
        when (position) {
            0 -> {
                binding.linearSettingFixtureToggle2x2.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle3x2.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle4x2.visibility = View.GONE
            }
            1 -> {
                binding.linearSettingFixtureToggle2x2.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle3x2.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle4x2.visibility = View.GONE
            }
            2 -> {
                binding.linearSettingFixtureToggle2x2.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle3x2.visibility = View.GONE
                binding.linearSettingFixtureToggle4x2.visibility = View.GONE
            }
            3 -> {
                binding.linearSettingFixtureToggle2x2.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle3x2.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle4x2.visibility = View.VISIBLE
            }
            4 -> {
                binding.linearSettingFixtureToggle2x2.visibility = View.GONE
                binding.linearSettingFixtureToggle3x2.visibility = View.GONE
                binding.linearSettingFixtureToggle4x2.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the same position-to-row mapping again, applied to bar 3's x3 rows.
     */
    private fun autoHidePerToggle3Template (position: Int) {
        when (position) {
            0 -> {
                binding.linearSettingFixtureToggle2x3.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle3x3.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle4x3.visibility = View.GONE
            }
            1 -> {
                binding.linearSettingFixtureToggle2x3.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle3x3.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle4x3.visibility = View.GONE
            }
            2 -> {
                binding.linearSettingFixtureToggle2x3.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle3x3.visibility = View.GONE
                binding.linearSettingFixtureToggle4x3.visibility = View.GONE
            }
            3 -> {
                binding.linearSettingFixtureToggle2x3.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle3x3.visibility = View.VISIBLE
                binding.linearSettingFixtureToggle4x3.visibility = View.VISIBLE
            }
            4 -> {
                binding.linearSettingFixtureToggle2x3.visibility = View.GONE
                binding.linearSettingFixtureToggle3x3.visibility = View.GONE
                binding.linearSettingFixtureToggle4x3.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the toggle reset button only when all twelve compared values equal the defaults that
     * setDefaultToggleBar selects. The fourth fixture of each bar is not compared. For example,
     * Toggle2Fixture1 = 9 instead of 10 shows the button, while Toggle1Fixture4 = 5 with
     * everything else at default keeps it hidden.
     */
    private fun autoHideResetToggle () {
        binding.frameToggleReset.visibility =
            if (storage!!.loadToggle1Template() == 0 &&
                storage!!.loadToggle1Fixture1() == 2 &&
                storage!!.loadToggle1Fixture2() == 3 &&
                storage!!.loadToggle1Fixture3() == 1 &&

                storage!!.loadToggle2Template() == 0 &&
                storage!!.loadToggle2Fixture1() == 10 &&
                storage!!.loadToggle2Fixture2() == 6 &&
                storage!!.loadToggle2Fixture3() == 5 &&

                storage!!.loadToggle3Template() == 0 &&
                storage!!.loadToggle3Fixture1() == 0 &&
                storage!!.loadToggle3Fixture2() == 0 &&
                storage!!.loadToggle3Fixture3() == 0) View.GONE else View.VISIBLE
    }

    /**
     * The menu reset button stays hidden only while all six menu entries are stored as shown.
     * Unticking any one of them makes it visible.
     */
    private fun autoHideResetMenu () {
        binding.frameMenuReset.visibility =
            if (storage!!.loadMenuShowNav() &&
                storage!!.loadMenuShowMedia() &&
                storage!!.loadMenuShowPhone() &&
                storage!!.loadMenuShowCar() &&
                storage!!.loadMenuShowService() &&
                storage!!.loadMenuShowApps()) View.GONE else View.VISIBLE
    }

    /**
     * Hides the dashboard reset button only when the template is 0 and fixtures 1 to 7 hold 1 to 7
     * respectively. Fixture 8 is not compared, although setDefaultDashboard sets it to 0.
     */
    private fun autoHideResetDashboard () {
        binding.frameDashboardReset.visibility =
            if (storage!!.loadDashboardTemplate() == 0 &&
                storage!!.loadFixture1() == 1 &&
                storage!!.loadFixture2() == 2 &&
                storage!!.loadFixture3() == 3 &&
                storage!!.loadFixture4() == 4 &&
                storage!!.loadFixture5() == 5 &&
                storage!!.loadFixture6() == 6 &&
                storage!!.loadFixture7() == 7) View.GONE else View.VISIBLE
    }

    /**
     * Only rows 6 to 8 change here. Template 0 shows rows 6 and 7, templates 1 to 3 show all
     * three, templates 4 and 5 hide all three, and templates 6 to 11 show only row 6. The twelve
     * cases match the twelve template drawables, and any other position leaves visibility
     * unchanged.
     */
    private fun autoHidePerTemplate (position: Int) {
        when (position) {
            0 -> {
                binding.linearSettingFixture6.visibility = View.VISIBLE
                binding.linearSettingFixture7.visibility = View.VISIBLE
                binding.linearSettingFixture8.visibility = View.GONE
            }
            1 -> {
                binding.linearSettingFixture6.visibility = View.VISIBLE
                binding.linearSettingFixture7.visibility = View.VISIBLE
                binding.linearSettingFixture8.visibility = View.VISIBLE
            }
            2 -> {
                binding.linearSettingFixture6.visibility = View.VISIBLE
                binding.linearSettingFixture7.visibility = View.VISIBLE
                binding.linearSettingFixture8.visibility = View.VISIBLE
            }
            3 -> {
                binding.linearSettingFixture6.visibility = View.VISIBLE
                binding.linearSettingFixture7.visibility = View.VISIBLE
                binding.linearSettingFixture8.visibility = View.VISIBLE
            }
            4 -> {
                binding.linearSettingFixture6.visibility = View.GONE
                binding.linearSettingFixture7.visibility = View.GONE
                binding.linearSettingFixture8.visibility = View.GONE
            }
            5 -> {
                binding.linearSettingFixture6.visibility = View.GONE
                binding.linearSettingFixture7.visibility = View.GONE
                binding.linearSettingFixture8.visibility = View.GONE
            }
            6 -> {
                binding.linearSettingFixture6.visibility = View.VISIBLE
                binding.linearSettingFixture7.visibility = View.GONE
                binding.linearSettingFixture8.visibility = View.GONE
            }
            7 -> {
                binding.linearSettingFixture6.visibility = View.VISIBLE
                binding.linearSettingFixture7.visibility = View.GONE
                binding.linearSettingFixture8.visibility = View.GONE
            }
            8 -> {
                binding.linearSettingFixture6.visibility = View.VISIBLE
                binding.linearSettingFixture7.visibility = View.GONE
                binding.linearSettingFixture8.visibility = View.GONE
            }
            9 -> {
                binding.linearSettingFixture6.visibility = View.VISIBLE
                binding.linearSettingFixture7.visibility = View.GONE
                binding.linearSettingFixture8.visibility = View.GONE
            }
            10 -> {
                binding.linearSettingFixture6.visibility = View.VISIBLE
                binding.linearSettingFixture7.visibility = View.GONE
                binding.linearSettingFixture8.visibility = View.GONE
            }
            11 -> {
                binding.linearSettingFixture6.visibility = View.VISIBLE
                binding.linearSettingFixture7.visibility = View.GONE
                binding.linearSettingFixture8.visibility = View.GONE
            }
        }
    }

    /**
     * Returns true when any of the twenty fixture values equals entry 8: eight dashboard fixtures
     * plus four for each toggle bar. Hidden rows and the fourth toggle fixtures are included even
     * though the reset checks skip them.
     */
    private fun userSelectWidget() : Boolean {
        return storage!!.loadFixture1() == 8 ||
                storage!!.loadFixture2() == 8 ||
                storage!!.loadFixture3() == 8 ||
                storage!!.loadFixture4() == 8 ||
                storage!!.loadFixture5() == 8 ||
                storage!!.loadFixture6() == 8 ||
                storage!!.loadFixture7() == 8 ||
                storage!!.loadFixture8() == 8 ||

                storage!!.loadToggle1Fixture1() == 8 ||
                storage!!.loadToggle1Fixture2() == 8 ||
                storage!!.loadToggle1Fixture3() == 8 ||
                storage!!.loadToggle1Fixture4() == 8 ||

                storage!!.loadToggle2Fixture1() == 8 ||
                storage!!.loadToggle2Fixture2() == 8 ||
                storage!!.loadToggle2Fixture3() == 8 ||
                storage!!.loadToggle2Fixture4() == 8 ||

                storage!!.loadToggle3Fixture1() == 8 ||
                storage!!.loadToggle3Fixture2() == 8 ||
                storage!!.loadToggle3Fixture3() == 8 ||
                storage!!.loadToggle3Fixture4() == 8
    }

    /**
     * Shows the premium notice row and gives it a click that calls navigateToSettingPremium, but
     * only when the user is not authorized and userSelectWidget is true. When either condition
     * fails, the row keeps whatever visibility it already has.
     */
    private fun checkPremium() {
        if (!PremiumProvider.isUserAuthorizedForPremium(activity as MainActivity) && userSelectWidget()) {
            binding.linearSettingWidgetNotPremium.visibility = View.VISIBLE
            binding.linearSettingWidgetNotPremium.setOnClickListener {
                (activity as MainActivity).navigateToSettingPremium() }
        }
    }

    /**
     * Runs after onCreateView, so storage and binding are already set and each spinner already has
     * its listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.activity as MainActivity

        // Set style switches
        LayoutProvider.setHighlightSwitch(activity, binding.cbCustomMenuNav)
        LayoutProvider.setHighlightSwitch(activity, binding.cbCustomMenuMedia)
        LayoutProvider.setHighlightSwitch(activity, binding.cbCustomMenuPhone)
        LayoutProvider.setHighlightSwitch(activity, binding.cbCustomMenuCar)
        LayoutProvider.setHighlightSwitch(activity, binding.cbCustomMenuService)
        LayoutProvider.setHighlightSwitch(activity, binding.cbCustomMenuApps)

        // Set style templates
        LayoutProvider.setHighlightAction(activity, binding.frameSpinnerTemplate, ShapeType.FLAT)
        LayoutProvider.setHighlightAction(activity, binding.frameSpinnerToggle1, ShapeType.FLAT)
        LayoutProvider.setHighlightAction(activity, binding.frameSpinnerToggle2, ShapeType.FLAT)
        LayoutProvider.setHighlightAction(activity, binding.frameSpinnerToggle3, ShapeType.FLAT)

        // Set up views for specific orientation
        if (!LayoutProvider.isLandscapeOrientation(activity)) {
            // In portrait the custom menu container is hidden, but its checkboxes are still
            // restored by setupSetting.
            binding.linearCustomizeMenuContainer.visibility = View.GONE
        }

        // Load settings
        setupSetting()

        // Show reset buttons if menu template is changed
        checkPremium()
        // autoHideResetMenu must follow setupSetting so that it reads the same booleans the
        // checkboxes were just given.
        autoHideResetMenu()

        // Set actions for custom menu
        binding.cbCustomMenuNav.setOnClickListener { clickShowNav() }
        // A row tap passes isLinear = true so the handler flips the checkbox itself. A checkbox
        // tap passes nothing, because the checkbox has already toggled before its click listener
        // runs.
        binding.linearCustomMenuNav.setOnClickListener { clickShowNav(isLinear = true) }
        binding.cbCustomMenuMedia.setOnClickListener { clickShowMedia() }
        binding.linearCustomMenuMedia.setOnClickListener { clickShowMedia(isLinear = true) }
        binding.cbCustomMenuPhone.setOnClickListener { clickShowPhone() }
        binding.linearCustomMenuPhone.setOnClickListener { clickShowPhone(isLinear = true) }
        binding.cbCustomMenuCar.setOnClickListener { clickShowCar() }
        binding.linearCustomMenuCar.setOnClickListener { clickShowCar(isLinear = true) }
        binding.cbCustomMenuService.setOnClickListener { clickShowService() }
        binding.linearCustomMenuService.setOnClickListener { clickShowService(isLinear = true) }
        binding.cbCustomMenuApps.setOnClickListener { clickShowApps() }
        binding.linearCustomMenuApps.setOnClickListener { clickShowApps(isLinear = true) }
        // setDefaultDashboard only queues the spinner selections, while the CustomProvider resets
        // run right away. If the template was not 0, the template listener later sees a changed
        // position and calls the same resets again.
        binding.frameDashboardReset.setOnClickListener {
            setDefaultDashboard()
            CustomProvider.resetExternalWidgets(this.activity as MainActivity)
            CustomProvider.resetBasicFixtures(this.activity as MainActivity)
        }
        // Same pattern for the toggle bars. A bar whose template was not 0 triggers the toggle
        // resets a second time from its listener.
        binding.frameToggleReset.setOnClickListener {
            setDefaultToggleBar()
            CustomProvider.resetExternalToggleWidgets(this.activity as MainActivity)
            CustomProvider.resetBasicToggleFixtures(this.activity as MainActivity)
        }
        binding.frameMenuReset.setOnClickListener { setDefaultCustomMenu() }
        // Show reset buttons if dashboard template is changed
        checkPremium()
        // Recomputes all three reset buttons from storage now that every listener is attached.
        autoHideResetDashboard()
        autoHideResetToggle()
        autoHideResetMenu()
        // Set customize buttons action
        binding.linearCustomizeDashboard.setOnClickListener { showHideBoardTemplates() }
        // Each of these buttons opens its own panel and closes the other two.
        binding.linearCustomizeToggle.setOnClickListener { showHideBarsTemplates() }
        binding.linearCustomizeMenu.setOnClickListener { showHideCustomMenu() }
        binding.frameMenuReset.setOnClickListener { setDefaultCustomMenu() }
    }

    /**
     * Marks an action update as due through storeActionDueUpdate(true) every time the view is
     * created, then copies the six stored booleans onto the checkboxes. Setting isChecked in code
     * does not fire OnClickListener, so this copy writes nothing back and does not call
     * postClickShowHideMenu.
     */
    private fun setupSetting() {
        storage!!.storeActionDueUpdate(true)

        // The two branches test a value and its negation, so exactly one of them sets the
        // checkbox.
        when {
            storage!!.loadMenuShowNav() -> binding.cbCustomMenuNav.isChecked = true
            !storage!!.loadMenuShowNav() -> binding.cbCustomMenuNav.isChecked = false
        }
        when {
            storage!!.loadMenuShowMedia() -> binding.cbCustomMenuMedia.isChecked = true
            !storage!!.loadMenuShowMedia() -> binding.cbCustomMenuMedia.isChecked = false
        }
        when {
            storage!!.loadMenuShowPhone() -> binding.cbCustomMenuPhone.isChecked = true
            !storage!!.loadMenuShowPhone() -> binding.cbCustomMenuPhone.isChecked = false
        }
        when {
            storage!!.loadMenuShowCar() -> binding.cbCustomMenuCar.isChecked = true
            !storage!!.loadMenuShowCar() -> binding.cbCustomMenuCar.isChecked = false
        }
        when {
            storage!!.loadMenuShowService() -> binding.cbCustomMenuService.isChecked = true
            !storage!!.loadMenuShowService() -> binding.cbCustomMenuService.isChecked = false
        }
        when {
            storage!!.loadMenuShowApps() -> binding.cbCustomMenuApps.isChecked = true
            !storage!!.loadMenuShowApps() -> binding.cbCustomMenuApps.isChecked = false
        }
    }

    /**
     * Calls MainActivity's own showHideCustomMenu, which is distinct from this class's private
     * method of the same name. It then re-evaluates the menu reset button from the value just
     * stored.
     */
    private fun postClickShowHideMenu () {
        (activity as MainActivity).showHideCustomMenu()
        autoHideResetMenu()
        return
    }

    /**
     * Handles three entry paths. On a checkbox tap, Android has already toggled the box, so its
     * new state is stored. On a row tap (isLinear), the box is flipped here and the flipped value
     * is stored. On a reset, the box is forced on and then the checkbox path stores true. For
     * example, a row tap on an unticked nav box ticks it and stores true.
     */
    private fun clickShowNav (isReset: Boolean = false, isLinear: Boolean = false) {
        if (isReset) {
            binding.cbCustomMenuNav.isChecked = true
        }

        // The row path must flip the box manually, because a tap on the surrounding row does not
        // toggle the checkbox.
        if (isLinear) {
            if (binding.cbCustomMenuNav.isChecked) {
                binding.cbCustomMenuNav.isChecked = false
                storage?.storeMenuShowNav(false)
            } else {
                binding.cbCustomMenuNav.isChecked = true
                storage?.storeMenuShowNav(true)
            }
        } else {
            // The checkbox and reset path stores the box's current state without changing it.
            if (binding.cbCustomMenuNav.isChecked) {
                storage?.storeMenuShowNav(true)
            } else {
                storage?.storeMenuShowNav(false)
            }
        }
        // Runs on every path, so the activity and the menu reset button are updated after each
        // change.
        postClickShowHideMenu()
        return
    }

    /**
     * Uses the same three paths as clickShowNav for the media checkbox and storeMenuShowMedia.
     */
    private fun clickShowMedia (isReset: Boolean = false, isLinear: Boolean = false) {
        if (isReset) {
            binding.cbCustomMenuMedia.isChecked = true
        }

        if (isLinear) {
            if (binding.cbCustomMenuMedia.isChecked) {
                binding.cbCustomMenuMedia.isChecked = false
                storage?.storeMenuShowMedia(false)
            } else {
                binding.cbCustomMenuMedia.isChecked = true
                storage?.storeMenuShowMedia(true)
            }
        } else {
            if (binding.cbCustomMenuMedia.isChecked) {
                storage?.storeMenuShowMedia(true)
            } else {
                storage?.storeMenuShowMedia(false)
            }
        }
        postClickShowHideMenu()
        return
    }

    /**
     * Uses the same three paths as clickShowNav for the phone checkbox and storeMenuShowPhone.
     */
    private fun clickShowPhone (isReset: Boolean = false, isLinear: Boolean = false) {
        if (isReset) {
            binding.cbCustomMenuPhone.isChecked = true
        }

        if (isLinear) {
            if (binding.cbCustomMenuPhone.isChecked) {
                binding.cbCustomMenuPhone.isChecked = false
                storage?.storeMenuShowPhone(false)
            } else {
                binding.cbCustomMenuPhone.isChecked = true
                storage?.storeMenuShowPhone(true)
            }
        } else {
            if (binding.cbCustomMenuPhone.isChecked) {
                storage?.storeMenuShowPhone(true)
            } else {
                storage?.storeMenuShowPhone(false)
            }
        }
        postClickShowHideMenu()
        return
    }

    /**
     * Uses the same three paths as clickShowNav for the car checkbox and storeMenuShowCar.
     */
    private fun clickShowCar (isReset: Boolean = false, isLinear: Boolean = false) {
        if (isReset) {
            binding.cbCustomMenuCar.isChecked = true
        }

        if (isLinear) {
            if (binding.cbCustomMenuCar.isChecked) {
                binding.cbCustomMenuCar.isChecked = false
                storage?.storeMenuShowCar(false)
            } else {
                binding.cbCustomMenuCar.isChecked = true
                storage?.storeMenuShowCar(true)
            }
        } else {
            if (binding.cbCustomMenuCar.isChecked) {
                storage?.storeMenuShowCar(true)
            } else {
                storage?.storeMenuShowCar(false)
            }
        }
        postClickShowHideMenu()
        return
    }

    /**
     * Uses the same three paths as clickShowNav for the service checkbox and storeMenuShowService.
     */
    private fun clickShowService (isReset: Boolean = false, isLinear: Boolean = false) {
        if (isReset) {
            binding.cbCustomMenuService.isChecked = true
        }

        if (isLinear) {
            if (binding.cbCustomMenuService.isChecked) {
                binding.cbCustomMenuService.isChecked = false
                storage?.storeMenuShowService(false)
            } else {
                binding.cbCustomMenuService.isChecked = true
                storage?.storeMenuShowService(true)
            }
        } else {
            if (binding.cbCustomMenuService.isChecked) {
                storage?.storeMenuShowService(true)
            } else {
                storage?.storeMenuShowService(false)
            }
        }
        postClickShowHideMenu()
        return
    }

    /**
     * Uses the same three paths as clickShowNav for the apps checkbox and storeMenuShowApps.
     */
    private fun clickShowApps (isReset: Boolean = false, isLinear: Boolean = false) {
        if (isReset) {
            binding.cbCustomMenuApps.isChecked = true
        }

        if (isLinear) {
            if (binding.cbCustomMenuApps.isChecked) {
                binding.cbCustomMenuApps.isChecked = false
                storage?.storeMenuShowApps(false)
            } else {
                binding.cbCustomMenuApps.isChecked = true
                storage?.storeMenuShowApps(true)
            }
        } else {
            if (binding.cbCustomMenuApps.isChecked) {
                storage?.storeMenuShowApps(true)
            } else {
                storage?.storeMenuShowApps(false)
            }
        }
        postClickShowHideMenu()
        return
    }

    /**
     * The open and close helpers only change panel visibility and never touch storage.
     */
    private fun openTemplateBoard() {
        binding.linearSettingDashboard.visibility = View.VISIBLE
    }

    private fun closeTemplateBoard() {
        binding.linearSettingDashboard.visibility = View.GONE
    }

    private fun openTemplateBars() {
        binding.linearSettingToggleBars.visibility = View.VISIBLE
    }

    private fun closeTemplateBars() {
        binding.linearSettingToggleBars.visibility = View.GONE
    }

    private fun openCustomMenu() {
        binding.linearSettingCustomMenu.visibility = View.VISIBLE
    }

    private fun closeCustomMenu() {
        binding.linearSettingCustomMenu.visibility = View.GONE
    }

    /**
     * Closes the other two panels first and then toggles its own, so after any of the three
     * showHide methods at most one panel is open. For example, with the toggle panel open, tapping
     * the dashboard button closes it and opens the dashboard panel.
     */
    private fun showHideBoardTemplates() {
        closeTemplateBars()
        closeCustomMenu()
        if (binding.linearSettingDashboard.visibility == View.GONE) openTemplateBoard()
        else closeTemplateBoard()
    }

    private fun showHideBarsTemplates() {
        closeTemplateBoard()
        closeCustomMenu()
        if (binding.linearSettingToggleBars.visibility == View.GONE) openTemplateBars()
        else closeTemplateBars()
    }

    /**
     * Applies the same close-others-then-toggle rule, with the open and close steps for the custom
     * menu panel written inline.
     */
    private fun showHideCustomMenu() {
        closeTemplateBars()
        closeTemplateBoard()
        if (binding.linearSettingCustomMenu.visibility == View.GONE) binding.linearSettingCustomMenu.visibility = View.VISIBLE
        else binding.linearSettingCustomMenu.visibility = View.GONE
    }

    /**
     * Opens the menu panel and resets all six entries to shown. Each reset stores true and calls
     * postClickShowHideMenu, so MainActivity.showHideCustomMenu runs six times, and the last
     * autoHideResetMenu sees all six true and hides the button.
     */
    private fun setDefaultCustomMenu() {
        openCustomMenu()
        closeTemplateBoard()
        closeTemplateBars()
        clickShowNav(isReset = true)
        clickShowMedia(isReset = true)
        clickShowPhone(isReset = true)
        clickShowCar(isReset = true)
        clickShowService(isReset = true)
        clickShowApps(isReset = true)
    }

    /**
     * Hides the toggle reset button at once and selects the same defaults that autoHideResetToggle
     * compares against. The fourth fixtures are set to 0 even though that check ignores them. Each
     * spinner whose position actually changes reports through its listener later, which stores the
     * value and re-evaluates the button.
     */
    private fun setDefaultToggleBar() {
        openTemplateBars()
        closeTemplateBoard()
        closeCustomMenu()
        binding.frameToggleReset.visibility = View.GONE
        // If bar 1's template was not 0, its listener calls the toggle resets again once it
        // receives this selection.
        binding.spinnerToggleBarTemplate1.setSelection(0)
        binding.spinnerFixtureToggle1.setSelection(2)
        binding.spinnerFixtureToggle2.setSelection(3)
        binding.spinnerFixtureToggle3.setSelection(1)
        binding.spinnerFixtureToggle4.setSelection(0)
        binding.spinnerToggleBarTemplate2.setSelection(0)
        binding.spinnerFixtureToggle1x2.setSelection(10)
        binding.spinnerFixtureToggle2x2.setSelection(6)
        binding.spinnerFixtureToggle3x2.setSelection(5)
        binding.spinnerFixtureToggle4x2.setSelection(0)
        binding.spinnerToggleBarTemplate3.setSelection(0)
        binding.spinnerFixtureToggle1x3.setSelection(0)
        binding.spinnerFixtureToggle2x3.setSelection(0)
        binding.spinnerFixtureToggle3x3.setSelection(0)
        binding.spinnerFixtureToggle4x3.setSelection(0)
    }

    /**
     * Opens the dashboard panel, hides its reset button and selects the defaults that
     * autoHideResetDashboard expects. The storage writes happen later, in the listeners of the
     * spinners whose position changed.
     */
    private fun setDefaultDashboard() {
        openTemplateBoard()
        closeTemplateBars()
        closeCustomMenu()
        binding.frameDashboardReset.visibility = View.GONE
        binding.linearSettingDashboard.visibility = View.VISIBLE
        // A template change from this selection also reaches the template listener, which calls
        // autoHidePerTemplate(0) and so shows rows 6 and 7 and hides row 8.
        binding.spinnerDashboardTemplate.setSelection(0)
        binding.spinnerFixture1.setSelection(1)
        binding.spinnerFixture2.setSelection(2)
        binding.spinnerFixture3.setSelection(3)
        binding.spinnerFixture4.setSelection(4)
        binding.spinnerFixture5.setSelection(5)
        binding.spinnerFixture6.setSelection(6)
        binding.spinnerFixture7.setSelection(7)
        // Fixture 8 goes to 0, a value that the dashboard reset check does not look at.
        binding.spinnerFixture8.setSelection(0)
    }

    /**
     * isDue is true when the template or any of the eight dashboard fixtures differs from its
     * snapshot taken in onCreateView. For example, if fixture 3 starts at 3 and the user picks 5,
     * isDue becomes true, and picking 3 again makes it false, because the comparison is always
     * against the snapshot.
     */
    private fun checkStates() {
        val isDue = checkDashboardTemplate != storage!!.loadDashboardTemplate() ||
                    checkFixture1 != storage!!.loadFixture1() ||
                    checkFixture2 != storage!!.loadFixture2() ||
                    checkFixture3 != storage!!.loadFixture3() ||
                    checkFixture4 != storage!!.loadFixture4() ||
                    checkFixture5 != storage!!.loadFixture5() ||
                    checkFixture6 != storage!!.loadFixture6() ||
                    checkFixture7 != storage!!.loadFixture7() ||
                    checkFixture8 != storage!!.loadFixture8()
        // setDueUpdate is inherited from BaseMenu and receives the result of every check, false as
        // well as true.
        setDueUpdate(isDue)
    }

    /**
     * Clears the preference objects and the binding before calling the superclass. Any later
     * access through binding or storage!! throws.
     */
    override fun onDestroyView() {
        storage = null
        appStorage = null
        configStorage = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Spinner adapter that draws one drawable per entry, where flags holds the drawable resource
     * ids. The entry count equals flags.size, and a spinner using it only reports positions.
     */
    class SpinnerCustomAdapter (internal var context: Context, internal var flags: IntArray, internal var isToggle: Boolean = false) : BaseAdapter() {

        /**
         * Built once from the adapter's context and reused for every row.
         */
        private val inflter: LayoutInflater = LayoutInflater.from(context)

        override fun getCount(): Int {
            return flags.size
        }

        /**
         * Always returns null, so a spinner using this adapter gets null from its selected item,
         * and callers must work from the position instead.
         */
        override fun getItem(i: Int): Any? {
            return null
        }

        /**
         * Every entry shares id 0, so the id passed to onItemSelected carries no information.
         */
        override fun getItemId(i: Int): Long {
            return 0
        }

        /**
         * Inflates a new row on every call and ignores the recycled view, and the annotation
         * silences the lint warning about that. BaseAdapter's getDropDownView delegates to
         * getView, so dropdown rows are built the same way.
         */
        @SuppressLint("ViewHolder")
        override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
            // Toggle spinners always use item_spinner_image_h. Template spinners use it in
            // landscape and item_spinner_image_v in portrait, so a portrait toggle spinner still
            // gets item_spinner_image_h.
            val view = if (isToggle == true || LayoutProvider.isLandscapeOrientation(context)) {
                inflter.inflate(R.layout.item_spinner_image_h, null)
            } else {
                inflter.inflate(R.layout.item_spinner_image_v, null)
            }
            val imgView = view.findViewById<ImageView>(R.id.img_view_spinner)
            // Glide loads the drawable id at this position as a bitmap into img_view_spinner. The
            // cast needs the adapter's context to be a MainActivity, as onCreateView supplies, and
            // any other context throws.
            Glide.with(context as MainActivity).asBitmap().load(flags[position]).into(imgView)
            return view
        }
    }

}
