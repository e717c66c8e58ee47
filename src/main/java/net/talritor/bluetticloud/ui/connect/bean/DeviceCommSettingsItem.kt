/*
 * Immutable row model for a device communication settings list, tying display text and icon to a
 * register address, value, selection state and optional click callback.
 */
package net.talritor.bluetticloud.ui.connect.bean

import androidx.annotation.DrawableRes

data class DeviceCommSettingsItem(
    val viewType: Int = 0,
    @DrawableRes val iconRes: Int = 0,
    val title: String,
    val desc: String? = null,
    val showTipsIcon: Boolean = false,
    val regAddr: Int = 0,
    val value: Int = 0,
    val isSelected: Boolean = false,
    val onClick: (() -> Unit)? = null
)
