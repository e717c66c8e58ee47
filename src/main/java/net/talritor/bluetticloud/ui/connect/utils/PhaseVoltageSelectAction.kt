/*
 * Maps a tapped row index to that row's value in options and passes it to onItemSelect, using 0
 * when the row has no value; an index outside the list throws.
 */
package net.talritor.bluetticloud.ui.connect.utils

import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean

/**
 * 相电压
 */
class PhaseVoltageSelectAction(private val onItemSelect: (value: Int) -> Unit, private val options: List<SelectTextBean>) : (Int) -> Unit {

    override fun invoke(which: Int) {
        val item = options[which]
        onItemSelect(item.value ?: 0)
    }
}
