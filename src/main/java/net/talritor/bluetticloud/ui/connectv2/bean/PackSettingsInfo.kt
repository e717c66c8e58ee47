/*
 * Holds one pack's settings, keyed by packId, as integer fields that all default to zero.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class PackSettingsInfo(
    /** 电池组编号 */
    var packId: Int = 0,
    /** PV加热功能 */
    var pvHeat: Int = 0,
    /** 电池组加热设置 */
    var packHeat: Int = 0,
    /** 电池组解锁 */
    var packUnlock: Int = 0,
    /** 电池并机数量设置 */
    var packParallelNumber: Int = 0
)
