/*
 * Fetches the historical-site list and parses it from JSON. The URL is the API base plus an
 * endpoint path from string resources. suspendCancellableCoroutine turns the Volley callback into
 * a suspend call, and the continuation is handed to APIClient.GETStringRequest. The request gets a
 * retry policy and a tag before it is queued.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.net.Uri
import android.util.Log

import com.android.volley.DefaultRetryPolicy
import com.google.gson.Gson
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.network.NetworkManager

import kotlinx.coroutines.experimental.suspendCancellableCoroutine

suspend fun getHistoricalSites(context:Context):Array<HistoricalSite> {
    var builder = Uri.parse("https://backend.example/api/").buildUpon()
    builder = builder.appendEncodedPath(context.getString(R.string.endpoint_fnex_url_historical_sites))
    val myUrl = builder.build().toString()


    val data:String = suspendCancellableCoroutine<String> { continuation ->

        Log.i("APIClient", myUrl)
        val stringRequest = APIClient.GETStringRequest(
                context,
                myUrl,
                continuation)


        // The first timeout is 2 × 60 × 1000 = 120000 ms, which is two minutes. Retry count and
        // backoff stay at Volley's defaults.
        stringRequest.setRetryPolicy(DefaultRetryPolicy(
                (2 * 60 * 1000),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        stringRequest.setTag("APIClient")
        NetworkManager.getInstance(context).addToRequestQueue(stringRequest)

        // Cancelling the coroutine while it waits also cancels the queued Volley request.
        continuation.invokeOnCancellation { stringRequest.cancel() }
    }

    val gson = Gson()

    // The body is expected to be a JSON array of sites.
    return gson.fromJson(data, Array<HistoricalSite>::class.java)
}
