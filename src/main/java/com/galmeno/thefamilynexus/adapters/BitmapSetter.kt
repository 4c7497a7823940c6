/*
 * Shows a given bitmap, possibly null, and requests layout so the view is measured again for it.
 */
package com.galmeno.thefamilynexus.adapters

import android.graphics.Bitmap
import android.widget.ImageView

class BitmapSetter(
        private val bitmap: Bitmap?,
        private val imageView: ImageView
) {

    fun run() {
        imageView.setImageBitmap(bitmap)
        imageView.requestLayout()
    }
}
