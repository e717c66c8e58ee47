/*
 * Holds one day's weather for a city as nullable strings, including the temperature unit.
 */
package net.talritor.bluetticloud.data.model

data class DailyWeather(
    val city: String?,
    val currentTemperature: String?,
    val maxTemperature: String?,
    val minTemperature: String?,
    val weatherCode: String?,
    val windspeedLevel: String?,
    val temperatureUnit: String?,
)
