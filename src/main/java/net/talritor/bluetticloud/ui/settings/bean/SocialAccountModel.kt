/*
 * Every field defaults to an empty string or false, so SocialAccountModel() builds a blank entry
 * with isBound false.
 */
package net.talritor.bluetticloud.ui.settings.bean

data class SocialAccountModel(
    val id: String = "",
    val imageUrl: String = "",
    val isBound: Boolean = false,
    val platform: String = "",
    val nickname: String = ""
)
