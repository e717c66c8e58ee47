/*
 * Runs a device firmware upgrade from an abstract activity base. It checks the link, shows a
 * progress popup, and starts the OTA through connMgr.otaRequest. It then turns that callback's
 * progress, completion and failure into popup updates, result dialogs and upgrade-record reports.
 * Below VER_2000 it also takes over an upgrade the device reports on its own through the IOT_DATA
 * and UPDATE_PROGRESS bus events. Connection-status and Bluetooth-state events end a running OTA
 * through otaCommunicationDisconnected. Subclasses supply the success and failure callback through
 * getUpgradeCallBack, and fmUpgrading must be set by firmwareUpgrade or callRemoteUpgrade before
 * the reporting and reconnect paths read it.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.MyCountDownTimer
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.FirmwareDetection
import net.talritor.bluetticloud.ui.connect.PackModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.UpgradeStatus
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.otaErrorTypeName
import net.talritor.bluetticloud.ui.connect.view.DeviceUpgradePopup
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceConnHomeActivityV2
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceSubDeviceListActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceUpgradeBatchActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceUpgradeBatchParallelActivity
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeOTAStatusItem
import net.talritor.bluetticloud.ui.connectv2.bean.OTAFileStatus
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.ui.device.data.model.DeviceVersionModel
import net.talritor.bluetticloud.ui.device.data.model.FirmwareDownloadViewModel
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugHomeActivity
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugSettingsActivity
import net.talritor.bluetticloud.utils.BleLiveData
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.bluetticloud.widget.DialogContentOptions
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.getVersionName
import net.talritor.lib_base.utils.themeResolveAttribute
import net.talritor.lib_ble.callback.BleOtaCallback
import net.talritor.lib_ble.callback.OtaError
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.download.DownloadStatus
import net.talritor.lib_network.download.IDownloadBuild
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class DeviceUpgradeBaseActivity : BaseConnActivity() {
    /**
     * Created in initView; every other member that touches it, including the touch and key
     * handlers, assumes initView has already run.
     */
    lateinit var upgradePopup: DeviceUpgradePopup
    /**
     * Last reported progress, clamped to 100 in onUpgradeProgress and reset to 0 by each
     * firmwareUpgrade. While it is below 100, otaCommunicationDisconnected shows the failure
     * dialog and reports FAILURE.
     */
    var upgradeProgress: Int = 0

    open val deviceVerVM: DeviceVersionModel by viewModel()
    open val downloadVM: FirmwareDownloadViewModel by viewModel()

    private var upgradeErrorDialog: CommonAlertDialog? = null
    /**
     * getUpgradeCallBack is called once, on first use, and the same object serves every later
     * upgradeSuccess and upgradeFailed call.
     */
    val baseUpgradeCallBack by lazy { getUpgradeCallBack() }
    abstract fun getUpgradeCallBack(): BaseUpgradeActivityCallBack

    /**
     * 是否检测到正在升级
     */
    protected var isCheckedUpgrading = false

    /**
     * 是否允许升级
     */
    @get:JvmName("isAllowUpgradeValue")
    protected var isAllowUpgrade = false
    fun isAllowUpgrade(): Boolean = isAllowUpgrade

    /**
     * 是否启用云端升级
     */
    val cloudUpgradeEnabled: Boolean get() = connMgr.connMode == ConnMode.REMOTE &&  connMgr.deviceFunc.cloudUpgrade && isAllowUpgrade

    /**
     * 正在升级的固件
     */
    lateinit var fmUpgrading: DeviceFmVer
    /**
     * Kept so that showUpgradePrepareDialog can refuse to open a second copy while this one is
     * showing.
     */
    open var upgradePrepareDialog: CommonAlertDialog? = null

    /**
     * 升级是否完成
     */
    var isUpgradeComplete = false
    /**
     * Server id of the record opened by the UPGRADING report. A later SUCCESS or FAILURE report is
     * sent only while it is non-null and clears it, so a repeated final report for the same run
     * sends nothing.
     */
    private var upgradeRecordId: String? = null
    protected var upgradeNextDelayJob: Job? = null
    /**
     * Cancelled and cleared when CONNECTED_SUCCESS arrives during an upgrade that needs a
     * reconnect.
     */
    protected var upgradeReconnJob: Job? = null
    var otaTimeoutCount = 0

    /**
     * 是否首次收到升级进度
     */
    private var isFirst = true


    /**
     * The isAllowUpgrade extra (default true) must be read before the popup is built, because
     * cloudUpgradeEnabled, which is passed to the popup, depends on it.
     */
    override fun initView() {
        super.initView()
        isAllowUpgrade = intent.getBooleanExtra("isAllowUpgrade", true)
        upgradePopup = DeviceUpgradePopup(this, cloudUpgradeEnabled)
    }

    override fun initData() {
        super.initData()
        // Legacy protocol: the device reports its own OTA through bus events, so this screen can
        // adopt an upgrade it did not start.
        if (connMgr.protocolVer < ProtocolVer.VER_2000.value) {
            //判断固件升级
            LiveEventBus.get("IOT_DATA", DeviceIotInfo::class.java).observe(this, {
                // Only progress strictly between 0 and 100 for IOT, ARM, DSP or BMS counts; an
                // event with updateProgress 0 or 100 is ignored.
                if (it.updateProgress in 1..99
                    && listOf(
                        DeviceFirmware.IOT.value, DeviceFirmware.ARM.value, DeviceFirmware.DSP.value,
                        DeviceFirmware.BMS.value
                    ).contains(it.upgradeDeviceType)
                ) {
                    // isFirst is cleared only by the first UPDATE_PROGRESS event, so every
                    // qualifying IOT_DATA event before it repeats this setup: it marks OTA, stores
                    // the type, clears queued tasks and restarts the timer.
                    if (isFirst) {
                        connMgr.isOTA = true
                        connMgr.firmwareType = it.upgradeDeviceType
                        connMgr.clearTask()
                        connMgr.startTimer()
                    }
                }
            })

            // The first progress value opens the popup, named from device_mcu_type at the stored
            // firmware type. getOrNull yields null for an index outside the array instead of
            // throwing.
            LiveEventBus.get("UPDATE_PROGRESS", Int::class.java).observe(this, {
                if (isFirst) {
                    isFirst = false
                    upgradePopup.showAtBottom(
                        getString(
                            R.string.prompt_firmware_upgrade,
                            resources.getStringArray(R.array.device_mcu_type).getOrNull(connMgr.firmwareType)
                        ), it
                    )
                }
                // At 100 or above, the final value is drawn, then the popup closes and the
                // completion dialog opens. A lower value only updates the bar.
                if (it >= 100) {
                    lifecycleScope.launch {
                        upgradePopup.updateProgress(it)
                        upgradePopup.dismiss()
                        showUpgradeCompleteDialog()
                    }
                } else {
                    upgradePopup.updateProgress(it)
                }
            })
        }

        // 连接状态变化
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java).observe(this, {
            // Bus events reach every observer; only the foreground instance reacts, and nothing
            // happens in Bluetooth mode while Bluetooth is off (the BleLiveData observer handles that).
            if (!currActivityIsThis || (connMgr.connMode == ConnMode.BLUETOOTH && !connMgr.bleManager.isBluetoothEnabled)) {
                return@observe
            }

            // fmUpgrading is lateinit; the CONNECTED_SUCCESS branch is skipped until it is set,
            // and the BLE_DISCONNECTED branch relies on firmwareUpgrade or callRemoteUpgrade
            // having set it.
            if ((it == ConnStatus.CONNECTED_SUCCESS)
                && !isUpgradeComplete && ::fmUpgrading.isInitialized && fmUpgrading.needToReconnect // 需要断开重新
            ) {
                // The link is back, so a pending reconnect job is no longer wanted.
                if (upgradeReconnJob?.isActive == true) {
                    upgradeReconnJob?.cancel()
                    upgradeReconnJob = null
                }
                // In both branches the write countdown is cancelled and isOTA is set. A showing
                // popup means the OTA was already under way, so only the timer restarts; otherwise
                // the subclass's reconnectSuccess starts it.
                if (upgradePopup.isShowing) {
                    connMgr.isOTA = true
                    // 升级已执行过
                    connMgr.otaWriteCountDown.cancel()
                    connMgr.startTimer()
                } else {
                    connMgr.isOTA = true
                    // 升级未开始执行
                    connMgr.otaWriteCountDown.cancel()
                    reconnectSuccess()
                }

            } else if (it == ConnStatus.BLE_DISCONNECTED
                && connMgr.isOTA
                && !isUpgradeComplete
                && fmUpgrading.needToReconnect
            ) {
                // A Bluetooth drop during an upgrade that needs a reconnect is taken by this
                // branch, so it never reaches otaCommunicationDisconnected below.
                upgradeReconnJob = lifecycleScope.launch {
                }

            } else if (
            // 蓝牙连接断开，且处在升级中
                (it == ConnStatus.BLE_DISCONNECTED || (connMgr.connMode == ConnMode.REMOTE
                    && listOf(
                        ConnStatus.MQTT_DEVICE_LOST,
                        ConnStatus.MQTT_DISCONNECTED
                    ).contains(it))
                    )
                && connMgr.isOTA
            ) {
                // Any other Bluetooth drop, or in REMOTE mode a lost MQTT device or broker link,
                // while isOTA is set ends the upgrade as a failure.
                otaCommunicationDisconnected()
            }
        })
        // 监听蓝牙状态
        if (connMgr.connMode == ConnMode.BLUETOOTH) {
            // Registered only in Bluetooth mode and, like the status observer, ignored unless this
            // instance is in the foreground.
            BleLiveData.getInstance(this).observe(this, Observer {
                if (!currActivityIsThis) {
                    return@Observer
                }
                // A null status becomes 0, which never matches the off state.
                val status = it ?: 0
                if (status == 10 && connMgr.isOTA) {
                    // 手机蓝牙关：10
                    otaCommunicationDisconnected()
                }
            })
        }

        loadingDialog.show()
    }

    /**
     * Created lazily. callRemoteUpgrade, otaErrorHandle and showUpgradeCompleteDialog cancel it
     * only while it runs, whereas onDestroy cancels it unconditionally and so creates it there if
     * nothing used it before.
     */
    val otaStatusCountDown: MyCountDownTimer by lazy {
        object : MyCountDownTimer() {
        }
    }

    /**
     * 固件升级
     * @param isRemote 是否为远程升级，false：本地（蓝牙）-> 文件升级
     */
    open fun firmwareUpgrade(firmware: DeviceFmVer, isRemote: Boolean = false) {
        // Remote upgrades need MQTT, local ones need Bluetooth. Without the matching link only a
        // toast is shown, and fmUpgrading and the popup stay as they were.
        if (
            (isRemote && !connMgr.isMqttConnected) ||
            (!isRemote && !connMgr.isBluetoothConnected)
        ) {
            XToastUtils.show(this, getString(R.string.device_disconnected))
            return
        }

        // The title names HMI for both HMI1 and HMI2; any other type is looked up in
        // device_mcu_type by index.
        upgradePopup.showAtBottom(
            getString(
                R.string.prompt_firmware_upgrade,
                if (listOf(
                        DeviceFirmware.HMI1.value,
                        DeviceFirmware.HMI2.value
                    ).contains(firmware.firmwareType)){
                    "HMI"
                }else{
                    resources.getStringArray(R.array.device_mcu_type).getOrNull(firmware.firmwareType)
                }
            )
        )
        // The extra step hint is shown only for protocol VER_2000 and later.
        if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
            upgradePopup.setUpgradeTips2(getString(R.string.device_ota_file_step_tips1))
        }
        upgradeProgress = 0
        upgradePopup.updateProgress(upgradeProgress)

        // Must be set before the record save and otaRequest, because callSaveUpgradeRecord and the
        // connection-status handler read it.
        fmUpgrading = firmware
        // Local upgrades resolve the cached firmware file and build the start command.
        // Broadcast-capable devices pass 3 and 0xFF, others 1 and null. The last argument is 0 for
        // second-generation IoT and 1 otherwise.
        if (!isRemote) {
            // 本地升级获取缓存地址
            firmware.localFilePath = downloadVM.getFirmwareFilePath(this, firmware)

            firmware.otaCmd = ProtocolParse.otaStartCmd(
                firmware, connMgr.deviceModel, connMgr.protocolVer,
                if (connMgr.deviceFunc.isSupportBroadcastUpgrade) 3 else 1,
                if (connMgr.deviceFunc.isSupportBroadcastUpgrade) 0xFF else null,
                when {
                    connMgr.is2GenerationIoT -> 0
                    else -> 1
                }
            )
            // 先上报升级前状态
            callSaveUpgradeRecord(UpgradeStatus.UPGRADING)
        }
        // The callbacks post their view work through runOnUiThread, so they may be called from any
        // thread.
        connMgr.otaRequest(firmware, object : BleOtaCallback {
            override fun onUpgradeProgress(progress: Int) {
                Log.d("DeviceUpgrade", "=============onUpgradeProgress============= $progress%")
                runOnUiThread {
                    upgradeProgress = progress
                    // Clamped so that, for example, a reported 105 is drawn as 100.
                    if (upgradeProgress >= 100) {
                        upgradeProgress = 100
                    }
                    upgradePopup.updateProgress(upgradeProgress)
                }

            }

            override fun onUpgradeComplete() {
                Log.d("DeviceUpgrade", "=============onUpgradeComplete=============")
                runOnUiThread {
                    upgradePopup.dismiss()
                    showUpgradeCompleteDialog()
                }
            }

            override fun onUpgradeFailed(error: OtaError, errCode: Int) {
                Log.d("DeviceUpgrade", "=============onUpgradeFailed=============")
                // showUpgradeErrorDialog (with showErrCode false) records FAILURE. Only when
                // DeviceConnHomeActivityV2 is in front is upgradeFailed also called here, in
                // addition to the call made by the dialog's button. The OTA is cancelled last.
                runOnUiThread {
                    upgradePopup.dismiss()
                    // 显示升级失败弹窗
                    showUpgradeErrorDialog(error, connMgr.firmwareType, errCode)
                    if(AppManager.getInstance().currentActivityClass() == DeviceConnHomeActivityV2::class.java){
                        baseUpgradeCallBack.upgradeFailed()
                    }
                    connMgr.otaCancel()

                }
            }


        }, isRemote)

    }

    /**
     * Asks the server to upgrade one sub-device, described by sn, model, firmware type and current
     * version, under the given master device. Only a Success result acts: it stores fmUpgrading
     * and, unless batch mode is on, starts firmwareUpgrade in remote mode. Any other result does
     * nothing here.
     */
    fun callRemoteUpgrade(
        firmware: DeviceFmVer,
        masterSn: String,
        masterModel: String,
        isBatchUpgrade: Boolean = false
    ) {
        // A running status countdown from an earlier attempt is stopped before the new request.
        if (otaStatusCountDown.isRunning) {
            otaStatusCountDown.cancelTimer()
        }

        val sub = mutableMapOf(
            "sn" to firmware.sn,
            "model" to firmware.modelCode,
            "firmwareVers" to mutableListOf(
                mutableMapOf(
                    "firmwareId" to firmware.firmwareType,
                    "ver" to firmware.currVersion
                )
            )
        )

        deviceVerVM.remoteUpgrade(
            masterSn, masterModel, mutableListOf(sub as Map<String, Any>)
        ).observe(this) {
            if (it is ApiResult.Success) {
                fmUpgrading = firmware
                if (!isBatchUpgrade) {
                    firmwareUpgrade(firmware, true)
                }
            }
        }
    }

    /**
     * Empty by default; subclasses decide how a single firmware is sent for a remote upgrade.
     */
    open fun callRemoteUpgrade(firmware: DeviceFmVer) {
    }

    /**
     * Called from the CONNECTED_SUCCESS handler when a needed reconnect succeeds before the popup
     * is shown; empty by default.
     */
    open fun reconnectSuccess() {

    }

    /**
     * 固件下载
     */
    open fun firmwareDownload(
        firmware: DeviceFmVer,
        showSuccessTips: Boolean = false,
        showLoading: Boolean = true,
    ) {
        // The loading dialog is shown by default; only the collector's Done and Error statuses
        // hide it.
        if (showLoading) {
            loadingDialog.show()
        }
        // The target file is created up front and handed to the download through IDownloadBuild.
        val file = downloadVM.newFirmwareFile(this, firmware)
        if (firmware.encrypted) {
            // 需要加密固件
            firmware.downloadUrl = "/api/blusmartprod/device/firmware/encrypted/v1/download?sn=${firmware.sn}&fm=${firmware.firmwareId}" +
                "&gwcredentials=YOUR_GW_CREDENTIALS"
        }
        // Runs in the lifecycle scope and stops with the activity; only Done and Error hide the
        // loading dialog, other statuses leave it up. Done marks the firmware downloaded and hands it
        // to the screen's downloadSuccess.
        lifecycleScope.launch {
            // A null download URL is passed on as an empty string rather than skipping the
            // download.
            val flow = downloadVM.download(
                firmware.downloadUrl ?: "",
                object : IDownloadBuild() {
                    override val context: Context get() = this@DeviceUpgradeBaseActivity
                    override val downloadFile: File get() = file
                }
            )
            // Each status from the flow is forwarded in order to one collector bound to this
            // firmware and the success-tip flag.
            val collector = FirmwareDownloadCollector(this@DeviceUpgradeBaseActivity, firmware, showSuccessTips)
            flow.collect { collector.emit(it) }
        }
    }



    /**
     * 升级结果上报
     * @param desc 描述文字
     * @param nodeOTAList 多模块OTA进度列表
     */
    open fun callSaveUpgradeRecord(
        upgradeStatus: UpgradeStatus,
        desc: String? = null,
        nodeOTAList: List<DeviceNodeOTAStatusItem>? = null
    ) {
        // 远程升级不上报
        if(connMgr.connMode == ConnMode.REMOTE){
            // Because of this early return, every status is dropped in REMOTE mode, including
            // SUCCESS from the completion dialog.
            return
        }
        // UPGRADING opens a new record; any other status closes the record opened earlier, using
        // upgradeRecordId.
        if (upgradeStatus == UpgradeStatus.UPGRADING) {
            val params = mutableMapOf<String, Any?>().apply {
                // Without a firmware sn, model and device sn are concatenated; for example model M
                // and sn 123 give M123.
                put(
                    "deviceSn",
                    fmUpgrading.sn ?: (connMgr.deviceModel + connMgr.deviceSn)
                )
                // A null or empty modelCode falls back to the connection's device model.
                put(
                    "deviceModel",
                    if (fmUpgrading.modelCode.isNullOrEmpty()) {
                        connMgr.deviceModel
                    } else {
                        fmUpgrading.modelCode
                    }
                )
                put("firmwareType", fmUpgrading.firmwareType)
                put("oldVer", fmUpgrading.currVersion)
                put("appVer", getVersionName())
                put("upgradeVer", fmUpgrading.version)
                put("upgradeStatus", upgradeStatus.name.lowercase())
                // Always 1, since REMOTE mode returned above.
                put("connMode", 1)
                put("remark", desc)
            }
            // The pack SOC is added only when home data has been received.
            connMgr.deviceDataV2.homeData?.let {
                params["soc"] = it.packTotalSoc
            }
            // The broadcast save returns an object carrying recordId, while the single-module
            // save's data is stored through toString. Both keep the id only on Success.
            if (fmUpgrading.supportBroadcastUpgrade) {
                // 广播升级保存升级日志
                deviceVerVM.upgradeRecordBroadcastSave(params.toMutableMap() as MutableMap<String, Any>).observe(this) {
                    if (it is ApiResult.Success) {
                        upgradeRecordId = it.data?.recordId
                    }
                }
            } else {
                // 单模块升级保存升级日志
                deviceVerVM.upgradeRecordSave(params.toMutableMap() as MutableMap<String, Any>).observe(this) {
                    if (it is ApiResult.Success) {
                        upgradeRecordId = it.data.toString()
                    }
                }
            }

        } else {
            // With no open record nothing is sent, whatever the status.
            upgradeRecordId?.let { recordId ->
                val params = mutableMapOf<String, Any?>().apply {
                    put("recordId", recordId)
                    put("remark", desc ?: "")
                    put("upgradeStatus", upgradeStatus.name.lowercase())
                }
                // Each node gets its model name from PackModel, falling back to DeviceModel, with
                // its sn prefixed by that name. An errorCode above 0 marks it FAILURE with the
                // error text as remark; for example, errorCode 0 gives SUCCESS and a null remark.
                if (nodeOTAList != null) {
                    params["firmwareUpgradeProgressVoList"] = nodeOTAList.map {
                        // 多模块OTA升级进度
                        val realName = PackModel.getFromNumber(it.modelNumber)?.realName
                            ?: DeviceModel.getFromNumber(it.modelNumber)?.realName
                        mutableMapOf<String, Any?>().apply {
                            put("deviceModel", realName)
                            put("deviceSn", realName + it.sn)
                            put("faultCode", it.errorCode)

                            put("oldVer", it.softwareVer)
                            put(
                                "remark", if (it.errorCode > 0) {
                                    otaErrorTypeName(this@DeviceUpgradeBaseActivity, it.errorCode)
                                } else {
                                    null
                                }
                            )
                            put(
                                "upgradeStatus", if (it.errorCode > 0) {
                                    // 升级异常
                                    UpgradeStatus.FAILURE
                                } else {
                                    // 升级正常
                                    UpgradeStatus.SUCCESS
                                }
                            )
                        }
                    }
                }
                // The id is cleared before the request. The broadcast endpoint is used when the
                // firmware supports broadcast or the node list is non-empty; otherwise the
                // single-module endpoint is used.
                runOnUiThread {
                    upgradeRecordId = null
                    if (fmUpgrading.supportBroadcastUpgrade || (nodeOTAList != null && nodeOTAList.isNotEmpty())) {
                        // 多模块升级进度上报并保存升级日志
                        deviceVerVM.upgradeRecordBroadcastSave(params.toMutableMap() as MutableMap<String, Any>).observe(this) {
                        }
                    } else {
                        deviceVerVM.upgradeRecordSave(params.toMutableMap() as MutableMap<String, Any>).observe(this) {
                        }
                    }

                }
            }
        }
    }

    /**
     * 升级准备注意事项
     */
    open fun showUpgradePrepareDialog(
        firmware: DeviceFmVer? = null,
        action: (() -> Unit)? = null,
        cancel: (() -> Unit)? = null
    ) {
        // Only one copy of the dialog may show at a time.
        if (upgradePrepareDialog != null && upgradePrepareDialog!!.isShowing) {
            return
        }
        val title = getString(R.string.device_upgrade_notes)
        val msg = StringBuilder().apply {
            append(getString(R.string.device_upgrade_notes_tips1))
            // At most one extra line is added, checked in order: home power, then DCDC, then
            // battery firmware on a device that allows pack upgrades.
            if (connMgr.deviceCategory == DeviceCategory.HOME_POWER) {
                append("\n" + getString(R.string.device_upgrade_notes_tips6))
            } else if (connMgr.deviceCategory == DeviceCategory.DCDC) {
                append("\n" + getString(R.string.device_upgrade_notes_tips7))
            } else if (listOf(
                    DeviceFirmware.BMS.value, DeviceFirmware.PACK_BMS.value, DeviceFirmware.PACK_M1.value
                ).contains(firmware?.firmwareType) && connMgr.deviceFunc.batteryPackUpgrade) {
                append("\n" + getString(R.string.device_upgrade_notes_tips4))
            }
        }.toString()
        val contentOptions = arrayListOf<DialogContentOptions>()
        // Every category except chargers and smart plugs gets an extra warning line in the theme's
        // error colour.
        if (!listOf(
                DeviceCategory.CHARGER,
                DeviceCategory.SMART_PLUG
            ).contains(connMgr.deviceCategory)
        ) {
            contentOptions.add(
                DialogContentOptions(
                    getString(R.string.device_upgrade_notes_tips3),
                    16f,
                    getThemeAttr(R.attr.app_textColor_error).data,
                    true,
                    Gravity.START
                )
            )
        }
        // On confirm, a given action wins over the firmware; with neither, confirming only closes
        // the dialog.
        upgradePrepareDialog = ShowDialogUtils.showCommonDialog(
            this, msg, messageGravity = Gravity.START,
            title = title, content = contentOptions,
            negativeMethod = {
                cancel?.invoke()
            },
            positiveMethod = {
                if (action != null) {
                    action.invoke()
                } else if (firmware != null) {
                    firmwareUpgrade(firmware)
                }
            }
        )
    }

    /**
     * 升级过程连接断开OTA取消及弹窗提示
     */
    open fun otaCommunicationDisconnected(){
        // Only the foreground instance reacts, so a screen further back never cancels or reports.
        if (!currActivityIsThis) {
            return
        }
        // The dialog and popup work is posted to the UI thread, while the OTA cancel and the
        // failure report below run at once on the calling thread.
        isUpgradeComplete = false
        runOnUiThread {
            upgradePopup.dismiss()
            // The failure dialog's OK button finishes this activity.
            if (upgradeProgress < 100) {
                // 若完成进度是100%的话就不弹这个弹窗了
                ShowDialogUtils.showCommonDialog(
                    context = this,
                    message = getString(R.string.device_disconnected),
                    title = getString(R.string.device_upgrade_failure),
                    iconRes = themeResolveAttribute(R.attr.common_ic_warn_lg).resourceId,
                    positiveMethod = {
                        // 返回升级页
                        finish()
                    }
                )
            }
        }
        connMgr.otaCancel()
        if (upgradeProgress < 100) {
            // 若完成进度是100%的话就不上报升级失败
            callSaveUpgradeRecord(
                UpgradeStatus.FAILURE,
                getString(R.string.device_disconnected)
            )
        }
    }

    /**
     * Handles an error reported in a file status. It cancels the OTA, closes the popup and stops
     * the status timer, then shows the error with its code. FAILURE is recorded inside
     * showUpgradeErrorDialog only if the code has a text entry.
     */
    open fun otaErrorHandle(fileStatus: OTAFileStatus) {
        connMgr.otaCancel()
        upgradePopup.dismiss()
        if (otaStatusCountDown.isRunning) {
            otaStatusCountDown.cancelTimer()
        }
        showUpgradeErrorDialog(
            OtaError.OTHER,
            fileStatus.mcuType,
            fileStatus.errorCode, true
        )
    }


    /**
     * 升级错误弹窗
     */
    open fun showUpgradeErrorDialog(
        error: OtaError,
        firmwareType: Int,
        errCode: Int,
        showErrCode: Boolean = false
    ) {
        // Without a code shown, FAILURE is recorded with no remark. With a code, it is recorded
        // only when errCode indexes device_ota_error_type, with that text as remark. For example,
        // with 5 entries, errCode 7 adds neither the reason line nor a report.
        if (!showErrCode) {
            callSaveUpgradeRecord(UpgradeStatus.FAILURE)
        }
        val errMsg = StringBuilder().apply {
            if (showErrCode) {
                append(getString(R.string.device_ota_error_tips2, errCode.toString()))
                append("\n")
                val errorList = resources.getStringArray(R.array.device_ota_error_type)
                if (errorList.size > errCode) {
                    append(getString(R.string.device_ota_error_tips3, errorList[errCode]))
                    append("\n")
                    callSaveUpgradeRecord(
                        UpgradeStatus.FAILURE,
                        getString(R.string.device_ota_error_tips3, errorList[errCode])
                    )
                }
            }
            // File-too-large and file errors share one text; CANCEL and every unlisted error share
            // the generic upgrade-error text.
            append(
                when (error) {
                    OtaError.FILE_TOO_LARGE -> {
                        getString(R.string.device_upgrade_firmware_file_error)
                    }

                    OtaError.FILE_ERROR -> {
                        getString(R.string.device_upgrade_firmware_file_error)
                    }

                    OtaError.CANCEL -> {
                        getString(R.string.prompt_msg_upgrade_error)
                    }

                    OtaError.TIMEOUT -> {
                        getString(R.string.device_communication_timeout_tips)
                    }

                    else -> {
                        getString(R.string.prompt_msg_upgrade_error)
                    }
                }
            )
        }.toString()

        // CANCEL gets the cancel title, every other error the error title. Only HMI1 is named HMI
        // here; HMI2 goes through the array lookup.
        val upgradeErrorBuild = CommonAlertDialog.Builder(this)
            .setTitle(
                getString(
                    if (error == OtaError.CANCEL) R.string.device_title_upgrade_cancel
                    else R.string.title_upgrade_error,
                    if (firmwareType == DeviceFirmware.HMI1.value) {
                        "HMI"
                    } else {
                        resources.getStringArray(R.array.device_mcu_type)
                            .getOrNull(firmwareType)
                    }
                )
            )
            .setMessage(errMsg)
            .setPositiveButton { dialog, _ ->
                dialog.dismiss()
                // Closing the dialog hands the failure to the subclass callback.
                baseUpgradeCallBack.upgradeFailed()
            }
            .setCanceledOnTouchOutside(false)
            .setCancelable(true)
            .create()
        // The reference is replaced each time, and the new dialog is shown only while this
        // activity is in the foreground.
        upgradeErrorDialog = upgradeErrorBuild
        if (upgradeErrorDialog?.isShowing == false && currActivityIsThis) {
            upgradeErrorDialog?.show()
        }
    }

    /**
     * Marks completion, stops the timer, cancels the OTA and records SUCCESS even when this screen
     * is not in front; only the dialog depends on being in the foreground. A repeat call from
     * onResume reports nothing again, because the record id was already cleared.
     */
    fun showUpgradeCompleteDialog(needToReconnection: Boolean = false) {
        isUpgradeComplete = true
        if (otaStatusCountDown.isRunning) {
            otaStatusCountDown.cancelTimer()
        }
        connMgr.otaCancel()
        callSaveUpgradeRecord(UpgradeStatus.SUCCESS)
        if (currActivityIsThis) {
            ShowDialogUtils.showCommonDialog(
                context = this,
                title = getString(
                    R.string.title_upgrade_complete,
                    when (connMgr.firmwareType) {
                        DeviceFirmware.HMI1.value -> {
                            "HMI"
                        }

                        else -> {
                            resources.getStringArray(R.array.device_mcu_type)
                                .getOrNull(connMgr.firmwareType)
                        }

                    }
                ),
                message = if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
                    null
                } else {
                    getString(R.string.prompt_firmware_upgrade_success)
                },
                positiveMethod = {
                    isUpgradeComplete = false
                    if (connMgr.protocolVer >= ProtocolVer.VER_2000.value && connMgr.deviceFunc.cloudMode
                        && connMgr.firmwareType != DeviceFirmware.IOT.value
                        && !needToReconnection
                    ) {
                        // On confirm, the flag is cleared. Cloud-mode VER_2000 devices upgrading
                        // non-IOT firmware without a needed reconnect stay connected and notify
                        // the subclass; every other case disconnects and leaves the upgrade flow.
                        baseUpgradeCallBack?.upgradeSuccess(connMgr.firmwareType)
                    }else{
                        connMgr.disconnectDevice()
                        finishUpgradeActivity()
                    }

                }
            )
        }

    }

    /**
     * While an upgrade is marked complete, returning to this screen re-shows the completion
     * dialog, unless a batch upgrade activity is the current one.
     */
    override fun onResume() {
        super.onResume()
        if (isUpgradeComplete) {
            if (!listOf<Class<out Any?>>(
                    DeviceUpgradeBatchActivity::class.java,
                    DeviceUpgradeBatchParallelActivity::class.java
                )
                    .contains(
                        AppManager.getInstance().currentActivityClass()
                    )
            ) {
                showUpgradeCompleteDialog()
            }
        }
    }

    /**
     * An unfinished OTA is cancelled and its queued tasks cleared. Bluetooth is dropped only when
     * the launching intent asked for it with needToDisconnect.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (connMgr.isOTA) {
            connMgr.otaCancel()
            connMgr.clearTask()
        }
        otaStatusCountDown.cancelTimer()
        if (connMgr.isBluetoothConnected && intent.getBooleanExtra("needToDisconnect", false)) {
            connMgr.bleManager.disConnection()
        }
    }

    /**
     * While the popup is showing, touches are swallowed without being dispatched, so nothing
     * behind it can be tapped.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (upgradePopup.isShowing) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back event counts, since repeats from a held key are passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // Back after completion behaves like confirming the completion dialog's leave path: it
            // clears the flag, disconnects and navigates away.
            if (isUpgradeComplete) {
                isUpgradeComplete = false
                connMgr.disconnectDevice()
                finishUpgradeActivity()
                return true
            }
            //处于升级中
            if (connMgr.isOTA) {
                // During an OTA with the popup up, the default back handling is skipped, so the
                // screen stays.
                if (upgradePopup.isShowing) {
                    return false
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }



    /**
     * 结束升级，跳转到列表
     */
    fun finishUpgradeActivity() {
        val context: Context = this
        // Logged-out users go to the start page. Otherwise the first matching case wins: an
        // IOT_VERSION or SYSTEM_VERSION action just finishes; a sub-device list on the stack
        // closes smart plug screens first; a device list on the stack is brought forward. Any
        // other case opens the main activity without finishing this one.
        if (BluettiUtils.isLogin(context)) {
            val aManager = AppManager.getInstance()
            //需要出局的
            if (setOf(
                    FirmwareDetection.IOT_VERSION.value,
                    FirmwareDetection.SYSTEM_VERSION.value
                )
                    .contains(intent.getStringExtra("action"))
            ) {
                finish()
            } else if (aManager.isActivityExist(DeviceSubDeviceListActivity::class.java)) {
                if (aManager.isActivityExist(SmartPlugSettingsActivity::class.java)) {
                    aManager.finishActivity(SmartPlugSettingsActivity::class.java)
                }
                if (aManager.isActivityExist(SmartPlugHomeActivity::class.java)) {
                    aManager.finishActivity(SmartPlugHomeActivity::class.java)
                }
                finish()
            } else if (aManager.isActivityExist(DeviceListActivityV2::class.java)) {
                startActivity(Intent(context, DeviceListActivityV2::class.java))
                finish()
            } else {
                BluettiUtils.toStartMainActivity(context)
            }

        } else {
            BluettiUtils.toStartPage(context)
        }
    }


    /**
     * OTA过程back按钮提示
     */
    fun showOnBackDialog() {
        // Confirming cancels the OTA and closes this screen; no cancel handler is given, so
        // dismissing leaves the upgrade running.
        ShowDialogUtils.showCommonDialog(
            context = this,
            title = getString(R.string.device_upgrade_page_back_tips),
            iconRes = getThemeAttr(R.attr.common_ic_warn_lg).resourceId,
            positiveMethod = {
                connMgr.otaCancel()
                finish()
            }
        )
    }
}
