/*
 * Builds a settings page for the dashboard template, three toggle-bar templates, the fixture in
 * each slot and six custom menu switches. Every choice is read from and written to CustomizePrefs.
 * onCreateView creates the preference objects and the binding, fills each spinner with its stored
 * index and attaches listeners that write new positions back. onViewCreated then syncs the menu
 * switches, wires the click handlers and works out which reset frames and premium notice to show.
 * Each change is stored first and visibility is then recomputed from storage. Three expandable
 * panels work as an accordion, and onDestroyView releases the binding and preference objects.
 */
package com.dradabex.ui.page.home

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
import com.dradabex.databinding.MenuHomeBinding
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.CustomizePrefs
import com.dradabex.provider.CustomProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ShapeType
import com.dradabex.ui.page.menu.BaseMenu

/**
 * Settings menu built on BaseMenu. The persisted state lives in CustomizePrefs and ConfigPrefs;
 * the fields below only cache the view binding, the preference objects and a snapshot of the
 * dashboard choices taken when the view is created.
 */
class HomeMenu : BaseMenu() {

    /**
     * Holds the inflated binding from onCreateView until onDestroyView. The binding getter unwraps
     * it with !!, so any access outside that window throws NullPointerException, and that includes
     * spinner or click callbacks arriving late.
     */
    private var _binding: MenuHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * Preference objects created in onCreateView and cleared in onDestroyView. storage backs every
     * template, fixture and menu flag read here, and configStorage is read only by checkPremium
     * for the premium flag.
     */
    private var storage: CustomizePrefs? = null
    private var appStorage: AppPrefs? = null
    private var configStorage: ConfigPrefs? = null

    /**
     * Snapshot of the dashboard template and the eight dashboard fixture indices as stored when
     * onCreateView ran; -1 only before that. The listeners never update them, and checkStates
     * compares storage against them. Example: snapshot fixture 3 is 3 and the user picks 5, so
     * checkStates sees 3 != 5 and calls setDueUpdate(true); picking 3 again restores equality and
     * gives setDueUpdate(false) if nothing else moved.
     */
    private var checkDashboardTemplate: Int = -1
    private var checkFixture1: Int = -1
    private var checkFixture2: Int = -1
    private var checkFixture3: Int = -1
    private var checkFixture4: Int = -1
    private var checkFixture5: Int = -1
    private var checkFixture6: Int = -1
    private var checkFixture7: Int = -1
    private var checkFixture8: Int = -1

    /**
     * Creates the preference objects before anything reads them and inflates the binding without
     * attaching it to container. Each spinner is then set up in the same order: adapter first,
     * then setSelection with the stored index, then the listener. The host must be a MainActivity,
     * because every cast here throws ClassCastException otherwise.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = CustomizePrefs(activity as MainActivity)
        appStorage = AppPrefs(activity as MainActivity)
        configStorage = ConfigPrefs(activity as MainActivity)
        _binding = MenuHomeBinding.inflate(inflater, container, false)

        // Chooses between two twelve-entry drawable arrays by orientation. Both arrays list the
        // templates in the same order, so a stored index such as 3 refers to the fourth entry
        // whichever set is shown.
        val spinnerTemplate = when (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) {
            true -> SpinnerCustomAdapter(activity as MainActivity,
                intArrayOf(R.drawable.template_01, R.drawable.template_02, R.drawable.template_03, R.drawable.template_04,
                    R.drawable.template_05, R.drawable.template_06, R.drawable.template_07, R.drawable.template_08,
                    R.drawable.template_09, R.drawable.template_10, R.drawable.template_11, R.drawable.template_12))
            false -> SpinnerCustomAdapter(activity as MainActivity,
                intArrayOf(R.drawable.template_01_p, R.drawable.template_02_p, R.drawable.template_03_p, R.drawable.template_04_p,
                    R.drawable.template_05_p, R.drawable.template_06_p, R.drawable.template_07_p, R.drawable.template_08_p,
                    R.drawable.template_09_p, R.drawable.template_10_p, R.drawable.template_11_p, R.drawable.template_12_p))
        }
        binding.spinnerDashboardTemplate.adapter = spinnerTemplate
        // The listener is not attached yet, so this setSelection only moves the spinner; its first
        // callback later carries this same stored index.
        binding.spinnerDashboardTemplate.setSelection(storage!!.loadDashboardTemplate())
        // Snapshot for checkStates, read back from storage rather than from the spinner.
        checkDashboardTemplate = storage!!.loadDashboardTemplate()
        // A Spinner reports its selection through this listener once the selection settles after
        // layout, including the initial one. This callback therefore also runs with the stored
        // position when the page first appears, and that pass is what first applies
        // autoHidePerTemplate to the fixture rows.
        binding.spinnerDashboardTemplate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The widget and fixture resets run only when the position differs from the stored
                // template, so the initial callback, where both match, keeps the existing widgets.
                // Example: stored 0 and the user picks 4, so both CustomProvider resets run, 4 is
                // stored and rows 6 to 8 are hidden.
                if (storage!!.loadDashboardTemplate() != position) {
                    CustomProvider.resetExternalWidgets(activity as MainActivity)
                    CustomProvider.resetBasicFixtures(activity as MainActivity)
                }
                // Stored before the helpers below run, because autoHideResetDashboard and
                // checkStates read the template back from storage, not from position.
                storage?.storeDashboardTemplate(position)
                autoHidePerTemplate(position)
                autoHideResetDashboard()
                checkStates()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // One five-image adapter serves all three toggle-bar template spinners. Passing true makes
        // getView use the horizontal item layout regardless of orientation.
        val spinnerToggle = SpinnerCustomAdapter(
            activity as MainActivity,
            intArrayOf(R.drawable.template_action_1, R.drawable.template_action_2, R.drawable.template_action_3,
                R.drawable.template_action_4, R.drawable.template_action_5),
            true
        )
        // 1
        binding.spinnerToggleBarTemplate1.adapter = spinnerToggle
        // Like the dashboard template, this listener runs unconditionally after the first layout,
        // so autoHidePerToggle1Template is first applied here with bar 1's stored template.
        binding.spinnerToggleBarTemplate1.setSelection(storage!!.loadToggle1Template())
        binding.spinnerToggleBarTemplate1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A template change on any bar runs the same two toggle-wide CustomProvider
                // resets. Bars 2 and 3 repeat this with their own load, store and autoHide calls.
                // Template changes on the toggle bars never call checkStates, so they do not
                // affect setDueUpdate.
                if (storage!!.loadToggle1Template() != position) {
                    CustomProvider.resetExternalToggleWidgets(activity as MainActivity)
                    CustomProvider.resetBasicToggleFixtures(activity as MainActivity)
                }
                // autoHideResetToggle reads the template back from storage, so it must be written
                // before that call.
                storage?.storeToggle1Template(position)
                autoHidePerToggle1Template(position)
                autoHideResetToggle()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // 2
        binding.spinnerToggleBarTemplate2.adapter = spinnerToggle
        // Bar 2 shares the adapter with bars 1 and 3 but keeps its own stored template and its own
        // row-visibility helper.
        binding.spinnerToggleBarTemplate2.setSelection(storage!!.loadToggle2Template())
        binding.spinnerToggleBarTemplate2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle2Template() != position) {
                    CustomProvider.resetExternalToggleWidgets(activity as MainActivity)
                    CustomProvider.resetBasicToggleFixtures(activity as MainActivity)
                }
                storage?.storeToggle2Template(position)
                autoHidePerToggle2Template(position)
                autoHideResetToggle()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // 3
        binding.spinnerToggleBarTemplate3.adapter = spinnerToggle
        // Bar 3 follows the same pattern; its template position picks which of the x3 fixture rows
        // are shown.
        binding.spinnerToggleBarTemplate3.setSelection(storage!!.loadToggle3Template())
        binding.spinnerToggleBarTemplate3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle3Template() != position) {
                    CustomProvider.resetExternalToggleWidgets(activity as MainActivity)
                    CustomProvider.resetBasicToggleFixtures(activity as MainActivity)
                }
                storage?.storeToggle3Template(position)
                autoHidePerToggle3Template(position)
                autoHideResetToggle()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Both adapters come from the same string array, so every fixture spinner offers identical
        // entries and each stored fixture value is an index into that array. Separate instances
        // serve the dashboard rows and the toggle rows.
        val spinnerFixtures = ArrayAdapter(activity as MainActivity, LayoutProvider.spinnerItem, resources.getStringArray(R.array.setting_dashboard_template))
        val spinnerToggleFixtures = ArrayAdapter(activity as MainActivity, LayoutProvider.spinnerItem, resources.getStringArray(R.array.setting_dashboard_template))
        // The closed spinner uses LayoutProvider.spinnerItem, while the open list uses
        // item_spinner_list.
        spinnerFixtures.setDropDownViewResource(R.layout.item_spinner_list)
        spinnerToggleFixtures.setDropDownViewResource(R.layout.item_spinner_list)

        // Tapping anywhere on the row opens the spinner's list, so the whole row acts as the touch
        // target; each of the eight dashboard rows repeats this wiring.
        binding.linearSettingFixture1.setOnClickListener { binding.spinnerFixture1.performClick() }
        binding.spinnerFixture1.adapter = spinnerFixtures
        binding.spinnerFixture1.setSelection(storage!!.loadFixture1())
        // Snapshot read from storage just after setSelection, so it holds the stored value even
        // before the spinner has been laid out.
        checkFixture1 = storage!!.loadFixture1()
        // The guard turns the initial callback, which delivers the stored index, into a no-op.
        // Unlike the template listener, a fixture change runs no CustomProvider reset and leaves
        // row visibility alone.
        binding.spinnerFixture1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadFixture1() != position) {
                    // Stored before the helpers, because autoHideResetDashboard, checkPremium
                    // through userSelectWidget, and checkStates all read fixture values back from
                    // storage.
                    storage?.storeFixture1(position)
                    autoHideResetDashboard()
                    checkPremium()
                    checkStates()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Fixtures 2 to 8 repeat the fixture 1 wiring, each with its own preference key and
        // snapshot field.
        binding.linearSettingFixture2.setOnClickListener { binding.spinnerFixture2.performClick() }
        binding.spinnerFixture2.adapter = spinnerFixtures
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
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.linearSettingFixture3.setOnClickListener { binding.spinnerFixture3.performClick() }
        binding.spinnerFixture3.adapter = spinnerFixtures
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
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Row 4 is always visible; autoHidePerTemplate only changes rows 6 to 8.
        binding.linearSettingFixture4.setOnClickListener { binding.spinnerFixture4.performClick() }
        binding.spinnerFixture4.adapter = spinnerFixtures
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
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.linearSettingFixture5.setOnClickListener { binding.spinnerFixture5.performClick() }
        binding.spinnerFixture5.adapter = spinnerFixtures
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
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Row 6 is hidden only for templates 4 and 5.
        binding.linearSettingFixture6.setOnClickListener { binding.spinnerFixture6.performClick() }
        binding.spinnerFixture6.adapter = spinnerFixtures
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
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Row 7 is visible only for templates 0 to 3.
        binding.linearSettingFixture7.setOnClickListener { binding.spinnerFixture7.performClick() }
        binding.spinnerFixture7.adapter = spinnerFixtures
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
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Row 8 is visible only for templates 1 to 3, but its spinner and listener are set up for
        // every template, so a stored fixture 8 value persists while the row is hidden.
        binding.linearSettingFixture8.setOnClickListener { binding.spinnerFixture8.performClick() }
        binding.spinnerFixture8.adapter = spinnerFixtures
        binding.spinnerFixture8.setSelection(storage!!.loadFixture8())
        checkFixture8 = storage!!.loadFixture8()
        // A change here stores fixture 8 and feeds checkStates and userSelectWidget. The
        // reset-frame condition in autoHideResetDashboard covers only the template and fixtures 1
        // to 7.
        binding.spinnerFixture8.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadFixture8() != position) {
                    storage?.storeFixture8(position)
                    autoHideResetDashboard()
                    checkPremium()
                    checkStates()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Toggle 1
        binding.linearSettingFixtureToggle1.setOnClickListener { binding.spinnerFixtureToggle1.performClick() }
        // The four bar 1 fixture rows share spinnerToggleFixtures with bars 2 and 3. View ids
        // without a suffix belong to bar 1, x2 ids to bar 2 and x3 ids to bar 3, matching the
        // loadToggle1, loadToggle2 and loadToggle3 keys.
        binding.spinnerFixtureToggle1.adapter = spinnerToggleFixtures
        // Toggle fixtures get no snapshot field, because checkStates tracks dashboard values only.
        binding.spinnerFixtureToggle1.setSelection(storage!!.loadToggle1Fixture1())
        binding.spinnerFixtureToggle1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only a real change is stored; the toggle reset frame and the premium notice are
                // then recomputed. Toggle fixture changes call neither checkStates nor
                // CustomProvider.
                if (storage!!.loadToggle1Fixture1() != position) {
                    storage?.storeToggle1Fixture1(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.linearSettingFixtureToggle2.setOnClickListener { binding.spinnerFixtureToggle2.performClick() }
        binding.spinnerFixtureToggle2.adapter = spinnerToggleFixtures
        binding.spinnerFixtureToggle2.setSelection(storage!!.loadToggle1Fixture2())
        binding.spinnerFixtureToggle2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle1Fixture2() != position) {
                    storage?.storeToggle1Fixture2(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.linearSettingFixtureToggle3.setOnClickListener { binding.spinnerFixtureToggle3.performClick() }
        binding.spinnerFixtureToggle3.adapter = spinnerToggleFixtures
        binding.spinnerFixtureToggle3.setSelection(storage!!.loadToggle1Fixture3())
        binding.spinnerFixtureToggle3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle1Fixture3() != position) {
                    storage?.storeToggle1Fixture3(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.linearSettingFixtureToggle4.setOnClickListener { binding.spinnerFixtureToggle4.performClick() }
        binding.spinnerFixtureToggle4.adapter = spinnerToggleFixtures
        // Row 4 of each bar is visible only for toggle template 3, yet its stored value still
        // counts in userSelectWidget.
        binding.spinnerFixtureToggle4.setSelection(storage!!.loadToggle1Fixture4())
        binding.spinnerFixtureToggle4.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle1Fixture4() != position) {
                    storage?.storeToggle1Fixture4(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Toggle 2
        binding.linearSettingFixtureToggle1x2.setOnClickListener { binding.spinnerFixtureToggle1x2.performClick() }
        binding.spinnerFixtureToggle1x2.adapter = spinnerToggleFixtures
        // Bar 2 rows use the x2 views and the loadToggle2Fixture keys; pairing a view with the
        // wrong key would store a bar 2 choice under another bar.
        binding.spinnerFixtureToggle1x2.setSelection(storage!!.loadToggle2Fixture1())
        binding.spinnerFixtureToggle1x2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle2Fixture1() != position) {
                    storage?.storeToggle2Fixture1(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.linearSettingFixtureToggle2x2.setOnClickListener { binding.spinnerFixtureToggle2x2.performClick() }
        binding.spinnerFixtureToggle2x2.adapter = spinnerToggleFixtures
        binding.spinnerFixtureToggle2x2.setSelection(storage!!.loadToggle2Fixture2())
        binding.spinnerFixtureToggle2x2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle2Fixture2() != position) {
                    storage?.storeToggle2Fixture2(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.linearSettingFixtureToggle3x2.setOnClickListener { binding.spinnerFixtureToggle3x2.performClick() }
        binding.spinnerFixtureToggle3x2.adapter = spinnerToggleFixtures
        binding.spinnerFixtureToggle3x2.setSelection(storage!!.loadToggle2Fixture3())
        binding.spinnerFixtureToggle3x2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle2Fixture3() != position) {
                    storage?.storeToggle2Fixture3(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.linearSettingFixtureToggle4x2.setOnClickListener { binding.spinnerFixtureToggle4x2.performClick() }
        binding.spinnerFixtureToggle4x2.adapter = spinnerToggleFixtures
        binding.spinnerFixtureToggle4x2.setSelection(storage!!.loadToggle2Fixture4())
        binding.spinnerFixtureToggle4x2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle2Fixture4() != position) {
                    storage?.storeToggle2Fixture4(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Toggle 3
        binding.linearSettingFixtureToggle1x3.setOnClickListener { binding.spinnerFixtureToggle1x3.performClick() }
        binding.spinnerFixtureToggle1x3.adapter = spinnerToggleFixtures
        // Bar 3 rows mirror bars 1 and 2, using the x3 views and the loadToggle3Fixture keys.
        binding.spinnerFixtureToggle1x3.setSelection(storage!!.loadToggle3Fixture1())
        binding.spinnerFixtureToggle1x3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle3Fixture1() != position) {
                    storage?.storeToggle3Fixture1(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.linearSettingFixtureToggle2x3.setOnClickListener { binding.spinnerFixtureToggle2x3.performClick() }
        binding.spinnerFixtureToggle2x3.adapter = spinnerToggleFixtures
        binding.spinnerFixtureToggle2x3.setSelection(storage!!.loadToggle3Fixture2())
        binding.spinnerFixtureToggle2x3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle3Fixture2() != position) {
                    storage?.storeToggle3Fixture2(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.linearSettingFixtureToggle3x3.setOnClickListener { binding.spinnerFixtureToggle3x3.performClick() }
        binding.spinnerFixtureToggle3x3.adapter = spinnerToggleFixtures
        binding.spinnerFixtureToggle3x3.setSelection(storage!!.loadToggle3Fixture3())
        binding.spinnerFixtureToggle3x3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle3Fixture3() != position) {
                    storage?.storeToggle3Fixture3(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.linearSettingFixtureToggle4x3.setOnClickListener { binding.spinnerFixtureToggle4x3.performClick() }
        binding.spinnerFixtureToggle4x3.adapter = spinnerToggleFixtures
        binding.spinnerFixtureToggle4x3.setSelection(storage!!.loadToggle3Fixture4())
        binding.spinnerFixtureToggle4x3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadToggle3Fixture4() != position) {
                    storage?.storeToggle3Fixture4(position)
                    autoHideResetToggle()
                    checkPremium()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The root is returned unattached for the container to attach; onViewCreated runs next
        // with the same binding.
        return binding.root
    }

    // 1
    private fun autoHidePerToggle1Template(position: Int) {
        // Maps a bar 1 template index to which of fixture rows 2 to 4 are shown; row 1 is never
        // changed. Positions 0 and 1 show rows 2 and 3, 2 shows only row 2, 3 shows all three and
        // 4 hides them all. Any other position leaves visibility unchanged. Example: template 2
        // leaves fixture rows 1 and 2 visible.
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
    // 2
    private fun autoHidePerToggle2Template(position: Int) {
        // Same table as bar 1, applied to the x2 rows; the five positions match the five images in
        // the shared toggle adapter.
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
    // 3
    private fun autoHidePerToggle3Template(position: Int) {
        // Same table again for the x3 rows, so a template index gives the same row count on every
        // bar.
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
     * Hides the toggle reset frame only when every bar holds what setDefaultToggleBar writes for
     * its template and first three fixture rows. That is bar 1 at 0, 2, 3, 1, bar 2 at 0, 10, 6, 5
     * and bar 3 all 0. The fourth row of each bar is not checked. Example: bar 2 fixture 1 changed
     * from 10 to 4 makes the condition false and shows the frame.
     */
    private fun autoHideResetToggle() {
        if (storage!!.loadToggle1Template() == 0 && storage!!.loadToggle1Fixture1() == 2 &&
            storage!!.loadToggle1Fixture2() == 3 && storage!!.loadToggle1Fixture3() == 1
            && storage!!.loadToggle2Template() == 0 && storage!!.loadToggle2Fixture1() == 10 &&
            storage!!.loadToggle2Fixture2() == 6 && storage!!.loadToggle2Fixture3() == 5
            && storage!!.loadToggle3Template() == 0 && storage!!.loadToggle3Fixture1() == 0 &&
            storage!!.loadToggle3Fixture2() == 0 && storage!!.loadToggle3Fixture3() == 0) {
            binding.frameToggleReset.visibility = View.GONE
        } else {
            binding.frameToggleReset.visibility = View.VISIBLE
        }
    }

    /**
     * The menu reset frame is hidden only while all six menu flags are true, the state
     * setDefaultCustomMenu restores; any one unchecked entry shows it.
     */
    private fun autoHideResetMenu() {
        if ( storage!!.loadMenuShowNav() && storage!!.loadMenuShowMedia() && storage!!.loadMenuShowPhone() &&
            storage!!.loadMenuShowCar() && storage!!.loadMenuShowService() && storage!!.loadMenuShowApps()) {
            binding.frameMenuReset.visibility = View.GONE
        } else {
            binding.frameMenuReset.visibility = View.VISIBLE
        }
    }
    /**
     * Hides the dashboard reset frame only when the template is 0 and fixtures 1 to 7 hold 1 to 7
     * in order, matching what setDefaultDashboard selects; fixture 8 is not part of the condition.
     * Example: fixture 4 set to 2 leaves the frame visible.
     */
    private fun autoHideResetDashboard() {
        if (storage!!.loadDashboardTemplate() == 0 && storage!!.loadFixture1() == 1 &&
            storage!!.loadFixture2() == 2 && storage!!.loadFixture3() == 3 &&
            storage!!.loadFixture4() == 4 && storage!!.loadFixture5() == 5 &&
            storage!!.loadFixture6() == 6 && storage!!.loadFixture7() == 7
        ) {
            binding.frameDashboardReset.visibility = View.GONE
        } else {
            binding.frameDashboardReset.visibility = View.VISIBLE
        }
    }
    private fun autoHidePerTemplate(position: Int) {
        // Maps a dashboard template index to which of fixture rows 6 to 8 are shown; rows 1 to 5
        // are never changed. Position 0 shows rows 6 and 7, 1 to 3 show all three, 4 and 5 hide
        // all three, and 6 to 11 show only row 6. Positions outside 0 to 11 leave visibility
        // unchanged; the twelve cases match the twelve template drawables. Example: template 5
        // leaves rows 1 to 5.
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
    // True when any fixture is set to the widget entry (index 8)
    private fun userSelectWidget(): Boolean {
        // The when stops at the first match. It covers the eight dashboard fixtures and four rows
        // on each of the three toggle bars, twenty values in all, and hidden rows still count
        // because stored values are checked, not visibility.
        return when {
            storage!!.loadFixture1() == 8 -> true
            storage!!.loadFixture2() == 8 -> true
            storage!!.loadFixture3() == 8 -> true
            storage!!.loadFixture4() == 8 -> true
            storage!!.loadFixture5() == 8 -> true
            storage!!.loadFixture6() == 8 -> true
            storage!!.loadFixture7() == 8 -> true
            storage!!.loadFixture8() == 8 -> true
            storage!!.loadToggle1Fixture1() == 8 -> true
            storage!!.loadToggle1Fixture2() == 8 -> true
            storage!!.loadToggle1Fixture3() == 8 -> true
            storage!!.loadToggle1Fixture4() == 8 -> true
            storage!!.loadToggle2Fixture1() == 8 -> true
            storage!!.loadToggle2Fixture2() == 8 -> true
            storage!!.loadToggle2Fixture3() == 8 -> true
            storage!!.loadToggle2Fixture4() == 8 -> true
            storage!!.loadToggle3Fixture1() == 8 -> true
            storage!!.loadToggle3Fixture2() == 8 -> true
            storage!!.loadToggle3Fixture3() == 8 -> true
            storage!!.loadToggle3Fixture4() == 8 -> true
            else -> false
        }
    }
    /**
     * With the premium flag off, shows the not-premium row when any fixture uses index 8; a click
     * on the row goes to the premium settings page. Otherwise the row is hidden.
     */
    private fun checkPremium() {
        // With the premium flag on, the method returns at once without touching the row, so the
        // row keeps the visibility it had from the layout or an earlier call.
        if (configStorage!!.loadConfigPremiumApps()) {
            return
        } else {
            // The click listener is set again on every call that shows the row, replacing the
            // previous one.
            if (!configStorage!!.loadConfigPremiumApps() && userSelectWidget()) {
                binding.linearSettingWidgetNotPremium.visibility = View.VISIBLE
                binding.linearSettingWidgetNotPremium.setOnClickListener {
                    (activity as MainActivity).navigateToSettingPremium()
                }
            } else {
                binding.linearSettingWidgetNotPremium.visibility = View.GONE
            }
        }

    }

    /**
     * Runs after onCreateView has created storage and the binding. Styling comes first, then
     * setupSetting syncs the switches before their click listeners exist. Last, the reset frames
     * and premium notice are computed from storage.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each menu switch and the three template spinner frames get their highlight styling from
        // LayoutProvider, with ShapeType.FLAT passed for the frames.
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbCustomMenuNav)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbCustomMenuMedia)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbCustomMenuPhone)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbCustomMenuCar)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbCustomMenuService)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbCustomMenuApps)

        LayoutProvider.setHighlightAction(activity as MainActivity, binding.frameSpinnerTemplate, ShapeType.FLAT)
        LayoutProvider.setHighlightAction(activity as MainActivity, binding.frameSpinnerToggle1, ShapeType.FLAT)
        LayoutProvider.setHighlightAction(activity as MainActivity, binding.frameSpinnerToggle2, ShapeType.FLAT)
        LayoutProvider.setHighlightAction(activity as MainActivity, binding.frameSpinnerToggle3, ShapeType.FLAT)

        // setupSetting must run while the switches have no click listeners yet.
        setupSetting()

        checkPremium()
        autoHideResetMenu()
        // A switch click stores the state the switch has already toggled to, while a row click
        // passes isLinear so the handler flips the switch itself.
        binding.cbCustomMenuNav.setOnClickListener { clickShowNav() }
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

        // Dashboard reset: setDefaultDashboard first moves the spinners back to their defaults,
        // and their listeners store the values. The external widgets and basic fixtures are then
        // reset through CustomProvider.
        binding.frameDashboardReset.setOnClickListener { setDefaultDashboard(); CustomProvider.resetExternalWidgets(activity as MainActivity); CustomProvider.resetBasicFixtures(activity as MainActivity) }
        // The toggle reset follows the same order for the three bars, using the toggle-specific
        // CustomProvider resets.
        binding.frameToggleReset.setOnClickListener { setDefaultToggleBar(); CustomProvider.resetExternalToggleWidgets(activity as MainActivity); CustomProvider.resetBasicToggleFixtures(activity as MainActivity) }
        binding.frameMenuReset.setOnClickListener { setDefaultCustomMenu() }

        // The first visibility of the dashboard and toggle reset frames is set here from storage;
        // later changes come through the spinner listeners.
        checkPremium()
        autoHideResetDashboard()
        autoHideResetToggle()
        autoHideResetMenu()
        // Each header toggles its own panel and closes the other two.
        binding.linearCustomizeDashboard.setOnClickListener { showHideBoardTemplates() }
        binding.linearCustomizeToggle.setOnClickListener { showHideBarsTemplates() }
        binding.linearCustomizeMenu.setOnClickListener { showHideCustomMenu() }
        binding.frameMenuReset.setOnClickListener { setDefaultCustomMenu() }
    }

    /**
     * Writes true to storeActionDueUpdate every time the view is set up, then copies the six
     * stored menu flags into the switches. Setting isChecked in code does not fire the
     * OnClickListeners attached later, so nothing is written back here.
     */
    private fun setupSetting() {
        storage!!.storeActionDueUpdate(true)

        // The inner check repeats the outer condition, so each switch simply mirrors its flag:
        // true checks it and false unchecks it.
        if (storage!!.loadMenuShowNav()) {
            binding.cbCustomMenuNav.isChecked = true
        } else {
            if (!storage!!.loadMenuShowNav()) {
                binding.cbCustomMenuNav.isChecked = false
            }
        }
        if (storage!!.loadMenuShowMedia()) {
            binding.cbCustomMenuMedia.isChecked = true
        } else {
            if (!storage!!.loadMenuShowMedia()) {
                binding.cbCustomMenuMedia.isChecked = false
            }
        }
        if (storage!!.loadMenuShowPhone()) {
            binding.cbCustomMenuPhone.isChecked = true
        } else {
            if (!storage!!.loadMenuShowPhone()) {
                binding.cbCustomMenuPhone.isChecked = false
            }
        }
        if (storage!!.loadMenuShowCar()) {
            binding.cbCustomMenuCar.isChecked = true
        } else {
            if (!storage!!.loadMenuShowCar()) {
                binding.cbCustomMenuCar.isChecked = false
            }
        }
        if (storage!!.loadMenuShowService()) {
            binding.cbCustomMenuService.isChecked = true
        } else {
            if (!storage!!.loadMenuShowService()) {
                binding.cbCustomMenuService.isChecked = false
            }
        }
        if (storage!!.loadMenuShowApps()) {
            binding.cbCustomMenuApps.isChecked = true
        } else {
            if (!storage!!.loadMenuShowApps()) {
                binding.cbCustomMenuApps.isChecked = false
            }
        }
    }
    /**
     * Runs after every menu flag change. MainActivity's showHideCustomMenu is called first, then
     * the reset frame is recomputed from the flag just stored.
     */
    private fun postClickShowHideMenu() {
        (activity as MainActivity).showHideCustomMenu()
        autoHideResetMenu()
    }
    /**
     * Stores the nav flag by one of three paths. With isReset the switch is checked first, and
     * since isLinear is false, true is stored. A switch click arrives after the switch has
     * toggled, so its current isChecked is stored. A row click flips the switch in code and stores
     * the new state. Example: switch checked, row tapped, so the switch becomes unchecked and
     * false is stored.
     */
    private fun clickShowNav(isReset: Boolean = false, isLinear: Boolean = false) {
        if (isReset) {
            binding.cbCustomMenuNav.isChecked = true
        }
        // A row tap does not toggle the switch, so this branch flips it and stores the opposite of
        // the previous state.
        if (isLinear) {
            if (binding.cbCustomMenuNav.isChecked) {
                binding.cbCustomMenuNav.isChecked = false
                storage?.storeMenuShowNav(false)

            } else {
                binding.cbCustomMenuNav.isChecked = true
                storage?.storeMenuShowNav(true)
            }
        } else if (!isLinear) {
            // isChecked already holds the post-tap value here, so storing it directly keeps the
            // preference and the switch equal.
            if (binding.cbCustomMenuNav.isChecked) {
                storage?.storeMenuShowNav(true)
            } else {
                storage?.storeMenuShowNav(false)
            }
        }
        postClickShowHideMenu()
    }
    /**
     * Same three paths as clickShowNav, applied to the media switch and its flag.
     */
    private fun clickShowMedia(isReset: Boolean = false, isLinear: Boolean = false) {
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
        } else if (!isLinear) {
            if (binding.cbCustomMenuMedia.isChecked) {
                storage?.storeMenuShowMedia(true)
            } else {
                storage?.storeMenuShowMedia(false)
            }
        }
        postClickShowHideMenu()
    }
    /**
     * Same logic for the phone entry; with isReset the switch ends checked and true is stored.
     */
    private fun clickShowPhone(isReset: Boolean = false, isLinear: Boolean = false) {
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
        } else if (!isLinear) {
            if (binding.cbCustomMenuPhone.isChecked) {
                storage?.storeMenuShowPhone(true)
            } else {
                storage?.storeMenuShowPhone(false)
            }
        }
        postClickShowHideMenu()
    }
    /**
     * Same logic for the car entry; each path ends in postClickShowHideMenu.
     */
    private fun clickShowCar(isReset: Boolean = false, isLinear: Boolean = false) {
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
        } else if (!isLinear) {
            if (binding.cbCustomMenuCar.isChecked) {
                storage?.storeMenuShowCar(true)
            } else {
                storage?.storeMenuShowCar(false)
            }
        }
        postClickShowHideMenu()
    }
    /**
     * Same logic for the service entry, storing what the switch shows after the click.
     */
    private fun clickShowService(isReset: Boolean = false, isLinear: Boolean = false) {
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
        } else if (!isLinear) {
            if (binding.cbCustomMenuService.isChecked) {
                storage?.storeMenuShowService(true)
            } else {
                storage?.storeMenuShowService(false)
            }
        }
        postClickShowHideMenu()
    }
    /**
     * Same logic for the apps entry, the last of the six flags autoHideResetMenu checks.
     */
    private fun clickShowApps(isReset: Boolean = false, isLinear: Boolean = false) {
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
        } else if (!isLinear) {
            if (binding.cbCustomMenuApps.isChecked) {
                storage?.storeMenuShowApps(true)
            } else {
                storage?.storeMenuShowApps(false)
            }
        }
        postClickShowHideMenu()
    }

    /**
     * These six helpers each set the visibility of a single panel; the showHide and setDefault
     * methods combine them.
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
     * Closes the other two panels first, then toggles the dashboard panel, so at most one of the
     * three panels is open afterwards. Example: toggle panel open, dashboard header tapped, so the
     * toggle panel closes and the dashboard panel opens. Tapping again leaves all three closed.
     */
    private fun showHideBoardTemplates() {
        closeTemplateBars()
        closeCustomMenu()
        if (binding.linearSettingDashboard.visibility == View.GONE) {
            openTemplateBoard()
        } else {
            closeTemplateBoard()
        }
    }
    /**
     * Same accordion rule for the toggle-bar panel.
     */
    private fun showHideBarsTemplates() {
        closeTemplateBoard()
        closeCustomMenu()
        if (binding.linearSettingToggleBars.visibility == View.GONE) {
            openTemplateBars()
        } else {
            closeTemplateBars()
        }
    }
    /**
     * Same rule for the custom menu panel, setting visibility directly rather than through
     * openCustomMenu and closeCustomMenu.
     */
    private fun showHideCustomMenu() {
        closeTemplateBars()
        closeTemplateBoard()
        if (binding.linearSettingCustomMenu.visibility == View.GONE) {
            binding.linearSettingCustomMenu.visibility = View.VISIBLE
        } else {
            binding.linearSettingCustomMenu.visibility = View.GONE
        }
    }
    /**
     * Opens the menu panel and forces all six flags back to true. Each clickShow call with isReset
     * checks its switch, stores true and runs postClickShowHideMenu. MainActivity's
     * showHideCustomMenu is therefore called six times, and the menu reset frame hides after the
     * last call.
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
     * Opens the toggle panel, hides its reset frame at once and selects the default index on every
     * toggle spinner. A setSelection that moves a spinner fires its listener, which stores the
     * value and recomputes the reset frame from storage. A spinner already at its default fires no
     * new selection.
     */
    private fun setDefaultToggleBar() {
        openTemplateBars()
        closeTemplateBoard()
        closeCustomMenu()
        binding.frameToggleReset.visibility = View.GONE
        // If a bar's template changes here, its listener also runs the toggle CustomProvider
        // resets and updates that bar's visible rows.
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
     * Dashboard counterpart of setDefaultToggleBar. Template 0 with fixtures 1 to 7 set to 1 to 7
     * satisfies autoHideResetDashboard, and fixture 8 is set to 0.
     */
    private fun setDefaultDashboard() {
        openTemplateBoard()
        closeTemplateBars()
        closeCustomMenu()
        binding.frameDashboardReset.visibility = View.GONE
        binding.linearSettingDashboard.visibility = View.VISIBLE
        // A moved template spinner fires its listener, which may reset widgets and then calls
        // checkStates. Each moved fixture spinner stores its value and calls checkStates too, so
        // the due-update flag follows the restored values.
        binding.spinnerDashboardTemplate.setSelection(0)
        binding.spinnerFixture1.setSelection(1)
        binding.spinnerFixture2.setSelection(2)
        binding.spinnerFixture3.setSelection(3)
        binding.spinnerFixture4.setSelection(4)
        binding.spinnerFixture5.setSelection(5)
        binding.spinnerFixture6.setSelection(6)
        binding.spinnerFixture7.setSelection(7)
        binding.spinnerFixture8.setSelection(0)
    }
    /**
     * Compares the snapshot from onCreateView with the stored dashboard template and all eight
     * fixtures. It calls setDueUpdate(false) only when every value equals the snapshot, and true
     * otherwise. Example: fixture 2 changed from 2 to 9 gives true, and changing it back to 2
     * gives false if nothing else has moved.
     */
    private fun checkStates() {
        if (this.checkDashboardTemplate == storage!!.loadDashboardTemplate() &&
            this.checkFixture1 == storage!!.loadFixture1() &&
            this.checkFixture2 == storage!!.loadFixture2() &&
            this.checkFixture3 == storage!!.loadFixture3() &&
            this.checkFixture4 == storage!!.loadFixture4() &&
            this.checkFixture5 == storage!!.loadFixture5() &&
            this.checkFixture6 == storage!!.loadFixture6() &&
            this.checkFixture7 == storage!!.loadFixture7() &&
            this.checkFixture8 == storage!!.loadFixture8()) {

            setDueUpdate(false)
        } else {
            setDueUpdate(true)
        }
    }

    /**
     * Image-only spinner adapter: flags holds drawable resource ids and its size is the item
     * count. getItem returns null and every id is 0, so callers rely on position, which is what
     * the listeners store.
     */
    class SpinnerCustomAdapter(internal var context: Context, internal var flags: IntArray, internal var isToggle: Boolean = false)
        : BaseAdapter() {
        /**
         * Created once from the constructor's context and used for every getView call.
         */
        private val inflter: LayoutInflater = LayoutInflater.from(context)

        override fun getCount(): Int {
            return flags.size
        }

        override fun getItem(p0: Int): Any? { return null }

        override fun getItemId(p0: Int): Long { return 0L }

        /**
         * Inflates a new view on every call without reusing convertView. BaseAdapter's default
         * getDropDownView calls getView, so the open list uses the same layouts.
         */
        override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
            val view: View

            // isToggle takes precedence over orientation: toggle images always use the horizontal
            // layout, and template images use the vertical one only in portrait.
            if (isToggle || LayoutProvider.isLandscapeOrientation(context)) {
                view = inflter.inflate(R.layout.item_spinner_image_h, null)
            } else {
                view = inflter.inflate(R.layout.item_spinner_image_v, null)
            }

            // Both item layouts must contain img_view_spinner, because the same id is looked up in
            // each.
            val icon = view.findViewById<ImageView>(R.id.img_view_spinner)
            // Glide loads the drawable id for this position asynchronously into the image view,
            // bound to the MainActivity lifecycle; context must be a MainActivity or the cast
            // throws.
            Glide.with(context as MainActivity).asBitmap().load(flags[position]).into(icon)
            return view
        }
    }

    /**
     * Releases the binding and preference objects when the view is destroyed; onCreateView
     * recreates them, so the fragment can build its view again later.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // After this, storage!! in a late callback throws, while storage?. store calls do nothing.
        storage = null
        appStorage = null
        configStorage = null

        // From here on, binding throws on access, so no autoHide, check or click helper may run
        // until onCreateView runs again.
        _binding = null
    }
}
