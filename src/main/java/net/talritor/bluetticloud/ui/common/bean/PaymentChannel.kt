/*
 * Value type for one payment channel: every field is a required, read-only value except
 * isSelected, the only mutable field, which defaults to false.
 */
package net.talritor.bluetticloud.ui.common.bean

data class PaymentChannel(
    val ability: String,
    val channel: String,
    val channelName: String,
    val bigIcon: String,
    val smallIcon: String,
    val abilityId: String,
    val version: String,
    val iconFiles: List<String>,
    var isSelected: Boolean = false
)
