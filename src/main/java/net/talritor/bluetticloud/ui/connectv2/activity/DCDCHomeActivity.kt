/*
 * Runs a device home screen that turns packets posted on LiveEventBus into views and turns taps
 * into set tasks or other screens, with model-specific layouts for CHARGER1, CHARGER2 and D400S.
 * Live data, settings and pack SOC arrive as separate events. The latest live data and settings
 * are kept in the dcdcInfo and dcdcSettings fields, which click handlers and launched screens read
 * later. The first live packet triggers one-time setup. For CHARGER1 it can also start a chain
 * that reads the IOT version, then the inverter base info, then asks the server for newer
 * firmware. On destroy, the last live packet is cached off the main thread.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceDcdcHomeActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnHomeActivitySuper
import net.talritor.bluetticloud.ui.connect.activity.BaseUpgradeActivityCallBack
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.helper.DeviceDataCacheHelper
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.ui.connectv2.view.DeviceDialogSysUpgradeCheckDialog
import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewCharger
import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewDCDC
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.xpopup.DCDCChgModeConfirmPopup
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult

class DCDCHomeActivity : BaseConnHomeActivitySuper(), View.OnClickListener {
    /**
     * Stays true once a firmware check has started or any server answer has come back, so the
     * chain is not started again from later live packets.
     */
    private var upgradeCheckedFlag = false
    /**
     * Stays null until the first DCDC_INFO packet arrives; that null check is what marks the first
     * packet for one-time setup.
     */
    private var dcdcInfo: DCDCInfo? = null
    private var dcdcSettings: DCDCSettings? = null
    /**
     * Inflated only for D400S, so it stays null for every other model, and each use goes through a
     * safe call.
     */
    private var energyViewDCDC: DeviceEnergyViewDCDC? = null
    private lateinit var binding: DeviceDcdcHomeActivityBinding
    /**
     * Firmware entries sent to the server. The IOT entry is inserted at index 0 and inverter
     * software entries are appended, each firmware type at most once.
     */
    private val fmList = mutableListOf<DeviceFmVer>()

    override fun initView() {
        super.initView()
        binding = DeviceDcdcHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // deviceBean must be read before the title, device SN and CO2 visibility logic below,
        // since they all fall back on it or test it.
        deviceBean = intent.getParcelableExtra("device_bean")
        titleBarInit(binding.titleBar)
        rssiViewInit(binding.ivRssi)
        connStatusViewInit(binding.ivConnStatus)
        initViewByDeviceFunc()
        setViewClickListener()
        deviceIntentHandle()

        setConneStatus(false, true)
    }

    private fun setViewClickListener() {
        binding.kvvChgVolt.setOnClickListener(this)
        binding.ivSilentMode.setOnClickListener(this)
        binding.kvvSavingsStats.setOnClickListener(this)
        binding.stvPowerConsumption.setOnClickListener(this)
        binding.viewCo2Reduction.setOnClickListener(this)
        // The charger energy view can report a tapped area as an int type, which is passed on with
        // the latest live packet to the input details screen.
        binding.energyViewCharger.onViewClickListener = (object :
            DeviceEnergyViewCharger.OnViewClickListener {
            override fun onClick(type: Int) {
                startActivity(
                    Intent(
                        this@DCDCHomeActivity,
                        DCDCInputDetailsActivity::class.java
                    ).putExtra("dcdcInfo", dcdcInfo).putExtra("type", type)
                )
            }
        })
        // The switch's selected state is its current state, so a tap on an unselected switch means
        // the user is turning charging on.
        binding.itemDcCtrl.getEndImageView().setOnClickListener { view: View ->
            addDeviceSettingsClickEvent("charge_switch")
            if (!view.isSelected) {
                //开启时，充电器存在故障或保护则给出操作提示
                if (dcdcInfo?.dcdcFault != null || dcdcInfo?.dcdcProtection != null) {
                    ShowDialogUtils.showCommonDialog(
                        this@DCDCHomeActivity,
                        String(StringBuilder().append(getString(R.string.device_charging_switch_set_msg2))),
                        title = getString(R.string.common_reminder),
                        positiveText = getString(R.string.common_ok),
                        showNegativeButton = false
                    ) {}
                    return@setOnClickListener
                }
            }

            // This block runs for both directions of the tap. When charge mode DC3 is 1 and self
            // adaption is 2 in the DCDC category, only a reminder is shown and no task is sent.
            if (connMgr.deviceCategory == DeviceCategory.DCDC) {
                if (dcdcSettings?.chgModeDC3 == 1) {
                    if (dcdcSettings?.selfAdaptionEnable == 2) {

                        ShowDialogUtils.showCommonDialog(
                            this@DCDCHomeActivity,
                            String(StringBuilder().append(getString(R.string.device_charging_switch_set_msg1))),
                            title = getString(R.string.common_reminder),
                            positiveText = getString(R.string.common_ok),
                            showNegativeButton = false
                        ) {}
                        return@setOnClickListener
                    }
                }
            }

            // 未勾选不再提醒时，先弹窗确认充电模式
            val chgMode = dcdcSettings?.chgModeDC3 ?: 0

            // The popup appears only when turning on, when the no-more-reminder preference is
            // unset and when a non-zero mode is known. Its callback then sends the same task as
            // the direct path below.
            if (!view.isSelected && !getSpValue("charging_mode_no_more_reminder", false) && chgMode != 0) {
                val popup = XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .isCenterHorizontal(true)
                    .autoDismiss(false)
                    .isTouchThrough(false)
                    .asCustom(
                        DCDCChgModeConfirmPopup(this, chgMode) {
                            // view.isSelected is read when the user confirms, not when the popup
                            // opens.
                            addTaskItem(
                                connMgr.getSetTask(
                                    15600,
                                    1 shl if (view.isSelected) 1 else 0
                                ), true
                            )
                        }
                    )
                popup.show()

                return@setOnClickListener
            }
            // The value is a single bit chosen by the current state: a selected switch sends 1 shl
            // 1 = 2, an unselected one sends 1 shl 0 = 1.
            addTaskItem(
                connMgr.getSetTask(
                    15600,
                    1 shl if (view.isSelected) 1 else 0
                ), true
            )
        }
        // Uses the same set task address as the charging switch, with other bits: selected sends 1
        // shl 3 = 8, unselected sends 1 shl 2 = 4.
        binding.itemSilentMode.getEndImageView().setOnClickListener { view: View ->
            addDeviceSettingsClickEvent("silent_charging")
            addTaskItem(
                connMgr.getSetTask(
                    15600,
                    1 shl if (view.isSelected) 3 else 2
                ), true
            )
        }
    }

    override fun initData() {
        super.initData()

        //监听dcdc info数据回调
        LiveEventBus.get("DCDC_INFO", DCDCInfo::class.java)
            .observe(this) { dcdcInfo: DCDCInfo ->

                if (this.dcdcInfo == null && currActivityIsThis) {
                    // This block runs only for the first packet, checked before this.dcdcInfo is
                    // assigned below. If the first packet arrives while currActivityIsThis is
                    // false, the setup is skipped and not retried, because dcdcInfo is already set
                    // by then.
                    isDataInitialized = true
                    loadingDialog.close()
                    connMgr.setSystemTime()
                    setGADefaultParams()
                    val savingsStatsView = binding.kvvSavingsStats
                    // Savings data is fetched only when initViewByDeviceFunc left the view
                    // visible, that is in cloud mode with stats data authority.
                    if (View.VISIBLE == savingsStatsView.visibility) {
                        getSavingsData(kvvSavingsStats = savingsStatsView)
                    }
                    if (deviceFunc.pvProductionFromServer) {
                        getDeviceEnergyData()
                    }
                }

                this.dcdcInfo = dcdcInfo
                // Any of the three sources lights the fault icon: a non-empty charger1Fault, or a
                // non-null dcdcFault or dcdcProtection.
                val hasFault =
                    dcdcInfo.charger1Fault.isNotEmpty() || dcdcInfo.dcdcFault != null || dcdcInfo.dcdcProtection != null
                updateFaultIconStatus(hasFault)
                when (connMgr.deviceModel) {
                    DeviceModel.CHARGER1.realName, DeviceModel.CHARGER2.realName -> {
                        binding.energyViewCharger.updateView(dcdcInfo)
                    }

                    DeviceModel.D400S.realName -> {
                        energyViewDCDC?.updateView(dcdcInfo)
                        // For D400S, working mode 2 hides the SOC view and any other mode shows
                        // it. It reads the field just assigned, so it matches the packet being
                        // handled.
                        binding.kvvSoc.visibility = if(this.dcdcInfo?.workingMode == 2 ){
                            View.GONE
                        }else{
                            View.VISIBLE
                        }
                    }

                    else -> {

                    }
                }

                setConneStatus(true)
                // The firmware check for CHARGER1 starts only after settings have arrived and a
                // deviceBean exists. It runs once, because upgradeCheckedFlag is set when the
                // check starts.
                if(connMgr.deviceModel == DeviceModel.CHARGER1.realName ){
                    // For CHARGER1, this waits for settings and a deviceBean as well, so a live
                    // packet that arrives before settings does not start the check.
                    if (dcdcSettings != null
                        && deviceBean != null
                        && !upgradeCheckedFlag
                    ) {
                        upgradeCheckedFlag = true
                        getIotVer()
                    }
                }
            }

        LiveEventBus.get("DCDC_SETTINGS_INFO", DCDCSettings::class.java).observe(this) {
            // The settings packet's dcCtrl is copied into the cached live data, so the live data
            // holds the latest switch state until the next live packet replaces it.
            dcdcSettings = it
            dcdcInfo?.dcCtrl = it.dcCtrl
            if (it.silentModeCtrl == 1) {
                binding.ivSilentMode.visibility = View.VISIBLE
            } else {
                binding.ivSilentMode.visibility = View.GONE
            }
            binding.itemDcCtrl.isSelected = it.dcCtrl == 1
            binding.itemDcCtrl.setStarIcon(if (it.dcCtrl == 1)
                R.mipmap.device_ic_item_charging_ctrl_on
            else R.mipmap.device_ic_item_charging_ctrl_off
            )

            binding.itemSilentMode.isSelected = it.silentModeCtrl == 1
            // voltSetDC1 is in tenths of a volt. For example, 144 becomes 144 / 10f = 14.4 and
            // shows "14.4V", while 120 shows "12.0V".
            binding.kvvChgVolt.setValue(String.format("%sV", it.voltSetDC1 / 10f))

        }
        // Firmware version observers are registered only for CHARGER1. They rely on deviceModel
        // already being known when initData runs.
        if (connMgr.deviceModel == DeviceModel.CHARGER1.realName) {
            LiveEventBus.get("INV_BASE_INFO", InvBaseInfo::class.java)
                .observe(this) { invBaseInfo: InvBaseInfo ->
                    if (!currActivityIsThis) {
                        return@observe
                    }
                    // The +1 leaves room for the IOT entry. For example, with softwareNumber 3 and
                    // only the IOT entry listed, 1 < 4 passes, three entries are added, and later
                    // packets fail 4 < 4, so the server query is not repeated.
                    if (fmList.size < invBaseInfo.softwareNumber + 1) {

                        for (i in 0 until invBaseInfo.softwareNumber) {
                            val item = invBaseInfo.softwareList[i]
                            // Skips any firmware type already listed, so repeated packets add no
                            // duplicates.
                            if (fmList.any { item.mcuType == it.firmwareType }) {
                                continue
                            }
                            fmList.add(
                                DeviceFmVer(
                                    firmwareType = item.mcuType,
                                    currVersion = item.version,
                                )
                            )
                        }

                        // The server query runs only after the list has been filled from this
                        // packet, with the IOT entry at its head when it has arrived.
                        getFmVer()
                    }
                }
            LiveEventBus.get("IOT_DATA", DeviceIotInfo::class.java)
                .observe(this) { iotInfo: DeviceIotInfo ->
                    if (!currActivityIsThis) {
                        return@observe
                    }
                    // Once an IOT entry exists, later IOT packets are ignored, so getInvVer is
                    // started only once.
                    for (i in fmList.indices) {
                        if (fmList[i].firmwareType == DeviceFirmware.IOT.value) {
                            return@observe
                        }
                    }
                    fmList.add(0,
                        DeviceFmVer(
                            firmwareType = DeviceFirmware.IOT.value,
                            currVersion = iotInfo.iotSoftwareVer,
                        )
                    )

                    getInvVer()
                }

        }
        LiveEventBus.get("PACK_MAIN_INFO", PackMainInfo::class.java).observe(this) {
            binding.kvvSoc.setValue("${it.totalSOC}%")
        }
    }


    override fun onResume() {
        super.onResume()
        // The scene is switched on every resume. A timer that is already running is not restarted
        // and only gets the new scene.
        connMgr.timerScene = TimerScene.DCDC_INFO
        if (!connMgr.isTimerRunning) connMgr.startTimer()
    }

    override fun deviceIntentHandle() {
        // Title fallback order: a non-empty name, then the serial number, then the Bluetooth name.
        // For example, name "" with a null sn gives btName.
        binding.titleBar.setTitle(
            deviceBean?.name?.takeIf { it.isNotEmpty() } ?: deviceBean?.sn ?: connMgr.btName
        )

        binding.itemDevice.setDeviceSN(deviceBean?.sn ?: connMgr.btName)
    }

    override fun initViewByDeviceFunc() {
        binding.clSetting.setVisibility(if (isGuest) View.GONE else View.VISIBLE)
        binding.kvvSavingsStats.setVisibility(if (connMgr.deviceFunc.cloudMode && hasStatsDataAuth) View.VISIBLE else View.GONE)
        binding.stvPowerConsumption.setVisibility(if (showEnergyView) View.VISIBLE else View.GONE)
        when (connMgr.deviceModel) {
            DeviceModel.D400S.realName -> {
                // A ViewStub leaves its parent when inflated, so a null parent means the view is
                // already inflated and must not be inflated again.
                if (binding.vsEnergyViewDcdc.parent != null) {
                    energyViewDCDC = binding.vsEnergyViewDcdc.inflate() as DeviceEnergyViewDCDC
                    energyViewDCDC?.onViewClickListener = (object :
                        DeviceEnergyViewDCDC.OnViewClickListener {
                        override fun onClick(type: Int) {
                            startActivity(
                                Intent(
                                    this@DCDCHomeActivity,
                                    DCDCInputDetailsActivity::class.java
                                ).putExtra("dcdcInfo", dcdcInfo).putExtra("type", type)
                            )
                        }
                    })
                }
            }

            DeviceModel.CHARGER1.realName -> {
                binding.itemSilentMode.visibility = View.VISIBLE
                binding.kvvChgVolt.visibility = View.VISIBLE
                binding.energyViewCharger.visibility = View.VISIBLE
                binding.tvChargerSecurityAlertView.visibility = View.VISIBLE
                // The device model name is formatted into the alert text.
                binding.tvChargerSecurityAlertView.text = getString(
                    R.string.charger_security_alert_text, connMgr.deviceModel
                )
            }

            DeviceModel.CHARGER2.realName -> {
                binding.itemSilentMode.visibility = View.VISIBLE
                binding.energyViewCharger.visibility = View.VISIBLE
            }

            else -> {
            }
        }

        // Counted after the model-specific visibility changes above, so those changes decide the
        // padding and whether the row is shown.
        val statsVisibleCount = binding.llStatics.children.count {
            it.visibility == View.VISIBLE
        }

        // Vertical padding is added only when two or more stats are visible. One visible stat gets
        // 0, and none hides the whole row.
        val llStaticsPadding = if (statsVisibleCount > 1) {
            binding.llStatics.context.resources.getDimension(R.dimen.common_padding_secondary).toInt()
        } else {
            0
        }
        binding.llStatics.setPadding(
            binding.llStatics.paddingStart,
            llStaticsPadding,
            binding.llStatics.paddingEnd,
            llStaticsPadding
        )
        binding.llStatics.visibility =
            if (statsVisibleCount > 0) View.VISIBLE else View.GONE

        if (!deviceFunc.carbonEmission) {
            binding.viewCo2Reduction.visibility = View.GONE
        } else {
            // With a deviceBean, the view is shown for the portable power category, when energy
            // data authority is granted, or to an owner whose energy report setting is not false.
            // Otherwise the same tester and managed-scene rule as the no-bean branch applies.
            binding.viewCo2Reduction.visibility = if (deviceBean != null) {
                if (connMgr.deviceCategory == DeviceCategory.PORTABLE_POWER || deviceBean?.energyDataAuth == true || (deviceBean?.isOwner == true && BluettiUtils.userInfo.additions?.enableEnergyDataReport?.key != false)) {
                    View.VISIBLE
                } else {
                    if (isInternalTester() || connMgr.connScene == DeviceConnScene.INSTALLER_MNG || connMgr.connScene == DeviceConnScene.REMOTE_MNG) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            } else {
                if (isInternalTester() || connMgr.connScene == DeviceConnScene.INSTALLER_MNG || connMgr.connScene == DeviceConnScene.REMOTE_MNG) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // In Bluetooth mode the Bluetooth name is the device ID. Otherwise the master device SN is
        // preferred over the device's own SN.
        val deviceSn =
            if (connMgr.connMode == ConnMode.BLUETOOTH) connMgr.btName else deviceBean?.masterDeviceSn ?: deviceBean?.sn
        // The stats views are handled before the intercept and fast-click checks, so those checks
        // never block them. Savings passes 5 and power consumption passes 1 to dataAuthHandle.
        if (v?.id == binding.stvPowerConsumption.id || v?.id == binding.kvvSavingsStats.id) {
            dataAuthHandle(
                when (v.id) {
                    binding.kvvSavingsStats.id -> 5
                    else -> 1
                }, "$deviceSn"
            )
            return
        }

        if (isIntercepted()) return
        if (CommonUtils.isFastClicked(500)) return

        when (v?.id) {
            binding.titleBar.rightView.id -> {
                //故障详情
                DeviceCurrentFaultActivity.start(this, DeviceCurrentFaultActivity.CURR_ERR_DCDC)
            }

            binding.titleBar.tvRight.id -> {
                //跳转到设置页面
                if (connMgr.connMode == ConnMode.REMOTE && !isDataInitialized) {
                    return
                }
                if (isGuest) {
                    ShowDialogUtils.showCommonDialog(
                        this,
                        getString(R.string.device_guest_mode_msg1),
                        title = getString(R.string.common_reminder),
                        positiveText = getString(R.string.common_got_it),
                        showNegativeButton = false
                    ) {}
                    return
                }

                actResult.launch(
                    Intent(this, DeviceConnSettingsProtocolV2ActivityUI2::class.java)
                        .putExtra("device_bean", deviceBean)
                )
            }

            binding.kvvChgVolt.id -> {
                //跳转充电电压设置
                addDeviceSettingsClickEvent("charge_voltage")
                // The latest settings and the input battery type are passed to the voltage screen,
                // with 0 as the type when no live packet has arrived.
                val intent = Intent(this, ChargerSettingsVoltageActivityV2::class.java)
                    .putExtra("chargerSettings", dcdcSettings)
                startActivity(intent.putExtra("batteryType", dcdcInfo?.batteryTypeInput ?: 0))
            }

            binding.ivSilentMode.id -> {
                XToastUtils.show(
                    this,
                    getString(R.string.device_silent_mode)
                )
            }

            binding.viewCo2Reduction.id -> {
                binding.viewCo2Reduction.showDetailsDialog(
                    this,
                    connMgr.deviceFunc.pvProductionFromServer
                )
                addDeviceSettingsClickEvent("analysis_co2")
            }

        }
    }

    override fun energyViewAnimStart() {

    }

    override fun energyViewAnimCancel() {
        // The D400S view may not exist, hence the safe call; the charger view is always in the
        // layout.
        binding.energyViewCharger.stopAnim()
        energyViewDCDC?.stopAnim()
    }

    override fun resetView() {
        binding.ivRssi.setRssiValue(0)
        binding.energyViewCharger.setDefaultStatus()
        energyViewDCDC?.setDefaultStatus()
        // The charging switch icon is reset to off; the settings observer sets it again when the
        // next settings packet arrives.
        binding.itemDcCtrl.setStarIcon(R.mipmap.device_ic_item_charging_ctrl_off)
    }

    override fun getUpgradeCallBack(): BaseUpgradeActivityCallBack =
        throw NotImplementedError("An operation is not implemented: Not yet implemented")

    override fun updateCo2Reduction(pvGeneration: Float) {
        binding.viewCo2Reduction.updateView(
            pvGeneration,
        )
    }

    private fun getIotVer() {
        // Queues two reads 200 ms apart, and only the first clears pending tasks. The reply comes
        // back through the IOT_DATA observer. lifecycleScope ends the loop if the screen is
        // destroyed.
        lifecycleScope.launch {
            var i = 0
            while (i < 2) {
                delay(200)
                connMgr.addTaskItem(connMgr.getReadTask(11000), clearTask = (i == 0))
                i++
            }
            cancel()
        }
    }

    private fun getInvVer() {
        // Works like getIotVer but reads the other address. The reply is expected through the
        // INV_BASE_INFO observer.
        lifecycleScope.launch {
            var i = 0
            while (i < 2) {
                delay(200)
                connMgr.addTaskItem(connMgr.getReadTask(1100), clearTask = (i == 0))
                i++
            }
            cancel()
        }
    }

    private fun getFmVer() {
        // The request holds one device, identified by SN or Bluetooth name with an empty string as
        // the last fallback. It lists every collected firmware type with its current version.
        val device = mutableMapOf(
            Pair("sn", deviceBean?.sn ?: connMgr.btName ?: ""),
            Pair("model", connMgr.deviceModel),
            Pair("firmwareVers", fmList.map {
                mapOf(
                    "firmwareId" to it.firmwareType,
                    "ver" to it.currVersion
                )
            })
        )
        deviceVerVM.firmwareVerListBatchV2(mutableListOf(device)).observe(this) {
            upgradeCheckedFlag = true
            if (it is ApiResult.Success) {
                //有新版本
                val result = it.data?.takeIf {
                    it.any { resp ->
                        resp.versions.any {
                            !it.downloadUrl.isNullOrEmpty()
                        }
                    }
                }

                if (result != null) {
                    DeviceDialogSysUpgradeCheckDialog(
                        activity = this,
                        deviceBean = deviceBean ?: return@observe,
                    ).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A standalone IO scope is used rather than lifecycleScope, which is cancelled on destroy.
        // This lets the cache write and the list refresh event finish after the activity is gone.
        // Nothing happens if no live packet ever arrived.
        CoroutineScope(Dispatchers.IO).launch {
            dcdcInfo?.also {
                DeviceDataCacheHelper.chargerDataSave(this@DCDCHomeActivity, it)
                LiveEventBus.get<Any>("device_update_list").post("device_update_list")
            }
            cancel()
        }
    }
}
