/*
 * Serves as a landscape base activity that applies the stored theme, full-screen styling and
 * language before subclass hooks run. onCreate reads app_theme_dark, sets the theme and status
 * bar, and locks landscape. It then calls beforeSetView, initView and initData in that order.
 * getResources rebuilds a configuration context with only the locale set, and isInForeground is
 * true between onResume and onPause.
 */
package net.talritor.bluetticloud.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.Display
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import net.talritor.bluetticloud.R
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.common.LanguageHelper
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.getSpValue

open class BaseLandscapeActivity : AppCompatActivity() {

    var isInForeground = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reads the value BaseFullActivity stores; dark is used if it was never written.
        val themeIsDark = BaseApp.getContext().getSpValue("app_theme_dark", true)
        setTheme(if (themeIsDark) R.style.Theme_Bluetti_Dark else R.style.Theme_Bluetti_Light)
        //全面屏
        try {
            // Styling failures are printed and ignored; unlike the portrait base, this class
            // leaves the navigation bar and the keep-screen-on flag alone.
            Jutils.fullScreen(this, themeIsDark)
            //状态栏字体颜色
            Jutils.setAndroidNativeLightStatusBar(this, !themeIsDark)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        beforeSetView()
        initView()
        initData()
    }


    open fun beforeSetView() {

    }

    open fun initView() {

    }

    open fun initData() {

    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    /**
     * 获取设备默认的屏幕密度值
     */
    private val defaultDisplayDensity: Int by lazy {
        // This is computed once, on first read; any reflection failure gives -1.
        try {
            val clazz = Class.forName("android.view.WindowManagerGlobal")
            val methodGetWMS = clazz.getMethod("getWindowManagerService")
            methodGetWMS.isAccessible = true
            val iWindowManager: Any? = methodGetWMS.invoke(clazz)
            val methodGetInitialDisplayDensity =
                iWindowManager!!.javaClass.getMethod(
                    "getInitialDisplayDensity",
                    Int::class.javaPrimitiveType
                )
            methodGetInitialDisplayDensity.isAccessible = true
            methodGetInitialDisplayDensity.invoke(iWindowManager, Display.DEFAULT_DISPLAY) as Int
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    override fun getResources(): Resources {
        // Only the locale is set on this configuration, so font scale and density are not
        // overridden as they are in the portrait base.
        val configuration = Configuration()
        val languageKey = this.getSpValue("app_language", "system")
        if (languageKey == "system") {
            // Only the first two characters are kept, which builds a language-only locale: a tag
            // en-US becomes Locale("en").
            val s: String = LanguageHelper.getLocale().substring(0, 2)
            configuration.setLocale(Locale(s))
        } else {
            val s = languageKey.substring(0, 2)
            configuration.setLocale(Locale(s))
        }
        return createConfigurationContext(configuration).resources
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 非默认值
        if (newConfig.fontScale != 1f) {
            // Reading resources runs the getResources override above; the result is discarded.
            resources
        }
    }


}
