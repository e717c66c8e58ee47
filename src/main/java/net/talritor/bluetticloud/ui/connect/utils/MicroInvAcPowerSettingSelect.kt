/*
 * Forwards the selected option's value and skips null ones. Unlike the similar selectors, options
 * is the first constructor argument here.
 */
package net.talritor.bluetticloud.ui.connect.utils

import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean

internal class MicroInvAcPowerSettingSelect(
    private val options: List<SelectTextBean>,
    private val onItemSelect: (Int) -> Unit //这里返回的Int是AC Power Setting的value
): (Int) -> Unit {
    override fun invoke(p1: Int) {
        options[p1].value?.let { onItemSelect(it) }
    }
}
