/*
 * Holds shared constants for the connection layer: string action keys, switch and result codes,
 * the Bluetooth service and characteristic UUIDs, hex command strings, and tables that turn alarm
 * and fault groups into string resource ids. Each table maps a group number to a list of resource
 * ids, and a 0 entry marks a slot with no name. Every fault and protection list holds 16 entries,
 * and the alarm list holds nine. The hour and minute lists are rebuilt on every read, so each read
 * returns new zero-padded strings.
 */
package net.talritor.bluetticloud.ui.connect

import net.talritor.bluetticloud.R

/**
 * App Constants
 */
object ConnectConstants {
    ///连接状态
    const val ACTION_CONNECT_STATUS = "CONNECTION_STATUS"

    ///wifi Sta 配置接收
    const val ACTION_WIFI_STA = "WIFI_STA"

    ///BLE Rssi
    const val ACTION_BLUETOOTH_RSSI = "BLUETOOTH_RSSI"

    ///MQTT Rssi
    const val ACTION_MQTT_RSSI = "MQTT_RSSI"

    ///MCU状态码
    const val ACTION_MCU_STATUS = "MCU_STATUS"

    ///基础数据
    const val ACTION_BASE_DATA_CHANGE = "BASE_DATA_CHANGE"

    ///可设置数据
    const val ACTION_SETTABLE_DATA_CHANGE = "SETTABLE_DATA_CHANGE"

    ///数据保存结果
    const val ACTION_DATA_SET_RESULT = "DATA_SET_RESULT"

    ///IOT数据上传
    const val ACTION_IOT_DATA = "IOT_DATA"

    ///IOT状态上传
    const val ACTION_IOT_DEVICE_STATUS = "IOT_DEVICE_STATUS"

    ///BMS 电池包数量以及BMS通道获取
    const val ACTION_BMS_PACK = "BMS_PACK"

    ///升级模块
    const val ACTION_UPGRADE_MODULE = "UPGRADE_MODULE"

    ///升级进度
    const val ACTION_UPGRADE_PROGRESS = "UPDATE_PROGRESS"
    /// 用户解绑之后的回传
    const val ACTION_DEVICE_USER_UNBIND = "DEVICE_USER_UNBIND"
    /// SN 序列号
    const val ACTION_DEVICE_SN = "DEVICE_SN"
    /// 子SN发生改变
    const val ACTION_IOT_SN_CHANGE = "IOT_SN_CHANGE"

    /// 故障历史数据
    const val ACTION_FAULT_HISTORY_DATA = "FAULT_HISTORY_DATA"

    /// MQTT推送发送，通过MQTT使用
    const val ACTION_DEVICE_MQTT_PUSH = "DEVICE_MQTT_PUSH"

    /**
     * Action key for device Wi-Fi info. Most keys hold their constant's name without ACTION_, but
     * ACTION_UPGRADE_PROGRESS holds "UPDATE_PROGRESS", so code must match on the value and not on
     * the name.
     */
    const val ACTION_DEVICE_WIFI_INFO = "DEVICE_WIFI_INFO"

    /// 三相数据
    const val ACTION_THREE_PHASE_DATA = "THREE_PHASE_DATA"

    /// 光伏数据
    const val ACTION_PV_CHARGE_DATA = "PV_CHARGE_DATA"

    /// 能源统计
    const val ACTION_ENERGY_STATISTICS = "ENERGY_STATISTICS"

    /// 额外数据
    const val ACTION_ADDITIONAL_DATA = "ADDITIONAL_DATA"

    ///关闭
    const val SWITCH_CLOSE = 0

    ///打开
    const val SWITCH_OPEN = 1

    /**修改成功/失败 */
    const val SUCCESS = 1
    /**
     * Pairs with SUCCESS = 1, and these result codes are separate from SWITCH_CLOSE and
     * SWITCH_OPEN even though both sets use 1.
     */
    const val FAILURE = 2
    /**
     * The notify and write characteristics sit under TARGET_SERVICE_UUID. All three use the
     * Bluetooth base UUID form and differ only in the short ids ff00, ff01 and ff02.
     */
    const val TARGET_CHARACTERISTIC_NOTIFY_UUID = "0000ff01-0000-1000-8000-00805f9b34fb"
    const val TARGET_CHARACTERISTIC_WRITE_UUID = "0000ff02-0000-1000-8000-00805f9b34fb"
    const val TARGET_SERVICE_UUID = "0000ff00-0000-1000-8000-00805f9b34fb"
    /**
     * Hex prefix strings. Both CMD_ constants below begin with PREFIX_READ.
     */
    const val PREFIX_WRITE_MUTI = "0110"
    const val PREFIX_READ = "0103"
    /**
     * Complete hex command strings, each 16 hex characters (8 bytes) long.
     */
    const val CMD_FAULT_HISTORY_DATA = "010307D0001B054C"
    const val CMD_MCU_STATUS = "01030016000165CE"

    ///告警
    const val LOG_ALARM = 1

    //故障
    const val LOG_FAULT = 2

    ///保护状态
    const val LOG_PROTECT_STATUS = 3

    ///告警
    val alarmInfoNames: Map<Int, List<Int>> = mapOf(
        1 to listOf(
            R.string.grid_valtage_high,
            R.string.grid_valtage_low,
            R.string.grid_frequency_high,
            R.string.grid_frequency_low,
            R.string.grid_oscillation,
            R.string.meter_communication_error,
            R.string.pv_voltage_high, R.string.pv_voltage_low, R.string.generator_voltage_abnormal
        )
    )

    /**
     * Holds the same nine alarm resource ids as alarmInfoNames[1] as a flat list, built once on
     * first access. It is a separate list, so editing one table does not change the other.
     */
    val alarmInfoNameResIds:List<Int> by lazy {
        listOf(
            R.string.grid_valtage_high,
            R.string.grid_valtage_low,
            R.string.grid_frequency_high,
            R.string.grid_frequency_low,
            R.string.grid_oscillation,
            R.string.meter_communication_error,
            R.string.pv_voltage_high, R.string.pv_voltage_low, R.string.generator_voltage_abnormal
        )
    }
    ///故障
    val faultInfoNames: Map<Int, List<Int>> = mapOf(
        1 to listOf(
            R.string.inverter_overload,
            R.string.inverter_overheated,
            R.string.battery_over_voltage,
            R.string.battery_low_voltage,
            R.string.inverter_output_error,
            R.string.bms_communication_error,
            R.string.voltage_sensor_error,
            R.string.current_sampling_sensor_error,
            R.string.trans_temperature_high,
            R.string.controller_temperature_high,
            R.string.device_temperature_high,
            R.string.battery_pack_error,
            R.string.battery_disconnected,
            R.string.fan_error,
            R.string.main_relay_failure,
            R.string.grid_relay_failure
        ),
        2 to listOf(
            R.string.ac_charger_overload, R.string.ac_charger_error,
            R.string.second_ac_charger_error, R.string.multi_host_error,
            R.string.break_phase_error, R.string.multi_communication_error,
            R.string.multi_synchronization_error, R.string.multi_configuration_error,
            R.string.dc_output_over_voltage, R.string.dc_output_over_current,
            R.string.dc_output_fail, R.string.calibration_fail,
            R.string.leakage_current_detecting_fail, R.string.insulation_detecting_fail,
            0, 0
        ),
        3 to listOf(
            R.string.charging_temperature_high,
            R.string.discharging_temperature_high,
            R.string.charging_temperature_low,
            R.string.discharging_temperature_low,
            R.string.total_battery_voltage_high,
            R.string.total_battery_voltage_low, R.string.single_battery_voltage_high,
            R.string.single_battery_voltage_low, R.string.overcurrent_protection_1,
            R.string.overcurrent_protection_2, R.string.overcurrent_protection_3,
            R.string.overcurrent_protection_4, R.string.precharge_failure,
            R.string.short_circuit_protection, 0, 0
        ),
        4 to listOf(
            R.string.device_fault4_01, R.string.device_fault4_02, R.string.device_fault4_03,
            R.string.device_fault4_04, R.string.device_fault4_05, R.string.device_fault4_06,
            R.string.device_fault4_07, R.string.device_fault4_08, R.string.device_fault4_09,
            R.string.device_fault4_10, R.string.device_fault4_11, R.string.device_fault4_12,
            R.string.device_fault4_13, R.string.device_fault4_14, R.string.device_fault4_15,
            R.string.device_fault4_16
        ),
        5 to listOf(
            R.string.device_fault5_01, R.string.device_fault5_02, R.string.device_fault5_03,
            R.string.device_fault5_04, R.string.device_fault5_05, R.string.device_fault5_06,
            R.string.device_fault5_07, R.string.device_fault5_08, R.string.device_fault5_09,
            R.string.device_fault5_10, R.string.device_fault5_11, R.string.device_fault5_12,
            R.string.device_fault5_13, R.string.device_fault5_14, R.string.device_fault5_15,
            R.string.device_fault5_16
        )
    )

    ///保护状态
    val lowPowerPackFaultNames: Map<Int, List<Int>> = mapOf(
        1 to listOf(
            R.string.charging_temperature_high,
            R.string.discharging_temperature_high,
            R.string.charging_temperature_low,
            R.string.discharging_temperature_low,
            R.string.total_battery_voltage_high,
            R.string.total_battery_voltage_low,
            R.string.single_battery_voltage_high,
            R.string.single_battery_voltage_low,
            R.string.overcurrent_protection_1,
            R.string.overcurrent_protection_2,
            R.string.overcurrent_protection_3,
            R.string.overcurrent_protection_4,
            R.string.precharge_failure,
            R.string.short_circuit_protection,
            0, 0
        )
    )

    /** The hour and minute lists as properties, as the time pickers read them. */
    @get:JvmName("hourFormatListValue")
    val hourFormatList: List<String> get() = getHourFormatList()
    /**
     * Both getters take explicit JVM names because their default names, getHourFormatList and
     * getMinuteFormatList, would clash with the functions below. Each read calls the function and
     * builds a new list.
     */
    @get:JvmName("minuteFormatListValue")
    val minuteFormatList: List<String> get() = getMinuteFormatList()

    /**
     * Builds the 24 hour labels "00" to "23". The label at index i is hour i, so a picker position
     * maps straight to the hour.
     */
    fun getHourFormatList(): List<String> {
        val list: MutableList<String> = ArrayList()
        // The inclusive range 0..23 yields 24 entries.
        for (i in 0..23) {
            // %02d pads single digits with a leading zero: 7 becomes "07", while 23 stays "23".
            val s = String.format("%02d", i)
            list.add(s)
        }
        // Returns a new list on every call, and nothing is cached.
        return list
    }

    /**
     * Builds the 60 minute labels "00" to "59" the same way, with index i being minute i; for
     * example, index 5 gives "05".
     */
    fun getMinuteFormatList(): List<String> {
        val list: MutableList<String> = ArrayList()
        // The range 0..59 is inclusive, giving 60 entries.
        for (i in 0..59) {
            val s = String.format("%02d", i)
            list.add(s)
        }
        // Returns a new list on each call, like getHourFormatList.
        return list
    }

}
