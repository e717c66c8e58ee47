/*
 * Gives each connection mode (none, Bluetooth or remote) an integer value.
 */
package net.talritor.bluetticloud.ui.connect

enum class ConnMode(val value:Int) {
    NONE(0),
    BLUETOOTH(1),
    REMOTE(2),
}
