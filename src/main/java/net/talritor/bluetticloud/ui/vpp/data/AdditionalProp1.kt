/*
 * Holds one immutable record describing a register-style entry (address, data length, endian,
 * value range, read/write and dictionary fields) plus a nested ProtProtocolWarning, as a Kotlin
 * data class.
 */
package net.talritor.bluetticloud.ui.vpp.data

/**
 * Every property has a default (empty string, zero, false or ProtProtocolWarning()), so
 * AdditionalProp1() builds with no arguments and copy(...) changes single fields; equals and
 * hashCode compare all 28 properties.
 */
data class AdditionalProp1(
    val actRegion: String = "",
    val address: Int = 0,
    val asciiVal: Boolean = false,
    val backups: Boolean = false,
    val dataLen: Int = 0,
    val enable: Boolean = false,
    val endian: Int = 0,
    val fnAlias: String = "",
    val fnCode: String = "",
    val fnDictCode: String = "",
    val fnDictId: String = "",
    val fnDictLabel: String = "",
    val fnDictSort: Int = 0,
    val fnDictType: String = "",
    val fnDictValue: String = "",
    val fnFixed: Boolean = false,
    val id: String = "",
    val isBackups: Boolean = false,
    val multiple: Int = 0,
    val opStatus: Boolean = false,
    val protProtocolWarning: ProtProtocolWarning = ProtProtocolWarning(),
    val protVerId: String = "",
    val protocolType: String = "",
    val rangeMax: Int = 0,
    val rangeMin: Int = 0,
    val rwStatus: Boolean = false,
    val srvRegion: String = "",
    val status: String = ""
)
