/*
 * Shows the system settings page: a spinner that picks the startup page, three switches (screen
 * saver at startup, keep screen on, animated bar) that each mirror a ConfigPrefs value, and rows
 * that make the app the home launcher or open the spinner. onCreateView creates the preferences
 * and the binding and wires the spinner. onViewCreated then styles the switches, loads their saved
 * states through setupSetting and attaches handlers that write each change straight back to
 * ConfigPrefs. The binding and the preferences exist only from onCreateView to onDestroyView,
 * which clears them both.
 */
package com.dradabex.ui.page.setting

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment

import com.dradabex.R
import com.dradabex.databinding.FragmentSettingSystemBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.FakeLauncherActivity
import com.dradabex.ui.activity.MainActivity

class SettingSystemFragment : Fragment() {

    /**
     * Holds the view binding only while the view exists; onDestroyView sets it to null so the
     * fragment, which can outlive its view, does not keep the view tree.
     */
    private var _binding: FragmentSettingSystemBinding? = null
    /**
     * Non-null accessor meant for use between onCreateView and onDestroyView; reading it outside
     * that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created in onCreateView and cleared in onDestroyView; the handlers call it with ?. so a
     * callback that arrives after the view is gone writes nothing.
     */
    private var storage: ConfigPrefs? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        storage = ConfigPrefs(activity as MainActivity)
        _binding = FragmentSettingSystemBinding.inflate(inflater, container, false)

        // set the startup page spinner
        val startupPage = resources.getStringArray(R.array.config_startup_page)
        val adapter = ArrayAdapter(
            activity as MainActivity,
            LayoutProvider.getSpinnerItem(),
            startupPage,
        )
        // The closed spinner uses the layout from LayoutProvider, while the open dropdown list
        // uses item_spinner_list.
        adapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerConfigStartup.adapter = adapter

        // The stored value is an index into config_startup_page and is applied before the listener
        // is attached; for example, a stored 2 selects the third entry.
        binding.spinnerConfigStartup.setSelection(storage!!.loadConfigStartup())
        binding.spinnerConfigStartup.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the position unchanged, so the saved value stays tied to the order of the
                // string array; if the spinner reports its initial selection here, the same value
                // is simply written back.
                storage?.storeConfigStartup(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        return binding.root
    }

    /**
     * Copies each stored boolean into its switch, so the page opens showing the saved state.
     */
    private fun setupSetting() {
        if (storage!!.loadConfigLiteStartup()) {
            binding.cbConfigScreenSaverStartup.isChecked = true
        } else if (!storage!!.loadConfigLiteStartup()) {
            binding.cbConfigScreenSaverStartup.isChecked = false
        }

        if (storage!!.loadConfigKeepScreenOn()) {
            binding.cbConfigKeepScreenOn.isChecked = true
        } else if (!storage!!.loadConfigKeepScreenOn()) {
            binding.cbConfigKeepScreenOn.isChecked = false
        }

        if (storage!!.loadConfigUseAnimation()) {
            binding.cbConfigAnimatedBar.isChecked = true
        } else if (!storage!!.loadConfigUseAnimation()) {
            binding.cbConfigAnimatedBar.isChecked = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        // Styles the switches before setupSetting sets their checked state.
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbConfigScreenSaverStartup)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbConfigKeepScreenOn)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbConfigAnimatedBar)

        setupSetting()

        // A click on a CompoundButton toggles it before the listener runs, so isChecked already
        // holds the new value that gets stored.
        binding.cbConfigScreenSaverStartup.setOnClickListener {
            if (binding.cbConfigScreenSaverStartup.isChecked) {
                storage?.storeConfigLiteStartup(true)
            } else {
                storage?.storeConfigLiteStartup(false)
            }
        }
        // A click on the surrounding row does not toggle the switch, so this handler flips the
        // switch itself and stores the flipped value, keeping the switch and the preference in
        // step.
        binding.linearConfigScreenSaverStartup.setOnClickListener {
            if (binding.cbConfigScreenSaverStartup.isChecked) {
                binding.cbConfigScreenSaverStartup.isChecked = false
                storage?.storeConfigLiteStartup(false)
            } else {
                binding.cbConfigScreenSaverStartup.isChecked = true
                storage?.storeConfigLiteStartup(true)
            }
        }

        // In this handler and in the row handler below, keepScreenOn on the activity is called
        // only after the new value has been stored.
        binding.cbConfigKeepScreenOn.setOnClickListener {
            if (binding.cbConfigKeepScreenOn.isChecked) {
                storage?.storeConfigKeepScreenOn(true)
            } else {
                storage?.storeConfigKeepScreenOn(false)
            }
            (activity as MainActivity).keepScreenOn()
        }
        binding.linearConfigKeepScreenOn.setOnClickListener {
            if (binding.cbConfigKeepScreenOn.isChecked) {
                binding.cbConfigKeepScreenOn.isChecked = false
                storage?.storeConfigKeepScreenOn(false)
            } else {
                binding.cbConfigKeepScreenOn.isChecked = true
                storage?.storeConfigKeepScreenOn(true)
            }
            (activity as MainActivity).keepScreenOn()
        }

        binding.cbConfigAnimatedBar.setOnClickListener {
            if (binding.cbConfigAnimatedBar.isChecked) {
                storage?.storeConfigUseAnimation(true)
            } else {
                storage?.storeConfigUseAnimation(false)
            }
        }
        binding.linearConfigAnimatedBar.setOnClickListener {
            if (binding.cbConfigAnimatedBar.isChecked) {
                binding.cbConfigAnimatedBar.isChecked = false
                storage?.storeConfigUseAnimation(false)
            } else {
                binding.cbConfigAnimatedBar.isChecked = true
                storage?.storeConfigUseAnimation(true)
            }
        }

        binding.linearConfigDefault.setOnClickListener { makeDefaultLauncher() }
        // Tapping the row opens the spinner's dropdown, as if the spinner itself had been tapped.
        binding.linearConfigStartup.setOnClickListener { binding.spinnerConfigStartup.performClick() }
    }

    /**
     * Enables FakeLauncherActivity, starts the home intent, then returns the component to
     * COMPONENT_ENABLED_STATE_DEFAULT, the state its manifest declares, so it is enabled only
     * around the launch. DONT_KILL_APP keeps the app process running through both state changes.
     */
    private fun makeDefaultLauncher() {
        val packageManager = (activity as MainActivity).applicationContext
            .packageManager
        val componentName = ComponentName(
            (activity as MainActivity).applicationContext,
            FakeLauncherActivity::class.java
        )
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        val selector = Intent(Intent.ACTION_MAIN)
        selector.addCategory(Intent.CATEGORY_HOME)
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        selector.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        (activity as MainActivity).applicationContext.startActivity(selector)

        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
            PackageManager.DONT_KILL_APP
        )
    }

    override fun onDestroyView() {
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
