/*
 * Turns one complete comma-separated status report into a FridgeMainDataBean by reading values at
 * fixed positions, and converts whole-degree temperatures between Celsius and Fahrenheit. The
 * caller has already checked that the report has 26 or 27 fields.
 */
package net.talritor.bluetticloud.ui.device_fridge.tools

import android.util.Log

import net.talritor.bluetticloud.ui.device_fridge.data.FridgeMainDataBean

/**
 * 解析上报数据
 */
object FridgeProtocolParser {

    private const val TAG = "FridgeProtocolParser"

    // 解析主页面的挂载数据
    fun parseMainStatusData(dataStr: String): FridgeMainDataBean {
        val splitList = dataStr.split(",")
        // Model and box number come from the slash-separated parts of the first field and default
        // to 0 when absent. For "/S0" the parts are "" and "S0", so both are 0.
        val uidList = splitList[0].split("/")
        Log.e("TAG", "parseMainStatusData: splitList==$splitList")
        val fridgeMainDataBean = FridgeMainDataBean()
        // If a field fails toInt, the remaining fields are not set. The return in finally still
        // hands back the partly filled bean.
        try {

            fridgeMainDataBean.deviceModel = uidList.getOrNull(2)?.toInt() ?: 0
            fridgeMainDataBean.boxNum = uidList.getOrNull(3)?.toInt() ?: 0
            fridgeMainDataBean.boxStatus = splitList[1].toInt()
            fridgeMainDataBean.temperatureUnit = splitList[2].toInt()
            fridgeMainDataBean.boxTempLeft = splitList[3].toInt()
            fridgeMainDataBean.boxTempRight = splitList[4].toInt()
            fridgeMainDataBean.boxTempLeftSetting = splitList[5].toInt()
            fridgeMainDataBean.boxTempRightSetting = splitList[6].toInt()
            // When the unit is not 1, the raw setting is converted for display, for example 5
            // becomes 41 and -5 becomes 23.
            fridgeMainDataBean.boxTempLeftSettingShow =
                if (fridgeMainDataBean.temperatureUnit == 1)
                    splitList[5].toInt()
                else
                    tempCToF(splitList[5].toInt())
            fridgeMainDataBean.boxTempRightSettingShow =
                if (fridgeMainDataBean.temperatureUnit == 1)
                    splitList[6].toInt()
                else
                    tempCToF(splitList[6].toInt())
            fridgeMainDataBean.systemRunningMode = splitList[7].toInt()
            fridgeMainDataBean.childLock = splitList[8].toInt()
            fridgeMainDataBean.batteryProtectLevel = splitList[9].toInt()
            // Voltages come in tenths, so 125 becomes 12.5f.
            fridgeMainDataBean.powerVoltage = splitList[10].toInt() / 10.0f
            fridgeMainDataBean.hasBuiltInBattery = splitList[11].toInt()
            fridgeMainDataBean.builtInBatterySoc = splitList[12].toInt()
            fridgeMainDataBean.builtInBatteryTime = splitList[13].toInt()
            fridgeMainDataBean.builtIntBatteryVolt = splitList[14].toInt() / 10.0f
            fridgeMainDataBean.iceMakingMode = splitList[15].toInt()
            fridgeMainDataBean.iceCubesSize = splitList[16].toInt()
            fridgeMainDataBean.iceMakingStatus = splitList[17].toInt()
            fridgeMainDataBean.iceMakingProgress = splitList[18].toInt()
            fridgeMainDataBean.iceCubesCurr = splitList[19].toInt()
            fridgeMainDataBean.iceCubesTotal = splitList[20].toInt()
            fridgeMainDataBean.iceFullAlarm = splitList[21].toInt()
            fridgeMainDataBean.waterShortageAlarm = splitList[22].toInt()
            fridgeMainDataBean.cleaningStatus = splitList[23].toInt()
            fridgeMainDataBean.cleaningProgress = splitList[24].toInt()
            fridgeMainDataBean.error = splitList[25].toInt()
            // The 27th field is optional and defaults to 0.
            fridgeMainDataBean.screenTime = splitList.getOrNull(26)?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            Log.d(TAG, "全状态上报数据 => $fridgeMainDataBean")
            return fridgeMainDataBean
        }
    }

    //摄氏度转华式温度
    fun tempCToF(tempC: Int): Int {
        // toInt truncates toward zero: -21 gives -37.8 + 32 = -5.8, which becomes -5.
        return (tempC * 9f / 5f + 32f).toInt()
    }

    //华式温度转摄氏度
    fun tempFToC(tempF: Int): Int {
        // This also truncates, so a round trip can lose a degree: 4 °C becomes 39 °F and then 3
        // °C.
        return ((tempF - 32) * 5f / 9f).toInt()
    }


}
