/*
 * The three ways a device connection can be made: Bluetooth, Wi-Fi or remote.
 */
package net.talritor.bluetticloud.ui.connect

enum class ConnectionMode {
    BLUETOOTH, WIFI, REMOTE
}
