/*
 * Resizes views by animating one layout dimension between two pixel values with a ValueAnimator,
 * writing each value back into the view's ConstraintLayout params. The duration is 400 ms only
 * when the stored animation setting is on and startCheck is false; otherwise it is zero, so the
 * view goes straight to the end size. Toggle bar bounds come from LayoutProvider, while map frame
 * callers pass their own.
 */
package com.dradabex.provider

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.dradabex.extension.preference.ConfigPrefs

/**
 * Animates the size of the toggle bar and map frames.
 */
object AnimationProvider {

    fun animateToggleBar(context: Context, frame: View, isLandscape: Boolean, show: Boolean, startCheck: Boolean) {
        val useAnimation = ConfigPrefs(context).loadConfigUseAnimation()
        val (widthToggle, heightToggle) = LayoutProvider.getAdaptiveToggleDimensions(context, isLandscape)

        // If show is true: animate from 0 (hidden) to full size
        // If show is false: animate from full size to 0 (hidden)
        val start = when {
            // Landscape animates the bar's width, portrait its height; for example, show=true in
            // portrait runs from 0 to heightToggle.
            isLandscape -> if (show) 0 else widthToggle
            else -> if (show) 0 else heightToggle
        }

        val end = when {
            isLandscape -> if (show) widthToggle else 0
            else -> if (show) heightToggle else 0
        }

        val animator = ValueAnimator.ofInt(start, end)
        val duration = if (useAnimation && !startCheck) 400L else 0L
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.addUpdateListener {
            // The cast needs the frame's parent to be a ConstraintLayout, and reassigning
            // layoutParams makes each new value take effect.
            val params = frame.layoutParams as ConstraintLayout.LayoutParams
            if (isLandscape) params.width = it.animatedValue as Int
            else params.height = it.animatedValue as Int
            frame.layoutParams = params
        }
        animator.start()
    }

    /**
     * The caller supplies both endpoints, and because isHeight defaults to false, width is
     * animated unless height is requested.
     */
    fun animateMapFrame(context: Context, frame: FrameLayout, start: Int, end: Int, startCheck: Boolean, isHeight: Boolean = false) {
        val useAnimation = ConfigPrefs(context).loadConfigUseAnimation()
        val animator = ValueAnimator.ofInt(start, end)
        val duration = if (useAnimation && !startCheck) 400L else 0L
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.addUpdateListener {
            val params = frame.layoutParams as ConstraintLayout.LayoutParams
            if (isHeight) params.height = it.animatedValue as Int
            else params.width = it.animatedValue as Int
            frame.layoutParams = params
        }
        animator.start()
    }
}
