package com.dradabex.extension.theme

import android.content.Context
import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.LocationProvider

/**
 * Helper de temas
 */
object ThemeHelper {
    private var isRtl: Boolean = false
    private var isDay = false

    fun isRtl(): Boolean {
        return isRtl
    }

    fun isDayTheme(): Boolean{
        return isDay
    }

    fun getTheme(context: Context) {
        // Runs before reading prefs so the day/night state is current when mode 2 is evaluated.
        LocationProvider.checkDayNightChange(context, false)
        val configPrefs = ConfigPrefs(context)
        // Direction value 1 means right-to-left; any other stored value is treated as
        // left-to-right.
        isRtl = configPrefs.loadConfigDirection() == 1

        // Modes: 0 light, 1 dark, 2 follow day/night from LocationProvider; unknown values fall
        // back to dark.
        when (configPrefs.loadConfigThemeMode()) {
            0 -> applyThemeLight(context)

            1 -> applyThemeDark(context)

            2 -> {
                if (!LocationProvider.checkIfNowIsDay(context)) {
                    applyThemeDark(context)
                    return
                }
                // checkIfNowIsDay is queried a second time; if the two calls disagree neither
                // theme is applied and isDay keeps its previous value.
                if (LocationProvider.checkIfNowIsDay(context)) {
                    applyThemeLight(context)
                }
            }

            else -> applyThemeDark(context)
        }
    }

    private fun applyThemeDark(context: Context){
        context.setTheme(R.style.Dradabex_Dark)
        // isDay tracks the last applied theme and is read by isDayTheme.
        isDay =  false
    }

    private fun applyThemeLight(context: Context){
        context.setTheme(R.style.Dradabex_Light)
        isDay = true
    }


    fun isDarkColor(c: Context): Boolean {
        val accentColor = LayoutProvider.getAccentColor(c)
        var sAccent: String? = ConfigPrefs(c).loadConfigAccentColor()
        // With no saved accent, the current accent color is formatted as eight-digit ARGB, e.g.
        // opaque black becomes "#FF000000".
        if (sAccent == null) {
            sAccent = String.format("#%08X", accentColor)
        }
        // Use the inverse to ensure black or white (i.e., no accent color)
        // icon colors where this icon is used in conjunction with the accent color in the UI
        return if ((sAccent.equals("#FF000000", ignoreCase = true) || sAccent
                        .equals("#000000", ignoreCase = true))
        ) {
            // Use icon style based on the day/night theme since we are using the Theme
            // background
            isDayTheme()
        } else {
            // Use the icon style based on the accent color
            ConfigPrefs(c).loadConfigAccentIsDark()
        }
    }
}
