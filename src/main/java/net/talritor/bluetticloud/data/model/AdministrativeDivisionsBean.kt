/*
 * Holds one administrative division and gives its name as the text a picker shows for it.
 */
package net.talritor.bluetticloud.data.model

import com.contrarywind.interfaces.IPickerViewData

data class AdministrativeDivisionsBean(
    val geoNameId: Int,
    val level: Int,
    val name: String,
    var isSelected: Boolean = false
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
