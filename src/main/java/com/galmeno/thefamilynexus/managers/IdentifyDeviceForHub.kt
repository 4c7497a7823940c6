/*
 * Asks the hub backend to identify this device by POSTing the stored registration id as JSON. The
 * caller suspends until the response string arrives, and that string is parsed into a string map.
 * Cancelling the coroutine cancels the queued Volley request through ProcessRequestCanceller.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.net.Uri
import android.util.Log

import com.android.volley.DefaultRetryPolicy
import com.google.gson.Gson
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.network.NetworkManager
import com.galmeno.thefamilynexus.utilities.PreferencesUtils

import kotlinx.coroutines.experimental.suspendCancellableCoroutine

import org.json.JSONObject

internal suspend fun identifyDeviceForHub(context: Context): Map<String, String> {

    val url = Uri.parse("https://backend.example/api/")
            .buildUpon()
            .appendEncodedPath(context.resources.getString(R.string.endpoint_fnex_url_hub_identify))
            .build()
            .toString()

    // Single-entry body; the non-null assertion throws before any request is queued if no
    // registration id is stored.
    val params = mapOf(
            Pair(context.resources.getString(R.string.endpoint_fnex_header_hub_handler), PreferencesUtils.registrationId!!))

    return Gson().fromJson(
            suspendCancellableCoroutine<String> { cont ->
                Log.i("APIClient", url)
                cont.invokeOnCancellation(ProcessRequestCanceller(
                APIClient.POSTStringRequest(context, url, if (Gson().toJson(params).length < 1) null else JSONObject(Gson().toJson(params)), cont).apply {
                    // 120 s timeout, one retry and backoff multiplier 1, so there are at most two
                    // attempts of 120 s each.
                    setRetryPolicy(DefaultRetryPolicy(120000, 1, 1f))
                    setTag("APIClient")

                    NetworkManager.getInstance(context)
                            .addToRequestQueue(this)

                }))
            }, Map::class.java) as Map<String, String>
}
