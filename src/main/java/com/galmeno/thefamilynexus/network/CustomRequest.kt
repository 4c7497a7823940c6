/*
 * Fetches a URL through Volley and hands the response body to the listener as raw bytes, with no
 * decoding. Cache headers are parsed from the response so Volley can cache it, and failures go to
 * the base Request's error listener.
 */
package com.galmeno.thefamilynexus.network

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

/**
 * Volley request whose answer is the raw body, e.g. an image.
 */
open class CustomRequest(method: Int, url: String,
                         private val listener: Response.Listener<ByteArray>,
                         errorListener: Response.ErrorListener) : Request<ByteArray>(method, url, errorListener) {

    /**
     * Success wraps response.data as is, whatever the status or content type.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray> =
            Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response))

    override fun deliverResponse(response: ByteArray) {
        listener.onResponse(response)
    }
}
