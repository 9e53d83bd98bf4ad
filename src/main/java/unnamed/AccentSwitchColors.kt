package unnamed

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Colours of the accent switch that CoroutineLauncher.AccentThemedSurface (compiled Java) draws.
 * The app's checked and unchecked colours come in as packed Color longs; the icon and disabled
 * colours stay Material 3's switch defaults, which the compiled code had inlined from the switch
 * tokens. This build has no Compose compiler plugin, so SwitchDefaults.colors is called by its
 * JVM name with the composer, the way ComposeInterop calls Compose from Java.
 */
object AccentSwitchColors {

    /** Parameters 3 (checked icon), 7 (unchecked icon) and 8 to 15 (disabled) take their defaults. */
    private const val DEFAULTS = (1 shl 3) or (1 shl 7) or 0xFF00

    private val colorsMethod by lazy {
        val types = ArrayList<Class<*>>()
        repeat(16) { types.add(java.lang.Long.TYPE) }
        types.add(Composer::class.java)
        repeat(3) { types.add(Integer.TYPE) }
        SwitchDefaults::class.java.getMethod("colors-V1nXRL4", *types.toTypedArray())
    }

    @JvmStatic
    fun colors(
        checkedThumb: Long,
        checkedTrack: Long,
        checkedBorder: Long,
        uncheckedThumb: Long,
        uncheckedTrack: Long,
        uncheckedBorder: Long,
        composer: Composer
    ): SwitchColors = colorsMethod.invoke(
        SwitchDefaults,
        checkedThumb, checkedTrack, checkedBorder, 0L,
        uncheckedThumb, uncheckedTrack, uncheckedBorder, 0L,
        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        composer, 0, 0, DEFAULTS
    ) as SwitchColors

    /** The colour with its alpha replaced, e.g. 0.5 for half opacity. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
