/*
 * Data holder for one channel entry with its names, version and icons; isSelected and tips are
 * mutable, so selection and hint text can change on an existing instance.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class ChannelBean(
    val channel: String,
    val channelName: String? = null,
    val name: String? = "",
    val ability: String? = "",
    val company: String? = "",
    val abilityId: String = "",
    val type: String? = "",
    val version: String? = "",
    var isSelected: Boolean = false,
    var tips: String? = "",
    val smallIcon: String? = "",
    val bigIcon: String? = "",
    val iconFiles: List<String>? = null
)
