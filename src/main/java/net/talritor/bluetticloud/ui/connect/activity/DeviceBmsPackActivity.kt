/*
 * Shows a device's battery packs and polls them one at a time, and lets the user check and start
 * firmware upgrades per pack. Polling is a cycle: setBmsPackIndex queues the pack index, each tick
 * of a java.util.Timer queues a pack read, and BMS_PACK events fill bmsPackList slot by slot
 * before the index moves on. The first BMS_PACK event only sizes the list. When a pack's upgrade
 * button is tapped, getFmVer asks the server for versions, and a confirm dialog leads to
 * readBaseData or readMcuStatus. Their BASE_DATA_CHANGE and MCU_STATUS replies then decide between
 * a notice, a download or the upgrade prepare dialog. Polling is stopped for each check and for
 * the upgrade, and restarted after cancels, notices and failures; the timer's run() method
 * executes on the timer's own thread while the event handlers run on the main thread.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceBmsPackActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.adapter.BatteryPackAdapter
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.connect.bean.BmsPack
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.deviceFmVerFormat
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceBatteryCellsInfoActivity
import net.talritor.bluetticloud.ui.connectv2.activity.PackNewVerAdapter
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_network.ApiResult

class DeviceBmsPackActivity : DeviceUpgradeBaseActivity() {

    lateinit var binding: DeviceBmsPackActivityBinding
    /**
     * Read from the same "device_bean" key that start() writes; getFmVer uses its sn and falls
     * back to the Bluetooth name when it is null.
     */
    private val deviceBean by lazy {
        intent.getParcelableExtra<DeviceBean>("device_bean")
    }
    /**
     * Holds one placeholder per pack after the first BMS_PACK event, then each slot is replaced by
     * the event whose packIndex is slot + 1.
     */
    private val bmsPackList: MutableList<BmsPack> by lazy {
        mutableListOf()
    }
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Taken from deviceFunc.bmsPackNumber when that is nonzero, else from the first event's total;
     * 0 leaves the list empty, and every later event is then not stored.
     */
    private var bmsPackTotal = 0
    private var isTimerRunning = false
    /**
     * The first BMS_PACK event only sizes the list; its own pack data is never stored.
     */
    private var isFirstRead = true
    /**
     * 1-based pack index that the device is asked for; it wraps to 1 when it passes bmsPackTotal.
     */
    private var bmsPackIndex = 1
    private lateinit var batteryAdapter: BatteryPackAdapter
    private var upgradeFlag = false
    private var deviceData: DeviceBaseData? = null
    private var bmsFirmware: DeviceFmVer? = null
    private var newVersionDialog: CommonAlertDialog? = null
    /**
     * Set to false only when opening the cells page, so polling continues under that page;
     * onResume sets it back to true.
     */
    private var cancelTimeWhenPageStop = true
    /**
     * Adapter position of the last tapped child; getFmVer treats position 0 differently on
     * low-power devices.
     */
    private var clickedIndex = -1

    override fun initView() {
        super.initView()
        binding = DeviceBmsPackActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)
        upgradeFlag = intent.getBooleanExtra(EXTRA_IS_UPGRADE, false)
        deviceData = intent.getParcelableExtra(EXTRA_DEVICE_DATA)

        // Advanced info is enabled only when the device reports it and the user also has device
        // roles.
        batteryAdapter = BatteryPackAdapter(
            bmsPackList,
            connMgr.deviceModel,
            connMgr.protocolVer,
            connMgr.deviceFunc.batteryAlarmInfo,
            connMgr.deviceFunc.batteryAdvInfo && hasDeviceRoles,
            upgradeFlag,
            isAllowUpgrade
        )
        batteryAdapter.setEmptyView(PlaceHolderView(this))
        batteryAdapter.addChildClickViewIds(R.id.btn_upgrade, R.id.pack_fault, R.id.pack_adv_info)
        batteryAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (CommonUtils.isFastClicked(500))
                return@setOnItemChildClickListener
            // Recorded before the connection check, so a tap while disconnected still changes
            // which row getFmVer will treat as selected.
            clickedIndex = position
            if (!connMgr.isDeviceConnected) {
                XToastUtils.show(this, getString(R.string.device_disconnected))
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.btn_upgrade -> {
                    getFmVer(bmsPackList[position])
                }

                R.id.pack_fault -> {
                    if (bmsPackList[position].packFaultList.isEmpty())
                        return@setOnItemChildClickListener
                    // Polling stops and the device is switched to this pack before the fault page
                    // opens; because isTimerRunning is then false, onResume restarts polling on
                    // return.
                    cancelReadBatteryPackTimer()
                    bmsPackIndex = bmsPackList[position].packIndex
                    setBmsPackIndex()
                    val intent =
                        DeviceCurrentFaultActivity.startIntent(this, 7)
                            .putExtra("packIndex", bmsPackIndex)
                    startActivity(
                        intent.putParcelableArrayListExtra(
                            "faultList",
                            bmsPackList[position].packFaultList as ArrayList<AlarmFaultInfo>
                        )
                    )
                }

                R.id.pack_adv_info -> {
                    // Unlike the fault page, the timer is left running, and the index written here
                    // is only the starting point of the running cycle.
                    cancelTimeWhenPageStop = false
                    bmsPackIndex = bmsPackList[position].packIndex
                    setBmsPackIndex()
                    startActivity(
                        Intent(
                            this@DeviceBmsPackActivity,
                            DeviceBatteryCellsInfoActivity::class.java
                        )
                            .putExtra("packIndex", bmsPackIndex)
                    )
                }
            }
        }
        binding.rvBmsPack.adapter = batteryAdapter
    }

    /**
     * The upgrade flow in the base class drives polling through these callbacks: starting an
     * upgrade stops it, and a failure restarts it.
     */
    override fun getUpgradeCallBack() = object : BaseUpgradeActivityCallBack {
        override fun upgradeSuccess(firmwareType: Int) {
        }

        override fun startUpgrade() {
            cancelReadBatteryPackTimer()
        }

        override fun upgradeFailed() {
            startReadBmsPackTimer()
        }

        override fun downloadSuccess(firmware: DeviceFmVer) {
            // Checks bmsFirmware, not the firmware argument, and does nothing while bmsFirmware is
            // null or the upgrade popup is already open.
            val hasDownloaded = downloadVM.isFirmwareFileExits(this@DeviceBmsPackActivity, bmsFirmware ?: return)
            if (hasDownloaded && !upgradePopup.isShowing) {
                showUpgradePrepareDialog(bmsFirmware ?: return)
            }
        }
    }

    override fun initData() {
        super.initData()
        if (upgradeFlag) {
            // Registered only in upgrade mode; mcuStatusResult lets just the first reply after
            // each readMcuStatus call through, and replies are also ignored while backgrounded or
            // during OTA.
            LiveEventBus.get("MCU_STATUS", List::class.java).observe(this) {
                loadingDialog.close()
                if (!isInForeground || mcuStatusResult || connMgr.isOTA)
                    return@observe
                mcuStatusResult = true
                // Only an element at index 2 that is exactly Boolean true takes the notice path; a
                // shorter list or any other value falls through to the download branch.
                if (it.getOrNull(2) == true) {
                    ShowDialogUtils.showCommonDialog(
                        this@DeviceBmsPackActivity,
                        positiveMethod = {
                            startReadBmsPackTimer()
                        },
                        title = getString(R.string.device_upgrade_notes_tips2),
                        showNegativeButton = false
                    )
                } else {
                    val hasDownloaded = downloadVM.isFirmwareFileExits(this, bmsFirmware ?: return@observe)
                    if (hasDownloaded) {
                        // Any open new-version dialog is closed so the prepare dialog is not
                        // stacked on it.
                        if (newVersionDialog?.isShowing == true)
                            newVersionDialog?.dismiss()
                        showUpgradePrepareDialog(bmsFirmware ?: return@observe, cancel = {
                            startReadBmsPackTimer()
                        })
                    } else {
                        firmwareDownload(bmsFirmware ?: return@observe)
                    }
                }
            }

            LiveEventBus.get("BASE_DATA_CHANGE", DeviceBaseData::class.java)
                .observe(this) {
                    // Stored on every event, even when the PV check below is skipped, so
                    // getFmVer's null check passes once any base data arrives.
                    deviceData = it
                    if (pvStatusCheck) {
                        return@observe
                    }
                    // One check per readBaseData call, which clears the flag; since the flag also
                    // starts false, the first event on opening the page runs the check too.
                    pvStatusCheck = true
                    // For other models the flag is set and nothing further happens.
                    if (mutableListOf("AC300", "AC500").contains(connMgr.deviceModel)) {
                        // If either PV value is 1, the upgrade is not continued; the user gets a
                        // notice and polling resumes. Otherwise the MCU check follows.
                        if (it.pvIconDisplay == 1 || it.pv2BatteryEnergyLine == 1) {
                            ShowDialogUtils.showCommonDialog(
                                this@DeviceBmsPackActivity,
                                positiveMethod = {
                                    startReadBmsPackTimer()
                                },
                                title = getString(R.string.device_upgrade_notes_tips5),
                                showNegativeButton = false,
                                positiveText = getString(R.string.common_got_it)
                            )
                        } else {
                            readMcuStatus()
                        }
                    }
                }
        }
        LiveEventBus.get("BMS_PACK", BmsPack::class.java).observe(this) {
            // Events are dropped while polling is stopped, so a reply that arrives after
            // cancelReadBatteryPackTimer is discarded.
            if (!isTimerRunning || connMgr.isOTA)
                return@observe
            if (isFirstRead) {
                isFirstRead = false
                bmsPackTotal = if (connMgr.deviceFunc.bmsPackNumber != 0) {
                    connMgr.deviceFunc.bmsPackNumber
                } else {
                    it.total
                }
                // With, for example, total 3, three placeholders are added and index 1 is written
                // to start the cycle.
                if (bmsPackTotal > 0) {
                    for (i in 1..bmsPackTotal) {
                        bmsPackList.add(BmsPack())
                    }
                    batteryAdapter.notifyDataSetChanged()
                    setBmsPackIndex()
                }
            } else {
                // packIndex 0 or above the total is not stored; for example, with total 3,
                // packIndex 2 is stored in slot 1 and packIndex 4 is ignored.
                if (bmsPackTotal > 0 && it.packIndex != 0 && it.packIndex <= bmsPackTotal) {
                    loadingDialog.close()
                    // On these models pack 1 takes its model and SN from the connected device and
                    // its version from deviceData, or 0 when there is none.
                    if (mutableListOf(
                            "AC240",
                            "AC240P",
                        ).contains(connMgr.deviceModel) && it.packIndex == 1
                    ) {
                        it.packModel = connMgr.deviceModel
                        it.packSN = connMgr.deviceSn
                        it.currentPackSoftVer = deviceData?.mcu3SoftwareVer ?: 0
                    }
                    bmsPackList[it.packIndex - 1] = it
                    batteryAdapter.notifyDataSetChanged()
                }
                // Advances only when the reply matches the requested pack. For example, with total
                // 3, index 3 becomes 4, which wraps to 1. setBmsPackIndex also clears the retry
                // count.
                if (it.packIndex != 0 && it.packIndex == bmsPackIndex) {
                    loadingDialog.close()
                    bmsPackIndex += 1
                    if (bmsPackIndex > bmsPackTotal) {
                        bmsPackIndex = 1
                    }
                    setBmsPackIndex()
                }
            }
        }
        // connMgr's own timer is stopped before this page's polling starts.
        connMgr.cancelTimer()
        startReadBmsPackTimer()
    }

    private fun getFmVer(selectedPack: BmsPack) {
        // Does nothing until base data is available from the intent or from a BASE_DATA_CHANGE
        // event.
        if (deviceData == null) return
        // Low-power devices: any pack except the first is queried by its own pack model
        if (connMgr.deviceFunc.isLowPower && clickedIndex != 0) {
            // The pack is identified by its own model with its SN appended, and two firmware
            // entries are sent: the pack BMS version and the sub-pack version.
            val param = mutableMapOf(
                "sn" to selectedPack.packModel + selectedPack.packSN,
                "model" to selectedPack.packModel,
                "masterDeviceModel" to connMgr.deviceModel,
                "firmwareVers" to mutableListOf<MutableMap<String, Int>>().apply {
                    add(
                        mutableMapOf(
                            "firmwareId" to DeviceFirmware.PACK_BMS.value,
                            "ver" to selectedPack.currentPackSoftVer
                        )
                    )
                    add(
                        mutableMapOf(
                            "firmwareId" to DeviceFirmware.PACK_M1.value,
                            "ver" to selectedPack.currentSubPackSoftVer
                        )
                    )
                }
            )
            deviceVerVM.firmwareVerListBatchV2(mutableListOf(param))
                .observe(this) { result ->
                    if (result is ApiResult.Success) {
                        if (connMgr.isOTA)
                            return@observe
                        result.data?.let {
                            it.find {
                                it.model == selectedPack.packModel
                            }?.let { item ->
                                item.versions.forEach {
                                    // Each version returned for the pack's model is stamped with
                                    // the pack's SN, model, current version and packIndex as OTA
                                    // group; PACK_M1 entries take the sub-pack version and all
                                    // others take the pack version.
                                    it.sn = item.sn
                                    it.modelCode = item.model
                                    it.currVersion = if (it.firmwareType == DeviceFirmware.PACK_M1.value) {
                                        selectedPack.currentSubPackSoftVer.toLong()
                                    } else {
                                        selectedPack.currentPackSoftVer.toLong()
                                    }
                                    it.idOfOTAGroup = selectedPack.packIndex
                                    it.isDownload =
                                        downloadVM.isFirmwareFileExits(applicationContext, it)
                                }
                                // Only versions with a download URL are offered; if none has one,
                                // a toast is shown instead.
                                var list = item.versions.filter {
                                    !it.downloadUrl.isNullOrEmpty()
                                }.toMutableList()
                                if (list.isNotEmpty()) {
                                    showPackNewVerDialog(list)
                                } else {
                                    XToastUtils.show(
                                        this,
                                        getString(R.string.device_check_version_tips2)
                                    )
                                }
                            }
                        }
                    } else {
                        if (result is ApiResult.Error) {
                            XToastUtils.show(this, "${result.exception.msg}")
                        }
                    }
                }
        } else {
            // The connected device itself is queried, with a single BMS firmware entry carrying
            // the tapped pack's version.
            val bmsSn = deviceBean?.sn ?: connMgr.btName.toString()
            val param = mutableMapOf(
                "sn" to bmsSn,
                "model" to connMgr.deviceModel,
                "masterDeviceModel" to connMgr.deviceModel,
                "firmwareVers" to listOf(
                    mapOf(
                        "firmwareId" to DeviceFirmware.BMS.value,
                        "ver" to selectedPack.currentPackSoftVer
                    )
                )
            )
            deviceVerVM.firmwareVerListBatchV2(mutableListOf(param))
                .observe(this) { result ->
                    if (result is ApiResult.Success) {
                        if (connMgr.isOTA)
                            return@observe
                        result.data?.let {
                            it.find {
                                it.model == connMgr.deviceModel
                            }?.let { item ->
                                val list = item.versions.filter {
                                    it.firmwareType == DeviceFirmware.BMS.value && !it.downloadUrl.isNullOrEmpty()
                                }
                                if (list.isEmpty()) {
                                    XToastUtils.show(
                                        this,
                                        getString(R.string.device_check_version_tips2)
                                    )
                                    return@observe
                                }
                                // The first BMS entry with a URL becomes bmsFirmware, and the
                                // upgrade targets the tapped pack through idOfOTAGroup; this
                                // assignment happens before the check for an already open dialog.
                                bmsFirmware = list[0]
                                bmsFirmware?.currVersion =
                                    selectedPack.currentPackSoftVer.toLong()
                                bmsFirmware?.idOfOTAGroup =
                                    selectedPack.packIndex
                                if (newVersionDialog?.isShowing == true || upgradePopup.isShowing)
                                    return@observe
                                val title = getString(R.string.device_check_version_tips1)
                                val content = StringBuilder().apply {
                                    append(
                                        getString(R.string.device_new_version) +
                                                "： " + list[0].version.deviceFmVerFormat()
                                    )
                                    if (!bmsFirmware?.upgradeInstruction.isNullOrEmpty()) {
                                        append(
                                            "\n" + getString(R.string.device_upgrade_desc) + ":  " + bmsFirmware?.upgradeInstruction
                                        )
                                    }
                                }.toString()
                                newVersionDialog = ShowDialogUtils.showCommonDialog(
                                    this,
                                    message = content,
                                    positiveMethod = {
                                        if(mutableListOf("AC300", "AC500").contains(connMgr.deviceModel)) {
                                            readBaseData()
                                        }else {
                                            readMcuStatus()
                                        }
                                    },
                                    title = title,
                                    messageGravity = Gravity.START
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Bottom popup listing pack versions; choosing one replaces bmsFirmware and closes the popup
     * whichever path is taken.
     */
    private fun showPackNewVerDialog(newVersions: List<DeviceFmVer>) {
        if (upgradePopup.isShowing)
            return
        val contentView =
            View.inflate(this@DeviceBmsPackActivity, R.layout.device_dialog_pack_ver_ota, null)
        val popupWindow = ShowDialogUtils.createCommonPopupWindow(
            this, contentView
        )
        contentView.findViewById<View>(R.id.iv_close).setOnClickListener {
            popupWindow.dismiss()
        }
        val rvVersions = contentView.findViewById<RecyclerView>(R.id.rv_software_version)
        val adapter = PackNewVerAdapter()
        adapter.addChildClickViewIds(R.id.btn_upgrade)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as DeviceFmVer
            bmsFirmware = item
            // BMS-type firmware goes through the MCU check, whose MCU_STATUS handler (registered
            // only in upgrade mode) then downloads or prepares; other types download or prepare at
            // once.
            if (listOf(
                    DeviceFirmware.BMS.value,
                    DeviceFirmware.PACK_BMS.value,
                    DeviceFirmware.PACK_M1.value
                ).contains(
                    bmsFirmware?.firmwareType
                )
            ) {
                readMcuStatus()
            } else {
                val hasDownloaded = downloadVM.isFirmwareFileExits(this, item)
                if (hasDownloaded) {
                    showUpgradePrepareDialog(item)
                } else {
                    firmwareDownload(item)
                }
            }
            popupWindow.dismiss()
        }
        adapter.setList(newVersions)
        rvVersions.adapter = adapter
        popupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Tries the read task up to five times, 250 ms apart, about 1.25 s in all, after clearing
     * connMgr's queue and stopping polling so the replies are not mixed with pack reads.
     */
    internal fun readMcuStatus() {
        mcuStatusResult = false
        if (!loadingDialog.isShowing)
            loadingDialog.show(true)
        connMgr.clearTask()
        cancelReadBatteryPackTimer()
        lifecycleScope.launch {
            for (i in 0..4) {
                // cancel() only takes effect at the following delay, so one more read is still
                // queued after the reply arrives.
                if (mcuStatusResult) {
                    cancel()
                }
                connMgr.addTaskItem(ProtocolParse.getReadTask(22))
                delay(250L)
            }
            // With no reply, only the loading dialog is closed; polling is not restarted here.
            if (!mcuStatusResult)
                loadingDialog.close()
            cancel()
        }
    }

    /**
     * Number of reads sent for the current index without a matching reply; setBmsPackIndex resets
     * it.
     */
    private var readBmsPackCount = 0
    /**
     * One-shot guards set by the BASE_DATA_CHANGE and MCU_STATUS handlers and cleared by
     * readBaseData and readMcuStatus, so each request is acted on once.
     */
    private var pvStatusCheck = false
    private var mcuStatusResult = false

    /**
     * Same pattern as readMcuStatus with three tries 200 ms apart, but with no reply it also
     * restarts polling.
     */
    internal fun readBaseData() {
        pvStatusCheck = false
        loadingDialog.show(true)
        connMgr.clearTask()
        cancelReadBatteryPackTimer()
        lifecycleScope.launch {
            for (i in 0..2) {
                if (pvStatusCheck) {
                    cancel()
                }
                connMgr.addTaskItem(ProtocolParse.getReadTask(10))
                delay(200L)
            }
            if (!pvStatusCheck) {
                loadingDialog.close()
                startReadBmsPackTimer()
            }
            cancel()
        }
    }

    /**
     * Every index change goes through here, so each pack gets a fresh retry count of three reads.
     */
    private fun setBmsPackIndex() {
        readBmsPackCount = 0
        connMgr.addTaskItem(ProtocolParse.commonSetTask(0xBBE, bmsPackIndex))
    }

    private fun readBmsPack() {
        connMgr.addTaskItem(ProtocolParse.getReadTask(91, protocolVer = connMgr.protocolVer), true)
    }

    /**
     * Ticks start after 500 ms and repeat every 1000 ms; isTimerRunning prevents scheduling a
     * second task on top of a running one.
     */
    internal fun startReadBmsPackTimer() {
        if (isTimerRunning) {
            return
        }
        // A cancelled Timer or TimerTask cannot be scheduled again, so the cancel method nulls
        // both, and new ones are created here.
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    if (connMgr.isOTA) {
                        cancelReadBatteryPackTimer()
                        return
                    }
                    // The fourth tick without a reply moves on. For example, at index 2 of 3 the
                    // ticks are read, read, read, then index 3.
                    if (readBmsPackCount >= 3) {
                        // 防止读取超时
                        bmsPackIndex += 1
                        if (bmsPackIndex > bmsPackTotal) {
                            bmsPackIndex = 1
                        }
                        setBmsPackIndex()
                    } else {
                        readBmsPackCount += 1
                        readBmsPack()
                    }
                }
            }
        }
        isTimerRunning = true
        timer?.schedule(timerTask, 500L, 1000L)
    }

    /**
     * Also clears isTimerRunning, which makes BMS_PACK events be ignored until polling restarts.
     */
    private fun cancelReadBatteryPackTimer() {
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
        isTimerRunning = false
    }

    override fun onResume() {
        super.onResume()
        // Polling restarts on every return to the page except during OTA.
        if (!isTimerRunning && !connMgr.isOTA) {
            cancelTimeWhenPageStop = true
            startReadBmsPackTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops polling unless the cells page was opened.
        if (cancelTimeWhenPageStop) {
            cancelReadBatteryPackTimer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelReadBatteryPackTimer()
        // Leaving the page cancels any OTA still in progress.
        if (connMgr.isOTA) {
            connMgr.otaCancel()
        }
    }

    companion object {
        const val EXTRA_DEVICE_DATA = "device_data"
        const val EXTRA_IS_UPGRADE = "is_upgrade"
        /**
         * Puts the extras that initView and deviceBean read; all parameters are optional, and by
         * default upgrade mode is off while upgrades are allowed.
         */
        fun start(
            context: Context,
            deviceData: DeviceBaseData? = null,
            bean: DeviceBean? = null,
            upgradeFlag: Boolean = false,
            isAllowUpgrade: Boolean = true
        ) {
            context.startActivity(
                Intent(context, DeviceBmsPackActivity::class.java).putExtra(
                    EXTRA_DEVICE_DATA, deviceData
                ).putExtra(
                    "device_bean", bean
                ).putExtra(
                    EXTRA_IS_UPGRADE, upgradeFlag
                ).putExtra("isAllowUpgrade", isAllowUpgrade)
            )
        }
    }

}
