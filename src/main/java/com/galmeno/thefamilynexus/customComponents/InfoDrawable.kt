/*
 * Draws a dark, semi-transparent rounded label with centred white text and a small triangular
 * pointer. The label sits above the top edge of its bounds and is centred on them horizontally.
 * The size of the label is computed once, in init, from the default string and the font's line
 * height, and draw sizes everything from that intrinsic size rather than from the bounds. setText
 * only replaces the string and doesn't invalidate, so new text shows on the next draw.
 */
package com.galmeno.thefamilynexus.customComponents

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue

import com.galmeno.thefamilynexus.R

class InfoDrawable(resources: Resources) : Drawable() {

    /**
     * Given in sp and converted to pixels in init using the display metrics.
     */
    private val DEFAULT_TEXT_SIZE = 14f
    private val DEFAULT_TEXT_MARGIN = 1.2f
    /**
     * Used both as the first text shown and as the string that sets the label width.
     */
    private val DEFAULT_TEXT = resources.getString(R.string.settings_100_miles)
    private val SUFFIX_TEXT = resources.getString(R.string.settings_miles)

    private val mTextPaint: Paint
    private val mWindowPaint: Paint

    private var mText: String = DEFAULT_TEXT

    private val textHeight: Int

    private val mIntrinsicWidth: Int
    private val mIntrinsicHeight: Int

    init {

        // The paint to draw the text
        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFFFFFFFF.toInt()
            textAlign = Paint.Align.CENTER
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                DEFAULT_TEXT_SIZE,
                resources.displayMetrics
            )
        }

        // The paint to draw the window background
        mWindowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFF000000.toInt()
            alpha = 150
        }

        val textWidth = mTextPaint.measureText(
            DEFAULT_TEXT,
            0,
            DEFAULT_TEXT.length
        ).toInt()
        // Passing null returns the font's recommended line spacing in pixels.
        textHeight = mTextPaint.getFontMetricsInt(null)

        // The width is the text width × 1.2 and the height is the line height × 2.5. For example,
        // a 100px text width and a 20px line give a 120×50 label.
        mIntrinsicWidth = (textWidth * DEFAULT_TEXT_MARGIN).toInt()
        mIntrinsicHeight = (textHeight * 2.5).toInt()
    }

    fun setText(value: String) {
        // The box width stays sized for DEFAULT_TEXT whatever the length of value.
        mText = value + " " + SUFFIX_TEXT
    }

    /**
     * The box goes up from bounds.top by the full intrinsic height. With a height of 50 the box is
     * 35 tall, from top−50 to top−15, with a corner radius of 5. The arrow base is 10% of the
     * width, and its tip is at bottom+15, which lands exactly on bounds.top.
     */
    override fun draw(canvas: Canvas?) {
        canvas?.also {
            val bounds = getBounds()

            val deltaHeight = (intrinsicHeight.toFloat())
            val deltaWidth = intrinsicWidth.toFloat()
            val rectHeight = deltaHeight * 0.7f
            val arrowHeight = deltaHeight * 0.1f
            val left = bounds.centerX().toFloat() - deltaWidth / 2
            val top = bounds.top - deltaHeight
            val bottom = top + rectHeight
            val right = left + deltaWidth

            it.drawRoundRect(left, top, right, bottom, arrowHeight, arrowHeight, mWindowPaint)
            // The baseline is 1.2 line heights below the box top, so a 20px line puts it 24px
            // down.
            it.drawText(
                mText,
                (bounds.centerX()).toFloat(),
                (top + (textHeight * 1.2).toInt()),
                mTextPaint
            )

            // Draw the arrow
            val path = Path()
            path.apply {
                fillType = Path.FillType.EVEN_ODD
                moveTo(bounds.centerX().toFloat() - deltaWidth * 0.1f / 2, bottom)
                lineTo(bounds.centerX().toFloat() + deltaWidth * 0.1f / 2, bottom)
                lineTo(
                    bounds.centerX().toFloat(),
                    deltaHeight - rectHeight + bottom
                )
                lineTo(bounds.centerX().toFloat() - deltaWidth * 0.1f / 2, bottom)
                close();
            }

            it.drawPath(path, mWindowPaint)
        }
    }

    /**
     * The window keeps half the requested alpha, so 255 gives 127. This replaces the 150 set in
     * init.
     */
    override fun setAlpha(alpha: Int) {
        mTextPaint.alpha = alpha
        mWindowPaint.alpha = alpha / 2
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mTextPaint.setColorFilter(colorFilter)
        mWindowPaint.setColorFilter(colorFilter)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
    override fun getIntrinsicWidth(): Int {
        return mIntrinsicWidth
    }
    override fun getIntrinsicHeight(): Int {
        return mIntrinsicHeight
    }
}
