/*
 * Shows a popup with one day's weather: status text and icon, current temperature, daily range and
 * wind level. The content view is inflated in dialogContentView, and the init block then fills its
 * rows from the DailyWeather passed in.
 */
package net.talritor.bluetticloud.ui.main.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.weatherImgId
import net.talritor.bluetticloud.common.weatherStringId
import net.talritor.bluetticloud.data.model.DailyWeather
import net.talritor.bluetticloud.databinding.DialogWeatherDetailsBinding
import net.talritor.bluetticloud.utils.NumberUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class WeatherDetailsDialog(activity: Activity, weather: DailyWeather) : BluettiBasePopup(
    activity, activity.getString(R.string.comm_weather),
) {
    /**
     * Assigned only in dialogContentView. The init block reads it, so that method must already
     * have run by then, or the read throws.
     */
    private lateinit var binding: DialogWeatherDetailsBinding

    init {
        binding.kvvWeatherStatus.setValue(activity.getString(weatherStringId(weather.weatherCode)))
        binding.kvvWeatherStatus.setIconLeft(weatherImgId(weather.weatherCode))
        // A null temperature is formatted as 0.0, and a null unit adds nothing.
        binding.kvvTempCurrent.setValue(
            "${
                NumberUtils.format(
                    weather.currentTemperature?.toDouble() ?: 0.0, 0, false
                )
            }${weather.temperatureUnit ?: ""}"
        )
        // The min and max are formatted separately and joined. If they format as 18 and 26 and the
        // unit is °C, the row reads "18 ~ 26°C".
        binding.kvvTemp.setValue(
            "${
                NumberUtils.format(weather.minTemperature?.toDouble() ?: 0.0, 0, false)
            } ~ ${
                NumberUtils.format(weather.maxTemperature?.toDouble() ?: 0.0, 0, false)
            }${weather.temperatureUnit ?: ""}"
        )
        binding.kvvWind.setValue("${weather.windspeedLevel}")
    }

    override fun dialogContentView(): View {
        binding = DialogWeatherDetailsBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }
}
