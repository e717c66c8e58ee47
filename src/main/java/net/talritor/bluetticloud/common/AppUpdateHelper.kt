package net.talritor.bluetticloud.common

import android.content.Context
import net.talritor.bluetticloud.data.model.AppVersion
import net.talritor.bluetticloud.widget.dialog.AppUpdateDialog

object AppUpdateHelper {

    /**
     * Whether [newVersion] is newer than [currentVersion], comparing their dot-separated numbers
     * in turn ("2.3.10" is newer than "2.3.9"; a missing part counts as 0).
     */
    fun isVersionUpdate(newVersion: String?, currentVersion: String?): Boolean {
        val new = parts(newVersion)
        val current = parts(currentVersion)
        for (i in 0 until maxOf(new.size, current.size)) {
            val n = new.getOrElse(i) { 0 }
            val c = current.getOrElse(i) { 0 }
            if (n != c) return n > c
        }
        return false
    }

    private fun parts(version: String?): List<Int> =
        version?.trim()?.split('.')?.map { it.filter(Char::isDigit).toIntOrNull() ?: 0 } ?: emptyList()

    fun showAppUpdateDialog(context: Context, appVersion: AppVersion) {
        AppUpdateDialog(context, appVersion).show()
    }
}
