/*
 * Caches device data as JSON files in the app's private files directory, so device screens can
 * show the last known values. Each cache file holds one Gson-serialised array. The save methods
 * read the whole array, replace or add the entry whose model and serial number match the new one,
 * and rewrite the file. The find methods read the same arrays back and either copy selected fields
 * onto a DeviceBean or return the match. The device-list and home-data readers turn a missing,
 * empty or malformed file into an empty list, so a broken cache there behaves like an empty one.
 */
package net.talritor.bluetticloud.ui.connect.helper

import net.talritor.bluetticloud.ui.connectv2.bean.ChargerInfo
import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.io.File

import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

object DeviceDataCacheHelper {

    /**
     * File names under context.filesDir; each cache file used below holds one JSON array that is
     * read and rewritten whole.
     */
    private const val FILE_NAME_DEVICE_LIST = "device_list"
    private const val FILE_NAME_HOME_DATA_V1 = "home_data_v1"
    private const val FILE_NAME_HOME_DATA_V2 = "home_data_v2"
    private const val FILE_DCDC_DATA = "dcdc_data"
    private const val FILE_CHARGER_DATA = "charger_data"
    private const val FILE_REMOTE_MNG_HISTORY = "device_remote_mng_history"

    /**
     * 离线设备列表
     */
    fun deviceListSave(context: Context, deviceList: List<DeviceBean>) {
        // The whole list is written each time, so the cache mirrors exactly the last list passed
        // in; an empty list is stored as an empty array.
        val file = File(context.filesDir, FILE_NAME_DEVICE_LIST)
        if (!file.exists()) {
            file.createNewFile()
        }
        if (file.exists()) {
            val deviceListStr = Gson().toJson(deviceList)
            file.writeText(deviceListStr)
        }
    }

    /**
     * Returns an empty list when the file is missing, empty or holds malformed JSON; the last case
     * is also logged.
     */
    fun getDeviceListCache(context: Context): List<DeviceBean> {
        val file = File(context.filesDir, FILE_NAME_DEVICE_LIST)
        if (file.exists()) {
            val listStr = file.readText()
            if (listStr.isNotEmpty()) {
                return try {
                    // The TypeToken keeps the element type that erasure would drop, so Gson builds
                    // DeviceBean objects rather than generic maps.
                    val listType = object : TypeToken<List<DeviceBean>>() {

                    }.type
                    Gson().fromJson(listStr, listType)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    arrayListOf()
                }
            }
            return arrayListOf()
        }
        return arrayListOf()
    }

    /**
     * HomeData v1
     */
    fun homeDataV1Save(context: Context, homeData: DeviceBaseData) {
        // Upserts by deviceModel plus deviceSN. With a cache of [A(m1,s1), B(m1,s2)], saving
        // A2(m1,s1) gives [A2, B] in the same order, while saving C(m2,s1) gives [A, B, C]. Only
        // JsonSyntaxException is caught, so an I/O error from the file calls propagates.
        try {
            val file = File(context.filesDir, FILE_NAME_HOME_DATA_V1)
            val saveList: MutableList<DeviceBaseData> = arrayListOf()
            if (file.exists()) {
                val temp = getHomeDataV1List(context)
                val index = temp.indexOfFirst { deviceBaseData ->
                    deviceBaseData.deviceModel == homeData.deviceModel
                            && deviceBaseData.deviceSN == homeData.deviceSN
                }
                if (index != -1) {
                    temp[index] = homeData
                } else {
                    temp.add(homeData)
                }
                saveList.addAll(temp)
            } else {
                // A missing file means there are no earlier entries, so the list starts with just
                // this one.
                file.createNewFile()
                saveList.add(homeData)
            }
            val listStr = Gson().toJson(saveList)
            file.writeText(listStr)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }

    fun getHomeDataV1List(context: Context): MutableList<DeviceBaseData> {
        try {
            val file = File(context.filesDir, FILE_NAME_HOME_DATA_V1)
            if (file.exists()) {
                val listStr = file.readText()
                if (listStr.isNotEmpty()) {
                    return try {
                        val listType = object : TypeToken<MutableList<DeviceBaseData>>() {

                        }.type
                        Gson().fromJson(listStr, listType)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        arrayListOf()
                    }
                }
                return arrayListOf()
            }
            return arrayListOf()
        } catch (e: JsonSyntaxException) {
            return arrayListOf()
        }
    }

    /**
     * 获取v1 主数据设备Model and sn
     */
    fun findHomeDataV1Item(context: Context, deviceBean: DeviceBean) {
        // Matches on model and subSn only, unlike the v2 and charger lookups, which also accept
        // sn; with no match the bean is left unchanged.
        val dataItem = getHomeDataV1List(context).find { deviceBaseData ->
            deviceBaseData.deviceModel == deviceBean.model
                    && deviceBaseData.deviceSN == deviceBean.subSn
        }
        dataItem?.let {
            deviceBean.batSOC = it.batterySOC
            // A stored line value of 1 means on; any other value, including 0, sets the switch
            // off.
            deviceBean.dcswitch = it.battery2DCEnergyLine == 1
            deviceBean.acswitch = it.battery2ACEnergyLine == 1
            deviceBean.lastUpdateTime = it.lastUpdateTime
        }
    }

    /**
     * HomeData v2
     */
    fun homeDataV2Save(context: Context, homeData: DeviceHomeData) {
        // Stamps the caller's own object in whole seconds, one second before now: at 12,345,678 ms
        // this stores 12,344.
        homeData.lastUpdateTime = System.currentTimeMillis() / 1000 - 1
        val file = File(context.filesDir, FILE_NAME_HOME_DATA_V2)
        val saveList: MutableList<DeviceHomeData> = arrayListOf()
        // Same upsert as the v1 save: the entry with equal deviceModel and deviceSN is replaced in
        // place, otherwise the new entry is appended.
        if (file.exists()) {
            val temp = getHomeDataV2List(context)
            val index = temp.indexOfFirst { deviceHomeData ->
                deviceHomeData.deviceModel == homeData.deviceModel
                        && deviceHomeData.deviceSN == homeData.deviceSN
            }
            if (index != -1) {
                temp[index] = homeData
            } else {
                temp.add(homeData)
            }
            saveList.addAll(temp)
        } else {
            file.createNewFile()
            saveList.add(homeData)
        }
        val listStr = Gson().toJson(saveList)
        file.writeText(listStr)
    }

    /**
     * A missing, empty or malformed file gives an empty mutable list that the save method can
     * extend.
     */
    fun getHomeDataV2List(context: Context): MutableList<DeviceHomeData> {
        val file = File(context.filesDir, FILE_NAME_HOME_DATA_V2)
        if (file.exists()) {
            val listStr = file.readText()
            if (listStr.isNotEmpty()) {
                return try {
                    val listType = object : TypeToken<MutableList<DeviceHomeData>>() {

                    }.type
                    Gson().fromJson(listStr, listType)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    arrayListOf()
                }
            }
            return arrayListOf()
        }
        return arrayListOf()
    }

    /**
     * 获取v2 主数据设备Model and sn
     */
    fun findHomeDataV2Item(context: Context, deviceBean: DeviceBean): DeviceHomeData? {
        // Returns the first entry whose model matches and whose serial equals either the bean's
        // subSn or its sn, or null when none does.
        return getHomeDataV2List(context).find { deviceHomeData ->
            deviceHomeData.deviceModel == deviceBean.model
                    && (deviceHomeData.deviceSN == deviceBean.subSn || deviceHomeData.deviceSN == deviceBean.sn)
        }
    }

    /**
     * 充电仓数据缓存
     */
    fun chargerDataSave(context: Context, dcdcData: DCDCInfo) {
        // Keeps DCDCInfo entries in the dcdc_data file, upserted by model plus sn at their
        // existing position. Kotlin picks this overload or the ChargerInfo one by the argument's
        // static type.
        dcdcData.lastUpdateTime = System.currentTimeMillis() / 1000 - 1
        val file = File(context.filesDir, FILE_DCDC_DATA)
        val saveList: MutableList<DCDCInfo> = arrayListOf()
        if (file.exists()) {
            // getChargerDataList does not catch parse errors, so a malformed dcdc_data file makes
            // this save throw instead of starting a fresh list.
            val temp = getChargerDataList(context)
            val index = temp.indexOfFirst { dcdcInfo ->
                dcdcInfo.model == dcdcData.model && dcdcInfo.sn == dcdcData.sn
            }
            if (index != -1) {
                temp[index] = dcdcData
            } else {
                temp.add(dcdcData)
            }
            saveList.addAll(temp)
        } else {
            file.createNewFile()
            saveList.add(dcdcData)
        }
        val listStr = Gson().toJson(saveList)
        file.writeText(listStr)
    }

    /**
     * 充电器数据缓存，按型号和序列号替换旧的一条
     */
    fun chargerDataSave(context: Context, chargerInfo: ChargerInfo) {
        chargerInfo.lastUpdateTime = System.currentTimeMillis() / 1000 - 1
        val file = File(context.filesDir, FILE_CHARGER_DATA)
        val listType = object : TypeToken<MutableList<ChargerInfo>>() {}.type
        // A missing or zero-length file starts a new list; any other content is parsed, and
        // malformed JSON throws out of this method.
        val saveList: MutableList<ChargerInfo> =
            if (file.exists() && file.length() > 0) Gson().fromJson(file.readText(), listType) else arrayListOf()
        // Removing every match and then appending moves the updated charger to the end: with [X,
        // Y, Z] and a new Y, the file ends as [X, Z, Y]. Several entries with the same model and
        // sn collapse into one.
        saveList.removeAll { it.model == chargerInfo.model && it.sn == chargerInfo.sn }
        saveList.add(chargerInfo)
        file.writeText(Gson().toJson(saveList))
    }

    /**
     * Reads the file that the DCDCInfo save writes; an empty or missing file gives an empty list.
     */
    private fun getChargerDataList(context: Context): MutableList<DCDCInfo> {
        val file = File(context.filesDir, FILE_DCDC_DATA)
        if (file.exists()) {
            val listStr = file.readText()
            if (listStr.isNotEmpty()) {
                val listType = object : TypeToken<MutableList<DCDCInfo>>() {

                }.type
                return Gson().fromJson(listStr, listType)
            }
            return arrayListOf()
        }
        return arrayListOf()
    }

    fun findChargerDataItem(context: Context, deviceBean: DeviceBean) {
        // Uses the same model and subSn-or-sn match as the v2 lookup. When a match is found,
        // dcCtrl equal to 1 turns dcswitch on and the cached timestamp is copied; otherwise the
        // bean is untouched.
        val dataItem = getChargerDataList(context).find { dcdcInfo ->
            dcdcInfo.model == deviceBean.model && (dcdcInfo.sn == deviceBean.subSn || dcdcInfo.sn == deviceBean.sn)
        }
        dataItem?.let {
            deviceBean.dcswitch = it.dcCtrl == 1
            deviceBean.lastUpdateTime = it.lastUpdateTime
        }
    }
}
