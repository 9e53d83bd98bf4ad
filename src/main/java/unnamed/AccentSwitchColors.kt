package unnamed

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colours of the accent switch that CoroutineLauncher.AccentThemedSurface (compiled Java) draws.
 * Java cannot pass Compose Color values, so the app's checked and unchecked colours come in as
 * packed Color longs; the icon and disabled colours stay Material 3's switch defaults, which the
 * compiled code had inlined from the switch tokens.
 */
object AccentSwitchColors {

    @JvmStatic
    @Composable
    fun colors(
        checkedThumb: Long,
        checkedTrack: Long,
        checkedBorder: Long,
        uncheckedThumb: Long,
        uncheckedTrack: Long,
        uncheckedBorder: Long
    ): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = Color(checkedThumb.toULong()),
        checkedTrackColor = Color(checkedTrack.toULong()),
        checkedBorderColor = Color(checkedBorder.toULong()),
        uncheckedThumbColor = Color(uncheckedThumb.toULong()),
        uncheckedTrackColor = Color(uncheckedTrack.toULong()),
        uncheckedBorderColor = Color(uncheckedBorder.toULong())
    )

    /** The colour with its alpha replaced, e.g. 0.5 for half opacity. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
