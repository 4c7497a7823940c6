/*
 * Loads the bundled avatar drawable with rounded corners in a suspending call and shows it in the
 * view.
 */
package com.galmeno.thefamilynexus.adapters

import android.widget.ImageView
import com.galmeno.thefamilynexus.R

class AvatarLoaderCoroutine(
        private val imageView: ImageView,
        private val cornerRadius: Int
) {

    suspend fun run() {
        val bitmap = loadImage(imageView.context, R.drawable.ic_avatar, cornerRadius)
        // If loading gives no bitmap, the view keeps its current image.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
            imageView.requestLayout()
        }
    }
}
