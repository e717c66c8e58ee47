package net.talritor.bluetticloud.common

import android.content.Context
import com.google.gson.Gson
import net.talritor.bluetticloud.ui.settings.bean.CountryBean
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue

/**
 * What the login page remembers between sign-ins.
 */
object LoginDataHelper {

    private const val KEY_COUNTRY = "login_country_bean"

    /**
     * The country last chosen for phone login; an empty bean when none was.
     */
    fun getCountryBean(context: Context): CountryBean =
        context.getSpValue(KEY_COUNTRY, "").takeIf { it.isNotEmpty() }
            ?.let { runCatching { Gson().fromJson(it, CountryBean::class.java) }.getOrNull() }
            ?: CountryBean()

    fun saveCountryBean(context: Context, countryBean: CountryBean) {
        context.putSpValue(KEY_COUNTRY, Gson().toJson(countryBean))
    }
}
