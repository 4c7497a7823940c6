package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.net.Uri
import android.util.Log

import com.android.volley.DefaultRetryPolicy
import com.google.gson.Gson
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.database.data.tables.Place
import com.galmeno.thefamilynexus.network.NetworkManager

import kotlinx.coroutines.experimental.suspendCancellableCoroutine

/** API > GET ALL > Places
 * @return [Array<Place>]
 */
suspend fun getPlaces(context: Context): Array<Place> {
    // URL Builder
    val builtUri = Uri.parse("https://backend.example/api/").buildUpon().run {
            // Only page 1 is requested. The path is appended already encoded, without escaping.
            appendEncodedPath(String.format(context.getString(R.string.endpoint_fnex_url_places), 1))
            build()
        }

    // Execute request > Continuation/Callback to String response
    val url = builtUri.toString()
    // Suspends until GETStringRequest resumes the continuation with the response body or an
    // exception.
    val stringResponse: String = suspendCancellableCoroutine {  continuation ->
        Log.i("APIClient", url)
        val request = APIClient.GETStringRequest(context, url, continuation)
            .apply {
                // 120 s timeout with one retry; the retry's timeout becomes 240 s.
                retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)
                // Shared tag, so cancelling by tag covers this request too.
                tag = "APIClient"
            }

        // Add request to Queue manager
        NetworkManager.getInstance(context)
            .addToRequestQueue(request)

        // Cancel the queued request when the coroutine is cancelled
        continuation.invokeOnCancellation { request.cancel() }
    }

    // Process & return response
    return Gson().fromJson(stringResponse, Array<Place>::class.java).filterNotNull().toTypedArray()
}
