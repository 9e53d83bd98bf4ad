/*
 * Lets the user pick an ARGB accent color, keeping a hex text field, four seek bars and a preview
 * swatch in step with each other. The starting value is the stored accent string from ConfigPrefs,
 * or else the color from LayoutProvider formatted as "#AARRGGBB". Typing six or eight hex digits
 * moves the bars, and dragging a bar rewrites the text; the flags isUpdatingFromSeekBar and
 * isUpdatingFromText stop each side from triggering the other. Apply stores the color and a
 * darkness flag, then restarts MainActivity. Cancel restores the stored text and asks the activity
 * to remove the dialog.
 */
package com.dradabex.ui.shared.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import com.dradabex.databinding.DialogColorBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.theme.ColorChannel
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

class ColorDialogFragment : Fragment() {
    private var _binding: DialogColorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created in onCreateView; the later methods dereference it with !!, so they must run after
     * that call.
     */
    private var storage: ConfigPrefs? = null
    private var isUpdatingFromSeekBar = false
    private var isUpdatingFromText = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The host must be a MainActivity, or this cast throws ClassCastException.
        val context = activity as MainActivity
        storage = ConfigPrefs(context)

        _binding = DialogColorBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the text watcher is attached, so the text it sets does not move the
        // bars; setupSeekBars gives them their starting values directly.
        showColorPicker()

        binding.buttonColorCancel.setOnClickListener { hideColorPicker() }
        binding.buttonColorApply.setOnClickListener { applyAccentColor() }

        binding.strColor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Text written by updateColorFromSeekBars is skipped here, so it does not feed
                // back into the bars.
                if (isUpdatingFromSeekBar) return

                isUpdatingFromText = true
                // A non-hex pair makes toInt(16) throw NumberFormatException, which is swallowed;
                // any channels set before the bad pair keep their new values.
                try {
                    val hex = s.toString().uppercase()
                    // Six digits force alpha to opaque: "3366CC" gives A=255, R=0x33=51,
                    // G=0x66=102, B=0xCC=204. Any other length leaves the bars unchanged.
                    if (hex.length == 6) {
                        binding.colorA.progress = 255
                        binding.colorR.progress = hex.take(2).toInt(16)
                        binding.colorG.progress = hex.substring(2, 4).toInt(16)
                        binding.colorB.progress = hex.substring(4, 6).toInt(16)
                        updateColorPreview()
                    } else if (hex.length == 8) {
                        binding.colorA.progress = hex.take(2).toInt(16)
                        binding.colorR.progress = hex.substring(2, 4).toInt(16)
                        binding.colorG.progress = hex.substring(4, 6).toInt(16)
                        binding.colorB.progress = hex.substring(6, 8).toInt(16)
                        updateColorPreview()
                    }
                } catch (e: NumberFormatException) {
                } finally {
                    // Cleared in finally, so the flag is reset even when parsing fails.
                    isUpdatingFromText = false
                }
            }
        })

        setupSeekBars()
    }

    private fun setupSeekBars() {
        val accentColor = LayoutProvider.getAccentColor(activity as MainActivity)
        // For example, an accent of 0xFF3366CC becomes "#FF3366CC" when nothing is stored.
        val accent = storage!!.loadConfigAccentColor()
            ?: String.format("#%08X", accentColor)

        // Each bar holds one 8-bit channel, 0 to 255. Progress is set before the listener is
        // attached, so the setup does not trigger it.
        binding.colorA.max = 255
        binding.colorA.progress = getColorChannel(accent, ColorChannel.ALPHA)
        binding.colorA.setOnSeekBarChangeListener(createSeekBarListener())

        binding.colorR.max = 255
        binding.colorR.progress = getColorChannel(accent, ColorChannel.RED)
        binding.colorR.setOnSeekBarChangeListener(createSeekBarListener())

        binding.colorG.max = 255
        binding.colorG.progress = getColorChannel(accent, ColorChannel.GREEN)
        binding.colorG.setOnSeekBarChangeListener(createSeekBarListener())

        binding.colorB.max = 255
        binding.colorB.progress = getColorChannel(accent, ColorChannel.BLUE)
        binding.colorB.setOnSeekBarChangeListener(createSeekBarListener())
    }

    private fun createSeekBarListener() = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags go through. Progress set by the text watcher arrives with fromUser
            // false and while isUpdatingFromText is set.
            if (fromUser && !isUpdatingFromText) {
                isUpdatingFromSeekBar = true
                updateColorFromSeekBars()
                isUpdatingFromSeekBar = false
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    @SuppressLint("SetTextI18n")
    private fun updateColorFromSeekBars() {
        val colorString = getColorString()
        binding.strColor.setText(colorString.replace("#", "").uppercase()) // Update without recursion
        updateColorPreview()
    }

    private fun updateColorPreview() {
        try {
            // A string that Color.parseColor rejects leaves the preview as it was.
            binding.frameColorPreview.setBackgroundColor(Color.parseColor(getColorString()))
        } catch (e: IllegalArgumentException) {
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showColorPicker() {
        val accentColor = LayoutProvider.getAccentColor(activity as MainActivity)
        val accent = storage!!.loadConfigAccentColor() ?: String.format("#%08X", accentColor)
        // Only the first "#" is removed, and the hex digits are shown in uppercase.
        binding.strColor.setText(accent.replaceFirst("#", "").uppercase())
        binding.frameColorPreview.setBackgroundColor(accent.toColorInt())
    }

    private fun isColorDark(color: Int): Boolean {
        // Weighted luma is turned into a value from 0 to 1. Pure red (255,0,0) gives 1 - 76.2/255
        // ≈ 0.70, which counts as dark; white gives 0. Alpha is ignored.
        val contrast =
            1.0 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return contrast >= 0.3
    }

    private fun applyAccentColor() {
        val accentColor = LayoutProvider.getAccentColor(activity as MainActivity)
        val accent = storage!!.loadConfigAccentColor() ?: String.format("#%08X", accentColor)

        // Equal strings mean there is nothing to save, so the picker just closes. The comparison
        // is case-sensitive, and getColorString emits lowercase hex digits.
        when (accent == getColorString()) {
            true -> hideColorPicker()
            false -> {
                var colorString = getColorString()
                val color = Color.parseColor(colorString)
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)

                // Pure black or pure white RGB, at any alpha, is stored as opaque black; for
                // example, "#80ffffff" becomes "#FF000000".
                if ((red == 0 && green == 0 && blue == 0) || (red == 255 && green == 255 && blue == 255)) colorString =
                    "#FF000000"

                storage?.storeConfigAccentColor(colorString)
                // The darkness flag is computed from the stored string, after any
                // replacement.
                storage?.storeConfigAccentIsDark(isColorDark(Color.parseColor(colorString)))

                (activity as MainActivity).restartMainActivity()
            }
        }
    }

    private fun hideColorPicker() {
        val accentColor = LayoutProvider.getAccentColor(activity as MainActivity)
        val accent = storage!!.loadConfigAccentColor() ?: String.format("#%08X", accentColor)
        // Setting the stored text fires the watcher, so the bars return to the saved color before
        // the dialog is removed.
        binding.strColor.setText(accent.replaceFirst("#", "").uppercase())

        dismissDialog()
    }

    private fun getColorString(): String {
        // Each channel is padded to two lowercase digits: 5 becomes "05" and 204 becomes "cc".
        // This yields "#aarrggbb".
        val a = binding.colorA.progress.toString(16).let { if (it.length == 1) "0$it" else it }
        val r = binding.colorR.progress.toString(16).let { if (it.length == 1) "0$it" else it }
        val g = binding.colorG.progress.toString(16).let { if (it.length == 1) "0$it" else it }
        val b = binding.colorB.progress.toString(16).let { if (it.length == 1) "0$it" else it }

        return "#$a$r$g$b"
    }

    private fun getColorChannel(hexColor: String, channel: ColorChannel): Int {
        // toColorInt throws IllegalArgumentException for a string it cannot parse. For
        // "#FF3366CC", red is (color shr 16) and 0xFF = 0x33 = 51. The mask strips the sign bits
        // that shr copies in from a negative int.
        val color = hexColor.toColorInt()
        return when (channel) {
            ColorChannel.ALPHA -> (color shr 24) and 0xFF
            ColorChannel.RED -> (color shr 16) and 0xFF
            ColorChannel.GREEN -> (color shr 8) and 0xFF
            ColorChannel.BLUE -> color and 0xFF
        }
    }

    private fun dismissDialog() = (activity as MainActivity).removeDialog(true)

    override fun onDestroyView() {
        // Cleared before super, so the fragment holds no views once its view is destroyed.
        _binding = null
        super.onDestroyView()
    }
}
