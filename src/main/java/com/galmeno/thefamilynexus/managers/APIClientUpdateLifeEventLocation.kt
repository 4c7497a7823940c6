/*
 * Sends a new latitude and longitude for a life event and returns the server's reply as an
 * EditLocationWrapper. The relative path comes from an endpoint resource formatted with the
 * suggest-place flag and is appended to the base address. The event id and both coordinates go
 * into a string map, which Gson turns into JSON for the POST body. The call suspends until the
 * continuation handed to the request resumes, and cancelling the coroutine cancels the queued
 * request.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.net.Uri
import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.database.wrappers.EditLocationWrapper
import com.galmeno.thefamilynexus.network.NetworkManager
import kotlinx.coroutines.experimental.suspendCancellableCoroutine
import org.json.JSONObject

suspend fun APIClient.updateLifeEventLocation(context: Context, sugestPlace: Boolean, lifeEvent: String, location: LatLng): EditLocationWrapper {
    // The flag is written into the endpoint path as the text "true" or "false".
    val relativePath = String.format(context.getString(R.string.endpoint_fnex_url_update_life_event), sugestPlace.toString())
    val builder = Uri.parse("https://backend.example/api/").buildUpon()
        .appendEncodedPath(relativePath).build()
    val params = mapOf(
        Pair(context.getString(R.string.endpoint_fnex_param_life_event), lifeEvent),
        Pair(context.getString(R.string.endpoint_fnex_param_latitude), location.latitude.toString()),
        Pair(context.getString(R.string.endpoint_fnex_param_longitude), location.longitude.toString())
    )

    val targetUrl = builder.toString()
    val body = Gson().toJson(params)
    val response = suspendCancellableCoroutine<String> { continuation ->
        Log.i("APIClient", targetUrl)
        // An empty Gson string would be sent as a null body. Any other string is parsed into a
        // JSONObject for the request.
        val jsonBody = if (body.length < 1) null else JSONObject(body)
        val request = APIClient.POSTStringRequest(context, targetUrl, jsonBody, continuation)
        request.setRetryPolicy(DefaultRetryPolicy(120000, 1, 1.0F))
        request.setTag("APIClient")
        NetworkManager.getInstance(context).addToRequestQueue(request)
        // Drop the pending request when the coroutine is cancelled
        continuation.invokeOnCancellation { request.cancel() }
    }
    // Gson maps the raw response text onto EditLocationWrapper. A body that does not match that
    // type makes this call throw.
    return Gson().fromJson(response, EditLocationWrapper::class.java)
}
