@file:JvmName("DeviceMsgHandlerKt")

package net.talritor.bluetticloud.ui.connect.helper

import android.util.Log

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.ui.connect.ProtocolType
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotStatus
import net.talritor.lib_ble.bean.BleTaskItem

import org.json.JSONException
import org.json.JSONObject

fun modbusDataHandle(taskItem: BleTaskItem, protocolVer: Int, modbusBytes: List<String>) {
    // Drops the first 3 and the last 2 entries, so 10 entries leave indices 3 to 7. Fewer than 5
    // entries makes subList throw.
    val taskData = modbusBytes.subList(3, modbusBytes.size - 2) // modbus数据区域
    val addr = taskItem.addr
}

/** mqtt推送消息处理
 */
fun mqttPushHandle(protocolType: Int, dataBytes: ByteArray, srcPos: Int = 3, dataLength: Int) {
    // Copies dataLength bytes starting at srcPos. System.arraycopy throws
    // IndexOutOfBoundsException if srcPos + dataLength exceeds dataBytes.size, and that exception
    // is not caught below.
    val msgData = ByteArray(dataLength)
    System.arraycopy(dataBytes, srcPos, msgData, 0, dataLength)
    try {
        when (protocolType) {
            ProtocolType.STATUS_ADVISE.code -> {
                Log.i(
                    "MqttPushHandler",
                    "protocolType-->$protocolType  STATUS_ADVISE-->${String(msgData)}"
                )
                // Gson reports bad JSON as JsonSyntaxException, which is not a JSONException, so
                // it escapes the catch at the end.
                val deviceIotStatus = Gson().fromJson(
                    String(msgData),
                    DeviceIotStatus::class.java
                )
                LiveEventBus.get("IOT_DEVICE_STATUS").post(deviceIotStatus)
            }
            else -> {
                Log.i(
                    "MqttPushHandler",
                    "protocolType-->$protocolType  SCENE_PUSH-->${String(msgData)}"
                )
                // Every protocol type other than STATUS_ADVISE is read as a scene push. A message
                // with no "scene" key, or an unknown scene, is ignored.
                val msgObj = JSONObject(String(msgData))
                if (msgObj.has("scene")) {
                    val scene = msgObj.getString("scene")
                    when (scene) {
                        //解绑场景
                        "UNBIND_USER_DEVICE" -> {
                            // getString throws JSONException when "sn" or "iotSn" is absent. That
                            // exception is caught below, so nothing is posted.
                            LiveEventBus.get("DEVICE_USER_UNBIND")
                                .post(msgObj.getString("sn"))
                        }
                        //SN修改场景
                        "IOT_SN_CHANGE" -> {
                            LiveEventBus.get("IOT_SN_CHANGE")
                                .post(msgObj.getString("iotSn"))
                        }
                    }
                }
            }
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
