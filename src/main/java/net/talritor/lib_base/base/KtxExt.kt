package net.talritor.lib_base.base

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private val singleExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

private val cacheExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

/**
 * Runs block on the main thread: at once when already there, else posted.
 */
fun <T> T.ktxRunOnUi(block: T.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post { block() }
    }
}

/**
 * Runs block on the main thread after delayMillis.
 */
fun <T> T.ktxRunOnUiDelay(delayMillis: Long, block: T.() -> Unit) {
    mainHandler.postDelayed({ block() }, delayMillis)
}

/**
 * Runs block on one shared background thread, in call order.
 */
fun <T> T.ktxRunOnBgSingle(block: T.() -> Unit) {
    singleExecutor.execute { block() }
}

/**
 * Runs block on a cached thread pool.
 */
fun <T> T.ktxRunOnBgCache(block: T.() -> Unit) {
    cacheExecutor.execute { block() }
}

/**
 * ktxRunOnUiDelay with its receiver as first argument.
 */
@JvmName("ktxRunOnUiDelayOf")
fun <T> ktxRunOnUiDelay(target: T, delayMillis: Long, block: T.() -> Unit) = target.ktxRunOnUiDelay(delayMillis, block)
