package net.talritor.bluetticloud.ui.partner.helper

import android.text.InputFilter
import android.text.Spanned

/**
 * Money input: digits with at most one point and two decimals.
 */
class CashierInputFilter : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        return if (result.isEmpty() || Regex("^\\d*(\\.\\d{0,2})?$").matches(result)) null else ""
    }
}
