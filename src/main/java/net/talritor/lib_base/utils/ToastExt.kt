/*
 * Shows short or long Toast messages from a string or a string resource id, optionally centered on
 * screen. The resource overloads resolve the text with getString and delegate to the string
 * overloads, and the Any-receiver variants take an explicit Context and forward to the Context
 * versions.
 */
package net.talritor.lib_base.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * @Des show toast extensions functions
 */


fun Context.toast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, content, duration).show()
}

fun Context.toast(id: Int, duration: Int = Toast.LENGTH_SHORT) {
    toast(getString(id), duration)
}

fun Context.toastInCenter(content: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, content, duration).apply {
        // Zero offsets place the toast exactly at the center.
        setGravity(Gravity.CENTER, 0, 0)
    }.show()
}

fun Context.toastInCenter(id: Int, duration: Int = Toast.LENGTH_SHORT) {
    toastInCenter(getString(id), duration)
}

fun Context.longToast(content: String) {
    toast(content, Toast.LENGTH_LONG)
}

fun Context.longToast(id: Int) {
    toast(id, Toast.LENGTH_LONG)
}

/**
 * The receiver is unused; only the passed context shows the toast.
 */
fun Any.toast(context: Context, content: String, duration: Int = Toast.LENGTH_SHORT) {
    context.toast(content, duration)
}

fun Any.toast(context: Context, id: Int, duration: Int = Toast.LENGTH_SHORT) {
    context.toast(id, duration)
}

fun Any.longToast(context: Context, content: String) {
    context.longToast(content)
}

fun Any.longToast(context: Context, id: Int) {
    context.longToast(id)
}
