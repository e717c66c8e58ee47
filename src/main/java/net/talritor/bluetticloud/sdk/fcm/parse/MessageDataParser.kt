/*
 * Turns a push message's string map into a ReceiveMessageModel by reading its payload entry,
 * passing it through JSONObject, and decoding the result with one shared Gson instance; any
 * failure is logged and yields null.
 */
package net.talritor.bluetticloud.sdk.fcm.parse

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import net.talritor.bluetticloud.sdk.fcm.bean.ReceiveMessageModel
import org.json.JSONObject

object MessageDataParser {
    private val gson = Gson()

    fun parse(data: Map<String, String>): ReceiveMessageModel? {
        return try {
            val jsonString = data["payload"]?.let {
                // Round-tripping through JSONObject makes malformed payloads throw here, and the
                // general catch below handles that.
                JSONObject(it).toString()
            }
            jsonString?.let { gson.fromJson(it, ReceiveMessageModel::class.java) }
        } catch (e: JsonSyntaxException) {
            LogUtils.e("MessageDataParser", "Failed to parse message data", e)
            null
        } catch (e: Exception) {
            LogUtils.e("MessageDataParser", "Unexpected error", e)
            null
        }
    }
}
