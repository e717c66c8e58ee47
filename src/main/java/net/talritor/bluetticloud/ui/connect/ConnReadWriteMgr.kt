/*
 * Queues read tasks built from 2200 on the wrapped ConnectManager.
 */
package net.talritor.bluetticloud.ui.connect

import net.talritor.lib_base.common.SingletonHolder

/**
 * 读写数据管理器
 */
class ConnReadWriteMgr(private val connMgr: ConnectManager) {
    companion object : SingletonHolder<ConnReadWriteMgr, ConnectManager>(::ConnReadWriteMgr) {
        private const val TAG = "ConnDataReadWriteMgr"
    }

    ///默认读取寄存器数量
    fun readInvAdvSettings(counts:Int=1){
        // A counts of 3 queues three separate tasks, and 0 or less queues none.
        repeat(counts) { connMgr.addTaskItem(connMgr.getReadTask(2200)) }
    }
}
