package net.talritor.lib_base.utils

import android.widget.EditText

object EditTextUtils {

    /**
     * True when the text is taller than the box, so it can scroll vertically.
     */
    fun canVerticalScroll(editText: EditText): Boolean {
        val scrollY = editText.scrollY
        val scrollRange = editText.layout?.height ?: return false
        val scrollExtent = editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        val scrollDifference = scrollRange - scrollExtent
        if (scrollDifference == 0) return false
        return scrollY > 0 || scrollY < scrollDifference - 1
    }
}
