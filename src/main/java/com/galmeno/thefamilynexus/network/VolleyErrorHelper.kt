/*
 * Turns Volley errors into user-facing strings from app resources. getMessage checks timeouts
 * first, then server or auth errors, which go to handleServerError to read the status code and
 * body, then network errors, and otherwise returns a generic text. getErrorType instead maps each
 * error class to its own label. Both take Any, so objects that are not Volley errors get the
 * generic string.
 */
package com.galmeno.thefamilynexus.network

import android.content.Context
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.galmeno.thefamilynexus.R
import org.json.JSONObject

object VolleyErrorHelper {

    fun getMessage(error: Any, context: Context): String {
        return if (error is TimeoutError)
            context.resources.getString(R.string.generic_server_down)
        else if (isServerProblem(error))
            handleServerError(error, context)
        else if (isNetworkProblem(error))
            context.resources.getString(R.string.no_internet)
        else
            context.resources.getString(R.string.generic_error)
    }

    /**
     * Unlike getMessage, a timeout here yields the timeout label rather than the server-down one.
     */
    fun getErrorType(error: Any, context: Context): String {
        return when (error) {
            is TimeoutError -> context.resources.getString(R.string.generic_server_timeout)
            is ServerError -> context.resources.getString(R.string.generic_server_down)
            is AuthFailureError -> context.resources.getString(R.string.auth_failed)
            is NetworkError -> context.resources.getString(R.string.no_internet)
            is NoConnectionError -> context.resources.getString(R.string.no_network_connection)
            is ParseError -> context.resources.getString(R.string.parsing_failed)
            else -> context.resources.getString(R.string.generic_error)
        }
    }

    private fun isNetworkProblem(error: Any?): Boolean {
        return error is NetworkError
    }

    private fun isServerProblem(error: Any?): Boolean {
        return error is ServerError || error is AuthFailureError
    }

    private fun handleServerError(err: Any?, context: Context): String {
        // The cast holds because this is reached only after isServerProblem matched ServerError or
        // AuthFailureError, both VolleyError subclasses.
        val response = (err as VolleyError).networkResponse

        if (response != null) {
            when (response.statusCode) {
                // For 400, 404 and 422, the body is parsed as JSON and the value under the key
                // named by json_key_error_description is returned; a JSON body without that key
                // gives the generic error.
                404, 422, 400 -> try {
                    // Read the error description from the JSON body, falling back to the raw body.
                    val result = String(response.data)
                    val obj = JSONObject(result)

                    return if (obj.has(context.getString(R.string.json_key_error_description)))
                        obj.getString(context.getString(R.string.json_key_error_description))
                    else
                        context.resources.getString(R.string.generic_error)
                } catch (e: Exception) {
                    e.printStackTrace()

                    // A body that is not valid JSON is shown raw as the message.
                    return String(response.data)
                }

                401 -> return context.getString(R.string.auth_exception)
                else -> return context.resources.getString(R.string.generic_server_down)
            }
        }

        // Only reached when the error carries no network response, since every status branch above
        // returns.
        return context.resources.getString(R.string.generic_error)
    }


}
