/*
 * Base activity for full-screen portrait screens. onCreate applies full-screen mode, locks the
 * orientation to portrait, then runs three overridable hooks in order. Every resources lookup goes
 * through getResources, which applies the app locale from CommonUtils. When the system font scale
 * isn't 1, getResources also forces a font scale of 1 and a density derived from the screen width.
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

open class BaseFullActivity : AppCompatActivity() {

    /**
     * True only between onResume and onPause, so it tells whether the activity is currently in the
     * foreground.
     */
    var isInForeground = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Jutils.fullScreen(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The hooks run after super.onCreate in this fixed order, so an initData override can rely
        // on initView having already run.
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
     * On first access, reads the initial density of display 0 through reflection on
     * WindowManagerGlobal; any exception is printed and yields -1.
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

    /**
     * 字体缩放非默认值时重置为默认值,并按APP语言设置Configuration
     */
    override fun getResources(): Resources {
        val newConfig = Configuration()
        // setToDefaults leaves most fields undefined, so createConfigurationContext overrides only
        // the fields set below.
        newConfig.setToDefaults()//重置新Configuration

        val res = super.getResources()
        val metrics = res.displayMetrics
        if (res.configuration.fontScale != 1.0f) {//非默认值
            newConfig.fontScale = 1.0f
            // The quotient keeps its fraction: 1080 px wide gives 3 × 160 = 480 dpi, 1000 px
            // gives about 444.
            newConfig.densityDpi = ((metrics.widthPixels / 360f) * 160f).toInt()
        }
        //根据APP的语言设置Configuration
        val locale: String = CommonUtils.locale
        newConfig.setLocale(Locale(locale.substring(0,2)))
        val context = createConfigurationContext(newConfig)
        return context.resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.fontScale != 1.0f) {//非默认值
            // Reading resources here goes through the getResources override and builds a fresh
            // configuration context.
            val res = resources
        }
    }


}
