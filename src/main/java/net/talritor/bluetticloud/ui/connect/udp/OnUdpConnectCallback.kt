/*
 * Listener for a UDP connection's outcome, its loss, and hex data received or sent with the queued
 * task it belongs to.
 */
package net.talritor.bluetticloud.ui.connect.udp

import net.talritor.lib_ble.bean.BleTaskItem

interface OnUdpConnectCallback {
    fun connectSuccess()
    fun connectFailed()
    fun connectTimeout()
    fun disConnect()
    fun dataReceive(data: String, size: Int, task: BleTaskItem?)
    fun sendSuccess(data: String, size: Int, task: BleTaskItem?)
}
