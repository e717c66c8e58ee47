/*
 * Turns a weather code string into a display text and an icon. Both lookups go through
 * weatherKind, so a code always gets a matching pair.
 */
package net.talritor.bluetticloud.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.talritor.bluetticloud.R

/**
 * The weather service reports WMO weather codes: 0 clear, 1-3 cloudy, 45/48 fog, 51-67 and 80-82
 * rain, 71-77 and 85/86 snow, 95-99 thunderstorm. A missing or other code counts as clear.
 */
private enum class WeatherKind(@StringRes val text: Int, @DrawableRes val icon: Int) {
    CLEAR(R.string.weather_clear, R.mipmap.weather_ic_clear),
    CLOUDY(R.string.weather_cloudy, R.mipmap.weather_ic_cloudy),
    FOG(R.string.weather_fog, R.mipmap.weather_ic_fog),
    RAIN(R.string.weather_rain, R.mipmap.weather_ic_rain),
    SNOW(R.string.weather_snow, R.mipmap.weather_ic_snow),
    THUNDERSTORM(R.string.weather_thunderstorm, R.mipmap.weather_ic_thunderstorm)
}

/**
 * The code is trimmed and parsed. For example, " 63 " becomes 63, which is RAIN. Null, non-numeric
 * text, 0 and any unlisted number fall to CLEAR.
 */
private fun weatherKind(code: String?): WeatherKind = when (code?.trim()?.toIntOrNull()) {
    in 1..3 -> WeatherKind.CLOUDY
    45, 48 -> WeatherKind.FOG
    in 51..67, in 80..82 -> WeatherKind.RAIN
    in 71..77, 85, 86 -> WeatherKind.SNOW
    in 95..99 -> WeatherKind.THUNDERSTORM
    else -> WeatherKind.CLEAR
}

/**
 * Returns a string resource id, so callers still need to resolve it.
 */
@StringRes
fun weatherStringId(code: String?): Int = weatherKind(code).text

@DrawableRes
fun weatherImgId(code: String?): Int = weatherKind(code).icon
