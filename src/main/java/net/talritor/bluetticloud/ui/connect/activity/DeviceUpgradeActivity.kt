/*
 * Lists the connected device's firmware parts with their current versions, asks the server for
 * newer ones, and drives download and upgrade from a list. initData restarts the connection
 * manager's timer and waits for the first DeviceBaseData event; that event fills fmList through
 * getFirmwareVersion, stops the timer and, when the user is logged in, sends one batch version
 * query whose reply is merged into fmList. A tap on a row's download button opens the battery-pack
 * screen, starts a download, or shows the upgrade prepare dialog. For some BMS rows it first polls
 * MCU status and waits for an MCU_STATUS event, sharing bmsFirmware and mcuStatusResult with that
 * observer.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceUpgradeActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.adapter.DeviceFirmwareAdapter
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.view.DeviceFmVersionDescDialog
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

/**
 * 设备升级
 *
 */
class DeviceUpgradeActivity : DeviceUpgradeBaseActivity() {

    /**
     * Inflated in initView, which must run before initData, getFirmwareVersion and
     * handleVersionStatus touch any view.
     */
    lateinit var binding: DeviceUpgradeActivityBinding

    // bms固件，用于检测mcu状态后升级
    private var bmsFirmware: DeviceFmVer? = null
    /**
     * Reset to false before each BMS status poll and set true by the first MCU_STATUS reply, so
     * the second of the two queued reads cannot open a second dialog.
     */
    private var mcuStatusResult: Boolean = false
    /**
     * Holds only the first DeviceBaseData event. It stays null until that event arrives, and that
     * null check keeps the firmware rows from being added twice.
     */
    private var deviceData: DeviceBaseData? = null
    /**
     * Rows are built once from deviceData, then filled in from the server reply. The adapter gets
     * copies of this list that hold the same item objects, so changing an item and calling
     * notifyDataSetChanged updates its row.
     */
    private val fmList: ArrayList<DeviceFmVer> = arrayListOf()
    private lateinit var mAdapter: DeviceFirmwareAdapter
    /**
     * Read from the "device_bean" intent extra; it may be null, so every use goes through a safe
     * call.
     */
    private val deviceBean by lazy {
        intent.getParcelableExtra<DeviceBean>("device_bean")
    }

    /**
     * Only downloadSuccess does work here. It finds the rows with the downloaded firmware type,
     * checks the file on disk, and then shows the prepare dialog or clears isDownload again.
     */
    override fun getUpgradeCallBack(): BaseUpgradeActivityCallBack {
        return object : BaseUpgradeActivityCallBack {
            override fun downloadSuccess(firmware: DeviceFmVer) {
                fmList.forEach {
                    if (it.firmwareType == firmware.firmwareType) {
                        it.isDownload = true
                        if (downloadVM.isFirmwareFileExits(this@DeviceUpgradeActivity, it)) {
                            showUpgradePrepareDialog(it)
                        } else {
                            XToastUtils.showError(
                                this@DeviceUpgradeActivity,
                                getString(R.string.download_failure)
                            )
                            it.isDownload = false
                        }
                    }
                }

                // Refreshes after the loop because isDownload may have flipped either way above.
                mAdapter.notifyDataSetChanged()
            }

            override fun startUpgrade() {

            }

            override fun upgradeSuccess(firmwareType: Int) {

            }

            override fun upgradeFailed() {

            }

        }
    }

    override fun initView() {
        super.initView()
        binding = DeviceUpgradeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title depends on whether upgrading is allowed; otherwise the screen only shows
        // version information.
        binding.titleBar.title =
            if (isAllowUpgrade()) getString(R.string.device_upgrade) else getString(R.string.device_version_info)
        binding.icUpgrade.setImageResource(if (connMgr.connMode == ConnMode.REMOTE) R.mipmap.device_ic_upgrade_cloud else R.mipmap.device_ic_upgrade_bluetooth)
        val deviceFunc = connMgr.deviceFunc
        // fmList is still empty here, so no rows appear until getFirmwareVersion calls
        // setNewInstance.
        mAdapter = DeviceFirmwareAdapter(
            connMgr.protocolVer,
            deviceFunc.batteryPackUpgrade,
            isAllowUpgrade(),
            false,
            fmList
        )
        binding.rvVersionList.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.btn_download)
        // The checks run in a fixed order: pack-screen redirect, Bluetooth link, model block, then
        // download state. The pack redirect comes before the link check, so it works even when
        // disconnected.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (CommonUtils.isFastClicked(500L)) return@setOnItemChildClickListener
            val item = adapter.getItem(position) as DeviceFmVer
            if (item.firmwareType == DeviceFirmware.BMS.value && connMgr.protocolVer >= ProtocolVer.VER_1018.value && deviceFunc.batteryPackUpgrade) {
                DeviceBmsPackActivity.start(
                    this,
                    deviceData,
                    deviceBean,
                    true,
                    isAllowUpgrade()
                )
                return@setOnItemChildClickListener
            }
            // Only Bluetooth mode needs a live link here; remote mode goes on to the download or
            // upgrade checks.
            if (connMgr.connMode == ConnMode.BLUETOOTH) {
                if (!connMgr.isBluetoothConnected()) {
                    XToastUtils.show(
                        this@DeviceUpgradeActivity,
                        getString(R.string.device_disconnected)
                    )
                    return@setOnItemChildClickListener
                }
            }
            // For the EP500P and AC200M models, a BMS upgrade is refused when pvIconDisplay or
            // pv2BatteryEnergyLine equals 1. The dialog shown has only a confirm button.
            if (item.firmwareType == DeviceFirmware.BMS.value && arrayOf("EP500P","AC200M").contains(connMgr.deviceModel)) {
                if (deviceData?.pvIconDisplay == 1 || deviceData?.pv2BatteryEnergyLine == 1) {
                    ShowDialogUtils.showCommonDialog(
                        this,
                        message = getString(R.string.device_upgrade_notes_tips5),
                        positiveText = getString(R.string.common_got_it),
                        showNegativeButton = false
                    ){}
                    return@setOnItemChildClickListener
                }
            }
            // Cleared so the MCU_STATUS observer cannot act on a BMS row chosen by an earlier tap.
            bmsFirmware = null
            if (item.isDownload) {
                // bms包固件先查询mcu状态
                if (deviceFunc.bmsPack && item.firmwareType == DeviceFirmware.BMS.value) {
                    mcuStatusResult = false
                    bmsFirmware = item
                    loadingDialog.show()
                    lifecycleScope.launch {
                        repeat(2) {
                            delay(500)
                            runOnUiThread {
                                connMgr.addTaskItem(ProtocolParse.getReadTask(22))
                            }
                        }
                        cancel()
                    }
                    return@setOnItemChildClickListener
                }
                // The file may have been deleted since it was marked downloaded. The flag is reset
                // so the row offers the download again.
                if (!downloadVM.isFirmwareFileExits(this, item)) {
                    XToastUtils.show(
                        this,
                        getString(R.string.device_upgrade_firmware_file_error)
                    )
                    item.isDownload = false
                    adapter.notifyDataSetChanged()
                    return@setOnItemChildClickListener
                }
                showUpgradePrepareDialog(item)
            } else {
                // Not downloaded yet, so a network is required. When firmwareDownload finishes,
                // the result comes back through downloadSuccess in the callback above.
                if (!NetworkUtil.isAvailable(this)) {
                    XToastUtils.show(this, getString(R.string.http_network_disconnection))
                    return@setOnItemChildClickListener
                }
                firmwareDownload(item)
            }
        }
        mAdapter.setNewInstance(fmList.toMutableList())
    }

    override fun initData() {
        super.initData()
        // 恢复默认定时场景并启动定时拉取数据
        if (connMgr.timerScene != TimerScene.DEFAULT) {
            connMgr.timerScene = TimerScene.DEFAULT
        }
        if (!connMgr.isTimerRunning()) {
            connMgr.startTimer()
        }
        LiveEventBus.get("BASE_DATA_CHANGE", DeviceBaseData::class.java)
            .observe(this, Observer { baseData ->
                if (this.deviceData == null) {
                    this.deviceData = baseData
                    binding.rvVersionList.visibility = View.VISIBLE
                    getFirmwareVersion()
                    connMgr.cancelTimer()
                }
            })

        LiveEventBus.get("MCU_STATUS", List::class.java).observe(this, Observer {
            // 通过界面查询mcu状态
            loadingDialog.close()
            if (!currActivityIsThis) return@Observer
            if (mcuStatusResult) {
                return@Observer
            }
            mcuStatusResult = true
            // A Boolean true at index 2 of the status list blocks the upgrade with a tip dialog.
            // Any other value goes on with the stored BMS firmware.
            if (it.isNotEmpty() && it[2] is Boolean && (it[2] == true)) {
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.device_upgrade_notes_tips2),
                    positiveText = getString(R.string.common_got_it),
                    showNegativeButton = false
                ){}
            } else {
                // If no BMS row is pending, or its file is missing, nothing more happens.
                val fm = bmsFirmware ?: return@Observer
                if (downloadVM.isFirmwareFileExits(this, fm)) {
                    showUpgradePrepareDialog(fm)
                }
            }
        })
    }

    /**
     * Rows are added in this order: IOT (only if mcu4SoftwareVer is not 0), ARM, DSP, BMS (only if
     * the device's firmware list has it), then HMI1 and HMI2. The two HMI rows are added together
     * when either one is above 0; for example, hmi1Ver=0 and hmi2Ver=3 give both rows, with HMI1
     * at version 0.
     */
    private fun getFirmwareVersion() {
        deviceData?.apply {
            if (mcu4SoftwareVer != 0) {
                fmList.add(
                    DeviceFmVer(
                        firmwareType = DeviceFirmware.IOT.value,
                        currVersion = mcu4SoftwareVer.toLong()
                    )
                )
            }

            fmList.add(
                DeviceFmVer(
                    firmwareType = DeviceFirmware.ARM.value,
                    currVersion = mcu1SoftwareVer.toLong()
                )
            )
            fmList.add(
                DeviceFmVer(
                    firmwareType = DeviceFirmware.DSP.value,
                    currVersion = mcu2SoftwareVer.toLong()
                )
            )

            if (connMgr.deviceFunc.firmwareList.contains(DeviceFirmware.BMS)) {
                fmList.add(
                    DeviceFmVer(
                        firmwareType = DeviceFirmware.BMS.value,
                        currVersion = mcu3SoftwareVer.toLong()
                    )
                )
            }

            if (hmi1Ver > 0 || hmi2Ver > 0) {
                fmList.add(
                    DeviceFmVer(
                        firmwareType = DeviceFirmware.HMI1.value,
                        currVersion = hmi1Ver.toLong()
                    )
                )
                fmList.add(
                    DeviceFmVer(
                        firmwareType = DeviceFirmware.HMI2.value,
                        currVersion = hmi2Ver.toLong()
                    )
                )
            }
        }
        // Shows the local versions at once, before any server check.
        mAdapter.setNewInstance(fmList.toMutableList())

        // Without a login there is no server query, so the screen only lists the installed
        // versions.
        if (!BluettiUtils.isLogin(this)) {
            loadingDialog.close()
            return
        }
        deviceData?.apply {

            // The sn comes from deviceBean when it is non-empty; otherwise connMgr.btName is used.
            val checkItem = mutableMapOf<String, Any>(
                "sn" to (deviceBean?.sn.takeIf { !it.isNullOrEmpty() } ?: connMgr.btName).toString(),
                "model" to connMgr.deviceModel,
                "firmwareVers" to (fmList.map {
                    mutableMapOf(
                        "firmwareId" to it.firmwareType,
                        "ver" to it.currVersion
                    )
                }.let {
                    // With batteryPackUpgrade, the BMS entry is left out of the query, because
                    // that row opens the pack screen instead.
                    if (connMgr.deviceFunc.batteryPackUpgrade) {
                        it.filter { it["firmwareId"] != DeviceFirmware.BMS.value }
                    } else it
                })
            )
            deviceVerVM.firmwareVerListBatchV2(mutableListOf(checkItem))
                .observe(this@DeviceUpgradeActivity) {
                    loadingDialog.close()
                    if (it is ApiResult.Success) {
                        it.data?.let { items ->
                            items.forEach { item ->
                                item.versions.forEach { version ->
                                    fmList.forEach { localVerItem ->
                                        if (version.firmwareType == localVerItem.firmwareType) {
                                            localVerItem.sn =
                                                connMgr.deviceModel + connMgr.deviceSn
                                            localVerItem.modelCode = item.model
                                            localVerItem.version = version.version
                                            localVerItem.downloadUrl = version.downloadUrl
                                            localVerItem.fileMd5 = version.fileMd5
                                            localVerItem.fileSize = version.fileSize
                                            localVerItem.encrypted = version.encrypted
                                            localVerItem.firmwareId = version.firmwareId
                                            localVerItem.upgradeInstruction =
                                                version.upgradeInstruction
                                            // A file already on disk for this server version marks
                                            // the row as downloaded, so a tap goes straight to the
                                            // prepare dialog.
                                            if (downloadVM.isFirmwareFileExits(
                                                    applicationContext,
                                                    version
                                                )
                                            ) {
                                                localVerItem.isDownload = true
                                            }
                                        }
                                        // The server version string is parsed as a float and
                                        // compared with the current version; a string that cannot
                                        // be parsed counts as 0. For example, "12.5" against
                                        // currVersion 12 sets hasIotUpdate, and this runs for
                                        // every version in the reply.
                                        if (localVerItem.firmwareType == DeviceFirmware.IOT.value) {
                                            if ((localVerItem.version?.toFloatOrNull()
                                                    ?: 0.0f) > localVerItem.currVersion
                                            ) {
                                                mAdapter.hasIotUpdate = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged()
                        handleVersionStatus()
                    }
                    // This runs whether or not the query succeeded: in cloud mode, read task 5000
                    // is queued twice, 200 ms apart, with the extra flag set to true.
                    if (connMgr.deviceFunc.cloudMode) {
                        lifecycleScope.launch {
                            repeat(2) {
                                delay(200)
                                connMgr.addTaskItem(
                                    ProtocolParse.getReadTask(5000),
                                    true
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Starts from the "no new version" state. The first row that has a download URL and a
     * currVersion other than 901409 switches the screen to "new version available".
     */
    private fun handleVersionStatus() {
        binding.titleBar.showRightIcon(false)
        binding.tvTopTips.isVisible = false
        binding.tvVersionStatus.isVisible = true
        binding.tvVersionStatus.text = getString(R.string.device_upgrade_no_new_version_tips)

        fmList.forEach { item ->
            if (item.currVersion != 901409L && !item.downloadUrl.isNullOrEmpty()) {
                // 检测到新版本时，版本状态文字修改为有新版本
                binding.tvTopTips.isVisible =
                    (if (connMgr.connMode == ConnMode.REMOTE) isInternalTester() || deviceBean?.isOwner == true else false)
                binding.tvVersionStatus.text = getString(R.string.device_has_new_version)
                // The help icon appears only when at least one updatable row has upgrade
                // instructions. Its dialog lists just those rows.
                val items =
                    fmList.filter { !it.downloadUrl.isNullOrEmpty() && !it.upgradeInstruction.isNullOrEmpty() && it.currVersion != 901409L }
                if (items.isNotEmpty()) {
                    binding.titleBar.setRightIcon(getThemeAttr(this, R.attr.tool_bar_ic_help).resourceId)
                    binding.titleBar.rightView.setOnClickListener {
                        DeviceFmVersionDescDialog(this@DeviceUpgradeActivity, items).show()
                    }
                }
                // Stops after the first updatable row, because the status and help icon are
                // already set for the whole list.
                return
            }
        }
    }


}
