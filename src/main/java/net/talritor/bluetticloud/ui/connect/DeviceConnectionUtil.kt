/*
 * Turns a device model name and protocol version into the feature flags and firmware list for that
 * device, and checks time ranges the user picks against a device's stored schedule. The time
 * checks turn each hour and minute pair into minutes since midnight (08:30 becomes 510) and
 * compare those integers. checkWorkingTime only answers yes or no. checkChargingTime returns a new
 * ChargingTime that holds either the stored window or the reversed selection, with its display
 * text filled in. The formatting helpers build the HH:mm and range strings shown beside these
 * values.
 */
package net.talritor.bluetticloud.ui.connect

import net.talritor.bluetticloud.ui.connect.bean.ChargingTime
import net.talritor.bluetticloud.ui.connect.bean.DeviceFunction
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData

object DeviceConnectionUtil {
    fun getDeviceFunction(deviceModel: String, protocolVer: Int = 0): DeviceFunction {
        return when {
            // Compared with the NA300 branch, EP500 shows discharge-to-time, hides the generator
            // and leaves isShowSN at its default.
            deviceModel == DeviceModel.EP500.name ->
            {
                DeviceFunction(
                    isShowBackupPowerSettingBigViewWindow = true,
                    isShowNaBackupPowerSettingBigViewWindow = false,
                    isShowWorkingMode = true ,
                    isShowWorkingMode_homeBackup = true,
                    isShowWorkingMode_backupBackup = false,
                    isShowBattery = false,
                    isShowSelfDefBatteryGroup = true,
                    isShowBackupPowerTask = true ,
                    isShowWorkingMode_pvPriority = true ,
                    isShowBatteryLowToForce = true ,
                    isShowBatteryDischargeToForTime = true,
                    isShowBatterySocLimit = false,
                    isShowBatteryChargeTimeSetting = true,
                    isShowGenerator = false,
                    isShowUsbc = false ,
                    isShowGenStartSocClaError = protocolVer >= 1016,
                    isShowGridExportList = true ,
                    isShowGridMeterConnectionMode = true,
                    isShowPowerCalibration = true,
                    deviceFirmwareType = 2,
                    deviceFirmwareList = mutableListOf(DeviceFirmware.IOT, DeviceFirmware.ARM, DeviceFirmware.DSP, DeviceFirmware.BMS)
                )
            }
            deviceModel == DeviceModel.NA300.name || deviceModel == DeviceModel.EP500P.name ->
            {
                DeviceFunction(
                    isShowBackupPowerSettingBigViewWindow = true,
                    isShowNaBackupPowerSettingBigViewWindow = false,
                    isShowWorkingMode = true ,
                    isShowWorkingMode_homeBackup = true,
                    isShowWorkingMode_backupBackup = false,
                    isShowBattery = false,
                    isShowSelfDefBatteryGroup = true,
                    isShowBackupPowerTask = true ,
                    isShowWorkingMode_pvPriority = true ,
                    isShowBatteryLowToForce = true ,
                    isShowBatteryDischargeToForTime = false,
                    isShowBatterySocLimit = false,
                    isShowBatteryChargeTimeSetting = true,
                    isShowGenerator = true,
                    isShowUsbc = false ,
                    isShowGenStartSocClaError = protocolVer >= 1016,
                    isShowGridExportList = true ,
                    isShowGridMeterConnectionMode = true,
                    isShowPowerCalibration = true,
                    isShowSN = true,
                    deviceFirmwareType = 2,
                    deviceFirmwareList = mutableListOf(DeviceFirmware.IOT, DeviceFirmware.ARM, DeviceFirmware.DSP, DeviceFirmware.BMS)
                )
            }
            // Unlike the other branches, this one sets isShowGenStartSocClaError to true whatever
            // protocolVer is. Across all branches, firmware type 1 goes with lists that have no
            // IOT entry and type 2 with lists that include IOT.
            deviceModel == DeviceModel.AC200MAX.name  || deviceModel == DeviceModel.AC200M.name ->
            {
                DeviceFunction(
                    isShowWorkingMode = true ,
                    isShowWorkingMode_homeBackup = true,
                    isShowUsbc = true ,
                    isShowGenStartSocClaError = true,
                    isShowDeviceConfiguration = true,
                    isShowDeviceFan = false,
                    deviceFirmwareType = 1,
                    deviceFirmwareList = mutableListOf(DeviceFirmware.ARM, DeviceFirmware.DSP, DeviceFirmware.BMS)
                )
            }
            deviceModel == DeviceModel.PR002.name  || deviceModel == DeviceModel.AC500.name || deviceModel == DeviceModel.AC300.name ->
            {
                DeviceFunction(
                    isShowBackupPowerSettingBigViewWindow = true,
                    isShowNaBackupPowerSettingBigViewWindow = false,
                    isShowWorkingMode = true ,
                    isShowWorkingMode_homeBackup = true,
                    isShowWorkingMode_backupBackup = false,
                    isShowBattery = false,
                    isShowSelfDefBatteryGroup = true,
                    isShowBackupPowerTask = true ,
                    isShowWorkingMode_pvPriority = true ,
                    isShowBatteryLowToForce = true ,
                    isShowBatteryDischargeToForTime = false,
                    isShowBatterySocLimit = false,
                    isShowBatteryChargeTimeSetting = true,
                    isShowGenerator = true,
                    isShowUsbc = false ,
                    isShowGenStartSocClaError = protocolVer >= 1016,
                    isShowGridExportList = true ,
                    isShowGridMeterConnectionMode = true,
                    isShowPowerCalibration = true,
                    isShowDeviceConfiguration = true,
                    isShowDeviceFan = true,
                    isShowSN = true,
                    deviceFirmwareType = 2,
                    deviceFirmwareList = mutableListOf(DeviceFirmware.IOT, DeviceFirmware.ARM, DeviceFirmware.DSP).apply {
                        // BMS firmware is only listed above protocol 1017
                        if (protocolVer > ProtocolVersion.VER_1017.value) {
                            // Example: protocolVer 1017 gives IOT, ARM and DSP, while 1018 gives
                            // those three plus BMS.
                            add(DeviceFirmware.BMS)
                        }
                    }
                )
            }
            // Only this branch turns on isShowGenHeatTime, isShowGridEnvironment,
            // isShowHomeBackupTask and isShowParallelMode. isShowWorkingMode_homeBackup and
            // isShowUsbc keep their defaults here.
            deviceModel == DeviceModel.ES203.name || deviceModel == DeviceModel.EP600.name ->
            {
                 DeviceFunction(
                    isShowBackupPowerSettingBigViewWindow = true,
                    isShowWorkingMode = true ,
                    isShowSelfDefBatteryGroup = true,
                    isShowBackupPowerTask = true ,
                    isShowWorkingMode_pvPriority = true ,
                    isShowBatteryLowToForce = true ,
                    isShowBatteryChargeTimeSetting = true,
                    isShowGenerator = true,
                    isShowGridExportList = true ,
                    isShowGenHeatTime = true,
                    isShowGridEnvironment = true,
                    isShowGridMeterConnectionMode = true,
                    isShowHomeBackupTask = true,
                    isShowParallelMode = true,
                    isShowPowerCalibration = true,
                    isShowDeviceConfiguration = true,
                    isShowDeviceFan = true,
                    isShowSN = true,
                    deviceFirmwareType = 2,
                    deviceFirmwareList = mutableListOf(DeviceFirmware.IOT, DeviceFirmware.ARM, DeviceFirmware.DSP, DeviceFirmware.BMS)
                )
            }
            // EB3A is the only model with isShowBatterySocLimit set to true, and its firmware list
            // has no IOT or BMS entry.
            deviceModel == DeviceModel.EB3A.name ->
            {
                DeviceFunction(
                    isShowWorkingMode = true ,
                    isShowWorkingMode_homeBackup = true,
                    isShowBatterySocLimit = true,
                    isShowUsbc = true ,
                    deviceFirmwareType = 1,
                    deviceFirmwareList = mutableListOf(DeviceFirmware.ARM, DeviceFirmware.DSP)
                )
            }
            else -> {
                // Any model name that matches no DeviceModel entry exactly, including an empty
                // one, lands here and keeps every DeviceFunction default. The default protocolVer
                // of 0 likewise leaves each protocolVer >= 1016 flag false in the branches above.
                DeviceFunction()
            }
        }
    }
    fun addTaskItem(){

    }

    /**
     * 检查时间段 1 2
     * @param selectTime IntArray
     * @param deviceData DeviceSettableData
     * @param flag Int
     * @return Boolean
     */
    fun checkWorkingTime(selectTime: IntArray, deviceData: DeviceSettableData, flag: Int): Boolean{
        // selectTime is read as [startHour, startMin, endHour, endMin], and an array with fewer
        // than four elements throws ArrayIndexOutOfBoundsException. Example: {8, 30, 11, 0} gives
        // 510 and 660.
        val selectStartTime = selectTime[0] * 60 + selectTime[1]
        val selectEndTime = selectTime[2] * 60 + selectTime[3]
        // Slots 0 to 5 of ctrlTimeList become minute values. A missing slot reads as 0 at both
        // ends, the same as a slot set to 00:00. The next-slot tests below skip any slot whose
        // start or end is 0, and a 0 lower bound lets any start pass.
        val startTime =  (deviceData.ctrlTimeList.getOrNull(0)?.startHour ?: 0) * 60 + (deviceData.ctrlTimeList.getOrNull(0)?.startMin ?: 0)
        val endTime =  (deviceData.ctrlTimeList.getOrNull(0)?.endHour ?: 0) * 60 + (deviceData.ctrlTimeList.getOrNull(0)?.endMin ?: 0)
        val startTime2 =  (deviceData.ctrlTimeList.getOrNull(1)?.startHour ?: 0) * 60 + (deviceData.ctrlTimeList.getOrNull(1)?.startMin ?: 0)
        val endTime2 =  (deviceData.ctrlTimeList.getOrNull(1)?.endHour ?: 0) * 60 + (deviceData.ctrlTimeList.getOrNull(1)?.endMin ?: 0)
        val startTime3 =  (deviceData.ctrlTimeList.getOrNull(2)?.startHour ?: 0) * 60 + (deviceData.ctrlTimeList.getOrNull(2)?.startMin ?: 0)
        val endTime3 =  (deviceData.ctrlTimeList.getOrNull(2)?.endHour ?: 0) * 60 + (deviceData.ctrlTimeList.getOrNull(2)?.endMin ?: 0)
        val startTime4 =  (deviceData.ctrlTimeList.getOrNull(3)?.startHour ?: 0) * 60 + (deviceData.ctrlTimeList.getOrNull(3)?.startMin ?: 0)
        val endTime4 =  (deviceData.ctrlTimeList.getOrNull(3)?.endHour ?: 0) * 60 + (deviceData.ctrlTimeList.getOrNull(3)?.endMin ?: 0)
        val startTime5 =  (deviceData.ctrlTimeList.getOrNull(4)?.startHour ?: 0) * 60 + (deviceData.ctrlTimeList.getOrNull(4)?.startMin ?: 0)
        val endTime5 =  (deviceData.ctrlTimeList.getOrNull(4)?.endHour ?: 0) * 60 + (deviceData.ctrlTimeList.getOrNull(4)?.endMin ?: 0)
        val startTime6 =  (deviceData.ctrlTimeList.getOrNull(5)?.startHour ?: 0) * 60 + (deviceData.ctrlTimeList.getOrNull(5)?.startMin ?: 0)
        val endTime6 =  (deviceData.ctrlTimeList.getOrNull(5)?.endHour ?: 0) * 60 + (deviceData.ctrlTimeList.getOrNull(5)?.endMin ?: 0)

        // A range that runs past midnight (start later than end) is always rejected, while equal
        // start and end pass.
        if(selectStartTime > selectEndTime){
            return false
        }

        //新增任务
        if(flag == 1 ){
            // 前<=后
            if(startTime2 != 0 && endTime2 != 0) {
                if(selectEndTime > startTime2) {
                    return false
                }
            }
        }
        //时间段1
        if(flag == 2) {
            // For flag n from 2 to 5, the selection must start at or after the end of slot n-2.
            // When slot n is set, it must also end at or before the start of slot n, and touching
            // ends pass. Example with flag 2: slot 0 ends at 480 and slot 2 starts at 720, so
            // 540-690 passes and 450-540 fails on the start.
            if (selectStartTime >= endTime) {
                if (startTime3 == 0 || endTime3 == 0) {
                } else {
                    if (selectEndTime > startTime3) {
                        return false
                    }
                }
            } else {
                return  false
            }
        }

        //时间段2
        if(flag == 3) {
            if (selectStartTime >= endTime2) {
                if (startTime4 == 0 || endTime4 == 0) {
                } else {
                    if (selectEndTime > startTime4) {
                        return false
                    }
                }
            } else {
                return  false
            }
        }

        //时间段3
        if(flag == 4) {
            if (selectStartTime >= endTime3) {
                if (startTime5 == 0 || endTime5 == 0) {
                } else {
                    if (selectEndTime > startTime5) {
                        return false
                    }
                }
            } else {
                return  false
            }
        }
        //时间段4
        if(flag == 5) {
            if (selectStartTime >= endTime4) {
                if (startTime6 == 0 || endTime6 == 0) {
                } else {
                    if (selectEndTime > startTime6) {
                        return false
                    }
                }
            } else {
                return  false
            }
        }
        //时间段5
        if(flag == 6) {
            // flag 6 has no later slot, so only the lower bound against the end of slot 4 applies.
            if (selectStartTime < endTime5) {
                return  false
            }
        }



        // A flag outside 1 to 6 reaches here after only the ordering check.
        return  true
    }
    /**
     * Pads each part to at least two digits: (7, 5) gives "07:05".
     */
    fun formatHHmm(hour: Int, min: Int): String{
        return  String.format("%02d:%02d",   hour, min
        )
    }
    //充电时间

    fun checkChargingTime(selectTime: IntArray, deviceData: DeviceSettableData, timeFlag:Int): ChargingTime{
        // The raw selected hours and minutes are kept so the reversed window below can be written
        // from them.
        val startHour = selectTime[0]
        val startMin = selectTime[1]
        val endHour = selectTime[2]
        val endMin =  selectTime[3]
        val selectStartTime = selectTime[0] * 60 + selectTime[1]
        val selectEndTime = selectTime[2] * 60 + selectTime[3]
        // timeFlag 1 compares against the discharge window, and any other value uses the charging
        // window.
        val startTime =  if(timeFlag == 1) {
                deviceData.disChargingStartHour * 60 + deviceData.disChargingStartMin
        } else {
                deviceData.chargingStartHour * 60 + deviceData.chargingStartMin
        }

        val endTime =  if(timeFlag == 1) {
                deviceData.disChargingEndHour * 60 + deviceData.disChargingEndMin
        } else {
                deviceData.chargingEndHour * 60 + deviceData.chargingEndMin
        }
        // The result starts as a new ChargingTime holding the stored window's values, so the field
        // writes below leave deviceData unchanged.
        val chargingTime =  if(timeFlag == 1) {
                ChargingTime(
                    startHour = deviceData.disChargingStartHour,
                    startMin = deviceData.disChargingStartMin,
                    endHour = deviceData.disChargingEndHour,
                    endMin = deviceData.disChargingEndMin,
                )
        } else {
                ChargingTime(
                    startHour = deviceData.chargingStartHour,
                    startMin = deviceData.chargingStartMin,
                    endHour = deviceData.chargingEndHour,
                    endMin = deviceData.chargingEndMin,
                )
        }
        //重叠
        if(selectStartTime <= selectEndTime) {
            // Within one day, the selection overlaps when it contains the stored start or end,
            // counting its own start but not its end. A match replaces the result with the
            // selection reversed. Example: selection 480-720, stored 600-840; 600 lies inside, so
            // the result is 12:00-08:00. A selection wholly inside the stored window, such as
            // 660-720, contains neither bound and keeps the stored window.
            if (selectStartTime <= startTime && selectEndTime > startTime) {
                chargingTime.startHour = endHour
                chargingTime.startMin = endMin
                chargingTime.endHour = startHour
                chargingTime.endMin = startMin
            }
            // Both tests write the same values, so matching both gives the same result as matching
            // one.
            if (selectStartTime <= endTime && selectEndTime > endTime) {
                chargingTime.startHour = endHour
                chargingTime.startMin = endMin
                chargingTime.endHour = startHour
                chargingTime.endMin = startMin
            }

        }else{
            // A selection past midnight covers selectStartTime up to 1440 and 0 up to
            // selectEndTime; && binds tighter than ||, so each side tests one span. Example:
            // selection 1320 to 360, stored start 300; 300 is below 360, so the result becomes
            // 06:00-22:00.
            if (selectStartTime <= startTime && 1440 > startTime
                || (startTime in 0 until selectEndTime) ) {
                chargingTime.startHour = endHour
                chargingTime.startMin = endMin
                chargingTime.endHour = startHour
                chargingTime.endMin = startMin
            }else if (selectStartTime <= endTime && 1440 > endTime
                || (endTime in 0 until selectEndTime) ) {
                // The end is only tested when the start fell outside the selection, and this
                // branch writes the same reversed window.
                chargingTime.startHour = endHour
                chargingTime.startMin = endMin
                chargingTime.endHour = startHour
                chargingTime.endMin = startMin
            }
        }
        // The text always follows whichever window ended up in chargingTime, in the form
        // HH:mm-HH:mm.
        chargingTime.timeFormat = String.format("%02d:%02d-%02d:%02d",
            chargingTime.startHour, chargingTime.startMin, chargingTime.endHour, chargingTime.endMin
        )


        return  chargingTime
    }
    /**
     * Joins two already formatted times with a hyphen: "08:00" and "12:00" give "08:00-12:00".
     */
    fun getChargingTimeFormat( t1: String, t2: String): String{
        return String.format("%s" + "-" + "%s",  t1, t2)
    }
}
