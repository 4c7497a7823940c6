/*
 * Passes a successful Volley string response to the shared callback, with a null error.
 */
package com.galmeno.thefamilynexus.managers

import com.android.volley.Response

class EchoFamilyNexusSuccessListener(private val callback:(String?, Error?) -> Unit):Response.Listener<String> {
    override fun onResponse(response: String?) {
        callback(response, null)
    }
}
