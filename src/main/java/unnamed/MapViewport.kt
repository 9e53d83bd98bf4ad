package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.service.location.navigation.IMapAdapter

/**
 * The map's screen sizes for one map section, filled by MapHelper.createMapLayout: the full size,
 * the bars, the side sheet (toggle) and the space left for the map with and without the sheet.
 * The map container fills the screen and the map is padded so that its centre stays clear of the
 * bars and, unless the toggle is hidden, of the sheet.
 */
abstract class MapViewport {
    var preferenceHelper: NavigationPreferences? = null
    var unitPreferences: ConfigPrefs? = null
    var width: Int = 0
    var height: Int = 0
    var navBarWidth: Int = 0
    var buttonSize: Int = 0
    var topDockHeight: Int = 0
    var horizontalSpace: Int = 0
    var horizontalSpaceWithSheet: Int = 0
    var sheetWidth: Int = 0
    var halfHorizontalSpace: Int = 0
    var horizontalRemainder: Int = 0
    var verticalSpace: Int = 0
    var verticalSpaceWithSheet: Int = 0
    var sheetHeight: Int = 0
    var navBarHeight: Int = 0
    var largeButtonSize: Int = 0

    private val isHideToggle: Boolean
        get() = unitPreferences!!.loadConfigHideToggle()

    /** Layout direction from the config; 1 is right-to-left. */
    private val isRtl: Boolean
        get() = unitPreferences!!.loadConfigDirection() == 1

    /** Sizes the container to the full screen and clears any earlier shift. */
    open fun applyContainerLayout(layoutParams: ViewGroup.LayoutParams?, container: FrameLayout?, isLandscape: Boolean) {
        layoutParams!!.width = width
        layoutParams.height = height
        container?.layoutParams = layoutParams
        container?.translationX = 0f
        container?.translationY = 0f
    }

    /**
     * Landscape: the top dock above, the bars on one side and the button column plus the sheet
     * (just the buttons when the toggle is hidden) on the other, swapped for right-to-left.
     * Portrait: the top dock above and the bar plus the sheet below.
     */
    open fun applyToMap(map: IMapAdapter, isLandscape: Boolean) {
        if (isLandscape) {
            val barSide = navBarWidth
            val sheetSide = if (isHideToggle) buttonSize else buttonSize + sheetWidth
            map.setPadding(if (isRtl) sheetSide else barSide, topDockHeight, if (isRtl) barSide else sheetSide, 0)
        } else {
            map.setPadding(0, topDockHeight, 0, if (isHideToggle) navBarHeight else navBarHeight + sheetHeight)
        }
    }
}

/** The phone-style sections: 0 the trip log, 1 the map, 2 a page over the map. */
class ViewportPhone(@JvmField val kind: Int) : MapViewport()

/** The route section. */
class ViewportTablet : MapViewport()
