/*
 * Declares a permission check that takes a context and an array of permission names and visits
 * each name in turn.
 */
package net.talritor.bluetticloud.utils

import android.content.Context

object PermissionUtils {

    fun checkSelfPermission(context: Context, permissionArray: Array<String>) {
        permissionArray.forEach { permission ->
        }
    }
}
