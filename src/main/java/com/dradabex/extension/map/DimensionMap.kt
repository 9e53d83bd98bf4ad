/*
 * Sizes the map's FrameLayout container and sets the map padding, choosing a branch from the
 * driving mode read from storage and then from the orientation flag. Non-driving layouts keep the
 * container at screen width with no translation and pad around the toolbar and bars. Driving
 * layouts make the container taller than the screen and pad top and bottom so the unpadded band
 * stays markerBoundary high. setContainer and setMapPadding each reread the mode, so both should
 * run after the same mode is stored or the container and padding will disagree; onLoad is ignored.
 */
package com.dradabex.extension.map

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dradabex.service.location.navigation.IMapAdapter

class DimensionMap: DimensionEntity() {

    override fun setContainer(
        mapParams: ViewGroup.LayoutParams?,
        container: FrameLayout?,
        onLoad: Boolean,
        isLandscape: Boolean
    ) {
        // storage is dereferenced with !!, so calling this before it is set throws; the mode is
        // read fresh on every call rather than cached.
        storage!!.loadDrivingMode().let {
            if(it) setDrivingContainer(mapParams, container, isLandscape)
            else setNonDrivingContainer(mapParams, container, isLandscape)
        }
    }

    override fun setMapPadding(map: IMapAdapter, isLandscape: Boolean) {
        storage!!.loadDrivingMode().let {
            if(it) setDrivingPadding(map, isLandscape)
            else setNonDrivingPadding(map, isLandscape)
        }
    }

    private fun setNonDrivingContainer(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?, isLandscape: Boolean) {
        if(isLandscape) setNonDrivingContainerLandscape(mapParams, container)
        else setNonDrivingContainerPortrait(mapParams, container)
    }

    private fun setNonDrivingPadding(map: IMapAdapter, isLandscape: Boolean) {
        if(isLandscape) setNonDrivingPaddingLandscape(map)
        else setNonDrivingPaddingPortrait(map)
    }

    private fun setNonDrivingContainerLandscape(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?) {
        // The frame starts under the status bar: it takes the room its constraints give it there.
        mapParams!!.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        mapParams.width = screenWidth
        // Only the container access is null-safe: mapParams is still mutated when container is
        // null, and a null mapParams has already thrown above.
        container?.layoutParams = mapParams
        // Zeroing both translations undoes any shift a driving layout left on this same container
        // when the mode switches back.
        container?.translationY = 0f
        container?.translationX = 0f
    }

    private fun setNonDrivingPaddingLandscape(map: IMapAdapter) {
        val top = toolbarHeight
        // The toggle-side inset drops actionWidth when the toggle is hidden, e.g. toggleBarWidth
        // 120 and actionWidth 60 give 120 hidden or 180 shown.
        val centerX = if(isHideToggle) toggleBarWidth else toggleBarWidth + actionWidth
        val side = barsWidth
        // Under right-to-left the first and third arguments swap, so the toggle-side inset goes on
        // the end edge and barsWidth on the start edge.
        map.setPadding(if(isRtl()) centerX else side,top, if(isRtl()) side else centerX,0)
    }

    private fun setNonDrivingContainerPortrait(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?) {
        // The frame starts under the status bar: it takes the room its constraints give it there.
        mapParams!!.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        mapParams.width = screenWidth
        container?.layoutParams = mapParams
        container?.translationY = 0f
        container?.translationX = 0f
    }

    private fun setNonDrivingPaddingPortrait(map: IMapAdapter) {
        val top = toolbarHeight
        val bottom = if(isHideToggle) barsHeight else barsHeight + actionHeight
        map.setPadding(0,top,0, bottom)
    }

    private fun setDrivingContainer(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?, isLandscape: Boolean) {
        if(isLandscape) setDrivingContainerLandscape(mapParams, container)
        else setDrivingContainerPortrait(mapParams, container)
    }

    private fun setDrivingPadding(map: IMapAdapter, isLandscape: Boolean) {
        if(isLandscape) setDrivingPaddingLandscape(map)
        else setDrivingPaddingPortrait(map)
    }

    private fun setDrivingContainerLandscape(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?) {
        // The container is taller than the screen by screenHeight - markerBoundary, e.g. 1000 and
        // 700 give a height of 1300.
        mapParams!!.height = screenHeight + (screenHeight - markerBoundary)
        mapParams.width = screenWidth + getGlobalMapWidthExtension()
        container?.layoutParams = mapParams
        container?.translationY = 0f
        moveGlobalMapHorizontal(container)
    }

    private fun setDrivingPaddingLandscape(map: IMapAdapter) {
        // Padding top and bottom by that same excess leaves a band of exactly markerBoundary: 1300
        // - 2 × 300 = 700 with the numbers above, in either orientation.
        val y = screenHeight - markerBoundary
        val x = if(isHideToggle) barsWidth else barsWidth + getGlobalMapWidthExtension()
        map.setPadding(x,y,x,y)
    }

    private fun setDrivingContainerPortrait(mapParams: ViewGroup.LayoutParams?, container: FrameLayout?) {
        mapParams!!.height = screenHeight + (screenHeight - markerBoundary)
        mapParams.width = screenWidth
        container?.layoutParams = mapParams
        container?.translationY = 0f
        // e.g. barsHeight 100 and actionHeight 50 shift the frame up 150 with the toggle shown or
        // 100 with it hidden, pushing its top part off screen.
        val y = (barsHeight + actionHeight).toFloat()
        val yActionLess = y - actionHeight
        container?.translationY = if(isHideToggle) -yActionLess else -y
    }

    private fun setDrivingPaddingPortrait(map: IMapAdapter) {
        val y = screenHeight - markerBoundary
        map.setPadding(0,y,0,y)
    }
}
