/*
 * Puts an already decoded bitmap into the view and ends the shimmer placeholder, returning the
 * container from setShimmer.
 */
package com.galmeno.thefamilynexus.adapters

import android.graphics.Bitmap
import android.widget.ImageView
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

suspend fun applyShimmerBitmap(bitmap: Bitmap, imageView: ImageView, container: ShimmerFrameLayout): ShimmerFrameLayout {
    imageView.setImageBitmap(bitmap)
    // Re-layout in case the bitmap's size differs from the previous one.
    imageView.requestLayout()
    container.stopShimmer()

    val builder = Shimmer.AlphaHighlightBuilder()
    builder.setBaseAlpha(1f)
    return container.setShimmer(builder.build())
}
