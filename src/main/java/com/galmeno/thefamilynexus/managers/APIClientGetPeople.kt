package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.net.Uri
import android.util.Log

import com.android.volley.DefaultRetryPolicy
import com.google.gson.Gson
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.data.PeopleResponse
import com.galmeno.thefamilynexus.network.NetworkManager

import kotlinx.coroutines.experimental.suspendCancellableCoroutine

/** API > GET ALL > People
 * @return [PeopleResponse]
 */
suspend fun getPeople(context: Context, position: Int, pageSize: Int): PeopleResponse {
    // URL Builder
    val builtUri = Uri.parse("https://backend.example/api/").buildUpon().run {
            // The formatted path is appended as already encoded, so it is not escaped. position
            // and pageSize fill the resource's placeholders in that order.
            appendEncodedPath(String.format(context.getString(R.string.endpoint_fnex_url_people), position, pageSize))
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
                // 120 s timeout with one retry. Volley adds timeout × 1.0 on retry, so the retry
                // waits 240 s.
                retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)
                // The shared tag lets every request from this client be cancelled at once.
                tag = "APIClient"
            }

        // Add request to Queue manager
        NetworkManager.getInstance(context)
            .addToRequestQueue(request)

        // Cancel the queued request when the coroutine is cancelled
        continuation.invokeOnCancellation { request.cancel() }
    }

    // Process & return response
    return Gson().fromJson(stringResponse, PeopleResponse::class.java)
}
