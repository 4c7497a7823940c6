/*
 * When run, stretches the bitmap to the ImageView's current size, unfiltered and ignoring aspect
 * ratio, then shows it.
 */
package com.galmeno.thefamilynexus.adapters

import android.graphics.Bitmap
import android.widget.ImageView

class ScaledBitmapRunnable(val bmp: Bitmap, val imageView: ImageView) : Runnable {

    override fun run() {
        val photoScaled = Bitmap.createScaledBitmap(bmp, imageView.width, imageView.height, false)
        imageView.setImageBitmap(photoScaled)
    }
}
