/*
 * A seek bar whose thumb is a TextDrawable showing the current progress, swapped between an active
 * and an inactive drawable by pressed state. The FNSlider attributes set the maximum and a
 * minimum, and the minimum is enforced only when the bar is drawn.
 */
package com.galmeno.thefamilynexus.customComponents

import android.content.Context
import android.graphics.Canvas
import android.support.v7.widget.AppCompatSeekBar
import android.util.AttributeSet

import com.galmeno.thefamilynexus.R

class Slider:AppCompatSeekBar{

    /**
     * The lower bound, which is applied in onDraw by raising progress rather than by the seek bar
     * itself.
     */
    private var minValue: Int = 0
    /**
     * Only the default for the XML max attribute; it is not updated when max changes.
     */
    private var maxValue: Int = 0
    /**
     * Both drawables start with placeholder text that onDraw replaces before every draw.
     */
    private lateinit var activeDrawable: TextDrawable
    private lateinit var inActiveDrawable: TextDrawable


    constructor(context: Context?) : super(context) {
        activeDrawable = TextDrawable(getContext().resources, "34", true)
        inActiveDrawable = TextDrawable( getContext().resources, "34", false)
        maxValue = 100

        loadThumb(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        activeDrawable = TextDrawable(getContext().resources, "34", true)
        inActiveDrawable = TextDrawable( getContext().resources, "34", false)
        maxValue = 100

        loadThumb(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        activeDrawable = TextDrawable(getContext().resources, "34", true)
        inActiveDrawable = TextDrawable( getContext().resources, "34", false)
        maxValue = 100

        loadThumb(context, attrs)
    }


    /**
     * Does nothing when context is null; with attributes, index 0 sets max (default 100) and index
     * 1 sets the minimum.
     */
    fun loadThumb(context: Context?, attrs: AttributeSet?){

        context?.let {
            setThumb(inActiveDrawable)
            background = null
            attrs?.let { attributeSet ->
                context.obtainStyledAttributes(attributeSet, R.styleable.FNSlider).apply {
                    minValue = getInt(1, minValue)
                    max = getInt(0, maxValue)
                    recycle()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {

        // The pressed state picks the active thumb drawable.
        if(isPressed)
            setThumb(activeDrawable)
        else
            setThumb(inActiveDrawable)

        // With a minimum of 5, a progress of 2 is raised to 5 before drawing.
        if(progress < minValue)
            progress = minValue

        // Both drawables get the text, so whichever thumb is shown displays the current value.
        activeDrawable.mText = progress.toString()
        inActiveDrawable.mText = progress.toString()

        super.onDraw(canvas)
    }
}
