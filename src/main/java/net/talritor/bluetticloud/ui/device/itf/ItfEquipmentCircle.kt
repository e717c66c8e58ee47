/*
 * Extends the status callback of ItfEquipmentView with one extra method that receives an int
 * value.
 */
package net.talritor.bluetticloud.ui.device.itf

interface ItfEquipmentCircle : ItfEquipmentView {

    fun electricityValue(v: Int)

}
