package com.dradabex.provider

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the shadow view nullable, so with no shadow view attached the listener still runs and
 * changes nothing.
 */
class ShadowDynamicScrollListener(private val shadowDynamic: ImageView?) :
    RecyclerView.OnScrollListener() {
    /**
     * Runs on every scroll step, so the shadow tracks each position change, not just when
     * scrolling settles.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Shadow is shown while the list is scrolled away from its top
        if (recyclerView.canScrollVertically(-1)) {
            shadowDynamic?.visibility = View.VISIBLE
        } else {
            shadowDynamic?.visibility = View.GONE
        }
    }
}
