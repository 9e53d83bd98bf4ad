package com.dradabex.ui.custom.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.graphics.ColorUtils

import com.dradabex.R
import com.dradabex.extension.theme.ThemeHelper

/**
 * A custom view that displays a horizontal row of dots, with one dot visually highlighted
 * to indicate the "selected" or "active" state.
 *
 * This view is fully theme-aware, using theme colors for styling both normal and highlighted states.
 *
 * Attributes:
 * - all dots have default color
 * - one dot is checked, having a different color, and a thicker stroke
 * - day theme is subtle, using 40% opacity for the default dots
 * - dark theme is also subtle, using 50% opacity for the default dots
 */
class DotIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private var thinStroke = 2.5f  // normal dash stroke width
    private var boldStroke = 5.0f  // emphasized (active) dash stroke width
    private var spacing = 4.0f     // horizontal space between dashes
    private var numOfDots = 2      // total number of dots
    /**
     * Only a value in 1..numOfDots is highlighted; any other value draws every dot in the default
     * style.
     */
    private var defaultDot = 1     // currently selected dot index (1-based)
    private var isInit = false     // if dot paints properly initialized

    private lateinit var defaultPaint: Paint // pen for non-highlighted dots
    private lateinit var accentPaint: Paint  // pen for selected dot

    /**
     * Sets the total number of dots to display.
     */
    fun setNumberOfDots(num: Int) {
        // Zero or a negative count draws nothing, because the 1..numOfDots loop is empty and
        // getDashRect is never reached.
        numOfDots = num
        invalidate()  // trigger redraw
    }

    /**
     * Sets the index (1-based) of the dot that should be visually highlighted.
     */
    fun setDefaultDot(index: Int) {
        defaultDot = index
        invalidate()
    }

    /**
     * Colors are resolved from the theme on the first draw only; later draws reuse these paints
     * while isInit stays true.
     */
    private fun initDots() {
        val currentTheme = context.theme
        val isDayTheme = ThemeHelper.isDayTheme()

        // Get theme colors dynamically
        val whiteValue = TypedValue()
        currentTheme.resolveAttribute(R.attr.color_white, whiteValue, true)
        val whiteColor = whiteValue.data
        val blackValue = TypedValue()
        currentTheme.resolveAttribute(R.attr.color_black, blackValue, true)
        val blackColor = blackValue.data

        // Use color based on theme:
        // Day theme: 40% opaque black for background dots, solid black for active dot
        // Dark theme: 50% opaque white for background dots, solid white for active dot
        val shade = if (isDayTheme) {
            // 102/255 ≈ 40% alpha; 127/255 below ≈ 50%.
            val defaultColor = ColorUtils.setAlphaComponent(blackColor, 102) // black at 40%
            val accentColor = blackColor                                      // solid black
            Pair(defaultColor, accentColor)
        } else {
            val defaultColor = ColorUtils.setAlphaComponent(whiteColor, 127) // white at 50%
            val accentColor = whiteColor                                      // solid white
            Pair(defaultColor, accentColor)
        }

        // Pen for non-highlighted dots (uses lighter stroke width)
        defaultPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = shade.first
            this.style = Paint.Style.STROKE
            strokeWidth = thinStroke
            strokeCap = Paint.Cap.ROUND
        }

        // FILL draws the active dash as a solid bar. The default paint uses STROKE, so its rect is
        // outlined with a thinStroke pen.
        accentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {  // pen for emphasized dot
            this.color = shade.second
            this.style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
        }
        isInit = true
    }

    override fun onDraw(canvas: Canvas) {
        if (!isInit) initDots()  // lazily create the paints
        // clear the canvas with a transparent color
        canvas.drawColor(Color.TRANSPARENT)

        for (i in 1..numOfDots) { // iterate 1-based to match callers
            if (i == defaultDot) {
                val emphasizedRect = getDashRect(canvas, i, boldStroke)
                canvas.drawRoundRect(emphasizedRect, 2.0f, 2.0f, accentPaint)
            } else {
                val dashRect = getDashRect(canvas, i, thinStroke)
                canvas.drawRoundRect(dashRect, 1f, 1f, defaultPaint)
            }
        }
    }

    private fun getDashRect(
        canvas: Canvas, index: Int, thickness: Float
    ): RectF {
        // Sizes come from the canvas, minus padding, on every call.
        val totalWidth = canvas.width - paddingLeft - paddingRight
        val totalHeight = canvas.height - paddingTop - paddingBottom

        // Example: width 100, 2 dots, spacing 4 gives available 96 and dashWidth 48. Dot 2 then
        // starts at paddingLeft + 52.
        val availableWidth = totalWidth - (spacing * (numOfDots - 1))
        val dashWidth = availableWidth / numOfDots

        val left = paddingLeft + ((spacing + dashWidth) * (index - 1))
        // Centers the dash vertically. For example, height 20 and thickness 5 give top =
        // paddingTop + 7.5.
        val top = paddingTop + (totalHeight - thickness) / 2
        val right = left + dashWidth
        val bottom = top + thickness

        return RectF(left, top, right, bottom)
    }
}
