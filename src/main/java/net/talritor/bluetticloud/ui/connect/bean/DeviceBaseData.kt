package net.talritor.bluetticloud.ui.connect.bean

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 设备实时数据（协议1000系列，寄存器10块），ProtocolParse.getDeviceRealtimeData 填写；首页缓存的列见 device_home_data_v1。
 */
@Parcelize
@Entity(tableName = "device_home_data_v1")
data class DeviceBaseData(
    @ColumnInfo(name = "last_update_time") var lastUpdateTime: Long = 0L,
    @ColumnInfo(name = "device_model") var deviceModel: String = "",
    @ColumnInfo(name = "protocol_ver") var protocolVer: Int = 0,
    @PrimaryKey @ColumnInfo(name = "device_sn") var deviceSN: String = "",
    @Ignore var mcuBusyStatus: List<Boolean> = emptyList(),
    @Ignore var mcu1SoftwareVer: Int = 0,
    @Ignore var mcu2SoftwareVer: Int = 0,
    @Ignore var mcu3SoftwareVer: Int = 0,
    @Ignore var mcu4SoftwareVer: Int = 0,
    var hmi1Ver: Int = 0,
    var hmi2Ver: Int = 0,
    @ColumnInfo(name = "pv_power") var pvChargingPower: Int = 0,
    @ColumnInfo(name = "grid_power_chg") var gridChargingPower: Int = 0,
    @ColumnInfo(name = "ac_power") var acLoadPower: Int = 0,
    @ColumnInfo(name = "dc_power") var dcLoadPower: Int = 0,
    @ColumnInfo(name = "grid_power_feedback") var feedBackPower: Int = 0,
    @ColumnInfo(name = "grid_power") var totalPVPower: Float = 0F,
    @ColumnInfo(name = "total_soc") var batterySOC: Int = 0,
    @ColumnInfo(name = "icon_pv") var pvIconDisplay: Int = 0,
    @ColumnInfo(name = "icon_grid") var gridIconDisplay: Int = 0,
    @ColumnInfo(name = "pv_to_battery") var pv2BatteryEnergyLine: Int = 0,
    @ColumnInfo(name = "grid_to_battery") var grid2BatteryEnergyLine: Int = 0,
    @ColumnInfo(name = "ac_load") var battery2ACEnergyLine: Int = 0,
    @ColumnInfo(name = "dc_load") var battery2DCEnergyLine: Int = 0,
    @ColumnInfo(name = "battery_to_grid") var battery2GridEnergyLine: Int = 0,
    @ColumnInfo(name = "grid_to_load") var grid2LoadEnergyLine: Int = 0,
    @Ignore var pv2GridEnergyLine: Int = 0,
    @Ignore var batteryDischargingStatus: Int = 0,
    @Ignore var alarmInfo: List<AlarmFaultInfo> = emptyList(),
    @Ignore var faultInfo: List<AlarmFaultInfo> = emptyList(),
    @Ignore var chgFullTime: Int = 0,
    @Ignore var dsgEmptyTime: Int = 0,
    @Ignore var sysIsHighVolt: Int = 0,
    @Ignore var maxGridChgCurrentEnable: Int = 0,
    @Ignore var gridPlusModeEnable: Int = 0,
    @Ignore var rateVoltage: Int = 0,
    @Ignore var rateFrequency: Int = 0,
) : Parcelable
