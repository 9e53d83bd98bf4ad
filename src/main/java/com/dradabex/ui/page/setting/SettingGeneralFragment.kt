package com.dradabex.ui.page.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentSettingGeneralBinding
import com.dradabex.extension.locale.LanguageConfigHelper
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.SpeechPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.WeatherProvider
import com.dradabex.ui.activity.LanguageAdapter
import com.dradabex.ui.activity.MainActivity

/**
 * The general settings page: language, units (distance, weather), hour format, what the top bar
 * shows, spoken guidance, and the contact and rating links. Every choice is stored at once; a new
 * language or top bar choice restarts the main screen so it takes effect, and a new weather unit
 * fetches the weather again.
 */
class SettingGeneralFragment : Fragment() {

    private var _binding: FragmentSettingGeneralBinding? = null
    private val binding get() = _binding!!

    private var storage: ConfigPrefs? = null
    private var speech: SpeechPrefs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = ConfigPrefs(activity as MainActivity)
        speech = SpeechPrefs(activity as MainActivity)
        _binding = FragmentSettingGeneralBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()

        val languages = resources.getStringArray(R.array.config_language).toList()
        binding.spinnerConfigLanguage.adapter =
            LanguageAdapter(activity as MainActivity, LanguageConfigHelper.getAllLanguageFlags(), languages)
        setupSpinner(binding.spinnerConfigLanguage, storage!!.loadConfigLanguage()) { position ->
            // The spinner reports its current item when first laid out; only a real change restarts.
            if (storage!!.loadConfigLanguage() != position) {
                storage?.storeConfigLanguage(position)
                (activity as MainActivity).restartMainActivity()
            }
        }
        binding.linearConfigLanguage.setOnClickListener { binding.spinnerConfigLanguage.performClick() }

        setupOptions(binding.spinnerConfigDistanceUnit, R.array.config_distance_unit,
            if (storage!!.loadConfigDistanceUnit()) 0 else 1) { storage?.storeConfigDistanceUnit(it == 0) }
        binding.linearConfigDistanceUnit.setOnClickListener { binding.spinnerConfigDistanceUnit.performClick() }

        setupOptions(binding.spinnerConfigWeatherUnit, R.array.config_weather_unit,
            if (storage!!.loadConfigWeatherUnit()) 0 else 1) {
            // A new unit fetches the weather again, since the stored readings are in the old one.
            if (storage!!.loadConfigWeatherUnit() != (it == 0)) {
                storage?.storeConfigWeatherUnit(it == 0)
                (activity as MainActivity).sendBroadcast(Intent(WeatherProvider.BROADCAST_WEATHER_REFRESH))
            }
        }
        binding.linearConfigWeatherUnit.setOnClickListener { binding.spinnerConfigWeatherUnit.performClick() }

        setupOptions(binding.spinnerConfigHourFormat, R.array.config_hour_format,
            storage!!.loadConfigHourFormat()) { storage?.storeConfigHourFormat(it) }
        binding.linearConfigHourFormat.setOnClickListener { binding.spinnerConfigHourFormat.performClick() }

        setupOptions(binding.spinnerConfigTopBarStatus, R.array.config_top_bar_status,
            storage!!.loadConfigTopBarStatus()) {
            // The top bar is built once, so a new choice restarts the main screen.
            if (storage!!.loadConfigTopBarStatus() != it) {
                storage?.storeConfigTopBarStatus(it)
                (activity as MainActivity).restartMainActivity()
            }
        }
        binding.linearConfigTopBarStatus.setOnClickListener { binding.spinnerConfigTopBarStatus.performClick() }

        setupOptions(binding.spinnerTextToSpeech, R.array.config_text_to_speech,
            if (speech!!.loadTextToSpeechEnabled()) 1 else 0) { speech?.storeTextToSpeechEnabled(it == 1) }
        binding.linearTextToSpeech.setOnClickListener { binding.spinnerTextToSpeech.performClick() }
        binding.imageTextToSpeechPlay.setOnClickListener {
            (activity as MainActivity).speakOut(getString(R.string.setting_general_tts_sample))
        }
        binding.imageTextToSpeechStop.setOnClickListener { (activity as MainActivity).stopSpeech() }

        binding.linearConfigContactUs.setOnClickListener {
            val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.license_support_email)))
            try {
                startActivity(email)
            } catch (e: Exception) {
                // No mail app: nothing opens.
            }
        }
        binding.linearConfigRateUs.setOnClickListener {
            ApplicationProvider.navigateToPlayStore(activity as MainActivity, (activity as MainActivity).packageName)
        }
    }

    private fun setupOptions(spinner: Spinner, arrayRes: Int, selection: Int, onSelected: (Int) -> Unit) {
        val adapter = ArrayAdapter(activity as MainActivity, LayoutProvider.getSpinnerItem(), resources.getStringArray(arrayRes))
        adapter.setDropDownViewResource(R.layout.item_spinner_list)
        spinner.adapter = adapter
        setupSpinner(spinner, selection, onSelected)
    }

    private fun setupSpinner(spinner: Spinner, selection: Int, onSelected: (Int) -> Unit) {
        if (selection in 0 until spinner.adapter.count) spinner.setSelection(selection, false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        storage = null
        speech = null
    }
}
