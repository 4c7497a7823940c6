/*
 * Hands the raw image bytes from a successful Volley response to the callback, with no error.
 */
package com.galmeno.thefamilynexus.managers

import com.android.volley.Response

class ProfileImageLoginListener(private val callback: (Any?, Error?) -> Unit) : Response.Listener<ByteArray> {
    override fun onResponse(data: ByteArray?) {
        callback.invoke(data, null)
    }
}
