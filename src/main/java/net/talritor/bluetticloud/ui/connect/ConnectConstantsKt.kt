/*
 * Looks up working-mode enums and their display-name resources from a raw mode code, protocol
 * version, device model and the isUseHesWorkingMode flag, and turns firmware type codes into text
 * labels. deviceWorkingModeName picks one of three naming schemes and falls back to getWorkingMode
 * for the default scheme. In every scheme, unknown codes end on a default value rather than
 * failing.
 */
@file:JvmName("ConnectConstantsKt")

package net.talritor.bluetticloud.ui.connect

import androidx.annotation.StringRes
import net.talritor.bluetticloud.R

/**
 * 根据协议版本号，获取工作模式枚举
 */
 fun getWorkingMode(mode: Int, protocolVer: Int): WorkingMode {
    // 本地工作模式名称 <2000、>=2000两份名称
    return if (protocolVer < ProtocolVer.VER_2000.value)
        // Below VER_2000 only these four modes are recognized, TIME_CTRL_UPS among them, and any
        // other code becomes CUSTOMIZED_UPS.
        when (mode) {
            WorkingMode.CUSTOMIZED_UPS.value -> WorkingMode.CUSTOMIZED_UPS
            WorkingMode.PV_PRIORITY_UPS.value -> WorkingMode.PV_PRIORITY_UPS
            WorkingMode.STANDARD_UPS.value -> WorkingMode.STANDARD_UPS
            WorkingMode.TIME_CTRL_UPS.value -> WorkingMode.TIME_CTRL_UPS
            else -> WorkingMode.CUSTOMIZED_UPS
        }
    else {
        // From VER_2000 on, V2_STANDARD_UPS_OFFLINE and V2_TIME_CTRL_UPS replace TIME_CTRL_UPS in
        // the checks. A code matching none of these five also becomes CUSTOMIZED_UPS.
        when (mode) {
            WorkingMode.CUSTOMIZED_UPS.value -> WorkingMode.CUSTOMIZED_UPS
            WorkingMode.PV_PRIORITY_UPS.value -> WorkingMode.PV_PRIORITY_UPS
            WorkingMode.STANDARD_UPS.value -> WorkingMode.STANDARD_UPS
            WorkingMode.V2_STANDARD_UPS_OFFLINE.value -> WorkingMode.V2_STANDARD_UPS_OFFLINE
            WorkingMode.V2_TIME_CTRL_UPS.value -> WorkingMode.V2_TIME_CTRL_UPS
            else -> WorkingMode.CUSTOMIZED_UPS
        }
    }
}

@StringRes
 fun deviceWorkingModeName(mode: Int, protocolVer: Int, deviceModel: String?=null,isUseHesWorkingMode:Boolean=false): Int {
    // 本地工作模式名称 <2000、>=2000两份名称
    return  if (arrayOf("D100P", DeviceModel.COMBOX.realName).contains(deviceModel)) {
        // The D100P and COMBOX models use their own codes 1, 2 and 3 for auto, preset and custom,
        // and ignore protocolVer. For example, mode 7 shows as auto.
        when (mode) {
            1 -> {
                // 自动模式
                R.string.device_working_mode_auto//自动模式
            }
            2 -> {
                R.string.device_working_mode_preset//预设模式
            }
            3 -> {
                R.string.home_storage_mode_custom //自定义模式
            }
            else -> R.string.device_working_mode_auto//自动模式

        }
    } else {
        // With the flag set, protocolVer is ignored. Both standard modes share the backup name,
        // and unknown codes also show as backup.
        if (isUseHesWorkingMode){
            when (mode) {
                WorkingMode.CUSTOMIZED_UPS.value -> R.string.home_storage_mode_custom
                WorkingMode.PV_PRIORITY_UPS.value -> R.string.home_storage_mode_self_use
                WorkingMode.STANDARD_UPS.value,
                WorkingMode.V2_STANDARD_UPS_OFFLINE.value-> R.string.home_storage_mode_backup
                WorkingMode.V2_TIME_CTRL_UPS.value-> R.string.home_storage_mode_scheduled_charge_discharge
                else ->  R.string.home_storage_mode_backup
            }
        }else{
            // On the default path, unknown codes resolve to CUSTOMIZED_UPS in getWorkingMode, so
            // they show its name.
            getWorkingMode(mode, protocolVer).nameResId
        }
    }
}

/**
 * Returns a fixed label for each listed DeviceFirmware code, or "" for any other code, so callers
 * get an empty label rather than an error.
 */
fun getFirmwareTypeName(type:Int):String {
    return when(type) {
        DeviceFirmware.IOT.value -> "IOT"
        DeviceFirmware.ARM.value -> "ARM"
        DeviceFirmware.DSP.value -> "DSP"
        DeviceFirmware.BMS.value -> "BMS"
        DeviceFirmware.BA.value -> "BA"
        DeviceFirmware.PACK_BCU.value -> "PACK_BCU" // Pack 本机的BCU
        DeviceFirmware.PACK_BMU.value -> "PACK_BMU"
        DeviceFirmware.PACK_BMS.value -> "PACK_BMS"
        DeviceFirmware.PACK_M1.value -> "PACK_M1"
        DeviceFirmware.PACK_SAFETY.value -> "PACK_SAFETY" //安全模块
        DeviceFirmware.PACK_HIGH_VOLTAGE.value -> "PACK_HIGH_VOLTAGE" //高压盒
        DeviceFirmware.HMI1.value -> "HMI1"
        DeviceFirmware.HMI2.value -> "HMI2"
        DeviceFirmware.SYSTEM.value -> "SYSTEM"
        DeviceFirmware.RF.value -> "RF"
        DeviceFirmware.DC_DC.value -> "DC_DC"
        DeviceFirmware.PANEL.value -> "PANEL"
        DeviceFirmware.PARALLEL_BOX.value -> "PARALLEL_BOX"
        DeviceFirmware.ATS.value -> "ATS"
        else -> ""
    }
}
