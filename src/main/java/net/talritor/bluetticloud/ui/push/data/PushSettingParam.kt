/*
 * Mutable, Serializable record of a switch change that defaults to off with zero type codes.
 */
package net.talritor.bluetticloud.ui.push.data

import java.io.Serializable

data class PushSettingParam(
    var isOn: Boolean = false,
    var itemType: Int = 0,
    var type: Int = 0
) : Serializable
