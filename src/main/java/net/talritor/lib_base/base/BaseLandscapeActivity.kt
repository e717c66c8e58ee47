/*
 * Base activity for full-screen landscape screens, with the same hook order, foreground flag and
 * resource override as the portrait base. When the font scale isn't 1, getResources treats
 * heightPixels as the width while in landscape. This means the density is computed from the same
 * screen edge in either orientation.
 */
package net.talritor.lib_base.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.Jutils

open class BaseLandscapeActivity : AppCompatActivity() {

    var isInForeground = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Jutils.fullScreen(this)
        // The orientation is requested before the hooks run, so initView and initData already see
        // landscape requested.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        beforeSetView()
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    open fun initView() {

    }

    open fun beforeSetView() {
    }

    open fun initData() {

    }

    /**
     * 字体缩放非默认值时重置为默认值,并按APP语言设置Configuration
     */
    override fun getResources(): Resources {
        val newConfig = Configuration()
        newConfig.setToDefaults()//重置新Configuration

        val res = super.getResources()
        val metrics = res.displayMetrics
        if (res.configuration.fontScale != 1.0f) {//非默认值
            newConfig.fontScale = 1.0f
            //确定横竖屏方向
            val screenWidth = if (res.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) metrics.heightPixels else metrics.widthPixels;
            // The integer division happens before toFloat, so the quotient is truncated: 1080 px
            // gives 3 × 160 = 480 dpi, while 1000 px gives 2 × 160 = 320.
            newConfig.densityDpi = ((screenWidth / 360).toFloat() * 160f).toInt()
        }
        //根据APP的语言设置Configuration
        val locale: String = CommonUtils.locale
        // Only the first two characters of CommonUtils.locale become the language, so the string
        // needs at least two characters or substring throws.
        newConfig.setLocale(Locale(locale.substring(0,2)))
        val context = createConfigurationContext(newConfig)
        return context.resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.fontScale != 1.0f) {//非默认值
            // Reading resources goes through the getResources override, which rebuilds the
            // configuration context with font scale 1.
            val res = resources
        }
    }

    /**
     * Lazily reads the initial density of display 0 from the window manager service through
     * reflection; any exception is printed and yields -1.
     */
    private val defaultDisplayDensity : Int by lazy {
        try {
            val wmg = Class.forName("android.view.WindowManagerGlobal")
            val getService = wmg.getMethod("getWindowManagerService")
            getService.isAccessible = true
            val wm = getService.invoke(wmg)
            val getDPI = wm.javaClass.getMethod("getInitialDisplayDensity", Int::class.javaPrimitiveType)
            getDPI.isAccessible = true
            getDPI.invoke(wm, 0) as Int
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }
}
