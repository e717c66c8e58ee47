/*
 * Checks strings against regular expressions after turning ASCII capital letters to lowercase, and
 * logs the lowered text on each call.
 */
package net.talritor.bluetticloud.utils

import java.util.regex.Pattern

import net.talritor.lib_base.utils.LogUtils

object RegexUtils {
    /**
     * Only digits are allowed, with no length limit.
     */
    const val REGEX_PHONE = "[0-9]+"
    const val REGEX_EMAIL = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"

    fun validate(regex: String, data: String): Boolean {
        return Pattern.matches(regex, switch_(data))
    }

    fun switch_(data: String): String {
        val out = StringBuffer()
        val array = data.toCharArray()
        for (c in array) { //UNICODE码,A-Z是65-90
            // Only A to Z are lowered; other letters, such as accented capitals, pass through
            // unchanged.
            if (c.code in 65..90) {
                out.append(Character.toLowerCase(c))
            } else {
                out.append(c)
            }
        }
        LogUtils.show(out.toString())
        return out.toString()
    }
}
