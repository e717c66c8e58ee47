/*
 * Immutable record of one model parameter; every field defaults to empty string or zero.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class ModelParam(
    val actRegion: String = "",
    val id: Int = 0,
    val modelId: String = "",
    val paramId: Int = 0,
    val paramType: String = "",
    val srvRegion: String = "",
    val version: String = ""
)
