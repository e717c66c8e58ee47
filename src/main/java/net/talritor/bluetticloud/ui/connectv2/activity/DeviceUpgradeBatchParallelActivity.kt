package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.constraintlayout.widget.ConstraintSet
import java.util.concurrent.LinkedBlockingQueue
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceUpgradeBatchActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.activity.BaseUpgradeActivityCallBack
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connectv2.adpter.DevicePackFmVersionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils

class DeviceUpgradeBatchParallelActivity : DeviceUpgradeBaseActivity() {
    lateinit var binding: DeviceUpgradeBatchActivityBinding

    // 逆变器版本号list
    private val invFmList2: MutableList<DeviceUpgradeFmSectionItem> = mutableListOf()
    private lateinit var invFmVersionAdapter: DeviceUpgradeFmSectionAdapter

    private var invInfoList: MutableList<InvBaseInfo> = mutableListOf()  // 逆变器信息

    private var isPackInited = false  // 是否已初始化过
    private var packList: MutableList<PackItemInfo> = mutableListOf()  // 电池信息
    private lateinit var packFmVersionAdapter: DevicePackFmVersionAdapter

    /**
     * Broadcast upgrade sends to the single address 0. Otherwise each online inverter id is
     * shifted by one, e.g. ids [0, 1, 2] become addresses [1, 2, 3].
     */
    private val packMainModbusAddrList by lazy {  // modbus协议的模块号
        if (connMgr.deviceFunc.isSupportBroadcastUpgrade) {
            mutableListOf(0)  // 广播升级
        } else {
            connMgr.getInvOnlineId().map { it + 1 }.toMutableList()
        }
    }
    private val packModbusAddrList by lazy {  // modbus协议的模块号
        mutableListOf<Int>()
    }

    /**
     * Firmware types counted as pack firmware; a queued item with one of these needs the pack read
     * before upgrading.
     */
    private var packFmSort: MutableList<Int> = mutableListOf(
        DeviceFirmware.PACK_SAFETY.value, DeviceFirmware.PACK_BMU.value, DeviceFirmware.PACK_HIGH_VOLTAGE.value,
        DeviceFirmware.PACK_BCU.value, DeviceFirmware.DC_DC.value,
        DeviceFirmware.PACK_BMS.value
    )  // 电池部件固件类型

    private var completeItemCount = 0
    private var currPackId = 0

    private var upgradeTotal = 0

    private var hasPackFmUpgrade = false

    private val deviceBean by lazy {  // 主设备
        intent.getParcelableExtra<DeviceBean>("device_bean")
    }
    private val subDeviceNode by lazy {  // 子设备
        intent.getParcelableExtra<DeviceNodeMeshItem>("subDeviceNode")
    }

    private fun getUpgradeProgressType(): Int {
        // Branch order matters: IOT firmware on AC_HUB or a sub-device gives 2 before the general
        // IOT case gives 1.
        return when {
                (connMgr.deviceModel == DeviceModel.AC_HUB.realName || subDeviceNode != null)
                        && fmUpgrading.firmwareType == DeviceFirmware.IOT.value -> 2
                fmUpgrading.firmwareType == DeviceFirmware.IOT.value -> 1
                else -> {
                    // 子设备按其型号取升级进度类型
                    val realName = subDeviceNode?.let { DeviceModel.getFromNumber(it.modelNumber)?.realName }
                    if (realName != null) DeviceConnUtil.getDeviceFunc(realName).upgradeProgressType
                    else connMgr.deviceFunc.upgradeProgressType
                }
              }
    }

    /**
     * True only for the listed models.
     */
    private fun getNeed2ReconnFlag(): Boolean {
        return setOf(
            DeviceModel.AC380.realName, DeviceModel.AC_HUB.realName, DeviceModel.DC_HUB.realName, DeviceModel.PLP025.realName,
            DeviceModel.BAT_DOCK.realName, DeviceModel.D400S.realName
        ).contains(connMgr.deviceModel)
    }

    private val downloadQueue = LinkedBlockingQueue<DeviceFmVer>()  // 下载队列
    private val upgradeQueue = LinkedBlockingQueue<DeviceFmVer>()  // 升级队列

    override val upgradeCallBack: BaseUpgradeActivityCallBack
        get() = object : BaseUpgradeActivityCallBack() {
            override fun upgradeSuccess(firmwareType: Int) {
            }

            override fun upgradeFailed() {
            }

            override fun downloadSuccess(firmware: DeviceFmVer) {
                // Downloads run ahead of upgrades. Only a download matching the firmware being
                // upgraded, while upgrades are still pending, is marked done and flashed; any
                // other download just starts the next one.
                if (upgradeQueue.size < upgradeTotal && fmUpgrading.firmwareType == firmware.firmwareType) {
                    fmUpgrading.download = true  // 下载成功
                    fmUpgrade()
                } else {
                    downloadTaskNext()
                }
            }

            override fun startUpgrade() {
            }
        }

    private fun isPackInfoFromNode(): Boolean {
        return connMgr.deviceFunc.isPackInfoFromNode || connMgr.iotFunc?.isPackInfoFromNode == true
    }

    override fun initView() {
        super.initView()
        binding = DeviceUpgradeBatchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(if (isAllowUpgrade()) getString(R.string.device_upgrade_system) else getString(R.string.device_version_info))
        binding.titleBar.leftView.setOnClickListener {
            // While OTA is running, back asks for confirmation instead of closing.
            if (connMgr.isOTA) {
                // 升级时退出弹窗
                showOnBackDialog()
            } else finish()
        }
        binding.icUpgrade.setImageResource(if (connMgr.connMode == ConnMode.REMOTE) R.mipmap.device_ic_upgrade_cloud else R.mipmap.device_ic_upgrade_bluetooth)
        // The adapter gets the inverse of isAllowUpgrade, so without upgrade permission only
        // versions are listed.
        invFmVersionAdapter = DeviceUpgradeFmSectionAdapter(invFmList2, !isAllowUpgrade(), connMgr.deviceFunc.isSupportBroadcastUpgrade).apply {
            setNewInstance(invFmList2)
        }
        binding.rvUpgradeInv.adapter = invFmVersionAdapter
        // Item animations are turned off, so refreshed rows update in place.
        binding.rvUpgradeInv.itemAnimator = null

        packFmVersionAdapter = DevicePackFmVersionAdapter(packList, !isAllowUpgrade()).apply {
            addChildClickViewIds(R.id.iv_warn)
            setOnItemChildClickListener { _, view, position ->
                val itemData = data[position] as PackItemInfo
                when (view.id) {
                    R.id.iv_warn -> {
                        // A mixed pack type warning takes precedence over the MCU status warning.
                        val text = if (itemData.packTypeDiff == 1) {
                            // 多种电池类型告警提示
                            getString(R.string.device_upgrade_notes4)
                        } else {
                            if (itemData.mcuStatus == 1) {
                                getString(R.string.device_upgrade_pack_notes1, itemData.packType)
                            } else null
                        }
                        val title = getString(net.talritor.bluetticloud.R.string.common_reminder)
                        // No dialog when neither warning applies.
                        text?.let {
                            val btnText = getString(net.talritor.bluetticloud.R.string.common_got_it)
                            ShowDialogUtils.showCommonDialog(this@DeviceUpgradeBatchParallelActivity, text = it, title = title, btnText = btnText, btnPositiveCallback = {
                            }).show()
                        }
                    }
                }
            }
        }.apply { setNewInstance(packList) }
        binding.rvUpgradePack.adapter = packFmVersionAdapter
        binding.rvUpgradePack.itemAnimator = null

        binding.btnUpgrade.setOnClickListener {
            // When any queued firmware is a pack type, device info is read first and this click
            // returns without calling upgradeStartConfirm.
            if (upgradeQueue.any { it.firmwareType in packFmSort }) {  // 需要电池升级
                hasPackFmUpgrade = true
                // 先读取一次设备信息
                loadingDialog.show()
                addTaskItem(connMgr.getReadTask(2000), true, isShowLoading = false)
                return@setOnClickListener
            }

            upgradeStartConfirm()
        }
        binding.titleBar.rightView.setOnClickListener {
            XToastUtils.show(this, getString(R.string.device_upgrade_notes2))
        }

        val needChangeModelList = mutableListOf<String>().apply {
            add(DeviceModel.AC380.realName)
            add(DeviceModel.AC_HUB.realName)
        }
        // Only AC380 and AC_HUB show packs above inverters.
        if (connMgr.deviceModel in needChangeModelList) {
            changeInvAndPackSort()
        }
    }

    /**
     * 将电池列表移到逆变器列表上方
     */
    private fun changeInvAndPackSort() {
        val constraintSet = ConstraintSet().apply {
            clone(binding.clContainer)
            // Both top anchors are cleared first, so the old ordering cannot remain alongside the
            // new constraints.
            clear(R.id.rv_upgrade_inv, ConstraintSet.TOP)
            clear(R.id.rv_upgrade_pack, ConstraintSet.TOP)
            connect(R.id.rv_upgrade_pack, ConstraintSet.TOP, R.id.ll_top, ConstraintSet.BOTTOM) // 电池列表置于顶部区域下方
            connect(R.id.rv_upgrade_inv, ConstraintSet.TOP, R.id.rv_upgrade_pack, ConstraintSet.BOTTOM) // 逆变器列表置于电池列表下方
            // Keeps a 16dp gap between the swapped lists.
            setMargin(R.id.rv_upgrade_inv, ConstraintSet.TOP, resources.getDimension(R.dimen.dp16).toInt())
        }
        constraintSet.applyTo(binding.clContainer)
    }
}
