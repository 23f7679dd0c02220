/*
 * Draws a slider as a horizontal row of rounded segments, where segments left of the current value
 * are filled with a gradient and the rest with a flat color. Dragging sets the value from the
 * finger's x position, clamps it, and redraws. The listener is told only when the finger lifts.
 * The starting value comes from the view's styled XML attributes.
 */
package com.evriren.lighting.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.evriren.lighting.R

// Converts a dp value to pixels using the system display density.
val Float.px: Float
    get() = this * Resources.getSystem().displayMetrics.density

class GradientSegmentedSlider(context: Context, attrs: AttributeSet): View(context, attrs) {
    private val numberOfSegments = 29
    private val segmentWidth = 2f.px
    private val segmentHeight = 16f.px

    var minimumValue = 0f
    var maximumValue = 1f
    /**
     * Every assignment is clamped to minimumValue..maximumValue, so touches past either edge pin
     * the value to that bound.
     */
    var value = minimumValue
        set(newValue) {
            field = when {
                    newValue < minimumValue -> minimumValue
                    newValue > maximumValue -> maximumValue
                    else -> newValue
                }
        }
    var onValueUpdatedListener: OnValueUpdatedListener? = null

    private val gradientStartColor = ContextCompat.getColor(context, R.color.sand_brown)
    private val gradientEndColor = ContextCompat.getColor(context, R.color.beige)
    private val deactivatedSegmentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.deactivatedSegment)
    }
    private val activatedSegmentPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GradientSegmentedSlider,
            0,
            0
        ).apply {
            try {
                // This runs after the default bounds exist, so the XML value is clamped to 0..1,
                // and a missing attribute gives 0.
                value = getFloat(0, 0f)
            }  finally {
                // Recycling in finally returns the TypedArray even if the read throws.
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example at density 2 with a width of 300px: each segment is 4px wide, and (300 - 116) /
        // 28 gives a gap of about 6.57px, so the segments step by about 10.57px.
        val spaceBetweenSegments = (width.toFloat() - numberOfSegments * segmentWidth) / (numberOfSegments - 1)

        val yStartPosition = (height - segmentHeight) / 2

        val valueRatio = (value - minimumValue) / (maximumValue - minimumValue)

        for(i in 0 until numberOfSegments) {
            val xStartPosition = i * (segmentWidth + spaceBetweenSegments)
            val rectangle = RectF(
                xStartPosition,
                yStartPosition,
                xStartPosition + segmentWidth,
                yStartPosition + segmentHeight
            )

            // A segment lights when its left edge, as a fraction of width, is below valueRatio.
            // Continuing the example with value 0.5, segments 0 to 14 light (14 × 10.57 ≈ 148 <
            // 150), and value 0 lights none.
            if ((xStartPosition / width) < valueRatio) {
                // The gradient spans only this segment's width, so each lit segment shades fully
                // from the start color to the end color.
                val lineGradient = LinearGradient(xStartPosition, (height / 2f), xStartPosition + segmentWidth, (height / 2f), gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP)
                activatedSegmentPaint.shader = lineGradient

                canvas.drawRoundRect(rectangle, segmentWidth / 2, segmentWidth / 2, activatedSegmentPaint)
            } else {
                canvas.drawRoundRect(rectangle, segmentWidth / 2, segmentWidth / 2, deactivatedSegmentPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                // Once the finger moves, this stops a scrolling parent from stealing the drag.
                parent.requestDisallowInterceptTouchEvent(true)
                handleTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                handleTouchEvent(event)
                parent.requestDisallowInterceptTouchEvent(false) }
        }
        // Returning true for every event, including the unhandled ACTION_DOWN, keeps the later
        // move and up events coming to this view.
        return true
    }

    private fun handleTouchEvent(event: MotionEvent) {
        val valueRatio = event.x / width
            // Example: with width 300, x = 75, min 0 and max 10, the value becomes 0.25 × 10 =
            // 2.5.
            value = (valueRatio * (maximumValue - minimumValue)) + minimumValue
        invalidate()

        if (event.action == MotionEvent.ACTION_UP) {
            onValueUpdatedListener?.valueUpdated(value)
        }

    }

    /**
     * Wraps a lambda so callers can supply a plain function.
     */
    class OnValueUpdatedListener(val onValueUpdatedListener: (value: Float) -> Unit) {
        fun valueUpdated(value: Float) {
            onValueUpdatedListener.invoke(value)
        }
    }
}
