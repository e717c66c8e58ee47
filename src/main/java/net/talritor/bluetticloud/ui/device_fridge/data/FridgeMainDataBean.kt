package net.talritor.bluetticloud.ui.device_fridge.data

/**
 * Fridge state held as plain mutable Ints and Floats, so nothing here checks that a code falls
 * within its listed range. Because every field has a default, an empty constructor gives a valid
 * object. That default is 0 for every field except temperatureUnit, which starts at 1
 * (Fahrenheit). Equality and copy() compare all fields, including the *Show fields next to each
 * setting. boxNum and deviceModel use opposite codes: boxNum 0 means two slots, while deviceModel
 * 0 means a single box.
 */
data class FridgeMainDataBean(
    /**
     * 冰箱模式(只读)
     * 0-单箱
     * 1-双箱
     */
    var deviceModel: Int = 0,

    /**
     * 冰箱腔室数量(只读)
     * 0-双槽位
     * 1-单槽位
     */
    var boxNum: Int = 0,

    /**
     * 当前保存或单独运行的箱子(《CoolingBoxStatus》)
     * 0-左仓
     * 1-右仓
     * 2-双仓
     * 3-无箱
     * 4-未知
     */
    var boxStatus: Int = 0,

    /**
     * 摄氏/华氏温度(《FridgeTemperatureUnit》)
     * 0-摄氏度
     * 1-华氏度
     */
    var temperatureUnit: Int = 1,

    /**
     * 左仓实时温度
     */
    var boxTempLeft: Int = 0,

    /**
     * 右仓实时温度
     */
    var boxTempRight: Int = 0,

    /**
     * 左仓设定温度(《FridgeTemperatureUnit》)
     */
    var boxTempLeftSetting: Int = 0,

    var boxTempLeftSettingShow: Int = 0,

    /**
     * 右仓设定温度
     */
    var boxTempRightSetting: Int = 0,

    var boxTempRightSettingShow: Int = 0,


    /**
     * 系统运行模式(《FridgeRunningMode》)
     * 0：保鲜模式   即 温度档
     * 1：速冻模式   返回00，可根据 Super Freeze字段判断是否开启
     */
    var systemRunningMode: Int = 0,

    /**
     * 童锁
     * 0-关
     * 1-开
     */
    var childLock: Int = 0,

    /**
     * 电池保护等级(《FridgeBatteryProtectLevel》)
     * 0-最大容量
     * 1-弱保护
     * 2-强保护
     */
    var batteryProtectLevel: Int = 0,

    /**
     * 电池电压(只读)
     * 单位：0.1V
     */
    var powerVoltage: Float = 0f,


    /**
     * 左仓电池只读
     * 0-无电池箱
     * 1-有电池箱
     */
    var hasBuiltInBattery: Int = 0,

    /**
     * 电池电量 1%(只读)
     */
    var builtInBatterySoc: Int = 0,

    /**
     * 电池运行时长 1Kmin(只读)
     */
    var builtInBatteryTime : Int = 0,

    /**
     * 电池电压 0.1V(只读)
     */
    var builtIntBatteryVolt : Float = 0f,

    /**
     * 制冰模式(《FridgeIceMakerCubeSize》)
     * 0-小冰
     * 1-大冰
     * 2-超大冰
     */
    var iceMakingMode: Int = 0,

    /**
     * 冰块大小 0:'S' 1:'M' 2:'L'
     */
    var iceCubesSize: Int = 0,

    /**
     * 制冰阶段(《FridgeIceMakingPhase》)
     * 0-待机
     * 1-正在制冰
     * 2-正在出冰
     */
    var iceMakingStatus: Int = 0,

    /**
     * 制冰进度(0-100)
     */
    var iceMakingProgress: Int = 0,

    /**
     * 当前冰块数量
     */
    var iceCubesCurr: Int = 0,

    /**
     * 可用的总冰块数量
     */
    var iceCubesTotal: Int = 0,

    /**
     * 冰块满提醒(《FridgeIceFullAlarm》)
     * 0-无
     * 1-冰块满
     */
    var iceFullAlarm: Int = 0,

    /**
     * 水量不足提醒
     */
    var waterShortageAlarm: Int = 0,

    /**
     * 清洁模式(《FridgeCleaningStatus》)
     * 0-关
     * 1-开
     */
    var cleaningStatus: Int = 0,

    /**
     * 清洁进度(《FridgeCleaningPhase》)
     * 0-未开启
     * 1-自动排水
     * 2-加热
     * 3-清水清洁
     * 4-自动补水
     * 5-补水中
     * 6-已完成（出水8min）
     * 7-完成（补水中）
     * 8-已完成
     */
    var cleaningProgress: Int = 0,

    var error: Int = 0,

    var screenTime: Int = 0
)
