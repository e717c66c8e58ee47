/*
 * Shows a device's per-phase grid or load readings on three tabbed pages, one per phase, while
 * polling the device for fresh data. initView builds the pager and its fragments and shows a
 * loading dialog. initData starts a timer that queues read tasks on connMgr, then subscribes to
 * LiveEventBus events whose payloads are pushed into the fragments by phase index. The data type
 * passed in the intent and connMgr.protocolVer (older than VER_2000 or not) pick both the read
 * tasks and the events observed. onDestroy stops the timer.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DevicePhaseInfoActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.PhaseDataType
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceAdditionalData
import net.talritor.bluetticloud.ui.connect.fragment.BaseDataFragment
import net.talritor.bluetticloud.ui.connectv2.bean.InvGridInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvInvInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvLoadInfo
import net.talritor.bluetticloud.ui.connectv2.fragment.PhaseInfoFragment
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.XToastUtils
import java.util.Timer
import java.util.TimerTask

class DevicePhaseInfoActivity : BaseConnActivity() {

    /**
     * Read from the intent in initView; initData and every timer tick branch on it, so it must be
     * set before either runs.
     */
    private lateinit var dataType: PhaseDataType
    /**
     * Created lazily by startReadDataTimer and cancelled and cleared in onDestroy, together with
     * timerTask.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private lateinit var fragmentList: List<BaseDataFragment>
    lateinit var binding: DevicePhaseInfoActivityBinding
    /**
     * Stays true until the first data payload arrives, so the loading dialog shown in initView is
     * closed exactly once.
     */
    private var isInit = true

    companion object {

        /**
         * Puts the extras under the keys initView reads back; "data_type" is required there.
         */
        fun start(
            context: Context,
            deviceInfoBean: DeviceBean? = null,
            deviceSn: String? = null,
            dataType: PhaseDataType
        ) {
            context.startActivity(
                Intent(context, DevicePhaseInfoActivity::class.java)
                .putExtra("device_bean", deviceInfoBean)
                .putExtra("device_sn", deviceSn)
                .putExtra("data_type", dataType)
            )
        }
    }

    override fun initView() {
        binding = DevicePhaseInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if the "data_type" extra is missing or is not a PhaseDataType.
        dataType = intent.getSerializableExtra("data_type") as PhaseDataType
        intent.getStringExtra("device_sn")
        // One page per phase (L1 to L3); a recreated pager's own fragments are kept.
        fragmentList = List(3) {
            (supportFragmentManager.findFragmentByTag("f$it") as? BaseDataFragment)
                ?: PhaseInfoFragment().also { f -> f.arguments = bundleOf("data_type" to dataType) }
        }
        // Pages come straight from fragmentList, so there are three, matching the three tab titles
        // below.
        binding.viewPage.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = fragmentList.size
            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }
        // With a limit of three, every page is created up front rather than on swipe, so updates
        // also reach pages that are off screen.
        binding.viewPage.offscreenPageLimit = fragmentList.size
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tab, position ->
            tab.text = getString(listOf(R.string.phase_l1, R.string.phase_l2, R.string.phase_l3)[position])
        }.attach()
        // Closed by the first payload handled in initData; for data types with no subscription
        // below, it stays open.
        loadingDialog.show()
    }

    override fun initData() {
        // Stops connMgr's own timer before this screen starts its polling.
        connMgr.cancelTimer()
        startReadDataTimer()
        // A disconnect only raises a toast; polling and the subscriptions below keep running.
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java).observe(this) { connStatus ->
            if (connStatus == ConnStatus.BLE_DISCONNECTED || connStatus == ConnStatus.MQTT_DISCONNECTED) {
                XToastUtils.show(this, getString(R.string.device_disconnected))
            }
        }
        // Older protocols send both grid and load data as one ADDITIONAL_DATA object, and each
        // fragment receives the whole object plus its index. Newer ones send a typed event whose
        // phaseList holds one element per phase.
        when (dataType) {
            PhaseDataType.GRID -> {
                if (connMgr.protocolVer < ProtocolVer.VER_2000.value) {
                    LiveEventBus.get("ADDITIONAL_DATA", DeviceAdditionalData::class.java).observe(this) { phaseData ->
                        if (this.isInit) {
                            this.isInit = false
                            this.loadingDialog.close()
                        }
                        // Indices past the third page are dropped; if there are fewer than three
                        // entries, the remaining pages keep their old values.
                        for (j in phaseData.phaseData.indices) {
                            if (j < this.fragmentList.size) {
                                this.fragmentList[j].dataUpdate(phaseData, j)
                            }
                        }
                    }
                } else {
                    LiveEventBus.get("INV_GRID_INFO", InvGridInfo::class.java).observe(this) {
                        if (this.isInit) {
                            this.isInit = false
                            this.loadingDialog.close()
                        }
                        for (j in it.phaseList.indices) {
                            if (j < this.fragmentList.size) {
                                this.fragmentList[j].dataUpdate(it.phaseList[j], j)
                            }
                        }
                    }
                }
            }
            PhaseDataType.LOAD -> {
                if (connMgr.protocolVer < ProtocolVer.VER_2000.value) {
                    LiveEventBus.get("ADDITIONAL_DATA", DeviceAdditionalData::class.java).observe(this) { phaseData ->
                        if (this.isInit) {
                            this.isInit = false
                            this.loadingDialog.close()
                        }
                        for (j in phaseData.phaseData.indices) {
                            if (j < this.fragmentList.size) {
                                this.fragmentList[j].dataUpdate(phaseData, j)
                            }
                        }
                    }
                } else {
                    LiveEventBus.get("INV_LOAD_INFO", InvLoadInfo::class.java).observe(this) {
                        if (this.isInit) {
                            this.isInit = false
                            this.loadingDialog.close()
                        }
                        for (j in it.phaseList.indices) {
                            if (j < this.fragmentList.size) {
                                this.fragmentList[j].dataUpdate(it.phaseList[j], j)
                            }
                        }
                    }
                    // Inverter info feeds the same three pages but does not close the loading
                    // dialog; only INV_LOAD_INFO does.
                    LiveEventBus.get("INV_INVERTER_INFO", InvInvInfo::class.java).observe(this) {
                        for (j in it.phaseList.indices) {
                            if (j < this.fragmentList.size) {
                                this.fragmentList[j].dataUpdate(it.phaseList[j], j)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The first run is after 1000 ms, then every 2000 ms. java.util.Timer throws
     * IllegalStateException if the same TimerTask is scheduled twice, so this must run only once
     * per activity instance.
     */
    private fun startReadDataTimer() {
        if (this.timer == null) {
            this.timer = Timer()
        }
        if (this.timerTask == null) {
            this.timerTask = object : TimerTask() {
                // Runs on the Timer's background thread, not the main thread.
                override fun run() {
                    when (dataType) {
                        PhaseDataType.GRID -> {
                            connMgr.addTaskItem(
                                if (connMgr.protocolVer < ProtocolVer.VER_2000.value)
                                    ProtocolParse.getReadTask(70)
                                else
                                    ProtocolParserV2.getReadTask(1300)
                            )
                        }
                        PhaseDataType.LOAD -> {
                            if (connMgr.protocolVer < ProtocolVer.VER_2000.value) {
                                connMgr.addTaskItem(ProtocolParse.getReadTask(70))
                            } else {
                                // The coroutine runs in lifecycleScope, so the second read is
                                // queued 500 ms after the first without blocking the Timer thread.
                                // It is cancelled when the activity is destroyed, and the 500 ms
                                // gap fits inside the 2000 ms period.
                                lifecycleScope.launch {
                                    connMgr.addTaskItem(ProtocolParserV2.getReadTask(1400))
                                    delay(500)
                                    connMgr.addTaskItem(ProtocolParserV2.getReadTask(1500))
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        this.timer?.schedule(this.timerTask, 1000, 2000)
    }


    /**
     * Cancelling both stops further ticks and ends the Timer thread, which would otherwise keep
     * queuing reads after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.timerTask?.cancel()
        timer?.cancel()
        this.timerTask = null
        this.timer = null
    }

}
