/*
 * Holds a device's model, serial number, software type and software version.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DeviceAtsInfo(
    var model: String ?= null,//设备型号
    var sn: String ?= null,//序列号
    var softwareType: Int = 0,//软件类型
    var softwareVer: Long = 0//软件版本
)
