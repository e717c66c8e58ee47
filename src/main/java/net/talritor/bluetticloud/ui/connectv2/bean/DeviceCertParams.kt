/*
 * Holds one set of grid certification settings as a mutable data class: paired value and time
 * entries for two stages each of under- and over-voltage and under- and over-frequency protection,
 * reconnection limits, power factor and volt-var/volt-watt points, each a nullable
 * DeviceValueSettingBean, plus Boolean flags. Every property defaults to null or false, so an
 * instance can be created empty and filled in field by field.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * As a data class, equals, hashCode and copy use every property, flags included. Copy is shallow,
 * so the copy and the original share the same DeviceValueSettingBean objects. Since hashCode
 * follows mutable fields, an instance changed after being used as a map key or set element is no
 * longer found there.
 */
data class DeviceCertParams(
    // 输出电网低压1保护
    var gridUV1Value: DeviceValueSettingBean? = null,
    var gridUV1Time: DeviceValueSettingBean? = null,
    // 输出电网低压2保护
    var gridUV2Value: DeviceValueSettingBean? = null,
    var gridUV2Time: DeviceValueSettingBean? = null,
    // 输出电网高压1保护
    var gridOV1Value: DeviceValueSettingBean? = null,
    var gridOV1Time: DeviceValueSettingBean? = null,
    // 输出电网高压2保护
    var gridOV2Value: DeviceValueSettingBean? = null,
    var gridOV2Time: DeviceValueSettingBean? = null,
    // 输出电网低频1保护
    var gridUF1Value: DeviceValueSettingBean? = null,
    var gridUF1Time: DeviceValueSettingBean? = null,
    // 输出电网低频2保护
    var gridUF2Value: DeviceValueSettingBean? = null,
    var gridUF2Time: DeviceValueSettingBean? = null,
    // 输出电网高频1保护
    var gridOF1Value: DeviceValueSettingBean? = null,
    var gridOF1Time: DeviceValueSettingBean? = null,
    // 输出电网高频2保护
    var gridOF2Value: DeviceValueSettingBean? = null,
    var gridOF2Time: DeviceValueSettingBean? = null,
    // 电网回连接电压下限
    var gridVoltMin: DeviceValueSettingBean? = null,
    // 电网回连接电压上限
    var gridVoltMax: DeviceValueSettingBean? = null,
    // 电网回连接频率下限
    var gridFreqMin: DeviceValueSettingBean? = null,
    // 电网回连接频率上限
    var gridFreqMax: DeviceValueSettingBean? = null,
    // 电网回连接尝试时长设置
    var gridRetryTime: DeviceValueSettingBean? = null,
    // 平均过压值
    var gridAVGOVValue: DeviceValueSettingBean? = null,
    // 高级电网功能控制
    var advCtrlValue: DeviceValueSettingBean? = null,
    // 功率因数（超前 / 滞后）
    var powerFactorAhead: DeviceValueSettingBean? = null,
    var powerFactorLags: DeviceValueSettingBean? = null,
    var hasCertDivision: Boolean = false,
    // Volt-VAR / Volt-Watt 模式
    var hasVvarVwattRespMode: Boolean = false,
    var vvarVwatt1: DeviceValueSettingBean? = null,
    var vvarVwatt2: DeviceValueSettingBean? = null,
    var vvarVwatt3: DeviceValueSettingBean? = null,
    var vvarVwatt4: DeviceValueSettingBean? = null,
    // VWAtt 模式
    var hasVwattRespMode: Boolean = false,
    var vwatt1: DeviceValueSettingBean? = null,
    var vwatt2: DeviceValueSettingBean? = null,
    var hasFixedPFMode: Boolean = false,
    // 恒定无功模式
    var hasReactivePowerMode: Boolean = false,
    // 功率渐变响应模式
    var hasPowerRateLimitMode: Boolean = false,
    // 孤岛检测使能
    var hasIslandDetectionEnable: Boolean = false,
    // 高低穿模式使能
    var hasHighLowWearEnable: Boolean = false,
    // 频率有功使能
    var hasFreqActivePowerEnable: Boolean = false,
)
