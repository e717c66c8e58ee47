/*
 * When built without arguments, it has status true and a null errMsg.
 */
package net.talritor.bluetticloud.data.model

data class UIVerification(
    val status: Boolean = true,
    val errMsg: String? = null
)
