/*
 * Keeps an integer status per device ID as one JSON array of DeviceStatus, stored under a single
 * key through putSpValue. Each update reads the whole list, replaces the status of the first entry
 * with a matching ID or appends a new entry, then writes the whole list back; reads give 0 for an
 * unknown ID.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

import android.content.Context
import com.google.gson.Gson
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue

class ReminderManager(val context: Context) {
    private val gson = Gson()

    private fun saveDeviceStatuses(deviceStatuses: List<DeviceStatus>) {
        val statusesJson = gson.toJson(deviceStatuses)
        context.putSpValue("battery_maintenance_status_multiple", statusesJson)
    }

    private fun getDeviceStatuses(): MutableList<DeviceStatus> {
        val statusesJson = context.getSpValue("battery_maintenance_status_multiple", "")
        val type = DeviceStatusListType().type
        // An empty stored value, as before any save, yields a new empty list instead of being
        // parsed.
        return if (statusesJson.isEmpty()) {
            mutableListOf()
        } else {
            gson.fromJson(statusesJson, type)
        }
    }

    fun updateDeviceStatus(deviceId: String, status: Int) {
        val deviceStatuses = getDeviceStatuses()
        val index = deviceStatuses.indexOfFirst { it.deviceId == deviceId }
        if (index != -1) {
            deviceStatuses[index] = deviceStatuses[index].copy(status = status)
        } else {
            deviceStatuses.add(DeviceStatus(deviceId, status))
        }
        saveDeviceStatuses(deviceStatuses)
    }

    fun getDeviceStatus(deviceId: String): Int {
        return getDeviceStatuses().find { it.deviceId == deviceId }?.status ?: 0
    }
}
