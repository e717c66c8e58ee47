/*
 * Extension helpers for an Activity's soft keyboard, its window alpha, and a coroutine countdown.
 * Each keyboard call runs only when getInputMethodManager returns non-null. The countdown runs in
 * lifecycleScope, so it is cancelled with the lifecycle.
 */
package net.talritor.lib_base.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * When nothing has focus, the token comes from a new View. The soft-input mode is then forced to
 * hidden and focus is cleared.
 */
fun Activity.hideKeyboard() {
    getInputMethodManager(this)?.hideSoftInputFromWindow(
        (currentFocus ?: View(this)).windowToken, 0
    )
    window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    currentFocus?.clearFocus()
}

/**
 * 显示键盘
 */
fun Activity.showKeyboard(et: EditText) {
    et.requestFocus()
    getInputMethodManager(this)?.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideKeyboard(view: View) {
    getInputMethodManager(this)?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The attributes must be assigned back for the new alpha to take effect.
 */
fun Activity.backgroundAlpha(bgAlpha: Float) {
    val lp = window.attributes
    lp.alpha = bgAlpha
    window.attributes = lp
}

/**
 * 倒计时：从 countDownTime 到 0，每秒回调一次
 */
fun FragmentActivity.countDown(
    countDownTime: Int = 0,
    onStart: (CoroutineScope) -> Unit,
    onFinished: (() -> Unit)? = null,
    onNext: (Int) -> Unit
): Job {
    // onStart receives the launching scope. onFinished runs on completion, on cancellation or
    // after an error. Errors are swallowed.
    return lifecycleScope.launch {
        flow {
            // With countDownTime 3, the values 3, 2, 1 and 0 are each emitted one second apart.
            for (i in countDownTime downTo 0) {
                delay(1000)
                emit(i)
            }
        }
            .onStart { onStart(this@launch) }
            .onCompletion { onFinished?.invoke() }
            .catch { }
            .collect { onNext(it) }
    }
}
