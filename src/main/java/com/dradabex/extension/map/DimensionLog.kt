package com.dradabex.extension.map

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dradabex.service.location.navigation.IMapAdapter

class DimensionLog : DimensionEntity() {
    override fun setContainer(
        mapParams: ViewGroup.LayoutParams?,
        container: FrameLayout?,
        onLoad: Boolean,
        isLandscape: Boolean
    ) {
        // mapParams must not be null; the container fills the room its constraints give it under
        // the status bar, and any earlier translation is reset, so padding does the offsetting.
        mapParams!!.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        mapParams.width = screenWidth
        container?.layoutParams = mapParams    // This is the setter for setLayoutParams
        container?.translationY = 0f
        container?.translationX = 0f
    }

    override fun setMapPadding(
        map: IMapAdapter,
        isLandscape: Boolean
    ) {
        if (isLandscape) {
            setPaddingLandscape(map)
        } else {
            setPaddingPortrait(map)
        }
    }

    private fun setPaddingLandscape(
        map: IMapAdapter
    ) {
        // The values passed to setPadding are in left, top, right, bottom order: the top inset is
        // the toolbar height, and the side away from the bars is the action panel plus the toggle
        // bar.
        val right = toolbarHeight
        val left = barsWidth
        val top = if (isHideToggle) {
            toggleBarWidth
        } else {
            actionWidth + toggleBarWidth
        }
        // In RTL the two horizontal insets swap sides, so the panel side moves to the left.
        map.setPadding(
            if (isRtl()) top else left,
            right,
            if (isRtl()) left else top,
            0
        )
    }

    private fun setPaddingPortrait(
        map: IMapAdapter
    ) {
        // In portrait the insets are only vertical, with the bars and, unless the toggle is
        // hidden, the action panel stacked at the bottom.
        map.setPadding(
            0,
            toolbarHeight,
            0,
            if (isHideToggle) {
                barsHeight
            } else {
                barsHeight + actionHeight
            }
        )
    }
}
