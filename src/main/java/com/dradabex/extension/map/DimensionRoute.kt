/*
 * Sizes and shifts the map's FrameLayout container and sets the map padding, choosing a layout
 * from the display type read from storage and then from orientation; any other display type
 * changes nothing. Each container method oversizes the frame and translates it, and its padding
 * counterpart repeats the same arithmetic so the unpadded band lands in the intended place on
 * screen, so each pair must be edited together. The two menu heights come from addDimensions and
 * stay 0 until it is called, and storage must be set because both entry points dereference it with
 * !!.
 */
package com.dradabex.extension.map

import android.view.ViewGroup
import android.widget.FrameLayout
import com.dradabex.service.location.navigation.DisplayType
import com.dradabex.service.location.navigation.IMapAdapter

class DimensionRoute: DimensionEntity() {

    private var menuStartHeight = 0

    private var menuStartedHeight = 0

    /**
     * Argument order matters: dimen1 becomes menuStartHeight and dimen2 becomes menuStartedHeight,
     * with no checks on either value.
     */
    override fun addDimensions(dimen1: Int, dimen2: Int) {
        menuStartHeight = dimen1
        menuStartedHeight = dimen2
    }

    override fun setContainer(
        mapParams: ViewGroup.LayoutParams?,
        container: FrameLayout?,
        onLoad: Boolean,
        isLandscape: Boolean
    ) {
        // Any display type other than the three listed falls to the empty branch and leaves the
        // container as it was.
        when (storage!!.loadMapDisplayType()) {
            DisplayType.ROUTES -> setRoutesContainer(mapParams, container, isLandscape)
            DisplayType.OVERVIEW -> setOverviewContainer(mapParams, container, isLandscape)
            DisplayType.TURN_BY_TURN -> setTurnByTurnContainer(mapParams, container, isLandscape)
            else -> {  }
        }
    }

    override fun setMapPadding(map: IMapAdapter, isLandscape: Boolean) {
        when (storage!!.loadMapDisplayType()) {
            DisplayType.ROUTES -> setRoutesPadding(map, isLandscape)
            DisplayType.OVERVIEW -> setOverviewPadding(map, isLandscape)
            DisplayType.TURN_BY_TURN -> setTurnByTurnPadding(map, isLandscape)
            else -> {  }
        }
    }

    private fun setRoutesContainer(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?, isLandscape: Boolean) {
        if(isLandscape) setRoutesContainerLandscape(mapParams, container)
        else setRoutesContainerPortrait(mapParams, container)
    }

    private fun setRoutesPadding(map: IMapAdapter, isLandscape: Boolean) {
        if(isLandscape) setRoutesPaddingLandscape(map)
        else setRoutesPaddingPortrait(map)
    }

    private fun setRoutesContainerLandscape(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?) {
        mapParams!!.height = screenHeight + (screenHeight - menuStartedHeight)
        val dif = (screenWidth - (navSide + (toggleBarWidth)))
        mapParams.width = screenWidth + dif
        container?.layoutParams = mapParams
        val navCenter = if(isHideToggle) screenWidth - (barsWidth + (toggleBarWidth)) else navCenter
        val mapWidth = screenWidth - (navSide + (toggleBarWidth))
        // e.g. screenWidth 2000, navSide 500, toggleBarWidth 100, navCenter 800, barsWidth 80,
        // toggle shown: mapWidth 1400, width 3400, positionX (2000 + 1400 - 800) / 2 - 80 = 1220.
        // Padding side is 1300, so the band is 3400 - 2600 = 800 wide (navCenter) and starts on
        // screen at 1300 - 1220 = 80 (barsWidth).
        val positionX = ((screenWidth + mapWidth - navCenter) / 2) - barsWidth
        // The sign flips under right-to-left so the shift is toward the start edge; the padding is
        // symmetric and needs no swap.
        container?.translationX = if(!isRtl()) -positionX.toFloat() else positionX.toFloat()
        val mapHeight = screenHeight - (toolbarHeight + menuStartHeight)
        // e.g. screenHeight 1000, menuStartedHeight 200, toolbarHeight 100, menuStartHeight 300:
        // height 1800, mapHeight 600, padding 600, shift 500, so the band starts on screen at 100,
        // right under the toolbar. Integer halving drops a pixel on odd totals.
        val heightTranslation = ((screenHeight + (screenHeight - menuStartedHeight) - mapHeight) / 2) - toolbarHeight
        container?.translationY = -heightTranslation.toFloat()
    }

    private fun setRoutesPaddingLandscape(map: IMapAdapter) {
        val navCenter = if(isHideToggle) screenWidth - (barsWidth + (toggleBarWidth)) else navCenter
        val mapWidth = screenWidth - (navSide + (toggleBarWidth))
        val side = (screenWidth + mapWidth - navCenter) / 2
        val mapHeight = screenHeight - (toolbarHeight + menuStartHeight)
        val top = ((screenHeight + (screenHeight - menuStartedHeight) - mapHeight) / 2)
        map.setPadding(side,top, side, top)
    }

    private fun setRoutesContainerPortrait(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?) {
        // The container grows by the map height extension plus menuStartHeight and is shifted up
        // by that same sum, less getGlobalToggleDiff when the toggle is hidden.
        mapParams!!.height = screenHeight + (getGlobalMapHeightExtension() + menuStartHeight)
        mapParams.width = screenWidth
        container?.layoutParams = mapParams
        val y = getGlobalMapHeightExtension().toFloat() + menuStartHeight
        val yToggle = y - getGlobalToggleDiff()
        container?.translationY = if(isHideToggle) -yToggle else -y
    }

    private fun setRoutesPaddingPortrait(map: IMapAdapter) {
        // Top and bottom are equal; the hidden-toggle case uses getGlobalToggleHeightExtension and
        // leaves out toolbarHeight.
        val top = if(isHideToggle) getGlobalToggleHeightExtension() + menuStartHeight else getGlobalMapHeightExtension() + toolbarHeight + menuStartHeight
        map.setPadding(0,top,0, top)
    }

    private fun setOverviewContainer(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?, isLandscape: Boolean) {
        if(isLandscape) setOverviewContainerLandscape(mapParams, container)
        else setOverviewContainerPortrait(mapParams, container)
    }

    private fun setOverviewPadding(map: IMapAdapter, isLandscape: Boolean) {
        if(isLandscape) setOverviewPaddingLandscape(map)
        else setOverviewPaddingPortrait(map)
    }

    private fun setOverviewContainerLandscape(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?) {
        mapParams!!.height = screenHeight + (screenHeight - menuStartedHeight)
        val dif = (screenWidth - (navSide + (toggleBarWidth)))
        mapParams.width = screenWidth + dif
        container?.layoutParams = mapParams
        val navCenter = if(isHideToggle) screenWidth - (barsWidth + (toggleBarWidth)) else navCenter
        val mapWidth = screenWidth - (navSide + (toggleBarWidth))
        val positionX = ((screenWidth + mapWidth - navCenter) / 2) - barsWidth
        container?.translationX = if(!isRtl()) -positionX.toFloat() else positionX.toFloat()
        val mapHeight = screenHeight - (toolbarHeight + (menuStartedHeight * 2))
        // mapHeight reserves menuStartedHeight twice and the shift subtracts one more: with
        // screenHeight 1000, toolbarHeight 100 and menuStartedHeight 200, mapHeight 500, padding
        // (1800 - 500) / 2 = 650, shift 350, so the band runs on screen from 300 to 800, leaving
        // 200 below.
        val heightTranslation = ((screenHeight + (screenHeight - menuStartedHeight) - mapHeight) / 2) - (toolbarHeight + menuStartedHeight)
        container?.translationY = -heightTranslation.toFloat()
    }

    private fun setOverviewPaddingLandscape(map: IMapAdapter) {
        val navCenter = if(isHideToggle) screenWidth - (barsWidth + (toggleBarWidth)) else navCenter
        val mapWidth = screenWidth - (navSide + (toggleBarWidth))
        val side = (screenWidth + mapWidth - navCenter) / 2
        val mapHeight = screenHeight - (toolbarHeight + (menuStartedHeight * 2))
        val top = ((screenHeight + (screenHeight - menuStartedHeight) - mapHeight) / 2)
        map.setPadding(side,top, side, top)
    }

    private fun setOverviewContainerPortrait(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?) {
        // Height adds menuStartedHeight twice while the shift adds it once, so with the toggle
        // shown the frame reaches menuStartedHeight below the screen.
        mapParams!!.height = screenHeight + (getGlobalMapHeightExtension() + (menuStartedHeight * 2))
        mapParams.width = screenWidth
        container?.layoutParams = mapParams
        val y = getGlobalMapHeightExtension().toFloat() + menuStartedHeight
        val yToggle = y - getGlobalToggleDiff()
        container?.translationY = if(isHideToggle) -yToggle else -y
    }

    private fun setOverviewPaddingPortrait(map: IMapAdapter) {
        val top = if(isHideToggle) getGlobalToggleHeightExtension() + (menuStartedHeight * 2) else getGlobalMapHeightExtension() + toolbarHeight + (menuStartedHeight * 2)
        map.setPadding(0,top,0, top)
    }

    private fun setTurnByTurnContainer(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?, isLandscape: Boolean) {
        if(isLandscape) setTurnByTurnContainerLandscape(mapParams, container)
        else setTurnByTurnContainerPortrait(mapParams, container)
    }

    private fun setTurnByTurnPadding(map: IMapAdapter, isLandscape: Boolean) {
        if(isLandscape) setTurnByTurnPaddingLandscape(map)
        else setTurnByTurnPaddingPortrait(map)
    }

    private fun setTurnByTurnContainerLandscape(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?) {
        mapParams!!.height = screenHeight + (screenHeight - (menuStartedHeight + markerBoundary))
        val dif = widthExtensionLandscape
        mapParams.width = screenWidth + dif
        container?.layoutParams = mapParams
        // With the toggle shown the getters match the routes values, giving the same 1220 shift as
        // above; hidden, the shift is 0, e.g. dif 80 + 800 = 880, target 600, side (2000 + 880 -
        // 600) / 2 = 1140.
        val width = (screenWidth + dif - targetWidthLandscape) / 2
        val side = if(isHideToggle) 0f else (width - barsWidth).toFloat()
        container?.translationX = if(!isRtl()) -side else side
        container?.translationY = if(!isHideToggle) -menuStartedHeight.toFloat() else 0f
    }

    private fun setTurnByTurnPaddingLandscape(map: IMapAdapter) {
        val width = screenWidth
        val dif = widthExtensionLandscape
        val side = (width + dif - targetWidthLandscape) / 2
        // The container height minus twice this padding leaves a band of menuStartedHeight +
        // markerBoundary, e.g. 1000, 200 and 500 give height 1300, padding 300, band 700.
        val y = screenHeight - (menuStartedHeight + markerBoundary)
        map.setPadding(side,y, side, y)
    }

    /**
     * Recomputed on every read, so it follows isHideToggle at call time and keeps the container
     * and padding methods in step.
     */
    private val widthExtensionLandscape: Int
        get() = if(isHideToggle) barsWidth + navCenter else screenWidth - (navSide + (toggleBarWidth))

    private val targetWidthLandscape: Int
        get() = if(isHideToggle) navSide + (toggleBarWidth) else navCenter

    private fun setTurnByTurnContainerPortrait(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?) {
        mapParams!!.height = screenHeight + (screenHeight - (menuStartedHeight + markerBoundary))
        mapParams.width = screenWidth
        container?.layoutParams = mapParams
        // e.g. barsHeight 100, actionHeight 50, menuStartedHeight 200 shift the frame up 350 with
        // the toggle shown or 300 with it hidden.
        val y = (barsHeight + actionHeight + menuStartedHeight).toFloat()
        val yActionLess = y - actionHeight
        container?.translationY = if(isHideToggle) -yActionLess else -y
    }

    private fun setTurnByTurnPaddingPortrait(map: IMapAdapter) {
        val y = screenHeight - (menuStartedHeight + markerBoundary)
        map.setPadding(0,y,0,y)
    }
}
