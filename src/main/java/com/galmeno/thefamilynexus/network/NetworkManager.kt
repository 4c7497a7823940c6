/*
 * Holds one shared Volley request queue and image loader, each built lazily on first access.
 * getInstance uses double-checked locking on a volatile field, so concurrent callers get the same
 * instance. The queue uses the application context and a connection stack that does not follow
 * redirects, and the image loader sends its requests through that same queue.
 */
package com.galmeno.thefamilynexus.network

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.Volley
import java.net.HttpURLConnection
import java.net.URL

class NetworkManager(context: Context) {
    companion object {
        @Volatile
        private var instance: NetworkManager? = null

        fun getInstance(context: Context): NetworkManager {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            instance ?: synchronized(this) {
                instance ?: NetworkManager(context).also { instance = it }
            }
            return instance!!
        }
    }

    val requestQueue: RequestQueue by lazy {
        // HTTP stack that does not follow redirects automatically.
        val mStack = object: HurlStack() {
            override fun createConnection(url: URL?): HttpURLConnection {
                val connection = super.createConnection(url)
                connection.instanceFollowRedirects = false
                return connection
            }
        }
        Volley.newRequestQueue(context.applicationContext, mStack)
    }

    fun <T> addToRequestQueue(req: Request<T>) {
        requestQueue.add(req)
    }

    val imageLoader: ImageLoader by lazy {
        ImageLoader(requestQueue,
            object: ImageLoader.ImageCache {
                // LruCache with the default size rule counts entries, not bytes, so at most 20
                // bitmaps are kept.
                private val cache = LruCache<String, Bitmap>(20)

                override fun getBitmap(url: String): Bitmap? = cache.get(url)
                override fun putBitmap(url: String, bitmap: Bitmap) { cache.put(url, bitmap) }
            }
        )
    }
}
