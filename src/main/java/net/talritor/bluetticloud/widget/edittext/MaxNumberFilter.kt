package net.talritor.bluetticloud.widget.edittext

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps typed numbers within [max] and to at most [decimals] decimal places (0: whole numbers).
 * [min] is not checked while typing, since a number being typed may still grow past it; only a
 * minus sign is refused when min is not negative.
 */
class MaxNumberFilter @JvmOverloads constructor(
    private val min: Double,
    private val max: Double,
    private val decimals: Int = 0
) : InputFilter {

    constructor(min: Int, max: Int, decimals: Int) : this(min.toDouble(), max.toDouble(), decimals)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (result.isEmpty()) return null
        if (min >= 0 && result.startsWith("-")) return ""
        if (result == "-") return null
        val point = result.indexOf('.')
        if (point >= 0 && (decimals <= 0 || result.length - point - 1 > decimals)) return ""
        val value = result.toDoubleOrNull() ?: return if (result.endsWith(".")) null else ""
        return if (value > max) "" else null
    }
}
