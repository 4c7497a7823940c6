/*
 * Loads a person's profile picture into an ImageView that sits inside a shimmer placeholder. The
 * entry in APIClient.imageCacheUrl picks the route: a missing entry asks APIClient for a URL, a
 * blank entry shows the bundled avatar, and any other URL tries a cached bitmap before asking for
 * the URL again. Every view update runs on the UI dispatcher, and each success path ends the
 * shimmer the same way.
 */
package com.galmeno.thefamilynexus.adapters

import android.util.Log
import android.widget.ImageView
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.managers.APIClient
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext

/**
 * cornerRadius is passed unchanged to every image load. Container is the shimmer wrapper that is
 * stopped once a bitmap is shown.
 */
suspend fun loadPersonImage(personId: String, imageView: ImageView, cornerRadius: Int, container: ShimmerFrameLayout) {

    // A null lookup leads to a URL request; this function only reads the map.
    val url = APIClient.imageCacheUrl[personId]
    if (url == null) {

        // The URL arrives in a callback, so view work is relaunched on UI. err is ignored, and
        // only a null URL selects the avatar.
        APIClient.getProfileImageUrl(imageView.context, personId, imageView.toString()) { url: String?, err: Error? ->
            if (url != null) {
                launch(UI) {
                    val bitmap = loadImage(imageView.context, url, cornerRadius)
                    // A null bitmap leaves the shimmer running and the view untouched.
                    if (bitmap != null) {

                        imageView.setImageBitmap(bitmap)
                        imageView.requestLayout()
                        container.stopShimmer()

                        // After stopping, a base alpha of 1.0 keeps the shown image fully opaque.
                        val builder = Shimmer.AlphaHighlightBuilder()
                        builder.setBaseAlpha(1.0f)
                        container.setShimmer(builder.build())
                    }
                }
            } else {
                launch(UI) {
                    // A null URL falls back to the avatar drawable, rounded with the same radius.
                    val photo = R.drawable.ic_avatar
                    val bitmap= loadImage(imageView.context, photo, cornerRadius)

                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap)
                        imageView.requestLayout()
                        container.stopShimmer()

                        val builder = Shimmer.AlphaHighlightBuilder()
                        builder.setBaseAlpha(1.0f)
                        container.setShimmer(builder.build())
                    }

                }

            }

        }
        // This returns without waiting, so the suspend call can finish before the image appears.
        return
    }

    // A blank entry skips both the network and the bitmap cache.
    if (url.isBlank()) {
        launch(UI) {
            val photo = R.drawable.ic_avatar
            val bitmap = loadImage(imageView.context, photo, cornerRadius)
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
                imageView.requestLayout()
                container.stopShimmer()

                val builder = Shimmer.AlphaHighlightBuilder()
                builder.setBaseAlpha(1.0f)
                container.setShimmer(builder.build())
            }
        }
        return
    }

    // A null result here falls through to the URL request below.
    val photoBitmap = loadImageFromCache(imageView.context, url, cornerRadius)
    if (photoBitmap != null) {
        Log.v("APIClient", "----- ----- ----- (LOAD IMAGE FROM CACHE)")

        // setShimmer hands back the container; a null result falls through to a fresh download
        val shimmerContainer = withContext(UI) {
            imageView.setImageBitmap(photoBitmap)
            imageView.requestLayout()
            container.stopShimmer()

            val builder = Shimmer.AlphaHighlightBuilder()
            builder.setBaseAlpha(1.0f)
            container.setShimmer(builder.build())
        }
        if (shimmerContainer != null) {
            return
        }
    }

    // This repeats the first lookup for a non-blank URL that has no usable cached bitmap.
    APIClient.getProfileImageUrl(imageView.context, personId, imageView.toString()) { imagePath: String?, err: Error? ->
        if (imagePath != null) {
            launch(UI) {
                val bitmap = loadImage(imageView.context, imagePath, cornerRadius)
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                    imageView.requestLayout()
                    container.stopShimmer()

                    val builder = Shimmer.AlphaHighlightBuilder()
                    builder.setBaseAlpha(1.0f)
                    container.setShimmer(builder.build())
                }
            }
        } else {
            launch(UI) {
                val photo = R.drawable.ic_avatar
                val bitmap = loadImage(imageView.context, photo, cornerRadius)
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                    imageView.requestLayout()
                    container.stopShimmer()

                    val builder = Shimmer.AlphaHighlightBuilder()
                    builder.setBaseAlpha(1.0f)
                    container.setShimmer(builder.build())
                }
            }
        }
    }
}
