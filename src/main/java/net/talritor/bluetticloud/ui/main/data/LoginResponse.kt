/*
 * Has the same shape as KlaviyoResponse, plus a creTime string that defaults empty.
 */
package net.talritor.bluetticloud.ui.main.data

data class LoginResponse(
    val code: String = "",
    val creTime: String = "",
    val data: Data = Data(),
    val msg: String = ""
)
