/*
 * Calls the initial-download endpoint with a GET request and returns the integer the server sends
 * back. It uses the same base address, retry policy, request tag and cancellation hook as the
 * other request functions. The call suspends until the continuation handed to the request resumes.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.net.Uri
import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.google.gson.Gson
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.network.NetworkManager
import kotlinx.coroutines.experimental.suspendCancellableCoroutine

suspend fun APIClient.waitForTheServerToSetUp(context: Context): Int {
    val builder = Uri.parse("https://backend.example/api/").buildUpon()
        .appendEncodedPath(context.getString(R.string.endpoint_fnex_url_people_initial_download)).build()
    val initialDownloadUrl = builder.toString()

    Log.i("APIClient", initialDownloadUrl)

    val response = suspendCancellableCoroutine<String> { continuation ->
        val request = APIClient.GETStringRequest(context, initialDownloadUrl, continuation)
        request.setRetryPolicy(DefaultRetryPolicy(120000, 1, 1.0F))
        request.setTag("APIClient")
        NetworkManager.getInstance(context).addToRequestQueue(request)
        // Drop the pending request when the coroutine is cancelled
        continuation.invokeOnCancellation { request.cancel() }
    }
    // The whole response body is parsed as one JSON number, so a body of "3" returns 3.
    return Gson().fromJson(response, Int::class.java)
}
