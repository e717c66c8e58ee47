/*
 * Carries hintFlag and noHintReason, which default to false and an empty string.
 */
package net.talritor.bluetticloud.ui.main.data

data class SubscribeStatusModel(
    val hintFlag: Boolean = false,
    val noHintReason: String = ""
)
