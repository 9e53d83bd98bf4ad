/*
 * Weather settings screen: a spinner picks the weather provider and a checkbox row turns the
 * weather bar on or off, and WeatherPrefs stores both. onCreateView creates the prefs object and
 * wires the spinner. onViewCreated then copies the stored bar flag into the checkbox and attaches
 * the click handlers, so it relies on storage already being set. Every change to the bar flag is
 * followed by a broadcast so any receiver for that action can refresh. onDestroyView releases both
 * storage and the binding.
 */
package com.dradabex.ui.page.service

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.dradabex.R
import com.dradabex.databinding.MenuServiceWeatherBinding
import com.dradabex.extension.preference.WeatherPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu

open class ServiceWeatherMenu : BaseMenu() {

    // Binding
    private var _binding: MenuServiceWeatherBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null at
     * those times.
     */
    private val binding get() = _binding!!

    // Initialize
    private var storage: WeatherPrefs? = null

    // Create
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        storage = WeatherPrefs(activity as MainActivity)
        _binding = MenuServiceWeatherBinding.inflate(inflater, container, false)
        // Weather Provider
        val weatherProvider = resources.getStringArray(R.array.setting_weather_provider)
        val weatherAdapter = ArrayAdapter(activity as MainActivity, LayoutProvider.getSpinnerItem(), weatherProvider)
        weatherAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerSettingWeatherProvider.adapter = weatherAdapter
        // The stored value is used as a position in the provider array, so it must stay within the
        // array's bounds. The listener is attached after this call, but Android may still report
        // the initial selection once the view is laid out, which only stores the same position
        // again.
        binding.spinnerSettingWeatherProvider.setSelection(storage!!.loadWeatherProvider())
        binding.spinnerSettingWeatherProvider.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                storage?.storeWeatherProvider(position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Return
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbSettingWeatherBar)
        setupSetting()
        // A direct tap has already flipped the checkbox by the time this runs, so isChecked is the
        // new state to save.
        binding.cbSettingWeatherBar.setOnClickListener {
            if (binding.cbSettingWeatherBar.isChecked) {
                storage?.storeWeatherOnTop(true)
            } else {
                storage?.storeWeatherOnTop(false)
            }
            updateWeather()
        }
        // Tapping the surrounding row flips the checkbox in code. Setting isChecked does not run
        // the checkbox's click listener, so this handler saves the flag itself.
        binding.linearSettingWeatherBar.setOnClickListener {
            if (binding.cbSettingWeatherBar.isChecked) {
                binding.cbSettingWeatherBar.isChecked = false
                storage?.storeWeatherOnTop(false)
            } else {
                binding.cbSettingWeatherBar.isChecked = true
                storage?.storeWeatherOnTop(true)
            }
            updateWeather()
        }
        binding.linearSettingWeatherProvider.setOnClickListener {
            binding.spinnerSettingWeatherProvider.performClick()
        }
    }

    private fun updateWeather() {
        // Implicit broadcast that carries only an action string and is delivered to any receiver
        // registered for that action.
        val intent = Intent("com.dradabex.service.weather.WEATHER_UPDATE")
        (activity as MainActivity).sendBroadcast(intent)
    }

    // Setup
    private fun setupSetting() {
        // Copies the stored flag into the checkbox, which ends unchecked whenever the flag is
        // false.
        if (storage!!.loadWeatherOnTop()) {
            binding.cbSettingWeatherBar.isChecked = true
        } else if (!storage!!.loadWeatherOnTop()) {
            binding.cbSettingWeatherBar.isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listeners use storage?., so a callback that arrives after this point does nothing.
        storage = null
        _binding = null
    }
}
