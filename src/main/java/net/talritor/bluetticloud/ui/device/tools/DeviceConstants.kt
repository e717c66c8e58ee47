/*
 * Holds the string keys and int codes that device screens share, so every sender and reader refers
 * to one spelling. Each is a const val, so its value is inlined at every use site. Changing a
 * value means the code compiled against the old value and the code compiled against the new one
 * stop matching. Any flag or feature entry that was stored under the old string is then no longer
 * found.
 */
package net.talritor.bluetticloud.ui.device.tools

object DeviceConstants {

    const val EXTRA_SUB_DEVICE_NODE = "subDeviceNode"
    const val EXTRA_IS_REMOTE_MGT = "isRemoteMgt"
    const val ACTION_PARALLEL_COMPLETE = "device_parallel_complete"

    const val EXTRA_IS_REMOTE_UPGRADE = "isRemoteUpgrade"
    const val EXTRA_FUNC_NAME = "deviceFuncName"
    const val EXTRA_IS_ALLOW_UPGRADE = "isAllowUpgrade"
    /**
     * 1 shl 8 evaluates to 256, one below CODE_SETUP_SUCCESS at 257, so the two codes never
     * collide.
     */
    const val CODE_DEVICE_BIND_SUCCESS = 1 shl 8
    const val CODE_SETUP_SUCCESS = 257
    const val EXTRA_DEVICE_SN = "deviceSn"
    const val EXTRA_HOME_DATA = "homeData"

    const val BT_OFFLINE_MODE_ADVERTISE_SHOWED = "BT_OFFLINE_MODE_ADVERTISE_SHOWED"

    //右边导航栏问卷宣传弹窗显示标识
    const val DEVICE_QUESTIONNAIRE_BAR_SHOWED = "DEVICE_QUESTIONNAIRE_BAR_SHOWED"

    /**
     * Unlike the SP_KEY constants further down, these values carry no device_ prefix; a value here
     * must not repeat another key's string, or two flags would share one entry.
     */
    const val SP_KEY_GUIDE_PACK_ENTRY_SHOW = "guide_pack_entry_show"

    const val SP_KEY_GUIDE_BATTERY_HEAT_ENABLE_ENTRY_SHOW = "guide_battery_heat_enable_entry_show"

    const val SP_CHARGER_MAINTENANCE_DESC_SHOWED = "charger_maintenance_mode_desc_showed"


    /*Preferences key*/
    //AT1发电自启动DESC设置说明提示窗口是否显示过
    const val SP_KEY_AT1_GEN_AUTO_START_DESC_SHOWED = "device_at1_gen_auto_start_desc_showed"
    //AT1 DC输入低电量自启动 HELP提示窗口是否显示过
    const val SP_KEY_AT1_BLACK_START_DESC_SHOWED = "device_at1_black_start_desc_showed"
    //DC-AC智能启动功能说明提示窗口是否显示
    const val SP_KEY_SMART_SWITCH_DESC_SHOWED = "device_smart_switch_desc_showed"
    //DCDC充电模式帮助说明提示窗口是否显示过
    const val SP_KEY_DCDC_CHG_MODE_DESC_SHOWED = "device_dcdc_chg_mode_desc_showed"
    //EMS控制模式帮组说明提示窗口是否显示过
    const val SP_KEY_EMS_CTRL_MODE_DESC_SHOWED = "device_ems_ctrl_mode_desc_showed"
    //AT1切换定时帮助说明提示窗口是否显示过
    const val SP_KEY_TIMER_SETTINGS_DESC_SHOWED = "device_timer_settings_desc_showed"
    //AT1 离/并退出优化时间帮助说明提示窗口是否显示过
    const val SP_KEY_DELAY_SETTINGS_DESC_SHOWED = "device_delay_settings_desc_showed"
    //AT1园区微电网，SOC阈值：提升电量管理效能说明提示窗口是否显示过
    const val SP_KEY_AT1_SOC_THRESHOLD_DESC_SHOWED = "device_at1_soc_threshold_desc_showed"
    //用户充电再充提醒提示窗口是否显示过的标识
    const val SP_CHARGING_MODE_NO_MORE_REMINDER = "charging_mode_no_more_reminder"


    /*Feature key*/
    //EMS控制模式
    const val FUNC_EMS_CTRL_MODE = "ems_ctrl_mode"
    //充电机电池保养
    const val FUNC_CHARGER_MAINTENANCE = "charger_maintenance"
    //充电机发电再充
    const val FUNC_CHARGER_RECHARGER = "charger_recharger"
    //AT1发电自启动
    const val FUNC_AT1_GENERATOR_AUTO_START = "at1_generator_auto_start"
    //AT1 DC输入低电量自启动
    const val FUNC_AT1_BLACK_START = "at1_black_start"
    //电池智能操作功能
    const val FUNC_SOC_SETTING_ADV = "soc_setting_adv"
    //DCDC智能优化
    const val FUNC_DCDC_SELF_ADAPTION_ENABLE = "dcdc_self_adaption_enable"

    /**
     * These action strings, like ACTION_PARALLEL_COMPLETE, begin with device_ and must stay unique
     * so that a receiver of one action does not also match another.
     */
    const val ACTION_UPDATE_LIST = "device_update_list"
    const val ACTION_DEVICE_BEAN_UPDATE = "device_bean_update"

    const val ACTION_DEVICE_LOCATION_UPDATE = "device_location_update"

}
