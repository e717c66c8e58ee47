/*
 * Passes the value of the row at the given index to onItemSelect, or 0 when that row has none; an
 * out-of-range index throws.
 */
package net.talritor.bluetticloud.ui.connect.utils

import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean

/**
 * 电压等级
 */
class VoltLevelSelectAction(private val options: List<SelectTextBean>, private val onItemSelect: (value: Int) -> Unit) : (Int) -> Unit {

    override fun invoke(which: Int) {
        onItemSelect(options[which].value ?: 0)
    }
}
