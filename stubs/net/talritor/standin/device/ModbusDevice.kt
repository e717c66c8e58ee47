/*
 * Stand-in for a power station's Modbus side (the device the app reaches over BLE and over MQTT).
 * It keeps one register map per slave address, loaded from a JSON data file, and answers Modbus RTU
 * frames: 03 reads (unknown registers read 0), 06 and 10 writes (stored, then echoed as the standard
 * reply); a bad CRC gets no answer, another function code the exception 01. CRC-16/Modbus, low byte
 * first. Whatever is written is kept for the life of the object.
 *
 * Data file (JSON): { "bluetoothName": "...", "address": "AA:BB:..", "brand": "POWER",
 *   "mqttTopic": "<model>/<subSn>", "slaves": { "1": [ { "start": 10, "words": [..] },
 *   { "start": 10, "ascii": "AC300", "length": 6 }, { "start": 17, "sn": "2235000000001" } ] } }
 * "words" are register values (numbers, or "0x.." strings); "ascii" is one character a byte, two
 * a register, high byte first ("swap": true for low byte first, as protocol 2 sends model names),
 * zero-padded to "length" registers; "sn" is a 64-bit number in four registers, lowest word first.
 */
package net.talritor.standin.device

import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class ModbusDevice(
    val bluetoothName: String,
    val address: String,
    val brand: String,
    val mqttTopic: String?,
    private val slaves: MutableMap<Int, MutableMap<Int, Int>>,
    private val links: List<JSONObject> = emptyList()
) {
    /** Each frame handled, with its answer, for logs. */
    var log: ((String) -> Unit)? = null

    /** The receiver of the local (BLE) firmware transfer; the BLE link hands it every frame. */
    val firmwareReceiver = FirmwareReceiver(this)

    companion object {
        const val DEFAULT_DATA_FILE = "stubs/device/ac300-v1.json"

        fun load(file: File = File(System.getProperty("standin.device", DEFAULT_DATA_FILE))): ModbusDevice =
            parse(JSONObject(file.readText()))

        fun parse(json: JSONObject): ModbusDevice {
            val slaves = mutableMapOf<Int, MutableMap<Int, Int>>()
            val slavesJson = json.getJSONObject("slaves")
            for (key in slavesJson.keys()) {
                val map = mutableMapOf<Int, Int>()
                val blocks = slavesJson.getJSONArray(key)
                for (i in 0 until blocks.length()) {
                    val block = blocks.getJSONObject(i)
                    val start = block.getInt("start")
                    words(block).forEachIndexed { index, value -> map[start + index] = value and 0xFFFF }
                }
                slaves[key.toInt()] = map
            }
            return ModbusDevice(
                json.getString("bluetoothName"),
                json.optString("address", "C0:FF:EE:00:00:01"),
                json.optString("brand", "POWER"),
                json.optString("mqttTopic", "").ifEmpty { null },
                slaves,
                json.optJSONArray("links")?.let { array ->
                    (0 until array.length()).map { array.getJSONObject(it) }
                } ?: emptyList()
            )
        }

        private fun words(block: JSONObject): List<Int> = when {
            block.has("words") -> {
                val array: JSONArray = block.getJSONArray("words")
                (0 until array.length()).map { number(array.get(it)) }
            }
            block.has("ascii") -> {
                val text = block.getString("ascii")
                val length = block.optInt("length", (text.length + 1) / 2)
                val shift = if (block.optBoolean("swap")) 0 else 8
                (0 until length).map { reg ->
                    val first = text.getOrNull(reg * 2)?.code ?: 0
                    val second = text.getOrNull(reg * 2 + 1)?.code ?: 0
                    (first shl shift) or (second shl (8 - shift))
                }
            }
            block.has("sn") -> {
                val sn = block.getString("sn").toULong()
                (0 until 4).map { ((sn shr (16 * it)) and 0xFFFFu).toInt() }
            }
            else -> emptyList()
        }

        private fun number(value: Any): Int =
            if (value is String && value.startsWith("0x", true)) value.substring(2).toInt(16)
            else value.toString().toInt()

        /** CRC-16/Modbus: polynomial 0xA001, start 0xFFFF. */
        fun crc16(data: ByteArray, length: Int = data.size): Int {
            var crc = 0xFFFF
            for (i in 0 until length) {
                crc = crc xor (data[i].toInt() and 0xFF)
                repeat(8) { crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1 }
            }
            return crc
        }

        fun withCrc(frame: ByteArray): ByteArray {
            val crc = crc16(frame)
            return frame + byteArrayOf((crc and 0xFF).toByte(), (crc ushr 8).toByte())
        }

        fun hex(bytes: ByteArray): String = bytes.joinToString("") { String.format("%02X", it.toInt() and 0xFF) }
    }

    /** The value of a register, 0 when the map has none. */
    @Synchronized
    fun register(addr: Int, slave: Int = 1): Int = slaves[slave]?.get(addr) ?: 0

    @Synchronized
    fun setRegister(addr: Int, value: Int, slave: Int = 1) {
        slaves.getOrPut(slave) { mutableMapOf() }[addr] = value and 0xFFFF
    }

    /**
     * The length of the frame that starts the buffer, or -1 while too few bytes are there; requests
     * are 8 bytes, a 10 write 9 + its byte count.
     */
    fun requestLength(buffer: ByteArray, size: Int = buffer.size): Int {
        if (size < 2) return -1
        return when (buffer[1].toInt() and 0xFF) {
            0x10 -> if (size < 7) -1 else 9 + (buffer[6].toInt() and 0xFF)
            else -> 8
        }
    }

    /**
     * Answers one request frame (CRC included); null when the CRC is wrong.
     */
    @Synchronized
    fun handle(frame: ByteArray): ByteArray? {
        if (frame.size < 4) return null
        val crc = crc16(frame, frame.size - 2)
        if ((frame[frame.size - 2].toInt() and 0xFF) != (crc and 0xFF) ||
            (frame[frame.size - 1].toInt() and 0xFF) != (crc ushr 8)
        ) {
            log?.invoke("bad CRC: ${hex(frame)}")
            return null
        }
        val slave = frame[0].toInt() and 0xFF
        val function = frame[1].toInt() and 0xFF
        val addr = word(frame, 2)
        val reply = when (function) {
            0x03 -> {
                val count = word(frame, 4)
                val data = ByteArray(count * 2)
                for (i in 0 until count) {
                    val value = register(addr + i, slave)
                    data[i * 2] = (value shr 8).toByte()
                    data[i * 2 + 1] = value.toByte()
                }
                withCrc(byteArrayOf(slave.toByte(), 0x03, (count * 2).toByte()) + data)
            }
            0x06 -> {
                written(addr, word(frame, 4), slave)
                frame.copyOf()
            }
            0x10 -> {
                val count = word(frame, 4)
                for (i in 0 until count) written(addr + i, word(frame, 7 + i * 2), slave)
                withCrc(frame.copyOfRange(0, 6))
            }
            else -> withCrc(byteArrayOf(slave.toByte(), (function or 0x80).toByte(), 0x01))
        }
        log?.invoke("${hex(frame)} -> ${hex(reply)}")
        return reply
    }

    /**
     * A register written by a request; the status bits linked to it follow. A data file's
     * "links": [ { "from": 2011, "to": 124, "bit": 1 } ] set bit "bit" of "to" (same slave) when
     * "from" is written with a value other than 0, else clear it. A link that gives "on" and "off"
     * sets the bit on the value "on", clears it on "off" and leaves it on other values (a command register).
     */
    private fun written(addr: Int, value: Int, slave: Int) {
        setRegister(addr, value, slave)
        for (link in links.filter { it.getInt("from") == addr }) {
            val on = if (link.has("on")) value == link.getInt("on") else value != 0
            if (!on && link.has("off") && value != link.getInt("off")) continue
            val to = link.getInt("to")
            val status = register(to, slave)
            setRegister(to, if (on) status or (1 shl link.getInt("bit")) else status and (1 shl link.getInt("bit")).inv(), slave)
        }
    }

    private fun word(frame: ByteArray, index: Int): Int =
        ((frame[index].toInt() and 0xFF) shl 8) or (frame[index + 1].toInt() and 0xFF)
}
