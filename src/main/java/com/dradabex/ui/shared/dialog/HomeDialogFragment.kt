/*
 * Fills the shared bottom sheet with a home menu: a theme option whose label offers the opposite
 * of the current theme, and a simulation option shown only in debug builds. Clicks are forwarded
 * to MainActivity, which must be the host activity because the code casts to it without a check.
 */
package com.dradabex.ui.shared.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dradabex.R
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.extension.theme.ThemeHelper
import com.dradabex.provider.AppVersionProvider
import com.dradabex.ui.activity.MainActivity

class HomeDialogFragment : DraggableBottomSheet() {

    override fun getDialogContentLayoutId(): Int {
        return R.layout.dialog_home_content
    }
    
    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)
        val homeDialog = view.findViewById<View>(R.id.include_dialog_home)
        val themeText = homeDialog.findViewById<TextView>(R.id.text_home_theme)
        val simulationText = homeDialog.findViewById<TextView>(R.id.text_home_simulation)
        // 初始化 Theme 区域
        val isDayTheme = ThemeHelper.isDayTheme()
        // isDayTheme true shows the switch-to-dark label, false the switch-to-light label.
        themeText.text = when (isDayTheme) {
            true -> (activity as MainActivity).getText(R.string.option_switch_theme_dark)
            false -> (activity as MainActivity).getText(R.string.option_switch_theme_light)
        }

        val alternativeMode = homeDialog.findViewById<View>(R.id.option_home_simulation)
        val switchThemeMode = homeDialog.findViewById<View>(R.id.option_home_theme)
        val mainActivity = activity as MainActivity

        // 初始化 Alternative Mode 区域
        // 仅 debug 构建展示 Alternative Mode 开关
        val isDebugBuild = AppVersionProvider.isDebugBuild(mainActivity.packageManager, mainActivity.packageName)
        // In non-debug builds the option keeps whatever visibility the layout gives it and gets no
        // click listener.
        if (isDebugBuild) {
            alternativeMode.visibility = View.VISIBLE
            val isSimulation = LocationPrefs(mainActivity).loadNavigationIsSimulation()
            // The label names the state a tap switches to: simulation currently on shows the off
            // label.
            simulationText.text = when (isSimulation) {
                true -> mainActivity.getText(R.string.option_switch_simulation_off)
                false -> mainActivity.getText(R.string.option_switch_simulation_on)
            }
            alternativeMode.setOnClickListener {
                mainActivity.switchSimulationMode()
                // Closes after switching simulation; the theme option below leaves the sheet open.
                dismissDialog()
            }
        }

        switchThemeMode.setOnClickListener {
            mainActivity.switchThemeMode()
        }
    }
}
