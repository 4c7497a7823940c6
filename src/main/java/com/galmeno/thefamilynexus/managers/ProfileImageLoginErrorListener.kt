/*
 * Turns a Volley failure on the profile image request into the callback's error form: no data,
 * plus an Error wrapping the message from VolleyErrorHelper.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context

import com.android.volley.Response
import com.android.volley.VolleyError
import com.galmeno.thefamilynexus.network.VolleyErrorHelper

class ProfileImageLoginErrorListener(private val context: Context, private val callback: (Any?, Error?) -> Unit) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        val errorMessage = VolleyErrorHelper.getMessage(error, context)
        callback.invoke(null, Error("FNAuthManager.requests error: $errorMessage"))
    }
}
