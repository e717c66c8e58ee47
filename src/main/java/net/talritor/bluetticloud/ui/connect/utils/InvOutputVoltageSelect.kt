/*
 * Converts a tapped position into that option's value for onItemSelect and skips options whose
 * value is null.
 */
package net.talritor.bluetticloud.ui.connect.utils

import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean

internal class InvOutputVoltageSelect(
    private val onItemSelect: (Int) -> Unit, //这里返回的Int是value
    private val options: List<SelectTextBean>
): (Int) -> Unit {
    override fun invoke(p1: Int) {
        options[p1].value?.let { onItemSelect(it) }
    }
}
