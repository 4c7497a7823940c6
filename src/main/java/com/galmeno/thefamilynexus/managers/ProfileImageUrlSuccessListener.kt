/*
 * Treats a plain successful response as no image: it caches an empty entry for personId, clears
 * the pending targetName request and reports an Error.
 */
package com.galmeno.thefamilynexus.managers

import com.android.volley.Response

class ProfileImageUrlSuccessListener(private val personId: String, private val targetName: String, private val callback: (Any?, Error?) -> Unit) : Response.Listener<String> {
    override fun onResponse(data: String?) {
        APIClient.imageCacheUrl.put(personId, "")
        APIClient.removeImageRequest(url = targetName)
        callback.invoke(null, Error("Image not found"))
    }
}
