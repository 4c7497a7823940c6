/*
 * Fetches the images for one historical site and parses them from JSON. A Volley GET is queued
 * inside suspendCancellableCoroutine, and the continuation is handed to
 * APIClient.GETStringRequest. The coroutine suspends until that request resumes it. The request
 * has a two-minute timeout and the "APIClient" tag.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.net.Uri
import android.util.Log

import com.android.volley.DefaultRetryPolicy
import com.google.gson.Gson
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSiteImages
import com.galmeno.thefamilynexus.network.NetworkManager

import kotlinx.coroutines.experimental.suspendCancellableCoroutine

suspend fun getHistoricalSitesImages(context:Context, historicalSiteID:String):Array<HistoricalSiteImages> {
    var builder = Uri.parse("https://backend.example/api/").buildUpon()
    // The endpoint resource is a format pattern, and the site ID is filled into it.
    // appendEncodedPath treats the result as already encoded, so the ID is not percent-encoded.
    builder = builder.appendEncodedPath(context.getString(R.string.endpoint_fnex_url_historical_sites_images)
            .format(historicalSiteID))
    val myUrl = builder.build().toString()


    val data:String = suspendCancellableCoroutine<String> { continuation ->

        Log.i("APIClient", myUrl)
        val stringRequest = APIClient.GETStringRequest(
                context,
                myUrl,
                continuation)


        stringRequest.setRetryPolicy(DefaultRetryPolicy(
                (2 * 60 * 1000),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        stringRequest.setTag("APIClient")
        NetworkManager.getInstance(context).addToRequestQueue(stringRequest)

        // Cancelling the coroutine also cancels the in-flight request.
        continuation.invokeOnCancellation { stringRequest.cancel() }
    }
    val gson = Gson()

    // The body is expected to be a JSON array of image records.
    return gson.fromJson(data, Array<HistoricalSiteImages>::class.java)
}
