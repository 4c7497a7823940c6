/*
 * Handles the failure side of the profile image URL lookup, where an error response that carries a
 * Location header counts as finding the image.
 */
package com.galmeno.thefamilynexus.managers

import android.util.Log

import com.android.volley.Response
import com.android.volley.VolleyError

class ProfileImageUrlErrorListener(private val targetName: String, private val personId: String, private val callback: (Any?, Error?) -> Unit) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        Log.v("APIClient", "----- ----- ----- (DEL) REQUEST COUNT: $error")
        // Every branch removes the pending request for targetName and caches a result under
        // personId before calling back. With a Location header, that URL is cached and returned;
        // otherwise an empty entry is cached and an Error is returned.
        error?.networkResponse?.headers?.let { headers ->
            headers["Location"]?.let { url ->
                APIClient.removeImageRequest(url = targetName)
                APIClient.imageCacheUrl.put(personId, url)
                callback.invoke(url, null)
            } ?: run {
                APIClient.removeImageRequest(url = targetName)
                APIClient.imageCacheUrl.put(personId, "")
                callback.invoke(null, Error("Image not founcd"))
            }
        } ?: run {
            APIClient.removeImageRequest(url = targetName)
            APIClient.imageCacheUrl.put(personId, "")
            callback.invoke(null, Error("Image not founcd"))
        }
    }
}
