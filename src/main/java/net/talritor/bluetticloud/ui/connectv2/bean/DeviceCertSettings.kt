/*
 * Holds 44 mutable Int settings in one value object with no behaviour of its own; callers create
 * it, then read or assign fields directly in any order.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * Every property is a var defaulting to 0, so DeviceCertSettings() gives an all-zero instance that
 * can be filled field by field; as a data class, equals, hashCode, copy and toString cover all 44
 * properties, so two instances are equal only when every value matches, and copy(powerPct = 5)
 * changes only that field.
 */
data class DeviceCertSettings(
    var gridUV1Value: Int = 0,
    var gridUV1Time: Int = 0,
    var gridUV2Value: Int = 0,
    var gridUV2Time: Int = 0,
    var gridOV1Value: Int = 0,
    var gridOV1Time: Int = 0,
    var gridOV2Value: Int = 0,
    var gridOV2Time: Int = 0,
    var gridUFValue: Int = 0,
    var gridUFTime: Int = 0,
    var gridOFValue: Int = 0,
    var gridOFTime: Int = 0,
    var freqSlope: Int = 0,
    var powerPct: Int = 0,
    var gridVoltMinValue: Int = 0,
    var gridVoltMaxValue: Int = 0,
    var gridFreqMaxValue: Int = 0,
    var gridFreqMinValue: Int = 0,
    var gridRetryTime: Int = 0,
    var powerFactor: Int = 0,
    var gridAdvance: Int = 0,
    var gridUF2Value: Int = 0,
    var gridUF2Time: Int = 0,
    var gridOF2Value: Int = 0,
    var gridOF2Time: Int = 0,
    var gridAVGOVValue: Int = 0,
    var gridCertCountry: Int = 0,
    var gridCertDivision: Int = 0,
    var fixedPowerFactorMode: Int = 0,
    var reactivePowerMode: Int = 0,
    var reactivePowerRatio: Int = 0,
    var powerRateLimitMode: Int = 0,
    var islandDetectionEnable: Int = 0,
    var highLowWearEnable: Int = 0,
    var freqActivePowerEnable: Int = 0,
    var powerRateLimit: Int = 0,
    var voltWattRespMode: Int = 0,
    var voltWatt1: Int = 0,
    var voltWatt2: Int = 0,
    var vvarAndVoltWattRespMode: Int = 0,
    var vvarAndVoltWatt1: Int = 0,
    var vvarAndVoltWatt2: Int = 0,
    var vvarAndVoltWatt3: Int = 0,
    var vvarAndVoltWatt4: Int = 0
)
