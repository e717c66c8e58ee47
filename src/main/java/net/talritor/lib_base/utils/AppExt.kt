/*
 * Extension functions on Context that read package data through PackageManager. They return the
 * running app's version name and code, a package's first signature and whether a package is
 * installed. They also read label, icon and version from APK files on disk. getAppInfos lists a
 * folder and passes each entry to getAppInfo, keeping only entries that parse as archives.
 */
package net.talritor.lib_base.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import net.talritor.lib_base.bean.AppInfo
import java.io.File

/**
 * Description: app相关
 */

/**
 * 获取当前app 版本名称
 */
fun Context.getVersionName(): String {
    val packageInfo = packageManager.getPackageInfo(this.packageName, 0)
    // versionName is nullable, so this throws NullPointerException if the package declares none.
    return packageInfo.versionName!!
}

/**
 * 获取当前app 版本号
 */
fun Context.getVersionCode(): Long {
    val packageInfo = packageManager.getPackageInfo(this.packageName, 0)
    // longVersionCode exists only from API 28 (P); older devices use the int versionCode widened
    // to Long.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo.longVersionCode
    } else {
        packageInfo.versionCode.toLong()
    }
}

/**
 * 获取指定apk(apkPath)的基本信息
 */
fun Context.getAppInfo(apkPath: String): AppInfo? {
    val packageArchiveInfo =
        packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_META_DATA)
    if (packageArchiveInfo != null) {
        //指定apk路径，以便读取名称和图标
        packageArchiveInfo.applicationInfo!!.sourceDir = apkPath;
        packageArchiveInfo.applicationInfo!!.publicSourceDir = apkPath;

        val packageName = packageArchiveInfo.packageName
        val appName =
            packageManager.getApplicationLabel(packageArchiveInfo.applicationInfo!!).toString()
        val versionName = packageArchiveInfo.versionName
        // This is the int versionCode, unlike the Long that getVersionCode returns.
        val versionCode = packageArchiveInfo.versionCode

        val appIcon: Drawable =
            packageManager.getApplicationIcon(packageArchiveInfo.applicationInfo!!)
        return AppInfo(
            apkPath,
            packageName,
            versionName,
            versionCode,
            appName,
            appIcon
        )
    }

    // Reached when the file at apkPath cannot be parsed as a package archive.
    return null
}

/**
 * 获取指定路径(apkFolderPath)的所有的apk的信息
 */
fun Context.getAppInfos(apkFolderPath: String): List<AppInfo> {
    val appInfoList: MutableList<AppInfo> = java.util.ArrayList()
    val file = File(apkFolderPath)
    // listFiles returns null when the path is not a readable directory, giving an empty list.
    val files = file.listFiles() ?: return appInfoList
    for (aFile in files) {
        val filePath: String = aFile.path
        val appInfo = getAppInfo(filePath)
        if (appInfo != null)
            appInfoList.add(appInfo)
    }
    return appInfoList

}

//根据包名获取应用签名信息
fun Context.getAppSignature(targetPackageName: String = this.packageName): ByteArray {
    val info = packageManager.getPackageInfo(
        targetPackageName,
        PackageManager.GET_SIGNATURES
    )
    val signs = info.signatures
    // Only the first signature is returned; getPackageInfo throws NameNotFoundException for an
    // unknown package.
    return signs!![0].toByteArray()
}

/**
 * 判断当前app 中的包名是否安装
 */
fun Context.isPackageInstalled(pkgName: String): Boolean {
    // Any exception, including NameNotFoundException, counts as not installed.
    return try {
        packageManager.getPackageInfo(pkgName, 0)
        true
    } catch (e: Exception) {
        false
    }
}
