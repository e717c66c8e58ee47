/*
 * One savings row: a time, an energy figure, a saved amount with its preformatted text, and an
 * icon.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import androidx.annotation.DrawableRes

data class DeviceSavingsDataBean(
        val title: String,
        @DrawableRes
        val iconRes: Int = 0,
        val time: String,
        val electricity: Float = 0f,
        val savingsAmount: Float = 0f,
        val savingsAmountFormat: String
)
