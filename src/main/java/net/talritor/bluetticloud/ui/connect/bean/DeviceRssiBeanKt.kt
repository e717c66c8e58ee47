/*
 * Defines integer type codes for Wi-Fi and Bluetooth, which Java callers see as DeviceRssiBeanKt.
 */
@file:JvmName("DeviceRssiBeanKt")

package net.talritor.bluetticloud.ui.connect.bean

const val RSSI_WIFI = 0x1
const val RSSI_BLUETOOTH = 0x2
