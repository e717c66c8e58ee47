/*
 * Shows a device's details and keeps its network fields current by polling while the screen is
 * visible. initView picks the data source: in remote mode the fields come from a DeviceBean passed
 * in the intent, otherwise from the first base-data event. That first BASE_DATA_CHANGE event also
 * starts a timer that queues a read task on the connection manager every two seconds, and replies
 * arrive as LOT_DATA events that fill the network rows. onStop drops the timer, and onResume
 * rebuilds it once the first event has been seen.
 */
package net.talritor.bluetticloud.ui.device

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceAboutActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.ConnectionMode
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVersion
import net.talritor.bluetticloud.ui.connect.activity.DeviceProductInfoActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotData
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.lib_base.base.BaseFullActivity
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

class DeviceAboutActivity : BaseFullActivity() {

    private val connectManager: ConnectManager by lazy {
        ConnectManager.getInstance(applicationContext)
    }

    private var deviceBean: DeviceBean? = null
    /**
     * Stays true until the first base-data event arrives, so onResume does not start polling
     * before the device has answered once.
     */
    private var isFirst = true

    private var timer: Timer? = null
    /**
     * Both are nulled in cancelTime because a cancelled Timer or TimerTask cannot be scheduled
     * again, so startReadIotDataTimer then builds fresh ones.
     */
    private var timerTask: TimerTask? = null

    lateinit var binding: DeviceAboutActivityBinding

    /**
     * Fills the rows from the intent's DeviceBean, showing null fields as empty text; network
     * status stays empty until a LOT_DATA event sets it.
     */
    private fun loadEquipmentEntityValue() {
        deviceBean?.let {
            binding.tvDeviceName.setEndText(it.model ?: "")
            binding.tvSn.setEndText(it.sn ?: "")
            binding.tvTimezone.setEndText(TimeZone.getDefault().displayName ?: "")
            binding.tvNetstatus.setEndText("")
            binding.tvMac.setEndText(it.mac ?: "")
            binding.tvIp.setEndText(it.ipAddr ?: "")
               }
    }

    override fun initView() {
        binding= DeviceAboutActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // In local mode the IoT SN row is shown and the other rows wait for device events; in
        // remote mode they are filled at once from the passed DeviceBean.
        if (isLocal()) {
            binding.tvIotSn.visibility = View.VISIBLE
        } else {
            binding.tvIotSn.visibility = View.GONE
            deviceBean = intent.getParcelableExtra("device_bean")
            loadEquipmentEntityValue()
        }
        // deviceModel is compared with the enum names, so the product info entry appears only for
        // EP600 and ES203.
        if (arrayOf(DeviceModel.EP600.name, DeviceModel.ES203.name).contains(connectManager.deviceModel)) {
            binding.productInfo.visibility = View.VISIBLE
            binding.productInfo.setOnClickListener {
                startActivity(Intent(this,DeviceProductInfoActivity::class.java))
            }
        }
        // The signal strength row appears only from protocol version VER_1017 upward.
        if (connectManager.protocolVer >= ProtocolVersion.VER_1017.value) {
            binding.networkRssi.visibility = View.VISIBLE
        }

    }

    override fun initData() {
        LiveEventBus.get("BASE_DATA_CHANGE", DeviceBaseData::class.java)
            .observe(this, Observer {
                // Only the first event is handled here; this screen ignores later base-data
                // events.
                if (isFirst) {
                    isFirst = false
                    if (isLocal()) {
                        binding.tvDeviceName.setEndText( it.deviceModel)
                        binding.tvSn.setEndText(it.deviceSN)
                        binding.tvTimezone.setEndText(TimeZone.getDefault().displayName)
                    }
                    // The manager's timer is cancelled before this screen starts its own read
                    // timer.
                    connectManager.cancelTimer()
                    startReadIotDataTimer()
                }
            })

        LiveEventBus.get("LOT_DATA", DeviceIotData::class.java)
            .observe(this, Observer {
                // Status 1, 2 and 3 map to connecting, connected and failed; any other value, such
                // as 0, shows not connected.
                binding.tvNetstatus.setEndText(
                    when (it.networkStatus) {
                        1 ->
                            getString(R.string.device_network_connecting)
                        2 ->
                            getString(R.string.device_network_connect_success)
                        3 ->
                            getString(R.string.device_network_connect_failed)
                        else -> getString(R.string.device_network_not_connected)
                    })
                binding.tvIp.setEndText(it.deviceIp)
                binding.tvMac.setEndText(it.mac)
                binding.tvIotSn.setEndText(it.iotSn)
                // An mqttConnectStatus of 0 shows not connected, and any other value shows
                // connected.
                binding.tvSeverStatus.setEndText(getString(if (it.mqttConnectStatus == 0) R.string.not_connected else R.string.connected))
                binding.tvWifiName.setEndText(it.wifiName)
                binding.networkRssi.setEndText(it.networkRssi.toString())
            })

    }


    private fun isLocal() = connectManager.connectionMode != ConnectionMode.REMOTE

    override fun onResume() {
        super.onResume()
        // Restarts the polling that onStop cleared, but only once the first base-data event has
        // been seen.
        if (!isFirst && timerTask == null) {
            startReadIotDataTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        cancelTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTime()
    }

    /**
     * 每2秒轮询读取IoT数据
     */
    private fun startReadIotDataTimer() {
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                // Runs on the Timer's own thread, not the main thread.
                override fun run() {
                    connectManager.addTaskItem(
                        ProtocolParse.getReadTask(
                            5000,
                            null,
                            connectManager.protocolVer
                        )
                    )
                }
            }
        }
        // The first read comes after 500 ms and then every 2000 ms, so a read task is queued at
        // 0.5 s, 2.5 s, 4.5 s and so on.
        timer?.schedule(timerTask, 500, 2000)
    }

    /**
     * Cancels and nulls both objects, so when onStop and onDestroy both call it, the second call
     * does nothing.
     */
    private fun cancelTime() {
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }
}
