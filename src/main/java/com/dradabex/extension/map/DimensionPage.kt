/*
 * Implements both layout hooks as no-ops, so this case leaves the container's params, translation
 * and the map padding as they were.
 */
package com.dradabex.extension.map

import android.view.ViewGroup
import android.widget.FrameLayout
import com.dradabex.service.location.navigation.IMapAdapter

class DimensionPage: DimensionEntity() {

    override fun setContainer(
        mapParams: ViewGroup.LayoutParams?,
        container: FrameLayout?,
        onLoad: Boolean,
        isLandscape: Boolean
    ) {  }

    override fun setMapPadding(map: IMapAdapter, isLandscape: Boolean) {  }
}
