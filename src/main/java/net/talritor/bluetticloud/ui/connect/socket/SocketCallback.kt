/*
 * Receives the TCP client's connection outcomes, timeouts, disconnections and received byte
 * chunks.
 */
package net.talritor.bluetticloud.ui.connect.socket

interface SocketCallback {
    fun connectTimeout()

    fun onReceive(byteArray: ByteArray)
    fun onConnectionSuccess()
    fun onConnectionFailed()
    fun onDisconnection()
}
