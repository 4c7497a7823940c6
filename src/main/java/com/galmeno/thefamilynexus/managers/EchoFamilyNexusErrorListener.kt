/*
 * Turns a Volley failure into a call on the shared (String?, Error?) callback. VolleyErrorHelper
 * builds the message, which is passed as an Error with a null result.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context

import com.android.volley.Response
import com.android.volley.VolleyError
import com.galmeno.thefamilynexus.network.VolleyErrorHelper

class EchoFamilyNexusErrorListener(private val context:Context, private val callback:(String?, Error?) -> Unit):Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        val message = VolleyErrorHelper.getMessage(error, context)
        callback(null, Error(message))
    }

}
