/*
 * Small helpers for theme attributes, unit conversion, screen size, JSON, text watching and
 * digests. Most come in pairs: a Kotlin extension and a top-level function taking the receiver as
 * its first argument, for Java callers. The pair compiles to the same JVM signature, so one side
 * carries its own JvmName. Conversions without a context read the system display metrics, and the
 * ones with a context read that context's resources, which can differ.
 */
package net.talritor.lib_base.utils

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import com.google.gson.Gson
import java.security.MessageDigest

/**
 * Description: common extensions (theme attributes, units, screen size, json, text, digests)
 */

/**
 * Resolves a theme attribute: data holds a colour or value, resourceId a referenced resource.
 */
fun Context.themeResolveAttribute(@AttrRes attr: Int): TypedValue {
    val typedValue = TypedValue()
    // resolveRefs true follows references to the final value; the returned boolean isn't checked,
    // so an attribute the theme lacks yields an empty TypedValue.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue
}

/**
 * The extension also compiles to themeResolveAttribute(Context, int), hence the distinct JVM name.
 */
@JvmName("themeResolveAttributeOf")
fun themeResolveAttribute(context: Context, @AttrRes attr: Int): TypedValue = context.themeResolveAttribute(attr)

fun Context.getThemeAttr(@AttrRes attr: Int): TypedValue = themeResolveAttribute(attr)

@JvmName("getThemeAttrOf")
fun getThemeAttr(context: Context, @AttrRes attr: Int): TypedValue = context.themeResolveAttribute(attr)

/**
 * Adding 0.5 before truncation rounds to nearest for positive values: 3 dp at density 2.75 is
 * 8.25, plus 0.5 is 8.75, giving 8 px.
 */
private fun toPx(density: Float, dp: Number): Int = (dp.toFloat() * density + 0.5f).toInt()

/**
 * dp to px, rounded; without a context the system display metrics are used.
 */
fun dp2px(dp: Number): Int = toPx(Resources.getSystem().displayMetrics.density, dp)

fun Context.dp2px(dp: Number): Int = toPx(resources.displayMetrics.density, dp)

fun View.dp2px(dp: Number): Int = context.dp2px(dp)

@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Number): Int = context.dp2px(dp)

/**
 * Not rounded; the result stays a Float.
 */
fun Context.px2dp(px: Number): Float = px.toFloat() / resources.displayMetrics.density

@JvmName("px2dpOf")
fun px2dp(context: Context, px: Number): Float = context.px2dp(px)

/**
 * The SP unit follows the user's font size setting, so the result can differ from dp2px for the
 * same number.
 */
fun Context.sp2px(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

/**
 * Unlike the extension it rounds to an Int, using the same +0.5 step as dp2px.
 */
@JvmName("sp2pxOf")
fun sp2px(context: Context, sp: Float): Int = (context.sp2px(sp) + 0.5f).toInt()

fun sp2px(sp: Float): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics) + 0.5f).toInt()

/**
 * The number as dp, in px of the system display.
 */
val Number.dp: Float
    get() = toFloat() * Resources.getSystem().displayMetrics.density

/**
 * The dp getter, this function and the Number.getDp extension would all compile to getDp(Number),
 * so each gets its own JVM name.
 */
@JvmName("dpOf")
fun getDp(value: Number): Float = value.dp

@JvmName("dpExt")
fun Number.getDp(): Float = dp

/**
 * Reads the context's current display metrics, so the value follows the orientation at the time of
 * the call.
 */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

@JvmName("getScreenWidthOf")
fun getScreenWidth(context: Context): Int = context.getScreenWidth()

@JvmName("getScreenHeightOf")
fun getScreenHeight(context: Context): Int = context.getScreenHeight()

/**
 * Created on first use and shared by both toJson forms.
 */
private val gson by lazy { Gson() }

fun Any.toJson(): String = gson.toJson(this)

/**
 * Accepts null, which the non-null receiver form cannot.
 */
@JvmName("toJsonOf")
fun toJson(any: Any?): String = gson.toJson(any)

/**
 * Calls back with the new text after each change.
 */
fun TextView.afterTextChanged(afterTextChanged: (String) -> Unit) {
    // Each call adds another watcher, so calling it twice on one view calls back twice per change.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is passed on as an empty string.
            afterTextChanged.invoke(s?.toString().orEmpty())
        }
    })
}

/**
 * Lower-case hex, two digits a byte.
 */
fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }

/**
 * A 16-byte digest, so the result is always 32 hex characters.
 */
fun md5(bytes: ByteArray): String = MessageDigest.getInstance("MD5").digest(bytes).toHexString()

fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun getInputMethodManager(context: Context): InputMethodManager? = context.inputMethodManager

@JvmName("clipboardManagerOf")
fun getClipboardManager(context: Context): ClipboardManager? = context.clipboardManager

/**
 * Same JVM signature as getClipboardManager(Context), hence the separate name.
 */
@JvmName("clipboardManagerExt")
fun Context.getClipboardManager(): ClipboardManager? = clipboardManager

@JvmName("layoutInflaterExt")
fun Context.getLayoutInflater(): LayoutInflater? = layoutInflater

/*
 * The same extensions called with their receiver as first argument.
 */
fun backgroundAlpha(activity: Activity, bgAlpha: Float) = activity.backgroundAlpha(bgAlpha)

fun showKeyboard(activity: Activity, et: EditText) = activity.showKeyboard(et)

fun getVersionName(context: Context): String = context.getVersionName()
