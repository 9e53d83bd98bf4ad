/*
 * Lets the user pick four gauge settings from spinners and turn an analog option on or off, and
 * writes every change straight to GaugePrefs. onCreateView fills each spinner from a string array,
 * selects the stored index and keeps that index as a baseline. onViewCreated records the analog
 * baseline and attaches the click handlers. Each change calls checkStates, which sets the
 * inherited dueUpdate flag while any stored value differs from its baseline, so setting a value
 * back clears the flag again.
 */
package com.dradabex.ui.page.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.dradabex.R
import com.dradabex.databinding.MenuCarGaugeBinding
import com.dradabex.extension.preference.GaugePrefs
import com.dradabex.provider.LayoutProvider.setHighlightSwitch
import com.dradabex.provider.LayoutProvider.showHideExtraConfig
import com.dradabex.provider.LayoutProvider.getSpinnerItem
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

class CarGaugeMenu : BaseMenu() {

    private var storage: GaugePrefs? = null
    /**
     * Baseline analog value, read in setupSettings and compared with the stored value in
     * checkStates.
     */
    private var isCbCarGaugeAnalog: Boolean = false
    /**
     * The spinner baselines hold -1 only until onCreateView replaces them with the stored
     * positions.
     */
    private var noSpinnerCarGaugeSpeed: Int = -1
    private var noSpinnerCarGaugeMajor: Int = -1
    private var noSpinnerCarGaugeMinor: Int = -1
    private var noSpinnerCarGaugeRuler: Int = -1

    private var _binding: MenuCarGaugeBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

        // A new preferences object is created for each view and released in onDestroyView, so the
        // storage?. calls in listeners do nothing after that.
        storage = GaugePrefs(activity as MainActivity)
        _binding = MenuCarGaugeBinding.inflate(inflater, container, false)

        // Spinner Car Gauge - Speed
        val carGaugeSpeedDataAdapter = ArrayAdapter(
			binding.root.context,
            getSpinnerItem(),
            resources.getStringArray(R.array.car_gauge_speed)
        )
        carGaugeSpeedDataAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerCarGaugeSpeed.adapter = carGaugeSpeedDataAdapter
        // The stored value is used as an index into car_gauge_speed, so it must fall within that
        // array. It is applied before the listener is attached.
        binding.spinnerCarGaugeSpeed.setSelection(storage!!.loadGaugeSpeed())
        // Baseline for checkStates. For example, if the stored value is 2 and the user picks 3,
        // dueUpdate becomes true; picking 2 again makes it false.
        noSpinnerCarGaugeSpeed = storage!!.loadGaugeSpeed()
        binding.spinnerCarGaugeSpeed.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
				// Do Nothing
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each pick is saved at once. If the spinner reports the restored position, the
                // same index is written back and checkStates finds no difference.
                storage?.storeGaugeSpeed(position)
                checkStates()
            }
        }

        // Spinner Car Gauge - Major
        val carGaugeMajorDataAdapter = ArrayAdapter(
			binding.root.context,
            getSpinnerItem(),
            resources.getStringArray(R.array.car_gauge_major)
        )
        carGaugeMajorDataAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerCarGaugeMajor.adapter = carGaugeMajorDataAdapter
        binding.spinnerCarGaugeMajor.setSelection(storage!!.loadGaugeMajor())
        noSpinnerCarGaugeMajor = storage!!.loadGaugeMajor()
        binding.spinnerCarGaugeMajor.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
				// Do Nothing
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same save-then-compare step as the speed spinner; the major, minor and ruler
                // spinners differ only in their array and preference key.
                storage?.storeGaugeMajor(position)
                checkStates()
            }
        }

        // Spinner Car Gauge - Minor
        val carGaugeMinorDataAdapter = ArrayAdapter(
			binding.root.context,
            getSpinnerItem(),
            resources.getStringArray(R.array.car_gauge_minor)
        )
        carGaugeMinorDataAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerCarGaugeMinor.adapter = carGaugeMinorDataAdapter
        binding.spinnerCarGaugeMinor.setSelection(storage!!.loadGaugeMinor())
        noSpinnerCarGaugeMinor = storage!!.loadGaugeMinor()
        binding.spinnerCarGaugeMinor.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
				// Do Nothing
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                storage?.storeGaugeMinor(position)
                checkStates()
            }
        }

        // Spinner Car Gauge - Ruler
        val carGaugeRulerDataAdapter = ArrayAdapter(
			binding.root.context,
            getSpinnerItem(),
            resources.getStringArray(R.array.car_gauge_ruler)
        )
        carGaugeRulerDataAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerCarGaugeRuler.adapter = carGaugeRulerDataAdapter
        binding.spinnerCarGaugeRuler.setSelection(storage!!.loadGaugeRuler())
        noSpinnerCarGaugeRuler = storage!!.loadGaugeRuler()
        binding.spinnerCarGaugeRuler.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
				// Do Nothing
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                storage?.storeGaugeRuler(position)
                checkStates()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHighlightSwitch(
			activity as MainActivity,
            binding.cbCarGaugeAnalog
		)
        setupSettings()

        // The checkbox has already changed its own state when this click arrives, so that new
        // state is saved as it is.
        binding.cbCarGaugeAnalog.setOnClickListener {
            if (binding.cbCarGaugeAnalog.isChecked) {
				storage?.storeGaugeAnalog(true)
            } else {
				storage?.storeGaugeAnalog(false)
            }
            checkStates()
        }

        // Clicking the surrounding row flips the checkbox in code. Setting isChecked does not run
        // the checkbox's click listener, so the value is saved here as well.
        binding.linearCarGaugeAnalog.setOnClickListener {
            if (binding.cbCarGaugeAnalog.isChecked) {
				binding.cbCarGaugeAnalog.isChecked = false
				storage?.storeGaugeAnalog(false)
			} else {
				binding.cbCarGaugeAnalog.isChecked = true
				storage?.storeGaugeAnalog(true)
			}
			checkStates()
        }

        binding.linearCarGaugeTips.setOnClickListener {
			// Each click passes the tips icon, the description and the scroll view to the shared
			// helper.
			showHideExtraConfig(
				activity as MainActivity,
                binding.imageCarGaugeTips,
                binding.linearCarGaugeTipsDesc,
                binding.scrollSettingCarGauge
			)
        }

        // Clicking a row opens its spinner's dropdown, so the whole row can be tapped.
        binding.linearCarGaugeSpeed.setOnClickListener {
            binding.spinnerCarGaugeSpeed.performClick()
        }

        binding.linearCarGaugeMajor.setOnClickListener {
			binding.spinnerCarGaugeMajor.performClick()
        }

        binding.linearCarGaugeMinor.setOnClickListener {
            binding.spinnerCarGaugeMinor.performClick()
        }

        binding.linearCarGaugeRuler.setOnClickListener {
            binding.spinnerCarGaugeRuler.performClick()
        }
    }

    private fun checkStates() {
        // True if any of the five stored values differs from the baseline taken when the view was
        // built.
        dueUpdate = (isCbCarGaugeAnalog != storage!!.loadGaugeAnalog()) ||
				(noSpinnerCarGaugeSpeed != storage!!.loadGaugeSpeed()) ||
				(noSpinnerCarGaugeMajor != storage!!.loadGaugeMajor()) ||
				(noSpinnerCarGaugeMinor != storage!!.loadGaugeMinor()) ||
				(noSpinnerCarGaugeRuler != storage!!.loadGaugeRuler())
    }

    private fun setupSettings() {
        // This runs in onViewCreated before the analog listeners are attached, so the baseline is
        // set before any analog click reaches checkStates.
        isCbCarGaugeAnalog = storage!!.loadGaugeAnalog()
        // The checkbox shows the stored analog flag.
        if (storage!!.loadGaugeAnalog()) {
			binding.cbCarGaugeAnalog.isChecked = true

		} else if (!storage!!.loadGaugeAnalog()) {
            binding.cbCarGaugeAnalog.isChecked = false
        }
    }

    override fun onDestroyView() {
        // Clearing these lets the view be released; later reads of binding would throw.
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
