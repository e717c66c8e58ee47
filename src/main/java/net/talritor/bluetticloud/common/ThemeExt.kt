package net.talritor.bluetticloud.common

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import net.talritor.lib_base.utils.getSpValue

/**
 * Whether the app shows its dark theme: the saved app_theme is 1 light, 2 dark or 3 as the
 * system; light when none is saved.
 */
fun Context.themeIsDark(): Boolean = when (getSpValue("app_theme", 1)) {
    2 -> true
    3 -> systemNightMode(this)
    else -> false
}

@JvmName("themeIsDarkOf")
fun themeIsDark(context: Context): Boolean = context.themeIsDark()

/**
 * Whether the system, not the app's own setting, is in night mode.
 */
@Suppress("UNUSED_PARAMETER")
fun systemNightMode(context: Context): Boolean =
    Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
