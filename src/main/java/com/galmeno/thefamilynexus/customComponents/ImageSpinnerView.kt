package com.galmeno.thefamilynexus.customComponents

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ImageView

import com.galmeno.thefamilynexus.R

import java.util.Timer
import java.util.TimerTask

import org.jetbrains.anko.runOnUiThread

/**
 * This calls is triggered when u want animate images in a [ImageView] from an array of resources.
 *
 * @property images array with the different resources id.
 * @property currentPosition index of the current show resource.
 * @property task the different schedule animation task.
 */
class ImageSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ImageView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Drawable resources shown in turn. A null or empty array leaves the current image unchanged.
     */
    var images: Array<Int>? = arrayOf(
        R.drawable.ic_avatar,
        R.drawable.ic_notifications,
        R.drawable.ic_media
    )
    var currentPosition: Int = -1
    /**
     * A daemon timer. A cancelled Timer rejects new tasks with IllegalStateException, so the task
     * can only be scheduled again after it is replaced.
     */
    var task = Timer("schedule", true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        println("START TASK")
        task = Timer("schedule", true)
        // Runs at once and then every 1000 ms on the timer thread. Image changes are posted to the
        // UI thread.
        task.schedule(object : TimerTask() {
            override fun run() {
                context.runOnUiThread {
                    updateCurrentImage()
                }
            }
        }, 0, 1000)
    }

    /**
     * Function that increment the index of the base array and show current image.
     */
    fun updateCurrentImage() {
        // Get the array
        val imageArray = images
        // If there is no array or is empty, no do anything.
        if (imageArray == null || imageArray.isEmpty()) { return }
        // If there no image is in use
        if (currentPosition < 0) {
            // -1 means nothing has been shown yet.
            setImageResource(imageArray[0])
            currentPosition = 1
            // Compare the current position because the data structure can changed during run time
        } else if (currentPosition >= imageArray.size) {
            // Wraps to 0 when the index passes the end, including after the array shrinks.
            currentPosition = 0
            setImageResource(imageArray[currentPosition++])
        } else {
            setImageResource(imageArray[currentPosition])
            // From here the index points at the next image to show.
            currentPosition++
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        println("STOP TASK")
        task.cancel()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        print("Visibility: $visibility")
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }
}
