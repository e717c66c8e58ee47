/*
 * Reads the firmware versions of a device's modules (inverters, ATS, panel, DC-DC, IoT and battery
 * packs), asks the server for newer builds, then downloads and flashes them one after another.
 * Reading is a chain: readVerInfo queues the first read task, and each LiveEventBus handler adds
 * rows to invFmList2 or packList and starts the next read, until getFirmwareVer sends one batch
 * version query. Upgrade state is kept in upgradeQueue, downloadQueue, upgradeTotal,
 * completeItemCount and the base class's fmUpgrading. upgradeTaskNext polls the next firmware;
 * progress comes from OTA callbacks, OTA_STATUS events or node info, and upgradeComplete sums up
 * the results.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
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
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.FirmwareDetection
import net.talritor.bluetticloud.ui.connect.PackModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.UpgradeStatus
import net.talritor.bluetticloud.ui.connect.activity.BaseUpgradeActivityCallBack
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.deviceFmOtaGroup
import net.talritor.bluetticloud.ui.connect.deviceFmVerIsSamePN
import net.talritor.bluetticloud.ui.connect.otaErrorTypeName
import net.talritor.bluetticloud.ui.connect.view.DeviceFmVersionDescDialog
import net.talritor.bluetticloud.ui.connectv2.adpter.DevicePackFmVersionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceAtsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.connectv2.bean.DevicePanelInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.OTAFileStatus
import net.talritor.bluetticloud.ui.connectv2.bean.OTAStatus
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_ble.callback.BleOtaCallback
import net.talritor.lib_ble.callback.OtaError
import net.talritor.lib_network.ApiResult

/**
 * Relies on the base activity for connMgr, fmUpgrading, loadingDialog, the download and version
 * view models and the delayed upgrade job; this class only decides order, matching and display.
 */
class DeviceUpgradeBatchParallelActivity : DeviceUpgradeBaseActivity() {
    /**
     * Set in initView before any list or button is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DeviceUpgradeBatchActivityBinding

    // 逆变器版本号list
    private val invFmList2: MutableList<DeviceUpgradeFmSectionItem> = mutableListOf()
    /**
     * Built in initView over the same invFmList2 instance, so the handlers that change invFmList2
     * must notify this adapter themselves.
     */
    private lateinit var invFmVersionAdapter: DeviceUpgradeFmSectionAdapter

    /**
     * Holds one entry per distinct invSN; invVerHandle compares its size with connMgr.invNumber to
     * tell when every inverter has answered.
     */
    private var invInfoList: MutableList<InvBaseInfo> = mutableListOf()  // 逆变器信息

    /**
     * Makes getPackInfo and both pack main handlers build packList only once; PACK_ITEM_INFO
     * events are ignored until it is true.
     */
    private var isPackInited = false  // 是否已初始化过
    /**
     * Pack rows; a row with softwareNumber 0 is a placeholder that a PACK_ITEM_INFO event has not
     * yet filled.
     */
    private var packList: MutableList<PackItemInfo> = mutableListOf()  // 电池信息
    private lateinit var packFmVersionAdapter: DevicePackFmVersionAdapter

    /**
     * With broadcast upgrade it is the single address 0; otherwise it is each online inverter id
     * plus one, so ids [0, 2] give [1, 3]. Lazy, so it is computed on first use and not refreshed;
     * packInfoHandleEBOX walks it to read each pack main unit in turn.
     */
    private val packMainModbusAddrList by lazy {  // modbus协议的模块号
        if (connMgr.deviceFunc.isSupportBroadcastUpgrade) {
            mutableListOf(0)  // 广播升级
        } else {
            connMgr.getInvOnlineId().map { it + 1 }.toMutableList()
        }
    }
    /**
     * Filled by getPackInfo or packInfoHandleEBOX with the pack addresses from packList; the
     * PACK_ITEM_INFO handler rotates the connection's pack slave address through it.
     */
    private val packModbusAddrList by lazy {  // modbus协议的模块号
        mutableListOf<Int>()
    }

    /**
     * A firmware type's index here becomes its sortId, which orders each pack's fmList; membership
     * also tells the upgrade button that pack firmware is queued.
     */
    private var packFmSort: MutableList<Int> = mutableListOf(
        DeviceFirmware.PACK_SAFETY.value, DeviceFirmware.PACK_BMU.value, DeviceFirmware.PACK_HIGH_VOLTAGE.value,
        DeviceFirmware.PACK_BCU.value, DeviceFirmware.DC_DC.value,
        DeviceFirmware.PACK_BMS.value
    )  // 电池部件固件类型

    /**
     * Counts firmware entries that reached a final state (done or error) during the current step;
     * upgradeTaskNext resets it to 0.
     */
    private var completeItemCount = 0
    /**
     * packID currently being read in the PBOX path; the PACK_ITEM_INFO handler advances it through
     * packList and wraps to the first id.
     */
    private var currPackId = 0

    /**
     * Queue size right after putFmList2Queue; comparing it with the live upgradeQueue size shows
     * whether any firmware has been taken yet.
     */
    private var upgradeTotal = 0

    /**
     * Set when the upgrade button finds queued pack firmware; it lets BASE_SETTINGS_INFO act and
     * adds a second line to the completion text.
     */
    private var hasPackFmUpgrade = false

    /**
     * May be null; used for the owner check and for the sn and model sent with a remote upgrade.
     */
    private val deviceBean by lazy {  // 主设备
        intent.getParcelableExtra<DeviceBean>("device_bean")
    }
    /**
     * When present and a D400S, version reads are sent to its slaveAddressGroup instead of the
     * main device.
     */
    private val subDeviceNode by lazy {  // 子设备
        intent.getParcelableExtra<DeviceNodeMeshItem>("subDeviceNode")
    }

    /**
     * Returns the divisor applied to raw OTA progress: 2 for IoT firmware on an AC_HUB or a
     * sub-device, 1 for IoT firmware elsewhere, otherwise the upgradeProgressType of the
     * sub-device's model or of the main device. With divisor 2, a raw 80 becomes 40.
     */
    private fun getUpgradeProgressType(): Int {
        return when {
                (connMgr.deviceModel == DeviceModel.AC_HUB.realName || subDeviceNode != null)
                        && fmUpgrading.firmwareType == DeviceFirmware.IOT.value -> 2
                fmUpgrading.firmwareType == DeviceFirmware.IOT.value -> 1
                else -> {
                    // 子设备按其型号取升级进度类型
                    val realName = subDeviceNode?.let { DeviceModel.getFromNumber(it.modelNumber)?.realName }
                    // A sub-device whose model number is not known falls back to the main device's
                    // function table.
                    if (realName != null) DeviceConnUtil.getDeviceFunc(realName).upgradeProgressType
                    else connMgr.deviceFunc.upgradeProgressType
                }
              }
    }

    /**
     * True for the listed models; getFirmwareVer ORs it into needToReconnect for pack firmware.
     */
    private fun getNeed2ReconnFlag(): Boolean {
        return setOf(
            DeviceModel.AC380.realName, DeviceModel.AC_HUB.realName, DeviceModel.DC_HUB.realName, DeviceModel.PLP025.realName,
            DeviceModel.BAT_DOCK.realName, DeviceModel.D400S.realName
        ).contains(connMgr.deviceModel)
    }

    /**
     * Holds queued firmware whose file is not on disk yet; downloadTaskNext takes one entry per
     * call.
     */
    private val downloadQueue = LinkedBlockingQueue<DeviceFmVer>()  // 下载队列
    /**
     * Flashing order; upgradeTaskNext polls from it and its size against upgradeTotal measures how
     * far the batch is.
     */
    private val upgradeQueue = LinkedBlockingQueue<DeviceFmVer>()  // 升级队列

    /**
     * Only downloadSuccess acts here; success, failure and start are handled by the OTA callback
     * and status events instead.
     */
    override fun getUpgradeCallBack(): BaseUpgradeActivityCallBack =
        object : BaseUpgradeActivityCallBack {
            override fun upgradeSuccess(firmwareType: Int) {
            }

            override fun upgradeFailed() {
            }

            override fun downloadSuccess(firmware: DeviceFmVer) {
                // upgradeQueue smaller than upgradeTotal means a firmware has been polled into
                // fmUpgrading; if the finished download is that firmware's type it is flashed now.
                // Otherwise the next file is fetched, so with total 3 and nothing polled yet,
                // downloads just keep going.
                if (upgradeQueue.size < upgradeTotal && fmUpgrading.firmwareType == firmware.firmwareType) {
                    fmUpgrading.isDownload = true  // 下载成功
                    fmUpgrade()
                } else {
                    downloadTaskNext()
                }
            }

            override fun startUpgrade() {
            }
        }

    /**
     * True when pack addresses come from the node list, from either the device or its IoT function
     * table.
     */
    private fun isPackInfoFromNode(): Boolean {
        return connMgr.deviceFunc.isPackInfoFromNode || connMgr.iotFunc?.isPackInfoFromNode == true
    }

    override fun initView() {
        super.initView()
        binding = DeviceUpgradeBatchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without upgrade permission the screen is only a version viewer, and both adapters get
        // the read-only flag.
        binding.titleBar.setTitle(if (isAllowUpgrade) getString(R.string.device_upgrade_system) else getString(R.string.device_version_info))
        binding.titleBar.leftView.setOnClickListener {
            // While an OTA is running the back arrow asks for confirmation instead of closing.
            if (connMgr.isOTA) {
                // 升级时退出弹窗
                showOnBackDialog()
            } else finish()
        }
        binding.icUpgrade.setImageResource(if (connMgr.connMode == ConnMode.REMOTE) R.mipmap.device_ic_upgrade_cloud else R.mipmap.device_ic_upgrade_bluetooth)
        invFmVersionAdapter = DeviceUpgradeFmSectionAdapter(invFmList2, !isAllowUpgrade, connMgr.deviceFunc.isSupportBroadcastUpgrade).apply {
            setNewInstance(invFmList2)
        }
        binding.rvUpgradeInv.adapter = invFmVersionAdapter
        // Removing the animator stops change animations on the many notifyItemChanged calls made
        // while progress updates.
        binding.rvUpgradeInv.itemAnimator = null

        packFmVersionAdapter = DevicePackFmVersionAdapter(packList, !isAllowUpgrade).apply {
            addChildClickViewIds(R.id.iv_warn)
            setOnItemChildClickListener { _, view, position ->
                val itemData = data[position]
                when (view.id) {
                    R.id.iv_warn -> {
                        // packTypeDiff 1 shows the mixed pack type note; otherwise mcuStatus 1
                        // shows the pack note with its type, and any other row shows no dialog.
                        val text = if (itemData.packTypeDiff == 1) {
                            // 多种电池类型告警提示
                            getString(R.string.device_upgrade_notes4)
                        } else {
                            if (itemData.mcuStatus == 1) {
                                getString(R.string.device_upgrade_pack_notes1, itemData.packType)
                            } else null
                        }
                        val title = getString(net.talritor.bluetticloud.R.string.common_reminder)
                        // A null text means no dialog is shown for this row.
                        text?.let {
                            val btnText = getString(net.talritor.bluetticloud.R.string.common_got_it)
                            ShowDialogUtils.showCommonDialog(
                                this@DeviceUpgradeBatchParallelActivity,
                                message = it,
                                title = title,
                                positiveText = btnText,
                                positiveMethod = {
                            }
                            ).show()
                        }
                    }
                }
            }
        }.apply { setNewInstance(packList) }
        binding.rvUpgradePack.adapter = packFmVersionAdapter
        binding.rvUpgradePack.itemAnimator = null

        binding.btnUpgrade.setOnClickListener {
            // When pack firmware is queued, a device read (task 2000) is sent first and the answer
            // arrives as BASE_SETTINGS_INFO, whose handler either warns or calls
            // upgradeStartConfirm.
            if (upgradeQueue.any { it.firmwareType in packFmSort }) {  // 需要电池升级
                hasPackFmUpgrade = true
                // 先读取一次设备信息
                loadingDialog.show()
                addTaskItem(connMgr.getReadTask(2000), true, showLoading = false)
                return@setOnClickListener
            }

            upgradeStartConfirm()
        }
        // Replaced by the version description dialog when handleVersionStatus finds new builds
        // with instructions.
        binding.titleBar.rightView.setOnClickListener {
            XToastUtils.show(this, getString(R.string.device_upgrade_notes2))
        }

        val needChangeModelList = mutableListOf<String>().apply {
            add(DeviceModel.AC380.realName)
            add(DeviceModel.AC_HUB.realName)
        }
        // AC380 and AC_HUB show packs above the inverter list, matching putFmList2Queue, which
        // also queues their pack firmware first.
        if (connMgr.deviceModel in needChangeModelList) {
            changeInvAndPackSort()
        }
    }

    /**
     * 将电池列表移到逆变器列表上方
     */
    private fun changeInvAndPackSort() {
        // The tops are cleared before reconnecting so the old layout anchors do not stay in the
        // cloned set.
        val constraintSet = ConstraintSet().apply {
            clone(binding.clContainer)
            clear(R.id.rv_upgrade_inv, ConstraintSet.TOP)
            clear(R.id.rv_upgrade_pack, ConstraintSet.TOP)
            connect(R.id.rv_upgrade_pack, ConstraintSet.TOP, R.id.ll_top, ConstraintSet.BOTTOM) // 电池列表置于顶部区域下方
            connect(R.id.rv_upgrade_inv, ConstraintSet.TOP, R.id.rv_upgrade_pack, ConstraintSet.BOTTOM) // 逆变器列表置于电池列表下方
            setMargin(R.id.rv_upgrade_inv, ConstraintSet.TOP, resources.getDimension(R.dimen.dp16).toInt())
        }
        constraintSet.applyTo(binding.clContainer)
    }

    override fun initData() {
        super.initData()
        // Stops the earlier polling scene so its events do not interleave with the version reads.
        connMgr.cancelTimer()
        loadingDialog.setMessage(getString(R.string.device_upgrade_read_version_tips))
        loadingDialog.show()
        // Home and portable power stations without home data first poll HOME_INFO; the first
        // ACTION_APP_HOME_DATA event stops the timer and starts reading, since invVerHandle checks
        // homeData for an online ATS.
        if (connMgr.getDeviceDataV2().homeData == null && listOf(
                DeviceCategory.HOME_POWER, DeviceCategory.PORTABLE_POWER
            ).contains(connMgr.getDeviceCategory())
        ) {
            connMgr.setTimerScene(TimerScene.HOME_INFO)
            connMgr.startTimer()
            LiveEventBus.get("ACTION_APP_HOME_DATA", DeviceHomeData::class.java)
                .observe(this) {
                    connMgr.cancelTimer()
                    // Reading starts only once homeData has been stored.
                    if (connMgr.getDeviceDataV2().homeData != null) {
                        //读取pcs版本信息
                        readVerInfo()
                    }
                }
        } else {
            //读取pcs版本信息
            readVerInfo()
        }

        // Each inverter answer goes to invVerHandle, which waits until all expected inverters are
        // in.
        LiveEventBus.get("INV_BASE_INFO", InvBaseInfo::class.java).observe(this) {
            invVerHandle(it)
        }

        // ATS and AT1 answers share atsVerHandle, which creates the section only on the first one.
        LiveEventBus.get("ATS_INFO", DeviceAtsInfo::class.java).observe(this) {
            atsVerHandle(it.model.toString(), it.sn.toString(), it.softwareVer)
        }
        LiveEventBus.get("AT1_INFO", AT1BaseInfo::class.java).observe(this) {
            atsVerHandle(it.model.toString(), it.sn.toString(), it.softwareVer)
        }

        // One panel section per model; it gets otaGroup 6 and an sn made of model plus serial, the
        // same key getFirmwareVer sends.
        LiveEventBus.get("DEVICE_PANEL_INFO", DevicePanelInfo::class.java).observe(this) {
            if (invFmList2.any { item -> item.sectionName == it.model }) return@observe
            val invFmVer = DeviceFmVer(
                sn = it.model + it.sn,
                modelCode = it.model,
                firmwareType = DeviceFirmware.PANEL.value,
                currVersion = it.softwareVer,
                otaGroup = 6
            )
            val invItem = DeviceUpgradeFmSectionItem(otaGroup = 6, sectionName = it.model, fmList = mutableListOf(invFmVer))

            // On an EPANEL device the panel is the main section, so the list is shown and pack
            // reading follows; otherwise the EPANEL node's address is attached and its IoT version
            // read, and with no such node the chain goes to packs.
            if (connMgr.getDeviceModel() == DeviceModel.EPANEL.realName) {
//                获取到固件版本后，添加到列表里面
                invFmList2.add(invItem)
                binding.rvUpgradeInv.isVisible = true
                binding.nestedScrollView.isVisible = true
                getPackInfo()
            } else {
                connMgr.getNodeInfo()?.nodeList?.find { item ->
                    item.modelNumber == DeviceModel.EPANEL.number
                }?.let { item ->
                    invItem.slaveAddr = item.slaveAddressGroup
                    invFmList2.add(invItem)
                    getIoTVer(item.slaveAddressGroup)
                } ?: getPackInfo() //epanel 掉线获取
            }
        }

        // Duplicate answers are skipped by otaGroup 7 and model. A D400S main device goes on to
        // packs; a D400S sub-device gets its slave address and an IoT read.
        LiveEventBus.get("DCDC_INFO", DCDCInfo::class.java).observe(this) {
            if (invFmList2.any { item -> item.otaGroup == 7 && item.model == it.model }) return@observe
            val invFmVer = DeviceFmVer(
                sn = it.model + it.sn,
                modelCode = it.model,
                firmwareType = it.softwareType,
                currVersion = it.softwareVer,
                otaGroup = 7
            )
            val invItem = DeviceUpgradeFmSectionItem(otaGroup = 7, model = it.model, sn = it.model + it.sn, fmList = mutableListOf(invFmVer))
            if (connMgr.getDeviceModel() == DeviceModel.D400S.realName) {
                getPackInfo()
            } else {
                subDeviceNode?.let { slave ->
                    if (slave.modelNumber == DeviceModel.D400S.number) {
                        invItem.slaveAddr = subDeviceNode?.slaveAddressGroup ?: 0
                        getIoTVer(subDeviceNode?.slaveAddressGroup ?: 0)
                    }
                }
            }
            // Added after the next read is queued; getIoTVer waits 200 ms before sending, so the
            // row exists before the IoT answer can arrive.
            invFmList2.add(invItem)
        }

        // The row is found by its slave address, or by the model of the node at the answering
        // address when the row has a model.
        LiveEventBus.get("IOT_DATA", DeviceIotInfo::class.java).observe(this) { iotSn ->
            val modelNumber = mNodeList?.find { item ->
                item.slaveAddressGroup == iotSn.modbusAddr
            }?.modelNumber ?: 0
            invFmList2.find { item ->
                item.slaveAddr == iotSn.modbusAddr || (modelNumber != 0 && item.model?.isNotEmpty() == true && item.model == DeviceModel.getFromNumber(
                    modelNumber
                )?.realName)
            }?.apply {
                // The IoT firmware is put first in the row and only once, so the second of the two
                // repeated reads changes nothing and does not restart the chain.
                if (fmList.none { it.firmwareType == DeviceFirmware.IOT.value }) {
                    fmList.add(
                        0, DeviceFmVer(
                            sn = sn,
                            modelCode = model,
                            firmwareType = DeviceFirmware.IOT.value,
                            currVersion = iotSn.iotSoftwareVer,
                            modbusAddr = iotSn.modbusAddr
                        )
                    )
                    // A D400S sub-device has no pack stage, so its chain ends with the server
                    // query.
                    if (subDeviceNode?.modelNumber == DeviceModel.D400S.number) {
                        getFirmwareVer()
                    } else {
                        getPackInfo()
                    }
                }
            }
        }

        // The EBOX path is taken for a main-device connection (address 0) when the answer comes
        // from a non-zero pack main address or broadcast upgrade is on; everything else uses the
        // PBOX path.
        LiveEventBus.get("PACK_MAIN_INFO", PackMainInfo::class.java).observe(this) {
            if (isEBOX && connMgr.getModbusSlaveAddr() == 0 && (it.packMainModbusAddr != 0 || connMgr.getDeviceFunc().isSupportBroadcastUpgrade)) {
                packInfoHandleEBOX(it)
            } else {
                packInfoHandlePBOX(it)
            }
        }

        LiveEventBus.get("PACK_ITEM_INFO", PackItemInfo::class.java).observe(this) { data ->
            if (!isPackInited) return@observe
            // A firmware mismatch reported by a pack in EBOX mode puts the fault icon on the title
            // bar.
            if (data.fmVerDiff == 0x01 && isEBOX) {
                //title bar shows fault icon
                binding.titleBar.setRightIcon(
                    getThemeAttr(this, R.attr.device_ic_fault_toolbar_new).resourceId
                )
            }

            // Fills placeholders: matched by packID in plain PBOX mode, by packModbusAddr
            // otherwise, and any placeholder in broadcast home-power mode. Only rows with
            // softwareNumber 0 are replaced, so each is filled once, and the new data keeps the
            // placeholder's online state and addresses.
            for ((index, val1) in packList.withIndex()) {
                if ((connMgr.getDeviceFunc().isSupportBroadcastUpgrade && connMgr.getDeviceCategory() == DeviceCategory.HOME_POWER
                        || if (!isEBOX && !isPackInfoFromNode()) {
                            data.packID == val1.packID
                        } else {
                            data.packModbusAddr == val1.packModbusAddr
                        }) && val1.softwareNumber == 0
                ) {
                    data.packOnlineState = val1.packOnlineState
                    data.packCapOnline = val1.packCapOnline
                    data.packModbusAddr = val1.packModbusAddr
                    data.packMainModbusAddr = val1.packMainModbusAddr
                    data.isSupportBroadcastUpgrade = connMgr.deviceFunc.isSupportBroadcastUpgrade
                    packList[index] = data
                }
            }
            // All placeholders filled (in EBOX also from the last main address) ends pack reading.
            // Non-broadcast lists are sorted by packID descending, so ids 0, 1, 2 become 2, 1, 0.
            if ((isEBOX && packList.none { it.softwareNumber == 0 } && data.packMainModbusAddr == packMainModbusAddrList.last())
                || (!isEBOX && packList.none { it.softwareNumber == 0 })
            ) {
                //非广播升级才判断规则
                if (!connMgr.getDeviceFunc().isSupportBroadcastUpgrade) {
                    if (packList.size > 1) packList.sortByDescending { it.packID }
                }

                // In read-only mode the lists are shown here; with upgrade rights they appear
                // after the server answer.
                if (isAllowUpgrade.not()) {
                    loadingDialog.close()
                    binding.nestedScrollView.isVisible = true
                    invFmVersionAdapter.notifyDataSetChanged()
                    binding.rvUpgradeInv.isVisible = invInfoList.isNotEmpty()
                    packFmVersionAdapter.notifyDataSetChanged()
                    binding.rvUpgradePack.isVisible = packList.isNotEmpty()
                }
                // Polling stops before the server query so pack reads do not continue during the
                // upgrade.
                connMgr.cancelTimer()
                getFirmwareVer()
            }
            // PBOX moves the read to the next packID after the current one answers. With ids [2,
            // 1, 0] and currPackId 0, the next index 3 is past the end, so it wraps to 2.
            if (!isEBOX && !isPackInfoFromNode()) {
                if (data.packID == currPackId && packList.isNotEmpty()) {
                    //数据更新，必须实时在页面刷新
                    showPackVerList()
                    //重新设置选中，下一个设备
                    val temp = packList.map { it.packID }
                    val index = temp.indexOf(currPackId) + 1
                    currPackId = if (index >= temp.size) temp[0] else temp[index]
                    setPackId()
                }
            } else {
                // An address not in the list gives indexOf -1, so index 0, and reading restarts at
                // the first pack address.
                val temp = packModbusAddrList
                val index = temp.indexOf(data.packModbusAddr) + 1
                connMgr.setPackModbusSlaveAddr(
                    packModbusAddrList[if (index < packModbusAddrList.size) index else 0]
                )
            }
        }

        // Acts only after the upgrade button requested the read; the event's own loading state is
        // closed either way.
        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java).observe(this) {
            if (!hasPackFmUpgrade) return@observe
            loadingDialog.close()
            // ctrlAC 1 shows a reminder with empty actions, so the upgrade does not start until
            // the button is pressed again.
            if (it.ctrlAC == 1) {
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.device_upgrade_notes3),
                    title = getString(R.string.common_reminder),
                    negativeMethod = {},
                    positiveMethod = {}
                ).show()
            } else {
                upgradeStartConfirm()
            }
        }

        // Status events drive progress only during an OTA: per-file handling for plain PBOX
        // without broadcast, broadcast handling for EBOX or broadcast devices.
        LiveEventBus.get("OTA_STATUS", OTAStatus::class.java).observe(this) { data ->
            if (connMgr.isOTA) {
                if (!isEBOX && !connMgr.getDeviceFunc().isSupportBroadcastUpgrade && connMgr.getIotFunc()?.isSupportBroadcastUpgrade != true) {
                    updateOTAStatus(data)
                } else {
                    updateBroadcastOTAStatus(data)

                }
            } else {
                // Outside an OTA, a cloud upgrade screen just notes once that the running-upgrade
                // check is done.
                if (cloudUpgradeEnabled && !isCheckedUpgrading) {
                    isCheckedUpgrading = true
                }
            }
        }
        // Node info is observed only if broadcast upgrade was supported when the screen started.
        if (connMgr.getDeviceFunc().isSupportBroadcastUpgrade) {
            LiveEventBus.get("DEVICE_NODE_INFO", DeviceNodeInfo::class.java).observe(this) { data ->
                otaStatusFromNodeInfo(data)
            }
        }
    }

    /**
     * Chooses the first read: a D400S sub-device gets read task 15500 at its address; an AT1 IoT
     * with no inverters reads the ATS; an EPANEL reads the panel; a battery device goes straight
     * to packs; all others read inverters.
     */
    private fun readVerInfo() {
        //Mesh
        if (subDeviceNode?.modelNumber == DeviceModel.D400S.number) {
            subDeviceNode?.let { connMgr.addTaskItem(connMgr.getReadTask(15500, it.slaveAddressGroup), true) }
        } else {
            when {
                connMgr.iotModel == DeviceModel.AT1.realName && connMgr.invNumber == 0 -> {//读取传输开关版本
                    getAtsVer()
                }

                connMgr.deviceModel == DeviceModel.EPANEL.realName -> {
                    getPanelVer()
                }

                connMgr.deviceCategory == DeviceCategory.BATTERY -> {
                    getPackInfo()
                }

                else -> {
                    getInvVerInfo()
                }
            }
        }

    }

    /**
     * Runs two passes; the second argument to addTaskItem is true only in the first pass. A second
     * pass stops early once every expected inverter has answered (not for DCDC).
     */
    private fun getInvVerInfo() {
        lifecycleScope.launch {
            repeat(2) { index ->// 循环两次，确保读取完整
                if (subDeviceNode?.modelNumber == DeviceModel.D400S.number) {
                    subDeviceNode?.let {
                        connMgr.addTaskItem(connMgr.getReadTask(1100, it.slaveAddressGroup), index == 0)
                        delay(200L)
                    }

                } else {
                    //逆变器信息已全部收到时结束读取
                    if (connMgr.deviceCategory != DeviceCategory.DCDC && connMgr.invNumber > 0 && invInfoList.size >= connMgr.invNumber) {
                        cancel()
                        return@launch
                    }
                    // PBOX reads addresses 1 to invNumber with 500 ms between them, so invNumber 3
                    // sends 1, 2, 3 with two pauses; EBOX reads each online id plus one with a
                    // pause after each; other scenes send one read per pass.
                    if (connMgr.sysScene == DeviceSysScene.PBOX) {
                        connMgr.invNumber.takeIf { it > 0 }?.also { invNumber ->
                            for (i in 1..invNumber) {
                                connMgr.addTaskItem(connMgr.getReadTask(1100, i), index == 0)
                                if (i != invNumber) {
                                    delay(500L)
                                }
                            }
                        }
                    } else if (connMgr.sysScene == DeviceSysScene.EBOX) {
                        connMgr.invOnlineId.forEach { invId ->
                            connMgr.addTaskItem(connMgr.getReadTask(1100, invId + 1), index == 0)
                            delay(500L)
                        }
                    } else {
                        connMgr.addTaskItem(connMgr.getReadTask(1100), index == 0)
                        delay(200L)
                    }
                }
            }
            // Cancels the launched coroutine once both passes are done.
            cancel()
            return@launch
        }
    }

    /**
     * A new invSN is stored once; the sections are built only when broadcast is on or the count
     * matches, and only while invFmList2 is still empty, so later answers do not rebuild it.
     */
    private fun invVerHandle(invInfo: InvBaseInfo) {
        if (invInfoList.none { it.invSN == invInfo.invSN }) {
            if (invInfo.fmVerDiff == 1/*版本不一致*/ && isEBOX) {//EBOX 下版本不一致时显示故障图标
                binding.titleBar.setRightIcon(getThemeAttr(R.attr.device_ic_fault_toolbar_new).resourceId)
            }
            invInfoList.add(invInfo)
        }
        //支持广播升级或已收到全部逆变器信息
        if (connMgr.deviceFunc.isSupportBroadcastUpgrade || invInfoList.size == connMgr.invNumber) {
            if (invInfoList.isNotEmpty() && invFmList2.isEmpty()) {
                // Broadcast builds one section from the first inverter, taking its softwareList up
                // to this event's softwareNumber and dropping versions of 0 or below.
                if (connMgr.deviceFunc.isSupportBroadcastUpgrade) {
                    //创建列表项
                    invInfoList[0].apply {
                        invFmList2.add(DeviceUpgradeFmSectionItem(
                            model = invType,
                            sectionName = invType,
                            sn = invType + invSN,
                            slaveAddr = modbusAddr,
                            fmList = softwareList.subList(0, invInfo.softwareNumber).filter { it.version > 0 }.map {
                                DeviceFmVer(
                                    idOfOTAGroup = invId,
                                    sn = invType + invSN,
                                    firmwareType = it.mcuType,
                                    currVersion = it.version
                                )
                            }.toMutableList()
                        ))
                    }
                } else {
                    // Without broadcast there is one section per mcuType of this answer, and each
                    // inverter that reports that mcuType adds an entry with its invId; two
                    // inverters with mcuType m give section m two entries.
                    invInfo.softwareList.subList(0, invInfo.softwareNumber).forEach {
                        invFmList2.add(DeviceUpgradeFmSectionItem(it.mcuType))
                    }
                    invFmList2.forEach { syncFmInfo ->
                        invInfoList.forEach { invInfoItem ->
                            invInfoItem.softwareList.firstOrNull {
                                it.mcuType == syncFmInfo.mcuType
                            }?.apply {
                                syncFmInfo.fmList.add(
                                    DeviceFmVer(
                                        idOfOTAGroup = invInfoItem.invId,
                                        sn = invInfoItem.invType + invInfoItem.invSN,
                                        firmwareType = mcuType,
                                        currVersion = version
                                    )
                                )
                            }
                        }
                    }
                }
                binding.nestedScrollView.visibility = View.VISIBLE
                invFmVersionAdapter.notifyDataSetChanged()
                // Next read after inverters: the D400S sub-device's IoT, then the ATS when AT1 or
                // an online ATS is present, else packs.
                if (subDeviceNode?.modelNumber == DeviceModel.D400S.number) {
                    getIoTVer(subDeviceNode?.slaveAddressGroup ?: 0)
                } else {
                    if (connMgr.iotModel == DeviceModel.AT1.realName || connMgr.deviceDataV2.homeData?.componentOnline?.ats == 1) {
                        getAtsVer()
                    } else {
                        getPackInfo()
                    }
                }

            }

        }
    }

    /**
     * Two reads 200 ms apart; AT1 uses task 17100 and other ATS devices 17000, and only the first
     * read passes true.
     */
    private fun getAtsVer() {
        lifecycleScope.launch {
            for (i in 0 until 2) {
                delay(200)
                connMgr.addTaskItem(
                    connMgr.getReadTask(if (connMgr.iotModel == DeviceModel.AT1.realName) 17100 else 17000),
                    i == 0
                )
            }
            cancel()
        }
    }

    /**
     * ATS升级
     */
    private fun atsVerHandle(model: String, sn: String, softwareVer: Long) {
        // OTA group 5 holds the ATS firmware
        if (!invFmList2.any { it.otaGroup == 5 }) {
            // Inserted at index 0 so the ATS section is shown first; the otaGroup check makes
            // later answers no-ops.
            invFmList2.add(
                0,
                DeviceUpgradeFmSectionItem(
                    sectionName = model,
                    otaGroup = 5,
                    fmList = mutableListOf(
                        DeviceFmVer(
                            currVersion = softwareVer,
                            sn = model + sn,
                            modelCode = model,
                            firmwareType = DeviceFirmware.ATS.value,
                            otaGroup = 5
                        )
                    )
                )
            )
            // With an AT1 and IoT, the IoT version is read at the node whose model matches the
            // first inverter's type, address 0 if none matches.
            if (connMgr.iotModel == DeviceModel.AT1.realName && connMgr.deviceFunc.hasIot) {
                getIoTVer(mNodeList?.firstOrNull {
                    DeviceModel.getFromNumber(it.modelNumber)?.realName == invInfoList[0].invType
                }?.slaveAddressGroup ?: 0)
            } else {
                getPackInfo()
            }
        }
    }

    /**
     * Two panel reads (task 16000) 200 ms apart; the answer arrives as DEVICE_PANEL_INFO.
     */
    private fun getPanelVer() {
        lifecycleScope.launch {
            for (i in 0 until 2) {
                delay(200)
                connMgr.addTaskItem(connMgr.getReadTask(16000), i == 0)
            }
            cancel()
        }
    }

    /**
     * Two IoT reads (task 11000) at the given slave address, 200 ms apart; answers arrive as
     * IOT_DATA.
     */
    private fun getIoTVer(index: Int) {
        lifecycleScope.launch {
            for (i in 0 until 2) {
                delay(200)
                connMgr.addTaskItem(connMgr.getReadTask(11000, index), i == 0)
            }
            cancel()
        }
    }

    /**
     * Three routes: node-based pack rows, a pack main unit read for battery pack upgrades, or
     * skipping packs and querying the server.
     */
    private fun getPackInfo() {
        if (isPackInfoFromNode()) {
            if (isPackInited) {
                return
            } else {
                isPackInited = true
            }

            // Keeps nodes with model numbers 4000 to 4999 except 4009 and 4010, plus BAT_DOCK, one
            // per slave address, sorted by address, each as an empty placeholder row.
            packList.addAll(connMgr.nodeInfo?.nodeList?.filter {
                (it.modelNumber in 4000..4999 && it.modelNumber !in setOf(
                    4009,
                    4010
                )) || it.modelNumber == DeviceModel.BAT_DOCK.number
            }?.distinctBy { it.slaveAddressGroup }?.sortedBy {
                it.slaveAddressGroup
            }?.map {
                PackItemInfo(packModbusAddr = it.slaveAddressGroup)
            } ?: emptyList())
            // No pack nodes means there is nothing to read, so the chain ends with the server
            // query.
            if (packList.isEmpty()) {
                connMgr.cancelTimer()
                getFirmwareVer()
            } else {
                // 获取电池固件信息
                packModbusAddrList.run {
                    clear()
                    addAll(packList.map { it.packModbusAddr })
                }
                // Reading starts at the first (lowest) pack address; the PACK_ITEM_INFO handler
                // then rotates through packModbusAddrList.
                connMgr.packModbusSlaveAddr = packList[0].packModbusAddr
                connMgr.timerScene = TimerScene.PACK_ITEM_INFO
                connMgr.startTimer()
            }
        } else if (connMgr.deviceFunc.batteryPackUpgrade) {
            // The pack sum address is the first pack main address, or the device's own address if
            // the list is empty; the timer is started only if not already running.
            connMgr.timerScene = TimerScene.PACK_MAIN_INFO
            connMgr.packSumModbusAddr =
                packMainModbusAddrList.getOrNull(0) ?: connMgr.modbusSlaveAddr
            if (!connMgr.isTimerRunning) {
                connMgr.startTimer()
            }
        } else {
            // Devices without pack upgrade skip the pack stage.
            connMgr.cancelTimer()
            getFirmwareVer()
        }
    }

    private fun setPackId() {
        // Second-generation IoT selects the pack by a computed slave address; otherwise a set task
        // 7000 with the pack id tells the device which pack to report.
        if (connMgr.is2GenerationIoT) {
            connMgr.packModbusSlaveAddr =
                DeviceConnUtil.getPackModbusAddr(connMgr.modbusSlaveAddr, currPackId)
        } else {
            connMgr.addTaskItem(connMgr.getSetTask(7000, currPackId), true)
        }
    }

    /**
     * Built once. Only entries equal to 1 are kept and then indexed, so packOnline [1, 0, 1] gives
     * packIDs 0 and 1 using packMos[0] and packMos[1], and packType is always "1".
     */
    private fun packInfoHandlePBOX(packMain: PackMainInfo) {
        if (!isPackInited) {
            isPackInited = true
            if (packMain.packCnts > 0) {
                val packItemList = packMain.packOnline.filter { it == 1 }.mapIndexed { index, type ->
                    PackItemInfo(index, packType = type.toString(), packCapOnline = packMain.packMos[index])
                }
                packList.addAll(packItemList)
                if (packList.isNotEmpty()) {
                    packFmVersionAdapter.notifyDataSetChanged()
                    binding.rvUpgradePack.visibility = View.VISIBLE
                    // Reversed so the highest id is read first: ids [0, 1] become [1, 0] and
                    // currPackId starts at 1.
                    packList.reverse()
                    currPackId = packList[0].packID
                    connMgr.setTimerScene(TimerScene.PACK_ITEM_INFO)
                    setPackId()
                }
            } else {
                // No packs: loading closes and the chain goes straight to the server query.
                loadingDialog.close()
                connMgr.cancelTimer()
                getFirmwareVer()
            }
        }
    }

    /**
     * Called once per pack main unit answer until isPackInited is set; packCnts 0 ends pack
     * reading at once.
     */
    private fun packInfoHandleEBOX(packMain: PackMainInfo) {
        if (isPackInited) return
        if (packMain.packCnts == 0) {
            connMgr.cancelTimer()
            getFirmwareVer()
            return
        }
        // Broadcast home-power devices use a single pack row and address 0 for both pack
        // addresses, then switch to reading pack software versions.
        if (connMgr.deviceFunc.isSupportBroadcastUpgrade && connMgr.deviceFunc.deviceCategory == DeviceCategory.HOME_POWER) {
            isPackInited = true
            packList.add(PackItemInfo(packMainModbusAddr = 0, packType = "1", packCapOnline = 1))
            connMgr.setPackSumModbusAddr(0)
            connMgr.setPackModbusSlaveAddr(0)
            packModbusAddrList.clear()
            packModbusAddrList.addAll(packList.map { it.packModbusAddr })
            connMgr.setTimerScene(TimerScene.PACK_OTA_SOFTWARE_VER)
            return
        }
        packMain.packOnline.forEachIndexed { index, packType ->
            if (packType == 1) {
                // Each online slot index becomes a pack address derived from the main unit's
                // address; an address already in packList is skipped.
                val invModbusAddr = DeviceConnUtil.getPackModbusAddr(packMain.packMainModbusAddr, index)
                if (packList.any { it.packModbusAddr == invModbusAddr }) {
                    return@forEachIndexed
                }
                val tempPack = PackItemInfo(
                    index,
                    packModbusAddr = invModbusAddr,
                    packMainModbusAddr = packMain.packMainModbusAddr,
                    packType = packType.toString(),
                    packCapOnline = packMain.packMos[index]
                )
                packList.add(tempPack)
            }
        }
        // If this main unit is not the last, the pack sum address moves to the next one: with [1,
        // 3] and main 1, index 0 points to 3. An unknown main address gives index -1, so reading
        // restarts at the first entry.
        if (packMainModbusAddrList.indexOf(packMain.packMainModbusAddr) < packMainModbusAddrList.size - 1) {
            val index = packMainModbusAddrList.indexOfFirst { it == packMain.packMainModbusAddr }
            val mainModbusAddr =
                if (index < packMainModbusAddrList.size - 1) packMainModbusAddrList[index + 1] else 0
            connMgr.setPackSumModbusAddr(mainModbusAddr)
        } else {
            // After the last main unit, reading switches to pack software versions starting at the
            // first pack address.
            isPackInited = true
            if (packList.isNotEmpty()) {
                connMgr.setPackModbusSlaveAddr(if (packList.isNotEmpty()) packList[0].packModbusAddr else 0)
                connMgr.setTimerScene(TimerScene.PACK_OTA_SOFTWARE_VER)
            }
            packModbusAddrList.clear()
            packModbusAddrList.addAll(packList.map { it.packModbusAddr })
        }
    }

    /**
     * 获取广播升级升级结果
     */
    private fun getBroadcastOTAResult() {
        // Set task 21000 with value 3 asks the device for the broadcast upgrade result without
        // showing the loading dialog.
        val task = connMgr.getSetTask(21000, 3)
        addTaskItem(task, showLoading = false)
    }

    /**
     * Per-file status for the plain PBOX path: the slot at fmUpgrading.idOfOTAGroup belongs to the
     * firmware being flashed.
     */
    private fun updateOTAStatus(otaStatus: OTAStatus) {
        if (!currActivityIsThis) return
        val fileStatus = otaStatus.fileStatus[fmUpgrading.idOfOTAGroup]
        var otaFinish = false
        // Group 1 updates the matching inverter entry; group 2 updates the matching pack entry
        // only when the slot's mcuType matches too. Other groups match nothing and return below.
        if (fmUpgrading.otaGroup == 1) {
            invFmList2.forEachIndexed { index, fmItem ->
                if (fmItem.mcuType == fmUpgrading.firmwareType) {
                    fmItem.fmList.forEach {
                        if (it.idOfOTAGroup == fmUpgrading.idOfOTAGroup) {
                            updateFmItemStatus(it, fileStatus)
                            invFmVersionAdapter.notifyItemChanged(index)
                            otaFinish = true
                        }
                    }
                }
            }
        } else if (fmUpgrading.otaGroup == 2) {
            packList.forEachIndexed { index, packItem ->
                if (packItem.packID == fmUpgrading.idOfOTAGroup) {
                    packItem.fmList.forEach {
                        if (it.idOfOTAGroup == fmUpgrading.idOfOTAGroup && it.firmwareType == fmUpgrading.firmwareType && fileStatus.mcuType == fmUpgrading.firmwareType) {
                            updateFmItemStatus(it, fileStatus)
                            packFmVersionAdapter.notifyItemChanged(index)
                            otaFinish = true
                        }
                    }
                }
            }
        }
        // No row matched, so the event does not belong to the current firmware.
        if (!otaFinish) return
        // An error code records a failure and moves on; the firmware is done only with otaStatus 0
        // and progress 100 or more, otherwise further events are awaited.
        if (fileStatus.errorCode != 0) {
            callSaveUpgradeRecord(UpgradeStatus.FAILURE, otaErrorTypeName(this, fileStatus.errorCode))
            upgradeTaskNext()
            return
        }
        if (fileStatus.otaStatus == 0 && fileStatus.progress >= 100) {
            callSaveUpgradeRecord(UpgradeStatus.SUCCESS)
            upgradeTaskNext()
        }
    }

    private fun updateBroadcastOTAStatus(otaStatus: OTAStatus) {
        if (!currActivityIsThis) return
        // Firmware that belongs to no online inverter is handled as pack firmware
        if (!arrayOf(1, 5, 6, 7).contains(fmUpgrading.otaGroup) && invInfoList.firstOrNull {
                fmUpgrading.modelCode == it.invType && fmUpgrading.sn?.contains(it.invSN) == true
            } == null) {
            // Only group 2 is updated here; other non-inverter groups return unchanged.
            if (fmUpgrading.otaGroup == 2) {
                // Without broadcast, status slot index maps to pack main address minus one, so
                // main address 3 reads slot 2, the reverse of the plus one in
                // packMainModbusAddrList. Version must match and finished entries are skipped.
                otaStatus.fileStatus.forEachIndexed { index, state ->
                    packList.forEachIndexed { packIndex, packItem ->
                        if ((connMgr.deviceFunc.isSupportBroadcastUpgrade || packItem.packMainModbusAddr - 1 == index) && state.mcuType == fmUpgrading.firmwareType) {
                            packItem.fmList.forEach {
                                if (it.hasNewVersion && it.idOfOTAGroup == fmUpgrading.idOfOTAGroup && it.firmwareType == fmUpgrading.firmwareType && it.version == fmUpgrading.version && !it.otaFinish) {
                                    updateFmItemStatus(it, state)
                                    packFmVersionAdapter.notifyItemChanged(packIndex)
                                    fmItemIsFinishHandle(it, state)
                                }
                            }
                        }
                    }
                }
                // Waits until as many entries are complete as there are rows with this packID,
                // unless the current firmware is a broadcast one that has already finished.
                val size = packList.filter { it.packID == fmUpgrading.idOfOTAGroup }.size
                if (completeItemCount < size && (!fmUpgrading.supportBroadcastUpgrade || !fmUpgrading.otaFinish)) {
                    return
                }
                upgradeTaskNext()
            }
            return
        }
        // EBOX without broadcast: slot index is matched against idOfOTAGroup in the section with
        // the current firmware type.
        if (!connMgr.deviceFunc.isSupportBroadcastUpgrade && connMgr.iotFunc?.isSupportBroadcastUpgrade != true) {
            otaStatus.fileStatus.forEachIndexed { index, state ->
                invFmList2.forEachIndexed { fmIndex, fmItem ->
                    if (fmItem.mcuType == fmUpgrading.firmwareType && state.mcuType == fmUpgrading.firmwareType) {
                        fmItem.fmList.forEach {
                            if (it.hasNewVersion && it.idOfOTAGroup == index) {
                                updateFmItemStatus(it, state)
                                invFmVersionAdapter.notifyItemChanged(fmIndex)
                                fmItemIsFinishHandle(it, state)
                            }
                        }
                    }
                }
            }
        } else {
            // Broadcast uses only slot 0 and applies it to every new-version entry of the current
            // firmware type.
            val state = otaStatus.fileStatus[0]
            invFmList2.forEachIndexed { fmIndex, it ->
                it.fmList.forEach { fmItem ->
                    if (fmItem.hasNewVersion && fmItem.firmwareType == fmUpgrading.firmwareType && state.mcuType == fmUpgrading.firmwareType) {
                        updateFmItemStatus(fmItem, state)
                        invFmVersionAdapter.notifyItemChanged(fmIndex)
                        fmItemIsFinishHandle(fmItem, state)
                    }
                }
            }
        }
        // && binds before ||: broadcast moves on after one completion; otherwise every online
        // inverter must complete, so 2 online inverters need 2.
        if (connMgr.deviceFunc.isSupportBroadcastUpgrade && completeItemCount == 1 || !connMgr.deviceFunc.isSupportBroadcastUpgrade && completeItemCount >= connMgr.invOnlineId.size) {
            upgradeTaskNext()
        }
    }

    /**
     * Marks an entry final once and counts it; records are saved here only for non-broadcast
     * firmware, while broadcast results are saved from node info.
     */
    private fun fmItemIsFinishHandle(fmItem: DeviceFmVer, fileState: OTAFileStatus) {
        if (fmItem.otaFinish) return
        if (fileState.otaStatus == 0 && fileState.progress >= 100 && fileState.errorCode == 0) {
            fmItem.otaFinish = true
            completeItemCount += 1
            if (!fmItem.supportBroadcastUpgrade) {
                callSaveUpgradeRecord(UpgradeStatus.SUCCESS)
            }
        } else if (fileState.errorCode != 0) {
            fmItem.otaFinish = true
            completeItemCount += 1
            if (!fmItem.supportBroadcastUpgrade) {
                callSaveUpgradeRecord(UpgradeStatus.FAILURE, otaErrorTypeName(this, fileState.errorCode))
            }
        }
    }

    /**
     * Turns stepped device progress into one 0 to 100 value.
     */
    private fun updateFmItemStatus(fmItem: DeviceFmVer, otaFileStatus: OTAFileStatus) {
        // ATS always uses divisor 2; other firmware uses getUpgradeProgressType.
        val correctionValue = if (DeviceFirmware.ATS.value == fmItem.firmwareType) 2 else getUpgradeProgressType()
        val filePercentage = ceil(otaFileStatus.progress / correctionValue.toDouble()).toInt()
        fmItem.otaFileStatus = otaFileStatus
        // Step 1 with divisor 2 and raw 40 gives 50 + 20 = 70; divisor 1 keeps the raw value. Step
        // 2 with divisor 3 and raw 30 gives 10 + 66 = 76. Step 3 divides raw by 3, or by 2 for
        // IoT, so 90 gives 30. A finished status gives 100, and anything else keeps the old value.
        fmItem.otaProgress = when {
            otaFileStatus.otaFileStep == 1 -> if (correctionValue > 1) 1 * (100 / correctionValue) + filePercentage else otaFileStatus.progress
            otaFileStatus.otaFileStep == 2 -> filePercentage + 66
            otaFileStatus.otaFileStep == 3 -> otaFileStatus.progress / if (otaFileStatus.mcuType != DeviceFirmware.IOT.value) 3 else 2
            otaFileStatus.otaStatus == 0 && otaFileStatus.progress >= 100 -> 100
            else -> fmItem.otaProgress
        }
        upgradeProgress = fmItem.otaProgress

        // Any step 1 to 3 or finished status shows the device is answering, so the status
        // countdown is stopped.
        if (otaFileStatus.otaFileStep in 1..3 || (otaFileStatus.otaStatus == 0 && otaFileStatus.progress >= 100)) {
            if (otaStatusCountDown.isRunning) {
                otaStatusCountDown.cancelTimer()
            }
        }
    }

    /**多变量数据，查询批量升级结果*/
    private fun otaStatusFromNodeInfo(nodeInfo: DeviceNodeInfo) {
        // Only node info version 3 is used. Rows match when their type equals connMgr.firmwareType
        // and their current version equals the first node's softwareVer; the result is success if
        // any node reports error code 0.
        if (3 == nodeInfo.version) {
            val nodeOTAList = nodeInfo.nodeOTAList
            if (nodeOTAList.isNullOrEmpty()) return
            val version = nodeOTAList.getOrNull(0)?.softwareVer ?: 0L
            var find = false
            val upgradeResult = if (nodeOTAList.any { it.errorCode == 0 }) UpgradeStatus.SUCCESS else UpgradeStatus.FAILURE
            //逆变器固件
            for (fmSectionItem in invFmList2) {
                // Inverter sections are searched first and the search stops at the first match, so
                // pack rows are checked only if no inverter row matched.
                fmSectionItem.fmList.find {
                    it.firmwareType == connMgr.firmwareType && it.currVersion == version
                }?.let {
                    it.nodeOtaStatus = nodeInfo.nodeOTAList
                    find = true
                }
                if (find) {
                    invFmVersionAdapter.notifyDataSetChanged()
                    callSaveUpgradeRecord(upgradeResult, nodeOTAList = nodeInfo.nodeOTAList)
                    return
                }
            }
            //Pack升级
            for (packItem in packList) {
                packItem.fmList.find {
                    it.firmwareType == connMgr.firmwareType && it.currVersion == version
                }?.let {
                    it.nodeOtaStatus = nodeInfo.nodeOTAList
                    find = true
                }
                if (find) {
                    packFmVersionAdapter.notifyDataSetChanged()
                    callSaveUpgradeRecord(upgradeResult, nodeOTAList = nodeInfo.nodeOTAList)
                    return
                }
            }
        }
    }

    private fun getFirmwareVer() {
        // Without login there is no server query; the lists show what was read.
        if (!BluettiUtils.isLogin(this)) {
            loadingDialog.close()
            showPackVerList()
            return
        } else {
            loadingDialog.setMessage(R.string.device_upgrade_get_latest_version_tips)
            if (!loadingDialog.isShowing) {
                loadingDialog.show()
            }
        }

        // Inverter-side request: one entry per non-empty sn with the model of its first firmware
        // and all its firmware ids and versions.
        val paramsIn = mutableListOf<MutableMap<String, Any?>>()
        val paramsPack = mutableListOf<MutableMap<String, Any?>>()

        val fmAll = mutableListOf<DeviceFmVer>().apply {
            invFmList2.forEach {
                addAll(it.fmList)
            }
        }
        val fmListBySN = fmAll.groupBy { it.sn }
        fmListBySN.forEach { (sn, _) ->
            if (!sn.isNullOrEmpty()) {
                paramsIn.add(
                    mutableMapOf(
                        "sn" to sn,
                        "model" to fmListBySN[sn]!![0].modelCode.toString(),
                        "firmwareVers" to fmListBySN[sn]?.map {
                            mutableMapOf("firmwareId" to it.firmwareType, "ver" to it.currVersion)
                        }
                    )
                )
            }
        }

        // Pack request: firmware ids and versions are sent as strings, and the sn is packType plus
        // serial with "0" replaced by "000000".
        packList.forEach {

            val packFirmwareVers = mutableListOf<Map<String, String>>()
            it.softwareList.forEach { fm ->
                packFirmwareVers.add(mapOf("firmwareId" to fm.mcuType.toString(), "ver" to fm.version.toString()))
            }

            val sn = when (it.packSN) {
                "0" -> "000000"   // sn为0时，查询时sn设置为000000
                else -> it.packSN
            }

            val packParam = mutableMapOf<String, Any?>(
                "sn" to it.packType + sn,
                "model" to it.packType,
                "firmwareVers" to packFirmwareVers
            )
            // Packs without a packType are left out of the query.
            if (it.packType.isNotEmpty()) paramsPack.add(packParam)
        }

        @Suppress("UNCHECKED_CAST")
        deviceVerVM.firmwareVerListBatchV2((paramsIn + paramsPack) as List<Map<String, Any>>).observe(this) { result ->
            loadingDialog.close()
            if (result is ApiResult.Success) {
                val verResponseList = result.data
                binding.nestedScrollView.isVisible = true
                var hasNewVersion = false
                if (!verResponseList.isNullOrEmpty()) {
                    for (verResponse in verResponseList) {
                        // Response SNs are matched against packType + the SN used in the query.
                        val itemPack = packList.find {
                            it.packType + (if (it.packSN == "0") "000000" else it.packSN) == verResponse.sn
                        }
                        itemPack?.let {
                            for ((index, packFmInfo) in it.fmList.withIndex()) {
                                verResponse.versions.forEach { fmVer ->
                                    val newFmVer = fmVer.copy()
                                    // A pack build counts as new only with a download URL and a
                                    // version that deviceFmVerIsSamePN accepts; a copy is filled
                                    // in and replaces the row entry, leaving the response object
                                    // as it is.
                                    if (newFmVer.firmwareType == packFmInfo.firmwareType) {
                                        if (!newFmVer.downloadUrl.isNullOrEmpty() && deviceFmVerIsSamePN(
                                                packFmInfo.currVersion.toString(), newFmVer.version
                                            )
                                        ) {
                                            newFmVer.apply {
                                                sn = itemPack.packType + itemPack.packSN
                                                modelCode = itemPack.packType
                                                currVersion = packFmInfo.currVersion
                                                otaGroup = deviceFmOtaGroup(packFmInfo.firmwareType, packFmInfo.modelCode)
                                                idOfOTAGroup = it.packID
                                                modbusAddr = packFmInfo.modbusAddr
                                                this.hasNewVersion = true
                                                isDownload = downloadVM.isFirmwareFileExits(applicationContext, this)
                                                // Broadcast flashing is disabled for B300 packs;
                                                // reconnection is needed for IB500 packs and for the
                                                // models in getNeed2ReconnFlag.
                                                supportBroadcastUpgrade = (connMgr.deviceFunc.isSupportBroadcastUpgrade
                                                        && !(itemPack.packType == PackModel.B300.realName))
                                                needToReconnect = arrayOf(PackModel.IB500.realName).contains(itemPack.packType)
                                                        || getNeed2ReconnFlag()
                                                it.fmList[index] = newFmVer
                                            }
                                            hasNewVersion = true
                                        }
                                    }
                                }
                            }

                            // Types not in packFmSort keep their previous sortId and are ordered
                            // by it.
                            it.fmList.forEach {
                                if (packFmSort.contains(it.firmwareType)) {
                                    it.sortId = packFmSort.indexOf(it.firmwareType)
                                }
                            }
                            if (it.fmList.size > 1) {
                                it.fmList.sortBy { item ->
                                    item.sortId
                                }
                            }
                        }

                        //逆变器
                        if (fmListBySN.containsKey(verResponse.sn) && !fmListBySN[verResponse.sn].isNullOrEmpty()) {
                            // Inverter-side rows accept a build if their sn is empty or equals the
                            // response sn; the response object itself is filled in and stored,
                            // with no part-number check.
                            for (item in invFmList2) {
                                for ((index, invFm) in item.fmList.withIndex()) {
                                    verResponse.versions.forEach { fmVer ->
                                        if (invFm.firmwareType == fmVer.firmwareType) {
                                            if (invFm.sn.isNullOrEmpty() || invFm.sn == verResponse.sn) {
                                                if (!fmVer.downloadUrl.isNullOrEmpty()) {
                                                    fmVer.apply {
                                                        modelCode = verResponse.model
                                                        sn = verResponse.sn
                                                        idOfOTAGroup = invFm.idOfOTAGroup
                                                        otaGroup = deviceFmOtaGroup(invFm.firmwareType, invFm.modelCode)
                                                        modbusAddr = invFm.modbusAddr
                                                        isDownload = downloadVM.isFirmwareFileExits(applicationContext, this)
                                                        this.hasNewVersion = true
                                                        currVersion = invFm.currVersion
                                                        supportBroadcastUpgrade = connMgr.deviceFunc.isSupportBroadcastUpgrade
                                                        // Reconnection is required whenever the device is
                                                        // not in cloud mode.
                                                        needToReconnect = !connMgr.deviceFunc.cloudMode
                                                        item.fmList[index] = fmVer
                                                    }
                                                    hasNewVersion = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            invFmVersionAdapter.notifyDataSetChanged()
                            binding.rvUpgradeInv.isVisible = invFmList2.isNotEmpty()
                        }
                        // Runs once per response entry so pack rows refresh as they are matched.
                        showPackVerList()
                    }
                    handleVersionStatus(hasNewVersion)
                    // Queues only with upgrade rights; over Bluetooth files are fetched right
                    // away, so they may be ready before the button is pressed.
                    if (isAllowUpgrade && hasNewVersion) {
                        putFmList2Queue()

                        binding.btnUpgrade.isVisible = upgradeQueue.isNotEmpty()
                        // 蓝牙模式，下载下一个固件开始升级
                        if (connMgr.connMode == ConnMode.BLUETOOTH && upgradeQueue.isNotEmpty()) {
                            downloadTaskNext()
                        }
                    }
                } else {
                    handleVersionStatus(false)
                }
            } else if (result is ApiResult.Error) {
                // On error the pack list is still shown with the read versions.
                val message = result.exception.msg.toString()
                showPackVerList()
                XToastUtils.showError(this@DeviceUpgradeBatchParallelActivity, message)
            }
        }
    }

    /**
     * The pack list is visible only once some pack row has been filled with software data.
     */
    private fun showPackVerList() {
        packFmVersionAdapter.notifyDataSetChanged()
        binding.rvUpgradePack.isVisible = packList.any { it.softwareNumber > 0 }
    }

    private fun handleVersionStatus(hasNewVer: Boolean = false) {
        // The top tip appears only for a remote connection with a new build, cloud upgrade off,
        // and a tester or owner.
        binding.tvTopTips.isVisible = hasNewVer &&
                connMgr.connMode == ConnMode.REMOTE &&
                !cloudUpgradeEnabled && (isInternalTester || deviceBean?.isOwner == true)
        binding.tvTips1.setText(if (hasNewVer) R.string.device_has_new_version else R.string.device_upgrade_no_new_version_tips)
        binding.tvTips1.isVisible = true
        binding.tvTips2.isVisible = false

        // 本地连接提示进行固件升级检查
        if (!hasNewVer && connMgr.connMode == ConnMode.BLUETOOTH) {
            // Over Bluetooth, testers and owners get a dialog when no new build exists.
            if (isInternalTester || deviceBean?.isOwner == true) {
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.device_upgrade_no_new_version_tips),
                    iconRes = this.getThemeAttr(R.attr.device_ic_upgrade).resourceId,
                    positiveText = getString(R.string.common_ok)
                ) {
                }
            }
        }

        invFmVersionAdapter.notifyDataSetChanged()
        packFmVersionAdapter.notifyDataSetChanged()

        // 版本去重
        val fmset = arrayListOf<DeviceFmVer>()
        for (item in invFmList2) {
            fmset.addAll(item.fmList)
        }
        for (item in packList) {
            fmset.addAll(item.fmList)
        }
        // distinctBy keeps the first entry per version value, so two builds with equal versions
        // show once; entries need both a URL and instructions.
        val fmList = fmset.distinctBy { it.version }.filter {
            !it.downloadUrl.isNullOrEmpty() &&
                    !it.upgradeInstruction.isNullOrEmpty()
        }

        if (hasNewVer && fmList.isNotEmpty()) {
            binding.titleBar.showRightIcon(hasNewVer)
            binding.titleBar.setRightIcon(this.getThemeAttr(R.attr.tool_bar_ic_help).resourceId)
            binding.titleBar.rightView.setOnClickListener {
                DeviceFmVersionDescDialog(this,fmList).show()
            }
        }

        // With cloud upgrade, pending tasks are cleared and the device's OTA progress is read so a
        // running upgrade can be shown.
        if (cloudUpgradeEnabled) {
            // APP 自行获取升级进度
            connMgr.clearTask()
            connMgr.readOTAProgress()
        }

        // 系统版本检测入口返回是否有新版本
        intent.getStringExtra("action")?.let {
            // When opened for a system version check, the caller gets whether a new version
            // exists.
            if (it == FirmwareDetection.SYSTEM_VERSION.value) {
                setResult(RESULT_OK, Intent().putExtra("action", it).putExtra("hasNewVersion", hasNewVer))
            }
        }
    }

    internal fun fmUpgrade() {
        // Local flashing needs a Bluetooth link; cloud upgrade does not.
        if (!cloudUpgradeEnabled && !connMgr.isBluetoothConnected) {
            XToastUtils.show(this, getString(R.string.device_disconnected))
            return
        }

        // The first upgrade switches both adapters into upgrade display once.
        if (!invFmVersionAdapter.isUpgradeStarted) {
            invFmVersionAdapter.isUpgradeStarted = true
            invFmVersionAdapter.notifyDataSetChanged()
        }
        if (!packFmVersionAdapter.isUpgradeStarted) {
            packFmVersionAdapter.isUpgradeStarted = true
            packFmVersionAdapter.notifyDataSetChanged()
        }

        upgradeProgress = 0

        if (cloudUpgradeEnabled) {
            // Cloud path: the server is asked to push fmUpgrading to the device and the timeout
            // counter restarts.
            callRemoteUpgrade(fmUpgrading, deviceBean?.sn.toString(), deviceBean?.model.toString(), true)
            otaTimeoutCount = 0
        } else {
            callSaveUpgradeRecord(UpgradeStatus.UPGRADING)
            fmUpgrading.localFilePath = downloadVM.getFirmwareFilePath(this, fmUpgrading)
            // Local path: mode 3 for broadcast, 2 for EBOX, 1 otherwise; the target argument is
            // 0xff for broadcast, 0 for EBOX group 1 firmware, else null.
            fmUpgrading.otaCmd = ProtocolParse.otaStartCmd(
                fmUpgrading,
                connMgr.deviceModel, connMgr.protocolVer,
                if (connMgr.deviceFunc.isSupportBroadcastUpgrade) { // 逆变器广播模式
                    3
                } else if (isEBOX) {
                    2
                } else {
                    1
                },
                if (connMgr.deviceFunc.isSupportBroadcastUpgrade) 0xff
                else if (isEBOX && fmUpgrading.otaGroup == 1) 0
                else null,
                fmUpgrading.modbusAddr
            )
        }

        // Scrolling to the active row is done only outside EBOX.
        if (!isEBOX) scrollUpgradingItemLocation()
        connMgr.otaRequest(fmUpgrading, object : BleOtaCallback {
            override fun onUpgradeProgress(progress: Int) {
                Log.d("UpgradeBatch","=============onUpgradeProgress============= $progress%")
                updateUpgradeProgress(progress, fm = fmUpgrading)
            }

            override fun onUpgradeComplete() {
                Log.d("UpgradeBatch","=============onUpgradeComplete=============")
                // Devices that report OTA status move on from status events; the others move on
                // here, asking for the broadcast result only for broadcast firmware.
                if (!connMgr.deviceFunc.need2ReadOTAStatus) {
                    upgradeTaskNext(getOTAResult = fmUpgrading.supportBroadcastUpgrade)
                }
            }

            override fun onUpgradeFailed(error: OtaError, errCode: Int) {
                Log.d("UpgradeBatch", "=============onUpgradeFailed=============")
                // A failure is recorded, shown on the row, and the batch continues with the next
                // firmware.
                callSaveUpgradeRecord(UpgradeStatus.FAILURE)
                updateUpgradeProgress(error = error, fm = fmUpgrading)
                upgradeTaskNext(getOTAResult = false)
            }
        }, cloudUpgradeEnabled)
    }

    /**
     * 更新升级进度
     * @param progress 升级进度, null表示不更新不修改
     * @param error 升级错误, null表示不更新不修改
     */
    internal fun updateUpgradeProgress(
        progress: Int? = null, error: OtaError? = null, fm: DeviceFmVer
    ) {
        // Posted to the UI thread because rows and adapters are changed here while OTA callbacks
        // call in.
        runOnUiThread {
            if (progress != null) {
                // Raw progress is divided by 2 for ATS, otherwise by getUpgradeProgressType, so
                // raw 60 with type 2 shows 30.
                fm.otaProgress =
                    progress / if (fm.firmwareType == DeviceFirmware.ATS.value) 2 else getUpgradeProgressType()
            }
            if (error != null) {
                fm.otaError = error
            }
            fun updateFmProgress(item: DeviceFmVer) {
                if (progress != null) {
                    item.otaProgress = fm.otaProgress
                }
                if (error != null) {
                    item.otaError = error
                }
            }
            // These groups are inverter-side sections; the inverter match below uses fmUpgrading
            // rather than fm.
            val invOtaGroups = listOf(1, 5, 6, 7)
            when {
                // 电池包升级进度更新
                !invOtaGroups.contains(fm.otaGroup)
                        && invInfoList.firstOrNull { fmUpgrading.modelCode == it.invType && fmUpgrading.sn?.contains(it.invSN) == true } == null -> {
                    // Pack rows match on group id, firmware type and version.
                    packList.forEachIndexed { packIndex, item ->
                        item.fmList.forEach {
                            if (it.idOfOTAGroup == fm.idOfOTAGroup
                                && it.firmwareType == fm.firmwareType
                                && it.version == fm.version) {
                                updateFmProgress(it)
                                packFmVersionAdapter.notifyItemChanged(packIndex)
                            }
                        }
                    }
                }
                // 逆变器广播模式升级更新进度
                connMgr.deviceFunc.isSupportBroadcastUpgrade -> {
                    // Broadcast updates the first entry of this firmware type in every section.
                    invFmList2.forEachIndexed { mcuIndex, item ->
                        val fm1 = item.fmList.firstOrNull { it.firmwareType == fm.firmwareType }
                        if (fm1 != null) {
                            updateFmProgress(fm1)
                            invFmVersionAdapter.notifyItemChanged(mcuIndex)
                        }
                    }
                }
                else -> { // 逆变器更新进度
                    // Otherwise only the section with this mcuType and the entry with the same
                    // group id are updated.
                    invFmList2.forEachIndexed { mcuIndex, item ->
                        if (item.mcuType == fm.firmwareType) {
                            item.fmList.forEach {
                                if (it.idOfOTAGroup == fm.idOfOTAGroup) {
                                    updateFmProgress(it)
                                    invFmVersionAdapter.notifyItemChanged(mcuIndex)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun scrollUpgradingItemLocation(){
        // Bottom edge of the visible scroll area; the row's screen position plus height is
        // compared against it.
        val checkY = binding.nestedScrollView.scrollY + binding.nestedScrollView.height
        val scrollToViewSize = IntArray(2)
        var height = 0
        // OTA group 1 is the inverter list, everything else belongs to a pack
        if(fmUpgrading.otaGroup == 1){
            var position = invFmList2.indexOfFirst { it.mcuType == fmUpgrading.firmwareType }
            height = binding.rvUpgradeInv.findViewHolderForLayoutPosition(position)?.itemView?.run {
                getLocationOnScreen(scrollToViewSize)
                this.height
            } ?: 0
        }else{
           var position =  packList.indexOfFirst {
               it.packID == fmUpgrading.idOfOTAGroup
           }
            height = binding.rvUpgradePack.findViewHolderForLayoutPosition(position)?.itemView?.run {
                getLocationOnScreen(scrollToViewSize)
                this.height
            } ?: 0
        }
        // A row whose ViewHolder is not laid out leaves height 0 and the location at 0, so no
        // scroll happens.
        if (checkY < scrollToViewSize[1] + height) {
            val gotoLocation = scrollToViewSize[1] + height
            binding.nestedScrollView.smoothScrollBy(0, gotoLocation)
        }
    }

    /**
     * Once confirmed, the first firmware starts with no delay and the screen switches to the
     * upgrading animation.
     */
    private fun upgradeStartConfirm() {
        showUpgradePrepareDialog(
            action = {
            upgradeTaskNext(0L, isReconnect = false)

            binding.btnUpgrade.visibility = View.GONE
            binding.icUpgrade.visibility = View.GONE
            binding.tvTips1.visibility = View.VISIBLE
            binding.tvTips1.text = getString(R.string.device_upgrading)
            binding.tvTips2.visibility = View.VISIBLE
            binding.viewAnimUpgrade.setAnimation(if (cloudUpgradeEnabled) R.raw.device_upgrade_cloud else R.raw.device_upgrade_bluetooth)
            binding.viewAnimUpgrade.visibility = View.VISIBLE
            binding.viewAnimUpgrade.playAnimation()

        }
        )
    }

    /**
     * Decides the summary: success, all failed, or partly failed.
     */
    internal fun upgradeComplete() {
        var isSuccess = true

        // An inverter entry with a new build fails on an OTA error, a non-zero file error,
        // progress under 100 or any node error.
        invFmList2.forEach {
            if(it.fmList.isEmpty()){
                return@forEach
            }
            it.fmList.forEach { fmBean ->
                if(fmBean.hasNewVersion){
                    if(fmBean.otaError != null ||
                        (fmBean.otaFileStatus?.errorCode ?: 0) != 0 ||
                        fmBean.otaProgress < 100 ||
                        (fmBean.nodeOtaStatus?.any { errorInfo -> errorInfo.errorCode != 0 } == true)
                    ) {
                        isSuccess = false
                        return@forEach
                    }
                }
            }

        }

        // The pack check is the same, except a node error counts even for entries without a new
        // build.
        packList.forEach {
            if(it.fmList.isEmpty()){
                return@forEach
            }

            it.fmList.forEach { fmBean ->
                if (
                    (fmBean.hasNewVersion && (fmBean.otaError != null || (fmBean.otaFileStatus?.errorCode ?: 0) != 0 || fmBean.otaProgress < 100)) || (fmBean.nodeOtaStatus?.any { errorInfo -> errorInfo.errorCode != 0 } == true)
                ) {
                    isSuccess = false
                    return@forEach
                }
            }
        }

        // true when every firmware of the inverter and the packs ended with an error
        val allFailed = (invFmList2.flatMap { it.fmList } + packList.flatMap { it.fmList }).all { fmBean ->
            (fmBean.hasNewVersion &&
                    (fmBean.otaError != null || ((fmBean.otaFileStatus?.errorCode ?: 0) != 0))) ||
                    fmBean.otaProgress < 100 || fmBean.nodeOtaStatus?.any { errorInfo -> errorInfo.errorCode != 0 } == true
        }
        // Entries without a new build and progress under 100 also count as failed in allFailed;
        // with no entries at all both flags are true and success wins.
        isUpgradeComplete = true
        val tips1 : String;
        if(isSuccess){
            tips1 = getString(R.string.device_upgrade_success)
        }else if(allFailed){
            tips1 = getString(R.string.device_upgrade_failure)
        }else{
            tips1 = getString(R.string.device_upgrade_error_tips2)
        }
        binding.tvTips1.text = tips1
        binding.tvTips2.visibility = View.GONE
        binding.icUpgrade.visibility = View.VISIBLE
        binding.viewAnimUpgrade.visibility = View.GONE
        var tips2 : String
        // A successful D400S DSP upgrade gets its own text, and its button calls
        // upgradeD400Agreement.
        if(isSuccess && subDeviceNode?.modelNumber == DeviceModel.D400S.number && invFmList2.any { it.fmList.any { it.hasNewVersion && it.firmwareType == DeviceFirmware.DSP.value } }){
           tips2 = getString(R.string.device_upgrade_success_tip1 , DeviceModel.D400S.realName)
        }else if (hasPackFmUpgrade) {
            // When packs were upgraded a second line is added.
            tips2 = String.format(
                "%s\n%s",
                getString(R.string.device_upgrade_complete_tips, connMgr.deviceModel),
                getString(R.string.device_upgrade_complete_tips2)
            )
        } else {
            tips2 = getString(R.string.device_upgrade_complete_tips, connMgr.deviceModel)
        }
        val img : Int
        if(isSuccess){
            img = R.mipmap.common_ic_success_lg
        }else {
            if(allFailed){
                img = R.mipmap.dark_ic_error_lg_2
            }else{
                img = R.mipmap.dark_ic_warn_lg
            }
        }
        val confirmTxt = getString(R.string.common_ok)
        // Not cancelable, so the screen is left only through the button.
        ShowDialogUtils.showCommonDialog(
            this,
            message = tips2,
            title = tips1,
            iconRes = img,
            positiveText = confirmTxt,
            cancelable = false
        ){
            if(isSuccess && subDeviceNode?.modelNumber == DeviceModel.D400S.number && invFmList2.any { it.fmList.any { it.hasNewVersion && it.firmwareType == DeviceFirmware.DSP.value } }){
                upgradeD400Agreement(false)
            }else{
                // the dialog closes itself on its button
                finish()
            }
        }
    }

    /**
     * Ends the screen after a D400S DSP upgrade, whose success text tells the user what the
     * sub-device needs next; [stay] keeps the screen open.
     */
    private fun upgradeD400Agreement(stay: Boolean) {
        // the dialog closes itself on its button
        if (!stay) finish()
    }

    /**
     * Builds upgradeQueue from rows in display order, then sets upgradeTotal and the download
     * queue.
     */
    private fun putFmList2Queue() {

        if (isEBOX) {
            // EBOX: inverter firmware is deduplicated by firmwareId alone, pack firmware by group
            // id and firmwareId.
            invFmList2.forEach {
                it.fmList.forEach { ver ->
                    if (upgradeQueue.any { o -> o.firmwareId == ver.firmwareId }) {
                        return@forEach
                    }
                    queueTaskAdd(ver)
                }
            }
            packList.forEach {
                it.fmList.forEach { ver ->
                    if (upgradeQueue.any { o -> o.idOfOTAGroup == ver.idOfOTAGroup && o.firmwareId == ver.firmwareId }) {
                        return@forEach
                    }
                    queueTaskAdd(
                        ver
                    )
                }
            }
        } else {
            val invQueue = invFmList2.flatMap { section ->
                section.fmList
            }
            // Outside EBOX, packs with mcuStatus 1 or mixed pack types are left out.
            val packQueue = packList.filter {
                it.mcuStatus != 1 && it.packTypeDiff != 1
            }.flatMap { ver ->
                ver.fmList
            }

            // AC380 and AC_HUB flash packs before inverter-side firmware.
            val fmList = if (setOf(
                    DeviceModel.AC380.realName,
                    DeviceModel.AC_HUB.realName
                ).contains(connMgr.deviceModel)
            ) {
                packQueue + invQueue
            } else {
                invQueue + packQueue
            }
            fmList.forEach { ver ->
                queueTaskAdd(ver)
            }
        }

        // queueTaskAdd may drop entries, so the total is taken from the queue itself.
        upgradeTotal = upgradeQueue.size
        downloadQueue.clear()
        // Only queued entries not yet on disk are downloaded.
        downloadQueue.addAll(upgradeQueue.filter { !it.isDownload })
    }

    private fun downloadTaskNext() {
        // A head entry whose file already exists is dropped first; only one such entry is skipped
        // per call.
        downloadQueue.peek()?.let {
            if (downloadVM.isFirmwareFileExits(applicationContext, it)) {
                downloadQueue.remove(it)
            }
        }
        downloadQueue.poll()?.let {
            firmwareDownload(it, false, false)
        }
    }

    /**
     * Moves the batch to its next firmware after ending the current OTA.
     */
    internal fun upgradeTaskNext(
        delay: Long = 5000L,
        isReconnect: Boolean = false,
        getOTAResult: Boolean = true
    ) {
        var delay1 = delay
        connMgr.otaCancel()

        // Each new firmware starts counting completions from 0.
        completeItemCount = 0

        // A pending delayed start is cancelled so two firmware cannot start together.
        if (upgradeNextDelayJob?.isActive == true) {
            upgradeNextDelayJob?.cancel()
            upgradeNextDelayJob = null
        }

        // The broadcast result is requested only once a firmware has been taken, that is when the
        // queue is smaller than the total.
        if (connMgr.deviceFunc.isSupportBroadcastUpgrade && getOTAResult && upgradeQueue.size in 0 until upgradeTotal) {
            getBroadcastOTAResult()
        }

        // 是最后一个升级, 则直接提示升级完成
        if (upgradeQueue.isEmpty() && !isReconnect) {

            // Empty queue outside reconnect ends the batch; broadcast waits 2 s first.
            if (connMgr.deviceFunc.isSupportBroadcastUpgrade) {
                ktxRunOnUiDelay(2000L) {
                    upgradeComplete()
                }
            } else {
                runOnUiThread {
                    upgradeComplete()
                }
            }
            return
        }
        connMgr.isOTA = true
        // A reconnect without an error keeps fmUpgrading and resends it; otherwise the next entry
        // is polled and shown at 0.
        if (!isReconnect || fmUpgrading.otaError != null) {
            upgradeQueue.poll()?.let {
                it.upgradePreparing = true
                fmUpgrading = it
                updateUpgradeProgress(0, null, it)
            }
        }

        // Some devices need a longer pause before the next firmware is sent
        if ((setOf(
                DeviceModel.AC380.realName,
                DeviceModel.AC_HUB.realName
            ).contains(connMgr.deviceModel) || mNodeList?.any { item -> item.modelNumber == DeviceModel.BAT_DOCK.number } == true)
            && cloudUpgradeEnabled && upgradeQueue.size in 0 until upgradeTotal - 1
        ) {
            // Longer pauses apply only from the second polled firmware on: with total 3, the first
            // poll leaves 2 (not below 2) and the second leaves 1, which gets 15 s.
            delay1 = 15000L
        } else if (fmUpgrading.modelCode == PackModel.IB500.realName && !isReconnect && upgradeQueue.size in 0 until upgradeTotal - 1) {
            // IB500 packs wait 25 s under the same rule when not reconnecting.
            delay1 = 25000L
        } else if (fmUpgrading.firmwareType == DeviceFirmware.PACK_BMU.value) {
            // PACK_BMU firmware waits 30 s with cloud upgrade and 20 s locally.
            delay1 = if (cloudUpgradeEnabled) 30000L else 20000L
        }

        // The delayed start is kept in upgradeNextDelayJob so the next call can cancel it.
        upgradeNextDelayJob = lifecycleScope.launch {
            upgradeTaskNextAfterDelay(delay1, this@DeviceUpgradeBatchParallelActivity)
        }
    }

    /**
     * Entries without a download URL, or with an sn and firmwareId already queued, are not added.
     */
    private fun queueTaskAdd(fmVersion: DeviceFmVer) {
        if (!fmVersion.downloadUrl.isNullOrEmpty() && !upgradeQueue.any { ver ->
                ver.sn == fmVersion.sn && ver.firmwareId == fmVersion.firmwareId
            }) {
            upgradeQueue.put(fmVersion)
        }
    }

    override fun reconnectSuccess() {
        super.reconnectSuccess()
        // With progress made and no error, the device is asked for its OTA progress to resume;
        // otherwise the same or next firmware starts after 1 s as a reconnect.
        if (fmUpgrading.otaProgress > 0 && fmUpgrading.otaError == null) {
            connMgr.readOTAProgress()
        } else {
            upgradeTaskNext(1000L, true, false)
        }
    }

    override fun otaCommunicationDisconnected() {
        super.otaCommunicationDisconnected()
        // An unfinished firmware is marked as disconnected and the batch moves on without asking
        // for a broadcast result.
        if (!fmUpgrading.otaFinish) {
            updateUpgradeProgress(null, OtaError.DISCONNECTION, fmUpgrading)
            upgradeTaskNext(getOTAResult = false)
        }
    }

    /**
     * repeatCount 0 keeps a held back key from opening the dialog again; super is skipped so
     * default back handling does not run during an OTA.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.repeatCount == 0 && connMgr.isOTA) {
            showOnBackDialog()
            return false
        }
        // Else, fall through to default handling.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Any running OTA is stopped when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        connMgr.otaCancel()
    }
}
