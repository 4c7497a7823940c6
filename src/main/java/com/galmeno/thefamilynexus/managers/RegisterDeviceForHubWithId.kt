/*
 * Registers this device with the hub by POSTing its stored handle, the FCM platform value and the
 * id from the identify step as one JSON object, then parses the reply into a string map. The
 * caller suspends until the request resumes the continuation, and cancelling the coroutine cancels
 * the request.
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

internal suspend fun registerDeviceForHub(context: Context, registrationId: String): Map<String, String> {

    val url = Uri.parse("https://backend.example/api/")
            .buildUpon()
            .appendEncodedPath(context.resources.getString(R.string.endpoint_fnex_url_hub_register))
            .build()
            .toString()

    // Three entries are sent as JSON; a null stored registration id throws here before anything is
    // queued.
    val params = mapOf(
            Pair(context.resources.getString(R.string.endpoint_fnex_header_hub_handle), PreferencesUtils.registrationId!!),
            Pair(context.resources.getString(R.string.endpoint_fnex_header_hub_platform), context.resources.getString(R.string.endpoint_fnex_header_hub_platform_fcm)),
            Pair(context.resources.getString(R.string.endpoint_fnex_header_hub_reg_id), registrationId))


    return Gson().fromJson(
            suspendCancellableCoroutine<String> { cont ->
                Log.i("APIClient", url)
                cont.invokeOnCancellation(ProcessRequestCanceller(
                        APIClient.POSTStringRequest(context, url, if (Gson().toJson(params).length < 1) null else JSONObject(Gson().toJson(params)), cont).apply {
                            // Same policy as the identify call: at most two attempts, each waiting
                            // 120 s.
                            setRetryPolicy(DefaultRetryPolicy(120000, 1, 1f))
                            setTag("APIClient")

                            // The request is queued inside apply, before its canceller is
                            // registered with the continuation.
                            NetworkManager.getInstance(context)
                                    .addToRequestQueue(this)

                        }))
            }, Map::class.java) as Map<String, String>
}
