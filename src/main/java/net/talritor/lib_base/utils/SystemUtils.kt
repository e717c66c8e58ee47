/*
 * Reports whether device location is on, using LocationManager from API 28 and the secure
 * LOCATION_MODE setting below it.
 */
package net.talritor.lib_base.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

object SystemUtils {

    fun isLocationEnabled(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This is a new method provided in API 28
            val lm = context.locationManager
            // A missing LocationManager counts as enabled.
            lm?.isLocationEnabled ?: true
        } else {
            // This was deprecated in API 28
            try {
                Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                // An absent setting counts as disabled.
                false
            }
        }
    }

}
