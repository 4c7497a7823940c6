/*
 * Volley request for profile image bytes, built on CustomRequest; its only added behaviour is the
 * set of headers sent with it.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.net.Uri

import com.android.volley.Response
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.network.CustomRequest

import java.util.HashMap

class ProfileImageLoginRequest(
    private val context: Context,
    private val builtUri: Uri,
    private val callback: (Any?, Error?) -> Unit,
    method: Int,
    url: String,
    listener: Response.Listener<ByteArray>,
    errorListener: Response.ErrorListener
) : CustomRequest(method, url, listener, errorListener) {

    /**
     * A new map is built on every call, so the headers read FNAuthManager.tokenFS as it stands
     * whenever Volley asks for them, not as it was when the request was created.
     */
    override fun getHeaders(): MutableMap<String, String> {
        return HashMap<String, String>().apply {
            put (
                /* key = */
                context.getString(R.string.endpoint_fs_header_accept_key),
                /* value = */
                context.getString(R.string.endpoint_fs_header_accept_value_app_json)
            )

            // All header keys and values come from string resources; the authorization value is
            // the resource string filled with FNAuthManager.tokenFS.
            put (
                /* key = */
                context.getString(R.string.endpoint_fs_header_authorization_key),
                /* value = */
                String.format(context.getString(R.string.endpoint_fs_header_authorization_value, FNAuthManager.tokenFS))
            )
        }
    }
}
