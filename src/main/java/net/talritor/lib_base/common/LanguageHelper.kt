package net.talritor.lib_base.common

import android.content.res.Resources
import java.util.Locale

/**
 * The app's languages, as language tags, in the order of R.array.settings_language_array; the
 * last entry, "system", follows the device.
 */
object LanguageHelper {

    val langList: List<String> = listOf("en-US", "de-DE", "ja-JP", "uk-UA", "zh-CN", "system")

    /**
     * The entry of langList that the device's language maps to: same tag, else same language,
     * else the first entry.
     */
    val locale: String
        @JvmName("locale") get() {
            val system = Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()
            val tag = system.toLanguageTag()
            return langList.firstOrNull { it.equals(tag, true) }
                ?: langList.firstOrNull { it.substringBefore('-').equals(system.language, true) }
                ?: langList[0]
        }

    fun getLocale(): String = locale
}
