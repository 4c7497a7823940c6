/*
 * Same handler: invoking it cancels the wrapped Volley request regardless of the throwable.
 */
package com.galmeno.thefamilynexus.managers

import com.android.volley.Request

class ProcessRequestCanceller2(private val request: Request<*>) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        request.cancel()
    }
}
