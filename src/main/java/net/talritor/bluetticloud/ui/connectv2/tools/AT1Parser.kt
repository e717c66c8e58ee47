/*
 * Turns AT1 responses, given as lists of hex strings with one byte per entry, into bean objects,
 * and maps ports and phases to register addresses and display names. at1InfoParse and
 * at1SettingsParse walk fixed byte offsets and pass each port's slice to private helpers for phase
 * power, protection enables and SOC thresholds. The timer parsers split a two-load read into
 * per-phase blocks. Multi-byte fields are read high byte first by joining neighbouring strings.
 * The address lookups tag parsed items with the register they are written back to, and
 * buildTimerSetTask uses the same scheme when it encodes edited timer items into a multi-register
 * write.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

import android.content.Context

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseConfigItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.AT1PhaseInfoItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1ProtectItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1SOCThresholdItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettings
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettingsItem
import net.talritor.lib_ble.bean.BleTaskItem

/**
 * Keeps no fields of its own, and the address lookups rebuild their small maps on every call, so
 * its functions can be called in any order.
 */
object AT1Parser {

    /**
     * Needs at least 214 entries, since the last per-phase warning word ends at index 213.
     * Two-byte values are joined high byte first, so the entries "01" and "F4" read as 0x01F4 =
     * 500. Bytes 24 to 71 are not read here.
     */
    fun at1InfoParse(dataBytes: List<String>) : AT1BaseInfo {
        val at1BaseInfo = AT1BaseInfo()
        // Fields are filled in order, so when the list is too short, fields assigned before the
        // failing index keep their parsed values and the rest keep AT1BaseInfo's defaults.
        try {
            //产品型号
            at1BaseInfo.model = ProtocolParse.getASCIIStr(dataBytes.subList(0, 12), true)
            //产品序列号
            at1BaseInfo.sn = ProtocolParse.getDeviceSN(dataBytes.subList(12, 20))
            //软件版本号
            at1BaseInfo.softwareVer = ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(20, 24))

            (72 ..96).let{ //智能负载一
                // Each smart load has a 24-byte block, and only the range start is passed on;
                // outputPhaseItemParse reads the whole block from there.
                at1BaseInfo.outputSL1 = outputPhaseItemParse(dataBytes, it.first, AT1Porn.SMART_LOAD_1)
            }
            (96 ..120).let{ //智能负载二
                at1BaseInfo.outputSL2 = outputPhaseItemParse(dataBytes, it.first, AT1Porn.SMART_LOAD_2)
            }
            (120 ..144).let{ //智能负载三
                at1BaseInfo.outputSL3 = outputPhaseItemParse(dataBytes, it.first, AT1Porn.SMART_LOAD_3)
            }
            (144..168).let{//智能负载四
                at1BaseInfo.outputSL4 = outputPhaseItemParse(dataBytes, it.first, AT1Porn.SMART_LOAD_4)
            }
            //AC输出频率
            at1BaseInfo.acFreq = (dataBytes[168] + dataBytes[169]).toInt(16)
            //放电故障码:ID1~ID16
            at1BaseInfo.errorList = ProtocolParse.getLogInfo(dataBytes.subList(170, 172), 2, ConnConstantsV2.at1ErrorNames, 1, "T")
            //系统告警:ID17~ID32
            at1BaseInfo.warnList = ProtocolParse.getLogInfo(dataBytes.subList(172, 174), 1, ConnConstantsV2.at1WarnNames, 17, "T")

            //市电&智能负载各相保护解析：ID33~ID64
            at1BaseInfo.protectList.addAll(ProtocolParse.getLogInfo(dataBytes.subList(174, 176), 3, ConnConstantsV2.at1ProtectionNames, 33, "T").onEach {
                // IDs from the first protection word start at 33, and each parsed entry gets a
                // port and phase prefix derived from its ID; for example, ID 41 gets
                // "SmartLoad1_L2".
                it.namePrefix = getProtectionNamePrefix(it.number)
            })
            // The second word starts numbering at 49, and any ID above 62 gets a null prefix from
            // getProtectionNamePrefix.
            at1BaseInfo.protectList.addAll(ProtocolParse.getLogInfo(dataBytes.subList(176, 178), 3, ConnConstantsV2.at1ProtectionNames, 49, "T").onEach {
                it.namePrefix = getProtectionNamePrefix(it.number)
            })

            //每相告警
            arrayOf(Pair(178, "backup_L"),
                    Pair(184,"Grid_L"),
                    Pair(190,"SmartLoad1_L"),
                    Pair(196,"SmartLoad2_L"),
                    Pair(202,"SmartLoad3_L"),
                    Pair(208,"SmartLoad4_L")).forEach { (offset_, prefix_) ->
                (0 ..2).forEach { index_ ->
                    ProtocolParse.getLogInfo(dataBytes.subList(offset_+index_*2, offset_+index_*2+2), 1, ConnConstantsV2.at1PhaseWarnNames, 65, "T").forEach {
                        // Six ports times three phases, at two bytes each, cover bytes 178 to 213.
                        // Every word restarts numbering at 65 against the same name table, so only
                        // this prefix tells the phases apart; for example, index 1 of the grid
                        // block (bytes 186-187) gets "Grid_L2".
                        it.namePrefix = "${prefix_}${index_+1}"
                        at1BaseInfo.warnsOfPhase.add(it)
                    }
                }
            }
        } catch (e: Exception) {
            // An Exception is printed and any other Throwable is dropped silently; in both cases
            // the partly filled object is returned instead of the error being thrown.
            e.printStackTrace()
        } catch (e: Throwable) {

        }
        return at1BaseInfo
    }

    /**
     * Each phase takes two consecutive protection IDs. IDs outside 33-62 get no prefix.
     */
    fun getProtectionNamePrefix(number: Int) = when(number) {
        in  33.. 34 -> "Grid_L1"
        in  35.. 36 -> "Grid_L2"
        in  37.. 38 -> "Grid_L3"
        in  39.. 40 -> "SmartLoad1_L1"
        in  41.. 42 -> "SmartLoad1_L2"
        in  43.. 44 -> "SmartLoad1_L3"
        in  45.. 46 -> "SmartLoad2_L1"
        in  47.. 48 -> "SmartLoad2_L2"
        in  49.. 50 -> "SmartLoad2_L3"
        in  51.. 52 -> "SmartLoad3_L1"
        in  53.. 54 -> "SmartLoad3_L2"
        in  55.. 56 -> "SmartLoad3_L3"
        in  57.. 58 -> "SmartLoad4_L1"
        in  59.. 60 -> "SmartLoad4_L2"
        in  61.. 62 -> "SmartLoad4_L3"
        else -> null
    }


    /**
     * The 24-byte block holds three 2-byte active powers, then three 2-byte apparent powers, then
     * three 4-byte reactive powers, one of each per phase. For startIndex 72 and phase 2 (i = 1),
     * it reads active power from bytes 74-75, apparent power from 80-81 and reactive power from
     * 88-91.
     */
    private fun outputPhaseItemParse(dataBytes: List<String>, startIndex: Int, porn: AT1Porn): MutableList<AT1PhaseInfoItem> {
        val outputPhaseItemList = mutableListOf<AT1PhaseInfoItem>()
        (0 ..2).forEach { i ->
            (startIndex + i*2).let {idx ->
                val activePower = (dataBytes[idx] + dataBytes[idx+1]).toInt(16) / 100F//有功功率
                // Apparent power sits six bytes after the matching active power, and both are
                // scaled by 1/100, so a raw 0x01F4 becomes 5.0.
                val apparentPower = (dataBytes[idx + 6] + dataBytes[idx + 7]).toInt(16) / 100F//视在功率
                // Reactive values are 4 bytes wide, so their stride per phase is 4 rather than the
                // 2 used above.
                val reactiveIdx = startIndex + i*4
                val reactivePower = ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(reactiveIdx + 12, reactiveIdx + 4 + 12), true).toInt()//无功功率
                // Phases are numbered 1 to 3 in list order.
                outputPhaseItemList.add(
                    AT1PhaseInfoItem(activePower, apparentPower, reactivePower, phase = i+1, porn = porn)
                )
            }
        }
        return outputPhaseItemList
    }

    /**
     * Reads up to index 181, so the list needs at least 182 entries. Bytes 54-59, 156-173 and 180
     * are not read. All values are assigned in order inside one try, so a short list leaves the
     * later fields at AT1BaseSettings defaults.
     */
    fun at1SettingsParse(dataBytes: List<String>): AT1BaseSettings {
        val at1BaseSettings = AT1BaseSettings()
        try {
            // Each 2-byte word is expanded by hexStrToEnableList, and only the entries at the
            // indices used below matter; from this word those are entries 3 and 4.
            val gridItems = ProtocolParserV2.hexStrToEnableList(dataBytes[0] + dataBytes[1])
            // backupItems and diItems supply three wireMode entries per smart load: SL1 and SL2
            // take the two halves of backupItems, and SL3 and SL4 take the two halves of diItems.
            val backupItems = ProtocolParserV2.hexStrToEnableList(dataBytes[2] + dataBytes[3])
            val diItems = ProtocolParserV2.hexStrToEnableList(dataBytes[4] + dataBytes[5])
            //充放电管理
            at1BaseSettings.chgFromGridEnable = gridItems[3] //允许市电充电
            at1BaseSettings.feedToGridEnable = gridItems[4] //允许市电防逆流
            //负载延迟使能
            at1BaseSettings.delayEnable1 = ProtocolParserV2.hexStrToEnableList(dataBytes[6] + dataBytes[7])
            // delayEnable1 to delayEnable3 keep each whole expanded word, while the per-port
            // delayEnable values below come from the next three words instead.
            at1BaseSettings.delayEnable2 = ProtocolParserV2.hexStrToEnableList(dataBytes[8] + dataBytes[9])
            at1BaseSettings.delayEnable3 = ProtocolParserV2.hexStrToEnableList(dataBytes[10] + dataBytes[11])

            // Each port takes three consecutive entries. The grid takes entries 0-2 of this list
            // and SL1 takes entries 3-5. SL2 and SL3 take the two halves of acBackupEnableList,
            // and SL4 takes the first three entries of sl1234EnableList.
            val dcBackupEnableList = ProtocolParserV2.hexStrToEnableList(dataBytes[12] + dataBytes[13]) //直流备份使能
            val acBackupEnableList = ProtocolParserV2.hexStrToEnableList(dataBytes[14] + dataBytes[15]) //交流备份使能
            val sl1234EnableList = ProtocolParserV2.hexStrToEnableList(dataBytes[16] + dataBytes[17]) //智能负载1234使能
            // Port types, 3 bits each (AT1PornSettingsActivity writes them the same way): PCS1/PCS2 in 17409,
            // grid and smart loads 1-4 in 17410.
            val pcsEnableList = (dataBytes[18] + dataBytes[19]).toInt(16).let { v -> (0..1).map { (v shr (it * 3)) and 7 } }
            // The same 3-bit unpacking covers five ports, in the order grid, SL1 to SL4, matching
            // maxPowerEnables[0..4] below. For a word of 0x0299, the fields are 1, 3, 2, 1 and 0.
            val maxPowerEnables = (dataBytes[20] + dataBytes[21]).toInt(16).let { v -> (0..4).map { (v shr (it * 3)) and 7 } }
            // Entry 0 goes to the grid, and entries 1 to 4 go to smart loads 1 to 4.
            val smartLoadPios = ProtocolParserV2.hexStrToEnableList(dataBytes[22] + dataBytes[23]) //智能负载极性

            // Each port reads three 6-byte ranges (protection enables, then the words passed as
            // oppBytes and uppBytes) and one 2-byte delay word. From the grid to SL4, the ranges
            // step by 6 bytes and the delay word by 2. The grid gets no wireMode, SOC list or name
            // resources.
            at1BaseSettings.configGrid = AT1BaseConfigItem( //市电配置对象
                porn = AT1Porn.GRID,
                type = maxPowerEnables[0],
                delayEnable = dcBackupEnableList.take(3),
                loadPio = smartLoadPios[0],
                protectList = protectEnableParse(
                    AT1Porn.GRID,
                    dataBytes.subList(24, 30),
                    dataBytes.subList(96, 102),
                    dataBytes.subList(126, 132),
                ),
                delayTime = (dataBytes[84] + dataBytes[85]).toInt(16),//気動延时时间
            )
            // SOC thresholds come from a 6-byte range per smart load, starting at byte 60 for SL1
            // and stepping by 6.
            at1BaseSettings.configSL1 = AT1BaseConfigItem(
                porn = AT1Porn.SMART_LOAD_1,
                type = maxPowerEnables[1],
                delayEnable = dcBackupEnableList.subList(3, 6),
                wireMode = backupItems.take(3),
                loadPio = smartLoadPios[1],
                protectList = protectEnableParse(
                    AT1Porn.SMART_LOAD_1,
                    dataBytes.subList(30, 36),
                    dataBytes.subList(102, 108),
                    dataBytes.subList(132, 138),
                ),
                socSetList = socThresholdParse(dataBytes.subList(60, 66), AT1Porn.SMART_LOAD_1),
                delayTime = (dataBytes[86] + dataBytes[87]).toInt(16),
                nameResL1 = R.string.device_porn_smart_load_1_l1,
                nameResL2 = R.string.device_porn_smart_load_1_l2,
            )
            at1BaseSettings.configSL2 = AT1BaseConfigItem(
                porn = AT1Porn.SMART_LOAD_2,
                type = maxPowerEnables[2],
                delayEnable = acBackupEnableList.take(3),
                wireMode = backupItems.subList(3, 6),
                loadPio = smartLoadPios[2],
                protectList = protectEnableParse(
                    AT1Porn.SMART_LOAD_2,
                    dataBytes.subList(36, 42),
                    dataBytes.subList(108, 114),
                    dataBytes.subList(138, 144),
                ),
                socSetList = socThresholdParse(dataBytes.subList(66, 72), AT1Porn.SMART_LOAD_2),
                delayTime = (dataBytes[88] + dataBytes[89]).toInt(16),
                nameResL1 = R.string.device_porn_smart_load_2_l1,
                nameResL2 = R.string.device_porn_smart_load_2_l2,
            )
            at1BaseSettings.configSL3 = AT1BaseConfigItem(
                porn = AT1Porn.SMART_LOAD_3,
                type = maxPowerEnables[3],
                delayEnable = acBackupEnableList.subList(3, 6),
                wireMode = diItems.take(3),
                loadPio = smartLoadPios[3],
                protectList = protectEnableParse(
                    AT1Porn.SMART_LOAD_3,
                    dataBytes.subList(42, 48),
                    dataBytes.subList(114, 120),
                    dataBytes.subList(144, 150),
                ),
                socSetList = socThresholdParse(dataBytes.subList(72, 78), AT1Porn.SMART_LOAD_3),
                delayTime = (dataBytes[90] + dataBytes[91]).toInt(16),
                nameResL1 = R.string.device_porn_smart_load_3_l1,
                nameResL2 = R.string.device_porn_smart_load_3_l2,
            )
            at1BaseSettings.configSL4 = AT1BaseConfigItem(
                porn = AT1Porn.SMART_LOAD_4,
                type = maxPowerEnables[4],
                delayEnable = sl1234EnableList.take(3),
                wireMode = diItems.subList(3, 6),
                loadPio = smartLoadPios[4],
                protectList = protectEnableParse(
                    AT1Porn.SMART_LOAD_4,
                    dataBytes.subList(48, 54),
                    dataBytes.subList(120, 126),
                    dataBytes.subList(150, 156),
                ),
                socSetList = socThresholdParse(dataBytes.subList(78, 84), AT1Porn.SMART_LOAD_4),
                delayTime = (dataBytes[92] + dataBytes[93]).toInt(16),
                nameResL1 = R.string.device_porn_smart_load_4_l1,
                nameResL2 = R.string.device_porn_smart_load_4_l2,
            )

            // PCS1 and PCS2 split the word at 94-95: PCS1 takes the low byte at 95 and PCS2 the
            // high byte at 94. Only porn, type and delay are set for them.
            at1BaseSettings.configPCS1 = AT1BaseConfigItem(
                AT1Porn.PCS1,
                pcsEnableList[0],
                delayTime = dataBytes[95].toInt(16)
            )
            at1BaseSettings.configPCS2 = AT1BaseConfigItem(
                AT1Porn.PCS2,
                pcsEnableList[1],
                delayTime = dataBytes[94].toInt(16)
            )

            // Entries 2 to 5 of the word at 174-175 become four switches; the other entries are
            // ignored.
            val settingsData2List = ProtocolParserV2.hexStrToEnableList(dataBytes[174] + dataBytes[175])
            at1BaseSettings.blackStartEnable = settingsData2List[2]
            at1BaseSettings.blackStartMode = settingsData2List[3]
            at1BaseSettings.generatorAutoStartEnable = settingsData2List[4]
            at1BaseSettings.offGridPowerPriority = settingsData2List[5]
            //电压等级与配电相数
            (dataBytes[176] + dataBytes[177]).toInt(16).let {
                // Example: a word of 0x0019 gives voltage level 1 from bits 0-2 and phase count 3
                // from bits 3-5.
                at1BaseSettings.voltLevelSet = it and 0b111//电压等级
                at1BaseSettings.acSupplyPhaseNum = (it shr 3) and 7//配电相数
            }
            // Only the stop SOC is capped at 100; the start SOC is stored as read.
            at1BaseSettings.socGenAutoStop = Math.min(dataBytes[178].toInt(16), 100)//发电机自动停机SOC
            at1BaseSettings.socGenAutoStart = dataBytes[179].toInt(16)//发电机自动开机SOC
            //SOC启动泰坦模块
            at1BaseSettings.socBlackStart = dataBytes[181].toInt(16)

        } catch (e: Exception) {
            // As in at1InfoParse, the partly filled settings are returned rather than an error.
            e.printStackTrace()
        } catch (e: Throwable) {

        }

        return at1BaseSettings
    }

    /**
     * Each of the three 2-byte chunks of enableBytes is one phase, and the power words at the same
     * index of oppBytes and uppBytes belong to that phase. For SL2 phase 2 (index 1), it reads
     * enableBytes[2..3], oppBytes[2..3] and uppBytes[2..3], and tags the item with regAddr 0x440A
     * + 1 = 0x440B.
     */
    private fun protectEnableParse(
        porn: AT1Porn,
        enableBytes: List<String>,
        oppBytes: List<String>,
        uppBytes: List<String>
    ): List<AT1ProtectItem> {
        return enableBytes.chunked(2).mapIndexed { index, chunk ->
            val protectEnableList = ProtocolParserV2.hexStrToEnableList(chunk[0] + chunk[1]) //保护使能
            // Bit pairs as the protection screens write them: OV, UV, OF, UF, OC, OT, overload (12-13), underload (14-15).
            AT1ProtectItem(
                porn,
                phase = index + 1,
                ovp = protectEnableList[0],
                uvp = protectEnableList[1],
                ofp = protectEnableList[2],
                ufp = protectEnableList[3],
                ocp = protectEnableList[4],
                otp = protectEnableList[5],
                opp = protectEnableList[6],
                upp = protectEnableList[7],
                powerOLP = (oppBytes[index * 2] + oppBytes[index * 2 + 1]).toInt(16),
                powerULP = (uppBytes[index * 2] + uppBytes[index * 2 + 1]).toInt(16),
                regAddr = getProtectSetRegAddr(porn, index + 1) ,
            )
        }
    }

    /**
     * Each of the three 16-bit words packs two thresholds. The low byte gives a 7-bit SOC with its
     * enable in bit 7 (unloadBit 2), and the high byte gives the same in bits 8-14 and bit 15
     * (unloadBit 1). Both items from one word share their number and setRegAddr, so they are the
     * two halves of one register. Example: 0x8532 yields SOC 50 with enable 0 and SOC 5 with
     * enable 1.
     */
    private fun socThresholdParse(dataBytes: List<String>, porn: AT1Porn): List<AT1SOCThresholdItem> {
        val thresholds = Array<Int>(3) { index ->
            (dataBytes[index * 2] + dataBytes[index * 2 + 1]).toInt(16)
        }
        return listOf(
            AT1SOCThresholdItem(
                porn = porn,
                number = 1,
                soc = thresholds[0] and 0x7F,
                unloadBit = 2,
                unloadEnable = (thresholds[0] shr 7) and 1,
                setRegAddr = getSOCSetRegAddr(porn, 1)
            ),
            AT1SOCThresholdItem(
                porn = porn,
                number = 1,
                soc = (thresholds[0] shr 8) and 0x7F,
                unloadBit = 1,
                unloadEnable = (thresholds[0] shr 15) and 1,
                setRegAddr = getSOCSetRegAddr(porn, 1)
            ),
            AT1SOCThresholdItem(
                porn = porn,
                number = 2,
                soc = thresholds[1] and 0x7F,
                unloadBit = 2,
                unloadEnable = (thresholds[1] shr 7) and 1,
                setRegAddr = getSOCSetRegAddr(porn, 2)
            ),
            AT1SOCThresholdItem(
                porn = porn,
                number = 2,
                soc = (thresholds[1] shr 8) and 0x7F,
                unloadBit = 1,
                unloadEnable = (thresholds[1] shr 15) and 1,
                setRegAddr = getSOCSetRegAddr(porn, 2)
            ),
            AT1SOCThresholdItem(
                porn = porn,
                number = 3,
                soc = thresholds[2] and 0x7F,
                unloadBit = 2,
                unloadEnable = (thresholds[2] shr 7) and 1,
                setRegAddr = getSOCSetRegAddr(porn, 3)
            ),
            AT1SOCThresholdItem(
                porn = porn,
                number = 3,
                soc = (thresholds[2] shr 8) and 0x7F,
                unloadBit = 1,
                unloadEnable = (thresholds[2] shr 15) and 1,
                setRegAddr = getSOCSetRegAddr(porn, 3)
            ),
        ).onEach {
            // A 7-bit field can reach 127, which is why this check is needed; it relies on soc
            // being writable on the item.
            if(it.soc > 100) it.soc = 0 //超过100的SOC置0
        }

    }

    /**
     * 智能负载1、2的定时设置解析
     */
    fun timerSettingsSL1SL2Parse(dataBytes: List<String>): List<AT1TimerSettings> {
        // Expects one read covering SL1 and then SL2, 120 bytes each.
        return timerSettingsParse(
            dataBytes,
            listOf(AT1Porn.SMART_LOAD_1, AT1Porn.SMART_LOAD_2)
        )
    }

    /**
     * 智能负载3、4的定时设置解析
     */
    fun timerSettingsSL3SL4Parse(dataBytes: List<String>): List<AT1TimerSettings> {
        // Expects one read covering SL3 and then SL4, laid out the same way as for SL1 and SL2.
        return timerSettingsParse(
            dataBytes,
            listOf(AT1Porn.SMART_LOAD_3, AT1Porn.SMART_LOAD_4)
        )
    }

    /**
     * 定时设置数据解析的通用方法
     * 
     * @param dataBytes 原始数据字节列表
     * @param loads 要解析的智能负载列表
     * @return 解析后的定时设置列表
     */
    private fun timerSettingsParse(
        dataBytes: List<String>,
        loads: List<AT1Porn>
    ): List<AT1TimerSettings> {
        // 验证数据长度是否足够
        if (dataBytes.size < 240) {
            // Two loads of 120 bytes need 240 entries, and a shorter list yields no settings at
            // all rather than a partial list.
            return emptyList()
        }

        return try {
            // zip stops at the shorter side, so for two loads the progression 0, 120, 240 pairs
            // only 0 and 120 with them. Each load then gives three phases, so the result has six
            // entries, ordered by load and then by phase.
            loads.zip(0..loads.size * 120 step 120).flatMap { (load, offset) ->
                (1..3).map { loadPhase ->
                    // 提取数据切片
                    val dataSlice = dataBytes.slice(offset until offset + 120)

                    // Each phase occupies 40 bytes inside the load's slice; for example, phase 3
                    // of the second load starts at slice index 80, which is absolute byte 200.
                    createTimerSettings(dataSlice, load, loadPhase, (loadPhase - 1) * 40)
                }
            }
        } catch (e: Exception) {
            // Only an Exception is caught here, and the result is then an empty list.
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * Reads ten 4-byte items from offset to offset + 39 of the slice, which exactly fills one
     * 40-byte phase block.
     */
    private fun createTimerSettings(dataBytes: List<String>, porn: AT1Porn, phase: Int, offset: Int): AT1TimerSettings {
        // 创建定时设置项列表
        val timerItems = (0..9).map { itemIndex ->
            ProtocolParserV2.parseTimerItem(dataBytes, itemIndex * 4 + offset)
        }

        return AT1TimerSettings(
            porn = porn,
            position = phase,
            timerList = timerItems.toMutableList()
        )
    }

    /**
     * @param newList 修改的列表
     * @param porn 智能负载
     * @param phase 负载相数
     */
    fun buildTimerSetTask(newList: MutableList<AT1TimerSettingsItem>, porn: AT1Porn?, phase: Int): BleTaskItem  {
        // Each item becomes 8 hex digits, or two registers: 4 digits of day and action bits, then
        // the hour and the minute as 2 digits each. The items passed in are changed, because
        // weekSetBit is padded and its entry 7 is overwritten.
        var paramCommand = newList.joinToString(separator = "") { item ->
            val action = item.action
            // A seven-entry weekSetBit gets an eighth slot so that the action can sit at index 7.
            if(item.weekSetBit.size < 8) item.weekSetBit.add(0)
            item.weekSetBit[7] = action
            // Reversing makes entry 0 the least significant bit. Example: entries 1,1,0,0,0,0,0
            // with action 0 join to "11000000", which reverses to "00000011" = 3 and gives "0003";
            // at 07:30 the item encodes as "0003071E".
            val weekBitsHex = String.format("%04X", item.weekSetBit.joinToString("").reversed().toInt(2))
            weekBitsHex + String.format("%02X%02X", item.hour, item.min)
        }

        // A null or non-smart-load porn gives 0 here and therefore register address 0.
        val loadIndex = when(porn) {
            AT1Porn.SMART_LOAD_1 -> 1
            AT1Porn.SMART_LOAD_2 -> 2
            AT1Porn.SMART_LOAD_3 -> 3
            AT1Porn.SMART_LOAD_4 -> 4
            else -> 0
        }
        // Only phase 2 selects the second address; every other phase uses the first. The two
        // differ by 0x14 = 20 registers, which is one 40-byte block of ten timer items. Loads are
        // 0x3C = 60 registers apart, matching the 120-byte per-load layout read by
        // timerSettingsParse.
        val regAddress = when(loadIndex) {
            1 -> if (phase == 2) 0x4BB9 else 0x4BA5
            2 -> if (phase == 2) 0x4BF5 else 0x4BE1
            3 -> if (phase == 2) 0x4C31 else 0x4C1D
            4 -> if (phase == 2) 0x4C6D else 0x4C59
            else -> 0
        }
        // The register count is two per item, matching the 8 hex digits built for each item.
        return ProtocolParse.getMutiRegSetTask(regAddress, paramCommand, newList.size * 2, 0)
    }

    /**
     * A custom name from at1PornNames takes priority over the string resource. Phase 2 picks the
     * L2 key and resource, and any other phase picks L1. A null map or a missing key falls back to
     * the resource string, and ports other than the smart loads return the enum name.
     */
    fun getSmartLoadName(ctx: Context, porn: AT1Porn, phase: Int, at1PornNames: Map<String, String>?): String {
        return when(porn) {
            AT1Porn.SMART_LOAD_1 -> ctx.getString(getSmartLoadNameRes(AT1Porn.SMART_LOAD_1, phase)).let {
                val key = if(phase == 2) "atsSL1L2Name" else "atsSL1L1Name"
                at1PornNames?.get(key) ?: it
            }
            AT1Porn.SMART_LOAD_2 -> ctx.getString(getSmartLoadNameRes(AT1Porn.SMART_LOAD_2, phase)).let {
                val key = if(phase == 2) "atsSL2L2Name" else "atsSL2L1Name"
                at1PornNames?.get(key) ?: it
            }
            AT1Porn.SMART_LOAD_3 -> ctx.getString(getSmartLoadNameRes(AT1Porn.SMART_LOAD_3, phase)).let {
                val key = if(phase == 2) "atsSL3L2Name" else "atsSL3L1Name"
                at1PornNames?.get(key) ?: it
            }
            AT1Porn.SMART_LOAD_4 -> ctx.getString(getSmartLoadNameRes(AT1Porn.SMART_LOAD_4, phase)).let {
                val key = if(phase == 2) "atsSL4L2Name" else "atsSL4L1Name"
                at1PornNames?.get(key) ?: it
            }
            else -> porn.name
        }
    }

    /**
     * 根据列表中的序号获取智能负载对应的名称
     * @param ctx 上下文
     * @param num 序号，如：4、5、6、7、8、9、10、11、12、13、14、15
     * @param at1PornNames 自定义负载名称
     * @return 返回智能负载名称
     */
    fun getSmartLoadNameByNum(ctx: Context, num: Int, at1PornNames: Map<String, String>?): String? {
        // Numbers come in groups of three per smart load, 4-6 for SL1 up to 13-15 for SL4, and
        // only the middle number of each group maps to L2. Example: 8 gives SL2 phase 2 and key
        // "atsSL2L2Name", while 9 gives phase 3, which getSmartLoadNameRes treats as L1. Numbers
        // outside 4-15 give null.
        return when(num) {
            in 4..6 -> {
                ctx.getString(getSmartLoadNameRes(AT1Porn.SMART_LOAD_1, num.minus(3))).let {
                    val key = if(num == 5) "atsSL1L2Name" else "atsSL1L1Name"
                    at1PornNames?.get(key) ?: it
                }
            }
            in 7..9 -> {
                ctx.getString(getSmartLoadNameRes(AT1Porn.SMART_LOAD_2, num.minus(6))).let {
                    val key = if(num == 8) "atsSL2L2Name" else "atsSL2L1Name"
                    at1PornNames?.get(key) ?: it
                }
            }
            in 10..12 -> {
                ctx.getString(getSmartLoadNameRes(AT1Porn.SMART_LOAD_3, num.minus(9))).let {
                    val key = if(num == 11) "atsSL3L2Name" else "atsSL3L1Name"
                    at1PornNames?.get(key) ?: it
                }
            }
            in 13..15 -> {
                ctx.getString(getSmartLoadNameRes(AT1Porn.SMART_LOAD_4, num.minus(12))).let {
                    val key = if(num == 14) "atsSL4L2Name" else "atsSL4L1Name"
                    at1PornNames?.get(key) ?: it
                }
            }
            else -> null
        }
    }

    /**
     * Only phase 2 selects the L2 string; ports other than the four smart loads fall back to the
     * SL1 L1 string.
     */
    fun getSmartLoadNameRes(porn: AT1Porn, phase: Int): Int {
        return when(porn) {
            AT1Porn.SMART_LOAD_1 -> if(phase == 2) R.string.device_porn_smart_load_1_l2 else R.string.device_porn_smart_load_1_l1
            AT1Porn.SMART_LOAD_2 -> if(phase == 2) R.string.device_porn_smart_load_2_l2 else R.string.device_porn_smart_load_2_l1
            AT1Porn.SMART_LOAD_3 -> if(phase == 2) R.string.device_porn_smart_load_3_l2 else R.string.device_porn_smart_load_3_l1
            AT1Porn.SMART_LOAD_4 -> if(phase == 2) R.string.device_porn_smart_load_4_l2 else R.string.device_porn_smart_load_4_l1
            else -> R.string.device_porn_smart_load_1_l1
        }
    }


    /**
     * Port bases are three registers apart, one register per phase. Phase 2 adds 1, phase 3 adds
     * 2, and any other phase uses the base. Example: SMART_LOAD_3 phase 3 gives 0x440D + 2 =
     * 0x440F. Ports without an entry, such as PCS1 and PCS2, give 0.
     */
    fun getProtectSetRegAddr(porn: AT1Porn, phase: Int = 1) : Int {
        return mapOf(
            AT1Porn.GRID to 0x4404,
            AT1Porn.SMART_LOAD_1 to 0x4407,
            AT1Porn.SMART_LOAD_2 to 0x440A,
            AT1Porn.SMART_LOAD_3 to 0x440D,
            AT1Porn.SMART_LOAD_4 to 0x4410,
        )[porn]?.let {
            when(phase) {
                2 -> it + 1
                3 -> it + 2
                else -> it
            }
        } ?: 0
    }

    /**
     * isUPP picks the second table, which starts 0x0F = 15 registers after the first, the size of
     * one block of five ports times three phases. Phase offsets work as in getProtectSetRegAddr,
     * and ports without an entry give 0.
     */
    fun getMaxPowerSetRegAddr(porn: AT1Porn, phase: Int = 1, isUPP: Boolean = false) : Int {
        return (if (isUPP) {
            mapOf(
                AT1Porn.GRID to 0x4437,
                AT1Porn.SMART_LOAD_1 to 0x443A,
                AT1Porn.SMART_LOAD_2 to 0x443D,
                AT1Porn.SMART_LOAD_3 to 0x4440,
                AT1Porn.SMART_LOAD_4 to 0x4443,
            )
        } else {
            mapOf(
                AT1Porn.GRID to 0x4428,
                AT1Porn.SMART_LOAD_1 to 0x442B,
                AT1Porn.SMART_LOAD_2 to 0x442E,
                AT1Porn.SMART_LOAD_3 to 0x4431,
                AT1Porn.SMART_LOAD_4 to 0x4434,
            )
        })[porn]?.let {
            when(phase) {
                2 -> it + 1
                3 -> it + 2
                else -> it
            }
        } ?: 0
    }

    /**
     * Only the four smart loads have SOC registers; GRID and the other ports give 0.
     * socThresholdParse passes the threshold number 1-3 as phase, so each of a port's three
     * threshold words maps to its own register.
     */
    fun getSOCSetRegAddr(porn: AT1Porn, phase: Int = 1) : Int {
        return mapOf(
            AT1Porn.SMART_LOAD_1 to 0x4A3B,
            AT1Porn.SMART_LOAD_2 to 0x4A3E,
            AT1Porn.SMART_LOAD_3 to 0x4A41,
            AT1Porn.SMART_LOAD_4 to 0x4A44,
        )[porn]?.let {
            when(phase) {
                2 -> it + 1
                3 -> it + 2
                else -> it
            }
        } ?: 0
    }
}
