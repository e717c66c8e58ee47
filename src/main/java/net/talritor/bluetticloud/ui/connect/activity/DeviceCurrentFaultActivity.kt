/*
 * Shows the current alarm, fault or protection entries for a device, battery pack, BMU, DC-DC
 * module, smart plug or panel, picked by an error-type extra in the launch intent. The companion
 * builds that intent. initView reads the type and target id, sets the title and sends item taps to
 * the alarm-solution screen. initData then subscribes to the LiveEventBus channel that matches the
 * type, and each subscription hands the entries it extracts to updateView, which swaps the adapter
 * data and toggles the empty view. Some types also steer connMgr, either by changing its timer
 * scene or by queueing read and set tasks.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.CommonListActivityV2Binding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.connect.bean.BmsPack
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.fragment.DeviceFaultAdapter
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.connectv2.bean.DevicePanelInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.ui.device.activity.DeviceAlarmSolutionActivity
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugInfoBean

class DeviceCurrentFaultActivity : BaseConnActivity() {
    companion object {
        /**
         * Error-type codes that initData dispatches on; any value without its own branch,
         * including CURR_ERR_TYPE_BASE, falls to the BASE_DATA_CHANGE subscription.
         */
        const val CURR_ERR_TYPE_BASE = 1
        const val CURR_ERR_TYPE_PACK_MAIN = 2
        const val CURR_ERR_TYPE_PACK_ITEM_ALARM = 3
        const val CURR_ERR_TYPE_PACK_ITEM_FAULT = 4
        const val CURR_ERR_TYPE_PACK_ITEM_PRO_STATUS = 5
        const val CURR_ERR_TYPE_BASE_V2 = 6
        const val CURR_ERR_TYPE_PACK_ITEM_V1 = 7

        const val CURR_ERR_DCDC = 8
        const val CURR_ERR_SMART_PLUG = 9
        const val CURR_TYPE_PACK_BMU_ITEM_ALARM = 10
        const val CURR_ERR_DC_HUB = 11
        const val CURR_ERR_PANEL = 12

        /**
         * Intent keys shared by startIntent and initView, so renaming one side breaks the
         * hand-off.
         */
        const val EXTRA_CURR_ERR_TYPE = "curr_err_type"
        const val EXTRA_VOLT_TYPE = "volt_type"
        const val EXTRA_ID = "id"
        const val EXTRA_NODE_ITEM = "nodeItem"

        fun start(context: Context, errType: Int = CURR_ERR_TYPE_BASE, voltType: Int = 1, id: Int = -1, nodeItem: DeviceNodeMeshItem? = null) {
            context.startActivity(startIntent(context, errType, voltType, id, nodeItem))
        }

        /**
         * Returns the intent without launching it. An id of -1 means no pack filter, and a null
         * nodeItem means item taps resolve model and serial from the connected device.
         */
        fun startIntent(
            context: Context,
            errType: Int = CURR_ERR_TYPE_BASE,
            voltType: Int = 1,
            id: Int = -1,
            nodeItem: DeviceNodeMeshItem? = null
        ): Intent {
            return Intent(context, DeviceCurrentFaultActivity::class.java)
                .putExtra(EXTRA_CURR_ERR_TYPE, errType)
                .putExtra(EXTRA_VOLT_TYPE, voltType)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_NODE_ITEM, nodeItem)
        }
    }

    lateinit var binding: CommonListActivityV2Binding

    private lateinit var faultAdapter: DeviceFaultAdapter

    /**
     * Set on the first delivered list so the loading dialog is closed only once.
     */
    private var isDataInitialized: Boolean = false
    private val faultList = mutableListOf<AlarmFaultInfo>()
    private var currLogType = CURR_ERR_TYPE_BASE
    /**
     * Target selector: for pack-item types it is compared to packID, with -1 accepting every pack;
     * for the BMU type it is matched against bmuId.
     */
    private var id = -1

    override fun initView() {
        binding = CommonListActivityV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Data arrives by push from the event bus, so pull-to-refresh is turned off.
        binding.swipeRefreshLayout.isEnabled = false
        val horizontalPadding = resources.getDimension(R.dimen.common_horizontal_padding).toInt()
        binding.rvContent.setPadding(horizontalPadding, 0, horizontalPadding, 0)

        currLogType = intent.getIntExtra(EXTRA_CURR_ERR_TYPE, CURR_ERR_TYPE_BASE)
        id = intent.getIntExtra(EXTRA_ID, -1)

        // Title by type, e.g. type 3 or 10 gives device_alarm, while 8 (DC-DC) is matched by no
        // branch and gets device_alarm_info.
        binding.titleBar.setTitle(
            when {
                currLogType == CURR_ERR_TYPE_PACK_ITEM_PRO_STATUS -> R.string.device_protect_status
                currLogType == CURR_ERR_TYPE_PACK_ITEM_FAULT -> R.string.device_fault
                arrayOf(CURR_ERR_TYPE_PACK_MAIN, CURR_ERR_TYPE_PACK_ITEM_ALARM, CURR_TYPE_PACK_BMU_ITEM_ALARM).contains(currLogType) -> R.string.device_alarm
                else -> R.string.device_alarm_info
            }
        )

        faultAdapter = DeviceFaultAdapter(faultList).apply {
            setOnItemClickListener { adapter, _, position ->
                if (!BluettiUtils.isLogin(this@DeviceCurrentFaultActivity)) return@setOnItemClickListener

                val faultItemInfo = adapter.data[position] as AlarmFaultInfo
                val deviceNodeMeshItem = intent.getParcelableExtra<DeviceNodeMeshItem>(EXTRA_NODE_ITEM)
                // A node item's model number is mapped through DeviceModel; if that lookup yields
                // null, the connected device's model is used instead.
                val deviceModelRealName =
                    if (deviceNodeMeshItem != null) {
                        DeviceModel.getFromNumber(deviceNodeMeshItem.modelNumber)?.realName
                            ?: connMgr.deviceModel
                    } else {
                        connMgr.deviceModel
                    }
                // The serial passed on is the model name followed directly by the serial, taken
                // from the node item when one was supplied, else from connMgr.
                val deviceSn = if (deviceNodeMeshItem == null) {
                    connMgr.deviceModel + connMgr.deviceSn
                } else {
                    deviceModelRealName + deviceNodeMeshItem.sn
                }
                DeviceAlarmSolutionActivity.start(
                    this@DeviceCurrentFaultActivity,
                    deviceModelRealName,
                    deviceSn,
                    faultItemInfo
                )
            }
        }
        binding.rvContent.adapter = faultAdapter
    }

    override fun initData() {
        // Only one channel is observed per screen, chosen by the type read in initView; observers
        // are bound to this activity's lifecycle.
        when (currLogType) {
            CURR_ERR_TYPE_PACK_MAIN -> {
                LiveEventBus
                    .get("PACK_MAIN_INFO", PackMainInfo::class.java)
                    .observe(this@DeviceCurrentFaultActivity) { packMainInfo ->
                        updateView(packMainInfo.protectStatus)
                    }
            }

            CURR_ERR_TYPE_PACK_ITEM_ALARM,
            CURR_ERR_TYPE_PACK_ITEM_FAULT,
            CURR_ERR_TYPE_PACK_ITEM_PRO_STATUS,
                -> {
                LiveEventBus.get("PACK_ITEM_INFO", PackItemInfo::class.java)
                    .observe(this@DeviceCurrentFaultActivity) { packItemInfo: PackItemInfo ->
                        if (id != -1 && id != packItemInfo.packID) return@observe

                        when (currLogType) {
                            CURR_ERR_TYPE_PACK_ITEM_ALARM -> {
                                updateView(packItemInfo.packHighVoltAlarm)
                            }

                            CURR_ERR_TYPE_PACK_ITEM_FAULT -> {
                                // System errors are listed before DC-DC errors.
                                updateView(packItemInfo.packSysErr + packItemInfo.packDCDCErr)
                            }

                            CURR_ERR_TYPE_PACK_ITEM_PRO_STATUS -> {
                                // Protection list order: packProtect, then packProtect2, then the
                                // DC-DC protection entry if it is non-null.
                                val protectList = packItemInfo.packProtect.toMutableList().apply {
                                    addAll(packItemInfo.packProtect2)
                                    packItemInfo.packDCDCProtect?.let { add(it) }
                                }
                                updateView(protectList)
                            }
                        }
                        if (!isDataInitialized) {
                            isDataInitialized = true
                            loadingDialog.close()
                        }
                    }
            }

            CURR_ERR_TYPE_BASE_V2,
            CURR_ERR_DC_HUB,
                -> {
                LiveEventBus
                    .get("ACTION_APP_HOME_DATA", DeviceHomeData::class.java)
                    .observe(this@DeviceCurrentFaultActivity) { deviceData: DeviceHomeData ->
                        updateView(deviceData.alarmInfo + deviceData.faultInfo)
                    }
            }

            CURR_ERR_TYPE_PACK_ITEM_V1 -> packItemErrV1()

            CURR_ERR_DCDC -> dcdcFault()

            CURR_ERR_SMART_PLUG -> smartPlugFault()

            CURR_TYPE_PACK_BMU_ITEM_ALARM -> {
                LiveEventBus.get("PACK_BMU_INFO", List::class.java).observe(this@DeviceCurrentFaultActivity) { list: List<Any?> ->
                    if (list.isNotEmpty() && list.any { it is String }) {
                        val bmuCnt = intent.getIntExtra("bmuCnt", 0)
                        val parsePackBMUInfo = ProtocolParserV2.parsePackBMUInfo(
                            bmuCnt = bmuCnt,
                            dataBytes = list as MutableList<String>,
                            protocolVer = connMgr.protocolVer
                        )
                        // If no BMU carries the target id, the list shown is left unchanged.
                        parsePackBMUInfo.bmuList.find { it.bmuId == id }?.apply {
                            updateView(fault)
                        }
                    }
                }
            }

            CURR_ERR_PANEL -> {
                panelFault()
            }

            else -> {
                LiveEventBus
                    .get("BASE_DATA_CHANGE", DeviceBaseData::class.java)
                    .observe(this@DeviceCurrentFaultActivity) { baseData: DeviceBaseData ->
                        updateView(baseData.alarmInfo + baseData.faultInfo)
                    }
            }
        }
    }

    /**
     * 显示指定电池包的故障，并每秒轮询BMS Pack数据
     */
    private fun packItemErrV1() {
        // The target pack comes from the "packIndex" extra, defaulting to -1.
        val packIndex = intent.getIntExtra("packIndex", -1)
        // A fault list passed in the intent is shown at once, before any live report arrives.
        intent.getParcelableArrayListExtra<AlarmFaultInfo>("faultList")?.let {
            updateView(it.toMutableList())
        }
        // Once a second the read task built from 91 is queued with clearTask set;
        // launchWhenStarted suspends the loop while the screen is stopped and cancels it with the
        // lifecycle.
        lifecycleScope.launchWhenStarted {
            while (true) {
                connMgr.addTaskItem(
                    ProtocolParse.getReadTask(
                        91,
                        protocolVer = connMgr.protocolVer
                    ),
                    clearTask = true
                )
                delay(1000)
            }
        }
        LiveEventBus.get("BMS_PACK", BmsPack::class.java).observe(this@DeviceCurrentFaultActivity) {
            // A report for another pack triggers a set task 3006 carrying packIndex, so a later
            // poll can return the target pack.
            if (it.packIndex == packIndex) {
                updateView(it.packFaultList)
            } else {
                // 当前上报的不是目标电池包，切换到目标电池包
                connMgr.addTaskItem(
                    task = ProtocolParse.commonSetTask(
                        3006,
                        packIndex
                    )
                )
            }
        }
    }

    private fun dcdcFault() {
        // Switches the timer scene to DC-DC info and shows the loading dialog, which updateView
        // closes on the first report.
        connMgr.timerScene = TimerScene.DCDC_INFO
        loadingDialog.show()
        LiveEventBus.get("DCDC_INFO", DCDCInfo::class.java).observe(this@DeviceCurrentFaultActivity) {
            // CHARGER1 reports its own fault list. Other models combine the fault entry and then
            // the protection entry, skipping whichever is null.
            if (connMgr.deviceModel == DeviceModel.CHARGER1.realName) {
                updateView(it.charger1Fault)
            } else {
                val list = mutableListOf<AlarmFaultInfo>().apply {
                    it.dcdcFault?.let { add(it) }
                    it.dcdcProtection?.let { add(it) }
                }
                updateView(list)
            }
        }
    }

    private fun smartPlugFault() {
        // The scene is switched, the timer restarted and the dialog shown only when the smart-plug
        // scene is not already active.
        if (connMgr.timerScene != TimerScene.SMART_PLUG_INFO) {
            connMgr.timerScene = TimerScene.SMART_PLUG_INFO
            connMgr.startTimer()
            loadingDialog.show()
        }
        LiveEventBus.get("SMART_PLUG_INFO", SmartPlugInfoBean::class.java).observe(this@DeviceCurrentFaultActivity) {
            // Closes the dialog on every report while it is showing, not only the first.
            if (loadingDialog.isShowing) loadingDialog.close()
            // Faults are listed before alarms.
            updateView(it.fault + it.alarm)
        }
    }

    private fun panelFault() {
        // Only the panel's alarm list is shown.
        LiveEventBus.get("DEVICE_PANEL_INFO", DevicePanelInfo::class.java).observe(this) {
            updateView(it.alarmList)
        }
    }

    /**
     * Common sink for every channel: closes the loading dialog once and shows either the list or
     * the empty view.
     */
    private fun updateView(faultList: List<AlarmFaultInfo>) {
        if (!isDataInitialized) {
            isDataInitialized = true
            loadingDialog.close()
        }
        // A copy is handed to the adapter, so the caller's list and faultList are not changed by
        // it.
        faultAdapter.setNewInstance(faultList.toMutableList())
        // An empty list hides the RecyclerView and shows viewEmpty; a non-empty one does the
        // reverse.
        binding.rvContent.visibility = if (faultList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.viewEmpty.visibility = if (faultList.isNotEmpty()) View.GONE else View.VISIBLE
    }

}
