package net.talritor.bluetticloud.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Number texts. Decimals always use "." (and grouping ","), whatever the language, because
 * callers split the text on ".".
 */
object NumberUtils {

    /**
     * [digits] decimals, rounded half up: format(12.345, 2, false) gives "12.35",
     * format(1234.5, 0, true) gives "1,235".
     */
    fun format(value: Double, digits: Int, isGrouping: Boolean): String {
        val pattern = (if (isGrouping) "#,##0" else "0") + (if (digits > 0) "." + "0".repeat(digits) else "")
        return DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).apply {
            roundingMode = RoundingMode.HALF_UP
        }.format(BigDecimal.valueOf(value))
    }

    fun format(value: Double, digits: Int): String = format(value, digits, false)

    /**
     * The value divided by 10^[shift], with [digits] decimals, then [unit]:
     * format(12345, 2, 3, "") gives "12.35" (kWh shown as MWh).
     */
    fun format(value: Int, digits: Int, shift: Int, unit: String): String =
        format(BigDecimal(value).movePointLeft(shift).toDouble(), digits, false) + unit

    /**
     * Counts from 1000 on in thousands with at most one decimal, cut not rounded: 999 gives
     * "999", 1250 gives "1.2K", 999999 gives "999.9K".
     */
    fun formatK1(count: Int): String = if (count < 1000) count.toString() else scaled(count, 3) + "K"

    /**
     * Counts in millions with at most one decimal, cut not rounded: 1250000 gives "1.2M".
     */
    fun formatM1(count: Int): String = scaled(count, 6) + "M"

    private fun scaled(count: Int, shift: Int): String =
        DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).apply {
            roundingMode = RoundingMode.DOWN
        }.format(BigDecimal(count).movePointLeft(shift))
}
