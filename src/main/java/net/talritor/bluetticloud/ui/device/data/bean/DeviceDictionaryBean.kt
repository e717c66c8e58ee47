/*
 * Dictionary entry holder; because every parameter has a default, a no-argument constructor
 * exists.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class DeviceDictionaryBean(var id: Int=0, var key: String="", var value: String="",
                                var code:String? = "",
                                var isSelected:Boolean = false)
