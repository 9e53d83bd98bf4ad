/*
 * Lets the user pick layout direction, distance unit and temperature unit from three radio groups
 * during onboarding, and saves each change to ConfigPrefs at once. The base class calls setupViews
 * from onViewCreated. setupViews creates the ConfigPrefs, finds the groups, checks the buttons
 * that match the stored values and only then attaches the listeners. Stored direction 0 or 1 maps
 * to left-to-right or right-to-left, and true or false maps to the metric or imperial unit.
 * validateInput always passes, so the primary button always completes the step, and skipping is
 * turned off.
 */
package com.dradabex.ui.onboarding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs

/**
 * 显示偏好设置
 * 用于配置UI和单位偏好设置
 */
class OnboardingDisplayFragment : BaseOnboardingFragment() {
    
    private val TAG = "OnboardingDisplay"
    
    /**
     * Assigned in setupViews before the listeners that use it are attached.
     */
    private lateinit var configPrefs: ConfigPrefs
    private var radioGroupDirection: RadioGroup? = null
    private var radioGroupSpeed: RadioGroup? = null
    private var radioGroupTemp: RadioGroup? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If inflation fails, the error is logged and null is returned, so the fragment has no
        // view and onViewCreated, which drives setupViews, is never called.
        return try {
            Log.d(TAG, "onCreateView: Inflating layout")
            inflater.inflate(R.layout.fragment_onboarding_display, container, false)
        } catch (e: Exception) {
            Log.e(TAG, "onCreateView: Error inflating layout", e)
            null
        }
    }
    
    /**
     * Runs just before setupViews. Continuing is always allowed and skipping is not, because
     * validateInput always returns true.
     */
    override fun configureNavigationButtons() {
        listener?.updateNavigationButtons(
            primaryButtonText = getString(R.string.onboarding_continue),
            canSkip = false,
            isPrimaryEnabled = true
        )
    }
    
    override fun setupViews(view: View) {
        try {
            Log.d(TAG, "setupViews: Setting up display preferences view")
            
            configPrefs = ConfigPrefs(requireContext())
            
            radioGroupDirection = view.findViewById(R.id.radio_group_direction)
            radioGroupSpeed = view.findViewById(R.id.radio_group_speed)
            radioGroupTemp = view.findViewById(R.id.radio_group_temperature)
            
            // Loading comes before the listeners so that checking the stored buttons does not fire
            // them and write the same values back.
            loadExistingPreferences()
            setupRadioGroupListeners()
            
        } catch (e: Exception) {
            Log.e(TAG, "setupViews: Error setting up views", e)
        }
    }
    
    private fun loadExistingPreferences() {
        // Buttons are looked up through the fragment's view property, not the view passed to
        // setupViews. If that property is null, each lookup is skipped and nothing is checked.
        try {
            // 加载方向偏好
            val direction = configPrefs.loadConfigDirection()
            // Any stored direction other than 0 or 1 checks left-to-right on screen but is not
            // written back. For example, a stored 2 stays 2 until the user taps a button.
            when (direction) {
                0 -> view?.findViewById<RadioButton>(R.id.radio_ltr)?.isChecked = true
                1 -> view?.findViewById<RadioButton>(R.id.radio_rtl)?.isChecked = true
                else -> view?.findViewById<RadioButton>(R.id.radio_ltr)?.isChecked = true
            }
            
            // 加载距离单位偏好
            val isMetricDistance = configPrefs.loadConfigDistanceUnit()
            if (isMetricDistance) {
                view?.findViewById<RadioButton>(R.id.radio_kmh)?.isChecked = true
            } else {
                view?.findViewById<RadioButton>(R.id.radio_mph)?.isChecked = true
            }
            
            // 加载温度单位偏好
            val isMetricTemp = configPrefs.loadConfigWeatherUnit()
            if (isMetricTemp) {
                view?.findViewById<RadioButton>(R.id.radio_celsius)?.isChecked = true
            } else {
                view?.findViewById<RadioButton>(R.id.radio_fahrenheit)?.isChecked = true
            }
            
            Log.d(TAG, "Loaded preferences - Direction: $direction, Metric Distance: $isMetricDistance, Metric Temp: $isMetricTemp")
            
        } catch (e: Exception) {
            Log.e(TAG, "loadExistingPreferences: Error", e)
        }
    }
    
    private fun setupRadioGroupListeners() {
        // Each listener maps the checked id back to its stored form and saves it right away. An
        // unknown id, including -1 when a group is cleared, falls back to 0 or to metric.
        try {
            // 方向变化监听器
            radioGroupDirection?.setOnCheckedChangeListener { _, checkedId ->
                val direction = when (checkedId) {
                    R.id.radio_ltr -> 0
                    R.id.radio_rtl -> 1
                    else -> 0
                }
                configPrefs.storeConfigDirection(direction)
                Log.d(TAG, "Direction preference saved: $direction")
            }
            
            // 距离单位变化监听器
            radioGroupSpeed?.setOnCheckedChangeListener { _, checkedId ->
                val isMetricDistance = when (checkedId) {
                    R.id.radio_kmh -> true
                    R.id.radio_mph -> false
                    else -> true
                }
                configPrefs.storeConfigDistanceUnit(isMetricDistance)
                Log.d(TAG, "Distance unit preference saved: metric=$isMetricDistance")
            }
            
            // 温度单位变化监听器
            radioGroupTemp?.setOnCheckedChangeListener { _, checkedId ->
                val isMetricTemp = when (checkedId) {
                    R.id.radio_celsius -> true
                    R.id.radio_fahrenheit -> false
                    else -> true
                }
                configPrefs.storeConfigWeatherUnit(isMetricTemp)
                Log.d(TAG, "Temperature unit preference saved: metric=$isMetricTemp")
            }
            
        } catch (e: Exception) {
            Log.e(TAG, "setupRadioGroupListeners: Error", e)
        }
    }
    
    /**
     * The listeners have already saved the choices, so there is nothing to check here.
     */
    override fun validateInput(): Boolean {
        Log.d(TAG, "validateInput: Display preferences validated")
        return true
    }
}
