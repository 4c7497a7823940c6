/*
 * Loads the bundled avatar drawable, rounded by cornerRadius, into an ImageView and then settles
 * the shimmer placeholder around it.
 */
package com.galmeno.thefamilynexus.adapters

import android.widget.ImageView
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.galmeno.thefamilynexus.R
import kotlinx.coroutines.experimental.CoroutineScope

suspend fun CoroutineScope.loadAvatarInto(imageView: ImageView, cornerRadius: Int, container: ShimmerFrameLayout) {
    val context = imageView.context
    val bitmap = loadImage(context, R.drawable.ic_avatar, cornerRadius)
    // If loadImage yields null, nothing changes and the shimmer keeps running.
    bitmap?.let {
        imageView.setImageBitmap(it)
        imageView.requestLayout()
        container.stopShimmer()
        val builder = Shimmer.AlphaHighlightBuilder()
        // A base alpha of 1 draws the content fully opaque instead of dimmed.
        builder.setBaseAlpha(1f)
        container.setShimmer(builder.build())
    }
}
