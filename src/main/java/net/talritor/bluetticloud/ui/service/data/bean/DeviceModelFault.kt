/*
 * Describes a selectable device fault with a code and display text. The picker view shows value,
 * and isSelected holds mutable selection state.
 */
package net.talritor.bluetticloud.ui.service.data.bean

import com.contrarywind.interfaces.IPickerViewData

data class DeviceModelFault(
    val code: String,
    val value: String,
    var isSelected: Boolean = false
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return value
    }
}
