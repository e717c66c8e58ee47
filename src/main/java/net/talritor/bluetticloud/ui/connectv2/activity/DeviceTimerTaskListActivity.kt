/*
 * Shows the connected device's per-port timer tasks as a list. Each row's switch sends an enable
 * command, and tapping a row opens DeviceTimerTaskSubListActivity with that item.
 * COMM_SETTINGS_TIMER on LiveEventBus always supplies the enable flags, and it also carries the
 * timer list when pornNumOfTimer is 2 or less. Otherwise the list arrives split over
 * COMM_SETTINGS_TIMER_1 and COMM_SETTINGS_TIMER_2, and updateView runs after the second part. Row
 * names come from componentNames, which is fetched through DeviceBaseModel only when the user is
 * logged in.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.DeviceTimerTaskEnableActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCommTimerSettings
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.PanelParser
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceTimerTaskListActivity : BaseConnActivity() {

    private lateinit var binding: DeviceTimerTaskEnableActivityBinding
    private lateinit var listAdapter: DeviceTimerTaskEnableAdapter
    /**
     * Enable flags are in the same order as timerList1 followed by timerList2, and updateView
     * pairs them with items by position.
     */
    private val timerEnableList: MutableList<Int> = mutableListOf()
    private val timerList1: MutableList<AT1TimerSettings> = mutableListOf()
    private val timerList2: MutableList<AT1TimerSettings> = mutableListOf()
    /**
     * Recomputed on every read, using the IoT function set when it exists and reports
     * hasTimerTask, and otherwise the device's own.
     */
    private val pornNumOfTimer: Int
        get() = (connMgr.iotFunc?.takeIf { it.hasTimerTask } ?: connMgr.deviceFunc).pornNumOfTimer
    /**
     * Set once, when the first complete data arrives, so the loading dialog is closed only one
     * time.
     */
    private var isDataInitialized: Boolean = false
    private var componentNames: Map<String, String?>? = null
    private val deviceBaseVM: DeviceBaseModel by viewModel()

    override fun initView() {
        super.initView()
        binding = DeviceTimerTaskEnableActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.rightView.setOnClickListener {
            DeviceSettingsFuncDescDialog(this, "device_timer_switch").show()
        }
        listAdapter = DeviceTimerTaskEnableAdapter {
            // The toggle is ignored while isIntercepted or isAppReadOnly returns true.
            if (!isIntercepted() && !isAppReadOnly()) {
                this.timerEnableSet(it)
            }
        }.apply {
            setEmptyView(PlaceHolderView(this@DeviceTimerTaskListActivity))
            setOnItemClickListener { _, _, position ->
                startActivity(
                    Intent(
                        this@DeviceTimerTaskListActivity,
                        DeviceTimerTaskSubListActivity::class.java
                    ).putExtra("pornTimer", data[position])
                )
            }
        }
        binding.rvTimeSwitch.adapter = listAdapter
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get(
            "COMM_SETTINGS_TIMER",
            DeviceCommTimerSettings::class.java
        ).observe(this) {
            timerEnableList.clear()
            timerEnableList.addAll(it.enableList)
            // With two or fewer ports the whole list comes on this channel; with more ports it
            // comes from the two split channels below.
            if (pornNumOfTimer <= 2) {
                timerList1.clear()
                timerList1.addAll(it.timerList)
                updateView()
            }

        }
        if (pornNumOfTimer > 2) {
            LiveEventBus.get(
                "COMM_SETTINGS_TIMER_1",
                List::class.java
            ).observe(this) {
                // The channel is typed as a raw List, so any entry that isn't an AT1TimerSettings
                // is dropped.
                val list = it.filterIsInstance<AT1TimerSettings>()
                timerList1.clear()
                timerList1.addAll(list)
            }
            LiveEventBus.get(
                "COMM_SETTINGS_TIMER_2",
                List::class.java
            ).observe(this) {
                val list = it.filterIsInstance<AT1TimerSettings>()
                timerList2.clear()
                timerList2.addAll(list)
                // Only the second part triggers a refresh, and the first part is picked up at that
                // point.
                updateView()
            }
        }
        // Uses the IoT serial when an IoT model is set and that serial is non-null, and otherwise
        // falls back to the device serial.
        val sn = (if (connMgr.iotModel == null) connMgr.deviceSnFull
        else connMgr.iotSnFull ?: connMgr.deviceSnFull)
        if (BluettiUtils.isLogin(this)) {
            deviceBaseVM.getDeviceExtendField(sn).observe(this) {
                if (it is ApiResult.Success) {
                    componentNames = it.data?.componentNames
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        connMgr.setTimerScene(TimerScene.COMM_SETTINGS_TIMER)
        if (!connMgr.isTimerRunning()) {
            connMgr.startTimer()
        }
    }

    private fun updateView() {
        // The loading dialog closes once timerList1 has data, and also timerList2 when
        // pornNumOfTimer exceeds 6.
        if (!isDataInitialized && timerList1.isNotEmpty() && if (pornNumOfTimer <= 6) true else timerList2.isNotEmpty()) {
            loadingDialog.close()
            isDataInitialized = true
        }
        if (isDataInitialized) {
            // Concatenation keeps the index used for timerEnableList lookups; with 4 items in
            // timerList1, the first timerList2 item reads flag index 4.
            val loadedList = timerList1.plus(timerList2)
            loadedList.forEachIndexed { index, item ->
                item.loadName = when {
                    connMgr.iotModel == DeviceModel.AT1.realName ->
                        AT1Parser.getSmartLoadNameByNum(this, item.num, componentNames?.filterValues { it != null } as Map<String, String>?)
                    connMgr.deviceModel == DeviceModel.EPANEL.realName ->
                        PanelParser.getLoadNamesByNum(item.num, componentNames?.filterValues { it != null } as Map<String, String>?)

                    else -> when (item.num) {
                        1 -> getString(R.string.DC)
                        2 -> getString(R.string.AC)
                        else -> null
                    }
                }
                // An item with no matching flag defaults to 0.
                item.timerEnable = timerEnableList.getOrNull(index) ?: 0
            }
            // Items without a name are hidden; outside AT1 and EPANEL, only nums 1 and 2 get a
            // name, as DC and AC.
            val live = loadedList.filter { !it.loadName.isNullOrEmpty() }
            // The adapter data is replaced only when the filtered list differs, so an unchanged
            // list is not set again.
            if (listAdapter.data != live) {
                listAdapter.setList(live)
            }
        }
    }

    private fun timerEnableSet(item: AT1TimerSettings) {
        val tEnable = item.timerEnable
        // Two bits per port; ports 1..8 use register 19300, ports 9..16 use 19301
        val num = if (item.num >= 9) item.num - 8 else item.num
        // Picks the odd bit of the port's pair when the timer is currently enabled and the even
        // bit otherwise; port 3 enabled gives (3-1)*2+1 = 5 and value 32, while port 10 disabled
        // maps to num 2, index 2, value 4 on 19301.
        val index = (num - 1) * 2 + if (tEnable == 1) 1 else 0
        val cmd: Int = when (item.num) {
            in 1..8 -> 19300
            in 9..<17 -> 19301
            else -> return
        }
        // Sends a value with a single bit set, and passes true through to addTaskItem.
        addTaskItem(connMgr.getSetTask(cmd, 0x1 shl index), true)
    }
}
