package net.talritor.lib_common_ui.textview

/**
 * Called when a clickable span of a text is tapped.
 */
interface OnSpanClickCallback {
    fun onSpanClick()
}
