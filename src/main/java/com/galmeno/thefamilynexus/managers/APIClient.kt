/*
 * Sends requests to the app backend and to the FamilySearch platform through the shared Volley
 * queue from NetworkManager. Most backend calls run as async(CommonPool) coroutines: each joins a
 * base address with a path from a string resource, suspends in one of the two process overloads
 * until a Volley listener resumes the continuation, then parses the text with Gson. The GET and
 * POST request classes add FNAuthManager's auth headers plus an Accept header. They keep
 * AuthFailureError as is and wrap every other Volley error in a plain Exception, so callers can
 * tell auth failures apart. Profile images use callbacks instead, tracking in-flight requests per
 * target name in imageQueue and caching returned URLs per person in imageCacheUrl.
 */
package com.galmeno.thefamilynexus.managers

import android.content.Context
import android.net.Uri
import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.data.PeopleResponse
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSiteImages
import com.galmeno.thefamilynexus.database.data.tables.LifeEventType
import com.galmeno.thefamilynexus.database.data.tables.Place
import com.galmeno.thefamilynexus.database.wrappers.EditLocationWrapper
import com.galmeno.thefamilynexus.network.CustomRequest
import com.galmeno.thefamilynexus.network.NetworkManager
import com.galmeno.thefamilynexus.network.VolleyErrorHelper
import com.galmeno.thefamilynexus.utilities.PreferencesUtils
import kotlin.coroutines.experimental.Continuation
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Being an object, imageQueue and imageCacheUrl are shared by every caller for the life of the
 * process.
 */
object APIClient {

  /**
   * Serves both as the log tag and as the Volley request tag that cancelAllRequests cancels by.
   */
  const val TAG  = "APIClient"

  //<editor-fold desc="Queued processes">

  private const val SOURCE_INITIAL_DOWNLOAD = 1

  /**
   * Yields a Deferred<Array<LifeEventType>>; awaiting it rethrows whatever process resumed with,
   * including AuthFailureError.
   */
  fun getLifeEventTypes(context: Context) = async(CommonPool) {
    // appendEncodedPath keeps the resource path's slashes and escapes as written, so a
    // multi-segment path stays multi-segment.
    val url = Uri.parse("https://app-backend.example/api/")
        .buildUpon().appendEncodedPath(context.getString(R.string.endpoint_fnex_url_life_event_types))
        .build().toString()
    Gson().fromJson(process(context, url), Array<LifeEventType>::class.java)
  }

  fun getHistoricalSites(context: Context) = async(CommonPool) {
    val url = Uri.parse("https://app-backend.example/api/")
        .buildUpon().appendEncodedPath(context.getString(R.string.endpoint_fnex_url_historical_sites))
        .build().toString()
    Gson().fromJson(process(context, url), Array<HistoricalSite>::class.java)
  }

  fun getHistoricalSitesImages(context: Context, historicalSiteId: String) = async(CommonPool) {
    val url = Uri.parse("https://app-backend.example/api/")
        .buildUpon().appendEncodedPath(String.format(context.getString(R.string.endpoint_fnex_url_historical_sites_images), historicalSiteId))
        .build().toString()
    Gson().fromJson(process(context, url), Array<HistoricalSiteImages>::class.java)
  }

  /**
   * Completes with Unit, so callers can only learn whether the POST succeeded, not what it
   * returned.
   */
  fun sendShareAction(context: Context, lifeEventId: String) = async(CommonPool) {
    val url = Uri.parse("https://app-backend.example/api/")
        .buildUpon().appendEncodedPath(String.format(context.getString(R.string.endpoint_fnex_url_share), lifeEventId))
        .build().toString()
    process(context, url, "")
    Unit
  }

  fun updateLifeEventLocation(context: Context, lifeEvent: String, location: LatLng, sugestPlace: Boolean) = async(CommonPool) {
    val url = Uri.parse("https://app-backend.example/api/")
        .buildUpon().appendEncodedPath(String.format(context.getString(R.string.endpoint_fnex_url_life_event_location), lifeEvent))
        .build().toString()
    // The body is built as text and parsed back into a JSONObject by process, e.g.
    // {"latitude":1.5,"longitude":2.5,"suggestPlace":true}.
    val params = JSONObject()
        .put("latitude", location.latitude)
        .put("longitude", location.longitude)
        .put("suggestPlace", sugestPlace)
        .toString()
    Gson().fromJson(process(context, url, params), EditLocationWrapper::class.java)
  }
  //</editor-fold>

  fun waitForTheServerToSetUp(context: Context) = async(CommonPool) {
    // Unlike the other endpoints this uses appendPath, which encodes the resource value as one
    // segment, so a slash in it would become %2F.
    val url = Uri.parse("https://app-backend.example/api/")
        .buildUpon().appendPath(context.getString(R.string.endpoint_fnex_url_echo))
        .build().toString()
    // The echo body is ignored; reaching the next line only means the server answered, while a
    // failure surfaces as an exception on await.
    process(context, url)
    SOURCE_INITIAL_DOWNLOAD
  }
  
  fun cancelAllRequests(context: Context) {
    // Only requests tagged with TAG are dropped: those from process, echoFamilyNexus and the
    // historical-site image calls; the profile image requests carry no tag and keep running.
    NetworkManager.getInstance(context).requestQueue.cancelAll(TAG)
  }

  fun getPlaces(context: Context) = async(CommonPool) {
    val url = Uri.parse("https://app-backend.example/api/")
        .buildUpon().appendEncodedPath(context.getString(R.string.endpoint_fnex_url_places))
        .build().toString()
    Gson().fromJson(process(context, url), Array<Place>::class.java)
  }

  /**
   * Fire-and-forget variant: it proceeds only if a stored registration id longer than one
   * character exists and the user is logged in, and it reads the id again inside the coroutine
   * since the preference may have changed by then.
   */
  fun registerDeviceForHub(context: Context) {
    PreferencesUtils.registrationId?.also {
      if (it.length > 1 && FNAuthManager.isLogged()) launch(CommonPool) {
        PreferencesUtils.registrationId?.let { id -> registerDeviceForHub(context, id).await() }
      }
    }
  }

  fun registerDeviceForHub(context: Context, registrationId: String): Deferred<Map<String, String>> = async(CommonPool) {
    val url = Uri.parse("https://app-backend.example/api/")
        .buildUpon().appendEncodedPath(context.getString(R.string.endpoint_fnex_url_register_device))
        .build().toString()
    val params = JSONObject().put("registrationId", registrationId).toString()
    // The TypeToken keeps the Map<String, String> generic type, which a plain class literal would
    // lose to erasure.
    Gson().fromJson<Map<String, String>>(process(context, url, params),
        object : TypeToken<Map<String, String>>() {}.type)
  }

  fun identifyDeviceForHub(context: Context): Deferred<Map<String, String>> = async(CommonPool) {
    val url = Uri.parse("https://app-backend.example/api/")
        .buildUpon().appendEncodedPath(context.getString(R.string.endpoint_fnex_url_identify_device))
        .build().toString()
    Gson().fromJson<Map<String, String>>(process(context, url),
        object : TypeToken<Map<String, String>>() {}.type)
  }


  /**
   * Wraps the profile image address with Accept and Authorization headers so Glide sends the
   * FamilySearch token when it loads the picture.
   */
  fun getProfilePicUrl(context: Context, personId: String?): GlideUrl {
    val url = Uri.parse("https://api.familysearch.org/platform/")
        .buildUpon().appendEncodedPath(
            String.format(
                context.getString(R.string.endpoint_fs_url_profile_image, personId)))
        .build().toString()
    val header: Headers= LazyHeaders.Builder()
        .addHeader(context.getString(R.string.endpoint_fs_header_accept_key),
            context.getString(R.string.endpoint_fs_header_accept_value_app_json))
        .addHeader(context.getString(R.string.endpoint_fs_header_authorization_key),
            String.format(
                context.getString(R.string.endpoint_fs_header_authorization_value, FNAuthManager.tokenFS)))
        .build()


    return GlideUrl(url,header)
  }

  /**
   * position and pageSize fill the resource's two placeholders in that order.
   */
  fun getPeople(context: Context, position: Int, pageSize: Int)=
      async(CommonPool) {
        val url = Uri.parse("https://app-backend.example/api/")
            .buildUpon().appendEncodedPath(String.format(context.getString(R.string.endpoint_fnex_url_people), position, pageSize))
            .build().toString()
        Gson().fromJson(process(context, url), PeopleResponse::class.java)
      }

  /**
   * When the user is not logged in the callback fires at once on the calling thread and nothing is
   * queued.
   */
  fun getProfileImage(context: Context, personId: String?, callback: (ByteArray?, Error?) -> Unit) {
    if(FNAuthManager.isLogged()) {
      val uri = Uri.parse("https://api.familysearch.org/platform/")
          .buildUpon().appendEncodedPath(
              String.format(
                  context.getString(R.string.endpoint_fs_url_profile_image, personId)))
          .build()
      val req = object : CustomRequest(Request.Method.GET, uri.toString(),
          Response.Listener<ByteArray> { callback(it, null) },
          Response.ErrorListener { callback(null, Error(VolleyErrorHelper.getMessage(it, context))) }) {
        // Sends only the Authorization header, without the Accept header the coroutine request
        // classes add.
        override fun getHeaders(): Map<String, String> = hashMapOf(
            context.getString(R.string.endpoint_fs_header_authorization_key) to
                context.getString(R.string.endpoint_fs_header_authorization_value, FNAuthManager.tokenFS))
      }
      NetworkManager.getInstance(context).addToRequestQueue(req)
    } else {
      callback(null, Error("User not autenticated"))
    }
  }
  
  //<editor-fold desc="Caching pictures">
  var imageQueue: MutableMap<String, StringRequest> = mutableMapOf()

  fun hasImageRequest(name: String) = imageQueue[name] != null

  /**
   * Overwrites any earlier entry for the same target without cancelling it; getProfileImageUrl
   * removes the old one first for that reason.
   */
  fun addImageRequest(targetName: String, request: StringRequest) {
    imageQueue[targetName] = request
    Log.v(TAG, "----- ----- ----- (ADD) REQUEST COUNT: ${imageQueue.size}")
  }

  /**
   * Only empties the map; requests already queued keep running and their listeners still fire.
   */
  fun removeAllImageRequest() {
    imageQueue.clear()
    Log.v(TAG, "----- ----- ----- (DEL ALL) REQUEST COUNT: ${imageQueue.size}")
  }

  fun getImageRequest(targetName: String) = imageQueue[targetName]

  /**
   * Does nothing for an unknown key; otherwise it cancels the request if needed and always drops
   * the entry, and the logged count is taken before the removal.
   */
  fun removeImageRequest(url: String) {
    imageQueue[url]?.run {
      if(!this.isCanceled) {
        this.cancel()
        Log.v(TAG, "----- ----- ----- (DEL) REQUEST COUNT: ${imageQueue.size}")
      }
      imageQueue.remove(url)
    }
  }

  /**
   * Maps a person id to the last URL text returned for that person, blank answers included.
   */
  val imageCacheUrl: MutableMap<String, String> = mutableMapOf()

  /**
   * Asks FamilySearch for the text of a person's profile image URL and reports it through the
   * callback, keyed by targetName so only one request per target is live.
   */
  fun getProfileImageUrl(context: Context, personId: String?, targetName: String, callback: (String?, Error?) -> Unit) {
    if(FNAuthManager.isLogged() && personId != null) {

      // Cancelling the previous request for this target means a Volley listener for the older one
      // does not run, so the target only receives the newest answer.
      if(hasImageRequest(targetName)) {
        removeImageRequest(targetName)
      }

      val uri = Uri.parse("https://api.familysearch.org/platform/")
          .buildUpon().appendEncodedPath(
              String.format(
                  context.getString(R.string.endpoint_fs_url_profile_image, personId)))
          .build()
      // A StringRequest is used because the response body itself is the image URL text.
      val req = object : StringRequest(Request.Method.GET, uri.toString(),
          Response.Listener<String> { url ->
            imageCacheUrl[personId] = url
            // Dropping the entry once answered makes hasImageRequest false again, so a later call
            // does not cancel a finished request.
            imageQueue.remove(targetName)
            // A blank answer (no portrait) is cached as blank and handed on as no image.
            callback(url.takeIf { it.isNotBlank() }, null)
          },
          Response.ErrorListener { e ->
            imageQueue.remove(targetName)
            // Uses the raw Volley message, not VolleyErrorHelper, so the Error's message can be
            // null.
            callback(null, Error(e?.message))
          }) {
        override fun getHeaders(): Map<String, String> = hashMapOf(
            context.getString(R.string.endpoint_fs_header_authorization_key) to
                context.getString(R.string.endpoint_fs_header_authorization_value, FNAuthManager.tokenFS))
      }
      // The map entry is written before queueing, so removeImageRequest can find and cancel the
      // request as soon as it is in flight.
      try {
        addImageRequest(targetName, req)
        NetworkManager.getInstance(context).addToRequestQueue(req)
      } catch (e: Exception) {
        if(e is OutOfMemoryError) {
          System.gc()
        }
      }
    } else {
      // A null personId also ends here, with the same not-authenticated error.
      callback(null, Error("User not autenticated"))
    }
  }
  //</editor-fold>

  //<editor-fold desc="Endpoints: Both servers">
  private suspend fun process(context: Context, url: String): String = suspendCancellableCoroutine { cont ->
    Log.i(TAG, url)
    // The request resumes cont from its listeners, which is what ends this suspension.
    val request = GETStringRequest(context, url, cont)
    // A 120000 ms timeout, one retry, and a backoff multiplier of 1.0 so the retry waits the same
    // 120 s.
    request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)
    request.tag = TAG
    NetworkManager.getInstance(context).addToRequestQueue(request)
    // Cancelling the coroutine cancels the Volley request, so its listener does not resume a
    // continuation that is already cancelled.
    cont.invokeOnCancellation { request.cancel() }
  }

  /**
   * GET request that bridges Volley's listeners to a coroutine continuation, resuming with the
   * body text or an exception.
   */
  class GETStringRequest(val context: Context, url: String, continuation: Continuation<String>):
      StringRequest(Request.Method.GET, url,
          Response.Listener { response ->
            continuation.resume(response as String)
          },
          Response.ErrorListener { e ->
            if(e is AuthFailureError) {
              // Passed through unchanged so callers can catch AuthFailureError by type; any other
              // error is wrapped with VolleyErrorHelper's message.
              continuation.resumeWithException(e)
            } else {
              continuation.resumeWithException(Exception(VolleyErrorHelper.getMessage(e, context)))
            }
          }){
    // Adds Accept to the map FNAuthManager returns; when that is null no headers at all are sent,
    // not even Accept.
    override fun getHeaders(): Map<String, String> {
      return FNAuthManager.getAuthHeaders()?.apply {
        put(context.getString(R.string.endpoint_fs_header_accept_key),
            context.getString(R.string.endpoint_fs_header_accept_value_app_json))
        Log.i(APIClient.TAG, keys.toString())
      } ?: HashMap()
    }
  }

  private suspend fun process(context: Context, url: String, params: String): String = suspendCancellableCoroutine { cont ->
    Log.i(TAG, url)
    // An empty params string gives a POST with no body; otherwise the text is parsed into a
    // JSONObject.
    val request = POSTStringRequest(context, url, if (params.isEmpty()) null else JSONObject(params), cont)
    request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)
    request.tag = TAG
    NetworkManager.getInstance(context).addToRequestQueue(request)
    cont.invokeOnCancellation { request.cancel() }
  }

  /**
   * The JsonObjectRequest hands back a JSONObject, which is turned back into a string so both
   * process overloads return text for Gson.
   */
  class POSTStringRequest(val context: Context, url: String, json: JSONObject?, continuation: Continuation<String>):
      JsonObjectRequest(Request.Method.POST, url, json,
          Response.Listener { response ->
            continuation.resume(response.toString())
          },
          Response.ErrorListener { e ->
            if(e is AuthFailureError) {
              continuation.resumeWithException(e)
            } else {
              continuation.resumeWithException(Exception(VolleyErrorHelper.getMessage(e, context)))
            }
          }){

    override fun getHeaders(): Map<String, String> {
      return FNAuthManager.getAuthHeaders()?.apply {
        put(context.getString(R.string.endpoint_fs_header_accept_key),
            context.getString(R.string.endpoint_fs_header_accept_value_app_json))
        Log.i(APIClient.TAG, keys.toString())
      } ?: HashMap()
    }
  }

  /**
   * Callback form of the echo call; no retry policy is set, so Volley's default applies, and only
   * the auth headers are sent.
   */
  fun echoFamilyNexus(context: Context, callback: (String?, Error?) -> Unit) {
    val url = Uri.parse("https://app-backend.example/api/")
        .buildUpon().appendPath(context.getString(R.string.endpoint_fnex_url_echo))
        .build()
    Log.i(TAG, url.toString())
    val req = object : StringRequest(Request.Method.GET, url.toString(),
        Response.Listener<String> { callback(it, null) },
        Response.ErrorListener { callback(null, Error(VolleyErrorHelper.getMessage(it, context))) }) {
      override fun getHeaders(): Map<String, String> = FNAuthManager.getAuthHeaders() ?: HashMap()
    }
    req.tag = APIClient.TAG
    NetworkManager.getInstance(context).addToRequestQueue(req)
  }

  /**
   * Resumes with the body on success; on error it reads the location header from the failed
   * response and resumes with that address, or fails with "No redirect url" when the header is
   * absent.
   */
  class GETRedirectRequest(val context: Context, url: String, continuation: Continuation<String>):
      StringRequest(Request.Method.GET, url,
          Response.Listener { response ->
            continuation.resume(response as String)
          },
          Response.ErrorListener { e ->
            val url = e?.networkResponse?.headers?.get(context.getString(R.string.endpoint_fs_header_location_key)) as String?
            if(url != null) continuation.resume(url) else continuation.resumeWithException(Exception("No redirect url"))
          }){
    override fun getHeaders(): Map<String, String> {
      return FNAuthManager.getAuthHeaders()?.apply {
        put(context.getString(R.string.endpoint_fs_header_accept_key),
            context.getString(R.string.endpoint_fs_header_accept_value_app_json))
        Log.i(APIClient.TAG, keys.toString())
      } ?: HashMap()
    }
  }

  /**
   * When the user is not logged in it resumes with an Error at once and queues nothing.
   */
  suspend fun getHistoricalSiteImageFileRedirectUrl(context: Context, photoId: String?): String = suspendCancellableCoroutine { cont ->
    if(FNAuthManager.isLogged()) {
      val url = Uri.parse("https://app-backend.example/api/")
          .buildUpon().appendEncodedPath(String.format(context.getString(R.string.endpoint_fnex_url_historical_sites_photo), photoId))
          .build().toString()
      val request = GETRedirectRequest(context, url, cont)
      request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)
      request.tag = TAG
      NetworkManager.getInstance(context).addToRequestQueue(request)
      cont.invokeOnCancellation { request.cancel() }
    } else {
      cont.resumeWithException(Error("User not autenticated"))
    }
  }

  /**
   * The url is used exactly as given, typically the address from
   * getHistoricalSiteImageFileRedirectUrl, with no base prepended.
   */
  suspend fun getHistoricalSiteImageFile(context: Context, url: String): ByteArray = suspendCancellableCoroutine { cont ->
    if(FNAuthManager.isLogged()) {
      val request = ByteArrayRequest(context, url, cont)
      request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)
      request.tag = TAG
      NetworkManager.getInstance(context).addToRequestQueue(request)
      cont.invokeOnCancellation { request.cancel() }
    } else {
      cont.resumeWithException(Error("User not autenticated"))
    }
  }

  /**
   * Adds no headers of its own, so only what CustomRequest sends goes out; auth errors pass
   * through unchanged and others are wrapped.
   */
  class ByteArrayRequest(val context: Context, url: String, continuation: Continuation<ByteArray>):
      CustomRequest(Request.Method.GET, url,
          Response.Listener { response ->
            continuation.resume(response as ByteArray)
          },
          Response.ErrorListener { e ->
            if(e is AuthFailureError) {
              continuation.resumeWithException(e)
            } else {
              continuation.resumeWithException(Exception(VolleyErrorHelper.getMessage(e, context)))
            }
          })
  //</editor-fold>
}
