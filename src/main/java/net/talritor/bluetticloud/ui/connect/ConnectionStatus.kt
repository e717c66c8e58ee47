/*
 * The two connection outcomes: connected successfully, or disconnected.
 */
package net.talritor.bluetticloud.ui.connect

enum class ConnectionStatus {
    CONNECTED_SUCCESS, DISCONNECTED
}
