/*
 * Stand-in for the fridge (F045D) side of the BLE link: the fridge speaks a text protocol, not Modbus.
 * A command is "/Snn/6/vvv\n" (ASCII); "/S00" asks for the status, "/S01".."/S11" set one field and are
 * answered with the new status. The status report is "/S0/<model>/<boxes>," then the 26 (or 27) fields,
 * comma-separated, ending in "\n". The state starts from a JSON data file and keeps what is written.
 *
 * Data file (JSON): { "bluetoothName": "F045D...", "address": "AA:BB:..", "model": 0, "boxes": 1,
 *   "fields": [boxStatus, unit, tempLeft, tempRight, setLeft, setRight, mode, childLock, batteryProtect,
 *   voltageX10, hasBattery, soc, timeX10, batteryVoltX10, iceMode, iceSize, iceStatus, iceProgress, iceCubes,
 *   iceTotal, iceFull, lackWater, cleaning, cleaningProgress, error, screenTime] }
 */
package net.talritor.standin.device

import org.json.JSONObject
import java.io.File

class FridgeTextDevice(
    val bluetoothName: String,
    val address: String,
    private val model: Int,
    private val boxes: Int,
    private val fields: IntArray
) {
    companion object {
        const val DEFAULT_DATA_FILE = "stubs/device/fridge-f045d.json"

        /** Command number → index in fields (field i is item i + 1 of the report, after the header). */
        private val FIELD_OF = mapOf(1 to 0, 2 to 1, 5 to 6, 6 to 7, 7 to 8, 8 to 14, 9 to 15, 10 to 22, 11 to 25)

        fun load(file: File = File(DEFAULT_DATA_FILE)): FridgeTextDevice {
            val json = JSONObject(file.readText())
            val array = json.getJSONArray("fields")
            return FridgeTextDevice(
                json.getString("bluetoothName"),
                json.optString("address", "C0:FF:EE:00:00:F0"),
                json.optInt("model", 0),
                json.optInt("boxes", 1),
                IntArray(array.length()) { array.getInt(it) }
            )
        }
    }

    /** Each setting command taken, for logs. */
    var log: ((String) -> Unit)? = null

    /** The answer to one command, or null for text that is no command. */
    fun handle(command: String): String? {
        val match = Regex("""^/S(\d\d)/\d+/(-?\d+)""").find(command.trim()) ?: return null
        val number = match.groupValues[1].toInt()
        val value = match.groupValues[2].toInt()
        when {
            number == 0 -> Unit
            number == 3 -> { fields[4] = value; fields[5] = value }
            else -> FIELD_OF[number]?.let { fields[it] = value } ?: return null
        }
        if (number != 0) log?.invoke(command.trim())
        return report()
    }

    fun report(): String = "/S0/$model/$boxes," + fields.joinToString(",") + "\n"
}
