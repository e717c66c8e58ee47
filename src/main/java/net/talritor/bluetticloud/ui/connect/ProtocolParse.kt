/*
 * Decodes device replies, given as lists of two-character hex byte strings, into bean objects, and
 * builds the hex command strings sent back to the device. A command is the slave address, a
 * function code (03 read, 06 write one register, 10 write many), a register address, a payload and
 * a Modbus CRC16, usually wrapped in a BleTaskItem. The parsers read fixed byte offsets, and many
 * of those offsets depend on a protocol version or IoT version passed in by the caller. Most
 * parsers catch IndexOutOfBoundsException and still return the bean, so a short reply leaves later
 * fields at their defaults. Shared helpers do the common work: word-swapped 32-bit values, alarm
 * bit tables, zero-padded hex and the read-task builder. The AES-CBC pair wraps and unwraps
 * encrypted payloads in the same length-plus-random layout.
 */
package net.talritor.bluetticloud.ui.connect

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.collections.ArrayList
import kotlin.math.abs
import java.security.SecureRandom
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.connect.bean.BmsPack
import net.talritor.bluetticloud.ui.connect.bean.DeviceAdditionalData
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseConfigBean
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.bean.DeviceCtrlTime
import net.talritor.bluetticloud.ui.connect.bean.DeviceFaultHistoryBean
import net.talritor.bluetticloud.ui.connect.bean.DeviceFaultHistoryPage
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connect.bean.EnergyStatisticsData
import net.talritor.bluetticloud.ui.connect.bean.ThreePhaseData
import net.talritor.bluetticloud.ui.connect.utils.AESUtils
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackCellsInfo
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.ConnConstantsV2
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.lib_base.utils.DateUtil
import net.talritor.lib_ble.bean.BleTaskItem
import net.talritor.lib_ble.utils.CRC16
import net.talritor.lib_ble.utils.HexUtil
import net.talritor.lib_mqtt.utils.MD5

object ProtocolParse {
    var protocolVer: Int = 0

    /**
     * 解析基本配置信息
     * @param dataRes 返回的数据
     */
    fun parseBaseConfig(dataRes: List<String>): DeviceBaseConfigBean {
        // Each dataRes entry is one byte. Bytes 0 and 1 are read as single bytes, while several
        // later fields join two or four bytes into one big-endian hex number.
        val baseConfig = DeviceBaseConfigBean()
        try {
            // Only IndexOutOfBoundsException is caught below, so a non-hex entry throws
            // NumberFormatException out of this method.
            baseConfig.specs = dataRes[0].toInt(16)
            baseConfig.voltageType = dataRes[1].toInt(16)
            // Keeps only the low nibble of byte 7; for example "25" becomes 0x25 and 0x0F, which
            // is 5.
            baseConfig.emsCtrlMode = dataRes[7].toInt(16) and 0x0F
            // Bytes 8 and 9 are joined and split into binary digits by ProtocolParserV2. The scene
            // flag comes from the second half of that list.
            val dataList = dataRes[8] + dataRes[9]
            val binaryList = ProtocolParserV2.hexStrToBinaryList(dataList)
            val sceneFlag = binaryList.subList(binaryList.size / 2, binaryList.size)
            var sceneFlagBinary = ""
            // Entries 3, 2, 1 and 0 of the second half are concatenated in that order and read as
            // base 2. For example, entries 1,0,0,0 give "0001", which is 1.
            for (i in 3 downTo 0) {
                sceneFlagBinary += sceneFlag[i]
            }
            baseConfig.sceneFlag = sceneFlagBinary.toInt(2)
            val dataList1 = ProtocolParserV2.hexStrToBinaryList(dataRes[10] + dataRes[11])
            var btAuthEnable = ""
            // The Bluetooth password flag is built from entries 1 then 0 of the binary list for
            // bytes 10 and 11, so it is a two-bit value from 0 to 3.
            for (i in 1 downTo 0) {
                btAuthEnable += dataList1[i]
            }
            baseConfig.btPswEnable = btAuthEnable.toInt(2)
            var guestModeEnable = ""
            // The guest mode flag is built the same way from entries 3 then 2.
            for (i in 3 downTo 2) {
                guestModeEnable += dataList1[i]
            }
            baseConfig.guestModeEnable = guestModeEnable.toInt(2)
            // The password is read only when the flag is exactly 1. Bytes 12..17 are three
            // registers, read with the two bytes of each register swapped and zero bytes dropped.
            baseConfig.btLoginPsw =
                if (baseConfig.btPswEnable == 1) getASCIIStr(dataRes.subList(12, 18), true) else null
            // Bytes 28..29 and 30..31 are each one 16-bit register read big-endian, for example
            // "03","F3" gives 1011.
            baseConfig.iotModbusVer = (dataRes[28] + dataRes[29]).toInt(16)
            baseConfig.protocolVer = (dataRes[30] + dataRes[31]).toInt(16)
        } catch (e: IndexOutOfBoundsException) {
            // A reply shorter than 32 bytes stops at the first missing index, and the bean is
            // returned with the fields set so far.
            e.printStackTrace()
        }
        return baseConfig
    }

    /**
     * 获取设备实时数据
     * @param dataRes 返回的数据
     * @param protocolVer
     */
    fun getDeviceRealtimeData(dataRes: List<String>, protocolVer: Int = 0): DeviceBaseData {
        // The protocolVer parameter decides only whether MCU busy bits are read. The reply's own
        // version at bytes 12..13 goes into data.protocolVer and does not affect parsing.
        val data = DeviceBaseData()
        // Because the finally block returns, any exception thrown inside this try is discarded,
        // including a NumberFormatException from toInt(16), and the partly filled bean is
        // returned.
        try {
            // 设备型号
            data.deviceModel = getDeviceModel(dataRes.subList(0, 12))
            // 版本号
            data.protocolVer = (dataRes[12] + dataRes[13]).toInt(16)
            // 设备SN
            data.deviceSN = getDeviceSN(dataRes.subList(14, 22))
            // MCU状态
            if (protocolVer >= ProtocolVer.VER_1018.value) {
                // Bytes 24..25 become a 16-character bit string, then booleans. They are reversed
                // so that list index 0 is the rightmost bit of the string.
                data.mcuBusyStatus =
                    HexUtil.binaryStr2BooleanArr(HexUtil.hexStr2BinaryStr(dataRes[24] + dataRes[25]))
                        .toMutableList().reversed()
            }
            // 读取MCU软件版本号
            data.mcu1SoftwareVer = getMcuSoftwareVer(dataRes.subList(26, 30))
            // Each MCU or HMI version takes four bytes (two registers), with the low word first;
            // see getMcuSoftwareVer.
            data.mcu2SoftwareVer = getMcuSoftwareVer(dataRes.subList(30, 34))
            data.mcu3SoftwareVer = getMcuSoftwareVer(dataRes.subList(34, 38))
            data.mcu4SoftwareVer = getMcuSoftwareVer(dataRes.subList(38, 42))
            // 读取控制板软件版本号
            data.hmi1Ver = getMcuSoftwareVer(dataRes.subList(42, 46))
            data.hmi2Ver = getMcuSoftwareVer(dataRes.subList(46, 50))
            //Pv充电功率
            data.pvChargingPower = (dataRes[52] + dataRes[53]).toInt(16)
            //电网充电功率
            data.gridChargingPower = (dataRes[54] + dataRes[55]).toInt(16)
            //交流负载功率
            data.acLoadPower = (dataRes[56] + dataRes[57]).toInt(16)
            //直流负载功率
            data.dcLoadPower = (dataRes[58] + dataRes[59]).toInt(16)
            //回馈功率
            data.feedBackPower = (dataRes[60] + dataRes[61]).toInt(16)
            // pv总功率
            data.totalPVPower = getTotalPower(dataRes.subList(62, 66))
            //电池SOC
            data.batterySOC = (dataRes[66] + dataRes[67]).toInt(16)
            // PV图标显示
            data.pvIconDisplay = (dataRes[68] + dataRes[69]).toInt(16)
            // 电网图标显示
            data.gridIconDisplay = (dataRes[70] + dataRes[71]).toInt(16)
            //PV向电池充电的能量线
            data.pv2BatteryEnergyLine = (dataRes[72] + dataRes[73]).toInt(16)
            //电网向电池充电的能量线
            data.grid2BatteryEnergyLine = (dataRes[74] + dataRes[75]).toInt(16)
            //电池向交流负载放电的能量线
            data.battery2ACEnergyLine = (dataRes[76] + dataRes[77]).toInt(16)
            //电池向直流负载放电的能量线
            data.battery2DCEnergyLine = (dataRes[78] + dataRes[79]).toInt(16)
            //电池向电网馈电的能量线
            data.battery2GridEnergyLine = (dataRes[80] + dataRes[81]).toInt(16)
            //电网向负载的能量线
            data.grid2LoadEnergyLine = (dataRes[82] + dataRes[83]).toInt(16)
            //PV向电网馈电的能量线
            data.pv2GridEnergyLine = (dataRes[84] + dataRes[85]).toInt(16)
            //电池放电状态
            data.batteryDischargingStatus = (dataRes[86] + dataRes[87]).toInt(16)
            // 系统报警信息
            val lowPower = DeviceConnUtil.getDeviceFunc(data.deviceModel).isLowPower
            // The low-power flag depends on the parsed model, so deviceModel must be set first. It
            // switches the name tables, the first alarm number (113 instead of 81) and the code
            // prefix (E instead of A). The alarm block is 8 bytes, which is four 16-bit words.
            data.alarmInfo = getLogInfo(
                dataRes.subList(88, 96),
                1,
                if (lowPower) ConnConstantsV2.lowPowerWarnNames else ConnectConstants.alarmInfoNames,
                if (lowPower) 113 else 81,
                if (lowPower) "E" else "A"
            )
            // 系统故障信息
            data.faultInfo = getLogInfo(
                dataRes.subList(96, 106),
                2,
                if (lowPower) ConnConstantsV2.lowPowerFaultNames else ConnectConstants.faultInfoNames,
                1,
                if (lowPower) "E" else "A"
            )
            // Fields after byte 105 exist only in longer replies. Bytes 111..113 are read as
            // single bytes, and byte 110 is skipped.
            if (dataRes.size > 110) {
                //充满时间
                data.chgFullTime = (dataRes[106] + dataRes[107]).toInt(16)
                //放空时间
                data.dsgEmptyTime = (dataRes[108] + dataRes[109]).toInt(16)
                // 是否支持高压板
                data.sysIsHighVolt = (dataRes[111]).toInt(16)
                // 是否支持电网最大充电电流
                data.maxGridChgCurrentEnable = (dataRes[112]).toInt(16)
                // 是否支持电网+模式
                data.gridPlusModeEnable = (dataRes[113]).toInt(16)
            }
            // The rated voltage and frequency are further optional registers, each two bytes
            // big-endian.
            if (dataRes.size > 116) {
                // 额定电压
                data.rateVoltage = (dataRes[114] + dataRes[115]).toInt(16)
                // 额定频率
                data.rateFrequency = (dataRes[116] + dataRes[117]).toInt(16)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            // Logs the whole bean and returns it from finally, whatever happened in the try.
            Log.d("TAG", "设备基本数据 => $data")
            return data
        }
    }

    /**
     * 解析MCU状态
     * @param dataRes 返回的数据
     */
    fun parseMcuStatus(dataRes: List<String>): List<Boolean> {
        // Two bytes, for example "00","05", become a 16-character bit string. After the reversal,
        // index 0 and index 2 are true.
        val temp = HexUtil.binaryStr2BooleanArr(HexUtil.hexStr2BinaryStr(dataRes[0] + dataRes[1]))
        return temp.toMutableList().reversed()
    }

    /**
     * 解析设备型号
     * @param dataRes 返回的数据
     * 代表设备型号的ASCII码，如：0x41,0x43,0x31,0x30 为“AC10”型号
     */
    fun getDeviceModel(dataRes: List<String>): String {
        // Every zero byte is skipped, not only trailing padding. Each other byte is taken as a
        // character code, so "41","43","31","30","00","00" gives "AC10".
        val model = StringBuilder()
        for (data in dataRes) {
            if (data.toInt(16) == 0) continue
            model.append(data.toInt(16).toChar())
        }
        return model.toString()
    }

    /**
     * 解析设备SN
     * @return 返回设备SN
     */
    fun getDeviceSN(dataRes: List<String>): String {
        val sn = StringBuilder()
        // Walks the byte pairs from the end, so registers come out in reverse order while the two
        // bytes inside each register keep their order. For 8 bytes the pairs are (6,7), (4,5),
        // (2,3), (0,1).
        for (i in dataRes.size - 1 downTo 0 step 2) {
            sn.append(dataRes[i - 1] + dataRes[i])
        }
        // The joined hex is read as an unsigned 64-bit number and printed in decimal, so
        // "0000000000000001" gives "1". An empty list gives "0". Text that toULongOrNull cannot
        // read turns into the string "null".
        return if (sn.isEmpty()) "0" else sn.toString().toULongOrNull(16).toString()
    }

    /**
     * 解析MCU软件版本
     * @param dataRes 返回的数据
     */
    fun getMcuSoftwareVer(dataRes: List<String>): Int {
        // The two registers are swapped, low word first in the data. For example
        // "00","0A","00","01" gives "0001000A", which is 65546. A result above Int.MAX_VALUE fails
        // toIntOrNull and gives 0.
        val softwareVer = dataRes[2] + dataRes[3] + dataRes[0] + dataRes[1]
        return softwareVer.toIntOrNull(16) ?: 0
    }

    /**
     * 解析总功率
     * @param dataRes 返回的数据
     * 实际功率为总功率/10
     */
    fun getTotalPower(dataRes: List<String>): Float {
        // The same low-word-first order, then divided by 10. For example "04","D2","00","00" gives
        // 0x000004D2, which is 1234, so the result is 123.4.
        val totalPower = dataRes[2] + dataRes[3] + dataRes[0] + dataRes[1]
        return (totalPower.toIntOrNull(16) ?: 0) / 10.0f
    }

    /**
     * 解析告警故障
     * @param dataBytes 每16bit表示一组告警或故障信息，从低位至高位对应的告警或是故障信息详见对应的名称表
     * @param logType 日志类型 1：告警，2：故障
     * @param logNames 日志名称列表
     * @param startNumber 起始编号
     * @param codePrefix 编码前缀
     */
    fun getLogInfo(
        dataBytes: List<String>,
        logType: Int,
        logNames: Map<Int, List<Int>>,
        startNumber: Int = 0,
        codePrefix: String
    ): MutableList<AlarmFaultInfo> {
        // Bytes are paired into 16-bit words. Word i (0-based) looks up logNames[i + 1], so the
        // name map is keyed from 1.
        val alarmFaultInfoList: MutableList<AlarmFaultInfo> = ArrayList()
        for (i in 0 until dataBytes.size / 2) {
            val byteStr = dataBytes[i * 2] + dataBytes[i * 2 + 1]
            // An all-zero word has no bits set, so it is skipped before any table lookup.
            if (byteStr.toInt(16) == 0) continue
            val alarmFaultLabels = logNames[i + 1]
            // A word with no entry in logNames is dropped, even if bits are set.
            alarmFaultLabels?.let {
                // The first number of each word moves by 16 per word. With startNumber 81, word 0
                // starts at 81 and word 2 at 113. A startNumber of 0 stays 0, so the codes have no
                // numbers.
                alarmFaultInfoList.addAll(
                    getAlarmFaultInfo(
                        hexStr = byteStr,
                        logNames = it,
                        logType = logType,
                        startNumber = if (startNumber != 0) startNumber + i * 16 else 0,
                        codePrefix = codePrefix
                    )
                )
            }
        }
        return alarmFaultInfoList
    }

    /**
     * 根据状态字获取告警或故障信息
     * @param hexStr 16进制字符串
     * @param logNames 自定义告警或故障名称
     * @param logType 日志类型
     * @param faultTimeFormat 故障时间 格式化后的时间，如：2023-01-01 12:00:00
     * @param startNumber 起始编号
     * @return 返回告警或故障信息
     */
    fun getAlarmFaultInfo(
        hexStr: String,
        logNames: List<Int>,
        logType: Int,
        faultTimeFormat: String? = null,
        startNumber: Int = 0,
        codePrefix: String?
    ): List<AlarmFaultInfo> {
        // An empty name list means no bit can be named, so nothing is returned.
        if (logNames.isEmpty()) return emptyList()
        // Turns the hex word into booleans, one per binary digit, so "0005" gives sixteen flags
        // with the last one true.
        val boolArr = HexUtil.binaryStr2BooleanArr(HexUtil.hexStr2BinaryStr(hexStr))
        val alarmFaultInfoList: MutableList<AlarmFaultInfo> = ArrayList()
        // Index i runs from the rightmost flag leftward. The bit position p = size - 1 - i
        // therefore counts from the least significant bit, and the results come out lowest bit
        // first.
        for (i in boolArr.size - 1 downTo 0) {
            if (!boolArr[i]) continue
            // logNames[p] holds the name resource for bit p. A bit past the table, or one whose
            // entry is 0, is skipped by the continue in the else branch.
            val number: Int =
                if (boolArr.size - 1 - i < logNames.size && logNames[boolArr.size - 1 - i] != 0)
                    logNames[boolArr.size - 1 - i]
                else
                    continue
            // For "0005" with startNumber 81, bits 0 and 2 produce two entries with numbers 81 and
            // 83. The fault time is parsed from faultTimeFormat and becomes 0 when str2Long
            // returns null.
            val alarmFaultInfo = AlarmFaultInfo(
                type = logType,
                faultTime = DateUtil.str2Long(
                    faultTimeFormat,
                    "yyyy-MM-dd HH:mm:ss"
                ) ?: 0L,
                faultTimeFormat = faultTimeFormat,
                codePrefix = codePrefix,
                // The table gives the name; the code is the count from startNumber.
                nameResId = number,
                number = if (startNumber != 0) startNumber + (boolArr.size - 1 - i) else 0,
                isLocal = true,
                number4Count = if (startNumber != 0)
                    startNumber + (boolArr.size - 1 - i)
                else 0
            )
            // Each set bit that has a name adds one entry. No duplicates are possible, because
            // each bit position is visited once.
            alarmFaultInfoList.add(alarmFaultInfo)
        }
        return alarmFaultInfoList
    }

    /**
     * 获取读取任务
     */
    fun getReadTask(
        addr: Int,
        deviceModel: String = "",
        protocolVer: Int = 0,
        iotVer: Long = 0
    ): BleTaskItem {
        // Maps a starting register to a ready read task. The register count chosen here sets the
        // reply length, regLen * 2 bytes, that the caller expects.
        return when (addr) {
            // Address 10 reads 59 registers from VER_1023. From VER_1017 it reads 58, except for
            // the two listed models, which stay at 53 like older versions.
            10 -> buildReadTask(
                10,
                if (protocolVer >= ProtocolVer.VER_1023.value) 59
                else if (protocolVer >= ProtocolVer.VER_1017.value && !arrayOf("EB3A", "AC200M").contains(
                        deviceModel
                    )
                ) 58
                else 53
            )

            // A fixed, pre-built command string is sent as given. The third argument is the reply
            // byte count, the same value buildReadTask would derive from regLen * 2.
            22 -> BleTaskItem(
                addr,
                "01030016000165CE",
                2
            )

            // Address 70 always reads 87 registers, whatever the version.
            70 -> buildReadTask(addr, 87)
            // The length grows with the protocol: 127 registers from VER_1022, 115 from VER_1017,
            // and otherwise only 10.
            91 -> buildReadTask(
                addr,
                if (protocolVer >= ProtocolVer.VER_1022.value) 127
                else if (protocolVer >= ProtocolVer.VER_1017.value) {
                    115
                } else 10
            )

            // Fixed lengths: 27 registers at 130, 32 at 157 and a single register at 190.
            130 -> buildReadTask(addr, 27)
            157 -> buildReadTask(addr, 32)
            190 -> buildReadTask(addr, 1)
            // Another pre-built command, with a 54-byte reply.
            2000 -> BleTaskItem(
                addr,
                "010307D0001B054C",
                54
            )

            // The settable block grows with the protocol, and each higher threshold is tested
            // first. For example, a version between VER_1019 and VER_1021 reads 67 registers.
            3000 -> buildReadTask(
                addr,
                if (protocolVer >= ProtocolVer.VER_1023.value) 90
                else if (protocolVer >= ProtocolVer.VER_1021.value) 82
                else if (protocolVer >= ProtocolVer.VER_1019.value) 67
                else if (protocolVer >= ProtocolVer.VER_1016.value) 62
                else 36
            )

            // Here the length depends on the IoT module version, not the protocol version. At
            // 904111 or above it reads 66 registers, enough for parseIotData to reach byte 131.
            5000 -> buildReadTask(
                addr,
                if (iotVer >= 904111) {
                    66
                } else if (iotVer >= 904100) {
                    50
                } else 49
            )

            // A pre-built command with a 64-byte reply.
            5017 -> BleTaskItem(
                addr,
                "01031399002090B9",
                64
            )

            else -> buildReadTask(10, 53)
        }
    }

    /**
     * 解析故障历史
     * @param dataRes 返回的数据
     * @param protocolVer
     * @param invPowerType 逆变器功率类型 1：低功率，3：高功率
     * @param deviceModel
     */
    fun parseFaultHistory(
        dataRes: List<String>,
        protocolVer: Int,
        invPowerType: Int = 0,
        deviceModel: String
    ): DeviceFaultHistoryPage {
        // The page starts empty. Records are added only when a name table is found for them, and
        // the page is returned from finally even if parsing stops partway.
        val faultHistoryPage = DeviceFaultHistoryPage()
        try {
            // These maps and start numbers come from the protocol and device type, and are used
            // later for records that fall to the generic fault and warning cases.
            val faultNameMap = mutableMapOf<Int, List<Int>>()
            val warningNameMap = mutableMapOf<Int, List<Int>>()
            val startAddr: Int
            val warningStartAddr: Int
            val codePrefix: String?

            if (protocolVer >= ProtocolVer.VER_2000.value) {
                val deviceCategory =
                    DeviceConnUtil.getDeviceFunc(deviceModel).deviceCategory
                // Micro inverters fill only the fault map, so warning records (fault numbers
                // 7..10) find no table and are left out of the page.
                if (deviceCategory == DeviceCategory.MICRO_INV) {
                    faultNameMap.putAll(ConnConstantsV2.microInvFaultNames)
                    startAddr = 1
                    warningStartAddr = 113
                    codePrefix = "C"
                } else {
                    when (invPowerType) {
                        1 -> {
                            codePrefix = "E"
                            faultNameMap.putAll(ConnConstantsV2.lowPowerFaultNames)
                            warningNameMap.putAll(ConnConstantsV2.lowPowerWarnNames)
                            startAddr = 1
                            warningStartAddr = 113
                        }

                        3 -> {
                            codePrefix = "B"
                            faultNameMap.putAll(ConnConstantsV2.highPowerFaultNames)
                            warningNameMap.putAll(ConnConstantsV2.highPowerWarnNames)
                            startAddr = 1
                            warningStartAddr = 97
                        }

                        else -> {
                            codePrefix = null
                            startAddr = 0
                            warningStartAddr = 0
                        }
                    }
                }
            } else {
                codePrefix = "A"
                faultNameMap.putAll(ConnectConstants.faultInfoNames)
                warningNameMap.putAll(ConnectConstants.alarmInfoNames)
                startAddr = 1
                warningStartAddr = 81
            }

            // Byte 1 is the total page count and byte 3 the current page. Records start at byte 4.
            faultHistoryPage.totalPage = dataRes[1].toInt(16)
            faultHistoryPage.currentPage = dataRes[3].toInt(16)
            val data = dataRes.subList(4, dataRes.size)
            // 每页默认5条历史故障，用10个元素表示一条历史，
            for (i in 0 until 5) {
                val faultHistory = data.subList(i * 10, (i + 1) * 10)
                // The year is a two-digit value with "20" in front, so 0x17 (23) becomes 2023. A
                // value of 100 or more would give a longer year such as 20100.
                val year = String.format("%02d", faultHistory[0].toInt(16))
                val month = faultHistory[1].toInt(16)
                val day = faultHistory[2].toInt(16)
                val hour = faultHistory[3].toInt(16)
                val minute = faultHistory[4].toInt(16)
                val second = faultHistory[5].toInt(16)
                val faultNumber = faultHistory[6].toInt(16)
                val faultType = faultHistory[7].toInt(16)
                val faultCode = faultHistory[8] + faultHistory[9]
                val faultTime = formatDateTime("20$year".toInt(), month, day, hour, minute, second)

                val faultHistoryBean = DeviceFaultHistoryBean(
                    faultTimeFormat = faultTime,
                    status = faultType,
                    faultCode = faultCode,
                    faultNumber = faultNumber,
                )

                // 类型 1：告警，2：故障，3：提示
                val type = when (faultNumber) {
                    in listOf(50, 51, 102, 123, 124) -> {
                        3
                    }

                    in listOf(7, 8, 9, 10, 101, 104), in 105..122 -> {
                        1
                    }

                    else -> {
                        2
                    }
                }

                // Converts the fault number into the 1-based key for the name tables. For example,
                // 51 becomes 2, 3 stays 3, 9 becomes 3, and any other number becomes 1.
                val faultNumber4Count = when {
                    faultHistoryBean.faultNumber in listOf(50, 51) -> {
                        faultHistoryBean.faultNumber - 49
                    }

                    faultHistoryBean.faultNumber in 1..6 -> {
                        faultHistoryBean.faultNumber
                    }

                    faultHistoryBean.faultNumber in 7..10 -> {
                        faultHistoryBean.faultNumber - 6
                    }

                    else -> {
                        1
                    }
                }
                // Chooses the first code number, the bit name list and the code prefix for this
                // record. Special fault numbers use fixed tables. Numbers 7..10 use the warning
                // setup, and the rest use the fault setup.
                val (_startAddr, nameMap, codePrefix2) = when {
                    faultHistoryBean.faultNumber == 101 -> Triple(
                        1,
                        ConnConstantsV2.panelAlarmNames[faultNumber4Count],
                        "U"
                    )

                    faultHistoryBean.faultNumber == 103 -> Triple(
                        1,
                        ConnConstantsV2.at1ErrorNames[faultNumber4Count],
                        "T"
                    )

                    faultHistoryBean.faultNumber == 104 -> Triple(
                        17,
                        ConnConstantsV2.at1WarnNames[faultNumber4Count],
                        "T"
                    )

                    faultHistoryBean.faultNumber in 105..122 -> Triple(
                        33,
                        ConnConstantsV2.at1PhaseWarnNames[faultNumber4Count],
                        "T"
                    )

                    // Fault number 123 starts at 33 and 124 at 49, 16 apart, because each
                    // protection word covers 16 bits.
                    faultHistoryBean.faultNumber in 123..124 -> Triple(
                        (faultHistoryBean.faultNumber - 123) * 16 + 33,
                        ConnConstantsV2.at1ProtectionNames[faultNumber4Count],
                        "T"
                    )

                    faultHistoryBean.faultNumber in listOf(50, 51) -> Triple(
                        81,
                        ConnConstantsV2.packProtectNames[faultNumber4Count],
                        "E"
                    )

                    faultHistoryBean.faultNumber in 7..10 -> Triple(
                        warningStartAddr,
                        warningNameMap[faultNumber4Count],
                        codePrefix
                    )

                    else -> Triple(
                        startAddr,
                        faultNameMap[faultNumber4Count],
                        codePrefix
                    )
                }

                val list = mutableListOf<AlarmFaultInfo>()
                // A record whose table lookup returns null is dropped completely, including its
                // time and status.
                if (nameMap != null) {
                    // The first number is (faultNumber4Count - 1) * 16 + _startAddr. For legacy
                    // fault number 9 this is 2 * 16 + 81 = 113, and for fault number 4 it is 3 *
                    // 16 + 1 = 49.
                    val faultList =
                        getAlarmFaultInfo(
                            faultHistoryBean.faultCode,
                            nameMap,
                            type,
                            faultHistoryBean.faultTimeFormat,
                            if (_startAddr > 0) (faultNumber4Count - 1) * 16 + _startAddr else 0,
                            codePrefix2
                        )
                    for (faultInfo in faultList) {
                        // Fault numbers 105..122 form six groups of three, one for each output,
                        // and each group maps to phases L1..L3. For example, 106 gives "backup_L2"
                        // and 121 gives "SmartLoad4_L2".
                        if (faultHistoryBean.faultNumber in 105..122) {
                            faultInfo.namePrefix = when {
                                faultHistoryBean.faultNumber in 105..107 -> {
                                    "backup_L${faultHistoryBean.faultNumber - 104}"
                                }

                                faultHistoryBean.faultNumber in 108..110 -> {
                                    "Grid_L${faultHistoryBean.faultNumber - 107}"
                                }

                                faultHistoryBean.faultNumber in 111..113 -> {
                                    "SmartLoad1_L${faultHistoryBean.faultNumber - 110}"
                                }

                                faultHistoryBean.faultNumber in 114..116 -> {
                                    "SmartLoad2_L${faultHistoryBean.faultNumber - 113}"
                                }

                                faultHistoryBean.faultNumber in 117..119 -> {
                                    "SmartLoad3_L${faultHistoryBean.faultNumber - 116}"
                                }

                                faultHistoryBean.faultNumber in 120..122 -> {
                                    "SmartLoad4_L${faultHistoryBean.faultNumber - 119}"
                                }

                                else -> null
                            }
                        } else if (faultHistoryBean.faultNumber in arrayOf(123, 124)) {
                            // The prefix for protection records depends on the computed code
                            // number, so it is set after getAlarmFaultInfo has assigned it.
                            faultInfo.namePrefix =
                                AT1Parser.getProtectionNamePrefix(faultInfo.number)
                        }
                    }
                    list.addAll(faultList)
                    // 故障信息的状态与历史记录一致
                    for (faultInfo in list) {
                        // Every entry from the bit word gets the record's status byte, which
                        // overrides anything set earlier.
                        faultInfo.status = faultHistoryBean.status
                    }
                    faultHistoryBean.faultList.addAll(list)
                    faultHistoryPage.faultHistoryList.add(faultHistoryBean)
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            return faultHistoryPage
        }
    }

    /**
     * 解析附加数据
     * @param dataRes 返回的数据
     * @param phaseNumber 相数
     */
    fun parseAdditionalData(dataRes: List<String>, phaseNumber: Int = 0): DeviceAdditionalData {
        // Values that are one byte wide are read from the odd (low) byte of their register. Values
        // with one decimal place are divided by 10, so "00","E6" for the current gives 23.0.
        val additionalData = DeviceAdditionalData()
        // Phase data spans entries 120..173, which is 54 entries. With phaseNumber 0 this yields
        // 54 / 18 = 3 phases.
        try {
            // 逆变工作状态
            additionalData.invWorkStatus = dataRes[1].toInt(16)
            // 逆变电压
            additionalData.invOutputVolt = (dataRes[2] + dataRes[3]).toInt(16)
            // 逆变电流
            additionalData.invOutputCurrent = ((dataRes[4] + dataRes[5]).toInt(16) / 10f)
            // 输出频率
            additionalData.outputFreq = ((dataRes[8] + dataRes[9]).toInt(16) / 10f)
            // 电网电压
            additionalData.gridVolt = (dataRes[14] + dataRes[15]).toInt(16)
            // 电网频率
            additionalData.gridFreq = ((dataRes[20] + dataRes[21]).toInt(16) / 10f)
            // PV电压
            additionalData.pvVoltage = (dataRes[32] + dataRes[33]).toInt(16)
            // PV功率
            additionalData.pvChargingPower = (dataRes[34] + dataRes[35]).toInt(16)
            // PV充电电流
            additionalData.pvChargingCurrent = ((dataRes[36] + dataRes[37]).toInt(16) / 10f)
            // PV总发电量
            additionalData.pvTotalPower = getTotalPower(dataRes.subList(38, 42))
            // 逆变发电量
            additionalData.inverterTotalPower = getTotalPower(dataRes.subList(108, 112))
            // 馈网总能量
            additionalData.feedbackTotalPower = getTotalPower(dataRes.subList(112, 116))
            // 负载总能量
            additionalData.loadTotalPower = getTotalPower(dataRes.subList(116, 120))
            // 三相数据
            additionalData.phaseData = parseThreePhaseData(dataRes.subList(120, 174), phaseNumber).toMutableList()
        } catch (e: IndexOutOfBoundsException) {
            // As in the other parsers, only index errors are logged, and the return in finally
            // discards any other exception.
            e.printStackTrace()
        } finally {
            return additionalData
        }
    }

    /**
     * 解析能量统计
     */
    fun parseEnergyStatistics(dataRes: List<String>): EnergyStatisticsData {
        // Each total is four bytes with the low word first, scaled by 1/10 through getTotalPower.
        val energyStatistics = EnergyStatisticsData()
        try {
            // 逆变发电量
            energyStatistics.inverterTotalPower = getTotalPower(dataRes.subList(0, 4))
            // 馈网总能量
            energyStatistics.feedbackTotalPower = getTotalPower(dataRes.subList(4, 8))
            // 负载总能量
            energyStatistics.loadTotalPower = getTotalPower(dataRes.subList(8, 12))
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            return energyStatistics
        }
    }

    /**
     * 解析可设置数据
     * @param dataRes 返回的数据
     */
    fun parseSettableData(dataRes: List<String>): DeviceSettableData {
        // Most settings are single-byte values taken from the odd index of each register. For
        // example, mainSwitch comes from byte 1, the low byte of register 0.
        val settableData = DeviceSettableData()
        try {
            // 机器开关
            settableData.mainSwitch = dataRes[1].toInt(16)
            // 工作模式
            settableData.workingMode = dataRes[3].toInt(16)
            // 电网+模式
            settableData.gridPlusMode = dataRes[5].toInt(16)
            // 频率设置
            settableData.frequency = dataRes[7].toInt(16)
            // 机器模式
            settableData.machineMode = dataRes[9].toInt(16)
            // 机器地址
            settableData.machineAddress = dataRes[11].toInt(16)
            // 选择读取BMS PACK
            settableData.selectReadBmsPack = dataRes[13].toInt(16)
            // 交流输出
            settableData.acOutput = dataRes[15].toInt(16)
            // 直流输出
            settableData.dcOutput = dataRes[17].toInt(16)
            // PV控制
            settableData.pvControl = dataRes[19].toInt(16)
            // 回馈开关
            settableData.feedSwitch = dataRes[21].toInt(16)
            // 电网充电
            settableData.gridCharging = dataRes[23].toInt(16)
            // 电表使能开关
            settableData.electricityMeterEnableSwitch = dataRes[25].toInt(16)
            // 控制工作时间
            settableData.ctrlWorkingTime = dataRes[27].toInt(16)
            // PV最大电流
            settableData.pvMaxCurrent = (dataRes[28] + dataRes[29]).toInt(16)
            // 系统充放电低压报警点
            settableData.sysLowPower = dataRes[31].toInt(16)
            // 系统充放电高压报警点
            settableData.sysHighPower = dataRes[33].toInt(16)
            // 并机模式时最大充电电流
            settableData.parallelMaxChgCurrent = (dataRes[34] + dataRes[35]).toInt(16)
            // 最大放电电流
            settableData.maxDisChargingCurrent = (dataRes[36] + dataRes[37]).toInt(16)
            // 电网最大充电电流
            settableData.maxChgCurrentOfGrid = (dataRes[38] + dataRes[39]).toInt(16)
            // 电网最大放电电流
            settableData.maxDischargingCurrentOfGrid = (dataRes[40] + dataRes[41]).toInt(16)
            // 清除历史故障
            settableData.clearHistoryFaults = dataRes[43].toInt(16)
            // 清除发电数据
            settableData.clearPowerGenerationData = dataRes[45].toInt(16)

            // 充电开始小时
            settableData.chargingStartHour = dataRes[47].toInt(16)
            // 充电开始分钟
            settableData.chargingStartMin = dataRes[49].toInt(16)
            // 充电结束小时
            settableData.chargingEndHour = dataRes[51].toInt(16)
            // 充电结束分钟
            settableData.chargingEndMin = dataRes[53].toInt(16)

            // 充电时间
            settableData.chargingStartTime = parseChargingTime(dataRes.subList(46, 50))
            // Each time uses four bytes (two registers). parseChargingTime takes the hour from the
            // second byte and the minute from the fourth.
            settableData.chargingEndTime = parseChargingTime(dataRes.subList(50, 54))
            // 充电时间格式化 HH:mm-HH:mm
            settableData.chargingTimeFormat = parseChargingTimeFormat(dataRes.subList(46, 54))

            // 放电开始小时
            settableData.disChargingStartHour = dataRes[55].toInt(16)
            // 放电开始分钟
            settableData.disChargingStartMin = dataRes[57].toInt(16)
            // 放电结束小时
            settableData.disChargingEndHour = dataRes[59].toInt(16)
            // 放电结束分钟
            settableData.disChargingEndMin = dataRes[61].toInt(16)

            // 放电时间
            settableData.disChargingStartTime = parseChargingTime(dataRes.subList(54, 58))
            settableData.disChargingEndTime = parseChargingTime(dataRes.subList(58, 62))
            // 放电时间格式化 HH:mm-HH:mm
            settableData.disChargingTimeFormat = parseChargingTimeFormat(dataRes.subList(54, 62))
            // 系统时间
            settableData.systemTime = parseSystemTime(dataRes.subList(62, 68))
            // 控制LED
            settableData.ctrlLed = (dataRes[68] + dataRes[69]).toInt(16)
            // UPS模式
            settableData.upsMode = (dataRes[70] + dataRes[71]).toInt(16)
            // The working-time block, bytes 78..113, is read only when the reply goes past the
            // basic 72 bytes. It holds six slots of 6 bytes, and bytes 72..77 are not read.
            if (dataRes.size > 72) {
                // 解析时间工作段1-6 用6个元素表示一个时间段
                settableData.ctrlTimeList = parseWorkingTime(dataRes.subList(78, 114), 6)
                // 电网最大充电功率
                settableData.maxChargingPowerOfGrid = (dataRes[114] + dataRes[115]).toInt(16)
                // 电网最大放电功率
                settableData.maxDischargePowerOfGrid = (dataRes[116] + dataRes[117]).toInt(16)
                // 系统关机
                settableData.systemShutdown = dataRes[121].toInt(16)
                // LCD 屏幕时间
                settableData.lcdScreenTime = (dataRes[122] + dataRes[123]).toInt(16)
            }
            // This optional block reads single-byte settings from odd indexes 125..133.
            if (dataRes.size > 126) {
                // 恢复出厂设置
                settableData.factoryReset = dataRes[125].toInt(16)
                // eco控制
                settableData.ctrlEco = (dataRes[127]).toInt(16)
                // ECO模式下无功率时多少分钟关机
                settableData.ecoOffTime = (dataRes[129]).toInt(16)
                // 充电模式
                settableData.chargingMode = (dataRes[131]).toInt(16)
                // 功率提升模式
                settableData.powerLiftingMode = (dataRes[133]).toInt(16)
            }
            // This block needs at least 164 bytes. The DC ECO control and off time read the same
            // bytes, 127 and 129, as ctrlEco and ecoOffTime above.
            if (dataRes.size >= 164) {
                // DC ECO CTRL
                settableData.dcECOCtrl = (dataRes[127]).toInt(16)
                // DC ECO OFF TIME
                settableData.dcECOOffTime = (dataRes[129]).toInt(16)
                // DC ECO POWER
                settableData.dcECOPower = (dataRes[138] + dataRes[139]).toInt(16)
                // AC ECO CTRL
                settableData.acECOCtrl = (dataRes[135]).toInt(16)
                // AC ECO OFF TIME
                settableData.acECOOffTime = (dataRes[137]).toInt(16)
                // AC ECO POWER
                settableData.acECOPower = (dataRes[140] + dataRes[141]).toInt(16)
                // 输出电压
                settableData.outputVoltage = (dataRes[158] + dataRes[159]).toInt(16)
            }
            // Grid limit settings are eight registers at bytes 164..179, each two bytes
            // big-endian.
            if (dataRes.size > 166) {
                // 电网欠压值
                settableData.gridUVValue = (dataRes[164] + dataRes[165]).toInt(16)
                // 电网欠压时间
                settableData.gridUVTime = (dataRes[166] + dataRes[167]).toInt(16)
                // 电网过压值
                settableData.gridOVValue = (dataRes[168] + dataRes[169]).toInt(16)
                // 电网过压时间
                settableData.gridOVTime = (dataRes[170] + dataRes[171]).toInt(16)
                // 电网欠频值
                settableData.gridUFValue = (dataRes[172] + dataRes[173]).toInt(16)
                // 电网欠频时间
                settableData.gridUFTime = (dataRes[174] + dataRes[175]).toInt(16)
                // 电网过频值
                settableData.gridOFValue = (dataRes[176] + dataRes[177]).toInt(16)
                // 电网过频时间
                settableData.gridOFTime = (dataRes[178] + dataRes[179]).toInt(16)
            }

        } catch (e: IndexOutOfBoundsException) {
            // Any gap in a shorter reply stops parsing here, and the bean keeps the fields set so
            // far.
            e.printStackTrace()
        } finally {
            return settableData
        }
    }

    /**
     * 根据输入的时间数据列表和工作时段数量，解析出工作时间列表。
     * @param dataRes 时间数据列表，每个元素为一个16进制字节。
     * @param count 工作时段数量。
     * @return 解析后的工作时间列表，包含每个工作时段的详细信息。
     **/
    fun parseWorkingTime(dataRes: List<String>, count: Int): List<DeviceCtrlTime> {
        // The caller must pass at least count * 6 bytes. Each slot is three registers: the label
        // or power, then the start hour and minute, then the end hour and minute.
        val workingTimeList = mutableListOf<DeviceCtrlTime>()
        for (i in 0 until count) {
            val data = i * 6
            val deviceCtrlTime = DeviceCtrlTime()
            // 时间段标志 = dataRes[data + 1]
            val timeLabel = dataRes[data + 1].toInt(16)
            deviceCtrlTime.timeLabel = when (timeLabel) {
                TimeFlag.DISABLE.value -> TimeFlag.DISABLE
                TimeFlag.CHARGE_TIME.value -> TimeFlag.CHARGE_TIME
                TimeFlag.DISCHARGE_TIME.value -> TimeFlag.DISCHARGE_TIME
                else -> TimeFlag.STANDBY
            }
            // The same low byte is also kept as a raw number in workStatus.
            deviceCtrlTime.workStatus = dataRes[data + 1].toInt(16)
            // 功率 = dataRes[data] + dataRes[data + 1]
            deviceCtrlTime.power = (dataRes[data] + dataRes[data + 1]).toInt(16)
            // 开始时间小时时段 = dataRes[data + 2]
            deviceCtrlTime.startHour = dataRes[data + 2].toInt(16)
            // 开始时间分钟时段 = dataRes[data + 3]
            deviceCtrlTime.startMin = dataRes[data + 3].toInt(16)
            // 结束时间小时时段 = dataRes[data + 4]
            deviceCtrlTime.endHour = dataRes[data + 4].toInt(16)
            // 结束时间分钟时段 = dataRes[data + 5]
            deviceCtrlTime.endMin = dataRes[data + 5].toInt(16)
            // 时间格式化 HH:mm-HH:mm
            deviceCtrlTime.timeFormat = String.format(
                "%02d:%02d-%02d:%02d",
                deviceCtrlTime.startHour,
                deviceCtrlTime.startMin,
                deviceCtrlTime.endHour,
                deviceCtrlTime.endMin
            )
            // A slot whose four time bytes are all 0 is marked invalid, whatever its label or
            // power.
            deviceCtrlTime.isInvalid =
                deviceCtrlTime.startHour == 0 && deviceCtrlTime.startMin == 0 && deviceCtrlTime.endHour == 0 && deviceCtrlTime.endMin == 0
            workingTimeList.add(deviceCtrlTime)
        }
        return workingTimeList
    }

    /**
     * 生成OTA开始升级命令
     */
    fun otaStartCmd(
        firmware: DeviceFmVer,
        deviceModel: String? = null,
        protocolVer: Int,
        otaType: Int = 1,
        idOfGroup: Int? = null,
        modbusSlave: Int = 1,
    ): String {
        // The packet count rounds up to whole 1 KB packets, so a 2500-byte file gives 3 packets
        // and a 2048-byte file gives 2.
        val cmd = StringBuilder()
        val dataPacketNum =
            if (firmware.fileSize % 1024 != 0) firmware.fileSize / 1024 + 1 else firmware.fileSize / 1024
        // HMI2 firmware is given the HMI1 type value. Only the VER_2000 branch uses this; the
        // legacy branch sends firmwareType as it is.
        val deviceFw = if (arrayOf(
                DeviceFirmware.HMI1.value,
                DeviceFirmware.HMI2.value
            ).contains(firmware.firmwareType)
        ) DeviceFirmware.HMI1.value
        else firmware.firmwareType
        // The VER_2000 frame writes 6 registers (0x0C = 12 bytes) from register 700: OTA type,
        // target type, a two-register version, packet count, and one byte each for group and task
        // id.
        if (protocolVer >= ProtocolVer.VER_2000.value) {
            cmd.append(integerToHexString(modbusSlave, 2))
                .append("10")                                  // 功能码
                .append(integerToHexString(700))               // 起始地址
                .append("00060C")                              // 寄存器个数 + 字节数
                .append(integerToHexString(otaType))           // 升级类型
                .append(integerToHexString(deviceFw))          // 升级目标类型
                .append(integerToHexString(firmware.version.toIntOrNull() ?: 0, 8).run {
                    // 目标版本号，高低字交换
                    substring(4, 8) + substring(0, 4)
                })
                .append(integerToHexString(dataPacketNum))      // 升级文件包总个数（每包文件大小为1K）
                .append(
                    integerToHexString(
                        if (firmware.otaGroup > 0) firmware.otaGroup else
                            deviceFmOtaGroup(firmware.firmwareType, firmware.modelCode), 2
                    )
                )          // OTA分组
                .append(integerToHexString(idOfGroup ?: firmware.idOfOTAGroup, 2))   // 升级任务id
        } else {
            // Legacy frames always use slave 01 and start at register 1080.
            cmd.append("01")
                .append("10")
                .append(integerToHexString(1080))
            // For these four models, the command writes 5 registers (10 bytes) and also carries
            // the OTA group id and the packet count.
            if (arrayOf("AC240", "AC240P", "AC200L", "AC200PL").contains(deviceModel)) {
                cmd.append("00")
                    .append("05") // 寄存器个数
                    .append(integerToHexString(0x0A, 2))
                    .append(integerToHexString(firmware.firmwareType))
                    .append("0000")
                    .append(integerToHexString(firmware.idOfOTAGroup))
                    .append("0000")
                    .append(integerToHexString(dataPacketNum))
            } else {
                // All other legacy models write 2 registers (4 bytes): the firmware type and a
                // zero word.
                cmd.append("00")
                    .append("02") // 寄存器个数
                    .append(integerToHexString(0x04, 2))
                    .append(integerToHexString(firmware.firmwareType))
                    .append("0000")
            }
        }
        // 16进制字符串
        return cmd.append(CRC16.CRC16_Modbus(cmd.toString())).toString() // CRC校验
    }

    /**
     * 解析充电时间 HH:mm
     */
    fun parseChargingTime(dataRes: List<String>): String {
        // Reads only the low bytes of the two registers, so "00","07","00","1E" gives "07:30".
        return String.format("%02d:%02d", dataRes[1].toInt(16), dataRes[3].toInt(16))
    }

    /**
     * 解析充电时间段 HH:mm-HH:mm
     */
    fun parseChargingTimeFormat(dataRes: List<String>): String {
        // Covers four registers, start then end, with the low byte of each used. Values are hex,
        // so "0x17" formats as "23".
        return String.format(
            "%02d:%02d-%02d:%02d",
            dataRes[1].toInt(16),
            dataRes[3].toInt(16),
            dataRes[5].toInt(16),
            dataRes[7].toInt(16)
        )
    }

    /**
     * 解析系统时间
     * @return yyyy-MM-dd HH:mm:ss
     */
    fun parseSystemTime(dataRes: List<String>): String {
        // The two-digit year gets "20" in front: 0x17 gives 2023.
        val year = ("20" + String.format("%02d", dataRes[0].toInt(16))).toInt()
        // The device month runs 1..12, while Calendar months are 0-based.
        val month = dataRes[1].toInt(16) - 1
        val day = dataRes[2].toInt(16)
        val hour = dataRes[3].toInt(16)
        val minute = dataRes[4].toInt(16)
        val second = dataRes[5].toInt(16)
        val calendar = Calendar.getInstance()
        // Calendar is lenient by default, so out-of-range fields roll over instead of failing; for
        // example, day 0 becomes the last day of the previous month. The result uses the default
        // time zone.
        calendar.set(year, month, day, hour, minute, second)
        // Bytes "17","05","0A","0C","1E","00" format as "2023-05-10 12:30:00".
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * 格式化时间
     * @return yyyy-MM-dd HH:mm:ss
     */
    fun formatDateTime(year: Int, month: Int, day: Int, hour: Int, min: Int, second: Int): String {
        val calendar = Calendar.getInstance()
        // Same conversion as parseSystemTime, but for values already decoded; month is taken as
        // 1-based.
        calendar.set(year, month - 1, day, hour, min, second)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * 解析三相数据，每相18个元素
     * @param phaseNumber 相数，为0时根据数据长度计算
     */
    fun parseThreePhaseData(dataRes: List<String>, phaseNumber: Int = 0): List<ThreePhaseData> {
        val phaseList = mutableListOf<ThreePhaseData>()
        try {
            // With phaseNumber 0, the count is dataRes.size / 18 rounded down. The 54 bytes from
            // parseAdditionalData give 3 phases, and a partial 18-byte tail is ignored.
            var number = phaseNumber
            if (number == 0) {
                number = dataRes.size / 18
            }
            for (i in 0 until number) {
                val phaseData = ThreePhaseData()
                // A phaseNumber larger than the data allows throws here. The phases already added
                // are still returned.
                val data = dataRes.subList(i * 18, i * 18 + 18)
                // 逆变器运行状态
                phaseData.inverterOperatingStatus = data[1].toInt(16)
                // 逆变输出电压
                phaseData.inverterOutputVoltage = (data[2] + data[3]).toInt(16)
                // 逆变输出电流
                phaseData.inverterOutputCurrent = (data[4] + data[5]).toInt(16) / 10f
                // 逆变输出功率
                phaseData.inverterOutputPower = (data[6] + data[7]).toInt(16)
                // 负载电流
                phaseData.loadCurrent = (data[8] + data[9]).toInt(16) / 10f
                // 负载功率
                phaseData.loadPower = (data[10] + data[11]).toInt(16)
                // 电网电压
                phaseData.gridVoltage = (data[12] + data[13]).toInt(16)
                // 电网电流
                phaseData.gridCurrent = (data[14] + data[15]).toInt(16) / 10f
                // 电网功率
                phaseData.gridPower = (data[16] + data[17]).toInt(16)
                phaseList.add(phaseData)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            return phaseList
        }
    }

    /**
     * 解析PV信息，每路PV 14个元素
     * @param pvNumber PV路数，为0时从数据中读取
     */
    fun parsePVInfoV1(dataRes: List<String>, pvNumber: Int = 0): InvPVInfo {
        val pvInfo = InvPVInfo()
        try {
            // With pvNumber 0, the count comes from byte 7. Blocks then start at byte 8, 14 bytes
            // each, so PV index 1 spans bytes 22..35.
            pvInfo.totalNumber = if (pvNumber != 0) pvNumber else dataRes[7].toInt(16)
            for (i in 0 until pvInfo.totalNumber) {
                val phaseInfo = InvPVPhaseInfo()
                // Bytes 0, 2 and 3 of each PV block are skipped. Voltage and current have one
                // decimal place.
                val data = dataRes.subList(i * 14 + 8, i * 14 + 22)
                // 工作状态
                phaseInfo.workingStatus = data[1].toInt(16)
                // 输入电压
                phaseInfo.inputVoltage = (data[4] + data[5]).toInt(16) / 10f
                // 输入电流
                phaseInfo.inputCurrent = (data[6] + data[7]).toInt(16) / 10f
                // 输入功率
                phaseInfo.inputPower = (data[8] + data[9]).toInt(16)
                pvInfo.phaseList.add(phaseInfo)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            return pvInfo
        }
    }

    /**
     * 解析IOT模块数据
     * @param iotVer IOT模块版本
     */
    fun parseIotData(dataRes: List<String>, iotVer: Int): DeviceIotInfo {
        val iotInfo = DeviceIotInfo()
        try {
            // 网络状态
            iotInfo.networkStatus = dataRes[1].toInt(16)
            // MQTT连接状态
            iotInfo.mqttConnectStatus = dataRes[3].toInt(16)
            // 升级进度
            iotInfo.updateProgress = dataRes[5].toInt(16)
            // 升级设备类型
            iotInfo.upgradeDeviceType = dataRes[7].toInt(16)
            // The IP address is bytes 8..11 and the MAC address bytes 12..17, both with the bytes
            // of each register swapped. The serial number is bytes 26..33.
            iotInfo.wifiIp = parseDeviceIp(dataRes.subList(8, 12))
            iotInfo.wifiMac = parseDeviceMac(dataRes.subList(12, 18))
            iotInfo.iotSn = getDeviceSN(dataRes.subList(26, 34))
            // From IoT version 904111, the 64-byte password layout is used and RSSI comes from
            // byte 131.
            if (iotVer >= 904111) {
                iotInfo.wifiPsw64LenEnable = true
                iotInfo.wifiNoPasswordEnable = true
                // 信号强度为负值，高字节补FF
                iotInfo.networkRssi = ("FF" + dataRes[131]).toInt(16).toShort().toInt()
            } else if (dataRes.size > 98) {
                // Older modules give RSSI at byte 99, and it is read only if the reply is long
                // enough.
                iotInfo.networkRssi = ("FF" + dataRes[99]).toInt(16).toShort().toInt()
            }
            // The Wi-Fi block starts at byte 34 and is 64 bytes long, or 96 bytes with the longer
            // password. A shorter reply throws here, and both Wi-Fi fields stay unset.
            val wifiInfo = parseWifiInfo(dataRes.subList(34, if (iotVer >= 904111) 130 else 98), iotVer >= 904111)
            iotInfo.wifiName = wifiInfo[0]
            iotInfo.wifiPassword = wifiInfo[1]
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            return iotInfo
        }
    }

    /**
     * 解析wifi名称和密码，每个寄存器内高低字节交换
     * @param wifiPasswordH32BEnable 密码是否读取64个字节
     * @return [wifi名称, wifi密码]
     */
    fun parseWifiInfo(dataRes: List<String>, wifiPasswordH32BEnable: Boolean = false): Array<String> {
        // The first 32 bytes hold the name, and the bytes of each register are swapped. For
        // example "65","48","00","6C" decodes to "He", then "l", and stops.
        val wifiName = StringBuilder()
        for (i in 0 until 32 step 2) {
            // A register of two zero bytes ends the name. A zero first byte marks an odd-length
            // name, so only the second byte is kept.
            if (dataRes[i].toInt(16) == 0 && dataRes[i + 1].toInt(16) == 0) break
            if (dataRes[i].toInt(16) == 0) {
                wifiName.append(dataRes[i + 1].toInt(16).toChar())
                break
            }
            wifiName.append(dataRes[i + 1].toInt(16).toChar())
                .append(dataRes[i].toInt(16).toChar())
        }
        val wifiPassword = StringBuilder()
        // The password starts at byte 32 and may reach byte 63, or byte 95 with the longer layout.
        // It uses the same swap and end-of-text rules as the name.
        for (i in 32 until (if (wifiPasswordH32BEnable) 96 else 64) step 2) {
            if (dataRes[i].toInt(16) == 0 && dataRes[i + 1].toInt(16) == 0) break
            if (dataRes[i].toInt(16) == 0) {
                wifiPassword.append(dataRes[i + 1].toInt(16).toChar())
                break
            }
            wifiPassword.append(dataRes[i + 1].toInt(16).toChar())
                .append(dataRes[i].toInt(16).toChar())
        }
        return arrayOf(wifiName.toString(), wifiPassword.toString())
    }

    /**
     * 解析设备IP
     */
    fun parseDeviceIp(dataRes: List<String>): String {
        return if (dataRes.size == 4) {
            "${dataRes[1].toInt(16)}.${dataRes[0].toInt(16)}.${dataRes[3].toInt(16)}.${dataRes[2].toInt(16)}"
        } else {
            ""
        }
    }

    /**
     * 解析设备MAC
     */
    fun parseDeviceMac(dataRes: List<String>): String {
        // The hex text is kept exactly as received, with the bytes of each register swapped, like
        // the IP address.
        return dataRes[1] + ":" + dataRes[0] + ":" + dataRes[3] + ":" + dataRes[2] + ":" + dataRes[5] + ":" + dataRes[4]
    }

    /**
     * 解析电池包数据
     */
    fun parseBmsPack(dataRes: List<String>, protocolVer: Int): BmsPack {
        val pack = BmsPack()
        try {
            // Pack-wide values use the low byte of their register, except the total voltage, which
            // uses two bytes scaled by 1/100. For example, "14","B4" gives 53.0.
            pack.total = dataRes[1].toInt(16)
            pack.totalVoltage = (dataRes[2] + dataRes[3]).toInt(16) / 100f
            pack.totalCurrent = dataRes[5].toInt(16) / 10f
            pack.totalSoc = dataRes[7].toInt(16)
            // Temperatures are stored with an offset of 41, so byte 0x41 (65) means 24.
            pack.temperature = dataRes[9].toInt(16) - 41
            pack.packIndex = dataRes[11].toInt(16)
            pack.status = dataRes[13].toInt(16)
            pack.voltage = (dataRes[14] + dataRes[15]).toInt(16) / 100f
            pack.soc = dataRes[17].toInt(16)
            pack.runningStatus = dataRes[19].toInt(16)
            // Pack and sub-pack versions at bytes 220..227 are read only from VER_1018, and the
            // online and parallel status bytes only from VER_1017.
            if (protocolVer >= ProtocolVer.VER_1018.value) {
                pack.currentPackSoftVer = getMcuSoftwareVer(dataRes.subList(220, 224))
                pack.currentSubPackSoftVer = getMcuSoftwareVer(dataRes.subList(224, 228))
            }
            if (protocolVer >= ProtocolVer.VER_1017.value) {
                pack.onlineStatus = dataRes[228].toInt(16)
                pack.parallelStatus = dataRes[229].toInt(16)
            }
            // Older protocols stop here without cell data, model, serial number or faults.
            if (protocolVer < ProtocolVer.VER_1022.value) {
                return pack
            }
            // 16节电芯电压
            for (i in 0 until 16) {
                pack.cellVoltList.add(
                    PackCellsInfo((dataRes[i * 2 + 28] + dataRes[i * 2 + 29]).toInt(16) / 1000.0)
                )
            }
            // 电芯温度
            for (i in 0 until 3) {
                // Three temperature readings from odd bytes 61, 63 and 65, with the same offset of
                // 41.
                pack.cellNtcs.add(dataRes[i * 2 + 61].toInt(16) - 41)
            }
            pack.packModel = getDeviceModel(dataRes.subList(230, 242))
            pack.packSN = getDeviceSN(dataRes.subList(242, 250))
            // Bytes 250..253 are two fault words, numbered from 177 with prefix E, so the second
            // word starts at 193.
            pack.packFaultList.addAll(
                getLogInfo(
                    dataRes.subList(250, 254).toMutableList(),
                    2,
                    ConnectConstants.lowPowerPackFaultNames,
                    177,
                    "E"
                )
            )
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            return pack
        }
    }

    /**
     * 生成设置充放电时间的命令
     * @param time 要设置的时间
     * @param addr 设置的寄存器地址
     * @return 16进制字符串 包含CRC校验
     */
    fun getChargingTimeCmd(time: IntArray, addr: Int = 3023): String {
        // 功能码
        val cmd = StringBuilder("0110")
        // Slave 01 and function 10 write 4 registers (8 bytes). Each of the first four time
        // entries goes out as 4 hex digits, and addr 3023 becomes "0BCF". An array shorter than
        // four throws.
        cmd.append(integerToHexString(addr)).append("000408")
            .append(integerToHexString(time[0]))
            .append(integerToHexString(time[1]))
            .append(integerToHexString(time[2]))
            .append(integerToHexString(time[3]))
        return cmd.append(CRC16.CRC16_Modbus(cmd.toString())).toString() // CRC校验
    }

    fun getChargingTimeTask(
        selectTime: IntArray,
        timeFlag: TimeFlag = TimeFlag.CHARGE_TIME //时间标签 充电/放电
    ): BleTaskItem {
        // Charge times go to 3023 and discharge times to 3027. The 8 is the byte count of the four
        // registers written.
        val addr = if (timeFlag == TimeFlag.CHARGE_TIME) 3023 else 3027
        return BleTaskItem(
            addr,
            getChargingTimeCmd(
                selectTime, addr
            ),
            8
        )
    }

    /**
     *  获取一段工作时间设置string
     */
    fun getWorkingTimeTask(
        selectTime: DeviceCtrlTime,
        modbusSlaveAddr: Int = 1,
        powerSetEnable: Boolean = false
    ): BleTaskItem {
        val dataStr = StringBuilder()
        // Three registers (6 bytes): the label or power word, then start hour, start minute, end
        // hour and end minute, one byte each.
        dataStr.append(integerToHexString(modbusSlaveAddr, 2))
            .append("10")                                 // 功能码 多值写入
            .append(integerToHexString(selectTime.labelAddr))      // 时间段地址
            .append("000306")                    // 寄存器个数 + 字节数
            .append(
                if (powerSetEnable) integerToHexString(selectTime.power) else integerToHexString(
                    selectTime.timeLabel.value
                )    // 时段标识
            )
            .append(integerToHexString(selectTime.startHour, 2))
            .append(integerToHexString(selectTime.startMin, 2))
            .append(integerToHexString(selectTime.endHour, 2))
            .append(integerToHexString(selectTime.endMin, 2))
            .run {
                // 16进制字符串 包含CRC校验
                return BleTaskItem(
                    selectTime.labelAddr,
                    dataStr.append(CRC16.CRC16_Modbus(this.toString())).toString(),
                    6
                )
            }
    }

    /**
     *    获取可设置的6个时间段执行的任务
     *    协议版本 >= VER_2000 时寄存器地址为2030，否则为3039
     *    selectTimeList 设置的时间段列表，必须为6个
     */
    fun getWorkingTimeTask(
        selectTimeList: List<DeviceCtrlTime>,
        protocolVer: Int,
        modbusSlaveAddr: Int = 1,
        powerSetEnable: Boolean = false
    ): BleTaskItem? {
        Log.e("TAG", "getWorkingTimeTask: selectTimeList == $selectTimeList")
        // Exactly six slots are needed, because the frame's 18-register count is fixed. Any other
        // size returns null and nothing is sent.
        if (selectTimeList.size != 6) {
            return null
        }

        // VER_2000 and later keep the slot table at 2030; older versions keep it at 3039.
        val tableAddr = if (protocolVer >= ProtocolVer.VER_2000.value) 2030 else 3039
        val dataStr = StringBuilder()
        // The count 0x12 is 18 registers and 0x24 is 36 bytes, six slots of three registers each.
        dataStr.append(integerToHexString(modbusSlaveAddr, 2))
            .append("10")                                 // 功能码 多值写入
            .append(integerToHexString(tableAddr))      // 时间段1地址
            .append("001224")                    // 寄存器个数 + 字节数
        // Each slot adds 12 hex characters in list order, so list position decides which slot a
        // setting reaches.
        selectTimeList.forEach {
            dataStr.append(
                if (powerSetEnable) integerToHexString(it.power) else integerToHexString(
                    it.timeLabel.value
                )    // 时段标识
            )
                .append(integerToHexString(it.startHour, 2))
                .append(integerToHexString(it.startMin, 2))
                .append(integerToHexString(it.endHour, 2))
                .append(integerToHexString(it.endMin, 2))
        }
        return BleTaskItem(
            tableAddr,
            dataStr.append(CRC16.CRC16_Modbus(dataStr.toString())).toString(),
            36
        )
    }

    /**
     *     重置工作时段任务
     *     startAddr 起始寄存器地址
     */
    fun resetWorkingTimeTask(
        startAddr: Int,
        timeCount: Int = 6,
        modbusSlaveAddr: Int = 1
    ): BleTaskItem {
        // The register count is timeCount * 3 and the byte count timeCount * 6. The default of 6
        // gives "0012" and "24".
        val dataStr = StringBuilder()
        dataStr.append(integerToHexString(modbusSlaveAddr, 2))
            .append("10")                                  // 功能码 多值写入
            .append(integerToHexString(startAddr))
            .append(integerToHexString(timeCount * 3))
            .append(integerToHexString(timeCount * 6, 2))
        // Each slot gets the label word 0002 and four zero time bytes.
        for (i in 0 until timeCount) {
            dataStr.append("000200000000")
        }
        return BleTaskItem(
            startAddr,
            dataStr.append(CRC16.CRC16_Modbus(dataStr.toString())).toString(),
            timeCount * 6,
            replyTask = true,
        )
    }

    /**
     * 获取设置系统时间的命令
     * @param addr 设置系统时间寄存器地址，默认3031
     * @return 16进制字符串 包含CRC校验
     */
    fun getSetSystemTimeCmd(
        addr: Int = 3031,
        protocolVer: Int,
        modbusSlaveAddr: Int = 1
    ): String {
        // The year is read from a second Calendar instance, so it can differ from the other fields
        // if the call spans a year boundary.
        val calendar = Calendar.getInstance()
        val year =
            SimpleDateFormat("yy", Locale.getDefault()).format(Calendar.getInstance().time)
        val sysTime = StringBuilder()
        // Slave address as two uppercase hex digits followed by function code 10.
        sysTime.append(String.format("%02X10", modbusSlaveAddr)) // 多值写入
            .append(integerToHexString(addr))
            .append(if (protocolVer >= ProtocolVer.VER_2006.value) "000408" else "000306") // 寄存器个数 + 字节数
        // One byte each: two-digit year, month (Calendar is 0-based, hence +1), day, hour, minute,
        // second.
        sysTime.append(integerToHexString(year.toInt(), 2))
            .append(integerToHexString(calendar[Calendar.MONTH] + 1, 2))
            .append(integerToHexString(calendar[Calendar.DATE], 2))
            .append(integerToHexString(calendar[Calendar.HOUR_OF_DAY], 2))
            .append(integerToHexString(calendar[Calendar.MINUTE], 2))
            .append(integerToHexString(calendar[Calendar.SECOND], 2))
        if (protocolVer >= ProtocolVer.VER_2006.value) {
            sysTime.append(getTimeZoneOffsetHex())
        }
        // The CRC covers the frame up to this point, including the time zone bytes when they were
        // added.
        sysTime.toString().run {
            sysTime.append(CRC16.CRC16_Modbus(this))
        }
        return sysTime.toString()
    }

    /**
     * 设置系统容量命令
     */
    fun setSysCapacityTask(
        lowPower: Int,
        highPower: Int,
        protocolVer: Int,
        modbusSlaveAddr: Int = 1
    ): BleTaskItem {
        // VER_2000 and later write the two limits at 2022; older versions write them at 3015.
        val addr = if (protocolVer >= ProtocolVer.VER_2000.value) 2022 else 3015
        val regAddr = StringBuilder()
        // Two registers, four bytes, one register for each limit, each written as 4 hex digits.
        regAddr.append(integerToHexString(modbusSlaveAddr, 2))
            .append("10")                                 // 功能码 多值写入
            .append(integerToHexString(addr))
            .append("000204")
            .append(
                integerToHexString(
                    lowPower,
                    4
                )
            )
            .append(
                integerToHexString(
                    highPower,
                    4
                )
            )
        return BleTaskItem(
            addr,
            regAddr.append(CRC16.CRC16_Modbus(regAddr.toString())).toString(), // CRC校验
            4
        )
    }

    /** 生成wifi设置任务
     * @param regAddr 寄存器地址
     * @param wifiName wifi名
     * @param wifiPassword 密码
     * @param wifiPsw64LenEnable 是否支持64字节密码长度
     */
    fun buildWifiSettingTask(
        regAddr: Int = 5017,
        wifiName: String,
        wifiPassword: String,
        wifiPsw64LenEnable: Boolean = false,
        modbusSlaveAddr: Int = 1
    ): BleTaskItem {
        // The short layout writes 0x20 registers (0x40 = 64 bytes). The 64-byte password layout
        // writes 0x30 registers (0x60 = 96 bytes).
        val dataStr = StringBuilder()
        dataStr.append(integerToHexString(modbusSlaveAddr, 2))   // addr
            .append("10")                   // 写多个寄存器
            .append(integerToHexString(regAddr, 4))
            .append(if (wifiPsw64LenEnable) "0030" else "0020") // 寄存器个数
            .append(if (wifiPsw64LenEnable) "60" else "40") // 字节数
        // The name fills 16 registers. Each pair of characters is written second character first,
        // so "abc" gives "6261" and "0063", then fourteen "0000". Characters past the 32nd are
        // dropped.
        wifiName.toCharArray().run {
            // wifi名称补齐长为 32个字节
            for (i in 0..30 step 2) {
                if (i < size) {
                    dataStr.append(if (i + 1 < size) integerToHexString(this[i + 1].code, 2) else "00")
                        .append(integerToHexString(this[i].code, 2))
                } else {
                    dataStr.append("0000")
                }
            }
        }
        // The password takes 32 or 64 bytes, which matches the register count chosen above.
        val passwordLen = if (wifiPsw64LenEnable) 64 else 32
        // An empty password is sent as all-zero bytes, passwordLen bytes in total.
        if (wifiPassword.isEmpty()) {
            repeat(passwordLen) {
                dataStr.append("00")
            }
        } else {
            // The same swap and padding as the name; characters beyond passwordLen are dropped.
            wifiPassword.toCharArray().run {
                // wifi密码补齐长度，普通32个字节，支持64字节密码时补齐64个字节
                for (i in 0 until passwordLen step 2) {
                    if (i < size) {
                        dataStr.append(if (i + 1 < size) integerToHexString(this[i + 1].code, 2) else "00")
                            .append(integerToHexString(this[i].code, 2))
                    } else {
                        dataStr.append("0000")
                    }
                }
            }
        }
        return BleTaskItem(
            regAddr,
            dataStr.append(CRC16.CRC16_Modbus(dataStr.toString())).toString(),
            if (wifiPsw64LenEnable) 96 else 64
        )
    }

    /**
     * 通讯模块蓝牙密码设置
     * @param password 密码
     * @return 16进制字符串
     */
    fun bluetoothPswSetupData(password: String?): String {
        // Produces six bytes (three registers) of payload without a frame or CRC.
        val dataStr = StringBuilder()
        if (!password.isNullOrEmpty()) {
            // The loop runs for i = 0, 2 and 4 only, so "123456" gives "3231","3433","3635" and
            // anything after the sixth character is ignored.
            password.toCharArray().run {
                // 蓝牙密码补齐6个字节
                for (i in 0..4 step 2) {
                    if (i < size) {
                        dataStr.append(if (i + 1 < size) integerToHexString(this[i + 1].code, 2) else "00")
                            .append(integerToHexString(this[i].code, 2))
                    } else {
                        dataStr.append("0000")
                    }
                }
            }
        } else {
            // 不修改密码时默认设置6个00
            repeat(6){
                dataStr.append("00")
            }
        }
        return dataStr.toString()
    }

    /**
     *  获取ASCII码字符串
     *  @param isSwap 是否交换每个寄存器的高低字节
     */
    fun getASCIIStr(dataBytes: List<String>, isSwap: Boolean = false): String {
        // In both modes every zero byte is skipped wherever it appears, not only at the end.
        val builder = StringBuilder()
        // Swap mode emits the second byte of each pair first. An odd-length list throws on its
        // last pair.
        if (isSwap) {
            for (i in 0..dataBytes.size - 1 step 2) {
                if (dataBytes[i + 1].toInt(16) != 0) {
                    builder.append(dataBytes[i + 1].toInt(16).toChar())
                }
                if (dataBytes[i].toInt(16) != 0) {
                    builder.append(dataBytes[i].toInt(16).toChar())
                }
            }
        } else {
            for (data in dataBytes) {
                if (data.toInt(16) == 0) continue
                builder.append(data.toInt(16).toChar())
            }
        }
        return builder.toString()
    }

    /**
     * ASCII 码的数据通用set指令
     * @param regAddr 寄存器地址
     * @param regLen 寄存器长度
     * @param asciiString ascii码字符串
     * @return 16进制字符串 包含CRC校验
     */
    fun commonSetASCIITask(
        regAddr: Int,
        regLen: Int,
        asciiString: String,
        modbusSlave: Int = 1
    ): BleTaskItem {
        // The frame writes regLen registers with function 10, and the byte count is regLen * 2.
        val dataStr = StringBuilder()
        dataStr.append(String.format("%02X10", modbusSlave))
            .append(integerToHexString(regAddr))
            .append(integerToHexString(regLen))
            .append(integerToHexString(regLen * 2, 2)) // 填充数据长度（字节）
        // 发送名称补齐
        asciiString.toCharArray().run {
            // The string is padded with zeros or cut to regLen * 2 characters, and each pair is
            // swapped. With regLen 2, "AB" gives "4241","0000".
            for (i in 0..(regLen * 2 - 2) step 2) {
                if (i < size) {
                    dataStr.append(if (i + 1 < size) integerToHexString(this[i + 1].code, 2) else "00")
                        .append(integerToHexString(this[i].code, 2))
                } else {
                    dataStr.append("0000")
                }
            }
        }
        return BleTaskItem(
            regAddr,
            dataStr.append(CRC16.CRC16_Modbus(dataStr.toString())).toString(),
            regLen * 2
        )
    }

    /**
     * 时区偏移量16进制
     * @return 16进制字符串
     */
    fun getTimeZoneOffsetHex(): String {
        // 分钟(1字节) + 小时(1字节，负数取补码的低字节)
        val raw = TimeZone.getDefault().rawOffset
        // rawOffset is the zone's standard offset in milliseconds, without daylight saving.
        // Integer division truncates toward zero, so +5:30 gives 5 hours, and abs gives 30
        // minutes.
        val hex = raw / 3600000
        val minute = abs(raw % 3600000) / 60000
        // A negative hour is written as the low byte of its two's-complement unsigned form: -3
        // gives "fffffffd", so "fd" is kept. toString(16) yields lowercase here, while the minute
        // byte is uppercase.
        val hourHex = hex.toUInt().toString(16).padStart(2, '0')
        // The minute byte comes first, then the hour byte, so +5:30 gives "1E05".
        return String.format(
            "%s%s",
            String.format("%02X", minute),
            hourHex.substring(hourHex.length - 2)
        )
    }

    /**
     * 将integer值转换为16进制字符串
     * @param value 要转换的integer值
     * @param length 要补齐长度
     */
    fun integerToHexString(value: Int, length: Int = 4): String {
        // Uppercase and zero-padded to length, so 3023 gives "0BCF". A larger value is not cut,
        // and a negative Int prints as the 8-digit two's-complement form.
        return String.format("%0${length}X", value)
    }

    /**
     * 生成读取任务
     * @param regAddr 寄存器地址
     * @param regLen 读取寄存器长度
     * @param modbusSlaveAddr 设备地址
     * @return BleTaskItem
     */
    fun buildReadTask(regAddr: Int, regLen: Int, modbusSlaveAddr: Int = 1): BleTaskItem {
        // For example, regAddr 10 and regLen 53 give "01" "03" "000A" "0035" plus the CRC. The
        // expected reply is 106 bytes.
        val kmp = StringBuilder()
        kmp.append(integerToHexString(modbusSlaveAddr, 2)) //设备地址
            .append("03") //功能码
            .append(integerToHexString(regAddr)) //寄存器地址
            .append(integerToHexString(regLen)) //读取寄存器长度
            .toString().run {
                // The CRC is computed over the hex string built so far and appended to the same
                // builder.
                kmp.append(CRC16.CRC16_Modbus(this)) //循环冗余校验
            }
        return BleTaskItem(
            regAddr,
            kmp.toString(),
            regLen * 2
        )
    }

    /**
     * 通用设备命令数据设置
     * @param addr 设置寄存器起始地址
     * @param value 设置寄存器值
     * @param regLen 设置的寄存器个数
     * @return 返回需要的数据协议 带CRC16校验的
     */
    // 旧版工作模式设置(3001)
    fun workingModeSetTask(mode: WorkingMode): BleTaskItem = commonSetTask(3001, mode.value)

    fun commonSetTask(
        addr: Int,
        value: Int,
        regLen: Int = 1,
        modbusSlaveAddr: Int = 1
    ): BleTaskItem {
        // One register uses function 06 with no count fields. More than one uses function 10 with
        // a register count and a byte count, and the value is padded to regLen * 4 hex digits.
        val cmd = StringBuilder().run {
            append(integerToHexString(modbusSlaveAddr, 2))
                .append(if (regLen > 1) "10" else "06")
                .append(integerToHexString(addr))
                .append(if (regLen > 1) integerToHexString(regLen) + integerToHexString(regLen * 2, 2) else "")
                .append(
                    if (value < 0)
                        Integer.toHexString(value and 0xffff).uppercase()
                    else
                        integerToHexString(value, regLen * 4)
                )
                .toString().run {
                    "$this${CRC16.CRC16_Modbus(this)}" //循环冗余校验
                }
        }
        return BleTaskItem(
            addr,
            cmd,
            regLen * 2
        )
    }

    /**
     * 生成多寄存器设置命令
     * @param addr 设置寄存器起始地址
     * @param dataHex 设置的数据转为16进制字符串形式
     * @param regLen 设置的寄存器个数
     * @return 返回需要的数据协议 带CRC16校验的
     * */
    fun getMutiRegSetTask(
        addr: Int,
        dataHex: String,
        regLen: Int,
        modbusSlaveAddr: Int = 1
    ): BleTaskItem {
        //01 06 02 06 00 15** **
        //01 10 019A 0001 02 00 1E** **
        //01 10 019E 0002 04 07E9 0826 EE0F
        val sendCmd = StringBuilder().run {
            // dataHex is appended as given. The caller must supply regLen * 2 bytes to match the
            // byte count, because nothing here checks or pads it.
            append(integerToHexString(modbusSlaveAddr, 2))//地址
                .append(if (regLen == 1) "06" else "10") //功能码
                .append(integerToHexString(addr)) //起始地址
                .run {
                    // Only multi-register writes carry a count and byte count, as in the second
                    // and third example frames above.
                    if (regLen > 1) {
                        append(integerToHexString(regLen))//寄存器个数
                            .append(integerToHexString(regLen * 2, 2))//字节计数
                    } else {
                        this
                    }
                }
                .append(dataHex)
                .toString().run {
                    "$this${CRC16.CRC16_Modbus(this)}" //循环冗余校验
                }
        }
        return BleTaskItem(
            addr,
            sendCmd,
            regLen * 2
        )
    }

    /**
     * 构建AES CBC加密的数据寄存器命令
     * @param cmd 待写入的明文命令
     * @param aesKey aes秘钥
     * @param iv IV报文 随机数
     * @return 数据长度 + 随机数(未传入iv时) + 加密数据
     */
    fun buildAESCBCCmd(cmd: String, aesKey: String?, iv: ByteArray? = null): String {
        // An empty or null key returns an empty string, and nothing is encrypted.
        if (!aesKey.isNullOrEmpty()) {
            // 每32个16进制字符(16字节)为一组进行加密，后一组以前一组的密文作为IV
            val cmdSize = cmd.length / 32 + if (cmd.length % 32 == 0) 0 else 1 // 切块大小
            val cmdEncrypt = StringBuilder()
            // 1、随机生成一个4字节的随机数
            val secureRandom = SecureRandom()
            // Four random values are written as lowercase hex, giving 8 characters. With no iv
            // passed in, their MD5 becomes the IV for the first block.
            val randomList = MutableList(4) { secureRandom.nextInt(255) }
            val randomHex = randomList.joinToString("") { String.format("%02x", it) }
            // 2、由随机数的MD5生成16字节的IV
            val ivData =
                iv ?: HexUtil.hexStringToBytes(
                    MD5.md5Encode(HexUtil.hexStringToBytes(randomHex))
                )
            // Each block after the first uses the previous block's ciphertext, read back from
            // cmdEncrypt, as its IV. The blocks therefore chain one after another.
            for (i in 0 until cmdSize) {
                cmdEncrypt.append(
                    AESUtils.encryptCBCNoPadding(
                        HexUtil.hexStringToBytes(
                            cmd.substring(
                                i * 32,
                                (i * 32 + 32).let {
                                    // The end index is capped at the command length, so the last
                                    // block may be shorter than 32 characters.
                                    if (it > cmd.length) cmd.length else it
                                }
                            )
                        ),
                        if (i == 0) ivData else HexUtil.hexStringToBytes(
                            cmdEncrypt.substring(
                                (i - 1) * 32,
                                (i - 1) * 32 + 32
                            )
                        ),
                        HexUtil.hexStringToBytes(aesKey)
                    )
                )
            }
            // The output starts with the plaintext length in bytes as 4 hex digits, so 40 hex
            // characters give "0014". The random value follows only when the IV was derived from
            // it, then the ciphertext.
            return if (iv != null) {
                "${String.format("%04X", HexUtil.hexStringToBytes(cmd).size)}$cmdEncrypt"
            } else {
                "${String.format("%04X", HexUtil.hexStringToBytes(cmd).size)}$randomHex$cmdEncrypt"
            }.apply {
                Log.e("ProtocolParse", "buildAESCBCCmd: === $this")
            }
        } else {
            return ""
        }
    }

    /**
     * 客户端读取Data数据
     * 本地数据解密
     * @param dataStr 需要转换的数据
     * @param aesKey aes密钥
     * @param iv iv报文 随机数
     * @param addSpace 是否添加空格来分隔每对字节
     * @return 返回解密后的业务数据
     */
    fun parseAESCBCData(
        dataStr: String,
        aesKey: String?,
        iv: ByteArray? = null,
        addSpace: Boolean = false
    ): String {
        if (!aesKey.isNullOrEmpty()) {
            try {
                // 数据格式：16进制（2字节数据长度 + 4字节随机数(未传入iv时) + 业务加密数据）
                val replace = dataStr.replace(" ", "")
                // The first 4 hex characters are the plaintext length in bytes, and the output is
                // cut to that length to drop block padding.
                val baseHedu = replace.substring(0, 4).toInt(16)
                // Characters 4..11 are always read, even when iv is supplied. Input shorter than
                // 12 characters therefore throws and is returned unchanged.
                val ivData = replace.substring(4, 12)
                val dataIv =
                    iv ?: HexUtil.hexStringToBytes(MD5.md5Encode(HexUtil.hexStringToBytes(ivData)))
                // The ciphertext starts after the random value only when the IV must be derived
                // from it. Otherwise it starts right after the length field.
                val data = replace.substring(if (iv == null) 12 else 4, replace.length)
                // Only whole 32-character blocks are decrypted, and a shorter tail is ignored.
                val dataSize = data.length / 32
                // 通过密码对数据进行解密处理
                val encryptDate = StringBuilder()
                // Decryption mirrors the chaining in buildAESCBCCmd: each block after the first
                // uses the previous ciphertext block as its IV.
                for (i in 0 until dataSize) {
                    encryptDate.append(
                        AESUtils.decryptCBCNoPadding(
                            HexUtil.hexStringToBytes(
                                data.substring(
                                    i * 32,
                                    i * 32 + 32
                                )
                            ),
                            if (i == 0) dataIv else {
                                HexUtil.hexStringToBytes(
                                    data.substring(
                                        (i - 1) * 32,
                                        (i - 1) * 32 + 32
                                    )
                                )
                            },
                            HexUtil.hexStringToBytes(aesKey)
                        )
                    )
                }
                // A length field larger than the decrypted text throws here, and the original
                // input is returned.
                return if (addSpace) {
                    HexUtil.formatHexString(
                        HexUtil.hexStringToBytes(encryptDate.substring(0, baseHedu * 2)),
                        true
                    )
                } else {
                    encryptDate.substring(0, baseHedu * 2)
                }.apply {
                    Log.e("ProtocolParse", "parseAESCBCData: $this")
                }
            } catch (e: StringIndexOutOfBoundsException) {
                e.printStackTrace()
                // On a string index error the caller gets the raw input back, not an empty string.
                return dataStr
            }
        }
        // With no key, the result is an empty string and the input is not returned.
        return ""
    }
}
