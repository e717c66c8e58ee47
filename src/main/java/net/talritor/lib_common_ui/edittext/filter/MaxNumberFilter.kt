/*
 * Blocks an edit by returning an empty string unless the resulting text matches a pattern built
 * from the constructor arguments and does not parse above maxNum.
 */
package net.talritor.lib_common_ui.edittext.filter

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

/**
 * minNum only decides whether a leading minus is allowed; numOfDecimals 2 caps decimals at two,
 * while 0 leaves them unlimited.
 */
class MaxNumberFilter(
    minNum: Int = 0,
    private val maxNum: Double,
    numOfDecimals: Int = 0
) :
    InputFilter {
    //参数的小数部分的数字部分的长度
    private var pattern = Pattern.compile("^" +
            (if (minNum < 0) "-?" else "") +
            "[0-9]*\\.?[0-9]" + (if (numOfDecimals > 0) "{0,${numOfDecimals}}$" else "*"))

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        //不允许粘贴第一个字符是"."
        if (source == ".") {
            if (dstart == 0) return ""
            val charAt: Char = dest[dstart - 1]
            // ':' follows '9', so a dot is kept only right after a digit.
            if (charAt < '0' || charAt >= ':') return ""
        }
        //已有小数点时不允许在开头插入0
        if (source == "0" && dest.toString().contains(".")) {
            if (dstart == 0)
                return ""
        }

        // Rebuilds the text as it would read after the edit, e.g. dest "12" with source "5"
        // inserted at 2 gives "125".
        val sb = StringBuilder(dest)
        sb.delete(dstart, dend)
        sb.insert(dstart, source)
        val matcher = pattern.matcher(sb.toString())
        if (!matcher.matches()) {
            return ""
        }
        //"-"、"."等尚未构成数字的中间输入不做上限比较
        if (!TextUtils.isEmpty(sb) && sb.toString().toDoubleOrNull()?.let { it > maxNum } == true) {
            return ""
        }
        return source!!
    }
}
