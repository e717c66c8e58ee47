/*
 * Shows AT1 smart-load timer entries and lets the user flip each entry's enable bit. Four
 * event-bus channels feed its state: the base settings decide which loads count as smart loads,
 * the common timer message supplies enable flags, and two timer lists (SL1/SL2, then SL3/SL4)
 * supply the entries. Only an SL3/SL4 arrival calls updateView, which merges everything and
 * refreshes the adapter. For a logged-in user, the device's extended fields add custom load names.
 * Tapping a row's switch writes one register bit through the connection manager, and tapping the
 * row opens the sub-list screen.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.DeviceTimerTaskEnableActivityBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseConfigItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCommTimerSettings
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn
import net.talritor.bluetticloud.ui.connectv2.tools.AT1PornType
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceAT1TimerTaskListActivity : BaseConnActivity() {
    /**
     * Becomes true the first time both timer lists hold data during a refresh. It gates the list
     * update and makes sure the loading dialog is closed only once.
     */
    private var isDataInitialized = false
    private lateinit var listAdapter: DeviceTimerTaskEnableAdapter


    private            val deviceBaseVM: DeviceBaseModel by viewModel()
    private val timerEnableList: MutableList<Int> = mutableListOf()
    private val timerListSL1SL2: MutableList<AT1TimerSettings> = mutableListOf()
    private val timerListSL3SL4: MutableList<AT1TimerSettings> = mutableListOf()

    /**
     * Custom names from the device's extended fields. This stays null when the user is not logged
     * in or the request fails, and it is passed to AT1Parser.getSmartLoadName as it is.
     */
    private var at1PornNames: Map<String, String>? = null

    /**
     * Holds the last base settings received. It is null until the first AT1_SETTINGS_PART1 event,
     * which lets that observer tell the first delivery apart from later ones.
     */
    private var at1BaseSettings: AT1BaseSettings? = null
    private var smartLoadList: List<AT1BaseConfigItem> = listOf()

    private lateinit var binding: DeviceTimerTaskEnableActivityBinding
    override fun initView() {
        super.initView()
        binding = DeviceTimerTaskEnableActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.rightView.setOnClickListener {
            DeviceSettingsFuncDescDialog(this, "device_timer_switch").show()
        }

        listAdapter = DeviceTimerTaskEnableAdapter {
            // Switch taps are ignored while the connection is intercepted or the app is read-only.
            if (isIntercepted() || isAppReadOnly()) {
                return@DeviceTimerTaskEnableAdapter
            }
            timerEnableSet(it)
        }
        listAdapter.setEmptyView(PlaceHolderView(this))
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val intent =
                Intent(this, DeviceTimerTaskSubListActivity::class.java)
            // Passes the tapped entry itself to DeviceTimerTaskSubListActivity as the pornTimer
            // extra.
            intent.putExtra("pornTimer", listAdapter.data[position])
            startActivity(intent)
        }
        binding.rvTimeSwitch.adapter = listAdapter
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java).observe(this) {
            val loadList = listOf(it.configSL1, it.configSL2, it.configSL3)
            // Only configs whose type equals LOAD_NORMAL's value count as smart loads. updateView
            // uses this list to filter rows and to copy linkageEnable.
            smartLoadList = loadList.filter { config ->
                config.type == AT1PornType.LOAD_NORMAL.value
            }
            if (smartLoadList.isEmpty()) {
                if (listAdapter.data.isNotEmpty()) {
                    listAdapter.data.clear()
                    listAdapter.notifyDataSetChanged()
                }
                closeLoading()
                // at1BaseSettings is assigned after this check, so the no-smart-load dialog
                // appears only for the first settings event, 500 ms later.
                if (at1BaseSettings == null) {
                    ktxRunOnUiDelay(500L) {
                        DeviceSettingsFuncDescDialog(this, "at1_settings_no_smart_load").show()
                    }
                }
            }
            at1BaseSettings = it
        }
        LiveEventBus.get("COMM_SETTINGS_TIMER", DeviceCommTimerSettings::class.java).observe(this) {
            timerEnableList.clear()
            timerEnableList.addAll(it.enableList)
        }
        LiveEventBus.get("AT1_SETTINGS_TIMER_SL1_SL2", List::class.java)
            .observe(this) {
                timerListSL1SL2.clear()
                timerListSL1SL2.addAll(it.filterIsInstance<AT1TimerSettings>())
            }

        LiveEventBus.get("AT1_SETTINGS_TIMER_SL3_SL4", List::class.java)
            .observe(this) {
                timerListSL3SL4.clear()
                timerListSL3SL4.addAll(it.filterIsInstance<AT1TimerSettings>())
                // Only this channel calls updateView, so SL1/SL2 lists and enable flags received
                // on their own stay unused until the next SL3/SL4 list arrives.
                updateView()
            }


        val connMgr = connMgr
        val iotSnFull =
            connMgr.iotModel?.let { connMgr.iotSnFull } ?: connMgr.deviceSnFull
        if (BluettiUtils.isLogin(this)) {
            deviceBaseVM.getDeviceExtendField(iotSnFull)
                .observe(this) { result->
                    when (result) {
                        is ApiResult.Success -> {
                            val data = result.data
                            at1PornNames = data?.componentNames
                        }
                        else -> Unit
                    }

                }
        }
    }

    private fun updateView() {

        if (!isDataInitialized && timerListSL1SL2.isNotEmpty() && timerListSL3SL4.isNotEmpty()) {
            // Closes the loading dialog the first time both lists hold data.
            loadingDialog.close()
            isDataInitialized = true
        }

        if (isDataInitialized) {
            // SL1/SL2 entries come first, so each entry's position in this combined list decides
            // which enable flag it reads below.
            val timerList = timerListSL1SL2 + timerListSL3SL4
            // 补充load的名称
            timerList.forEachIndexed { index, at1TimerSettings ->
                val item = smartLoadList.find {
                    at1TimerSettings.porn == it.porn
                }
                at1TimerSettings.porn?.let { porn ->
                    at1TimerSettings.loadName =
                        AT1Parser.getSmartLoadName(
                            this,
                            porn,
                            at1TimerSettings.position,
                            at1PornNames
                        )
                    // Defaults to 0 when no smart-load config shares the entry's porn.
                    at1TimerSettings.linkageEnable = item?.linkageEnable ?: 0

                    Log.e("TAG", "updateView: timerEnableList == " + timerEnableList)
                    Log.e("TAG", "updateView: timerEnableList.getOrNull(3+index) == " + timerEnableList.getOrNull(3+index).toString())
                    // Enable flags start at offset 3: the entry at combined index 2 reads
                    // enableList[5], and an index past the end of the list yields 0.
                    at1TimerSettings.timerEnable = timerEnableList.getOrNull(3+index) ?: 0
                }
            }

            val temp = smartLoadList.map { it.porn }
            val filteredList = timerList.filter{
                // Keeps entries below position 3 whose porn is a smart load. Position 1 always
                // passes; position 2 passes only when linkageEnable is 2.
                temp.contains(it.porn) && it.position < 3 && (it.linkageEnable == 2 || it.position == 1)
            }
            // Compares the lists element by element, so the adapter is reset only when the
            // filtered result differs.
            if (listAdapter.data != filteredList){
                listAdapter.setList(filteredList)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume sets the timer scene to AT1_SETTINGS_TIMER, and the timer is started only
        // if it is not already running.
        connMgr.setTimerScene(TimerScene.AT1_SETTINGS_TIMER)
        if (!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
    }

    private fun timerEnableSet(item: AT1TimerSettings) {
        // Maps each load to six bit numbers, indexed by bitIndex below.
        val at1TimerEnable =
            mapOf(
                Pair(AT1Porn.SMART_LOAD_1, listOf(6, 7, 8, 9, 10, 11)),
                Pair(AT1Porn.SMART_LOAD_2, listOf(12, 13, 14, 15, 0, 1)),
                Pair(AT1Porn.SMART_LOAD_3, listOf(2, 3, 4, 5, 6, 7)),
                Pair(AT1Porn.SMART_LOAD_4, listOf(8, 9, 10, 11, 12, 13))
            )
        // 按位置和当前开关状态选出位序号
        val bitIndex = when (item.position) {
            // Each position owns two slots, chosen by the current switch state. For example,
            // SMART_LOAD_2 at position 2 with timerEnable 0 gives bitIndex 2, bits[2] = 0, so
            // enable = 1 shl 0 = 1.
            2 -> if (item.timerEnable == 1) 3 else 2

            3 -> if (item.timerEnable == 1) 5 else 4

            else -> if (item.timerEnable == 1) 1 else 0
        }
        // Loads missing from the table, including a null porn, send nothing.
        val bits = at1TimerEnable[item.porn] ?: return
        val enable = 1 shl bits[bitIndex]

        // 按负载选择寄存器地址
        val regAddr = if (item.porn == AT1Porn.SMART_LOAD_1 ||
            (item.porn == AT1Porn.SMART_LOAD_2 && item.position < 3)
        ) {
            // SMART_LOAD_1, and SMART_LOAD_2 below position 3, write to this address; every other
            // case uses the other one.
            19300
        } else {
            0x4B65
        }
        // Queues the single-bit value as a set task. The row itself is not changed here; it
        // changes only when later events run updateView again.
        addTaskItem(connMgr.getSetTask(regAddr, enable), true)
    }

}
