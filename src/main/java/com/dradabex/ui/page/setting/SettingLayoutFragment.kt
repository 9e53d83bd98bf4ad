/*
 * Builds the layout settings screen and saves each choice to ConfigPrefs, restarting MainActivity
 * whenever a stored value changes so the new setting takes effect. onCreateView creates the prefs
 * object before inflating the view, then sets up the direction, navigation bar and theme mode
 * spinners, each showing the stored index. onViewCreated needs both the prefs and the binding
 * already set: it makes each row open its spinner, shows the current accent color, opens the color
 * dialog and wires seven preset swatches. onDestroyView clears both references.
 */
package com.dradabex.ui.page.setting

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentSettingLayoutBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.ColorDialogFragment
import java.util.Locale

class SettingLayoutFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentSettingLayoutBinding? = null
    private val binding get() = _binding!!
    private var storage: ConfigPrefs? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created before any spinner setup, because every setSelection call below reads its
        // starting index from these prefs.
        storage = ConfigPrefs(activity as MainActivity)
        _binding = FragmentSettingLayoutBinding.inflate(inflater, container, false)
        // Config options, Direction
        val optionsDirection = resources.getStringArray(R.array.config_layout_direction)
        val adapterDirection = ArrayAdapter(activity as MainActivity, LayoutProvider.getSpinnerItem(), optionsDirection)
        adapterDirection.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerConfigDirection.adapter = adapterDirection
        // If the spinner reports this first selection to its listener, the check inside the
        // listener finds it equal to the stored value and does nothing.
        binding.spinnerConfigDirection.setSelection(storage!!.loadConfigDirection())
        binding.spinnerConfigDirection.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only a real change is stored and restarts the activity. For example, with 1
                // stored, picking 1 does nothing, while picking 0 stores 0 and restarts. Without
                // this check, the first selection would cause a restart each time the screen
                // opens.
                if (storage!!.loadConfigDirection() != position) {
                    storage?.storeConfigDirection(position)
                    (activity as MainActivity).restartMainActivity()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Config options, Navigation Bar
        val optionsNavigationBar = resources.getStringArray(R.array.config_navigation_bar)
        val adapterNavigationBar = ArrayAdapter(activity as MainActivity, LayoutProvider.getSpinnerItem(), optionsNavigationBar)
        adapterNavigationBar.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerConfigNavigationBar.adapter = adapterNavigationBar
        // Same pattern as direction: the stored index selects the item, and the listener acts only
        // when the position differs from it.
        binding.spinnerConfigNavigationBar.setSelection(storage!!.loadConfigNavigationBar())
        binding.spinnerConfigNavigationBar.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadConfigNavigationBar() != position) {
                    storage?.storeConfigNavigationBar(position)
                    (activity as MainActivity).restartMainActivity()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Config options, Theme mode
        val optionsColorMode = resources.getStringArray(R.array.config_theme_mode)
        val adapterColorMode = ArrayAdapter(activity as MainActivity, LayoutProvider.getSpinnerItem(), optionsColorMode)
        adapterColorMode.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerConfigThemeMode.adapter = adapterColorMode
        // Theme mode follows the same compare, store and restart steps as the two spinners above.
        binding.spinnerConfigThemeMode.setSelection(storage!!.loadConfigThemeMode())
        binding.spinnerConfigThemeMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadConfigThemeMode() != position) {
                    storage?.storeConfigThemeMode(position)
                    (activity as MainActivity).restartMainActivity()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()
        // Tapping anywhere on a row opens that row's spinner dropdown, not just the spinner
        // itself.
        binding.linearConfigDirection.setOnClickListener { binding.spinnerConfigDirection.performClick() }
        binding.linearConfigNavigationBar.setOnClickListener { binding.spinnerConfigNavigationBar.performClick() }
        binding.linearConfigThemeMode.setOnClickListener { binding.spinnerConfigThemeMode.performClick() }
        // Config options, Accent color
        val defaultColor = LayoutProvider.getAccentColor(activity as MainActivity)
        // When no accent color is stored, the default color int is written as eight uppercase hex
        // digits, alpha first. For example, -1 becomes "#FFFFFFFF".
        var currentColor = storage!!.loadConfigAccentColor() ?: String.format("#%08X", defaultColor)
        // Removes the drawable set in the layout, so the frame shows only the plain color set
        // next.
        binding.frameConfigAccent.background = null
        // Color.parseColor throws IllegalArgumentException if the stored string is not a color it
        // can parse.
        binding.frameConfigAccent.setBackgroundColor(Color.parseColor(currentColor))
        // Locale.ROOT keeps the hex letters from changing under locale-specific case rules.
        binding.textConfigAccentCode.text = currentColor.uppercase(Locale.ROOT)
        binding.linearConfigAccent.setOnClickListener {
            val dialog = ColorDialogFragment()
            (activity as MainActivity).loadOptionDialog(dialog, true)
        }
        // Preset accent colors
        binding.frameAccentColor0.setOnClickListener { applySelectiveColor(0) }
        // Each swatch passes its own index, 0 to 6, which applySelectiveColor turns into a color
        // resource.
        binding.frameAccentColor1.setOnClickListener { applySelectiveColor(1) }
        binding.frameAccentColor2.setOnClickListener { applySelectiveColor(2) }
        binding.frameAccentColor3.setOnClickListener { applySelectiveColor(3) }
        binding.frameAccentColor4.setOnClickListener { applySelectiveColor(4) }
        binding.frameAccentColor5.setOnClickListener { applySelectiveColor(5) }
        binding.frameAccentColor6.setOnClickListener { applySelectiveColor(6) }
    }

    // Stores the preset accent color; preset 6 is the only one not marked as dark
    private fun applySelectiveColor(count: Int) {
        // Any index outside 0 to 6 falls back to preset 0.
        val colorResId = when (count) {
            0 -> R.color.accent_color_0
            1 -> R.color.accent_color_1
            2 -> R.color.accent_color_2
            3 -> R.color.accent_color_3
            4 -> R.color.accent_color_4
            5 -> R.color.accent_color_5
            6 -> R.color.accent_color_6
            else -> R.color.accent_color_0
        }
        // The color is read with getString, so the resource's text form is what gets stored and
        // later parsed by Color.parseColor.
        val selectedColor = (activity as MainActivity).resources.getString(colorResId)
        // Both the color and the dark flag are written before the restart, so the restarted
        // activity reads the new values.
        storage!!.storeConfigAccentColor(selectedColor)
        if (count == 6) {
            storage!!.storeConfigAccentIsDark(false)
        } else {
            storage!!.storeConfigAccentIsDark(true)
        }
        (activity as MainActivity).restartMainActivity()
    }

    override fun onDestroyView() {
        // Release references
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
