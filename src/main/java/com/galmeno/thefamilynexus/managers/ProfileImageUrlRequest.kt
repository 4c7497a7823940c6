/*
 * StringRequest for the profile image URL lookup; its only override adds the authorization header,
 * and the listeners passed in decide the outcome.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.net.Uri

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.galmeno.thefamilynexus.R

import java.util.HashMap

class ProfileImageUrlRequest(
    private val client: APIClient,
    private val context: Context,
    private val builtUri: Uri,
    private val personId: String,
    private val targetName: String,
    private val callback: (Any?, Error?) -> Unit,
    method: Int,
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(method, url, listener, errorListener) {

    /**
     * A fresh map is built per call, holding only the authorization header filled with
     * FNAuthManager.tokenFS. Unlike ProfileImageLoginRequest, no accept header is sent.
     */
    override fun getHeaders(): MutableMap<String, String> {
        return HashMap<String, String>().apply {
            put (
                /* key = */
                context.getString(R.string.endpoint_fs_header_authorization_key),
                /* value = */
                String.format(context.getString(R.string.endpoint_fs_header_authorization_value, FNAuthManager.tokenFS))
            )
        }
    }
}
