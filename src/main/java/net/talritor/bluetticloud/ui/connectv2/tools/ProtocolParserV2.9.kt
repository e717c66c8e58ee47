package net.talritor.bluetticloud.ui.connectv2.tools

import android.util.Log
import java.util.Locale
import kotlin.math.abs
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettings
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettingsItem
import net.talritor.bluetticloud.ui.connectv2.bean.DataActiveInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDelayItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSOCThresholdItem
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean
import net.talritor.lib_ble.bean.BleTaskItem
import net.talritor.lib_ble.utils.HexUtil

object ProtocolParserV2 {

    /**
     * 解析定时器设置列表，每组40个字节，每组10个定时项
     */
    fun commTimerTaskListParse(dataBytes: List<String>, startNum: Int): List<AT1TimerSettings> {
        if (dataBytes.size < 40) return listOf()
        return try {
            // Only whole 40-byte groups are parsed and a trailing remainder is dropped; group
            // indexes start at startNum.
            val len = dataBytes.size / 40
            (startNum until len + startNum).mapIndexed { index, i ->
                AT1TimerSettings(index = i, group = (0 until 10).map { k ->
                    parseTimerItem(
                        dataBytes.slice(
                            ((index * 40) until (index * 40) + 40)
                        ), k * 4
                    )
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }
    fun parseTimerItem(dataBytes: List<String>, startIndex: Int): AT1TimerSettingsItem {
        // Byte startIndex is not read; bit 7 of the second byte is the action.
        val weekEnableList = hexStrToBinaryList(dataBytes[startIndex + 1])
        val timeTableHexArr = dataBytes
        return AT1TimerSettingsItem(
            weekSetBit = hexStrToBinaryList(dataBytes[startIndex + 1]),
            action = weekEnableList[7],
            hour = timeTableHexArr[startIndex + 2].toInt(16),
            min = timeTableHexArr[startIndex + 3].toInt(16),
        )
    }
    /**
     * 构建 软件参数 SOC阈值
     */
    fun buildSOCThresholdRegValue(offItem: DeviceSOCThresholdItem, onItem: DeviceSOCThresholdItem): Int {
        // The on item fills the high byte (valid at bit 15, soc from bit 8) and the off item fills
        // the low byte. With on valid 1, soc 90 and off valid 1, soc 20, the result is 0xDA94. A
        // soc above 127 runs into its valid bit.
        val onValue = (onItem.valid shl 15) or (onItem.soc shl 8)
        val offValue = (offItem.valid shl 7) or (offItem.soc)

        return onValue or offValue
    }

    /**
     * delay设置时返回值
     */
    @Suppress("unused")
    fun buildDelaysTask(allDelayList: List<DeviceDelayItem>): BleTaskItem {
        val sb = StringBuilder()

        // Each item takes two bits, and item 0 is in the lowest bits, so 1 then 2 gives 0x0009.
        // The list needs at least 16 items or subList throws.
        val enableRegValue1 = allDelayList.take(8).map { item ->
            item.linkageEnable.toString(2).padStart(2, '0')
        }.asReversed().listJoinString().padStart(16, '0').toInt(2)
        sb.append(String.format("%04X", enableRegValue1))

        val enableRegValue2 = allDelayList.subList(8, 16).map { item ->
            item.linkageEnable.toString(2).padStart(2, '0')
        }.asReversed().listJoinString().padStart(16, '0').toInt(2)
        sb.append(String.format("%04X", enableRegValue2))

        sb.append("00000000")


        val actionRegValue1 = allDelayList.take(8).map { item ->
            item.action.toString(2).padStart(2, '0')
        }.asReversed().listJoinString().padStart(16, '0').toInt(2)
        sb.append(String.format("%04X", actionRegValue1))

        val actionRegValue2 = allDelayList.subList(8, 16).map { item ->
            item.action.toString(2).padStart(2, '0')
        }.asReversed().listJoinString().padStart(16, '0').toInt(2)
        sb.append(String.format("%04X", actionRegValue2))

        sb.append("00000000")

        allDelayList.forEach { item ->
            sb.append(String.format("%02X%02X", item.hour, item.min))
        }
        @Suppress("SpellCheckingInspection")
        return ProtocolParse.getMutiRegSetTask(19100, sb.toString(), 40, 0)
    }

    /**
     * @param newList 传入当前定时器列表
     * @param num 当前设定的组别
     */
    fun buildTimerSetTask(
        newList: List<AT1TimerSettingsItem>,
        num: Int,
    ): BleTaskItem {

        val sb = StringBuilder()

        newList.forEach { item ->

            if(item.weekSetBit.size < 8) {
                item.weekSetBit.add(0)
            }

            // This changes the caller's item: bit 7 of the week mask always carries the action.
            item.weekSetBit[7] = item.action

            // Reversed so list index 0 becomes bit 0 of the register.
            val innerReg = item.weekSetBit.joinToString("").reversed().toInt(2)
            sb.append(String.format("%04X", innerReg))
            sb.append(String.format("%02X%02X", item.hour, item.min))
        }
        // Each group is 20 registers apart: num 1 starts at 19305, num 6 at 19405, num 7 at 19425.
        val baseAddress = if (num >= 7) {
            // 针对 num 大于等于 7 的情况
            19425 + (num - 7) * 20
        } else {
            // 针对 num 小于 7 的情况
            19305 + (num - 1) * 20
        }
        // Each item takes two registers: the week/action word and the hour/minute word.
        return ProtocolParse.getMutiRegSetTask(baseAddress, sb.toString(), newList.size * 2, 0)
    }

    /**
     * 解析设备激活信息
     */
    fun parseActiveInfo(dataRes: List<String>): DataActiveInfo {
        val data = DataActiveInfo()
        try {
            try {
                // Bytes 0-5 are skipped, and each field after that is a big-endian register pair.
                data.actCodeNo = "${dataRes[6]}${dataRes[7]}".toLong(16)
                data.actMsgStatus = "${dataRes[8]}${dataRes[9]}".toInt(16)
                data.actStatus = "${dataRes[10]}${dataRes[11]}".toInt(16)
                data.actExpirationDays = "${dataRes[12]}${dataRes[13]}".toInt(16)
                data.deviceSoH = "${dataRes[14]}${dataRes[15]}".toInt(16)
                data.deviceSoC = "${dataRes[16]}${dataRes[17]}".toInt(16)
                // Stored in tenths.
                data.sumPowerOutput = bit32RegByteToNumber(dataRes.subList(18, 22).toMutableList()) / 10f
                data.lastActTime = bit32RegByteToNumber(dataRes.subList(22, 26).toMutableList())
                data.lastActCode = bit32RegByteToNumber(dataRes.subList(26, 30).toMutableList())
                data.actExpirationHours = "${dataRes[30]}${dataRes[31]}".toInt(16)
                data.actExpirationMinutes = "${dataRes[32]}${dataRes[33]}".toInt(16)
            } catch (e:Exception){
                e.printStackTrace()
            }
        } finally {
            Log.d("ProtocolParserV2", "设备激活信息 => $data")
            // Returning in finally always yields data, left partly filled if a field fails to
            // parse.
            return data
        }
    }
    fun hostFileLogParse(dataBytes: List<String>, startReg: Int): List<DeviceDictionaryBean> {
        val logList = mutableListOf<DeviceDictionaryBean>()
        try {
            for (i in 0 until (dataBytes.size / 2)) {
                // Each byte pair becomes one register value in decimal, and an odd trailing byte
                // is ignored. A parse error keeps the entries read so far.
                logList.add(
                    DeviceDictionaryBean(startReg, (startReg + i).toString(), ("${dataBytes[i * 2]}${dataBytes[i * 2 + 1]}").toInt(16).toString())
                )
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }

        return logList
    }

    private fun List<String>.listJoinString(separator: String = "") = this.joinToString(separator){ it }

    /**
     * 构建BLE SN码的写入任务
     *
     * @param regAddr 起始寄存器地址
     * @param model 型号名称，写入前12个字符
     * @param sn SN码
     */
    fun buildBleSNSetTask(
        regAddr: Int,
        model: String,
        sn: String
    ): BleTaskItem {
        val nameChars = model.toCharArray()

        val sb = StringBuilder()
        var index = 0

        repeat(6) {
            val a = nameChars.getOrNull(index) ?: 0.toChar()
            val b = nameChars.getOrNull(index + 1) ?: 0.toChar()
            // Each register holds two model characters with the first one in the low byte; 12
            // characters at most, and missing ones are sent as 0.
            val reg = "${String.format("%02X", b.code)}${String.format("%02X", a.code)}"
            sb.append(reg)
            index += 2
        }

        // The SN is read as an unsigned decimal and shown as 16 hex digits; text that is not a
        // number is sent as all zeros.
        val snFormat = sn.toULongOrNull()?.toString(16)?.uppercase(Locale.ROOT)?.padStart(16, '0') ?: "0000000000000000"

        // 每4个字符为一个寄存器，从末尾开始倒序写入
        for(i in snFormat.length downTo 1 step 4) {
            // Registers go out last group first: "0000000000000001" is written as
            // "0001000000000000".
            val subRegStr = snFormat.substring(i - 4 until i)
            sb.append(subRegStr)
        }

        // The count of 10 is the 6 model registers plus 4 SN registers.
        return ProtocolParse.getMutiRegSetTask(regAddr, sb.toString(), 10, 0)
    }



    /**
     * 形如 "013f"的BMS数据转成二进制流
     *
     * @param hexStr 十六进制字符串
     * @param reverse 是否需要反向
     */
    fun hexStrToBinaryList(hexStr: String, reverse:Boolean = true): MutableList<Int> {
        return HexUtil.binaryStr2BooleanArr(HexUtil.hexStr2BinaryStr(hexStr)).map { if(it) 1 else 0 }.toMutableList().apply { if(reverse) this.reverse() }
    }

    /**
     * 形如 "013f"的Byte转换成开关显示状态
     * 每 step 个bit 对应1个开关
     */
    fun hexStrToEnableList(hexStr: String, step:Int = 2):List<Int>{
        return hexStrToBinaryList(hexStr)
            .run { if(step == 3) {this.chunked(3) { bits -> if (bits.contains(1)) 1 else 0 } } else {this.chunked(2) { bits -> if (bits.contains(1)) 1 else 0 }}}
    }

    /**
     * 将4个寄存器字节的数组解析为一个32位的数值
     *
     * @param bytes 存入的数组是 [11,22,33,44] ，每个位都是2个8位的字符，表示**十六进制**的数值
     *
     * @param signedFlag 是否按有符号数解析，默认是 false , true的话最高位为符号位
     * @param absFlag 负数时是否取绝对值，默认是 true
     * @return 返回32位数值
     */
    fun bit32RegByteToNumber(bytes: MutableList<String>, signedFlag: Boolean = false, absFlag: Boolean = true): Long {
        val hexStr = StringBuilder().apply {
            append(bytes[2])
            append(bytes[3])
            append(bytes[0])
            append(bytes[1])
        }.toString()

        if(signedFlag) {
            var numValue = hexStr.toLongOrNull(16) ?: 0
            if (isHexNegative(hexStr, 4)) { // 说明当前字符串是负数
                // toInt() keeps the low 32 bits as two's complement, so "FFFFFFFF" becomes -1,
                // then 1 when absFlag is set.
                numValue = if(absFlag) abs(numValue.toInt().toLong()) else numValue.toInt().toLong()
            }
            return numValue
        } else return hexStr.toLongOrNull(16) ?: 0
    }

    /**
     * 判断一个十六进制字符串表示的数值是否是负数
     *
     * @param hexString 十六进制字符串
     * @param bytesLen 数据字节长度
     * @return true 表示是负数，false 表示是正数
     */
    fun isHexNegative(hexString: String, bytesLen: Int): Boolean {
        // 移除可能存在的前导 "0X"，并补齐到指定长度
        val cleanHex = hexString.removePrefix("0X").padStart(bytesLen * 2, '0')
        // 将第一个字符转换为十进制数值
        val firstChar = cleanHex.first().digitToInt(16)
        // 判断符号位，最高位是符号位
        return (firstChar and 0x8) != 0
    }

}
