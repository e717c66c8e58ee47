/*
 * Turns replies to Modbus register reads, and MQTT push messages, into parsed objects posted to
 * the app's event channels. modbusDataHandle cuts the data area out of a reply and picks a
 * handler: the base-config block goes straight to the ConnectManager, protocol versions below
 * VER_2000 go to the V1 dispatcher, and the rest go to the V2 dispatcher. Each dispatcher matches
 * the task's start register address to a parser and posts the result through connMgr.postEvent.
 * The V2 dispatcher also keeps some results in connMgr.deviceDataV2 and updates identity and
 * counts when the reply comes from the main node. mqttPushHandle decodes a JSON payload and posts
 * device status or scene events on LiveEventBus.
 */
@file:JvmName("DeviceMsgHandlerKt")

package net.talritor.bluetticloud.ui.connect.helper

import android.util.Log

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnectConstants
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.ProtocolAddr
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolType
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotStatus
import net.talritor.bluetticloud.ui.connectv2.activity.PackCellReadTask
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.ChargerParser
import net.talritor.bluetticloud.ui.connectv2.tools.ChargingPileProtParse
import net.talritor.bluetticloud.ui.connectv2.tools.ConnConstantsV2
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolAddrV2
import net.talritor.bluetticloud.ui.connectv2.tools.DCDCParser
import net.talritor.bluetticloud.ui.connectv2.tools.EpadParser
import net.talritor.bluetticloud.ui.connectv2.tools.PanelParser
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.ui.device_smart_plug.tools.SmartPlugParser
import net.talritor.lib_ble.bean.BleTaskItem

import org.json.JSONException
import org.json.JSONObject

fun modbusDataHandle(taskItem: BleTaskItem, protocolVer: Int, modbusBytes: List<String>, connMgr: ConnectManager) {
    // Entries are the hex byte strings of a Modbus reply. Dropping the first three (slave address,
    // function code, byte count) and the last two (CRC) leaves the register bytes, so a 10-entry
    // frame yields entries 3 to 7. A frame shorter than five entries makes subList throw.
    val taskData = modbusBytes.subList(3, modbusBytes.size - 2) // modbus数据区域
    val addr = taskItem.addr
    // The base-config block is handled before the version check, so it is parsed the same way for
    // every protocol version.
    if (addr == ProtocolAddr.BASE_CONFIG) {
        connMgr.onBaseConfigRead(ProtocolParse.parseBaseConfig(taskData))
    } else if (protocolVer < ProtocolVer.VER_2000.value) {
        modbusDataHandleV1(taskItem, protocolVer, taskData, connMgr)
    } else {
        modbusDataHandleV2(taskItem, protocolVer, taskData, connMgr)
    }
}

/**
 * 协议1000系列：按寄存器起始地址解析并发出事件
 */
private fun modbusDataHandleV1(taskItem: BleTaskItem, protocolVer: Int, taskData: List<String>, connMgr: ConnectManager) {
    // A reply at an address with no branch here is only logged, so a new read needs a matching
    // branch before any screen receives its data.
    when (taskItem.addr) {
        ProtocolAddr.BASE_REAL_DATA -> {
            val data = ProtocolParse.getDeviceRealtimeData(taskData, protocolVer)
            // A parsed rated voltage of 0 or below keeps the value the manager already holds.
            if (data.rateVoltage > 0) connMgr.rateVoltage = data.rateVoltage
            // Each base-data reply passes model, serial and protocol version to the manager before
            // the data event is posted.
            connMgr.onDeviceIdentity(data.deviceModel, data.deviceSN, data.protocolVer)
            connMgr.postEvent(ConnectConstants.ACTION_BASE_DATA_CHANGE, data)
        }
        ProtocolAddr.MCU_STATUS -> connMgr.postEvent(ConnectConstants.ACTION_MCU_STATUS, ProtocolParse.parseMcuStatus(taskData))
        ProtocolAddr.ADDITIONAL_DATA -> connMgr.postEvent(
            ConnectConstants.ACTION_ADDITIONAL_DATA,
            ProtocolParse.parseAdditionalData(taskData, connMgr.deviceFunc.gridPhaseNum)
        )
        ProtocolAddr.BMS_PACK -> connMgr.postEvent(ConnectConstants.ACTION_BMS_PACK, ProtocolParse.parseBmsPack(taskData, protocolVer))
        ProtocolAddr.THREE_PHASE_DATA -> connMgr.postEvent(
            ConnectConstants.ACTION_THREE_PHASE_DATA,
            ProtocolParse.parseThreePhaseData(taskData, connMgr.deviceFunc.gridPhaseNum)
        )
        ProtocolAddr.PV_CHARGE_DATA -> connMgr.postEvent(ConnectConstants.ACTION_PV_CHARGE_DATA, ProtocolParse.parsePVInfoV1(taskData))
        // Two byte strings are joined into one 16-bit register value: "00" and "01" give "0001",
        // which is 1.
        ProtocolAddr.WIFI_SWITCH_STATUS -> connMgr.postEvent(ConnectConstants.ACTION_WIFI_STA, (taskData[0] + taskData[1]).toInt(16))
        ProtocolAddr.FAULT_HISTORY_START -> connMgr.postEvent(
            ConnectConstants.ACTION_FAULT_HISTORY_DATA,
            ProtocolParse.parseFaultHistory(taskData, protocolVer, deviceModel = connMgr.deviceModel)
        )
        ProtocolAddr.SETTABLE_DATA -> connMgr.postEvent(ConnectConstants.ACTION_SETTABLE_DATA_CHANGE, ProtocolParse.parseSettableData(taskData))
        ProtocolAddr.IOT_DATA -> {
            // The manager's current IoT software version goes into the parser, and a positive
            // version from the reply replaces it for later parses.
            val iotInfo = ProtocolParse.parseIotData(taskData, connMgr.iotSoftwareVer.toInt())
            iotInfo.mqttTopic = taskItem.mqttTopic
            if (iotInfo.iotSoftwareVer > 0) connMgr.iotSoftwareVer = iotInfo.iotSoftwareVer
            connMgr.postEvent(ConnectConstants.ACTION_IOT_DATA, iotInfo)
            // Signal strength is posted as a separate event only for remote connections.
            if (connMgr.connMode == ConnMode.REMOTE) connMgr.postEvent(ConnectConstants.ACTION_MQTT_RSSI, iotInfo.networkRssi)
        }
        5017 -> connMgr.postEvent(ConnectConstants.ACTION_DEVICE_WIFI_INFO, ProtocolParse.parseWifiInfo(taskData))
        else -> Log.w("modbusDataHandle", "no parser for ${taskItem.addr} (protocol $protocolVer)")
    }
}

/**
 * 协议2000系列：按寄存器起始地址解析，存入 connMgr.deviceDataV2 并发出事件
 */
private fun modbusDataHandleV2(taskItem: BleTaskItem, protocolVer: Int, taskData: List<String>, connMgr: ConnectManager) {
    // A reply counts as the main node's when its slave address equals the manager's and, if
    // multiple topics are enabled, its topic is absent or equals the current one. With a matching
    // address but topic B while A is current, events are still posted, but deviceDataV2 and the
    // manager's counters stay unchanged.
    val isMainNode = taskItem.modbusSlaveAddr == connMgr.modbusSlaveAddr &&
        (!connMgr.multipleTopicEnable || taskItem.mqttTopic == null || taskItem.mqttTopic == connMgr.deviceCurrentTopic)
    // The grid phase count is read once and used by the grid and load parsers.
    val phaseNum = connMgr.deviceFunc.gridPhaseNum
    // Blocks 15500/15600 are read by the DC-DC screens (DCDC_INFO) and the charger screens (CHARGER_INFO):
    // the scene that read them picks the parser, as chargers are shown by the DC-DC screens too.
    val isCharger = connMgr.timerScene == TimerScene.CHARGER_INFO
    // Branches are tried top to bottom, so a constant listed after the 6301 until 7000 range that
    // falls inside it is taken by that range. That range posts each part with its register count,
    // which is half its byte count: 40 entries give 20 registers.
    when (taskItem.addr) {
        ProtocolAddrV2.APP_HOME_DATA -> {
            val homeData = ProtocolParserV2.parseHomeData(taskData, protocolVer)
            // Tagging home data with its slave address and topic lets observers tell nodes apart,
            // since it is posted for every node.
            homeData.modbusAddr = taskItem.modbusSlaveAddr
            homeData.mqttTopic = taskItem.mqttTopic
            if (isMainNode) {
                connMgr.deviceDataV2.homeData = homeData
                connMgr.invNumber = homeData.invNumber
                connMgr.invOnlineId = homeData.invOnlineId
                connMgr.packNum = homeData.packCnts
                if (homeData.rateVoltage > 0) connMgr.rateVoltage = homeData.rateVoltage
                connMgr.onDeviceIdentity(homeData.deviceModel, homeData.deviceSN, protocolVer)
            }
            connMgr.postEvent(ConnConstantsV2.ACTION_APP_HOME_DATA, homeData)
        }
        ProtocolAddrV2.INV_BASE_INFO -> {
            val info = ProtocolParserV2.parseInvBaseInfo(taskData, protocolVer)
            if (isMainNode) connMgr.deviceDataV2.invBaseInfo = info
            connMgr.postEvent(ConnConstantsV2.ACTION_INV_BASE_INFO, info)
        }
        ProtocolAddrV2.INV_PV_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_INV_PV_INFO, ProtocolParserV2.parseInvPVInfo(taskData))
        ProtocolAddrV2.INV_GRID_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_INV_GRID_INFO, ProtocolParserV2.parseInvGridInfo(taskData, phaseNum))
        ProtocolAddrV2.INV_LOAD_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_INV_LOAD_INFO, ProtocolParserV2.parseInvLoadInfo(taskData, phaseNum))
        ProtocolAddrV2.INV_INV_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_INV_INVERTER_INFO, ProtocolParserV2.parseInvInvInfo(taskData))
        2000 -> if (taskItem.length == 54) {
            // The 27-register read at 2000 is a fault history page.
            connMgr.postEvent(
                ConnectConstants.ACTION_FAULT_HISTORY_DATA,
                ProtocolParse.parseFaultHistory(
                    taskData, protocolVer, connMgr.deviceDataV2.homeData?.invPowerType ?: 0, connMgr.deviceModel
                )
            )
        } else {
            // Any read length at 2000 other than 54 is parsed as the inverter base settings block.
            // The fault branch above passes the cached home data's power type, or 0 before any
            // home data has arrived.
            val settings = ProtocolParserV2.parseInvBaseSettings(taskData)
            // Settings are stored for the main node only, so deviceDataV2 keeps describing that
            // node even when other inverters reply.
            if (isMainNode) connMgr.deviceDataV2.baseSettings = settings
            connMgr.postEvent(ConnConstantsV2.ACTION_INV_BASE_SETTINGS_INFO, settings)
        }
        ProtocolAddrV2.INV_ADVANCE_SETTINGS -> {
            val settings = ProtocolParserV2.parseInvAdvSettings(taskData)
            if (isMainNode) connMgr.deviceDataV2.advSettings = settings
            connMgr.postEvent(ConnConstantsV2.ACTION_INV_ADVANCED_SETTINGS_INFO, settings)
        }
        ProtocolAddrV2.CERT_SETTINGS_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_CERT_SETTINGS_INFO, ProtocolParserV2.parseCertSettings(taskData))
        ProtocolAddrV2.MICRO_INV_ADV_SETTINGS -> connMgr.postEvent(ConnConstantsV2.ACTION_MICRO_INV_ADV_SETTINGS, ProtocolParserV2.parseMicroInvAdvSettings(taskData))
        ProtocolAddrV2.INV_TOTAL_ENERGY_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_INV_TOTAL_ENERGY, ProtocolParserV2.parseTotalEnergyInfo(taskData))
        ProtocolAddrV2.INV_CURR_YEAR_ENERGY_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_INV_CURR_YEAR_ENERGY, ProtocolParserV2.parseCurrYearEnergy(taskData))
        ProtocolAddrV2.TIME_CTRL_INFO_START -> connMgr.postEvent(ConnConstantsV2.ACTION_TIME_CTRL_INFO, ProtocolParserV2.parseTimeCtrlInfo(taskData))
        // The pack screens tell the inverters' pack summaries apart by the address and topic they came from.
        ProtocolAddrV2.PACK_MAIN_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_PACK_MAIN_INFO, ProtocolParserV2.parsePackMainInfo(taskData).apply {
            packMainModbusAddr = taskItem.modbusSlaveAddr
            mqttTopic = taskItem.mqttTopic
        })
        // toMutableList hands each of these parsers its own copy of the register bytes.
        ProtocolAddrV2.PACK_ITEM_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_PACK_ITEM_INFO, ProtocolParserV2.parsePackItemInfo(taskData.toMutableList()))
        ProtocolAddrV2.PACK_SUB_PACK_INFO -> connMgr.postEvent(
            ConnConstantsV2.ACTION_PACK_SUB_PACK_INFO, ProtocolParserV2.parsePackSubPackInfo(taskData.toMutableList())
        )
        // The cells screen reads long cell blocks in parts from 6302 on and joins them itself.
        in 6301 until 7000 -> connMgr.postEvent(
            ConnConstantsV2.ACTION_PACK_CELLS_INFO_SPLIT,
            PackCellReadTask(startRegAddr = taskItem.addr, regLen = taskData.size / 2, modbusData = taskData.toList())
        )
        ProtocolAddrV2.PACK_SETTINGS_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_PACK_SETTING, ProtocolParserV2.parsePackSettingsInfo(taskData.toMutableList()))
        // The BMU screen and the pack fault page parse the raw words of this block themselves.
        ProtocolAddrV2.PACK_BMU_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_PACK_BMU_INFO, taskData.toMutableList())
        ProtocolAddrV2.OTA_STATUS -> connMgr.postEvent(ConnConstantsV2.ACTION_OTA_STATUS, ProtocolParserV2.parseOTAStatus(taskData))
        ProtocolAddrV2.IOT_BASE_INFO -> {
            val iotInfo = ProtocolParserV2.parseIOTInfo(taskData.toMutableList())
            iotInfo.mqttTopic = taskItem.mqttTopic
            iotInfo.modbusAddr = taskItem.modbusSlaveAddr
            connMgr.postEvent(ConnectConstants.ACTION_IOT_DATA, iotInfo)
            // As in the V1 IoT branch, RSSI is posted on its own only for remote connections; here
            // the info also carries the slave address.
            if (connMgr.connMode == ConnMode.REMOTE) connMgr.postEvent(ConnectConstants.ACTION_MQTT_RSSI, iotInfo.networkRssi)
        }
        ProtocolAddrV2.IOT_SETTINGS_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_IOT_SETTINGS_INFO, ProtocolParserV2.parseIOTSettingsInfo(taskData.toMutableList()))
        ProtocolAddrV2.IOT_ENABLE_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_IOT_ENABLE_INFO, ProtocolParserV2.parseIOTEnableInfo(taskData.toMutableList()))
        ProtocolAddrV2.DISASTER_WARNING_MODE -> connMgr.postEvent(ConnConstantsV2.ACTION_DISASTER_WARNING_MODE, ProtocolParserV2.parseDisasterWarningInfo(taskData))
        ProtocolAddrV2.IOT_WIFI_MESH -> connMgr.postEvent(ConnConstantsV2.ACTION_IOT_WIFI_MESH, ProtocolParserV2.parseIOTWiFiMesh(taskData))
        ProtocolAddrV2.HMI_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_HMI_INFO, ProtocolParserV2.parseHmiInfo(taskData))
        ProtocolAddrV2.SMART_PLUG_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_SMART_PLUG_INFO, SmartPlugParser.baseInfoParse(taskData))
        ProtocolAddrV2.SMART_PLUG_SETTINGS -> connMgr.postEvent(ConnConstantsV2.ACTION_SMART_PLUG_SETTINGS, SmartPlugParser.settingsInfoParse(taskData))
        ProtocolAddrV2.CHARGING_PILE_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_CHARGING_PILE_INFO, ChargingPileProtParse.baseInfoParse(taskData))
        // When the charger scene is active, these blocks go to string-named channels and are not
        // stored. Otherwise they are parsed as DC-DC data and kept for the main node.
        15500 -> if (isCharger) {
            connMgr.postEvent("CHARGER_INFO", ChargerParser.baseInfoParse(taskData))
        } else {
            val info = DCDCParser.baseInfoParse(taskData)
            if (isMainNode) connMgr.deviceDataV2.dcdcInfo = info
            connMgr.postEvent(ConnConstantsV2.ACTION_DCDC_INFO, info)
        }
        15600 -> if (isCharger) {
            connMgr.postEvent("CHARGER_SETTINGS_INFO", ChargerParser.settingsInfoParse(taskData))
        } else {
            val settings = DCDCParser.settingsInfoParse(taskData)
            if (isMainNode) connMgr.deviceDataV2.dcdcSettings = settings
            connMgr.postEvent(ConnConstantsV2.ACTION_DCDC_SETTINGS_INFO, settings)
        }
        ProtocolAddrV2.DC_HUB_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_DC_HUB_INFO, ProtocolParserV2.dcHubInfoParse(taskData))
        ProtocolAddrV2.DC_HUB_SETTINGS -> connMgr.postEvent(ConnConstantsV2.ACTION_DC_HUB_SETTINGS, ProtocolParserV2.dcHubSettingsParse(taskData))
        ProtocolAddrV2.PANEL_BASE_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_PANEL_INFO, PanelParser.panelInfoParse(taskData))
        ProtocolAddrV2.PANEL_DC_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_PANEL_DC_INFO, PanelParser.dcAcInfoParse(taskData, false))
        ProtocolAddrV2.PANEL_AC_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_PANEL_AC_INFO, PanelParser.dcAcInfoParse(taskData, true))
        ProtocolAddrV2.PANEL_SETTINGS_BASE -> connMgr.postEvent(ConnConstantsV2.ACTION_PANEL_SETTINGS_BASE, PanelParser.baseSettingsParse(taskData))
        ProtocolAddrV2.ATS_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_ATS_INFO, ProtocolParserV2.atsInfoParse(taskData))
        ProtocolAddrV2.AT1_BASE_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_AT1_INFO, AT1Parser.at1InfoParse(taskData))
        ProtocolAddrV2.AT1_SETTINGS_1 -> {
            val settings = AT1Parser.at1SettingsParse(taskData)
            if (isMainNode) connMgr.deviceDataV2.at1BaseSettings = settings
            connMgr.postEvent(ConnConstantsV2.ACTION_AT1_SETTINGS_PART1, settings)
        }
        ProtocolAddrV2.EPAD_BASE_INFO -> connMgr.postEvent(ConnConstantsV2.ACTION_EPAD_BASE_INFO, EpadParser.baseInfoParse(taskData))
        ProtocolAddrV2.EPAD_BASE_SETTINGS -> connMgr.postEvent(ConnConstantsV2.ACTION_EPAD_BASE_SETTINGS, EpadParser.baseSettingsParse(taskData))
        ProtocolAddrV2.COMM_SOC_SETTINGS -> connMgr.postEvent(ConnConstantsV2.ACTION_COMM_SETTINGS_SOC_THRESHOLD, ProtocolParserV2.commSOCSettingsParse(taskData))
        ProtocolAddrV2.COMM_DELAY_SETTINGS -> connMgr.postEvent(
            ConnConstantsV2.ACTION_COMM_SETTINGS_DELAY,
            ProtocolParserV2.commDelaySettingsParse(taskData, connMgr.deviceModel, connMgr.iotModel)
        )
        ProtocolAddrV2.COMM_TIMER_SETTINGS -> connMgr.postEvent(ConnConstantsV2.ACTION_COMM_SETTINGS_TIMER, ProtocolParserV2.commTimerSettingsParse(taskData))
        // Timer groups 1-6 and 7-12 (20 registers each); an AT1's smart loads are groups 4-9 and 10-15.
        ProtocolAddrV2.COMM_TIMER_SETTINGS_1 -> connMgr.postEvent(ConnConstantsV2.ACTION_COMM_SETTINGS_TIMER_1, ProtocolParserV2.commTimerTaskListParse(taskData, 1))
        // The second argument is the first group number of each block: 1 for the block above and 7
        // here.
        ProtocolAddrV2.COMM_TIMER_SETTINGS_2 -> connMgr.postEvent(ConnConstantsV2.ACTION_COMM_SETTINGS_TIMER_2, ProtocolParserV2.commTimerTaskListParse(taskData, 7))
        ProtocolAddrV2.AT1_SETTINGS_TIMER_SL1_SL2 ->
            connMgr.postEvent(ConnConstantsV2.ACTION_AT1_SETTINGS_TIMER_SL1_SL2, AT1Parser.timerSettingsSL1SL2Parse(taskData))
        ProtocolAddrV2.AT1_SETTINGS_TIMER_SL3_SL4 ->
            connMgr.postEvent(ConnConstantsV2.ACTION_AT1_SETTINGS_TIMER_SL3_SL4, AT1Parser.timerSettingsSL3SL4Parse(taskData))
        // Node info is not posted here; DeviceMsgHandler merges paged node lists and posts them
        // itself.
        ProtocolAddrV2.NODE_INFO -> DeviceMsgHandler.nodeInfoMsgHandle(taskData, connMgr)
        ProtocolAddrV2.COMM_DATA_OTHER -> connMgr.postEvent(ConnConstantsV2.ACTION_HOME_STORAGE_SETTINGS, ProtocolParserV2.parseHomeStorageSettings(taskData))
        40127 -> connMgr.postEvent(ConnConstantsV2.ACTION_HOST_FILE_LOG, ProtocolParserV2.hostFileLogParse(taskData, 40127))
        else -> Log.w("modbusDataHandle", "no parser for ${taskItem.addr} (protocol $protocolVer)")
    }
}

/** mqtt推送消息处理
 */
fun mqttPushHandle(protocolType: Int, dataBytes: ByteArray, srcPos: Int = 3, dataLength: Int) {
    // Copies dataLength bytes starting at srcPos, 3 by default, into a new array. If srcPos plus
    // dataLength exceeds the input length, the copy throws and nothing here catches it.
    val msgData = ByteArray(dataLength)
    System.arraycopy(dataBytes, srcPos, msgData, 0, dataLength)
    try {
        when (protocolType) {
            // STATUS_ADVISE payloads map straight onto DeviceIotStatus; every other protocol type
            // is read as a scene message.
            ProtocolType.STATUS_ADVISE.code -> {
                Log.i(
                    "MqttPushHandler",
                    "protocolType-->$protocolType  STATUS_ADVISE-->${String(msgData)}"
                )
                // Only org.json's JSONException is caught below, so a Gson JsonSyntaxException
                // from a malformed status payload reaches the caller.
                val deviceIotStatus = Gson().fromJson(
                    String(msgData),
                    DeviceIotStatus::class.java
                )
                LiveEventBus.get<Any>("IOT_DEVICE_STATUS").post(deviceIotStatus)
            }
            else -> {
                Log.i(
                    "MqttPushHandler",
                    "protocolType-->$protocolType  SCENE_PUSH-->${String(msgData)}"
                )
                val msgObj = JSONObject(String(msgData))
                // Messages with no scene key, or with a scene not listed, are logged and then
                // dropped.
                if (msgObj.has("scene")) {
                    val scene = msgObj.getString("scene")
                    when (scene) {
                        //解绑场景
                        "UNBIND_USER_DEVICE" -> {
                            // getString throws JSONException when the key is missing; the catch
                            // below logs it and no event is posted.
                            LiveEventBus.get<Any>("DEVICE_USER_UNBIND")
                                .post(msgObj.getString("sn"))
                        }
                        //SN修改场景
                        "IOT_SN_CHANGE" -> {
                            LiveEventBus.get<Any>("IOT_SN_CHANGE")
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
