/*
 * Merges mesh node information, which can arrive over several Modbus reads, into the
 * ConnectManager and posts it on the DEVICE_NODE_INFO LiveEventBus channel.
 */
package net.talritor.bluetticloud.ui.connect.helper

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2

object DeviceMsgHandler {

    /**
     * 设备mesh节点消息处理
     */
    fun nodeInfoMsgHandle(modbusData: List<String>, connMgr: ConnectManager) {

        val nodeParseInfo = ProtocolParserV2.parseNodeInfo(modbusData)
        // Version 3 and 4 results are posted as parsed, without touching connMgr.nodeInfo.
        // Otherwise the first result is stored. Later results with numberOffset 0 refill the
        // stored node list, and results with a positive offset append to it, so pages at offsets 0
        // and 8 end as page one plus page two. A negative offset posts nothing.
        if (nodeParseInfo.version in listOf(
                3,
                4
            )
        ) {
            LiveEventBus.get<Any>("DEVICE_NODE_INFO").post(nodeParseInfo)
        } else {
            if (connMgr.nodeInfo == null) {
                connMgr.nodeInfo = nodeParseInfo
                LiveEventBus.get<Any?>("DEVICE_NODE_INFO").post(connMgr.nodeInfo)
            } else {
                if (nodeParseInfo.numberOffset == 0) {
                    // The stored object keeps its other fields and each post hands observers that
                    // same instance.
                    connMgr.nodeInfo?.nodeList?.clear()
                    connMgr.nodeInfo?.nodeList?.addAll(nodeParseInfo.nodeList)
                    LiveEventBus.get<Any?>("DEVICE_NODE_INFO").post(connMgr.nodeInfo)
                } else if (nodeParseInfo.numberOffset > 0) {
                    connMgr.nodeInfo?.nodeList?.addAll(nodeParseInfo.nodeList)
                    LiveEventBus.get<Any?>("DEVICE_NODE_INFO").post(connMgr.nodeInfo)
                }
            }
        }

    }

}
