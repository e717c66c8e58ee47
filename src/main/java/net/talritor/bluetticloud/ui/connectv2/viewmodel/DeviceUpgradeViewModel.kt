/*
 * Queues two read tasks on an attached connection manager when its device model is the DC hub,
 * stopping the manager's timer first; the manager reference is released when the view model is
 * cleared.
 */
package net.talritor.bluetticloud.ui.connectv2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceModel

class DeviceUpgradeViewModel : ViewModel() {
    //设备连接实例
    var connMgr: ConnectManager? = null

    //在线电池子設備數量
    var packOnlineCnts = 0

    fun getPackInfo() {
        if (null == connMgr) return
        if (DeviceModel.DC_HUB.realName == connMgr!!.deviceModel) {
            viewModelScope.launch {
                connMgr?.cancelTimer()
                //读取电池包信息
                repeat(2) {
                    // Each of the two passes waits 200 ms before queuing, so the second task is
                    // added about 400 ms after launch.
                    delay(200L)
                    connMgr?.addTaskItem(
                        connMgr!!.getReadTask(6000)
                    )
                }
                cancel()
            }

        }
    }


    override fun onCleared() {
        super.onCleared()
        connMgr = null
    }

}
