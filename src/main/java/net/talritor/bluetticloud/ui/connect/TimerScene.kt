package net.talritor.bluetticloud.ui.connect

/**
 * 定时器的场景
 */

enum class TimerScene {
    /**
     * Entries have no explicit code, so name and ordinal are their only identity; adding entries
     * in the middle shifts the ordinal of every later scene.
     */
    DEFAULT,
    HOME_INFO,             // 设备详情页
    BASE_SETTINGS,         // 基础设置页
    /**
     * _SINGLE variants are separate scenes from their page scene and are not matched by it.
     */
    BASE_SETTINGS_SINGLE,
    HOME_FAULT,             // 故障信息页
    ADVANCE_SETTINGS,      // 高级设置页
    ADVANCE_SETTINGS_SINGLE,
    CERT_SETTINGS,         // 证书设置页
    ALL_SETTINGS,           // 三类设置
    PHASE_PV_INFO,          // 主机信息(分布式页面,光伏信息)
    INV_BASE_INFO,          // 分体D0 发送给主机的inv信息(DC装机与升级页面)
    PACK_MAIN_INFO,         // BMS 简略信息
    PACK_ITEM_INFO,         // BMS 输出电压 实时
    PACK_MAIN_INFO_V2,
    PACK_OTA_SOFTWARE_VER,  //BMS软件版本
    PACK_SETTINGS,          //BMS设置
    OTA,
    TIME_CTRL_INFO,         //时控获取页
    IOT_ENABLE_INFO,        //iot
    IOT_INFO,               //iot信息
    CHARGING_PILE_INFO,
    DCDC_INFO,              //M1 Pro
    SMART_PLUG_INFO,        //M1 智能插座信息
    COMM_DATA_OTHER,
    NODE_INFO,              //多从
    DC_HUB,
    RV_BATTERY_HOME,        //汽车电池主页

    AT1_BASE_INFO,          //models_inverter_typec_Adapter_Homepage
    AT1_OUTPUT_INFO,        //models_inverter_typec_Adapter_Information
    AT1_SETTINGS_1,         //models_inverter_typec_Adapter_settings
    AT1_SETTINGS_TIMER,
    PANEL_BASE_INFO,        //models_inverter_Module_Homepage
    PANEL_DC_INFO,          //models_inverter_Module_DC
    PANEL_AC_INFO,          //models_inverter_Module_AC
    PANEL_SETTINGS_BASE,    //models_inverter_Module_settings
    PANEL_ALARM,            //models_inverter_Module_warning
    COMM_SETTINGS_SOC,
    COMM_SETTINGS_DELAY,
    COMM_SETTINGS_TIMER,
    CHARGER_INFO,           //充电器信息
}
