package net.talritor.lib_base.utils

import android.provider.Settings
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.common.LanguageHelper

/**
 * 描述 ：常用的Utils
 */
object CommonUtils {

    var lastClickTime = 0L

    /**
     * The app's language tag: the saved app_language, or for "system" the device's.
     */
    val locale: String
        get() = BaseApp.context.getSpValue("app_language", "system").let { if (it == "system") LanguageHelper.locale else it }

    /**
     * 防止按钮重复点击多次
     *
     * @param interval 默认1000ms内重复点击被忽略
     * @return true:是快速点击
     * false:不是快速点击
     */
    fun isFastClicked(interval: Long = 1000): Boolean {
        val time = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first call is never a fast click.
        if (time - lastClickTime >= interval) {
            lastClickTime = time
            return false
        }
        // A fast click also moves the timestamp, so taps must pause a full interval. With 1000 ms,
        // taps at 0, 600 and 1500 ms give false, true, true.
        lastClickTime = time
        return true
    }

    /**
     * 获取AndroidId
     */
    fun getAndroidId(): String {
        return Settings.Secure.getString(
            BaseApp.context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

}
