/*
 * Holds a device's serial, model, mobile id and module versions; versions default to zero and the
 * list starts empty.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class FirmwareVerReq(
    val sn: String,
    val model: String,
    val iotVer: Int = 0,
    val armVer: Int = 0,
    val dspVer: Int = 0,
    val bmsVer: Int = 0,
    val mobileId: String,
    val firmwareVers: MutableList<FirmwareVerItemBean> = mutableListOf()
)
