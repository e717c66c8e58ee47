/*
 * Exception with optional code, message and message id; msg also becomes the Exception message.
 */
package net.talritor.lib_network.exception

class ApiException(
    var errCode: Int?,
    var msg: String?,
    var msgId: String? = null
) : Exception(msg)
