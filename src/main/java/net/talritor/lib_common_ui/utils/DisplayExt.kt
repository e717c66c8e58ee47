/*
 * Converts between dp and px using display density and reads the screen size. The Context
 * extensions forward to or mirror the plain functions, and JvmName gives them separate Java names.
 */
package net.talritor.lib_common_ui.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * Description: 尺寸与屏幕相关
 */

/**
 * dp 转 px，按系统屏幕密度，四舍五入到整像素
 */
fun dp2px(dp: Int): Int {
    // Uses the system's resources rather than a context's. Adding 0.5 before truncating rounds
    // non-negative values to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is
    // 28.
    return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/**
 * dp 转 px，保留小数
 */
fun dp2px(context: Context, dp: Float): Float {
    // Keeps the fraction, with no rounding.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}

/**
 * dp 转 px，四舍五入到整像素
 */
@JvmName("contextDp2px")
fun Context.dp2px(dp: Float): Int {
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * px 转 dp，四舍五入，例如密度 3 时 42px 得 14
 */
fun px2dp(context: Context, px: Int): Int {
    return (px / context.resources.displayMetrics.density + 0.5f).toInt()
}

@JvmName("contextPx2dp")
fun Context.px2dp(px: Int): Int {
    return px2dp(this, px)
}

/**
 * 屏幕宽度(px)
 */
fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}

@JvmName("contextGetScreenWidth")
fun Context.getScreenWidth(): Int {
    return getScreenWidth(this)
}

/**
 * 屏幕高度(px)
 */
fun Context.getScreenHeight(): Int {
    return resources.displayMetrics.heightPixels
}
