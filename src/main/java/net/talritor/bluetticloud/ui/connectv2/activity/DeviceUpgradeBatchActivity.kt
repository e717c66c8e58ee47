/*
 * Reads the firmware versions of the inverter and of each online battery pack from the connected
 * device, asks the server which of them have newer builds, then downloads and flashes those builds
 * one at a time. Device answers arrive as LiveEventBus events that fill invFmList and packList.
 * Once every pack has reported, getFirmwareVer posts one batch query, and the server entries
 * replace matching rows. putFmList2Queue then loads upgradeQueue and downloadQueue. After the user
 * confirms, upgradeTaskNext takes one item at a time into the shared fmUpgrading and schedules its
 * flash after a delay. Progress comes from either the BleOtaCallback or OTA_STATUS events, and
 * each finished or failed item calls upgradeTaskNext again until the queue is empty and
 * upgradeComplete shows the summary.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import kotlin.jvm.internal.Ref
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.ceil
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceUpgradeBatchActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.UpgradeStatus
import net.talritor.bluetticloud.ui.connect.activity.BaseUpgradeActivityCallBack
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connect.deviceFmOtaGroup
import net.talritor.bluetticloud.ui.connect.otaErrorTypeName
import net.talritor.bluetticloud.ui.connect.view.DeviceFmVersionDescDialog
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceFmItemAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DevicePackFmVersionAdapter
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.OTAFileStatus
import net.talritor.bluetticloud.ui.connectv2.bean.OTAStatus
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_ble.callback.BleOtaCallback
import net.talritor.lib_ble.callback.OtaError
import net.talritor.lib_network.ApiResult

class DeviceUpgradeBatchActivity : DeviceUpgradeBaseActivity() {

    /**
     * Both adapters are built in initView with the flag !isAllowUpgrade. Each has isUpgradeStarted
     * turned on once by fmUpgrade.
     */
    private lateinit var invFmVersionAdapter: DeviceFmItemAdapter
    private lateinit var packFmVersionAdapter: DevicePackFmVersionAdapter
    lateinit var binding: DeviceUpgradeBatchActivityBinding

    /**
     * Null when the caller passed no "device_bean" extra. getFirmwareVer then falls back to the
     * Bluetooth name for the serial number, and the tester/owner checks in handleVersionStatus
     * treat the user as not an owner.
     */
    private val deviceBean by lazy {
        intent.getParcelableExtra<DeviceBean>("device_bean")
    }

    /**
     * One row per inverter MCU type from the first INV_BASE_INFO event. A row is replaced by the
     * server's version object when that MCU has a newer build with a download URL.
     */
    private val invFmList = mutableListOf<DeviceFmVer>()
    /**
     * One entry per online pack, indexed by packID. Each entry's softwareNumber stays 0 until that
     * pack's PACK_ITEM_INFO has been accepted.
     */
    private val packList = mutableListOf<PackItemInfo>()

    /**
     * Position in this list becomes the sortId used to order each pack's firmware rows. The button
     * handler also uses it: any queued item whose type appears here marks the run as a pack
     * upgrade.
     */
    private val packFmSort = mutableListOf(
        DeviceFirmware.PACK_SAFETY.value,
        DeviceFirmware.PACK_BMU.value,
        DeviceFirmware.PACK_HIGH_VOLTAGE.value,
        DeviceFirmware.PACK_BCU.value
    )

    /**
     * The items of upgradeQueue that had no local file when the queues were filled.
     * downloadTaskNext consumes it one item per call.
     */
    private val downloadQueue = LinkedBlockingQueue<DeviceFmVer>()
    /**
     * upgradeTaskNext drains this queue; each poll makes the polled item fmUpgrading. upgradeTotal
     * keeps the size at fill time. size < upgradeTotal therefore means at least one item has
     * already been taken for flashing.
     */
    private val upgradeQueue = LinkedBlockingQueue<DeviceFmVer>()
    private var upgradeTotal = 0

    /**
     * Set by the first PACK_MAIN_INFO event so that later repeats of that event do not append
     * packs again. PACK_ITEM_INFO events are ignored until it is set.
     */
    private var isPackInited = false

    private var packInfoReadTimes = 0

    /**
     * Pack whose details are being read. It starts at the highest online pack id and rotates
     * through packList as each pack reports its serial number.
     */
    private var currPackId = 0

    /**
     * Of these callbacks, only downloadSuccess does anything; the other three are left empty here.
     */
    override fun getUpgradeCallBack(): BaseUpgradeActivityCallBack =
        object : BaseUpgradeActivityCallBack {
            override fun startUpgrade() {

            }

            override fun upgradeSuccess(firmwareType: Int) {

            }

            override fun upgradeFailed() {

            }

            override fun downloadSuccess(firmware: DeviceFmVer) {
                // Example: upgradeTotal 3. Before the first poll the size is 3, so the next
                // download simply starts. After the first poll the size is 2, and a file matching
                // the item now being flashed is marked downloaded and flashed at once. Any other
                // finished download starts the next one.
                if (upgradeQueue.size < upgradeTotal && this@DeviceUpgradeBatchActivity.fmUpgrading.firmwareType == firmware.firmwareType) {
                    this@DeviceUpgradeBatchActivity.fmUpgrading.isDownload = true
                    fmUpgrade()
                } else {
                    downloadTaskNext()
                }
            }
        }

    override fun initView() {
        super.initView()
        binding = DeviceUpgradeBatchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // In Bluetooth mode the title is the device's Bluetooth name; in other modes it is the
        // generic version-info text.
        binding.titleBar.setTitle(if (connMgr.connMode == ConnMode.BLUETOOTH) connMgr.btName else getString(R.string.device_version_info))
        binding.titleBar.leftView.setOnClickListener {
            // While an OTA is running, leaving is routed through showOnBackDialog instead of
            // closing the screen.
            if (connMgr.isOTA) {
                showOnBackDialog()
                return@setOnClickListener
            } else {
                finish()
            }
        }
        binding.icUpgrade.setImageResource(if (connMgr.connMode == ConnMode.REMOTE) R.mipmap.device_ic_upgrade_cloud else R.mipmap.device_ic_upgrade_bluetooth)
        // Both adapters receive the same list instance that the observers mutate. This is why the
        // code below calls only notify methods after changing the lists.
        invFmVersionAdapter = DeviceFmItemAdapter(invFmList, !isAllowUpgrade)
        invFmVersionAdapter.setNewInstance(invFmList)
        binding.rvUpgradeInv.apply {
            setBackgroundResource(R.drawable.bg_layout_card_round)
            val padding =
                resources.getDimension(R.dimen.common_horizontal_padding).toInt()
            setPadding(padding, paddingTop, padding, paddingBottom)
            viewTreeObserver.addOnGlobalLayoutListener(PaddingLayoutListener(this, padding))
            adapter = invFmVersionAdapter
            // Removing the item animator stops a change animation from running on every
            // notifyItemChanged that progress updates send.
            itemAnimator = null
        }
        packFmVersionAdapter = DevicePackFmVersionAdapter(packList, !isAllowUpgrade)
        packFmVersionAdapter.setNewInstance(packList)
        binding.rvUpgradePack.apply {
            adapter = packFmVersionAdapter
            itemAnimator = null
        }
        binding.btnUpgrade.setOnClickListener {
            // For a pack upgrade, the read task at 2000 goes out first and hasPackFmUpgrade lets
            // the BASE_SETTINGS_INFO observer continue the flow. Inverter-only upgrades go
            // straight to the confirmation dialog.
            val isPackFmUpgrade = upgradeQueue.find { packFmSort.contains(it.firmwareType) } != null
            if (isPackFmUpgrade) {
                hasPackFmUpgrade = true
                loadingDialog.show()
                addTaskItem(connMgr.getReadTask(2000), true, 0, false)
            } else {
                upgradeStartConfirm()
            }
        }

    }

    override fun initData() {
        super.initData()
        // Stops any running timer and drops queued tasks, so the version reads queued below are
        // not mixed with earlier traffic.
        connMgr.cancelTimer()
        connMgr.clearTask()
        loadingDialog.apply {
            setMessage(this@DeviceUpgradeBatchActivity.getString(R.string.device_upgrade_read_version_tips))
        }.show()
        this.getInvVerInfo()
        LiveEventBus.get("INV_BASE_INFO", InvBaseInfo::class.java).observe(this) {
            // Only an event that finds the list empty is used; later repeats are ignored.
            // Duplicate MCU types within one event keep their first entry. If softwareNumber is 0,
            // the list stays empty, so the next event is processed again.
            if (invFmList.isEmpty()) {
                for (i in 0 until it.softwareNumber) {
                    val infoItem = it.softwareList[i]
                    val index = invFmList.indexOfFirst { fm -> fm.firmwareType == infoItem.mcuType }
                    if (index < 0) {
                        invFmList.add(DeviceFmVer(firmwareType = infoItem.mcuType, currVersion = infoItem.version))
                    }
                }
                invFmVersionAdapter.notifyDataSetChanged()
                binding.nestedScrollView.visibility = View.VISIBLE
                // Devices with pack upgrade support first read their packs; getFirmwareVer then
                // runs once all packs have reported. Other devices query the server right away.
                if (connMgr.deviceFunc.batteryPackUpgrade) {
                    this.getPackInfo()
                } else {
                    this.getFirmwareVer()
                }
            }
        }
        LiveEventBus.get("PACK_MAIN_INFO", PackMainInfo::class.java)
            .observe(this) { packMainInfo ->
                if (!isPackInited) {
                    isPackInited = true
                    // Each index whose packOnline entry is 1 becomes a pack with that index as
                    // packID, and its packMos value is taken from the same index.
                    if (packMainInfo.packCnts > 0) {
                        for ((i, item) in packMainInfo.packOnline.withIndex()) {
                            if (item == 1) {
                                packList.add(
                                    PackItemInfo(i, packOnlineState = item, packCapOnline = packMainInfo.packMos[i])
                                )
                            }
                        }
                        if (packList.isNotEmpty()) {
                            // Reversing puts the highest pack id first, and pack detail reads
                            // start with it. Example: packs online at indexes 0 and 2 give
                            // packList [2, 0] and currPackId 2.
                            packList.reverse()
                            currPackId = packList[0].packID
                            setPackId()
                            lifecycleScope.launch {
                                setPackOtaSoftwareVerScene(this@DeviceUpgradeBatchActivity)
                            }
                        }
                    }
                }
            }
        LiveEventBus.get("PACK_ITEM_INFO", PackItemInfo::class.java).observe(this) { packItemInfo ->
            if (isPackInited) {
                for ((i, item) in packList.withIndex()) {
                    // only take the pack details if no pack in the list has this SN yet
                    if (packItemInfo.packID == item.packID && item.softwareNumber == 0 && packList.none { it.packSN == packItemInfo.packSN }) {
                        packItemInfo.packOnlineState = packList[i].packOnlineState
                        packItemInfo.packCapOnline = packList[i].packCapOnline
                        packList[i] = packItemInfo
                    }
                }
                //数据加载完成
                if (packList.all { it.softwareNumber != 0 }) {
                    connMgr.cancelTimer()
                    if (packList.size > 1) {
                        packList.sortWith(PackIdDescendingComparator<PackItemInfo>())
                    }
                    if (!isAllowUpgrade) {
                        loadingDialog.close()
                        binding.nestedScrollView.visibility = View.VISIBLE
                        invFmVersionAdapter.notifyDataSetChanged()
                        packFmVersionAdapter.notifyDataSetChanged()
                    }
                    getFirmwareVer()
                }
                // After the current pack reports a non-empty serial number, the next id in
                // packList is selected, wrapping to the start. Example: ids [2, 0] move 2 → 0 → 2.
                // Any other event re-sends the address of the current pack.
                if (packItemInfo.packID == currPackId) {
                    val packSN = packList.firstOrNull { it.packID == currPackId }?.packSN
                    if (!packSN.isNullOrEmpty()) {
                        val packIdList = packList.map { it.packID }
                        var index = packIdList.indexOf(currPackId)
                        if (++index >= packIdList.size) {
                            index = 0
                        }
                        currPackId = packIdList[index]
                        setPackId()
                    }
                } else {
                    setPackId()
                }
            }
        }
        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
            .observe(this) {
                // Acts only after the upgrade button requested this read for a pack upgrade. When
                // ctrlAC is 1, the notes dialog must be accepted before the confirmation dialog
                // appears.
                if (hasPackFmUpgrade) {
                    loadingDialog.close()
                    if (it.ctrlAC == 1) {
                        ShowDialogUtils.showCommonDialog(
                            this,
                            message = getString(R.string.device_upgrade_notes3),
                            title = getString(R.string.common_reminder),
                            positiveMethod = { upgradeStartConfirm() }
                        ).show()
                    } else {
                        upgradeStartConfirm()
                    }
                }
            }
        LiveEventBus.get("OTA_STATUS", OTAStatus::class.java).observe(this) {
            // Status reports that arrive while no OTA is running are dropped.
            if (connMgr.isOTA) {
                updateOTAStatus(it)
            }
        }
    }

    /**
     * Set by the upgrade button when a pack firmware is queued. It also makes upgradeComplete add
     * the second completion tip.
     */
    private var hasPackFmUpgrade = false

    private fun getInvVerInfo() {
        lifecycleScope.launch {
            // send the version read task three times, 200 ms apart
            repeat(3) {
                // The read is sent three times, 200 ms apart, and the first answer fills
                // invFmList. The final cancel() only ends this coroutine.
                delay(200)
                connMgr.addTaskItem(ProtocolParserV2.getReadTask(1100, protocolVer = connMgr.protocolVer))
            }
            cancel()
        }

    }

    private fun getPackInfo() {
        // The timer is started only if it is not already running, so repeated calls just switch
        // the scene.
        connMgr.setTimerScene(TimerScene.PACK_MAIN_INFO)
        if (!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
    }

    /**
     * Points the following pack reads at currPackId. 2nd-generation IoT devices change the Modbus
     * slave address to the pack's derived address. Other devices get a set task at 7000 carrying
     * the pack id.
     */
    private fun setPackId() {
        packInfoReadTimes = 0
        if (connMgr.is2GenerationIoT()) {
            connMgr.setPackModbusSlaveAddr(
                DeviceConnUtil.getPackModbusAddr(
                    connMgr.getModbusSlaveAddr(),
                    currPackId
                )
            )
        } else {
            connMgr.addTaskItem(
                connMgr.getSetTask(7000, currPackId),
                true
            )
        }
    }

    private fun updateOTAStatus(otaStatus: OTAStatus) {
        // Reports are applied only while this screen is the current activity.
        if (!currActivityIsThis) return
        // The status entry is chosen by the current item's idOfOTAGroup, which for pack items is
        // the packID set in getFirmwareVer.
        val otaFileStatus = otaStatus.fileStatus[fmUpgrading.idOfOTAGroup]
        // Inverter rows are matched by firmware type alone. Pack rows must also belong to the pack
        // whose id equals idOfOTAGroup; only group 2 reaches the pack branch here.
        if (fmUpgrading.otaGroup == 1 || connMgr.deviceCategory == DeviceCategory.PORTABLE_POWER) {
            for ((i, fmItem) in invFmList.withIndex()) {
                if (fmItem.firmwareType == fmUpgrading.firmwareType) {
                    updateFmItemStatus(fmItem, otaFileStatus)
                    invFmVersionAdapter.notifyItemChanged(i)
                }
            }
        } else if (fmUpgrading.otaGroup == 2) {
            for ((i, item) in packList.withIndex()) {
                if (item.packID == fmUpgrading.idOfOTAGroup) {
                    for (fmItem in item.fmList) {
                        if (fmItem.idOfOTAGroup == fmUpgrading.idOfOTAGroup && fmItem.firmwareType == fmUpgrading.firmwareType) {
                            updateFmItemStatus(fmItem, otaFileStatus)
                            packFmVersionAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
        // A non-zero error code records a failure with its readable name and moves to the next
        // item. Returning here keeps a failed item from also being recorded as a success.
        if (otaFileStatus.errorCode != 0) {
            this.callSaveUpgradeRecord(UpgradeStatus.FAILURE, otaErrorTypeName(this, otaFileStatus.errorCode))
            upgradeTaskNext()
            return
        }
        // Success requires both otaStatus 0 and progress of at least 100. Anything else only
        // updates the row and waits for the next report.
        if (otaFileStatus.otaStatus == 0 && otaFileStatus.progress >= 100) {
            this.callSaveUpgradeRecord(UpgradeStatus.SUCCESS)
            upgradeTaskNext()
        }
    }

    private fun updateFmItemStatus(fmItem: DeviceFmVer, fileStatus: OTAFileStatus) {
        val groups = connMgr.deviceFunc.upgradeProgressType
        // Maps the step's raw progress into an overall bar, with groups = upgradeProgressType.
        // Example with groups 3: step 3 at 60 gives 20. Step 1 at 50 gives 33 + ceil(50/3) = 50.
        // Step 2 at 90 gives 66 + 30 = 96. The value 66 is fixed whatever groups is.
        val progress = ceil((fileStatus.progress.toDouble()/groups)).toInt()
        fmItem.otaFileStatus = fileStatus
        // With groups 1, step 1 uses the raw progress. For an unknown step, the row jumps to 100
        // only on completion and otherwise keeps its previous value.
        fmItem.otaProgress = when (fileStatus.otaFileStep) {
            1 -> if (groups > 1) 100 / groups + progress else fileStatus.progress
            2 -> 66 + progress
            3 -> fileStatus.progress / 3
            else -> if (fileStatus.otaStatus == 0 && fileStatus.progress >= 100) 100 else fmItem.otaProgress
        }
        upgradeProgress = fmItem.otaProgress
        // Any known step or a completed status shows the device is still reporting, so the running
        // status countdown is cancelled.
        if (fileStatus.otaFileStep in 1..3 || (fileStatus.otaStatus == 0 && fileStatus.progress >= 100)) {
            if (otaStatusCountDown.isRunning) {
                otaStatusCountDown.cancelTimer()
            }
        }
    }

    private fun getFirmwareVer() {
        // Without a login, nothing is queried and the loading dialog opened in initData stays as
        // it is.
        if (!BluettiUtils.isLogin(this)) {
            return
        }
        loadingDialog.setMessage(R.string.device_upgrade_get_latest_version_tips)
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        val firmwareVerList = mutableListOf<Map<String, Any>>()
        val invFmItems = mutableListOf<Map<String, Any>>()
        for (firmwareVer in invFmList) {
            invFmItems.add(
                mutableMapOf(
                    "firmwareId" to firmwareVer.firmwareType.toString(),
                    "ver" to firmwareVer.currVersion.toString()
                )
            )
        }
        // The inverter entry is sent first, with serial number from the device bean, then the
        // Bluetooth name, then an empty string.
        val invDevItem = mutableMapOf<String, Any>(
            "sn" to (deviceBean?.sn ?: connMgr.btName ?: ""),
            "model" to connMgr.deviceModel,
            "firmwareVers" to invFmItems
        )
        firmwareVerList.add(invDevItem)
        for (packItem in packList) {
            val packFmItems = mutableListOf<Map<String, Any>>()
            for (fmWare in packItem.softwareList) {
                packFmItems.add(
                    mutableMapOf(
                        "firmwareId" to fmWare.mcuType.toString(),
                        "ver" to fmWare.version.toString()
                    )
                )
            }
            val packItem = mutableMapOf<String, Any>(
                "sn" to "${if (packItem.packSN == "0") "${packItem.packType}000000" else "${packItem.packType}${packItem.packSN}"}",
                "model" to packItem.packType,
                "firmwareVers" to packFmItems
            )
            firmwareVerList.add(packItem)
        }
        // Only a successful result changes the lists. The loading dialog is closed afterwards
        // whatever the outcome.
        deviceVerVM.firmwareVerListBatchV2(firmwareVerList).observe(this) { verListResult ->
            if (verListResult is ApiResult.Success) {
                var hasNewVersion = false
                val softwareVerRespList = verListResult.data
                binding.nestedScrollView.visibility = View.VISIBLE
                if (!softwareVerRespList.isNullOrEmpty()) {
                    for (verResult in softwareVerRespList) {
                        // A result whose model equals the device model updates inverter rows;
                        // every other result is matched against the packs by serial number.
                        if (verResult.model == connMgr.deviceModel) {
                            for ((i, fmItem) in invFmList.withIndex()) {
                                for (fwVerItem in verResult.versions) {
                                    if (fwVerItem.firmwareType == fmItem.firmwareType) {
                                        // Only builds with a download URL replace a row. The
                                        // replacement takes the device's current version and a
                                        // flag for whether the file already exists locally.
                                        // needToReconnect is set whenever the device is not in
                                        // cloud mode.
                                        if (!fwVerItem.downloadUrl.isNullOrEmpty()) {
                                            fwVerItem.sn = verResult.sn
                                            fwVerItem.modelCode = verResult.model
                                            fwVerItem.otaGroup = deviceFmOtaGroup(fmItem.firmwareType)
                                            fwVerItem.isDownload = downloadVM.isFirmwareFileExits(applicationContext, fwVerItem)
                                            fwVerItem.hasNewVersion = true
                                            fwVerItem.currVersion = fmItem.currVersion
                                            fwVerItem.needToReconnect = !connMgr.deviceFunc.cloudMode
                                            invFmList[i] = fwVerItem
                                            hasNewVersion = true
                                        }
                                    }
                                }
                            }
                            invFmVersionAdapter.notifyDataSetChanged()
                            binding.rvUpgradeInv.visibility =
                                if (invFmList.isNotEmpty()) View.VISIBLE else View.GONE
                        } else {
                            for (packItem in packList) {
                                if ((if (packItem.packSN == "0") "${packItem.packType}000000" else "${packItem.packType}${packItem.packSN}") == verResult.sn) {
                                    for ((i, fmItem) in packItem.fmList.withIndex()) {
                                        for (fwVerItem in verResult.versions) {
                                            if (fwVerItem.firmwareType == fmItem.firmwareType) {
                                                if (!fwVerItem.downloadUrl.isNullOrEmpty()) {
                                                    fwVerItem.sn = verResult.sn
                                                    fwVerItem.modelCode = verResult.model
                                                    fwVerItem.currVersion = fmItem.currVersion
                                                    fwVerItem.idOfOTAGroup = packItem.packID
                                                    fwVerItem.otaGroup = 2
                                                    fwVerItem.hasNewVersion = true
                                                    fwVerItem.isDownload = downloadVM.isFirmwareFileExits(applicationContext, fwVerItem)
                                                    packItem.fmList[i] = fwVerItem
                                                    hasNewVersion = true
                                                }
                                            }
                                        }
                                    }
                                    // Rows whose type is in packFmSort take its index as sortId,
                                    // and each pack's list is then ordered by sortId.
                                    for (fwVer in packItem.fmList) {
                                        if (packFmSort.contains(fwVer.firmwareType)) {
                                            fwVer.sortId = packFmSort.indexOf(fwVer.firmwareType)
                                        }
                                    }
                                    if (packItem.fmList.size > 1) {
                                        packItem.fmList.sortWith(FmVerSortIdComparator<DeviceFmVer>())
                                    }
                                }
                            }
                            packFmVersionAdapter.notifyDataSetChanged()
                            binding.rvUpgradePack.visibility =
                                if (packList.isNotEmpty()) View.VISIBLE else View.GONE
                        }
                    }
                    this.handleVersionStatus(hasNewVersion)
                    // Queues are filled only when upgrades are allowed and something is new. In
                    // Bluetooth mode, downloads start at once, before the user presses the button.
                    if (isAllowUpgrade && hasNewVersion) {
                        putFmList2Queue()
                        val isShowUpgradeBtn = upgradeQueue.isNotEmpty()
                        binding.btnUpgrade.visibility =
                            if (isShowUpgradeBtn) View.VISIBLE else View.GONE
                        if (connMgr.connMode == ConnMode.BLUETOOTH && isShowUpgradeBtn) {
                            this.downloadTaskNext()
                        }
                    }
                } else {
                    this.handleVersionStatus(hasNewVersion)
                    binding.viewAnimUpgrade.visibility = View.GONE
                }
            }
            loadingDialog.close()
        }
    }

    private fun handleVersionStatus(hasNew: Boolean = false) {
        loadingDialog.close()
        // The top tip is shown only for a new version in remote mode, and only to internal testers
        // or the device owner.
        binding.tvTopTips.visibility =
            if (hasNew && connMgr.connMode == ConnMode.REMOTE && (isInternalTester || deviceBean?.isOwner == true)) View.VISIBLE else View.GONE
        binding.tvTips1.setText(if (hasNew) R.string.device_has_new_version else R.string.device_upgrade_no_new_version_tips)
        binding.tvTips1.visibility = View.VISIBLE
        binding.tvTips2.visibility = View.GONE
        Log.e("TAG", "handleVersionStatus: hasNew === $hasNew")
        Log.e(
            "TAG",
            "handleVersionStatus: binding.tvTips1.isVisible === ${binding.tvTips1.isVisible}"
        )
        // In Bluetooth mode, testers and owners with no new version get a "no new version" dialog.
        if (!hasNew && connMgr.connMode == ConnMode.BLUETOOTH && (isInternalTester || deviceBean?.isOwner == true)) {
            ShowDialogUtils.showCommonDialog(
                this@DeviceUpgradeBatchActivity,
                title = getString(R.string.device_upgrade_no_new_version_tips),
                iconRes = getThemeAttr(
                    this@DeviceUpgradeBatchActivity,
                    R.attr.device_ic_upgrade
                ).resourceId,
                positiveText = getString(R.string.common_ok),
                positiveMethod = VersionStatusNoOpAction
            )
        }
        invFmVersionAdapter.notifyDataSetChanged()
        packFmVersionAdapter.notifyDataSetChanged()
        var allFmVer = mutableListOf<DeviceFmVer>()
        allFmVer.addAll(invFmList)
        for (packItem in packList) {
            allFmVer.addAll(packItem.fmList)
        }
        // Rows sharing a version value collapse to the first one. Only rows with both a download
        // URL and upgrade instructions remain for the help dialog.
        allFmVer = allFmVer.distinctBy { it.version }.toMutableList()
        allFmVer = allFmVer.filter { it.downloadUrl.isNullOrEmpty().not() && it.upgradeInstruction.isNullOrEmpty().not() }.toMutableList()
        // The help icon opens a dialog describing these versions, and appears only when something
        // is new and at least one row has instructions.
        if (hasNew && allFmVer.isNotEmpty()) {
            binding.titleBar.showRightIcon(hasNew)
            binding.titleBar.setRightIcon(getThemeAttr(this@DeviceUpgradeBatchActivity, R.attr.tool_bar_ic_help).resourceId)
            binding.titleBar.rightView.setOnClickListener {
                DeviceFmVersionDescDialog(this@DeviceUpgradeBatchActivity, allFmVer).show()
            }
        }
        // A result is returned only when the caller passed an "action" extra. It echoes that
        // action and adds whether a new version was found.
        intent.getStringExtra("action")?.let {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("action", it)
                    .putExtra("hasNewVersion", hasNew)
            )
        }

    }

    fun fmUpgrade() {
        // When Bluetooth is disconnected, the call returns after a toast without advancing
        // upgradeQueue.
        if (!connMgr.isBluetoothConnected) {
            XToastUtils.show(
                this,
                getString(R.string.device_disconnected)
            )
            return
        }
        // Each adapter switches into upgrade mode once and is redrawn in full at that moment.
        if (!invFmVersionAdapter.isUpgradeStarted) {
            invFmVersionAdapter.isUpgradeStarted = true
            invFmVersionAdapter.notifyDataSetChanged()
        }
        if (!packFmVersionAdapter.isUpgradeStarted) {
            packFmVersionAdapter.isUpgradeStarted = true
            packFmVersionAdapter.notifyDataSetChanged()
        }
        upgradeProgress = 0
        this.callSaveUpgradeRecord(UpgradeStatus.UPGRADING)
        // fmUpgrading must already have been chosen by upgradeTaskNext. Its local file path and
        // start command are filled in just before the request.
        fmUpgrading.localFilePath = downloadVM.getFirmwareFilePath(this, fmUpgrading)
        fmUpgrading.otaCmd = ProtocolParse.otaStartCmd(
            fmUpgrading,
            connMgr.deviceModel,
            connMgr.protocolVer
        )
        connMgr.otaRequest(fmUpgrading, object : BleOtaCallback {
            override fun onUpgradeProgress(progress: Int) {
                Log.d("UpgradeBatch", "=============onUpgradeProgress============= $progress%")
                updateUpgradeProgress(progress, null, fmUpgrading)
            }

            override fun onUpgradeComplete() {
                Log.d("UpgradeBatch", "=============onUpgradeComplete=============")
                // Devices that report through OTA_STATUS move on from updateOTAStatus instead, so
                // completing here as well would skip an item.
                if (!connMgr.deviceFunc.need2ReadOTAStatus) {
                    this@DeviceUpgradeBatchActivity.upgradeTaskNext()
                }
            }

            // A transport failure is recorded, shown on the row and followed by the next item. The
            // stored otaError also makes a later reconnect pick a new item.
            override fun onUpgradeFailed(error: OtaError, errCode: Int) {
                Log.d("UpgradeBatch", "=============onUpgradeFailed=============")
                this@DeviceUpgradeBatchActivity.callSaveUpgradeRecord(UpgradeStatus.FAILURE)
                fmUpgrading.otaError = error
                updateUpgradeProgress(null, error, fmUpgrading)
                this@DeviceUpgradeBatchActivity.upgradeTaskNext()
            }
        })
    }

    /**
     * Used by both the BLE callback and upgradeTaskNext, and runs on the UI thread. Progress is
     * divided by upgradeProgressType with integer division; for example, 90 with type 3 shows 30.
     */
    fun updateUpgradeProgress(progress: Int? = null, error: OtaError? = null, fm: DeviceFmVer) {
        runOnUiThread {
            progress?.let {
                fm.otaProgress = it/connMgr.deviceFunc.upgradeProgressType
            }
            error?.let {
                fm.otaError = it
            }

            // Unlike updateOTAStatus, every otaGroup other than 1 is treated as a pack firmware
            // here, matched by packID == idOfOTAGroup.
            if (fm.otaGroup == 1 || connMgr.deviceCategory == DeviceCategory.PORTABLE_POWER) {
                for ((i, fmItem) in invFmList.withIndex()) {
                    if (fmItem.firmwareType == fm.firmwareType) {
                        progress?.let {
                            fmItem.otaProgress = fm.otaProgress
                        }
                        error?.let {
                            fmItem.otaError = it
                        }
                        invFmVersionAdapter.notifyItemChanged(i)
                    }
                }
            } else {
                for ((i, item) in packList.withIndex()) {
                    for (fmItem in item.fmList) {
                        if (item.packID == fm.idOfOTAGroup && fmItem.firmwareType == fm.firmwareType) {
                            progress?.let {
                                fmItem.otaProgress = fm.otaProgress
                            }
                            error?.let {
                                fmItem.otaError = it
                            }
                            packFmVersionAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * The first item is started with no extra delay once the user accepts the prepare dialog. The
     * button and icon are then replaced by the upgrading text and an animation chosen by
     * cloudUpgradeEnabled.
     */
    private fun upgradeStartConfirm() {
        showUpgradePrepareDialog(
            action = {
            upgradeTaskNext(0)
            binding.btnUpgrade.visibility = View.GONE
            binding.icUpgrade.visibility = View.GONE
            binding.tvTips1.visibility = View.VISIBLE
            binding.tvTips1.text = getString(R.string.device_upgrading)
            binding.tvTips2.visibility = View.VISIBLE
            binding.viewAnimUpgrade.apply {
                setAnimation(if (cloudUpgradeEnabled) R.raw.device_upgrade_cloud else R.raw.device_upgrade_bluetooth)
                playAnimation()
                visibility = View.VISIBLE
            }

        }
        )
    }

    private fun upgradeComplete() {
        // A row counts as failed when it has a new version and has an OTA error, a non-zero status
        // error code or progress below 100. All-success means no row failed.
        val isAllSuccess =
            !(invFmList.any { it.hasNewVersion && (it.otaError != null || ((it.otaFileStatus?.errorCode ?: 0) != 0) || it.otaProgress < 100) } || packList.any { it.fmList.any { fm -> fm.hasNewVersion && (fm.otaError != null || ((fm.otaFileStatus?.errorCode ?: 0) != 0) || fm.otaProgress < 100) } })
        // All-failure means every row, including rows with no new version, counts as failed.
        // Example: two inverter MCUs, only one with a new build, and that build fails. The other
        // row is not failed, so the result is "complete" rather than "failure".
        val isAllFailure =
            !(invFmList.any { !(it.hasNewVersion && (it.otaError != null || ((it.otaFileStatus?.errorCode ?: 0) != 0) || it.otaProgress < 100)) } || packList.any { it.fmList.any { fm -> !(fm.hasNewVersion && (fm.otaError != null || ((fm.otaFileStatus?.errorCode ?: 0) != 0) || fm.otaProgress < 100)) } })
        val upgradeMsgRes = if (isAllSuccess) R.string.device_upgrade_success
        else if (isAllFailure) R.string.device_upgrade_failure
        else R.string.device_upgrade_complete
        this.isUpgradeComplete = true
        val upgradeMsg = getString(upgradeMsgRes)
        binding.tvTips1.text = upgradeMsg
        // Portable power stations get no message text. Other categories get the completion tip,
        // followed by the second tip when packs were upgraded.
        ShowDialogUtils.showCommonDialog(
            this@DeviceUpgradeBatchActivity,
            message = if (connMgr.deviceCategory != DeviceCategory.PORTABLE_POWER) if (hasPackFmUpgrade) String.format(
                "%s\n%s",
                getString(R.string.device_upgrade_complete_tips, connMgr.deviceModel),
                getString(R.string.device_upgrade_complete_tips2)
            ) else getString(
                R.string.device_upgrade_complete_tips,
                connMgr.deviceModel
            ) else null,
            title = upgradeMsg,
            iconRes = getThemeAttr(
                this@DeviceUpgradeBatchActivity,
                if (isAllSuccess) R.attr.common_ic_success_lg
                else if (isAllFailure) R.attr.common_ic_error_lg
                else R.attr.common_ic_warn_lg
            ).resourceId,
            positiveText = getString(R.string.common_ok),
            positiveMethod = UpgradeCompleteAction(Ref.BooleanRef().also { it.element = isAllSuccess }, this)
        )
    }

    /**
     * Queue order is the inverter rows, then packs in packList order, each pack's firmware in
     * sortId order. Rows without a download URL never enter the queue.
     */
    private fun putFmList2Queue() {
        for (i in invFmList) {
            queueTaskAdd(i)
        }
        for (packItem in packList) {
            for (fmItem in packItem.fmList) {
                queueTaskAdd(fmItem)
            }
        }
        // upgradeTotal is fixed here. downloadSuccess and upgradeTaskNext compare the shrinking
        // queue size against it.
        upgradeTotal = upgradeQueue.size
        downloadQueue.clear()
        downloadQueue.addAll(upgradeQueue.filter { !it.isDownload })
    }

    private fun downloadTaskNext() {
        // If the head file now exists locally, it is dropped before polling. Only the head is
        // checked, so at most one file is skipped per call.
        downloadQueue.peek()?.let {
            if (downloadVM.isFirmwareFileExits(this.applicationContext, it)) {
                downloadQueue.remove(it)
            }
        }
        // One download starts per call; downloadSuccess calls back here to chain the rest.
        downloadQueue.poll()?.let {
            firmwareDownload(it)
        }
    }

    internal fun upgradeTaskNext(nextDelay: Long = 5000, isReconnect: Boolean = false) {
        connMgr.otaCancel()
        // Any pending delayed step is cancelled, so only one delayed start can be pending at a
        // time.
        if (upgradeNextDelayJob?.isActive == true) {
            upgradeNextDelayJob?.cancel()
            upgradeNextDelayJob = null
        }
        // An empty queue ends the run, except after a reconnect, which resumes the current item
        // instead.
        if (upgradeQueue.isEmpty() && !isReconnect) {
            runOnUiThread { upgradeComplete() }
            return
        }
        connMgr.isOTA = true
        // After a clean reconnect, the same fmUpgrading is flashed again. After a fresh call or an
        // errored item, the next item is polled and its row reset to 0.
        if (!isReconnect || fmUpgrading.otaError != null) {
            upgradeQueue.poll()?.let {
                it.upgradePreparing = true
                updateUpgradeProgress(0, null, it)
                fmUpgrading = it
                Log.e("TAG", "upgradeTaskNext: fmUpgrading == ${fmUpgrading.firmwareType}")
            }
        }
        // firmware that needs a reconnect and the pack BMU get a longer wait
        val fmUpDelay: Long = if (fmUpgrading.needToReconnect && !isReconnect && upgradeQueue.size < upgradeTotal - 1) {
            25000
        } else if (fmUpgrading.firmwareType == DeviceFirmware.PACK_BMU.value) {
            if (cloudUpgradeEnabled) 30000 else 20000
        } else nextDelay
        // Example: upgradeTotal 3. The first poll leaves size 2, which is not below 2, so it waits
        // nextDelay. Later polls (size 1 or 0) wait 25000 ms when the item needs a reconnect and
        // this is not a reconnect call. PACK_BMU waits 30000 or 20000 ms.
        upgradeNextDelayJob = lifecycleScope.launch {
            upgradeTaskNextAfterDelay(fmUpDelay, this@DeviceUpgradeBatchActivity)
        }
    }

    private fun queueTaskAdd(fmVersion: DeviceFmVer) {
        if (fmVersion.downloadUrl.isNullOrEmpty().not()) {
            // A second row with the same sn and firmwareId is ignored. A pack reported twice is
            // therefore flashed only once.
            if (upgradeQueue.any { it.sn == fmVersion.sn && it.firmwareId == fmVersion.firmwareId }) {
                return
            }
            // The queue has no capacity bound, so put does not block here.
            upgradeQueue.put(fmVersion)
        }
    }

    override fun reconnectSuccess() {
        super.reconnectSuccess()
        // Resumes 2 seconds after the reconnect unless the item's type selects a longer delay. An
        // item with a stored OTA error is skipped in favour of the next one.
        upgradeTaskNext(2000, true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first press of the back key is intercepted during an OTA; it opens the exit
        // confirmation instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && connMgr.isOTA) {
            showOnBackDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling timer that getPackInfo may have started.
        connMgr.cancelTimer()
    }
}
