/*
 * Serves as a portrait base activity that sets up a full-screen window matching the theme before
 * subclass hooks run, and rebuilds its resources from stored preferences. onCreate picks the dark
 * or light theme, records it under app_theme_dark, and styles the status and navigation bars. It
 * then calls beforeSetView, initView and initData in that order. Each read of resources builds a
 * fresh configuration context from the stored font scale and language. Lifecycle callbacks keep
 * isInForeground, the AppManager current activity and the floating view attachment in step with
 * visibility.
 */
package net.talritor.bluetticloud.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.themeIsDark
import net.talritor.bluetticloud.widget.floatingView.FloatingView
import net.talritor.lib_base.common.LanguageHelper
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue
import unnamed.AnalyticsUtils

open class BaseFullActivity : AppCompatActivity() {

    /**
     * The getter gets a different JVM name because its default name, isInForeground(), would clash
     * with the function declared below.
     */
    @get:JvmName("isInForegroundValue")
    var isInForeground = false
    fun isInForeground(): Boolean = isInForeground


    override fun onCreate(savedInstanceState: Bundle?) {
        // 从保存的状态恢复时重新进入主页或启动页
        if (savedInstanceState != null) {
            if (BluettiUtils.isLogin(this)) {
                BluettiUtils.toStartMainActivity(this)
            } else
                BluettiUtils.toStartPage(this)
            // finish() only marks the activity to close, so the rest of onCreate still runs on the
            // restored instance.
            finish()
        }
        super.onCreate(savedInstanceState)
        val themeIsDark = this.themeIsDark()
        // Storing the choice lets BaseLandscapeActivity read the same theme from app_theme_dark.
        this.putSpValue("app_theme_dark", themeIsDark)
        setTheme(if (themeIsDark) R.style.Theme_Bluetti_Dark else R.style.Theme_Bluetti_Light)
        //全面屏
        try {
            // Any exception from the bar styling is printed and ignored, so onCreate still goes on
            // to the keep-screen-on flag, orientation and hooks.
            Jutils.fullScreen(this, themeIsDark)
            //状态栏字体颜色
            Jutils.setAndroidNativeLightStatusBar(this, !themeIsDark)
            //底部导航栏颜色
            val window = window
            setNavigationBarIconColorLight(window, !themeIsDark)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


        // Subclass hooks run last, after theme, window flags and orientation are set; the base
        // versions do nothing.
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


    /**
     * True only while AppManager's current activity is this instance, which onResume sets.
     */
    val currActivityIsThis: Boolean
        get() = AppManager.getInstance().currentActivity == this

    fun isActivityExists(): Boolean {
        // The check goes by class, so another instance of the same activity class also counts.
        return AppManager.getInstance().isActivityExist(this.javaClass)
    }



    val context: Context
        get() = this


    override fun onResume() {
        super.onResume()
        isInForeground = true
        AppManager.getInstance().currentActivity = this
        // The screen name is the runtime subclass's simple name, so each subclass reports under
        // its own name.
        AnalyticsUtils.activityScreenView(this::class.java.simpleName)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The floating view stays attached from onStart to onStop, and isInForeground stays true
        // until onStop rather than onPause.
        FloatingView.get().attach(this)
    }

    override fun onStop() {
        super.onStop()
        FloatingView.get().detach(this)
        isInForeground = false
    }

    /**
     * 获取设备默认的屏幕密度值
     */
    private val defaultDisplayDensity: Int by lazy {
        // This is evaluated once, on first read, by reflection into the window manager service;
        // any failure, including a null service tripping the !! check, yields -1.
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
        // A new Configuration is built on every call, and setToDefaults sets its font scale to
        // 1.0, which the branches below may change.
        val configuration = Configuration()
        configuration.setToDefaults()
        val windowResources = super.getResources()
        val displayMetrics = windowResources.displayMetrics
        var f = this.getSpValue("app_font_scale", 1.1f)
        // A stored scale of 0 keeps text at 1.0 whatever the system setting; any other value, or
        // 1.1 when nothing is stored, becomes a fixed scale.
        if (f == 0f) {
            if (windowResources != null && windowResources.configuration.fontScale != 1.0F) {
                configuration.fontScale = 1.0F
            }
        } else {
            // 设置字体大小，不随系统字体大小改变
            configuration.fontScale = f
        }
        // 系统字体缩放非默认值时，按屏幕宽度重新计算密度
        if (windowResources != null && windowResources.configuration.fontScale != 1.0F) {
            // The quotient keeps its fraction: 1080 px gives 3 and densityDpi 480, while 1000 px
            // gives about 2.78 and densityDpi 444.
            val defaultDisplayMetricsWidth = 360
            val targetDisplayWidth = displayMetrics.widthPixels
            val appDisplayScale = targetDisplayWidth.toFloat() / defaultDisplayMetricsWidth

            // 屏幕密度DPI
            configuration.densityDpi = (appDisplayScale * 160).toInt()
        }
        // 获取语言Key
        val languageKey = this.getSpValue("app_language", "system")
        // With the key system, the locale tag comes from LanguageHelper; otherwise the stored key
        // itself is parsed as a language tag.
        val languageLocale: Locale = Locale.forLanguageTag(if (languageKey == "system") LanguageHelper.getLocale() else languageKey)
        configuration.setLocale(languageLocale)
        // Returns the resources of a new configuration context, so each read reapplies the current
        // preferences.
        return createConfigurationContext(configuration).resources
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 非默认值
        if (newConfig.fontScale != 1f) {
            // Reading resources runs the getResources override above; the returned object is not
            // kept.
            resources
        }
    }

    fun getThemeColor(attr: Int): Int {
        val typedValue = TypedValue()
        // Passing true follows references, so a color attribute leaves the final color value in
        // data.
        theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    private fun setNavigationBarIconColorLight(window: Window, isLight: Boolean) {
        // On API 30 and later the mask limits the change to the light-navigation-bar bit; on API
        // 26 to 29 the same bit is set or cleared in systemUiVisibility; below API 26 nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = window.insetsController
            if (insetsController != null) {
                if (isLight) {
                    insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    insetsController.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var flags = window.decorView.systemUiVisibility
            flags = if (isLight) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR // 设置导航栏浅色图标
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv() // 清除导航栏浅色图标
            }
            window.decorView.systemUiVisibility = flags
        }
    }
}
