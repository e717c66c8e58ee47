/*
 * Pairs a mutable list of Kvalue entries with a manual version string.
 */
package net.talritor.bluetticloud.ui.device.data

data class Locales(
    val locales: MutableList<Kvalue>,
    val manualVer: String
)
