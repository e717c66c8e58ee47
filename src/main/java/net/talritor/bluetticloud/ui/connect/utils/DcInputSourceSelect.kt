/*
 * Translates a list position into its option's value for onItemSelect, sending 0 when that value
 * is null. An out-of-range index throws.
 */
package net.talritor.bluetticloud.ui.connect.utils

import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean

internal class DcInputSourceSelect(
    private val onItemSelect: (Int) -> Unit, //这里返回的Int是value
    private val options: List<SelectTextBean>
): (Int) -> Unit {
    override fun invoke(p1: Int) {
        onItemSelect(options[p1].value ?: 0)
    }
}
