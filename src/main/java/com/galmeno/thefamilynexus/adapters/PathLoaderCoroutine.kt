/*
 * Loads the image at the given path with rounded corners in a suspending call, and shows it only
 * when loading returns a bitmap.
 */
package com.galmeno.thefamilynexus.adapters

import android.widget.ImageView

class PathLoaderCoroutine(
        private val imagePath: String,
        private val imageView: ImageView,
        private val cornerRadius: Int
) {

    suspend fun run() {
        val bitmap = loadImage(imageView.context, imagePath, cornerRadius)
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
            imageView.requestLayout()
        }
    }
}
