/*
 * Mutable snapshot of one phase's voltage, current, integer power and frequency, tagged with
 * phase, AT1Porn and load name.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn

data class AT1PhaseInfoItem(
    var voltage: Float = 0f,
    var current: Float = 0f,
    var power: Int = 0,
    var freq: Float = 0f,
    var phase: Int = 0,
    var porn: AT1Porn? = null,
    var loadName: String? = null,
)
