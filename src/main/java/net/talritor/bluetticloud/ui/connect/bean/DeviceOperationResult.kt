/*
 * Bundles a register address, a Modbus slave address defaulting to 1, a mutable result value and
 * an optional MQTT topic.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class DeviceOperationResult(
    val addr: Int = 0x0,
    val modbusSlaveAddr: Int = 1,
    var result: Int = 1,
    var mqttTopic: String? = null
    )
