/*
 * Shows a single weather-provider setting as a spinner whose selected position is stored in
 * WeatherPrefs. Storage and binding are set up in onCreateView, and onDestroyView clears both.
 */
package com.dradabex.ui.page.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.dradabex.R
import com.dradabex.databinding.MenuServiceTempBinding
import com.dradabex.extension.preference.WeatherPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

class ServiceTempMenu : BaseMenu() {

    private var _binding: MenuServiceTempBinding? = null
    private val binding get() = _binding!!

    private var storage: WeatherPrefs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = WeatherPrefs(activity as MainActivity)

        _binding = MenuServiceTempBinding.inflate(inflater, container, false)

        val provider = resources.getStringArray(R.array.setting_weather_provider)
        val arrayAdapter = ArrayAdapter(binding.root.context, LayoutProvider.getSpinnerItem(), provider)
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerSettingWeatherProvider.adapter = arrayAdapter
        // The stored provider value is used as the spinner position, so it indexes
        // setting_weather_provider; each new selection is written back as its position.
        binding.spinnerSettingWeatherProvider.setSelection(storage!!.loadWeatherProvider())
        binding.spinnerSettingWeatherProvider.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                storage?.storeWeatherProvider(position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping anywhere on the provider row opens the spinner's dropdown.
        binding.linearSettingWeatherProvider.setOnClickListener { binding.spinnerSettingWeatherProvider.performClick() }
    }

    override fun onDestroyView() {
        // With storage cleared, a late selection callback becomes a no-op through storage?., and
        // the binding getter throws from here on.
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
