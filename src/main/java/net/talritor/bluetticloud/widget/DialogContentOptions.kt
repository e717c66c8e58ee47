/*
 * Describes one text line that CommonAlertDialog adds to its content area.
 */
package net.talritor.bluetticloud.widget

import android.view.Gravity

data class DialogContentOptions(
        val text: String,
        val textSize: Float = 0f,
        val textColor: Int = 0,
        val isBold:Boolean = false,
        val gravity: Int = Gravity.CENTER
)
