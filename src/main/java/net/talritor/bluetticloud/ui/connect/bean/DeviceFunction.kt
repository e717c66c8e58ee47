package net.talritor.bluetticloud.ui.connect.bean

import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.EnergyType
import net.talritor.bluetticloud.ui.connectv2.bean.ParamValueRangeBean

data class DeviceFunction(
    var deviceCategory: DeviceCategory = DeviceCategory.PORTABLE_POWER,
    var minProtocolVer: Int = 0,
    //0授权/设备是否有IoT功能
    var hasIot: Boolean = true,
    //0授权/IoT功能模块是否为2代IoT功能
    var is2GenerationIoT: Boolean = false,
    //0授权/是否为低功耗产品IoT
    var isLowPower: Boolean = false,

    var hasVoltType: Boolean = true,//是否有下发设备电压类型的选项
    var voltType: Int = -1,//-1：自适应 1：110V 0：220V

    //2系统设置
    //2.2工作模式设置/设备工作模式(输出和充放电)是否是mppt/pcs
    var sysWorkingMode: Boolean = false,
    //2.2工作模式设置/是否有工作模式item
    var noSysWorkingModeButHasItem: Boolean = false,
    //2.2工作模式设置/是否只用MPPT模式去设置工作模式
    var isUseHesWorkingMode: Boolean = false,
    //2.4输出设置/是否隐藏逆变输出频率
    val invFrequency: Boolean = false,
    //2.3AC输出设置/是否隐藏所有AC输出设置相关功能：强制电池放电，AC自动关机。
    val acOutput: Boolean = false,

    //2.3AC输出设置/逆变输出打开的时候，先检测车辆充电桩是否连接，充电桩连接以后才打开逆变输出
    var acOnCheckEVStatus: Boolean = false,


    //2.3AC输出设置/交流无输出后是否关机
    var acOff2PowerOff: Boolean = false,
    //2.3DC输出设置：是否隐藏所有DC输出设置相关功能.  - 2.7 DC15W 输出控制 -2.7 DC30W 输出控制
    var dcOutput: Boolean = false,
    //2.3DC输出设置/DC开启时，USB输出也随之开启
    var dcUSBCtrl: Boolean = false,
    //2.4 ,PV 控制/是否隐藏PV控制
    val pvControl: Boolean = false,
    //2.6 UPS模式设置/旁路输出（支持带逆变器设备）控制
    var inverterCtrl: Boolean = false,
    //2.5 ,AC 充电减流-- 2.5.1 AC 输出反送/是否隐藏交流输出反送控制功能
    val gridFeedback: Boolean = false,
    //2.5 ,AC 充电减流-- 2.5.2市电(电网)功率控制
    val gridCtrl: Boolean = false,
    //2.5 ,AC 充电减流-- 2.5.2市电(电网)功率控制/是否为GridPlusMode模式
    var gridPlusMode: Boolean = false,
    //dc input charge type
    var dcInputSource: Boolean = false,
    //2.6.4是否支持充电策略 - 定时控制
    var ctrlTime: Boolean = false,

    //是否有SOC设置
    var socSettings: Boolean = false,
    //是否有放电下限控制
    var socLowSettings: Boolean = false,
    //是否有放充电上限控制
    var socHighSettings: Boolean = false,
    //充/放电时间设置 ,有值就有ui，不在这里决定
    var chargeDischargeTimeSetting: Boolean = false,
    //系统时间设置
    val systemTimeSetting: Boolean = false,
    //LED灯是否可控制/是否隐藏2.9 LED相关功能
    var ledEnable: Boolean = false,
    //是否显示 灯光颜色设置
    var ledColor: Boolean = false,


    //是否显示后备式/在线式/在线并机，
    // 如果是true:表示有正在使用的备机
    // 根据单相并/三相并设置参数
    var upsMode: Boolean = false,
    //是否是标准ups单机
    var standardUpsSingle: Boolean = false,
    //多机并机的工作时长设置
    var mutiWorkingTimeSetting: Boolean = false,

    //系统关机设置--系统关机设置
    var systemPowerOff: Boolean = false,
    var sysPowerConditions: SysPowerConditions? = null,
    var sysSleepConditions: SysPowerConditions? = null,

    var lcdScreenTimeSetting: Boolean = false,
    var hasChgFullTime: Boolean = false,  //同时有 2.8.7,2.8.8
    var hasDsgEmptyTime: Boolean = false,//同时有 2.8.7,2.8.8
    var chgDsgTimeFormat2Day: Boolean = false,

    //2.10 高级设置/是否显示 2.10 高级设置(设备底层参数和逆变器相关)
    var advSettings: Boolean = false,
    //2.10 高级设置/是否显示专家模式（设备底层参数）
    var hasExpertMode: Boolean = false,
    //证书认证
    var certSettings: Boolean = false,

    //恢复出厂设置
    val factoryReset: Boolean = false,
    //碳排放量
    var carbonEmission: Boolean = false,
    //PV production needs to be obtained from EMS
    var pvProductionFromServer: Boolean = false,

    // - 首页/日报 -历史/统计 (DeviceConnUtil sets it as hasEnergyFlow)
    var hasEnergyFlow: Boolean = false,
    val energyStatistics: Boolean = hasEnergyFlow,
    val energyTypeList: MutableList<EnergyType> = arrayListOf(),
    val hasSaveData: Boolean = false,
    //首页/每日电量
    val hasDailyPower: Boolean = false,
    var hasSocStats: Boolean = false,

    //设备从EMS节点获取电池包数据
    var bindingNodeInfo: Boolean = false,
    //电池包数据信息是否从EMS节点获取 （有数据）
    var isPackInfoFromNode: Boolean = false,

    //协议云盒模式
    var cloudMode: Boolean = false,

    //协议有发送协议升级指令
    var cloudUpgrade: Boolean = false,
    var mutiNetworkType: Boolean = false,
    //[ 设置 - 关于]/是否显示故障历史
    var faultHistory: Boolean = false,

    val bidirectionalInverter: Boolean = false,

    //是否有"关于设备"功能。影响[ 设置 - 关于  - 拥有UserServer则多个”用户与服务“]
    var aboutDevice: Boolean = false,
    //是否有"关于电池信息"功能。影响[ 设置 - 关于  - 拥有UserServer则多个”用户与服务“]
    var aboutBatteryInfo: Boolean = false,
    //是否显示产品信息
    val productInfo: Boolean = false,
    //whether show product manual；是否显示产品说明书
    val productManual: Boolean = false,

    var hasBattery: Boolean = true,

    //是否连接着BMS电池包,即是否拥有电池电压、电池电流、电池温度、电池SOC 还有WA状态和AL状态等
    var bmsPack: Boolean = false,
    //2代BMS协议
    var bmsPackV2: Boolean = false,
    //电池包是否支持升级
    var batteryPackUpgrade: Boolean = false,

    var batteryAdvInfo: Boolean = false,
    var batteryAlarmInfo: Boolean = false,
    // battery pack number
    val bmsPackNumber: Int = 0,
    var packArchitecture: Int = 0,

    //In parallel mode the inverter needs to be switched on and off
    var invParallelEnable: Boolean = false,

    // change upgrade or download
    var upgradeProgressType: Int = 1, // 1 = upgrade;  0 = download

    // change upgrade firmware
    var firmwareList: List<DeviceFirmware> = arrayListOf(),

    //Operate several devices at a time
    var batchUpgrade: Boolean = false,

    //whether the OTA status should be read again
    var need2ReadOTAStatus: Boolean = true,

    //广播升级
    var isSupportBroadcastUpgrade: Boolean = false,

    //是否分组升级
    var otaGroup: Int = 0,

    //是否有 pv分相信息
    val pvPhaseInfo: Boolean = false,


    //是否有市电逐相信息
    var gridPhaseInfo: Boolean = false,
    //市电相数
    var gridPhaseNum: Int = 0,
    //是否有 dc 分相信息
    val dcPhaseInfo: Boolean = false,
    //是否有 ac 分相信息
    val acPhaseInfo: Boolean = false,
    //是否有 ECO控制
    val ecoControl: Boolean = false,
    //是否有 AC自动关机   和 eco控制一样的 uI
    val ecoAutoOff: Boolean = false,

    // - ECO DC控制
    var dcECOCtrl: Boolean = false,
    //ECO 时间配置，=false时为ECO功率配置，否则只读
    var dcECOTimeSetting: Boolean = false,
    //ECO 功率配置
    var dcECOPowerSetting: Boolean = false,
    //- ECO AC 控制
    var acECOCtrl: Boolean = false,
    //ECO 时间配置，=false时为ECO功率配置，否则只读
    var acECOTimeSetting: Boolean = false,
    //ECO 功率配置
    var acECOPowerSetting: Boolean = false,
    //用户是否可以选择自动Eco模式
    var acECOOptions: Boolean = false,

    // 灵活设置充电策略
    // - true：数值设置
    // - false：仅用户选择，且仅三个选项
    var chargingMode: Boolean = false,
    var chgModeCustom: Boolean = false,

    // 开启/关闭灵动设置充电策略
    var chargingSuperFast: Boolean = false,
    // 是否支持打开/关闭造浪模式
    var powerLiftingMode: Boolean = false,
    //是否是具有静音模式的设备
    val ctrlSilentMode: Boolean = false,

    //是否有儿童模式
    var childLockCtrl: Boolean = false,

    //是否有警报声音 蜂鸣器
    var ctrlAlarmSound: Boolean = false,

    //恶劣天气警报
    var extremeWeatherAlertEnableInEBOX: Boolean = false,
    var extremeWeatherAlertEnable: Boolean = false,

    //子设备
    var hasSubDevice: Boolean = false,
    var subDevice: List<String> = listOf(),

    // 参数的上下限
    var valRangeObj: ParamValueRangeBean? = null,
    var invAdvSettingsParams: InvAdvancedParamsConfig? = null,
    var readBaseSettingsInAdv: Boolean = false,


    var pvPhaseParams: PVPhaseParams? = null,
    var gridPhaseParams: GridPhaseParams? = null,
    var acPhaseParams: ACPhaseParams? = null,
    var batteryPackParams: BatteryPackParams? = null,

    //是否有 定时任务
    var hasTimerTask: Boolean = false,
    var pornNumOfTimer: Int = 0,
    //是否有 延时任务
    var hasDelayTask: Boolean = false,
    //电池阈值管理功能
    var batteryThresholds: Boolean = false,
    //DeviceConnUtil 按型号设置的其余功能开关
    var chgDsgTimeFormat6H: Boolean = false,
    var packSetting: Boolean = false,
    var errorMultipleChoice: Boolean = false,
    var pvProduction: Boolean = false,
    var usefulLifeNew: Boolean = false,
    var singleMachineModeByMProtocolId: Boolean = false,
    var multiMachineModeByMProtocolId: Boolean = false,
    var standardUps: Boolean = false,
    var spurtChargeSetting: Boolean = false,
    var pvChargeSetting: Boolean = false,
    var hasWifi: Boolean = false,
    var gridChargeSetting: Boolean = false,
    var workingModeCtrl: Boolean = false,
    var produceTypeBasedOnSN: Boolean = false,
    var gridBaseFlow: Boolean = false,
    var chgDsgTimeFormat: Boolean = false,
    var batteryPackInfo: Boolean = false,
    var useGenerator: Boolean = false,
    var storagePressurePower: Boolean = false,
    var remoteSetting: Boolean = false,
    var pvInputSetting: Boolean = false,
    var productionCapacity: Boolean = false,
    var packSettingDependOnsysWorkingMode: Boolean = false,
    var ecoModeTimeSetting: Boolean = false,
    var ecoMode: Boolean = false,
    var acOutputPowerLimit: Boolean = false,
    var acChargingCtrl: Boolean = false,
    //旧版设置页(DeviceConnectionUtil)的功能开关
    var isShowBackupPowerSettingBigViewWindow: Boolean = false,
    var isShowBackupPowerTask: Boolean = false,
    var isShowBattery: Boolean = false,
    var isShowBatteryChargeTimeSetting: Boolean = false,
    var isShowBatteryDischargeToForTime: Boolean = false,
    var isShowBatteryLowToForce: Boolean = false,
    var isShowBatterySocLimit: Boolean = false,
    var isShowDeviceConfiguration: Boolean = false,
    var isShowDeviceFan: Boolean = false,
    var isShowGenHeatTime: Boolean = false,
    var isShowGenStartSocClaError: Boolean = false,
    var isShowGenerator: Boolean = false,
    var isShowGridEnvironment: Boolean = false,
    var isShowGridExportList: Boolean = false,
    var isShowGridMeterConnectionMode: Boolean = false,
    var isShowHomeBackupTask: Boolean = false,
    var isShowNaBackupPowerSettingBigViewWindow: Boolean = false,
    var isShowParallelMode: Boolean = false,
    var isShowPowerCalibration: Boolean = false,
    var isShowSN: Boolean = false,
    var isShowSelfDefBatteryGroup: Boolean = false,
    var isShowUsbc: Boolean = false,
    var isShowWorkingMode: Boolean = false,
    var isShowWorkingMode_backupBackup: Boolean = false,
    var isShowWorkingMode_homeBackup: Boolean = false,
    var isShowWorkingMode_pvPriority: Boolean = false,
    var advancedSettings: Boolean = false,
    var gridCharging: Boolean = false,
    var ledControl: Boolean = false,
    var networkSetting: Boolean = false,
    var timeSettings: Boolean = false,
    var workingModeSetting: Boolean = false,
    var deviceFirmwareType: Int = 0,
    var deviceFirmwareList: MutableList<DeviceFirmware> = mutableListOf()
)
