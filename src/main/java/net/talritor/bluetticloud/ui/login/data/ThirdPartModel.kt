/*
 * Holds third-party login details, with every field defaulting to false or empty; Serializable
 * lets instances be passed in serialized form.
 */
package net.talritor.bluetticloud.ui.login.data

import java.io.Serializable

data class ThirdPartModel(
    val thirdLoginStatus: Boolean = false,
    val isHasAccount: Boolean = false,
    val openId: String = "",
    val email: String = "",
    val nickName: String = "",
    val source: String = "",
    val platform: String = ""
) : Serializable
