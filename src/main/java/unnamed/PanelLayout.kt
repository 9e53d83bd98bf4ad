package unnamed

import android.content.Context
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * How the home dashboard lays out its panels (DashboardPanels): [panelCount] panels (3: start,
 * center, end; 2: start, end), side by side, or stacked on the portrait shapes.
 */
sealed class PanelLayout(@JvmField val panelCount: Int)

/** Wide landscape: the three panels side by side. */
object WidePanelLayout : PanelLayout(3)

/** Landscape: the start and end panels side by side. */
object RegularPanelLayout : PanelLayout(2)

/** Tall portrait: the three panels stacked. */
object StackedPanelLayout : PanelLayout(3)

/** Portrait: the start and end panels stacked. */
object CompactPanelLayout : PanelLayout(2)

object PanelLayouts {
    /** The layout for the window's shape (AppTheme.screenShapeOf). */
    @JvmStatic
    fun forContext(context: Context): PanelLayout = when (AppTheme.screenShapeOf(context)) {
        is WideLandscapeShape -> WidePanelLayout
        is LandscapeShape -> RegularPanelLayout
        is TallPortraitShape -> StackedPanelLayout
        else -> CompactPanelLayout
    }
}

/** A panel's drag handle (PanelsContentLambda): reports the drag along the panels' axis and its end. */
object PanelDrag {
    @JvmStatic
    fun modifier(modifier: Modifier, key: Any, stacked: Boolean, onStart: () -> Unit,
                 onDrag: (Float) -> Unit, onEnd: () -> Unit): Modifier =
        modifier.pointerInput(key) {
            detectDragGestures(
                onDragStart = { onStart() },
                onDragEnd = onEnd,
                onDragCancel = onEnd,
            ) { change, amount ->
                change.consume()
                onDrag(if (stacked) amount.y else amount.x)
            }
        }
}
