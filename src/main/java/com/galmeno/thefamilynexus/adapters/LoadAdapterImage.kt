/*
 * Extension on CoroutineScope that fills an adapter ImageView by looking up the URL in
 * APIClient.imageCacheUrl. It prefers the cached bitmap and falls back to loading the URL. A blank
 * stored key means the avatar drawable is shown instead. Every view update runs on the UI context.
 */
package com.galmeno.thefamilynexus.adapters

import android.util.Log
import android.widget.ImageView

import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.managers.APIClient

import kotlinx.coroutines.experimental.CoroutineScope
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext

suspend fun CoroutineScope.loadAdapterImage(urlImage: String?, imageView: ImageView) {
    APIClient.imageCacheUrl[urlImage]?.let { keyImage ->
        if (keyImage.isNotBlank()) {
            loadImageFromCache(imageView.context, keyImage, 0)?.let {
                Log.v("APIClient", "----- ----- ----- (LOAD IMAGE FROM CACHE)")
                withContext(UI) {
                    imageView.setImageBitmap(it)
                    imageView.requestLayout()
                }
                // These early returns skip the URL load at the end of the function.
                return
            } ?: loadImage(imageView.context, urlImage, 0)?.let {
                withContext(UI) {
                    imageView.setImageBitmap(it)
                    imageView.requestLayout()
                }
                return
            }
        } else {
            // The placeholder is loaded in a separate UI coroutine, and the function returns
            // without waiting for it.
            launch(UI) {
                loadImage(imageView.context, R.drawable.ic_avatar, 0)?.let {
                    imageView.setImageBitmap(it)
                    imageView.requestLayout()
                }
            }
            return
        }
    }
    // Reached when the URL has no cache entry, or when both loads above returned null.
    loadImage(imageView.context, urlImage, 0)?.let {
        withContext(UI) {
            imageView.setImageBitmap(it)
            imageView.requestLayout()
        }
    }
}
