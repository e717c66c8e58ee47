/*
 * Serves a device "about" screen: it fetches model details from the repository as LiveData and
 * queues register read tasks on the shared ConnectManager. Serial-number reads are chosen by the
 * connection scene, while IoT info reads repeat on a private java.util.Timer.
 * startReadIotInfoTimer and cancelTimer work as a pair that owns the timer and task fields.
 */
package net.talritor.bluetticloud.ui.device.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelBean
import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_network.ApiResult

class DeviceAboutViewModel(private val repo: DeviceBaseRepository): ViewModel() {

    val connMgr by lazy { ConnectManager.getInstance(BaseApp.context) }

    /**
     * Used only by the pre-2.0 protocol branch of addIotReadTask.
     */
    var iotVer = 0L
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    fun getModelInfo(): LiveData<ApiResult<DeviceModelBean>>{
        // A non-empty iotModel wins; if it is null or "", the request falls back to deviceModel.
        val deviceModel: String = if (connMgr.iotModel.isNullOrEmpty()) connMgr.deviceModel
        else connMgr.iotModel.toString()
        return flow {
            emit(repo.getDeviceModelInfo(deviceModel))
        }.asLiveData()
    }
    //获取设备sn
    fun readInvSn(invNumber: Int) {
        viewModelScope.launch {
            when (connMgr.sysScene) {
                DeviceSysScene.PBOX -> { // 梯云设备，要叫返回所有逆变器的sn
                    for(i in 1..invNumber) {
                        // With invNumber = 3, reads for indexes 1, 2 and 3 are queued at about 0,
                        // 500 and 1000 ms; invNumber below 1 queues nothing.
                        if (i > 1) delay(500) //这里第一个任务不delay
                        connMgr.addTaskItem(connMgr.getReadTask(1100, i))
                    }
                }
                DeviceSysScene.EBOX -> { // 云箱，叫返回所有，逐个枚举ID
                    connMgr.invOnlineId.forEach {
                        // Unlike the PBOX loop, this waits before every ID, including the first.
                        // Online ID 0 is sent as 1.
                        delay(500)
                        connMgr.addTaskItem(connMgr.getReadTask(1100, it + 1))
                    }
                }
                DeviceSysScene.PARALLEL_GRID -> {//并联电站，下发全部子机sn读取任务
                    // Queues one read per subscribed topic with no spacing; a null topic list
                    // queues nothing.
                    connMgr.deviceSubsTopics?.forEach {
                        val readTask = connMgr.getReadTask(1100)
                        readTask.mqttTopic = it
                        connMgr.addTaskItem(readTask)
                    }
                }
                else -> { // 平板等，就不用通过modbus 循环读取了
                }
            }
            // Ends this launched coroutine once all reads are queued.
            cancel()
        }
    }

    fun getIoTMatterInfo(){
        connMgr.addTaskItem(connMgr.getReadTask(0x3320))
    }

    fun startReadIotInfoTimer(cancelTimer: Boolean = true){
        // This stops ConnectManager's own timer, not this class's timer.
        if (cancelTimer) connMgr.cancelTimer()
        if (timer == null) timer = Timer()
        if (timerTask == null){
            timerTask = object : TimerTask() {
                override fun run() {
                    addIotReadTask()
                }
            }
        }
        // The first run fires after 200 ms, then every 2000 ms, on the Timer's background thread.
        timer?.schedule(timerTask,200, 2000L)
    }

    private fun addIotReadTask() {
        if (connMgr.protocolVer >= ProtocolVer.VER_2000.value){ //2.0+协议用新地址
            viewModelScope.launch {
                if (!connMgr.multipleTopicEnable) {
                    connMgr.addTaskItem(connMgr.getReadTask(0x2AF8))
                    delay(200)
                    connMgr.addTaskItem(connMgr.getReadTask(0x2EE2))
                } else {
                    // In multi-topic mode, each address is sent to every subscribed topic, with
                    // 200 ms between the two address groups.
                    connMgr.deviceSubsTopics?.forEach {
                        val readTask = connMgr.getReadTask(0x2AF8)
                        readTask.mqttTopic = it
                        connMgr.addTaskItem(readTask)
                    }
                    delay(200)
                    connMgr.deviceSubsTopics?.forEach{
                        val readTask = connMgr.getReadTask(0x2EE2)
                        readTask.mqttTopic = it
                        connMgr.addTaskItem(readTask)
                    }
                }
                cancel()
            }
        }else {// iot读取任务，组地址 5000
            // The result depends on both protocolVer and iotVer.
            connMgr.addTaskItem(ProtocolParse.getReadTask(0x1388, protocolVer = connMgr.protocolVer, iotVer = iotVer))
        }
    }

    /**
     * Nulling both fields lets the next startReadIotInfoTimer build a fresh Timer, since a
     * cancelled java.util.Timer cannot schedule again.
     */
    fun cancelTimer(){
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }

}
