/*
 * A Switch that replaces its track and thumb with drawables it paints itself, and that can show a
 * lock icon over the thumb. The constructors that take attributes call setUpView, which reads the
 * lock flag and three colours into fields. Each onMeasure then builds new inner track and thumb
 * drawables, and these copy the colours when they are built. They also read isChecked, isLocked
 * and lockBitmap from the outer switch every time they draw. When the switch is locked, onDraw
 * starts one Glide request through loadLock, and the listener posts the bitmap back and calls
 * invalidate. onDetachedFromWindow clears the request and the bitmap, so the next locked draw
 * after reattaching loads it again.
 */
package com.galmeno.thefamilynexus.customComponents

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v4.content.res.ResourcesCompat
import android.util.AttributeSet
import android.widget.Switch

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galmeno.thefamilynexus.R

import kotlin.math.abs

class FNSwitch : Switch {

    /**
     * Starts false. Only setUpView changes it, through setLocked, and the context-only constructor
     * never calls setUpView.
     */
    private var isLocked: Boolean = false
    /**
     * True from the moment loadLock submits a request until the listener reports back or the view
     * is detached. onDraw checks it so that frames drawn while a load is in flight don't start
     * more requests.
     */
    private var loadingResource = false
    /**
     * Written only inside the block posted to the UI thread. The thumb draws it only while
     * isLocked is true.
     */
    private var lockBitmap: Bitmap? = null
    /**
     * Handle to the most recent request. onResourceReady compares against it by identity, so a
     * result from an older request that was replaced is thrown away.
     */
    private var lockTarget: FutureTarget<Bitmap>? = null

    /**
     * Resolved in setUpView and copied into the paints when the drawables are built in onMeasure.
     * A change made after a measure pass shows only after the next one. With the context-only
     * constructor all three stay 0.
     */
    private var trackColor = 0
    private var thumbColorOn = 0
    private var thumbColorOff = 0

    constructor(context: Context?) : super(context)

    /**
     * Only the constructors that receive attributes run setUpView.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setUpView(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUpView(context, attrs)
    }

    /**
     * A locked switch is also disabled, so the user can't toggle it while the lock icon shows.
     */
    private fun setLocked(value: Boolean) {
        this.isLocked = value
        this.isEnabled = !value
    }

    /**
     * Sets up the main custom attributes in the view.
     */
    private fun setUpView(context: Context?, attrs: AttributeSet?) {
        // Without attributes there is nothing to read, and every field keeps its default.
        if (context == null || attrs == null) {
            return
        }
        // The numbers are indexes into R.styleable.FNSwitch. Index 0 is read as the lock flag, 3
        // as the track colour, 2 as the checked thumb colour and 1 as the unchecked thumb colour.
        // Each colour falls back to a colour resource when it isn't set.
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FNSwitch)
        setLocked(attributes.getBoolean(0, false))
        trackColor = ResourcesCompat.getColor(
            context.resources,
            attributes.getResourceId(3, R.color.colorGraySilver),
            null
        )
        thumbColorOn = ResourcesCompat.getColor(
            context.resources,
            attributes.getResourceId(2, R.color.colorRedTwo),
            null
        )
        thumbColorOff = ResourcesCompat.getColor(
            context.resources,
            attributes.getResourceId(1, R.color.colorGrayAccent),
            null
        )
        // Recycled after the last read; the TypedArray must not be used after this call.
        attributes.recycle()
    }

    /**
     * Both drawables are rebuilt on every measure pass from the spec sizes, not the measured size.
     * For example, a 200×60 spec gives a 200×60 track and a 60×60 thumb.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width: Int = MeasureSpec.getSize(widthMeasureSpec)
        val height: Int = MeasureSpec.getSize(heightMeasureSpec)
        context?.also { context ->
            trackDrawable = FNSwitchTrack(context, height, width)
            thumbDrawable = FNSwitchThumb(height)
        }
    }

    /**
     * Starts the lock load lazily on draw. It loads only when the view is locked, the thumb is an
     * FNSwitchThumb, and no bitmap is loaded or loading, so the request is made once rather than
     * every frame.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val currentThumb = thumbDrawable
        if (currentThumb == null || !isLocked || currentThumb !is FNSwitch.FNSwitchThumb
            || lockBitmap != null || loadingResource
        ) {
            return
        }
        loadLock()
    }

    /**
     * Clears any earlier request and then asks Glide for ic_lock_white as a square bitmap of the
     * thumb's bitmapSize.
     */
    private fun loadLock() {
        val currentThumb = thumbDrawable
        if (currentThumb == null || currentThumb !is FNSwitch.FNSwitchThumb) {
            return
        }
        loadingResource = true
        lockTarget?.let { Glide.with(context).clear(it) }
        lockTarget = Glide.with(context).asBitmap().listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                // On failure only the flag is reset and lockBitmap stays null, so the next draw
                // while locked tries again. Returning true stops Glide from passing the event on
                // to the target.
                this@FNSwitch.loadingResource = false
                return true
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // The listener may run off the UI thread. Posting moves the field writes onto the
                // UI thread. It also defers the identity check until the value returned by submit
                // has been stored in lockTarget.
                this@FNSwitch.post {
                    this@FNSwitch.loadingResource = false
                    if (resource != null && target === this@FNSwitch.lockTarget) {
                        this@FNSwitch.lockBitmap = resource
                        this@FNSwitch.invalidate()
                    }
                }
                return true
            }
        })
            .load(R.drawable.ic_lock_white).submit(currentThumb.bitmapSize(), currentThumb.bitmapSize())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The request is cleared and the bitmap dropped on detach. The next locked draw loads a fresh one.
        lockTarget?.also {
            Glide.with(context.applicationContext).clear(it)
            lockTarget = null
        }
        // Resetting the flag lets onDraw start a new load after the view is attached again.
        loadingResource = false
        lockBitmap?.also {
            lockBitmap = null
        }
    }

    /**
     * Paints a pill-shaped track with the state word. Its colours and both strings are fixed when
     * it is built, and its intrinsic size is the measured spec it was built with.
     */
    inner class FNSwitchTrack(context: Context, val height: Int, val width: Int) : Drawable() {

        private val mIntrinsicWidth: Int
        private val mIntrinsicHeight: Int
        private val mBorderPaint: Paint
        private val mFillPaint: Paint
        private val mTextPaint: Paint
        private val onBounds: Rect = Rect()
        private val offBounds: Rect = Rect()
        private val onText: String
        private val offText: String

        init {
            mIntrinsicWidth = width
            mIntrinsicHeight = height
            mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = thumbColorOff
                style = Paint.Style.STROKE
                strokeWidth = 2f
            }
            mFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = trackColor
                style = Paint.Style.FILL
            }
            mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = 0xFF000000.toInt()
                textAlign = Paint.Align.CENTER
                // The text is half the track height, so a height of 60 gives 30px text.
                textSize = height.toFloat() / 2
            }
            onText = context.getString(R.string.global_on)
            offText = context.getString(R.string.global_off)
            // The text bounds are measured once here so that draw can centre the words vertically
            // without measuring again.
            mTextPaint.getTextBounds(onText, 0, onText.length, onBounds)
            mTextPaint.getTextBounds(offText, 0, offText.length, offBounds)
        }

        /**
         * Fills a rounded rectangle inset by the stroke width on the top, right and bottom, with a
         * corner radius of half the bounds height. The unchecked state adds the border and "off"
         * text. The x offset comes from the constructor height, not the bounds. With a height of
         * 60 the offset is 30, so "on" is centred at left+30 and "off" at left+84. The baseline is
         * top+30 plus half the text height.
         */
        override fun draw(canvas: Canvas?) {
            canvas?.also { draw ->
                val bounds = this.bounds
                val offset = height.toFloat() / 2
                draw.drawRoundRect(
                    bounds.left.toFloat(), (bounds.top + mBorderPaint.strokeWidth),
                    (bounds.right - mBorderPaint.strokeWidth), (bounds.bottom - mBorderPaint.strokeWidth),
                    abs(bounds.bottom.toFloat() - bounds.top) / 2, abs(
                        bounds.bottom.toFloat() - bounds.top
                    ) / 2, mFillPaint
                )
                if (isChecked) {
                    draw.drawText(
                        onText, bounds.left + offset, bounds.top + offset + (onBounds.height() / 2),
                        mTextPaint
                    )
                } else {
                    draw.drawRoundRect(
                        (bounds.left.toFloat() + 1), (bounds.top + mBorderPaint.strokeWidth),
                        (bounds.right - mBorderPaint.strokeWidth), (bounds.bottom - mBorderPaint.strokeWidth),
                        abs(bounds.bottom.toFloat() - bounds.top) / 2, abs(
                            bounds.bottom.toFloat() - bounds.top
                        ) / 2, mBorderPaint
                    )
                    draw.drawText(
                        offText, bounds.left.toFloat() + (offset * 2.8).toFloat(),
                        bounds.top + offset + (offBounds.height() / 2),
                        mTextPaint
                    )
                }
            }
        }

        /**
         * Alpha and the colour filter apply to all three paints.
         */
        override fun setAlpha(alpha: Int) {
            mBorderPaint.alpha = alpha
            mFillPaint.alpha = alpha
            mTextPaint.alpha = alpha
        }

        override fun setColorFilter(filter: ColorFilter?) {
            mBorderPaint.colorFilter = filter
            mFillPaint.colorFilter = filter
            mTextPaint.colorFilter = filter
        }

        override fun getOpacity() = PixelFormat.TRANSLUCENT

        override fun getIntrinsicWidth() = mIntrinsicWidth

        override fun getIntrinsicHeight() = mIntrinsicHeight
    }

    /**
     * Paints a square thumb: a filled circle in the checked or unchecked colour, plus the lock
     * bitmap centred on it when the switch is locked and the bitmap has loaded.
     */
    inner class FNSwitchThumb(val size: Int) : Drawable() {

        private val mIntrinsicWidth: Int
        private val mIntrinsicHeight: Int
        private val mPaint: Paint
        private val mCheckedPaint: Paint
        private val mBitmapPaint: Paint

        /**
         * Gives 80% of the thumb height, so a size of 60 becomes a 48px lock bitmap. loadLock uses
         * it as the request width and height.
         */
        fun bitmapSize() = (intrinsicHeight * 0.8).toInt()

        init {
            mIntrinsicWidth = size
            mIntrinsicHeight = size
            mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = thumbColorOff
                style = Paint.Style.FILL_AND_STROKE
            }
            mCheckedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = thumbColorOn
                style = Paint.Style.FILL_AND_STROKE
            }
            mBitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        }

        override fun draw(canvas: Canvas?) {
            canvas?.also { draw ->
                val bounds = this.bounds
                // The radius is half the bounds height minus 2. The circle is centred that far
                // from the left edge and the top, so it fills the leftmost square of the bounds
                // with a 2px margin.
                val xOffset = (abs(bounds.bottom - bounds.top) / 2).toFloat()
                if (isChecked) {
                    draw.drawCircle(bounds.left + xOffset, bounds.top + xOffset, xOffset - 2, mCheckedPaint)
                } else {
                    draw.drawCircle(bounds.left + xOffset, bounds.top + xOffset, xOffset - 2, mPaint)
                }
                // The bitmap is centred on the bounds with integer halving. Nothing is drawn until
                // the load completes.
                if (isLocked) {
                    lockBitmap?.also {
                        draw.drawBitmap(
                            it, (bounds.centerX() - (it.width / 2)).toFloat(),
                            (bounds.centerY() - (it.height / 2)).toFloat(), mBitmapPaint
                        )
                    }
                }
            }
        }

        /**
         * Alpha and the colour filter change only the unchecked paint. The checked paint and the
         * bitmap paint keep their own settings.
         */
        override fun setAlpha(alpha: Int) {
            mPaint.alpha = alpha
        }

        override fun setColorFilter(filter: ColorFilter?) {
            mPaint.colorFilter = filter
        }

        override fun getOpacity() = PixelFormat.TRANSLUCENT

        override fun getIntrinsicWidth() = mIntrinsicWidth

        override fun getIntrinsicHeight() = mIntrinsicHeight
    }
}
