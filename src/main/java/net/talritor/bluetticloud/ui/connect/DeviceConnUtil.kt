/*
 * Maps a device model string and firmware protocol numbers to a DeviceFunction capability profile.
 * It also checks and adjusts schedule windows, infers a model from a serial-number prefix,
 * computes pack Modbus addresses and turns raw register or firmware values into display text.
 * getDeviceFunc is one long if/else chain. Many of its branches call getDeviceFunc again with
 * another model key and then override fields with copy(), so one branch's output becomes another's
 * input. The remaining functions keep no state: each reads only its arguments, enums and Android
 * resources, and returns a string, number or flag.
 */
package net.talritor.bluetticloud.ui.connect

import net.talritor.bluetticloud.ui.connect.bean.ACPhaseParams
import net.talritor.bluetticloud.ui.connect.bean.BatteryPackParams
import net.talritor.bluetticloud.ui.connect.bean.DeviceCtrlTime
import net.talritor.bluetticloud.ui.connect.bean.DeviceFunction
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connect.bean.GridPhaseParams
import net.talritor.bluetticloud.ui.connect.bean.InvAdvancedParamsConfig
import net.talritor.bluetticloud.ui.connect.bean.PVPhaseParams
import net.talritor.bluetticloud.ui.connect.bean.SysPowerConditions
import net.talritor.bluetticloud.ui.connectv2.bean.ParamValueRangeBean
import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode
import net.talritor.bluetticloud.R
import okhttp3.internal.toLongOrDefault

/**
 * Declares no fields, so no state is shared between calls and the methods can be called in any
 * order; each result depends only on the arguments and the enums and bean classes read inside.
 */
object DeviceConnUtil {
    /**
     *  获取设备功能参数
     *  @param deviceModel 设备型号
     *  @param protocolVer 协议版本
     *  @param iotProtVer 物联网协议版本
     *  @param specs 地区类型
     *  @param isHighVolt 是否为高电压机型
     */
    fun getDeviceFunc(deviceModel: String, protocolVer: Int = 0, iotProtVer: Int = 0, specs: Int = 0, isHighVolt: Boolean = false): DeviceFunction {
        // Every branch assigns this once, and delegating branches assign it again with the copy()
        // result, which is why it is a var. Model keys are compared with exact, case-sensitive
        // string equality. A model string with different case or extra characters therefore
        // matches no branch and falls through to the default profile at the end.
        var curDevFunc: DeviceFunction
        // This branch builds a complete profile from the DeviceFunction constructor, and every
        // field not named keeps the constructor default. Several flags are gated on protocolVer,
        // so one model yields different profiles for different firmware. For example, a
        // protocolVer below VER_1016's value leaves mutiNetworkType false.
        if (deviceModel == "EP500") {
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.PORTABLE_POWER,
                hasWifi = true,
                ctrlAlarmSound = true,
                aboutDevice = true,
                standardUps = true,
                socSettings = true,
                socLowSettings = true,
                socHighSettings = true,
                hasSocStats = true,
                inverterCtrl = true,
                advSettings = true,
                mutiNetworkType = protocolVer >= ProtocolVer.VER_1016.value,
                errorMultipleChoice = true,
                chgDsgTimeFormat6H = true,
                packSetting = true,
                gridPhaseNum = 2,
                firmwareList = mutableListOf(DeviceFirmware.IOT, DeviceFirmware.ARM, DeviceFirmware.DSP, DeviceFirmware.BMS),
            )
        } else if (deviceModel == "NA300" || deviceModel == "EP500P") {
            // This is the delegation pattern used by most branches: getDeviceFunc is called
            // recursively with another model key, and the returned profile is then changed with
            // copy(). Only protocolVer is forwarded here, so the callee sees iotProtVer 0, specs 0
            // and isHighVolt false. The isHighVolt-dependent ranges for this branch are built in
            // the copy below instead.
            curDevFunc = getDeviceFunc("EP500", protocolVer)
            // copy() keeps every field of the delegated profile except the ones named, so this
            // profile inherits all the flags computed above. valRangeObj and invAdvSettingsParams
            // are newly constructed rather than copied, so they replace the inherited objects
            // wholesale instead of merging into them.
            curDevFunc = curDevFunc.copy(
                gridPlusMode = protocolVer >= ProtocolVer.VER_1021.value,
                standardUpsSingle = true,
                mutiWorkingTimeSetting = true,
                chargeDischargeTimeSetting = false,
                advSettings = protocolVer >= ProtocolVer.VER_1017.value,
                valRangeObj = ParamValueRangeBean(
                    maxGridChgCurrent = if (isHighVolt) intArrayOf(1, 10) else intArrayOf(1, 15),
                    maxGridChgCurrentAdv = if (isHighVolt) intArrayOf(1, 16) else intArrayOf(1, 30),
                ),
                invAdvSettingsParams = InvAdvancedParamsConfig(
                    maxGridChgCurrent = protocolVer >= ProtocolVer.VER_1017.value,
                    socLowerLimit = protocolVer >= ProtocolVer.VER_1017.value,
                    securityPassword = "88888888",
                ),
            )
        } else if (deviceModel == "AC200M") {
            // Built from the constructor. SysPowerConditions receives positional arguments whose
            // meaning lies in that class. firmwareList here has no IOT entry and no hasWifi flag
            // is set, unlike the branch above.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.PORTABLE_POWER,
                minProtocolVer = ProtocolVer.VER_1016.value,
                ctrlAlarmSound = true,
                aboutDevice = true,
                ctrlTime = true,
                sysPowerConditions = SysPowerConditions(true, 12, true, 0),
                mutiNetworkType = true,
                spurtChargeSetting = true,
                chargingMode = false,
                voltType = 3,
                gridPhaseNum = 1,
                firmwareList = mutableListOf(DeviceFirmware.ARM, DeviceFirmware.DSP, DeviceFirmware.BMS),
            )
        } else if (deviceModel == "PR002" || deviceModel == "AC300") {
            // Built from the constructor, with a new mutable firmware list on each call. apply
            // appends BMS only when protocolVer is strictly greater than VER_1017's value, while
            // bmsPack and the advanced flags test greater-or-equal. At exactly that version,
            // bmsPack is true but BMS is not in firmwareList.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.PORTABLE_POWER,
                hasWifi = true,
                ctrlAlarmSound = true,
                aboutDevice = true,
                faultHistory = false,
                standardUps = true,
                gridPlusMode = protocolVer >= ProtocolVer.VER_1021.value,
                socSettings = true,
                socLowSettings = true,
                socHighSettings = true,
                hasSocStats = true,
                inverterCtrl = false,
                chgModeCustom = false,
                advSettings = true,
                mutiWorkingTimeSetting = true,
                chargeDischargeTimeSetting = true,
                mutiNetworkType = protocolVer >= 1016,
                bmsPack = protocolVer >= ProtocolVer.VER_1017.value,
                errorMultipleChoice = true,
                chgDsgTimeFormat6H = true,
                packSetting = true,
                spurtChargeSetting = true,
                chargingMode = true,
                gridPhaseNum = 2,
                firmwareList = mutableListOf(DeviceFirmware.IOT, DeviceFirmware.ARM, DeviceFirmware.DSP).apply { if (protocolVer > ProtocolVer.VER_1017.value) add(DeviceFirmware.BMS) },
                valRangeObj = ParamValueRangeBean(
                    maxGridChgCurrent = if (isHighVolt) intArrayOf(1, 10) else intArrayOf(1, 15),
                    maxGridChgCurrentAdv = if (isHighVolt) intArrayOf(1, 16) else intArrayOf(1, 30),
                ),
                invAdvSettingsParams = InvAdvancedParamsConfig(
                    maxGridChgCurrent = protocolVer >= ProtocolVer.VER_1017.value,
                    socLowerLimit = protocolVer >= ProtocolVer.VER_1017.value,
                    securityPassword = "88888888",
                ),
            )
        } else if (deviceModel == "AC500") {
            // Built from the constructor with a wider advanced grid-charge range than the branch
            // above: maxGridChgCurrentAdv ends at 25 for a high-voltage unit and at 50 otherwise.
            // Its advanced maxGridChgCurrent flag needs VER_1021 rather than VER_1017.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.PORTABLE_POWER,
                hasWifi = true,
                productionCapacity = true,
                ctrlAlarmSound = true,
                aboutDevice = true,
                standardUps = true,
                socSettings = true,
                socLowSettings = true,
                socHighSettings = true,
                hasSocStats = true,
                advSettings = true,
                mutiWorkingTimeSetting = true,
                chargeDischargeTimeSetting = true,
                mutiNetworkType = true,
                bmsPack = true,
                errorMultipleChoice = true,
                chgDsgTimeFormat6H = true,
                packSetting = true,
                spurtChargeSetting = true,
                chargingMode = true,
                gridPhaseNum = 2,
                firmwareList = mutableListOf(DeviceFirmware.IOT, DeviceFirmware.ARM, DeviceFirmware.DSP).apply { if (protocolVer > ProtocolVer.VER_1017.value) add(DeviceFirmware.BMS) },
                pvPhaseInfo = true,
                acECOCtrl = true,
                pvInputSetting = true,
                valRangeObj = ParamValueRangeBean(
                    maxGridChgCurrent = if (isHighVolt) intArrayOf(1, 10) else intArrayOf(1, 15),
                    maxGridChgCurrentAdv = if (isHighVolt) intArrayOf(1, 25) else intArrayOf(1, 50),
                ),
                invAdvSettingsParams = InvAdvancedParamsConfig(
                    maxGridChgCurrent = protocolVer >= ProtocolVer.VER_1021.value,
                    factoryResetOptions = true,
                    socLowerLimit = true,
                    sysSwitchRecovery = true,
                    gridSelfAdaptionExtensions = true,
                    securityPassword = "88888888",
                ),
                pvPhaseParams = PVPhaseParams(
                    total = true,
                    inputCurrent = true,
                    inputVoltage = true,
                ),
            )
        } else if (deviceModel == DeviceModel.EP6K.realName) {
            // Builds on the "HES_BASE" profile and forwards iotProtVer, so the two MProtocolId
            // mode flags computed there use the real value. Branch order does not matter, because
            // the call re-enters getDeviceFunc and matches from the top.
            // invAdvSettingsParams?.copy keeps every inherited advanced flag and turns on the
            // listed ones. If the inherited object were null, the field would stay null.
            curDevFunc = getDeviceFunc("HES_BASE", protocolVer, iotProtVer)
            curDevFunc = curDevFunc.copy(
                minProtocolVer = 2011,
                sysWorkingMode = true,
                hasIot = false,
                isSupportBroadcastUpgrade = true,
                extremeWeatherAlertEnableInEBOX = protocolVer >= 2009,
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    offGridParallelEnable = true,
                    generatorAdvEnable = true,
                    microInvEnable = true,
                    offGridPVRatedPower = true,
                    atsEnable = true,
                    utilityDisconnectEnable = true,
                )
            )
        } else if (deviceModel == "EP2000") {
            // Delegates to another model's branch, which is itself built on "HES_BASE". The
            // profile therefore carries the base flags, that branch's meter, phase and
            // protocol-gated settings, and then these overrides. The flags set to false here
            // switch off features the intermediate step may have enabled, such as socLowerLimit or
            // microInvEnable.
            curDevFunc = getDeviceFunc("EP600", protocolVer, iotProtVer)
            curDevFunc = curDevFunc.copy(
                minProtocolVer = ProtocolVer.VER_2008.value,
                voltType = 1,
                noSysWorkingModeButHasItem = false,
                sysWorkingMode = true,
                packArchitecture = 1,
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    meterCtrl = true,
                    meterTypeList = listOf("ADL400N-CT"),
                    meterTypeDefault = "ADL400N-CT",
                    generatorAdvEnable = true,
                    balanceMode = true,
                    gridParallelEnble = false,
                    auxiliaryWifi = false,
                    microInvEnable = false,
                    utilityDisconnectEnable = false,
                    socLowerLimit = false,
                    offGridPVRatedPower = false,
                )
            )
            // This second copy() replaces valRangeObj entirely with 0..65535 ranges and discards
            // the narrower ranges inherited from the delegated branch. For example,
            // maxGridChgCurrent 0..65 becomes 0..65535. Any ParamValueRangeBean field not listed
            // falls back to that class's default.
            curDevFunc = curDevFunc.copy(
                valRangeObj = ParamValueRangeBean(
                    maxGridChgCurrent = intArrayOf(0, 65535),
                    maxDsgCurrent = intArrayOf(0, 65535),
                    maxGridInputPower = intArrayOf(0, 65535),
                    maxFeedGridPower = intArrayOf(0, 65535)
                )
            )
        } else if (deviceModel == DeviceModel.EP5K.realName || deviceModel == "EP760") {
            // Uses the same delegated base as the branch above but is single-phase. Several
            // advanced flags are recomputed from protocolVer and override the inherited values. At
            // protocolVer 2006, balanceMode is false because its test is strictly greater than
            // 2006, while generatorInverterPower is true and generatorAdvEnable and winterMode
            // wait for 2008.
            curDevFunc = getDeviceFunc("EP600", protocolVer, iotProtVer)
            curDevFunc = curDevFunc.copy(
                gridPhaseNum = 1,
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    gridParallelEnble = false,
                    offGridParallelEnable = protocolVer >= ProtocolVer.VER_2005.value,
                    balanceMode = protocolVer > 2006,
                    generatorInverterPower = protocolVer >= 2006,
                    generatorAdvEnable = protocolVer >= 2008,
                    winterMode = protocolVer >= 2008,
                    meterTypeList = listOf("ADL200N-CT"),
                    meterTypeDefault = "ADL200N-CT",
                )
            )
            // As in the branch above, the inherited ranges are replaced by 0..65535 ranges in a
            // separate copy, after the advanced settings have already been merged.
            curDevFunc = curDevFunc.copy(
                valRangeObj = ParamValueRangeBean(
                    maxGridChgCurrent = intArrayOf(0, 65535),
                    maxDsgCurrent = intArrayOf(0, 65535),
                    maxGridInputPower = intArrayOf(0, 65535),
                    maxFeedGridPower = intArrayOf(0, 65535)
                )
            )
        } else if (deviceModel == "EBOX" || deviceModel == "PBOX") {
            // Keeps the whole delegated profile and sets pvPhaseParams to null, so the result
            // carries no PV phase parameter object. Any later ?.copy of that field would then
            // produce null.
            curDevFunc = getDeviceFunc("EP600", protocolVer, iotProtVer)
            curDevFunc = curDevFunc.copy(
                invParallelEnable = true,
                pvPhaseParams = null,
            )
        } else if (deviceModel == DeviceModel.AT1.realName) {
            // Built on "HES_BASE" with iotProtVer forwarded. pvPhaseParams is a new object naming
            // only input power, current and voltage. The total and pvBoostSetting flags, which the
            // base set to true, therefore take PVPhaseParams defaults. Inside the advanced
            // settings only packAging changes; everything else stays as inherited.
            curDevFunc = getDeviceFunc("HES_BASE", protocolVer, iotProtVer)
            curDevFunc = curDevFunc.copy(
                minProtocolVer = 2010,
                mutiNetworkType = true,
                hasTimerTask = true,
                pornNumOfTimer = 15,
                hasDelayTask = true,
                batteryThresholds = true,
                invParallelEnable = true,
                isSupportBroadcastUpgrade = true,
                extremeWeatherAlertEnable = true,
                hasSubDevice = true,
                bindingNodeInfo = true,
                isPackInfoFromNode = true,
                pvPhaseParams = PVPhaseParams(
                    inputPower = true,
                    inputCurrent = true,
                    inputVoltage = true,
                ),
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    packAging = false,
                )
            )
        } else if (deviceModel == "EP1500" || deviceModel == "EP600") {
            // Built on "HES_BASE". The advanced flags form a protocol ladder in which each feature
            // switches on from a given protocolVer. At 2006, gridParallelEnble,
            // offGridParallelEnable, utilityDisconnectEnable, socLowerLimit and balanceMode are
            // on, but gridCTRatio waits for 2007. valRangeObj is a new object, so the base's
            // 0..65535 limits become 0..65 and 0..15000.
            curDevFunc = getDeviceFunc("HES_BASE", protocolVer, iotProtVer)
            curDevFunc = curDevFunc.copy(
                voltType = 1,
                noSysWorkingModeButHasItem = true,
                gridPhaseNum = 3,
                valRangeObj = ParamValueRangeBean(
                    maxGridChgCurrent = intArrayOf(0, 65),
                    maxDsgCurrent = intArrayOf(0, 65),
                    maxGridInputPower = intArrayOf(0, 15000),
                    maxFeedGridPower = intArrayOf(0, 15000),
                ),
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    meterCtrl = true,
                    meterTypeList = listOf("ADL400", "ADL400N-CT"),
                    meterTypeDefault = "ADL400",
                    gridParallelEnble = protocolVer >= 2003,
                    offGridParallelEnable = protocolVer >= 2005,
                    utilityDisconnectEnable = protocolVer >= 2005,
                    socLowerLimit = protocolVer >= 2006,
                    balanceMode = protocolVer >= 2006,
                    gridCTRatio = protocolVer >= 2007,
                    acPVCTRatio = protocolVer >= 2007,
                    powerAdjustment = protocolVer >= 2008,
                    winterMode = protocolVer >= 2008,
                    offGridLowSOCOffEnable = protocolVer >= 2013,
                    drmsEnable = protocolVer >= 2013,
                )
            )
        } else if (deviceModel == "AP9" || deviceModel == "EP900") {
            // Built on "HES_BASE" with a two-phase layout and its own meter list. Advanced
            // features unlock from protocolVer 2005, 2007, 2008 and 2013. Flags not named here,
            // such as balanceMode or socLowerLimit, keep whatever the base produced.
            curDevFunc = getDeviceFunc("HES_BASE", protocolVer, iotProtVer)
            curDevFunc = curDevFunc.copy(
                voltType = 0,
                sysWorkingMode = true,
                upsMode = true,
                standardUpsSingle = true,
                extremeWeatherAlertEnableInEBOX = protocolVer >= 2009,
                gridPhaseNum = 2,
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    meterCtrl = true,
                    meterTypeList = listOf("AGF-AE-D/200"),
                    meterTypeDefault = "AGF-AE-D/200",
                    offGridParallelEnable = protocolVer >= ProtocolVer.VER_2005.value,
                    microInvEnable = protocolVer >= ProtocolVer.VER_2005.value,
                    offGridPVRatedPower = protocolVer >= ProtocolVer.VER_2005.value,
                    atsEnable = protocolVer >= ProtocolVer.VER_2005.value,
                    auxiliaryWifi = protocolVer >= ProtocolVer.VER_2005.value,
                    utilityDisconnectEnable = protocolVer >= 2005,
                    gridCTRatio = protocolVer >= 2007,
                    generatorAdvEnable = protocolVer >= 2008,
                    powerAdjustment = protocolVer >= 2008,
                    offGridLowSOCOffEnable = protocolVer >= 2013,
                )
            )
        } else if (deviceModel == "EP800") {
            // Like the branch above, but it also turns off socLowSettings and the feed-into-grid
            // and grid-discharge limits inside the advanced settings, for every protocolVer.
            // gridCTRatio is not re-gated here, so it keeps the base value.
            curDevFunc = getDeviceFunc("HES_BASE", protocolVer, iotProtVer)
            curDevFunc = curDevFunc.copy(
                voltType = 0,
                sysWorkingMode = true,
                socLowSettings = false,
                upsMode = true,
                standardUpsSingle = true,
                extremeWeatherAlertEnableInEBOX = protocolVer >= 2009,
                gridPhaseNum = 2,
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    feedIntoGridCtrl = false,
                    maxGridDsgPower = false,
                    maxGridDsgCurrent = false,
                    meterCtrl = true,
                    meterTypeList = listOf("AGF-AE-D/200"),
                    meterTypeDefault = "AGF-AE-D/200",
                    atsEnable = protocolVer >= 2005,
                    offGridParallelEnable = protocolVer >= 2005,
                    microInvEnable = protocolVer >= 2005,
                    offGridPVRatedPower = protocolVer >= 2005,
                    utilityDisconnectEnable = protocolVer >= 2005,
                    powerAdjustment = protocolVer >= 2008,
                    generatorAdvEnable = protocolVer >= 2008,
                    offGridLowSOCOffEnable = protocolVer >= 2013,
                )
            )
        } else if (deviceModel == DeviceModel.EP18K.realName || deviceModel == DeviceModel.EP13K.realName) {
            // Built on the branch above for another model string, which is itself built on
            // "HES_BASE". It then switches off two advanced flags that chain had set. valRangeObj
            // is constructed rather than copied, so any range field the chain set and this list
            // omits returns to the ParamValueRangeBean default.
            curDevFunc = getDeviceFunc("EP900", protocolVer, iotProtVer)
            curDevFunc = curDevFunc.copy(
                voltType = 0,
                acOff2PowerOff = true,
                isSupportBroadcastUpgrade = true,
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    offGridLowSOCOffEnable = false,
                    factoryResetOptions = false,
                ),
                extremeWeatherAlertEnableInEBOX = true,
                valRangeObj = ParamValueRangeBean(
                    maxGridChgCurrent = intArrayOf(0, 55),
                    maxDsgCurrent = intArrayOf(0, 55),
                    maxGridInputPower = intArrayOf(0, 6600),
                    maxFeedGridPower = intArrayOf(0, 6600),
                ),
            )
        } else if (deviceModel == "HES_BASE") {
            // Base profile for the home-storage chains, matched by the literal key that other
            // branches pass in. chgDsgTimeFormat and carbonEmission depend on protocolVer. The two
            // MProtocolId mode flags are the only fields in this function that read iotProtVer,
            // and an iotProtVer of 2 or more turns both on. A delegating branch that omits
            // iotProtVer therefore gets both false.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.HOME_POWER,
                minProtocolVer = ProtocolVer.VER_2000.value,
                extremeWeatherAlertEnableInEBOX = true,
                ctrlAlarmSound = true,
                upsMode = true,
                socSettings = true,
                socLowSettings = true,
                socHighSettings = true,
                hasSocStats = true,
                chargeDischargeTimeSetting = true,
                bmsPack = true,
                workingModeCtrl = true,
                chgDsgTimeFormat = protocolVer >= ProtocolVer.VER_2003.value,
                errorMultipleChoice = true,
                usefulLifeNew = true,
                hasEnergyFlow = true,
                energyTypeList = mutableListOf(EnergyType.PV, EnergyType.GRID_INPUT, EnergyType.GRID_FEED, EnergyType.LOAD),
                singleMachineModeByMProtocolId = iotProtVer >= 2,
                multiMachineModeByMProtocolId = iotProtVer >= 2,
                chgDsgTimeFormat6H = true,
                carbonEmission = protocolVer >= 2011,
                pvProduction = true,
                packSetting = true,
                packSettingDependOnsysWorkingMode = true,
                ledEnable = true,
                chargingMode = true,
                gridPhaseNum = 3,
                firmwareList = mutableListOf(DeviceFirmware.IOT, DeviceFirmware.ARM, DeviceFirmware.DSP, DeviceFirmware.BMS),
                isPackInfoFromNode = true,
                pvPhaseInfo = true,
                gridPhaseInfo = true,
                acPhaseInfo = true,
                useGenerator = true,
                valRangeObj = ParamValueRangeBean(
                    maxGridChgCurrent = intArrayOf(0, 65535),
                    maxDsgCurrent = intArrayOf(0, 65535),
                    maxGridInputPower = intArrayOf(0, 65535),
                    maxFeedGridPower = intArrayOf(0, 65535),
                ),
                invAdvSettingsParams = InvAdvancedParamsConfig(
                    feedIntoGridCtrl = true,
                    maxGridChgCurrent = true,
                    maxGridDsgPower = true,
                    maxGridDsgCurrent = true,
                    factoryResetOptions = true,
                    meterCtrl = true,
                    socLowerLimit = true,
                    microInvEnable = true,
                    offGridPVRatedPower = true,
                    sysSwitchRecovery = true,
                    gridSelfAdaptionExtensions = true,
                    offGridParallelEnable = protocolVer >= 2005,
                    socSetting = true,
                    gridParallelEnble = protocolVer >= 2003,
                    utilityDisconnectEnable = protocolVer >= 2005,
                ),
                batteryPackInfo = true,
                pvPhaseParams = PVPhaseParams(
                    total = true,
                    inputPower = true,
                    inputCurrent = true,
                    inputVoltage = true,
                    pvBoostSetting = true,
                ),
                gridPhaseParams = GridPhaseParams(
                    gridPower = true,
                    gridCurrent = true,
                    gridVoltage = true,
                    gridFreq = true,
                ),
                acPhaseParams = ACPhaseParams(
                    acPower = true,
                    acCurrent = true,
                    acVoltage = true,
                    acFreq = true,
                ),
                batteryPackParams = BatteryPackParams(
                    packParallelStatus = false,
                    isHesBatteryPack = true,
                ),
            )
        } else if (deviceModel == "EB3A") {
            // Built from the constructor with ECO controls and custom charge mode. It reads only
            // deviceModel, so protocolVer, iotProtVer and isHighVolt do not change its result.
            // Fields not named, including valRangeObj and invAdvSettingsParams, keep
            // DeviceFunction defaults.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.PORTABLE_POWER,
                minProtocolVer = ProtocolVer.VER_1019.value,
                ctrlAlarmSound = true,
                aboutDevice = true,
                chgModeCustom = true,
                ctrlTime = true,
                sysPowerConditions = SysPowerConditions(true, 12, true, 20),
                gridPhaseNum = 1,
                firmwareList = mutableListOf(DeviceFirmware.ARM, DeviceFirmware.DSP),
                ecoMode = true,
                ecoModeTimeSetting = true,
                dcECOCtrl = true,
                acECOCtrl = true,
            )
        } else if (deviceModel == DeviceModel.EL10V2.realName) {
            // Two-step chain: the branch below builds on a constructor-built profile, and this
            // branch overrides again. invAdvSettingsParams?.copy merges into the inherited
            // advanced settings, so flags switched on below, such as sysSwitchRecovery, stay on.
            // sysPowerConditions is replaced by a new object carrying only useSpared.
            curDevFunc = getDeviceFunc(DeviceModel.PLP022.realName, protocolVer)
            curDevFunc = curDevFunc.copy(
                minProtocolVer = 2014,
                sysPowerConditions = SysPowerConditions(useSpared = true),
                chgModeCustom = false,
                ledColor = true,
                carbonEmission = true,
                hasChgFullTime = true,
                hasDsgEmptyTime = true,
                need2ReadOTAStatus = false,
                readBaseSettingsInAdv = true,
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    dcInputSourceExtensions = true,
                    checkAC2ACFreqSet = true,
                    socSetting = true,
                )
            )
        } else if (deviceModel == DeviceModel.PLP022.realName) {
            // Delegates to a constructor-built branch further down. valRangeObj?.copy keeps that
            // branch's gridsPInput and upsPInput ranges and rewrites only the grid-charge limits.
            // For example, isHighVolt false gives maxGridChgCurrent 1..14. maxGridChgCurrentAdv
            // becomes 0..0, a single-value range.
            curDevFunc = getDeviceFunc("AC180", protocolVer)
            curDevFunc = curDevFunc.copy(
                minProtocolVer = 2011,
                carbonEmission = true,
                chgModeCustom = true,
                batteryPackUpgrade = false,
                batchUpgrade = true,
                upgradeProgressType = 1,
                need2ReadOTAStatus = true,
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    gridSelfAdaptionExtensions = true,
                    sysSwitchRecovery = true,
                    securityPassword = "88888888",
                    factoryResetOptions = false,
                ),
                valRangeObj = curDevFunc.valRangeObj?.copy(
                    maxGridChgCurrent = if (isHighVolt) intArrayOf(1, 7) else intArrayOf(1, 14),
                    maxGridChgCurrentAdv = intArrayOf(0, 0),
                )
            )
        } else if (deviceModel == "AC180P" || deviceModel == DeviceModel.AORA100.realName || deviceModel == "AC180") {
            // Built from the constructor and shared by three model strings. socSetting is true
            // only when deviceModel equals one specific enum realName and protocolVer is 2004 or
            // later, so the other two model strings in this branch always get false.
            // mutiNetworkType also turns on at VER_2004.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.PORTABLE_POWER,
                minProtocolVer = 2000,
                ctrlAlarmSound = true,
                aboutDevice = true,
                ctrlTime = true,
                mutiNetworkType = protocolVer >= ProtocolVer.VER_2004.value,
                bmsPack = true,
                ledEnable = true,
                chargingMode = true,
                gridPhaseNum = 1,
                firmwareList = mutableListOf(DeviceFirmware.ARM, DeviceFirmware.DSP, DeviceFirmware.BMS),
                pvPhaseInfo = true,
                gridPhaseInfo = true,
                chargingSuperFast = true,
                acPhaseInfo = true,
                acOutput = true,
                dcOutput = true,
                dcUSBCtrl = true,
                dcInputSource = true,
                gridChargeSetting = true,
                pvChargeSetting = true,
                dcECOCtrl = true,
                acECOCtrl = true,
                valRangeObj = ParamValueRangeBean(
                    gridsPInput = intArrayOf(5, 10),
                    upsPInput = intArrayOf(15, 30),
                ),
                invAdvSettingsParams = InvAdvancedParamsConfig(
                    maxGridChgCurrent = true,
                    factoryResetOptions = true,
                    sysSwitchRecovery = true,
                    gridSelfAdaptionExtensions = true,
                    socSetting = deviceModel == DeviceModel.AC180P.realName && protocolVer >= 2004,
                    securityPassword = "88888888",
                ),
                pvPhaseParams = PVPhaseParams(
                    total = true,
                    inputCurrent = true,
                    inputVoltage = true,
                    pvBoostSetting = true,
                ),
                gridPhaseParams = GridPhaseParams(
                    gridPower = true,
                    gridCurrent = true,
                    gridFreq = true,
                ),
                acPhaseParams = ACPhaseParams(
                    acPower = true,
                    acCurrent = true,
                    acVoltage = true,
                ),
            )
        } else if (deviceModel == DeviceModel.PR20C.realName || deviceModel == "AC2P" || deviceModel == "AC2A") {
            // A chain of two delegations that ends at a constructor-built branch further down.
            // Setting sysPowerConditions to null here removes the power-condition settings the
            // chain carried. powerLiftingMode is then switched on.
            curDevFunc = getDeviceFunc("AC70", protocolVer)
            curDevFunc = curDevFunc.copy(
                sysPowerConditions = null,
                powerLiftingMode = true,
            )
        } else if (deviceModel == DeviceModel.LFP700.realName || deviceModel == "KW1000" || deviceModel == "AC45" || deviceModel == "AC50B" || deviceModel == "AC50P" || deviceModel == "AC55") {
            // Uses the same delegated profile as the branch above and changes only
            // sysSwitchRecovery inside the inherited advanced settings. sysPowerConditions is not
            // cleared here, so these models keep it.
            curDevFunc = getDeviceFunc("AC70", protocolVer)
            curDevFunc = curDevFunc.copy(
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    sysSwitchRecovery = false,
                ),
            )
        } else if (deviceModel == "AC180T") {
            // Delegates to the constructor-built branch further down, switches the LED control off
            // and the LCD screen-time setting on. It also clears two advanced flags that the base
            // set.
            curDevFunc = getDeviceFunc("AC60", protocolVer)
            curDevFunc = curDevFunc.copy(
                ledEnable = false,
                lcdScreenTimeSetting = true,
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    sysSwitchRecovery = false,
                    factoryResetOptions = false,
                ),
            )
        } else if (deviceModel == "AC70P" || deviceModel == DeviceModel.AORA80.realName || deviceModel == "AC70") {
            // Delegates to the constructor-built branch further down. The firmware list is
            // replaced and drops BMS, and bmsPackV2 is enabled. sysSwitchRecovery is recomputed
            // and is true only for the first model string of this branch at protocolVer 2004 or
            // later. For the other two strings it is false even though the base enabled it.
            curDevFunc = getDeviceFunc("AC60", protocolVer)
            curDevFunc = curDevFunc.copy(
                minProtocolVer = ProtocolVer.VER_2003.value,
                carbonEmission = true,
                firmwareList = mutableListOf(DeviceFirmware.ARM, DeviceFirmware.DSP),
                bmsPackV2 = true,
                batteryPackUpgrade = false,
                ledEnable = false,
                lcdScreenTimeSetting = true,
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    sysSwitchRecovery = protocolVer >= 2004 && deviceModel == "AC70P",
                    factoryResetOptions = false,
                ),
            )
        } else if (deviceModel == "AC60P" || deviceModel == "AC60") {
            // Constructor-built base for several delegating branches above. socSetting is true
            // only for the first of its two model strings, at protocolVer 2004 or later. The
            // ranges gridsPInput 5..10 and upsPInput 10..30 pass unchanged to any delegating
            // branch that does not replace valRangeObj.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.PORTABLE_POWER,
                minProtocolVer = ProtocolVer.VER_2000.value,
                ctrlAlarmSound = true,
                aboutDevice = true,
                chgModeCustom = true,
                ctrlTime = true,
                sysPowerConditions = SysPowerConditions(
                    isSupport = true,
                    useSpared = true,
                ),
                mutiNetworkType = protocolVer >= ProtocolVer.VER_2004.value,
                bmsPack = true,
                ledEnable = true,
                chargingMode = true,
                gridPhaseNum = 1,
                firmwareList = mutableListOf(
                    DeviceFirmware.ARM, DeviceFirmware.DSP, DeviceFirmware.BMS
                ),
                pvPhaseInfo = true,
                gridPhaseInfo = true,
                acPhaseInfo = true,
                acOutput = true,
                dcOutput = true,
                dcUSBCtrl = true,
                dcInputSource = true,
                gridChargeSetting = true,
                pvChargeSetting = true,
                dcECOCtrl = true,
                acECOCtrl = true,
                valRangeObj = ParamValueRangeBean(
                    gridsPInput = intArrayOf(5, 10),
                    upsPInput = intArrayOf(10, 30),
                ),
                invAdvSettingsParams = InvAdvancedParamsConfig(
                    maxGridChgCurrent = true,
                    factoryResetOptions = true,
                    sysSwitchRecovery = true,
                    gridSelfAdaptionExtensions = true,
                    socSetting = protocolVer >= 2004 && deviceModel == "AC60P",
                    securityPassword = "88888888",
                ),
                pvPhaseParams = PVPhaseParams(
                    total = true,
                    inputCurrent = true,
                    inputVoltage = true,
                    pvBoostSetting = true,
                ),
                gridPhaseParams = GridPhaseParams(
                    gridPower = true,
                    gridCurrent = true,
                    gridFreq = true,
                ),
                acPhaseParams = ACPhaseParams(
                    acPower = true,
                    acCurrent = true,
                    acVoltage = true,
                ),
            )
        } else if (deviceModel == DeviceModel.PR100V2.realName || deviceModel == DeviceModel.AORA100_V2.realName || deviceModel == DeviceModel.AORA30_V2.realName
            || deviceModel == DeviceModel.PR30V2.realName || deviceModel == DeviceModel.EL30V2.realName || deviceModel == DeviceModel.EL80V2.realName
            || deviceModel == DeviceModel.EL100V2.realName) {
            // Forwards isHighVolt, so the inherited grid-charge ranges match the unit, then
            // switches the advanced maxGridChgCurrent flag off. checkAC2ACFreqSet is true for only
            // one of the seven model strings this branch accepts. The other six get false.
            curDevFunc = getDeviceFunc(DeviceModel.ELITE200_V2.realName, protocolVer, isHighVolt = isHighVolt)
            curDevFunc = curDevFunc.copy(
                pvProductionFromServer = true,
                chgModeCustom = true,
                batchUpgrade = true,
                upgradeProgressType = 2,
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    maxGridChgCurrent = false,
                    checkAC2ACFreqSet = deviceModel == DeviceModel.EL30V2.realName,
                ),
            )
        } else if (deviceModel == DeviceModel.EL300.realName || deviceModel == DeviceModel.EL400.realName || deviceModel == DeviceModel.EL300P.realName) {
            // Uses the same base as the branch above with isHighVolt forwarded. It adds fault
            // history, child lock, timer tasks with pornNumOfTimer 2, and second-generation IoT
            // flags, and sets batteryThresholds to false explicitly.
            curDevFunc = getDeviceFunc(DeviceModel.ELITE200_V2.realName, protocolVer, isHighVolt = isHighVolt)
            curDevFunc = curDevFunc.copy(
                is2GenerationIoT = true,
                faultHistory = true,
                extremeWeatherAlertEnable = true,
                childLockCtrl = true,
                hasTimerTask = true,
                pornNumOfTimer = 2,
                batteryThresholds = false,
                chgModeCustom = true,
                readBaseSettingsInAdv = true,
                batchUpgrade = true,
                upgradeProgressType = 2,
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    maxGridChgCurrent = false,
                    socSetting = true,
                ),
            )
        } else if (deviceModel == DeviceModel.HANDS_FREE1.realName || deviceModel == DeviceModel.HANDS_FREE2.realName) {
            // Delegates to the constructor-built branch further down and trims the inherited phase
            // parameters with ?.copy. Each copy keeps the base's other flags and changes only the
            // named ones; for example, grid current turns off and grid voltage turns on.
            // firmwareList is replaced by a new two-entry list without BMS.
            curDevFunc = getDeviceFunc("AC60", protocolVer)
            curDevFunc = curDevFunc.copy(
                minProtocolVer = ProtocolVer.VER_2004.value,
                systemPowerOff = true,
                sysPowerConditions = null,
                ledEnable = false,
                batteryPackUpgrade = false,
                pvPhaseParams = curDevFunc.pvPhaseParams?.copy(
                    inputCurrent = false,
                ),
                gridPhaseParams = curDevFunc.gridPhaseParams?.copy(
                    gridCurrent = false,
                    gridVoltage = true,
                ),
                acPhaseParams = curDevFunc.acPhaseParams?.copy(
                    acCurrent = false,
                    acFreq = true,
                ),
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    sysSwitchRecovery = false,
                    factoryResetOptions = false,
                ),
                firmwareList = mutableListOf(DeviceFirmware.ARM, DeviceFirmware.DSP),
            )
        } else if (deviceModel == DeviceModel.PR200V2.realName || deviceModel == DeviceModel.ELITE200_V2.realName) {
            // Built with isHighVolt forwarded on a branch below, which in turn builds on a
            // constructor-built profile. gridPhaseParams is a new object rather than a copy.
            // valRangeObj?.copy keeps the inherited gridsPInput and upsPInput and sets the
            // grid-charge limits again. For example, a high-voltage unit gets maxGridChgCurrent
            // 1..10 and an advanced range of 0..0.
            curDevFunc = getDeviceFunc("AC200PL", protocolVer, isHighVolt = isHighVolt)
            curDevFunc = curDevFunc.copy(
                minProtocolVer = 2007,
                pvProductionFromServer = true,
                hasChgFullTime = true,
                hasDsgEmptyTime = true,
                sysPowerConditions = null,
                bmsPack = false,
                bmsPackV2 = true,
                batteryPackUpgrade = false,
                batchUpgrade = true,
                dcUSBCtrl = false,
                dcInputSource = false,
                chargingSuperFast = true,
                gridPhaseParams = GridPhaseParams(
                    gridNumber = 1,
                    gridPower = true,
                    gridCurrent = true,
                    gridFreq = true,
                ),
                valRangeObj = curDevFunc.valRangeObj?.copy(
                    maxGridChgCurrent = if (isHighVolt) intArrayOf(1, 10) else intArrayOf(1, 12),
                    maxGridChgCurrentAdv = if (isHighVolt) intArrayOf(0, 0) else intArrayOf(1, 15),
                ),
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    gridPlusModeCtrl = false,
                    gridSelfAdaptionExtensions = true,
                    dcInputSourceExtensions = true,
                    dcInputSourceHighCurrent = true,
                    sysSwitchRecovery = true,
                ),
                batteryPackParams = BatteryPackParams(
                    isHesBatteryPack = true,
                ),
            )
        } else if (deviceModel == "AC200L" || deviceModel == "AC200PL") {
            // Delegates with isHighVolt to the constructor-built branch just below and narrows its
            // standard-voltage grid-charge range from 1..15 to 1..12. The advanced range stays
            // 1..20. High-voltage values (1..10 and 1..16) are the same as in the base.
            curDevFunc = getDeviceFunc("AC240", protocolVer, isHighVolt = isHighVolt)
            curDevFunc = curDevFunc.copy(
                valRangeObj = curDevFunc.valRangeObj?.copy(
                    maxGridChgCurrent = if (isHighVolt) intArrayOf(1, 10) else intArrayOf(1, 12),
                    maxGridChgCurrentAdv = if (isHighVolt) intArrayOf(1, 16) else intArrayOf(1, 20),
                ),
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    maxGridChgCurrentOfParallel = false,
                    gridSelfAdaptionExtensions = protocolVer >= 1023,
                ),
                gridPhaseInfo = true,
                gridPhaseParams = GridPhaseParams(
                    gridNumber = 1,
                    gridPower = true,
                    gridCurrent = true,
                    gridFreq = true,
                ),
            )
        } else if (deviceModel == "AC240P" || deviceModel == "AC240") {
            // Constructor-built profile at the end of several delegation chains above. A change
            // here reaches every model built on it unless that model overrides the field.
            // Grid-charge limits depend on isHighVolt: true gives maxGridChgCurrent 1..10 and
            // maxGridChgCurrentAdv 1..16, and false gives 1..15 and 1..20.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.PORTABLE_POWER,
                minProtocolVer = ProtocolVer.VER_1022.value,
                batchUpgrade = true,
                hasWifi = true,
                ctrlAlarmSound = true,
                aboutDevice = true,
                storagePressurePower = true,
                faultHistory = true,
                standardUps = true,
                powerLiftingMode = true,
                socSettings = true,
                socLowSettings = true,
                socHighSettings = true,
                hasSocStats = true,
                advSettings = true,
                mutiWorkingTimeSetting = true,
                chargeDischargeTimeSetting = true,
                ctrlTime = true,
                sysPowerConditions = SysPowerConditions(
                    isSupport = true,
                    useSpared = true,
                ),
                mutiNetworkType = true,
                bmsPack = true,
                errorMultipleChoice = true,
                chgDsgTimeFormat6H = true,
                packSetting = true,
                spurtChargeSetting = true,
                chargingMode = true,
                aboutBatteryInfo = true,
                lcdScreenTimeSetting = true,
                gridPhaseNum = 1,
                firmwareList = mutableListOf(DeviceFirmware.IOT, DeviceFirmware.ARM, DeviceFirmware.DSP, DeviceFirmware.BMS),
                pvPhaseInfo = true,
                gridPhaseInfo = true,
                acPhaseInfo = true,
                acOutput = true,
                dcOutput = true,
                dcUSBCtrl = true,
                dcInputSource = true,
                gridChargeSetting = true,
                pvChargeSetting = true,
                acOutputPowerLimit = true,
                dcECOCtrl = true,
                acECOCtrl = true,
                valRangeObj = ParamValueRangeBean(
                    maxGridChgCurrent = if (isHighVolt) intArrayOf(1, 10) else intArrayOf(1, 15),
                    maxGridChgCurrentAdv = if (isHighVolt) intArrayOf(1, 16) else intArrayOf(1, 20),
                    gridsPInput = intArrayOf(5, 20),
                    upsPInput = intArrayOf(10, 40),
                ),
                invAdvSettingsParams = InvAdvancedParamsConfig(
                    maxGridChgCurrent = protocolVer >= ProtocolVer.VER_1021.value,
                    factoryResetOptions = true,
                    socLowerLimit = true,
                    gridChargeCtrl = true,
                    sysSwitchRecovery = true,
                    securityPassword = "88888888",
                ),
                pvPhaseParams = PVPhaseParams(
                    pvNumber = 1,
                    total = true,
                    inputCurrent = true,
                    inputVoltage = true,
                    pvBoostSetting = false,
                ),
                gridPhaseParams = GridPhaseParams(
                    gridNumber = 1,
                    gridPower = true,
                    gridCurrent = true,
                ),
                acPhaseParams = ACPhaseParams(
                    acNumber = 1,
                    acPower = true,
                    acCurrent = true,
                    acFreq = true,
                ),
            )
        } else if (deviceModel == DeviceModel.EPANEL.realName) {
            // Constructor-built profile in the PANEL category. It reads no parameter besides
            // deviceModel, so protocolVer and isHighVolt do not change its result. It enables
            // timer tasks with pornNumOfTimer 10.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.PANEL,
                minProtocolVer = 2013,
                is2GenerationIoT = true,
                batchUpgrade = true,
                ctrlAlarmSound = true,
                aboutDevice = true,
                bmsPack = true,
                chgDsgTimeFormat6H = true,
                carbonEmission = true,
                pvProduction = true,
                packSetting = true,
                gridPhaseNum = 2,
                isPackInfoFromNode = true,
                bindingNodeInfo = true,
                invAdvSettingsParams = InvAdvancedParamsConfig(
                    sysSwitchRecovery = true,
                    socSetting = true,
                    securityPassword = "88888888",
                ),
                hasTimerTask = true,
                pornNumOfTimer = 10,
                hasDelayTask = true,
            )
        } else if (deviceModel == DeviceModel.PLP025.realName) {
            // Constructor-built profile that also reads no parameter besides deviceModel.
            // sysSleepConditions uses the same SysPowerConditions type as sysPowerConditions but
            // sets only useSpared. maxGridChgCurrent is 10..50 for every unit.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.PORTABLE_POWER,
                minProtocolVer = 2013,
                is2GenerationIoT = true,
                batchUpgrade = true,
                produceTypeBasedOnSN = false,
                ctrlAlarmSound = true,
                remoteSetting = true,
                aboutDevice = true,
                ctrlTime = true,
                sysPowerConditions = SysPowerConditions(isSupport = true, useSpared = true),
                sysSleepConditions = SysPowerConditions(useSpared = true),
                mutiNetworkType = true,
                bmsPackV2 = true,
                batteryPackUpgrade = true,
                bmsPack = true,
                workingModeCtrl = true,
                errorMultipleChoice = true,
                usefulLifeNew = true,
                singleMachineModeByMProtocolId = true,
                multiMachineModeByMProtocolId = true,
                chgDsgTimeFormat6H = true,
                carbonEmission = true,
                pvProduction = true,
                packSetting = true,
                ledEnable = true,
                chargingMode = true,
                aboutBatteryInfo = true,
                lcdScreenTimeSetting = true,
                gridPhaseNum = 2,
                firmwareList = mutableListOf(DeviceFirmware.IOT, DeviceFirmware.ARM, DeviceFirmware.DSP, DeviceFirmware.BMS),
                isPackInfoFromNode = true,
                bindingNodeInfo = true,
                dcECOCtrl = true,
                acChargingCtrl = true,
                valRangeObj = ParamValueRangeBean(
                    maxGridChgCurrent = intArrayOf(10, 50),
                ),
                invAdvSettingsParams = InvAdvancedParamsConfig(
                    dcVoltLevel = true,
                    factoryResetOptions = true,
                    socLowerLimit = true,
                    maxGridInputCurrent = true,
                    sysSwitchRecovery = true,
                    socSetting = true,
                    securityPassword = "88888888",
                    dcInputSourceHighCurrent = true,
                ),
                batteryPackInfo = true,
                pvPhaseParams = PVPhaseParams(
                    inputCurrent = true,
                    inputVoltage = true,
                    pvBoostSetting = true,
                ),
                batteryPackParams = BatteryPackParams(
                    packAlarm = true,
                    packWarning = true,
                    packAlarmProt = true,
                    packWarnProt = true,
                    packData = false,
                    isHesBatteryPack = true,
                ),
            )
        } else if (deviceModel == DeviceModel.AC380.realName) {
            // Delegates with only protocolVer, so the chain it calls computes its
            // isHighVolt-dependent ranges with false. The valRangeObj copy below sets
            // maxGridChgCurrent and maxGridChgCurrentAdv again from this call's isHighVolt. specs
            // is read only in this branch.
            curDevFunc = getDeviceFunc(DeviceModel.ELITE200_V2.realName, protocolVer)
            // 高压机型或日本地区为单路输出
            val phaseNumber = if (isHighVolt || specs == DeviceSpec.JP.value) 1 else 0
            // phaseNumber drives the phase layout. A high-voltage unit or the JP spec gets
            // phaseNumber 1, which gives total false, gridNumber and acNumber 1, and gridFreq and
            // acFreq true. Otherwise phaseNumber 0 gives total true, both numbers 0 and both
            // frequency flags false. The ?.copy calls keep the other inherited phase flags.
            curDevFunc = curDevFunc.copy(
                minProtocolVer = 2010,
                is2GenerationIoT = true,
                carbonEmission = true,
                pvProductionFromServer = true,
                isUseHesWorkingMode = true,
                sysPowerConditions = SysPowerConditions(isSupport = true, useSpared = true),
                sysSleepConditions = SysPowerConditions(isSupport = true, useSpared = true),
                acOnCheckEVStatus = true,
                chgDsgTimeFormat2Day = true,
                faultHistory = true,
                childLockCtrl = true,
                chgModeCustom = true,
                hasExpertMode = true,
                extremeWeatherAlertEnable = true,
                bindingNodeInfo = true,
                isPackInfoFromNode = true,
                hasSubDevice = true,
                subDevice = listOf(DeviceModel.DC_HUB.realName, DeviceModel.D400S.realName),
                batteryPackUpgrade = true,
                batchUpgrade = true,
                isSupportBroadcastUpgrade = true,
                cloudUpgrade = true,
                upgradeProgressType = 2,
                pvPhaseParams = PVPhaseParams(
                    total = true,
                    inputCurrent = true,
                    inputVoltage = true,
                ),
                gridPhaseParams = curDevFunc.gridPhaseParams?.copy(
                    total = phaseNumber == 0,
                    gridNumber = phaseNumber,
                    gridFreq = phaseNumber != 0,
                ),
                acPhaseParams = curDevFunc.acPhaseParams?.copy(
                    total = phaseNumber == 0,
                    acNumber = phaseNumber,
                    acFreq = phaseNumber != 0,
                ),
                invAdvSettingsParams = curDevFunc.invAdvSettingsParams?.copy(
                    dcVoltLevel = true,
                    invFrequency = true,
                    areaSet = true,
                    gridChargeCtrl = true,
                    maxGridInputCurrent = true,
                    dcInputSourceExtensions = false,
                    dcInputSourceOfPhase = true,
                    dcInputSourceHighCurrent = true
                ),
                valRangeObj = curDevFunc.valRangeObj?.copy(
                    maxGridInputPower = intArrayOf(300, 6000),
                    maxGridChgCurrent = if (isHighVolt) intArrayOf(1, 10) else intArrayOf(1, 15),
                    maxGridChgCurrentAdv = if (isHighVolt) intArrayOf(1, 16) else intArrayOf(1, 30),
                ),
                batteryPackParams = curDevFunc.batteryPackParams?.copy(
                    packParallelStatus = false,
                ),
            )
        } else if (deviceModel == DeviceModel.AC_HUB.realName) {
            // Delegates to the branch above and inherits its phase layout, sub-device list and
            // advanced settings. It then switches on inverter parallel and switches off the
            // full/empty time estimates and power lifting.
            curDevFunc = getDeviceFunc(DeviceModel.AC380.realName, protocolVer)
            curDevFunc = curDevFunc.copy(
                invParallelEnable = true,
                hasChgFullTime = false,
                hasDsgEmptyTime = false,
                powerLiftingMode = false,
            )
        } else if (deviceModel == DeviceModel.DC_HUB.realName) {
            // Constructor-built profile in the DC_HUB category with hasIot false. It reads no
            // parameter besides deviceModel, and its advanced settings hold only socSetting and
            // the password.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.DC_HUB,
                minProtocolVer = 2010,
                aboutDevice = true,
                bmsPack = true,
                singleMachineModeByMProtocolId = true,
                multiMachineModeByMProtocolId = true,
                chargingMode = true,
                aboutBatteryInfo = true,
                gridPhaseNum = 1,
                isPackInfoFromNode = true,
                hasIot = false,
                bindingNodeInfo = true,
                invAdvSettingsParams = InvAdvancedParamsConfig(
                    socSetting = true,
                    securityPassword = "88888888",
                ),
                batteryPackParams = BatteryPackParams(
                    packData = false,
                    isHesBatteryPack = true,
                )
            )
        } else if (deviceModel == "COMBOX") {
            // Three-step chain down to a constructor-built profile. This override changes
            // deviceCategory itself, so the result reports COMBOX while most other fields come
            // from the chain.
            curDevFunc = getDeviceFunc("A100S", protocolVer)
            curDevFunc = curDevFunc.copy(
                deviceCategory = DeviceCategory.COMBOX,
                sysWorkingMode = true,
                hasSubDevice = true,
                isSupportBroadcastUpgrade = true,
            )
        } else if (deviceModel == "D100P") {
            // Builds on the branch just below. invAdvSettingsParams is replaced by a new object
            // holding only the security password, so any advanced flag from the chain returns to
            // the InvAdvancedParamsConfig default.
            curDevFunc = getDeviceFunc("D100S", protocolVer)
            curDevFunc = curDevFunc.copy(
                minProtocolVer = 2009,
                sysWorkingMode = true,
                noSysWorkingModeButHasItem = false,
                hasSubDevice = true,
                bindingNodeInfo = true,
                invAdvSettingsParams = InvAdvancedParamsConfig(securityPassword = "88888888"),
            )
        } else if (deviceModel == "D100S") {
            // Forwards isHighVolt to a constructor-built branch further down, though that branch
            // reads none of the parameters. It then adds battery-pack, SOC and inverter controls
            // and a three-entry firmware list.
            curDevFunc = getDeviceFunc("A80", protocolVer, isHighVolt = isHighVolt)
            curDevFunc = curDevFunc.copy(
                noSysWorkingModeButHasItem = true,
                bmsPackV2 = true,
                batteryPackUpgrade = true,
                firmwareList = mutableListOf(DeviceFirmware.IOT, DeviceFirmware.DSP, DeviceFirmware.BMS),
                aboutBatteryInfo = true,
                inverterCtrl = true,
                socLowSettings = true,
                socHighSettings = true,
                socSettings = true,
                hasSocStats = true,
                mutiWorkingTimeSetting = true
            )
        } else if (deviceModel == "A100S") {
            // Two-step chain in which only firmwareList changes. The new list includes RF, which
            // deviceFmOtaGroup maps to 3, the same value IOT gets on most models.
            curDevFunc = getDeviceFunc("A80P", protocolVer)
            curDevFunc = curDevFunc.copy(
                firmwareList = mutableListOf(DeviceFirmware.IOT, DeviceFirmware.DSP, DeviceFirmware.RF),
            )
        } else if (deviceModel == "A80P") {
            // Raises minProtocolVer and adds bindingNodeInfo to the branch below. It also creates
            // invAdvSettingsParams, which that branch leaves at its default.
            curDevFunc = getDeviceFunc("A80", protocolVer)
            curDevFunc = curDevFunc.copy(
                minProtocolVer = ProtocolVer.VER_2007.value,
                bindingNodeInfo = true,
                invAdvSettingsParams = InvAdvancedParamsConfig(securityPassword = "88888888"),
            )
        } else if (deviceModel == "A80") {
            // Constructor-built profile in the MICRO_INV category that ends the chains above. It
            // reads no parameter, so its result is the same on every call.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.MICRO_INV,
                minProtocolVer = ProtocolVer.VER_2005.value,
                is2GenerationIoT = true,
                workingModeCtrl = true,
                chgDsgTimeFormat = true,
                errorMultipleChoice = true,
                usefulLifeNew = true,
                hasEnergyFlow = true,
                energyTypeList = mutableListOf(EnergyType.PV),
                gridBaseFlow = true,
                noSysWorkingModeButHasItem = true,
                chgDsgTimeFormat6H = true,
                carbonEmission = true,
                pvProduction = true,
                packSetting = true,
                pvPhaseParams = PVPhaseParams(
                    total = true,
                    inputCurrent = true,
                    inputVoltage = true,
                    pvBoostSetting = true,
                ),
                gridPhaseParams = GridPhaseParams(
                    gridPower = true,
                    gridCurrent = true,
                    gridFreq = true,
                ),
            )
        } else if (deviceModel == "F045D") {
            // Sets only the category; every other field keeps its DeviceFunction default.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.FRIDGE,
            )
        } else if (deviceModel == DeviceModel.CHARGER2.realName) {
            // Constructor-built CHARGER profile that reads no parameter besides deviceModel.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.CHARGER,
                minProtocolVer = 2015,
                is2GenerationIoT = true,
                aboutDevice = true,
                bmsPack = true,
                errorMultipleChoice = true,
                usefulLifeNew = true,
                chgDsgTimeFormat6H = true,
                pvProduction = true,
            )
        } else if (deviceModel == DeviceModel.CHARGER1.realName) {
            // bmsPack is the only field here that depends on protocolVer, and it turns on at 2009
            // or later.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.CHARGER,
                minProtocolVer = ProtocolVer.VER_2007.value,
                aboutDevice = true,
                bmsPack = protocolVer >= 2009,
            )
        } else if (deviceModel == DeviceModel.S1.realName) {
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.SMART_PLUG,
                minProtocolVer = ProtocolVer.VER_2008.value,
                hasEnergyFlow = true,
                energyTypeList = mutableListOf(EnergyType.LOAD_AC),
                noSysWorkingModeButHasItem = true,
                chgDsgTimeFormat6H = true,
                carbonEmission = true,
                packSetting = true,
            )
        } else if (deviceModel == DeviceModel.D400S.realName) {
            // Constructor-built DCDC profile. Its realName also appears in the subDevice list of a
            // branch above, and deviceFmOtaGroup gives this model a fixed group whatever the
            // firmware type.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.DCDC,
                minProtocolVer = 2013,
                is2GenerationIoT = true,
                aboutDevice = true,
                bmsPack = true,
                errorMultipleChoice = true,
                usefulLifeNew = true,
                hasEnergyFlow = true,
                energyTypeList = mutableListOf(EnergyType.PV),
                gridBaseFlow = true,
                noSysWorkingModeButHasItem = true,
                singleMachineModeByMProtocolId = true,
                multiMachineModeByMProtocolId = true,
                chgDsgTimeFormat6H = true,
                carbonEmission = true,
                pvProduction = true,
                packSetting = true,
                gridPhaseNum = 2,
                firmwareList = mutableListOf(DeviceFirmware.IOT, DeviceFirmware.DSP),
                isPackInfoFromNode = true,
                bindingNodeInfo = true,
                invAdvSettingsParams = InvAdvancedParamsConfig(
                    sysSwitchRecovery = true,
                    securityPassword = "88888888",
                ),
                batteryPackParams = BatteryPackParams(
                    packData = false,
                    isHesBatteryPack = true,
                ),
            )
        } else if (deviceModel == DeviceModel.BAT_DOCK.realName || deviceModel == DeviceModel.B4810.realName
            || deviceModel == DeviceModel.B1232.realName || deviceModel == DeviceModel.B1210.realName) {
            // Constructor-built BATTERY profile shared by four model strings. hasIot is false, and
            // firmwareList has only the IOT and BMS entries.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.BATTERY,
                minProtocolVer = 2012,
                is2GenerationIoT = true,
                bmsPackV2 = true,
                batteryPackUpgrade = true,
                singleMachineModeByMProtocolId = true,
                multiMachineModeByMProtocolId = true,
                chargingMode = true,
                aboutBatteryInfo = true,
                gridPhaseNum = 1,
                firmwareList = mutableListOf(
                    DeviceFirmware.IOT,
                    DeviceFirmware.BMS
                ),
                isPackInfoFromNode = true,
                hasIot = false,
                bindingNodeInfo = true,
                batteryPackParams = BatteryPackParams(
                    packAlarm = true,
                    packWarning = true,
                    packAlarmProt = true,
                    packWarnProt = true,
                    packData = false,
                    isHesBatteryPack = true,
                ),
            )
        } else if (deviceModel == "FP" || deviceModel == DeviceModel.FP.realName) {
            // Built on the "PES_BASE" profile below. acPhaseParams?.copy keeps the base's power,
            // current and frequency flags and sets acNumber 1. invAdvSettingsParams is created
            // here because the base leaves it at its default.
            curDevFunc = getDeviceFunc(DeviceModel.PES_BASE.realName, protocolVer)
            curDevFunc = curDevFunc.copy(
                minProtocolVer = 2015,
                is2GenerationIoT = true,
                cloudMode = true,
                cloudUpgrade = true,
                carbonEmission = true,
                pvProductionFromServer = true,
                hasChgFullTime = true,
                hasDsgEmptyTime = true,
                acPhaseParams = curDevFunc.acPhaseParams?.copy(
                    acNumber = 1,
                ),
                extremeWeatherAlertEnable = true,
                sysWorkingMode = true,
                ctrlTime = true,
                socSettings = true,
                socLowSettings = true,
                socHighSettings = true,
                upsMode = true,
                standardUpsSingle = true,
                mutiWorkingTimeSetting = true,
                chargingMode = true,
                powerLiftingMode = true,
                ctrlAlarmSound = true,
                batteryThresholds = true,
                advSettings = true,
                invAdvSettingsParams = InvAdvancedParamsConfig(
                    dcVoltLevel = true,
                    invFrequency = true,
                    areaSet = true,
                    factoryResetOptions = true,
                    sysSwitchRecovery = true,
                    socSetting = true,
                    securityPassword = "88888888",
                ),
                aboutDevice = true,
                batteryPackParams = BatteryPackParams(
                    isHesBatteryPack = true,
                ),
            )
        } else if (deviceModel == DeviceModel.PES_BASE.realName) {
            // Base profile for the branch above. It sets no minProtocolVer, valRangeObj or
            // invAdvSettingsParams, so those keep DeviceFunction defaults, and it reads no
            // parameter besides deviceModel.
            curDevFunc = DeviceFunction(
                deviceCategory = DeviceCategory.PORTABLE_POWER,
                batchUpgrade = true,
                produceTypeBasedOnSN = false,
                ctrlAlarmSound = true,
                aboutDevice = true,
                sysPowerConditions = SysPowerConditions(isSupport = true, useSpared = true),
                sysSleepConditions = SysPowerConditions(useSpared = true),
                firmwareList = mutableListOf(
                    DeviceFirmware.IOT, DeviceFirmware.ARM, DeviceFirmware.DSP, DeviceFirmware.BMS
                ),
                pvPhaseInfo = true,
                gridPhaseInfo = true,
                acPhaseInfo = true,
                acOutput = true,
                dcOutput = true,
                dcUSBCtrl = true,
                dcInputSource = true,
                gridChargeSetting = true,
                pvChargeSetting = true,
                pvPhaseParams = PVPhaseParams(
                    total = true,
                    inputCurrent = true,
                    inputVoltage = true,
                ),
                gridPhaseParams = GridPhaseParams(
                    gridPower = true,
                    gridCurrent = true,
                ),
                acPhaseParams = ACPhaseParams(
                    acPower = true,
                    acCurrent = true,
                    acFreq = true,
                ),
            )
        } else {
            // Any model string that matches no branch gets a profile built entirely from
            // DeviceFunction defaults.
            curDevFunc = DeviceFunction()
        }
        // Every branch assigns curDevFunc before this point, which lets a var with no initializer
        // compile.
        return curDevFunc
    }

    /**
     *  检查选定的时间范围是否与相邻的时间段冲突。
     *  @param selectTime 选定的时间范围，格式为[startHour, startMin, endHour, endMin]。
     *  @param ctrlTimeList 已有的时间段列表（6个），每个元素包含startHour、startMin、endHour、endMin字段。
     *  @param flag 正在设置的时间段序号（1~6），用于确定与哪些相邻时间段比较。
     *  @return 若选定的时间范围与相邻时间段不冲突，则返回true；否则返回false。
     */
    fun checkWorkingTime(
        selectTime: IntArray,
        ctrlTimeList: List<DeviceCtrlTime>,
        flag: Int
    ): Boolean {
        // 选定时间的开始时间（分钟数）
        val start = selectTime[0] * 60 + selectTime[1]
        // 选定时间的结束时间（分钟数）
        val end = selectTime[2] * 60 + selectTime[3]
        // 第一个时间段的开始时间（分钟数）
        val start1 = ctrlTimeList[0].startHour * 60 + ctrlTimeList[0].startMin
        // 第一个时间段的结束时间（分钟数）
        val end1 = ctrlTimeList[0].endHour * 60 + ctrlTimeList[0].endMin

        // 第二个时间段的开始时间（分钟数）
        val start2 = ctrlTimeList[1].startHour * 60 + ctrlTimeList[1].startMin
        // 第二个时间段的结束时间（分钟数）
        val end2 = ctrlTimeList[1].endHour * 60 + ctrlTimeList[1].endMin

        // 第三个时间段的开始时间（分钟数）
        val start3 = ctrlTimeList[2].startHour * 60 + ctrlTimeList[2].startMin
        // 第三个时间段的结束时间（分钟数）
        val end3 = ctrlTimeList[2].endHour * 60 + ctrlTimeList[2].endMin

        // 第四个时间段的开始时间（分钟数）
        val start4 = ctrlTimeList[3].startHour * 60 + ctrlTimeList[3].startMin
        // 第四个时间段的结束时间（分钟数）
        val end4 = ctrlTimeList[3].endHour * 60 + ctrlTimeList[3].endMin

        // 第五个时间段的开始时间（分钟数）
        val start5 = ctrlTimeList[4].startHour * 60 + ctrlTimeList[4].startMin
        // 第五个时间段的结束时间（分钟数）
        val end5 = ctrlTimeList[4].endHour * 60 + ctrlTimeList[4].endMin

        // 第六个时间段的开始时间（分钟数）
        val start6 = ctrlTimeList[5].startHour * 60 + ctrlTimeList[5].startMin
        // 第六个时间段的结束时间（分钟数）
        val end6 = ctrlTimeList[5].endHour * 60 + ctrlTimeList[5].endMin
        // 若选定的时间范围的结束时间小于等于开始时间，则返回false
        if (end <= start) return false

        // 开始时间不得早于上一时间段的结束时间；若下一时间段已设置，结束时间不得晚于其开始时间
        when (flag) {
            // Each case compares the selection only with its direct neighbours. A next slot counts
            // as set only when both its start and end minutes are non-zero. For example, flag 1
            // with selection 08:00-10:30 (480-630) and slot 2 at 10:00-12:00 (600-720) gives 630 >
            // 600, so the result is false. Slot 1 is never compared with a previous slot.
            1 -> // 第二个时间段已设置且结束时间晚于其开始时间，则返回false
                if (start2 != 0 && end2 != 0 && end > start2) return false
            // The previous slot is tested by its end alone. An unset previous slot has end 0, and
            // start < 0 cannot hold for non-negative hours and minutes, so it never blocks. For
            // example, selection 08:00-10:30 with slot 1 ending at 09:00 gives 480 < 540, so the
            // result is false.
            2 -> // 与第一个、第三个时间段比较
                if (start < end1 || (start3 != 0 && end3 != 0 && end > start3)) return false
            // Every value is minutes from midnight, and end must exceed start. A selection that
            // crosses midnight, such as 22:00-02:00 (1320 to 120), is therefore rejected before
            // any case runs.
            3 -> // 与第二个、第四个时间段比较
                if (start < end2 || (start4 != 0 && end4 != 0 && end > start4)) return false
            // All six slots are read before flag is examined, so ctrlTimeList needs at least six
            // entries even for flag 1. selectTime needs at least four values; with fewer, indexing
            // throws IndexOutOfBoundsException.
            4 -> // 与第三个、第五个时间段比较
                if (start < end3 || (start5 != 0 && end5 != 0 && end > start5)) return false
            // Touching windows are accepted. A start equal to the previous slot's end fails start
            // < end, and an end equal to the next slot's start fails end > start, so neither
            // blocks the selection.
            5 -> // 与第四个、第六个时间段比较
                if (start < end4 || (start6 != 0 && end6 != 0 && end > start6)) return false
            // The last slot has no next neighbour, so only the previous end is checked. A flag
            // outside 1..6 matches no case and leaves only the end-after-start test.
            6 -> // 开始时间早于第五个时间段的结束时间，则返回false
                if (start < end5) return false
        }

        // 若以上条件均不满足，则返回true
        return true
    }

    /**
     * 检查给定时间范围是否与设备的充电或放电时间冲突，并返回一个新的设备控制时间对象
     * @param selectTime 给定的时间范围，以小时和分钟表示（startHour, startMin, endHour, endMin）
     * @param deviceData 设备的时间控制数据，用于访问设备的充电和放电时间设置
     * @param timeFlag 时间类型标识，1表示放电时间，其他值表示充电时间
     * @return 返回一个新的设备控制时间对象，用于存储冲突时间调整后的结果
     */
    fun checkChargingTime(
        selectTime: IntArray,
        deviceData: DeviceSettableData,
        timeFlag: Int
    ): DeviceCtrlTime {
        // selectTime needs at least four values, read as start hour, start minute, end hour and
        // end minute.
        val startHour = selectTime[0]
        val startMin = selectTime[1]
        val endHour = selectTime[2]
        val endMin = selectTime[3]
        var deviceStart = 0
        var deviceEnd = 0
        // Each pair becomes minutes since midnight, for example 22:30 becomes 1350. The device
        // window is converted the same way below, so every comparison uses the same unit.
        val start = startHour * 60 + startMin
        val end = endHour * 60 + endMin
        // timeFlag 1 reads the discharge window from deviceData. Any other value, including 0 or a
        // negative, reads the charge window.
        if (timeFlag == 1){
            // 放电时间
            deviceStart = deviceData.disChargingStartHour * 60 + deviceData.disChargingStartMin
            deviceEnd = deviceData.disChargingEndHour * 60 + deviceData.disChargingEndMin
        } else {
            // 充电时间
            deviceStart = deviceData.chargingStartHour * 60 + deviceData.chargingStartMin
            deviceEnd = deviceData.chargingEndHour * 60 + deviceData.chargingEndMin
        }

        // This starts as a new DeviceCtrlTime holding the device's current window, so the result
        // equals the existing setting when nothing conflicts and deviceData itself is not
        // modified. The object's fields are changed below; the reference is never reassigned.
        var newDisChargerTime = if (timeFlag == 1){
            DeviceCtrlTime(
                startHour = deviceData.disChargingStartHour,
                startMin = deviceData.disChargingStartMin,
                endHour = deviceData.disChargingEndHour,
                endMin = deviceData.disChargingEndMin
            )
        } else {
            DeviceCtrlTime(
                startHour = deviceData.chargingStartHour,
                startMin = deviceData.chargingStartMin,
                endHour = deviceData.chargingEndHour,
                endMin = deviceData.chargingEndMin
            )
        }

        // start <= end is handled as a same-day selection. When start equals end, the half-open
        // range is empty, no device time can fall inside it, and the window is left unchanged.
        if (start <= end) {
            // 选择时间不跨天：设备时间的起点或终点落在选择时间内，则设置为选择时间之外的时段
            if ((start <= deviceStart && deviceStart < end) || (start <= deviceEnd && deviceEnd < end)) {
                // On a conflict, the device window becomes the complement of the selection: it
                // starts where the selection ends and ends where the selection starts. For
                // example, selection 09:00-17:00 (540-1020) with a device window of 08:00-12:00
                // has deviceEnd 720 inside [540, 1020), so the result is 17:00-09:00, which
                // crosses midnight.
                newDisChargerTime.startHour = endHour
                newDisChargerTime.startMin = endMin
                newDisChargerTime.endHour = startHour
                newDisChargerTime.endMin = startMin
            }
        }
        else{
            // 选择时间跨天：设备时间的起点或终点落在选择时间内，则设置为选择时间之外的时段
            if ( (start+1 <= deviceStart && deviceStart < 1440) || (deviceStart >= 0 && deviceStart < end-1) || (start+1 <= deviceEnd && deviceEnd < 1440) || (deviceEnd >= 0 && deviceEnd < end-1) ){
                // The selection crosses midnight, for example 22:00-06:00 gives start 1320 and end
                // 360. A device point conflicts when it lies in [start+1, 1440) or below end-1. A
                // device window starting at 23:00 (1380) triggers this and yields 06:00-22:00. A
                // device time at exactly 22:00 (1320) is not counted, unlike the inclusive start
                // bound in the same-day case.
                newDisChargerTime.startHour = endHour
                newDisChargerTime.startMin = endMin
                newDisChargerTime.endHour = startHour
                newDisChargerTime.endMin = startMin
            }
        }
        // timeFormat is rebuilt on every call, whether or not the window changed, as zero-padded
        // HH:mm-HH:mm, for example 06:00-22:00.
        newDisChargerTime.timeFormat = String.format("%02d:%02d-%02d:%02d", newDisChargerTime.startHour, newDisChargerTime.startMin, newDisChargerTime.endHour, newDisChargerTime.endMin)
        return newDisChargerTime
    }

    /**
     * 根据设备的序列号（sn）获取设备的型号
     * @param sn 设备的序列号
     * @return 返回与序列号相对应的设备型号的真实名称，如果找不到匹配的型号，则返回null
     */
    fun getDeviceModelBySN(sn: String): String? {
        // 遍历DeviceModel枚举中的所有成员，检查sn是否以枚举名称或真实名称开头，并且名称后面的字符不是字母
        val deviceModel = DeviceModel.values().find {
            (sn.startsWith(it.name, ignoreCase = true) && sn.getOrNull(it.name.length) !in 'A'..'Z' && sn.getOrNull(it.name.length) !in 'a'..'z') ||
                (sn.startsWith(it.realName, ignoreCase = true) && sn.getOrNull(it.realName.length) !in 'A'..'Z' && sn.getOrNull(it.realName.length) !in 'a'..'z')
        }
        // The result is the first match in DeviceModel declaration order, so when two entries
        // qualify the earlier one wins. A prefix may be followed by a digit, any character outside
        // the ASCII letter ranges, or nothing, since getOrNull returns null past the end. For a
        // name "ABC", "abc-01" and "ABC" match but "ABCD1" does not. No match gives null.
        return deviceModel?.realName
    }

    /**
     * 判断给定序列号的设备是否为2代物联网设备
     *
     * @param sn 设备序列号
     * @return 如果为2代物联网设备，则返回true；否则返回false
     */
    fun is2GenerationIoT(sn: String?): Boolean {
        // A null sn makes each ?. call yield null, which is not == true, so the result is false.
        // Each test is a case-insensitive prefix check that ignores what follows, so a serial
        // counts whenever it starts with any listed prefix, even if more letters follow.
        return sn?.startsWith("PBOX", true) == true ||
                sn?.startsWith("EBOX", true) == true ||
                sn?.startsWith("COMBOX", true) == true ||
                sn?.startsWith(DeviceModel.AT1.realName, true) == true ||
                sn?.startsWith("D100S", true) == true ||
                sn?.startsWith("D100P", true) == true ||
                sn?.startsWith("A80", true) == true ||
                sn?.startsWith("A80P", true) == true ||
                sn?.startsWith("A100S", true) == true ||
                sn?.startsWith(DeviceModel.AC380.realName, true) == true ||
                sn?.startsWith(DeviceModel.AC_HUB.realName, true) == true ||
                sn?.startsWith(DeviceModel.DC_HUB.realName, true) == true
    }

    /**
     * 判断给定序列号的设备是否为物联网盒子
     *
     * @param sn 设备序列号
     * @return 如果为物联网盒子，则返回true；否则返回false
     */
    fun isIoTBox(sn: String?): Boolean {
        // Applies the same case-insensitive prefix test and null handling as is2GenerationIoT to
        // its own list of five prefixes.
        return sn?.startsWith("PBOX", true) == true ||
                sn?.startsWith("EBOX", true) == true ||
                sn?.startsWith("COMBOX", true) == true ||
                sn?.startsWith("AT1", true) == true ||
                sn?.startsWith(DeviceModel.AC_HUB.realName, true) == true
    }

    /**
     * 根据设备序列号获取对应的DeviceSysScene类型变量。
     *
     * @param deviceSn 设备序列号字符串
     * @param invNumber 未使用
     * @return 根据设备序列号返回对应的DeviceSysScene类型变量
     */
    fun getConnScene(deviceSn: String?, invNumber: Int): DeviceSysScene {
        // The when tries branches in order and the first prefix that matches wins. After the
        // isNullOrEmpty check, deviceSn is smart-cast to non-null for the startsWith calls below.
        return when {
            deviceSn.isNullOrEmpty() -> DeviceSysScene.NORMAL // 当设备序列号为空时，返回普通接入
            deviceSn.startsWith("PBOX", true) -> DeviceSysScene.PBOX  // 判断是否為 Pbox 接入，返回相应的枚举值
            deviceSn.startsWith("EBOX", true) -> DeviceSysScene.EBOX  // 判断是否為 Ebox 接入，返回相应的枚举值
            // Prefixes are compared ignoring case, so a lowercase serial maps to the same scene. A
            // serial with any other prefix, including one isIoTBox accepts such as COMBOX, falls
            // to NORMAL.
            deviceSn.startsWith("D100S", true) -> DeviceSysScene.BALCONY_PV  // 判断是否為 Balcony PV 接入，返回相应的枚举值
            deviceSn.startsWith("D100P", true) -> DeviceSysScene.BALCONY_PV_2  // 判断是否為 Balcony PV 2 接入，返回相应的枚举值
            else -> DeviceSysScene.NORMAL  // 默认情况返回普通接入
        }
    }

    /**
     * Get pack modbus address; invModbusAddr defaults to 1.
     * If invModbusAddr is 0 the address is packId + 41,
     * otherwise it is packId + (invModbusAddr - 1) * 8 + 41.
     *
     * @param invModbusAddr
     * @param packId
     */
    fun getPackModbusAddr(invModbusAddr: Int = 1, packId: Int): Int {
        // Worked example: invModbusAddr 3 with packId 2 gives (3 - 1) * 8 + 41 + 2 = 59.
        // invModbusAddr 0 and 1 both give packId + 41. Each inverter address owns a block of 8
        // starting at 41, 49, 57 and so on, so addresses from neighbouring inverters stay distinct
        // only while packId spans at most 8 consecutive values.
        return if (invModbusAddr == 0) {
            packId + 41
        } else {
            val startAddr = (invModbusAddr - 1) * 8 + 41
            startAddr + packId
        }
    }
}


/**
 * Maps a stored screen-time code to a localized label. Codes 2 to 5 have strings, and any other
 * code, including 0 and 1, shows "--".
 */
fun deviceScreenTimeText(context: Context, type: Int): String =
    when (type) {
        2 -> {
            context.getString(R.string.screen_time_30s)
        }

        3 -> {
            context.getString(R.string.screen_time_1min)
        }

        4 -> {
            context.getString(R.string.screen_time_5min)
        }

        5 -> {
            context.getString(R.string.screen_time_light)
        }

        else -> {
            "--"
        }
    }

/**
 * Modes 1 and 2 choose between two resource pairs: with ledColor true the colour strings are used,
 * otherwise the brightness strings. Modes 0 and 4 share the off text. Any other mode returns an
 * empty string rather than the "--" used by the neighbouring helpers.
 */
fun deviceLedText(context: Context, mode: Int, ledColor: Boolean = false) =
    when (mode) {
        1 -> context.getString(if (ledColor) R.string.device_led_color_cool else R.string.device_led_half_a_bright)
        2 -> context.getString(if (ledColor) R.string.device_led_color_warm else R.string.device_led_fully_bright)
        3 -> context.getString(R.string.device_led_sso)
        0, 4 -> context.getString(R.string.device_led_off)
        else -> ""
    }

/**
 * Both branches yield a string resource id, with 0 marking an unknown mode; the let below turns 0
 * into "--". 0 is not a valid Android resource id, so it cannot collide with a real string.
 */
fun deviceChargingModeText(context: Context, deviceModel: String, mode: Int, voltageType: Int = 0) =
    when {
        // The code table depends on model and voltage. For the two listed models with voltageType
        // 0, mode 2 means standard and 3 turbo. Every other case, including those models with a
        // non-zero voltageType, uses 0 standard, 1 silent, 2 turbo and 4 custom. Mode 2 on a
        // listed model therefore reads standard at voltageType 0 but turbo at voltageType 1.
        listOf(
            DeviceModel.ELITE200_V2.realName,
            DeviceModel.PR200V2.realName
        ).contains(deviceModel) && voltageType == 0 -> {
            when (mode) {
                3 -> R.string.device_charging_mode_turbo
                1 -> R.string.device_charging_mode_silent
                2 -> R.string.device_charging_mode_standard
                else -> 0
            }
        }
        else -> {
            when (mode) {
                0 -> R.string.device_charging_mode_standard
                1 -> R.string.device_charging_mode_silent
                2 -> R.string.device_charging_mode_turbo
                4 -> R.string.home_storage_mode_custom
                // 未判断的值显示"--"
                else -> 0
            }
        }
    }.let {
        if (it == 0) {
            "--"
        } else {
            context.getString(it)
        }
    }

/**
 * Returns the label string for regValue. Values 1 to 5 have their own text, and 0 or any value
 * outside that range gives the not-set text.
 */
fun deviceCustomFuncNameRes(context: Context, regValue: Int) =
    when (regValue) {
        0 -> R.string.device_not_set
        1 -> R.string.home_storage_mode_scheduled_charge_discharge
        2 -> R.string.home_storage_mode_self_use
        3 -> R.string.device_child_lock_switch
        4 -> R.string.grid_enhanced_model
        5 -> R.string.device_power_lifting_mode
        else -> R.string.device_not_set
    }.let {
        if (it == 0) {
            "--"
        } else {
            context.getString(it)
        }
    }

/***
 * @param fmType  DeviceFirmware.value
 * @param deviceModel  DeviceModel.realName
 * @return OTA分类值
 */
fun deviceFmOtaGroup(fmType: Int, deviceModel: String? = null): Int =
    when (deviceModel) {
        // The model is checked before the firmware type, so these two models always map to 7 and 6
        // whatever fmType is. A null deviceModel matches neither and falls through to the firmware
        // table.
        DeviceModel.D400S.realName -> {
            7
        }
        DeviceModel.EPANEL.realName -> {
            6
        }
        else -> {
            when (fmType) {
                // IOT firmware gets 5 for the model matched by the AT1 entry's realName and 3 for
                // any other model, including a null deviceModel.
                DeviceFirmware.IOT.value -> {
                    when (deviceModel) {
                        DeviceModel.AT1.realName -> {
                            5
                        }
                        else -> {
                            3
                        }
                    }
                }
                in listOf(
                    DeviceFirmware.HMI1.value,
                    DeviceFirmware.HMI2.value,
                    DeviceFirmware.RF.value
                ) -> {
                    3
                }
                in listOf(
                    DeviceFirmware.ARM.value,
                    DeviceFirmware.DSP.value,
                    DeviceFirmware.AC_HUB.value,
                    DeviceFirmware.DC_HUB.value
                ) -> {
                    1
                }
                // ATS shares 5 with IOT on that model, and PANEL shares 6 with the panel model
                // above. Any firmware value not listed in this table gives 2.
                DeviceFirmware.ATS.value -> 5
                DeviceFirmware.PANEL.value -> {
                    6
                }
                else -> {
                    2
                }
            }
        }
    }

fun deviceFmNewVersionAvailable(oldVer: String, newVer: String): Boolean {
    // toLongOrDefault, from OkHttp's internal utilities, yields 0 for text that does not parse as
    // a Long, so an unparseable old version is treated as 0.
    val oVerValue: Long = oldVer.toLongOrDefault(0)
    val nVerValue: Long = newVer.toLongOrDefault(0)
    // An update is reported when the new number is larger and either the old one is 0 or both
    // strings match after dropping their last two characters. Old 1023001 and new 1023002 share
    // 10230 and 1023002 > 1023001, so the result is true. Old 1023001 and new 1024000 differ in
    // that prefix, so the result is false although the new number is larger.
    return ((oVerValue == 0L) || newVer.dropLast(2) == oldVer.dropLast(2)) && nVerValue > oVerValue
}

fun deviceFmVerIsSamePN(ver1: String, ver2: String): Boolean {
    // Returns true whenever the lengths differ or the first string is longer than 6 characters.
    // Only equal-length strings of at most 6 characters are compared, on their first 4 characters.
    // For example, 102301 and 102499 compare 1023 with 1024 and give false, while 102301 and
    // 102399 give true.
    return ver1.length != ver2.length || ver1.length > 6 || ver1.take(4) == ver2.take(4)
}

@JvmName("deviceFmVerFormatOf")
fun String.deviceFmVerFormat(): String = deviceFmVerFormat(this)

// 显示的版本号
fun deviceFmVerFormat(fmVer: String): String =
    "v${
        when {
            fmVer.length > 4 -> {
                if (fmVer.length > 6) {
                    listOf(
                        fmVer.take(5),
                        fmVer.substring(5, 7),
                        fmVer.drop(7)
                    ).joinToString(".")
                } else {
                    listOf(fmVer.take(4), fmVer.drop(4)).joinToString(".")
                }
            }
            else -> fmVer
        }
    }"

/**
 * Looks up a localized OTA error name by index in the device_ota_error_type string array.
 */
fun otaErrorTypeName(context: Context, errorCode: Int): String {
    val listError = context.resources.getStringArray(R.array.device_ota_error_type)
    // A code equal to or above the array size gives an empty string. Only the upper bound is
    // tested, so callers pass a non-negative errorCode.
    return if (listError.size > errorCode) {
        listError[errorCode]
    } else {
        ""
    }
}

fun numberAccuracyHandle(
    value: Int,
    factor: Int = 1,
    numOfDecimals: Int = 0
): String {
    return "${
        BigDecimal(value)
            .divide(BigDecimal.valueOf(factor.toDouble()))
            .setScale(numOfDecimals, RoundingMode.DOWN)
    }"
}

// 格式化功率
fun formatPower(power: Int): String {
    // Values under 1000, including zero and negatives, print as plain integers with a lowercase w,
    // for example 850w.
    return if (power < 1000) {
        "${power}w"
    } else {
        // Dividing by 1000 always gives an exact decimal. setScale DOWN keeps one decimal by
        // truncation, so 1599 gives 1.5kW and 1000 gives 1.0kW, with no rounding up.
        String.format("%skW",BigDecimal(power)
            .divide(BigDecimal.valueOf(1000L))
            .setScale(1, RoundingMode.DOWN)
            .toString()
            )
    }
}
