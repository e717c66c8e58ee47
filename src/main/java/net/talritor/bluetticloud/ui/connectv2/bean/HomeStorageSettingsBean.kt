/*
 * Holds grid settings as mutable properties that default to zero or empty lists, so an instance
 * can be built with no arguments and filled in field by field. Thresholds come as a value and a
 * time for each of UV, OV, UF and OF at stages 1 and 2, repeated once more under the Test suffix.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * As a data class, equality, hashCode, copy and toString cover every property; copy is shallow, so
 * a copy shares the same autoTestEnable list, which can be changed in place, while settingEnable1
 * can only be replaced whole.
 */
data class HomeStorageSettingsBean(
    var settingEnable1: List<Int> = listOf(),
    var gridPowerL1: Int = 0,
    var gridPowerL2: Int = 0,
    var gridPowerL3: Int = 0,
    var autoTestEnable: MutableList<Int> = mutableListOf(),
    var gridUV1Value: Int = 0,
    var gridUV1Time: Int = 0,
    var gridUV2Value: Int = 0,
    var gridUV2Time: Int = 0,


    var gridOV1Value: Int = 0,
    var gridOV1Time: Int = 0,
    var gridOV2Value: Int = 0,
    var gridOV2Time: Int = 0,
    var gridUF1Value: Int = 0,
    var gridUF1Time: Int = 0,
    var gridUF2Value: Int = 0,
    var gridUF2Time: Int = 0,
    var gridOF1Value: Int = 0,
    var gridOF1Time: Int = 0,
    var gridOF2Value: Int = 0,
    var gridOF2Time: Int = 0,
    var gridUV1ValueTest: Int = 0,
    var gridUV1TimeTest: Int = 0,
    var gridUV2ValueTest: Int = 0,
    var gridUV2TimeTest: Int = 0,
    var gridOV1ValueTest: Int = 0,
    var gridOV1TimeTest: Int = 0,
    var gridOV2ValueTest: Int = 0,
    var gridOV2TimeTest: Int = 0,
    var gridUF1ValueTest: Int = 0,
    var gridUF1TimeTest: Int = 0,
    var gridUF2ValueTest: Int = 0,
    var gridUF2TimeTest: Int = 0,
    var gridOF1ValueTest: Int = 0,
    var gridOF1TimeTest: Int = 0,
    var gridOF2ValueTest: Int = 0,
    var gridOF2TimeTest: Int = 0,
)
