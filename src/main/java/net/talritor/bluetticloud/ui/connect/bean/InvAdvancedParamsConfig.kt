/*
 * Holds one Boolean per named advanced-parameter option, each false unless a caller sets it, along
 * with an optional meter type list, default meter type and password string, all null by default.
 * Being a plain data holder, it does no checking and needs no call order; readers just test the
 * flags and fields they care about.
 */
package net.talritor.bluetticloud.ui.connect.bean

/**
 * Calling the constructor with no arguments yields every flag off and every string or list null.
 * Five flags (maxChargeVoltage, maxPVChargeCurrent, maxGridChgPower, pvParallelEnable,
 * factoryReset) are val, so they can only be set through the constructor or copy(); the rest can
 * be changed in place. Nothing here ties meterTypeDefault to an entry of meterTypeList.
 */
data class InvAdvancedParamsConfig(

    var gridChargeCtrl: Boolean = false,
    var gridPlusModeCtrl: Boolean = false,
    var gridSelfAdaptionExtensions: Boolean = false,
    var dcInputSourceExtensions: Boolean = false,
    var dcInputSourceOfPhase: Boolean = false,
    var dcInputSourceHighCurrent: Boolean = false,
    var feedIntoGridCtrl: Boolean = false,
    var invOutputVoltage: Boolean = false,
    var invFrequency: Boolean = false,
    var checkAC2ACFreqSet: Boolean = false,
    val maxChargeVoltage: Boolean = false,
    val maxPVChargeCurrent: Boolean = false,
    val maxGridChgPower: Boolean = false,
    var maxGridChgCurrent: Boolean = false,
    var maxGridChgCurrentOfParallel: Boolean = false,
    var maxGridInputCurrent: Boolean = false,
    var maxGridDsgPower: Boolean = false,
    var maxGridDsgCurrent: Boolean = false,
    var areaSet: Boolean = false,
    val pvParallelEnable: Boolean = false,
    val factoryReset: Boolean = false,
    var factoryResetOptions: Boolean = false,
    var resetDefault: Boolean = false,
    var meterCtrl: Boolean = false,
    // 电表类型
    var meterTypeList: List<String>? = null,
    var meterTypeDefault: String? = null,
    // 是否外部电表控制挂载在并网口
    var meterCtrlGrid: Boolean = false,
    var gridParallelEnble: Boolean = false,

    var offGridParallelEnable: Boolean = false,
    var sysSwitchRecovery: Boolean = false,
    var ctSelfTest: Boolean = false,
    var atsEnable: Boolean = false,
    var securityPassword: String? = null,
    var packAging: Boolean = false,
    var socSetting: Boolean = false,
    var generatorAdvEnable: Boolean = false,
    var auxiliaryWifi: Boolean = false,
    var socLowerLimit: Boolean = false,
    var microInvEnable: Boolean = false,
    var utilityDisconnectEnable: Boolean = false,
    var offGridPVRatedPower: Boolean = false,
    var powerOptimizerEnable: Boolean = false,
    var powerAdjustment: Boolean = false,
    var balanceMode: Boolean = false,
    var generatorInverterPower: Boolean = false,
    var winterMode: Boolean = false,
    var offGridLowSOCOffEnable: Boolean = false,
    // CT倍率配置项
    var gridCTRatio: Boolean = false,
    var acPVCTRatio: Boolean = false,
    // 直流侧电压配置开关
    var dcVoltLevel: Boolean = false,
    var drmsEnable: Boolean = false
)
