/*
 * Pairs a file id with its URL for use inside a tab configuration.
 */
package net.talritor.bluetticloud.ui.common.bean

data class TabConfigFile(
    val fileId: String,
    val fileUrl: String
)
