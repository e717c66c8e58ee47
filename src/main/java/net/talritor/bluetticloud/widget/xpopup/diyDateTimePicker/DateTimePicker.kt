/*
 * Holds the chosen moment in one Calendar and keeps six wheels in step with it. Turning a wheel
 * writes that field into the calendar, then showCalendar copies every field back, which also
 * refits the day wheel to the month's length. setDefaultMillisecond replaces the moment,
 * setDisplayType hides wheels and zeroes what they held, and millisecond reads the calendar.
 */
package net.talritor.bluetticloud.widget.xpopup.diyDateTimePicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import java.util.Calendar
import java.util.Locale
import net.talritor.bluetticloud.databinding.DtLayoutDatePickerBinding
import net.talritor.bluetticloud.databinding.DtLayoutDatePickerGlobalizationBinding
import net.talritor.bluetticloud.widget.xpopup.diyDateTimePicker.numberPicker.NumberPicker

/**
 * Date and time wheels: year, month, day, hour, minute, second. setDisplayType picks the wheels
 * shown (0 year … 5 second); millisecond reads the chosen moment in the device time zone.
 * Chinese shows year-month-day, other languages the globalized order of its own layout.
 */
class DateTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Listed in the same order as the constants, so YEAR through SECOND index their wheels
     * directly.
     */
    private val pickers: List<NumberPicker>
    /**
     * Default time zone and locale, starting at the current time.
     */
    private val calendar = Calendar.getInstance()

    init {
        val inflater = LayoutInflater.from(context)
        // Only the language code is compared, so any Chinese locale gets the first layout whatever
        // its region.
        pickers = if (Locale.getDefault().language == Locale.CHINESE.language) {
            DtLayoutDatePickerBinding.inflate(inflater, this, true).run {
                listOf(npDatetimeYear, npDatetimeMonth, npDatetimeDay, npDatetimeHour, npDatetimeMinute, npDatetimeSecond)
            }
        } else {
            DtLayoutDatePickerGlobalizationBinding.inflate(inflater, this, true).run {
                listOf(npDatetimeYear, npDatetimeMonth, npDatetimeDay, npDatetimeHour, npDatetimeMinute, npDatetimeSecond)
            }
        }
        val year = calendar.get(Calendar.YEAR)
        // The year wheel spans 100 years either side of the year the picker was created in; the
        // day range is set in showCalendar.
        setRange(YEAR, year - 100, year + 100)
        setRange(MONTH, 1, 12)
        setRange(HOUR, 0, 23)
        setRange(MINUTE, 0, 59)
        setRange(SECOND, 0, 59)
        // The list index doubles as the wheel's type passed to onWheelChanged.
        pickers.forEachIndexed { type, picker ->
            picker.setOnValueChangedListener { _, _, value -> onWheelChanged(type, value) }
        }
        showCalendar()
    }

    private fun setRange(type: Int, min: Int, max: Int) {
        pickers[type].minValue = min
        pickers[type].maxValue = max
    }

    private fun onWheelChanged(type: Int, value: Int) {
        when (type) {
            YEAR -> setKeepingDay(Calendar.YEAR, value)
            // Calendar months count from 0, so wheel month 3 is stored as 2.
            MONTH -> setKeepingDay(Calendar.MONTH, value - 1)
            DAY -> calendar.set(Calendar.DAY_OF_MONTH, value)
            HOUR -> calendar.set(Calendar.HOUR_OF_DAY, value)
            MINUTE -> calendar.set(Calendar.MINUTE, value)
            SECOND -> calendar.set(Calendar.SECOND, value)
        }
        showCalendar()
    }

    /**
     * Keeps the day within the new month: Jan 31 -> Feb gives Feb 28 or 29.
     */
    private fun setKeepingDay(field: Int, value: Int) {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Without moving to the 1st first, a lenient Calendar on Jan 31 set to February rolls over
        // into early March.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(field, value)
        calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
    }

    private fun showCalendar() {
        // The day range is refit before the values are written, so the day wheel matches the month
        // now chosen.
        setRange(DAY, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        pickers[YEAR].value = calendar.get(Calendar.YEAR)
        pickers[MONTH].value = calendar.get(Calendar.MONTH) + 1
        pickers[DAY].value = calendar.get(Calendar.DAY_OF_MONTH)
        pickers[HOUR].value = calendar.get(Calendar.HOUR_OF_DAY)
        pickers[MINUTE].value = calendar.get(Calendar.MINUTE)
        pickers[SECOND].value = calendar.get(Calendar.SECOND)
    }

    /**
     * Sets the moment the wheels show.
     */
    fun setDefaultMillisecond(millisecond: Long) {
        calendar.timeInMillis = millisecond
        showCalendar()
    }

    /**
     * Shows only the wheels of the given types; a hidden wheel counts as 0 (or the 1st, for
     * month and day) in millisecond.
     */
    fun setDisplayType(types: IntArray?) {
        // A null array shows all six wheels.
        val shown = types?.toSet() ?: (0..SECOND).toSet()
        pickers.forEachIndexed { type, picker ->
            picker.visibility = if (type in shown) View.VISIBLE else View.GONE
            if (type !in shown) {
                // Picking year, month and day only zeroes hour, minute and second, so the result
                // is midnight of the chosen day.
                when (type) {
                    MONTH -> calendar.set(Calendar.MONTH, Calendar.JANUARY)
                    DAY -> calendar.set(Calendar.DAY_OF_MONTH, 1)
                    HOUR -> calendar.set(Calendar.HOUR_OF_DAY, 0)
                    MINUTE -> calendar.set(Calendar.MINUTE, 0)
                    SECOND -> calendar.set(Calendar.SECOND, 0)
                }
            }
        }
        // Cleared so millisecond reads whole seconds.
        calendar.set(Calendar.MILLISECOND, 0)
        showCalendar()
    }

    val millisecond: Long
        get() = calendar.timeInMillis

    companion object {
        /**
         * Wheel indexes into pickers, not Calendar field constants; onWheelChanged maps one to the
         * other.
         */
        private const val YEAR = 0
        private const val MONTH = 1
        private const val DAY = 2
        private const val HOUR = 3
        private const val MINUTE = 4
        private const val SECOND = 5
    }
}
