/*
 * Loads an image from a path into an ImageView with rounded corners, then stops the container's
 * shimmer and swaps in an opaque shimmer style so the loaded picture shows at full alpha.
 */
package com.galmeno.thefamilynexus.adapters

import android.widget.ImageView
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.experimental.CoroutineScope

suspend fun CoroutineScope.loadImagePathInto(imagePath: String, imageView: ImageView, cornerRadius: Int, container: ShimmerFrameLayout) {
    val context = imageView.context
    val bitmap = loadImage(context, imagePath, cornerRadius)
    // On a null bitmap the shimmer is left running.
    bitmap?.let {
        imageView.setImageBitmap(it)
        imageView.requestLayout()
        container.stopShimmer()
        val builder = Shimmer.AlphaHighlightBuilder()
        builder.setBaseAlpha(1f)
        container.setShimmer(builder.build())
    }
}
