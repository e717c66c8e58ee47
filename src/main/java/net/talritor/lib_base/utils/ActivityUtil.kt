package net.talritor.lib_base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object ActivityUtil {

    /**
     * Starts cls; from a context that is no activity, in a new task.
     */
    fun startActivity(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
