/*
 * Hands onItemSelect the value of the row at the given index and skips rows without a value; an
 * index outside options throws.
 */
package net.talritor.bluetticloud.ui.connect.utils

import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean

class RestScreenTimeAction(private val onItemSelect: (value: Int) -> Unit, private val options: List<SelectTextBean>) : (Int) -> Unit {

    override fun invoke(which: Int) {
        options[which].value?.let(onItemSelect)
    }
}
