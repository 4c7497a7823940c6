package com.galmeno.thefamilynexus.adapters

import android.util.Log
import android.widget.ImageView
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.managers.APIClient
import kotlinx.coroutines.experimental.CoroutineScope
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext

suspend fun loadProfileImage(scope: CoroutineScope, personId: String, imageView: ImageView, cornerRadius: Int) {
    // A cached entry has three states: null means the URL was never fetched, blank means the
    // person has no image, and anything else is a stored URL.
    val cachedUrl = APIClient.imageCacheUrl[personId]
    when {
        // Case 1: Cached URL exists and is not blank
        cachedUrl != null && cachedUrl.isNotBlank() -> {
            // If the cached URL gives no bitmap, the URL is fetched from the server again rather
            // than trusted.
            val cachedBitmap = loadImageFromCache(imageView.context, cachedUrl, cornerRadius)
            if(cachedBitmap != null) {
                // Load image from cache
                Log.v("APIClient", "----- ----- ----- (LOAD IMAGE FROM CACHE)")
                // View changes must run on the UI thread, and withContext waits for them before
                // returning.
                withContext(UI) {
                    imageView.setImageBitmap(cachedBitmap)
                    imageView.requestLayout()
                }
            } else {
                // Fetch image URL from server if cache is missing
                APIClient.getProfileImageUrl(
                    imageView.context,
                    personId,
                    imageView.toString(),
                    ImageLoadCallback(imageView, cornerRadius, scope)
                )
            }
        }
        // Case 2: Cached URL is explicitly blank
        cachedUrl?.isBlank() == true -> {
            // No image available, show default image
            launch(UI) {
                // A blank entry is a known "no image", so the server is not asked again.
                loadImage(imageView.context, R.drawable.ic_avatar, cornerRadius)?.let { bitmap ->
                    imageView.setImageBitmap(bitmap)
                    imageView.requestLayout()
                }
            }
        }
        // Case 3: No cached URL (null)
        else -> {
            // Fetch image URL from server
            APIClient.getProfileImageUrl(
                imageView.context,
                personId,
                imageView.toString(),
                ImageLoadCallback(imageView, cornerRadius, scope)
            )
        }
    }
}
