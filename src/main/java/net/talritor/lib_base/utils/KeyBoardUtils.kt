package net.talritor.lib_base.utils

import android.view.View

/**
 * Soft keyboard helpers.
 */
object KeyBoardUtils {

    /**
     * Hides the soft keyboard from the window of view.
     */
    fun hideKeyboard(view: View) {
        view.context.inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
