package net.talritor.lib_base.base

import android.app.Application
import android.content.Context
import net.talritor.lib_base.utils.AppManager

/**
 * Base Application: keeps the process-wide context and tracks the activity stack for AppManager.
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(AppManager.getInstance())
    }

    companion object {
        private lateinit var instance: BaseApp

        /**
         * The application context; set in onCreate.
         */
        val context: Context
            @JvmName("context") get() = instance

        @JvmStatic
        fun getContext(): Context = instance

        @JvmStatic
        fun getInstance(): BaseApp = instance
    }
}
