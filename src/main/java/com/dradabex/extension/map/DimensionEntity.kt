package com.dradabex.extension.map

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.service.location.navigation.IMapAdapter

/**
 * Holds the screen and panel dimensions used to size the map container and its padding
 */
abstract class DimensionEntity {
    /**
     * All of storage, context and config stay null until init runs; members that use config with
     * !! throw if called before init.
     */
    var storage: LocationPrefs? = null

    /**
     * The screen dimension
     */
    var screenWidth: Int = 0
    var screenHeight: Int = 0

    /**
     * Bar widths
     */
    var barsWidth: Int = 0
    var toggleBarWidth: Int = 0
    var toolbarHeight: Int = 0

    /**
     * Page and action widths
     */
    var fullPageWidth: Int = 0
    var nestedPageWidth: Int = 0
    var actionWidth: Int = 0
    var navCenter: Int = 0
    var navSide: Int = 0
    var navbarWidth: Int = 0
    var nestedBarWidth: Int = 0

    /**
     * Page and action heights
     */
    var fullPageHeight: Int = 0
    var nestedPageHeight: Int = 0
    var actionHeight: Int = 0
    var barsHeight: Int = 0

    /**
     * Every size is assumed to be in the same unit as the screen size, so the extension helpers
     * below can add and subtract them directly.
     */
    var markerBoundary: Int = 0

    protected var context: Context? = null
    protected var config: ConfigPrefs? = null

    fun init(
        context: Context,
        screenWidth: Int,
        screenHeight: Int,
        barsWidth: Int,
        navbarWidth: Int,
        nestedBarWidth: Int,
        toggleBarWidth: Int,
        toolbarHeight: Int,
        fullPageWidth: Int,
        nestedPageWidth: Int,
        actionWidth: Int,
        navCenter: Int,
        navSide: Int,
        fullPageHeight: Int,
        nestedPageHeight: Int,
        actionHeight: Int,
        barsHeight: Int,
        markerBoundary: Int
    ) {
        storage = LocationPrefs(context)
        this.context = context
        config = ConfigPrefs(context)

        this.screenWidth = screenWidth
        this.screenHeight = screenHeight
        this.barsWidth = barsWidth
        this.navbarWidth = navbarWidth
        this.nestedBarWidth = nestedBarWidth
        this.toggleBarWidth = toggleBarWidth
        this.toolbarHeight = toolbarHeight
        this.fullPageWidth = fullPageWidth
        this.nestedPageWidth = nestedPageWidth
        this.actionWidth = actionWidth
        this.navCenter = navCenter
        this.navSide = navSide
        this.fullPageHeight = fullPageHeight
        this.nestedPageHeight = nestedPageHeight
        this.actionHeight = actionHeight
        this.barsHeight = barsHeight
        this.markerBoundary = markerBoundary
    }

    /**
     * This does nothing by default; subclasses that need extra sizes override it.
     */
    open fun addDimensions(dimen1: Int, dimen2: Int) {}

    /**
     * Set the container dimensions and the translation factor
     * @param mapParams the layout params of the map fragment
     */
    abstract fun setContainer(
        mapParams: ViewGroup.LayoutParams?,
        container: FrameLayout?,
        onLoad: Boolean,
        isLandscape: Boolean = true
    )

    /**
     * Applies the map padding for the current orientation
     * @param map the map
     */
    abstract fun setMapPadding(
        map: IMapAdapter,
        isLandscape: Boolean = true
    )

    /**
     * This is read from prefs on every access, so a changed setting applies on the next layout
     * pass without calling init again.
     */
    protected val isHideToggle: Boolean
        get() {
            return config!!.loadConfigHideToggle()
        }

    /**
     * Layout direction from config; 1 means right-to-left
     */
    protected fun isRtl(): Boolean {
        return config!!.loadConfigDirection() == 1   // RTL
    }

    protected fun moveGlobalMapHorizontal(container: FrameLayout?) {
        // When the toggle is hidden the map is not shifted; otherwise it moves sideways by the
        // extension, for example actionWidth 300 + toggleBarWidth 60 - barsWidth 100 = 260.
        val widthExtension = getGlobalMapWidthExtension()
        container?.translationX = if (isHideToggle) {
            0f
        } else {
            if (isRtl()) {
                widthExtension.toFloat()  // positive value to shift map to right
            } else {
                (-widthExtension).toFloat() // negative value to shift map to left
            }
        }
    }

    /**
     * This is half the action height; for example actionHeight 200 gives 100.
     */
    protected fun getGlobalToggleDiff(): Int {
        return actionHeight / 2
    }

    protected fun getGlobalMapWidthExtension(): Int {
        return actionWidth + toggleBarWidth - barsWidth
    }

    protected fun getGlobalToggleHeightExtension(): Int {
        return actionHeight / 2 + barsHeight
    }

    /**
     * For example actionHeight 200 + barsHeight 80 - toolbarHeight 56 = 224; the result can be
     * negative if the toolbar is taller than the other two combined.
     */
    protected fun getGlobalMapHeightExtension(): Int {
        return actionHeight + barsHeight - toolbarHeight
    }
}
