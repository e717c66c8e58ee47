/*
 * Holds device configuration values as integers that default to zero; only btLoginPsw is a string,
 * and it is nullable with a null default.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class DeviceBaseConfigBean(
    var voltageType: Int = 0,
    var specs: Int = 0,
    var emsCtrlMode: Int = 0,
    var btPswEnable: Int = 0,
    var guestModeEnable: Int = 0,
    var sceneFlag: Int = 0,
    var btLoginPsw: String? = null,
    var iotModbusVer: Int = 0,
    var protocolVer: Int = 0
)
