/*
 * Holds one AC phase's load power, voltage, current and frequency readings, plus a flag for
 * showing the tips icon.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class InvACPhaseInfo(
    var loadPower:Int = 0,
    var loadVoltage:Float = 0f,
    var loadCurrent:Float = 0f,
    var loadFreq:Float = 0f,
    var showTipsIcon:Boolean = false   //是否显示提示图片
)
