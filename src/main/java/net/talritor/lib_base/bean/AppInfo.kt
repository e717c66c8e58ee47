package net.talritor.lib_base.bean

import android.graphics.drawable.Drawable

/**
 * Basic facts of an apk file, as read by getAppInfo.
 */
data class AppInfo(
    val apkPath: String,
    val packageName: String,
    val versionName: String?,
    val versionCode: Int,
    val appName: String,
    val appIcon: Drawable
)
