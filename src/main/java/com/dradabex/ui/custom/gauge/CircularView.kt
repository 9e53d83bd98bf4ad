package com.dradabex.ui.custom.gauge

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.dradabex.R

/**
 * Ring gauge: a background circle, a progress arc from the top (clockwise, progress of max), the
 * label of [LabelConverter] in the centre and the unit text under it.
 */
class CircularView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Turns the shown progress into the centre label (the whole number by default).
     */
    interface LabelConverter {
        fun getLabelFor(progress: Float, max: Float, paint: Paint?): String
    }

    private var max = 100f
    private var progress = 0f
    private var unitText = ""
    private var labelConverter: LabelConverter? = null
    private var animator: ValueAnimator? = null

    private val arcBounds = RectF()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val unitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    init {
        val stroke = resources.getDimension(R.dimen.gauge_main_stroke)
        backgroundPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        backgroundPaint.color = themeColor(R.attr.color_low_emphasis)
        progressPaint.color = themeColor(R.attr.color_emphasis)
        labelPaint.color = themeColor(R.attr.color_emphasis)
        unitPaint.color = themeColor(R.attr.color_low_emphasis)
    }

    private fun themeColor(attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    fun setMax(max: Float) {
        this.max = max
        invalidate()
    }

    fun setUnitText(text: String) {
        unitText = text
        invalidate()
    }

    fun setLabelConverter(converter: LabelConverter) {
        labelConverter = converter
        invalidate()
    }

    /**
     * Moves the arc to [value] over [duration] ms.
     */
    fun setProgress(value: Float, duration: Long) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(progress, value).apply {
            this.duration = duration
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val inset = progressPaint.strokeWidth / 2f
        val size = minOf(w, h).toFloat()
        val left = (w - size) / 2f + inset
        val top = (h - size) / 2f + inset
        arcBounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset)
        labelPaint.textSize = size / 4f
        unitPaint.textSize = size / 10f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(arcBounds, 0f, 360f, false, backgroundPaint)
        val sweep = if (max > 0f) 360f * (progress.coerceIn(0f, max) / max) else 0f
        canvas.drawArc(arcBounds, -90f, sweep, false, progressPaint)
        val label = labelConverter?.getLabelFor(progress, max, labelPaint) ?: progress.toInt().toString()
        val cx = arcBounds.centerX()
        val cy = arcBounds.centerY()
        canvas.drawText(label, cx, cy - (labelPaint.descent() + labelPaint.ascent()) / 2f, labelPaint)
        canvas.drawText(unitText, cx, cy + labelPaint.textSize, unitPaint)
    }
}
