/*
 * Passes the value of the row at the tapped index to onItemSelect; an index outside options, or a
 * row without a value, is silently ignored.
 */
package net.talritor.bluetticloud.ui.connect.utils

import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean

/**
 * 区域
 */
class RegionSelectAction(private val onItemSelect: (value: Int) -> Unit, private val options: List<SelectTextBean>) : (Int) -> Unit {

    override fun invoke(which: Int) {
        options.getOrNull(which)?.value?.let(onItemSelect)
    }
}
