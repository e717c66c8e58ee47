package unnamed

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AnalyticsUtils {

    /**
     * Sets whether analytics collection is enabled for this app on this device.
     */
    fun setAnalyticsCollectionEnabled(enable: Boolean){
        Firebase.analytics.setAnalyticsCollectionEnabled(enable)
    }

    /**
     * Log an event indicating that the user viewed a screen.
     *
     * @param screenName A name for the screen. Must not get personally identifiable information about the user or in the URL.
     */
    fun screenView (screenName: String, params: (Bundle.() -> Unit)? = null) {
        // An empty name logs nothing.
        if (screenName.isEmpty())
            return
        logEvent("screen_view"){
            putString("screen_name", screenName)
            // Runs after screen_name is set, so the caller's block can overwrite it.
            params?.invoke(this)
        }
    }

    /**
     * Sets Activity Screen
     */
    fun activityScreenView (clsName: String) {
        // Looked up by the exact class name string; a class missing from the map logs nothing.
        ANALYTICS_ACTIVITY_SCREEN_NAME[clsName]?.let { name->
            screenView(name)
        }
    }

    /**
     * Sets Fragment Screen
     */
    fun fragmentScreenView (clsName: String) {
        ANALYTICS_FRAGMENT_SCREEN_NAME[clsName]?.let { name->
            screenView(name)
        }
    }

    /**
     * Log an event
     */
    fun logEvent(event: String, params: (Bundle.() -> Unit)? = null){
        // A null block sends the event with no parameters.
        Firebase.analytics.logEvent(event, params?.let { Bundle().apply(it) })
    }

    /**
     * Set user properties
     */
    fun setUserProperty(property: String, value: String){
        Firebase.analytics.setUserProperty(property, value)
    }

    /**
     * Set default parameters to be sent with all automatically-collected and custom event data.
     */
    fun setDefaultEventParameters(params: (Bundle.() -> Unit)?){
        // A null block passes null rather than an empty Bundle.
        Firebase.analytics.setDefaultEventParameters(params?.let { Bundle().apply(it) })
    }

    object Param{
        const val SCREEN = "firebase_screen"

        /**
         * 功能模块，如点击-设备开关机
         */
        const val FUNCTION = "function"

        /**
         * 操作类型，如点击-设备开关机-开机或点击-设备开关机-关机
         */
        const val TYPE = "type"

        /**
         * 所在tab，如点击-帖子-点赞
         */
        const val TAB = "tab"

        /**
        *当前设备模式
        */
        const val MODE = "mode"

        /**
         * 设备类型
         */
        const val DEVICE = "device"

    }
}
