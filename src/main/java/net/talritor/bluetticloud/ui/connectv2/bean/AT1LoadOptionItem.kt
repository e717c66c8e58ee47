/*
 * One selectable load option: its AT1Porn, phase, a name as text or resource id, and an immutable
 * selected flag.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn

data class AT1LoadOptionItem(
    var porn: AT1Porn? = null,
    var phase: Int = 0,
    var name: String? = null,
    var nameRes: Int = 0,
    val isSelected: Boolean = false
)
