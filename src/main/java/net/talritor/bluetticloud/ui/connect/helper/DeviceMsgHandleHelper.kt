/*
 * Decodes device push payloads and publishes them on LiveEventBus channels. mqttPushHandle copies
 * the payload slice out of a framed byte array. It then parses status messages with Gson and scene
 * messages with org.json. modbusDataHandle slices a Modbus frame that is given as a list of
 * strings.
 */
package net.talritor.bluetticloud.ui.connect.helper

import android.util.Log
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.ui.connect.ProtocolType
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotStatus
import net.talritor.lib_ble.bean.BleTaskItem
import org.json.JSONException
import org.json.JSONObject

object DeviceMsgHandleHelper {


}


fun mqttPushHandle(protocolType: Int, dataBytes: ByteArray, srcPos: Int = 3, dataLength: Int) {

    Log.e("TAG", "MqttPushHandler: protocolType == $protocolType")

    // Copies dataLength bytes starting at srcPos. With the default srcPos 3 and dataLength 10,
    // bytes 3 to 12 are copied; an array shorter than srcPos plus dataLength throws.
    val decompressed = ByteArray(dataLength)
    System.arraycopy(
        dataBytes,
        srcPos,
        decompressed,
        0,
        dataLength
    )
    try {
        if (protocolType == ProtocolType.STATUS_ADVISE.code) {
            Log.i(
                "MqttPushHandler",
                "STATUS_ADVISE-->${String(decompressed)}"
            )
            val statusMsg =
                Gson().fromJson(String(decompressed), DeviceIotStatus::class.java)
            LiveEventBus.get("IOT_DEVICE_STATUS").post(statusMsg)
        } else {
            Log.i(
                "MqttPushHandler",
                "SCENE_PUSH-->${String(decompressed)}"
            )
            val scenePush = JSONObject(String(decompressed))
            // Messages without a scene key, or with an unlisted scene, are dropped. A listed scene
            // missing its sn or iotSn throws JSONException, which is caught below.
            if (scenePush.has("scene")) {
                when (scenePush.getString("scene")) {
                    "UNBIND_USER_DEVICE" -> {
                        LiveEventBus.get("DEVICE_USER_UNBIND")
                            .post(scenePush.getString("sn"))
                    }
                    /*修改了网关SN*/
                    "IOT_SN_CHANGE" -> {
                        LiveEventBus.get("IOT_SN_CHANGE")
                            .post(scenePush.getString("iotSn"))
                    }
                    else -> {
                    }
                }
            }
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}


fun modbusDataHandle(
    taskItem: BleTaskItem, protocolVer: Int,
    modbusBytes: MutableList<String>
) {
    // Drops the first three and last two entries, so a list of 10 keeps indices 3 to 7. A list of
    // five gives an empty slice, and a shorter one throws.
    val protocolData = modbusBytes.subList(3, modbusBytes.size - 2)
    val addr = taskItem.addr
}
