// Stand-in for Anko Commons (org.jetbrains.anko, JCenter only, served by no registry here): doAsync runs a
// task on a background thread; uiThread posts work back to the main thread while the receiver is alive.
package org.jetbrains.anko

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** What a doAsync task runs in: a weak reference to the receiver the task was started on. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private object BackgroundExecutor {
    val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "anko-async").apply { isDaemon = true }
    }
}

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs [task] on a background thread. A throwable from the task goes to [exceptionHandler], or is logged when
 * there is none; it never reaches the caller's thread.
 */
fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = null, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.executor.submit<Unit> {
        try {
            context.task()
        } catch (t: Throwable) {
            if (exceptionHandler != null) exceptionHandler(t) else Log.w("doAsync", "background task failed", t)
        }
    }
}

/**
 * Runs [f] on the main thread with the receiver, unless the receiver is gone (or is a finishing activity).
 * Returns false when it will not run.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    // Unlike Anko's uiThread, which checks only that the receiver is still referenced, this stub
    // also skips a finishing activity.
    if (ref is Activity && ref.isFinishing) return false
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f(ref)
    } else {
        mainHandler.post {
            val target = weakRef.get()
            if (target != null && !(target is Activity && target.isFinishing)) f(target)
        }
    }
    return true
}
