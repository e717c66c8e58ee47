/*
 * Groups code, msg and a Data payload, each with an empty default.
 */
package net.talritor.bluetticloud.ui.main.data

data class StatusResponse(
    val code: String = "",
    val data: Data = Data(),
    val msg: String = ""
)
