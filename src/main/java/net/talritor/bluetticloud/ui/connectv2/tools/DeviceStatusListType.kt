/*
 * Captures List<DeviceStatus> as a Gson TypeToken so a JSON array can be read back into that
 * element type.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

import com.google.gson.reflect.TypeToken

class DeviceStatusListType : TypeToken<List<DeviceStatus>>()
