package net.talritor.bluetticloud.ui.connect

/**
 * Addresses mix decimal and hex, e.g. OTA_START 0x0438 = 1080 and MCU_STATUS 0x16 = 22. Several
 * names share one address (5000, 3000, 3023, 3027, 3063, 3064, 3065, 157), so a value alone cannot
 * tell them apart.
 */
object ProtocolAddr {
    // IOT数据xid
    const val IOT_DATA = 5000

    //配网信息
    const val INTERNET_STATUS = 5000

    /**
     * Base read addresses; 10 + 60 = 70 for ADDITIONAL_DATA.
     */
    const val BASE_REAL_DATA = 10
    const val ADDITIONAL_DATA = 70
    const val WIFI_SWITCH_STATUS = 190
    const val BASE_CONFIG = 1
    /**
     * Same address as MAIN_SWITCH, the first entry of the 3000 settings block.
     */
    const val SETTABLE_DATA = 3000
    // 升级进度
    const val UPDATE_PROGRESS = 5002
    // 升级模块
    const val UPGRADE_MODULE = 5003
    // 内外网切换
    const val INTERNET_SETTING = 5017
    // OTA升级
    const val OTA_START = 0x0438 // 1080

    // 设置项地址
    // 开关机
    const val MAIN_SWITCH = 3000
    // 工作模式
    const val WORKING_MODE = 3001
    // 并网模式
    const val GRID_PLUS_MODE = 3002

    // 逆变器频率
    const val INVERTER_FREQUENCY = 3003
    // 机器模式
    const val MACHINE_MODE = 3004
    // 机器地址
    const val MACHINE_ADDRESS = 3005
    // BMS电池包选择
    const val READ_BMS_PACK_SELECT = 3006
    // 交直流关闭打开
    const val AC_SWITCH = 3007
    /**
     * AC and DC switches are adjacent addresses 3007 and 3008.
     */
    const val DC_SWITCH = 3008
    // 光伏关闭开启
    const val PV_CONTROL = 3009
    // 馈网开关
    const val FEED_SWITCH = 3010
    // 电网充电开关
    const val GRID_CHARGING_SWITCH = 3011
    // 电能表启用开关
    const val ELECTRICITY_METER_ENABLE_SWITCH = 3012
    // 时段设置
    const val TIME_SETTINGS = 3013
    // 光伏最大充电电流
    const val MAX_PV_CHARGE_CURRENT = 3014
    // 三相平衡低功率设置
    const val LOW_POWER_SETTINGS = 3015
    // 三相平衡高功率设置
    const val HIGH_POWER_SETTINGS = 3016
    // 并机最大充电电流
    const val PARALLEL_MAX_CHG_CURRENT = 3017
    // 最大放电电流
    const val MAX_DISCHARGING_CURRENT = 3018
    // 电网最大充电电流
    const val MAX_CHARGING_CURRENT_OF_GRID = 3019
    // 最大外市电放电电流
    const val MAX_DISCHARGING_CURRENT_OF_GRID = 3020
    // 清历史故障
    const val CLEAR_HISTORY_FAULTS = 3021;
    // 清发电历史数据
    const val CLEAR_POWER_GENERATION_DATA = 3022
    // 充电时间
    const val CHARGE_TIME = 3023
    // 开始充电时间
    const val CHARGE_START_TIME_HOUR = 3023
    // 开始充电时间
    const val CHARGE_START_TIME_MIN = 3024
    // 结束充电时间
    const val CHARGE_END_TIME_HOR = 3025
    // 结束充电时间
    const val CHARGE_END_TIME_MIN = 3026
    // 放电时间
    const val DISCHARGE_TIME = 3027
    // 开始放电时间（小时）
    const val DISCHARGE_START_TIME_HOUR = 3027
    // 开始放电时间
    const val DISCHARGE_START_TIME_MIN = 3028
    // 结束放电时间
    const val DISCHARGE_END_TIME_HOUR = 3029
    // 结束放电时间
    const val DISCHARGE_END_TIME_MIN = 3030
    // 系统时间
    const val SYSTEM_TIME = 3031
    // LED控制
    const val LED_CONTROL = 3034;
    // UPS模式设置
    const val UPS_MODE = 3035;
    // 工作时间
    const val WORKING_TIME = 3039;
    // 系统关机
    const val SYSTEM_POWER_OFF = 3060;
    // 读取故障历史页
    const val READ_FAULT_HISTORY_PAGE = 3059;
    /**
     * Listed out of numeric order: 3057 and 3058 sit below READ_FAULT_HISTORY_PAGE 3059.
     */
    const val MAX_DISCHARGE_POWER = 3058; // 最大放电功率
    const val MAX_CHARGING_POWER = 3057; // 最大充电功率
    // 背光时间
    const val LCD_SCREEN_TIME = 3061;
    // 系统恢复出厂设置
    const val SET_SYSTEM_FACTORY_RESET = 3062;
    // ECO 开关是否开启
    const val ECO_CONTROL = 3063; // DC ECO模式控制
    // DC ECO模式控制
    const val CTRL_DC_ECO_MODE = 3063
    // 直流ECO自动关机时间
    const val DC_ECO_AUTO_OFF_TIME = 3064; // 直流ECO自动关机时间
    // ECO自动关机时间
    const val ECO_AUTO_OFF = 3064
    // 静音模式
    const val SILENT_MODE = 3065;
    // 充电模式
    const val CHARGING_MODE = 3065;

    // 电力提升
    const val POWER_LIFTING_MODE = 3066;

    // AC ECO模式控制
    const val CTRL_AC_ECO_MODE = 3067

    // 交流ECO自动关机时间
    const val AC_ECO_AUTO_OFF_TIME = 3068;

    // ECO 关机功率值
    const val AC_ECO_POWER = 3070;
    /**
     * DC power is 3069, one below AC_ECO_POWER 3070, though declared after it.
     */
    const val DC_ECO_POWER = 3069;

    // 输出电压
    const val OUTPUT_VOLTAGE = 3079;

    // mcu状态
    const val MCU_STATUS = 0x16

    // 蓝牙密码
    const val BLUETOOTH_PASSWORD = 0x7

    // 设备序列号
    const val DEVICE_SN = 0x15

    // MODBUS协议版本
    const val MODBUS_PROTOCOL_VER = 0x10

    // 电池设置
    const val BMS_PACK = 91

    const val THREE_PHASE_DATA = 130

    // 光伏数据
    const val PV_CHARGE_DATA = 157

    /**
     * 0x9D = 157, the same address as PV_CHARGE_DATA.
     */
    const val PV_OUTPUT_VOLTAGE = 0x9D

    /**
     * Fault history starts at 2000, below the 3000 settings block.
     */
    const val FAULT_HISTORY_START = 2000

    /**
     * Sits in the 5000 block with IOT_DATA and UPDATE_PROGRESS.
     */
    const val NETWORK_RSSI = 5049
}
