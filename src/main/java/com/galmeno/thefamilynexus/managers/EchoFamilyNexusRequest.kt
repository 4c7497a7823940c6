/*
 * A Volley StringRequest whose only change is its headers: each send asks FNAuthManager for auth
 * headers.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.net.Uri

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class EchoFamilyNexusRequest(
        private val builtUri:Uri?,
        private val callback:(String?, Error?) -> Unit,
        private val context:Context?,
        method: Int,
        url: String?,
        listener: Response.Listener<String?>?,
        errorListener: Response.ErrorListener?)
    : StringRequest(method, url, listener, errorListener) {
    override fun getHeaders(): Map<String, String> {
        val retval:Map<String, String>? = FNAuthManager.getAuthHeaders()
        // If FNAuthManager gives null, an empty map is sent, so the request goes out with no auth
        // headers.
        return retval ?: HashMap<String, String>()
    }


}
