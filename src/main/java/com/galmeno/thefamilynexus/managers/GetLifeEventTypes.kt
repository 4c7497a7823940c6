/*
 * Fetches the life-event types and parses the JSON array. The coroutine suspends while
 * APIClient.GETStringRequest runs a queued Volley GET, which has a two-minute first timeout and
 * the "APIClient" tag.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.net.Uri
import android.util.Log

import com.android.volley.DefaultRetryPolicy
import com.google.gson.Gson
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.database.data.tables.LifeEventType
import com.galmeno.thefamilynexus.network.NetworkManager

import kotlinx.coroutines.experimental.suspendCancellableCoroutine

suspend fun getLifeEventTypes(context:Context):Array<LifeEventType> {
    var builder = Uri.parse("https://backend.example/api/").buildUpon()
    builder = builder.appendEncodedPath(context.getString(R.string.endpoint_fnex_url_lifeEvent_type))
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

        // Cancelling the coroutine also cancels the queued request.
        continuation.invokeOnCancellation { stringRequest.cancel() }
    }

    val gson = Gson()

    val myReturn = gson.fromJson(data, Array<LifeEventType>::class.java)
    // Gson maps JSON null elements to null entries, and filterNotNull drops them. For example,
    // [{...}, null] gives a one-element array.
    return myReturn.filterNotNull().toTypedArray()
}
