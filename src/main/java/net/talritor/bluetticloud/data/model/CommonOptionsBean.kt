/*
 * An id and name option with a mutable selection flag, usable as a picker item.
 */
package net.talritor.bluetticloud.data.model

import com.contrarywind.interfaces.IPickerViewData

data class CommonOptionsBean(
    var id: Int,
    val name: String,
    var isSelected: Boolean = false
) : IPickerViewData {
    /**
     * Picker rows show the name as their text.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
