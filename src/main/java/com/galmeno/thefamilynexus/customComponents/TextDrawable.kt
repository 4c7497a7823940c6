package com.galmeno.thefamilynexus.customComponents

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * Round text marker. Its intrinsic size is fixed at construction from mText and mTextSize, so
 * later changes to those vars do not resize it.
 */
class TextDrawable(resources: Resources, var mText: String, val selected: Boolean, var mTextColor: Int = DEFAULT_TEXT_COLOR, var mCircleColor: Int = DEFAULT_COLOR, var mTextSize: Float = DEFAULT_TEXTSIZE) : Drawable() {

    private var infoWindow: InfoDrawable
    private val mTextPaint: Paint
    private val mCirclePaint: Paint
    private val mHaloPaint: Paint
    private val mIntrinsicWidth: Int
    private val mIntrinsicHeight: Int

    init {
        infoWindow = InfoDrawable(resources)
        mTextPaint = Paint()
        // Text color
        mTextPaint.color = mTextColor
        // Text align
        mTextPaint.textAlign = Paint.Align.CENTER
        // Text size in pixels
        mTextPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, resources
                .displayMetrics)

        // Paint for the circle background
        mCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Circle color
        mCirclePaint.color = mCircleColor

        // Halo paint
        mHaloPaint = Paint()
        // Setting color also replaces the alpha, so the halo alpha has to be set after this line
        // or it would be lost.
        mHaloPaint.color = mCircleColor
        // Halo transparency
        mHaloPaint.alpha = (mCirclePaint.alpha * HALO_ALPHA).toInt()

        // Determine the diameter of the circle, enlarged by the halo when selected
        val width = (Math.max(mTextPaint.measureText(mText, 0, mText.length).toInt(), mTextPaint.getFontMetricsInt(null)) * CIRCLE_INCREMENT).toInt()
        // Diameter is the larger of the text width and the font line height, times 1.6. The halo
        // adds a further 1.4 when selected. Example: 20 px text gives 32, or 44 when selected (32
        // × 1.4 = 44.8, truncated).
        mIntrinsicWidth = if (selected) (width * HALO_INCREMENT).toInt() else width
        mIntrinsicHeight = if (selected) (width * HALO_INCREMENT).toInt() else width


    }

    override fun draw(canvas: Canvas) {
        // Determine the center of the circle
        val bounds = bounds
        val cX = bounds.centerX().toFloat()
        val cY = bounds.centerY().toFloat()

        // When selected, the circle shrinks so the halo ring shows around it. With 44 px bounds
        // the halo radius is 22 and the circle radius is about 15.7. When not selected, both radii
        // are equal and the circle covers the halo.
        val mCircleRadius = Math.min(bounds.width(), bounds.height()) / (if (selected) HALO_INCREMENT else 1f) / RADIO_DIVISION
        // Determine the radius of the halo
        val mHaloRadius = Math.min(bounds.width(), bounds.height()) / RADIO_DIVISION
        // Determine the vertical offset for centering the text
        val textRect = Rect()
        // Text rect for centering
        mTextPaint.getTextBounds(mText, 0, mText.length, textRect)
        // Half the glyph height is added to the baseline so the text sits vertically centred on
        // cY.
        val textYOffset = Math.abs(textRect.bottom - textRect.top) / RADIO_DIVISION


        // The info window is drawn first, so the halo, circle and text paint over it.
        if (selected) {
            infoWindow.setBounds(bounds)
            infoWindow.setText(mText)
            infoWindow.draw(canvas)
        }

        // Draw the halo
        canvas.drawCircle(cX, cY, mHaloRadius, mHaloPaint)

        // Draw the circle
        canvas.drawCircle(cX, cY, mCircleRadius, mCirclePaint)

        // Draw the text centered in the circle
        canvas.drawText(mText, cX, cY + textYOffset, mTextPaint)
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

    /**
     * The halo alpha is recomputed so it stays at 30% of the circle's. Example: 200 gives 60.
     */
    override fun setAlpha(alpha: Int) {
        mTextPaint.alpha = alpha
        mCirclePaint.alpha = alpha
        mHaloPaint.alpha = (mCirclePaint.alpha * HALO_ALPHA).toInt()
    }

    /**
     * The same filter goes to all three paints so text, circle and halo stay consistent.
     */
    override fun setColorFilter(cf: ColorFilter?) {
        mTextPaint.colorFilter = cf
        mCirclePaint.colorFilter = cf
        mHaloPaint.colorFilter = cf
    }

    companion object {
        // Default colors and text size of the text marker
        private val DEFAULT_TEXT_COLOR = Color.WHITE
        private val DEFAULT_COLOR = Color.RED
        private val DEFAULT_TEXTSIZE = 14.0f

        // Opacity of the halo relative to the circle's
        private val HALO_ALPHA = 0.30f
        /**
         * Margin around the text so it fits inside the circle.
         */
        private val CIRCLE_INCREMENT = 1.6f
        /**
         * Extra diameter reserved for the halo ring when selected.
         */
        private val HALO_INCREMENT = 1.4f
        /**
         * Converts a diameter into a radius, or a height into its half.
         */
        private val RADIO_DIVISION = 2.0f
    }
}
