/*
 * Stand-in for a power station's firmware receiver: the device's side of the app's local (BLE) firmware
 * transfer, written from the app's sender (ConnectManager.otaRequest / otaOnReceive, OtaUtil.getOtaPack).
 * The OTA start command (a 10 write at register 1080 on protocol 1, at 700-705 on protocol 2) is stored
 * and echoed, then the device answers 'C' and takes XMODEM-1K packets: STX, block number (from 1, modulo
 * 256), its complement, 1024 data bytes, CRC-16/XMODEM high byte first. A good packet is stored and
 * answered ACK, the repeat of the last one ACK without storing, a bad complement or CRC NAK, a packet out of
 * sequence CAN. EOT ends the transfer (ACK; CAN when fewer packets came than the start command announced).
 * While it receives, the device answers no Modbus frame. On completion the received bytes, less the 0x1A
 * padding of the last packet, are kept in [firmware]; on protocol 2 the OTA status block (0x2D0: group,
 * then per file status/step, MCU type/depth, progress/error code, a byte each) reads done at 100 %, and the
 * target's entry in the software list of block 1100 (type at 1113 + 3i, version at 1114 + 3i, low word
 * first) takes the version the start command carried.
 */
package net.talritor.standin.device

import java.io.ByteArrayOutputStream

class FirmwareReceiver(private val device: ModbusDevice) {
    companion object {
        const val STX = 0x02
        const val EOT = 0x04
        const val ACK = 0x06
        const val NAK = 0x15
        const val CAN = 0x18
        const val START = 0x43
        const val PACKET = 1024
        const val PADDING: Byte = 0x1A
        const val V1_START = 1080
        const val V2_START = 700
        const val OTA_STATUS = 0x2D0

        /** CRC-16/XMODEM: polynomial 0x1021, start 0. */
        fun crc16Xmodem(data: ByteArray): Int {
            var crc = 0
            for (b in data) {
                crc = crc xor ((b.toInt() and 0xFF) shl 8)
                repeat(8) { crc = if (crc and 0x8000 != 0) ((crc shl 1) xor 0x1021) and 0xFFFF else (crc shl 1) and 0xFFFF }
            }
            return crc
        }
    }

    /** True from the start command to EOT or CAN. */
    @Volatile
    var receiving = false
        private set

    /** The bytes of the last finished transfer; null before one finishes. */
    @Volatile
    var firmware: ByteArray? = null
        private set

    private var protocolV2 = false
    private var slave = 1
    private var commandSlave = 1
    private var firmwareType = 0
    private var version = 0L
    private var announcedPackets = 0
    private var nextBlock = 1
    private var packets = 0
    private val data = ByteArrayOutputStream()

    /** The length of the frame that starts the buffer, or -1 while it is not known yet. */
    @Synchronized
    fun requestLength(buffer: ByteArray): Int {
        if (!receiving || buffer.isEmpty()) return device.requestLength(buffer)
        return when (buffer[0].toInt() and 0xFF) {
            EOT, CAN -> 1
            STX -> if (buffer.size < 3) -1
            else if ((buffer[1].toInt() and 0xFF) + (buffer[2].toInt() and 0xFF) == 0xFF) PACKET + 5
            else device.requestLength(buffer)
            else -> device.requestLength(buffer)
        }
    }

    /** The answers to one frame, each sent on its own (the start command's echo, then 'C'). */
    @Synchronized
    fun answers(frame: ByteArray): List<ByteArray> {
        if (receiving) return listOfNotNull(receive(frame))
        val reply = device.handle(frame) ?: return emptyList()
        if (isStart(frame)) {
            begin(frame)
            return listOf(reply, byteArrayOf(START.toByte()))
        }
        return listOf(reply)
    }

    private fun isStart(frame: ByteArray): Boolean {
        if ((frame[1].toInt() and 0xFF) != 0x10) return false
        val addr = ((frame[2].toInt() and 0xFF) shl 8) or (frame[3].toInt() and 0xFF)
        return addr == V1_START || addr == V2_START
    }

    private fun begin(frame: ByteArray) {
        // Address 0 is the broadcast: the command is read there, the status kept at the device's own address (1).
        commandSlave = frame[0].toInt() and 0xFF
        slave = if (commandSlave == 0) 1 else commandSlave
        val addr = ((frame[2].toInt() and 0xFF) shl 8) or (frame[3].toInt() and 0xFF)
        val count = ((frame[4].toInt() and 0xFF) shl 8) or (frame[5].toInt() and 0xFF)
        protocolV2 = addr == V2_START
        if (protocolV2) {
            // 700 type, 701 target, 702-703 version (low word first), 704 packets, 705 group and task id.
            firmwareType = device.register(701, commandSlave)
            version = device.register(702, commandSlave).toLong() or (device.register(703, commandSlave).toLong() shl 16)
            announcedPackets = device.register(704, commandSlave)
            device.setRegister(OTA_STATUS, device.register(705, commandSlave) and 0xFF00, slave)
            device.setRegister(OTA_STATUS + 2, firmwareType shl 8, slave)
            status(upgrading = true, progress = 0)
        } else {
            // 1080 type, 1081 zero; the five-register form gives the packet count at 1084.
            firmwareType = device.register(V1_START, commandSlave)
            announcedPackets = if (count >= 5) device.register(V1_START + 4, commandSlave) else 0
        }
        nextBlock = 1
        packets = 0
        data.reset()
        receiving = true
    }

    private fun receive(frame: ByteArray): ByteArray? = when (frame[0].toInt() and 0xFF) {
        STX -> if (frame.size == PACKET + 5) byteArrayOf(packet(frame).toByte()) else null
        EOT -> byteArrayOf(end().toByte())
        CAN -> {
            receiving = false
            null
        }
        else -> null
    }

    private fun packet(frame: ByteArray): Int {
        val block = frame[1].toInt() and 0xFF
        val payload = frame.copyOfRange(3, 3 + PACKET)
        val crc = ((frame[PACKET + 3].toInt() and 0xFF) shl 8) or (frame[PACKET + 4].toInt() and 0xFF)
        if (block + (frame[2].toInt() and 0xFF) != 0xFF || crc != crc16Xmodem(payload)) return NAK
        if (block == ((nextBlock - 1) and 0xFF) && packets > 0) return ACK
        if (block != (nextBlock and 0xFF)) {
            receiving = false
            return CAN
        }
        data.write(payload)
        packets++
        nextBlock++
        if (protocolV2) status(upgrading = true, progress = if (announcedPackets > 0) packets * 100 / announcedPackets else 0)
        return ACK
    }

    private fun end(): Int {
        receiving = false
        if (announcedPackets > 0 && packets != announcedPackets) return CAN
        val bytes = data.toByteArray()
        var size = bytes.size
        while (size > bytes.size - PACKET && size > 0 && bytes[size - 1] == PADDING) size--
        firmware = bytes.copyOf(size)
        if (protocolV2) {
            status(upgrading = false, progress = 100)
            val entries = device.register(1112, slave) and 0xFF
            for (i in 0 until entries) {
                if ((device.register(1113 + 3 * i, slave) and 0xFF) == firmwareType) {
                    device.setRegister(1114 + 3 * i, (version and 0xFFFF).toInt(), slave)
                    device.setRegister(1115 + 3 * i, (version shr 16).toInt(), slave)
                }
            }
        }
        return ACK
    }

    /** File 0 of the OTA status block: status and step (3, the file transfer), progress and no error code. */
    private fun status(upgrading: Boolean, progress: Int) {
        device.setRegister(OTA_STATUS + 1, if (upgrading) (1 shl 8) or 3 else 0, slave)
        device.setRegister(OTA_STATUS + 3, progress.coerceAtMost(100) shl 8, slave)
    }
}
