/*
 * Runnable that scales a bitmap to the view's current size without filtering and sets it; run
 * after layout, since a zero size fails.
 */
package com.galmeno.thefamilynexus.adapters

import android.graphics.Bitmap
import android.widget.ImageView

class SetImageHistoricSiteRunnable(private val bmp: Bitmap, private val imageView: ImageView): Runnable {
    override fun run() {
        val bitmap = Bitmap.createScaledBitmap(bmp, imageView.width, imageView.height, false)
        imageView.setImageBitmap(bitmap)
    }
}
