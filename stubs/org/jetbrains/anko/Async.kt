// Stand-in for Anko's async helpers (org.jetbrains.anko, anko-commons Async and Helpers), not
// served: doAsync runs the task on a background executor; uiThread and runOnUiThread run the block
// on the main looper (at once when already on it, else posted to it).
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

// Daemon threads, so a JVM running the app on the host can end while the pool is idle.
private val backgroundExecutor = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors()) { r ->
    Thread(r).apply { isDaemon = true }
}

private fun onMainThread(f: () -> Unit) {
    if (Looper.getMainLooper() === Looper.myLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}

fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = { it.printStackTrace() },
                  task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit(Callable<Unit> {
        try { context.task() } catch (t: Throwable) { exceptionHandler?.invoke(t) }
    })
}

fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    onMainThread { f(ref) }
    return true
}

fun Context.runOnUiThread(f: Context.() -> Unit) = onMainThread { f() }
