/*
 * Posts a share action for one life event to the backend and suspends until the reply arrives. The
 * URL is the base address plus an endpoint resource formatted with the event id. The request goes
 * out with no body through the shared Volley queue, holding the coroutine's continuation. A reply
 * that differs from the success resource is only logged, so the function returns normally either
 * way.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.net.Uri
import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.network.NetworkManager
import kotlinx.coroutines.experimental.suspendCancellableCoroutine

suspend fun APIClient.sendShareAction(context: Context, lifeEventId: String) {
    val builder = Uri.parse("https://backend.example/api/").buildUpon()
    val targetPath = String.format(
        context.getString(R.string.endpoint_fnex_url_share_action), lifeEventId)
    val targetUri =  builder.appendEncodedPath(targetPath).build().toString()

    Log.i("APIClient", targetUri)
    // The share action is posted without a body
    val response = suspendCancellableCoroutine<String> { continuation ->
        val request = APIClient.POSTStringRequest(context, targetUri, null, continuation)
        // Volley waits 120000 ms per attempt and retries once, and the backoff multiplier of 1.0
        // keeps the retry at 120 s.
        request.setRetryPolicy(DefaultRetryPolicy(120000, 1, 1.0F))
        request.setTag("APIClient")
        NetworkManager.getInstance(context).addToRequestQueue(request)
        // Drop the pending request when the coroutine is cancelled
        continuation.invokeOnCancellation { request.cancel() }
    }
    val expectedResponse = String.format(context.getString(R.string.endpoint_fnex_response_successs))
    if(response == expectedResponse) {
        return
    } else {
        Log.e("APIClient", "Error sending Share action to the server")
    }

}
