/*
 * Home screen for protocol v2 devices. The first ACTION_APP_HOME_DATA broadcast does the one-time
 * setup: device views, animation, savings, and the disaster-warning check. Every broadcast then
 * goes through updateView, which stores homeData and redraws the values and the one energy-flow
 * view that applies. Node-info broadcasts refresh the sub-device entry and start the upgrade check
 * once; inverter settings may raise the pack-count warning once. onClick reads the stored
 * homeData. Entries other than statistics and savings need a live connection.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnHomeActivityNew
import net.talritor.bluetticloud.ui.connect.activity.BaseUpgradeActivityCallBack
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceFaultActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.connectv2.tools.ConnConstantsV2
import net.talritor.bluetticloud.ui.connectv2.view.DeviceChgFullTimeInfoDialog
import net.talritor.bluetticloud.ui.connectv2.view.DevicePackNumWarningDialog
import net.talritor.bluetticloud.ui.device.activity.DeviceSavingsAmountActivityV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.bluetticloud.utils.XToastUtils

/**
 * 设备主页 (protocol v2): live home data (reg 100), energy-flow diagram and the entries to the
 * detail and settings screens.
 */
class DeviceConnHomeActivityV2 : BaseConnHomeActivityNew() {

    /**
     * Replaced by every ACTION_APP_HOME_DATA broadcast; the energy-line clicks read it.
     */
    var homeData = DeviceHomeData()

    /**
     * The dialog that is open on this screen, if any (disaster warning).
     */
    var dialogShowing: Dialog? = null

    /**
     * One listener is shared by the three layout energy views and by the three views inflated from
     * stubs.
     */
    private val energyLineClickListener by lazy { EnergyLineViewClickListener(this) }
    /**
     * Limits the pack-count warning to one per instance of this screen.
     */
    private var packNumWarningShown = false

    /**
     * The two time values and the sub-device entry send their clicks to onClick.
     */
    override fun initView() {
        super.initView()
        binding.energyViewHomeStorage.onDeviceEnergyLineViewClickListener = energyLineClickListener
        binding.energyViewPortable.setOnDeviceEnergyLineViewClickListener(energyLineClickListener)
        binding.energyViewMicroInv.onDeviceEnergyLineViewClickListener = energyLineClickListener
        binding.kvvChgFullTime.setOnClickListener(this)
        binding.kvvDsgEmptyTime.setOnClickListener(this)
        binding.viewSubDevice.setOnClickListener(this)
    }

    /**
     * The timer is started only when the device is connected and no timer is already running, so
     * an ongoing poll is not restarted.
     */
    override fun initData() {
        super.initData()
        connMgr.timerScene = TimerScene.HOME_INFO
        if (connMgr.isDeviceConnected() && !connMgr.isTimerRunning()) {
            connMgr.startTimer()
        }
    }

    /**
     * The home scene is set again on every resume, not only in initData. The timer itself is not
     * started here.
     */
    override fun onResume() {
        super.onResume()
        connMgr.timerScene = TimerScene.HOME_INFO
    }

    override fun initViewByDeviceFunc() {
        super.initViewByDeviceFunc()
        // The stub-inflated views exist only after the base call.
        energyViewATS?.onDeviceEnergyLineViewClickListener = energyLineClickListener
        energyViewRV?.onDeviceEnergyLineViewClickListener = energyLineClickListener
        energyViewCombox?.onDeviceEnergyLineViewClickListener = energyLineClickListener
        // The sub-device entry is for systems with sub-devices (AC380, AC hub) and the balcony PV scene.
        binding.viewSubDevice.visibility =
            if (deviceFunc.subDevice.isNotEmpty() || connMgr.sysScene == DeviceSysScene.BALCONY_PV_2) View.VISIBLE else View.GONE
    }

    /**
     * The setup runs only for the first packet, when isDataInitialized flips to true. Savings data
     * is requested only in cloud mode with a deviceBean.
     */
    override fun eventBusSubscribe() {
        LiveEventBus.get(ConnConstantsV2.ACTION_APP_HOME_DATA, DeviceHomeData::class.java)
            .observe(this) { data ->
                if (!isDataInitialized) {
                    isDataInitialized = true
                    connMgr.setSystemTime()
                    initViewByDeviceFunc()
                    loadingDialog.close()
                    energyViewAnimStart()
                    setGADefaultParams()
                    if (deviceFunc.cloudMode && deviceBean != null) {
                        getSavingsData(kvvSavingsStats = binding.kvvSavingsStats)
                    }
                    disasterWarningCheck()
                }
                updateView(data)
                // Fresh home data means the link is alive, so an offline indicator is reset.
                if (binding.ivConnectStatus.tag == DeviceState.Offline) {
                    setConneStatus(true)
                }
            }
        // The sub-device entry is refreshed with every node list.
        LiveEventBus.get(ConnConstantsV2.ACTION_NODE_INFO, DeviceNodeInfo::class.java)
            .observe(this) {
                binding.viewSubDevice.updateByNodeInfo(connMgr.deviceModel, it.nodeList)
                // The system upgrade check runs once, on the first node list.
                if (!upgradeCheckFlag && deviceBean?.isOwner == true) {
                    upgradeCheckFlag = true
                    DeviceUpgradeCheckAction(this)
                }
            }
        // Example: packNumSet 3 and packNumShow 2 raise the dialog; packNumSet 0 never does.
        LiveEventBus.get(ConnConstantsV2.ACTION_INV_BASE_SETTINGS_INFO, InvBaseSettings::class.java)
            .observe(this) { settings ->
                // The preset pack count is compared once per screen with the count found.
                if (!packNumWarningShown && settings.packNumSet > 0 && settings.packNumShow != settings.packNumSet) {
                    packNumWarningShown = true
                    DevicePackNumWarningDialog(
                        this,
                        settings.packNumShow,
                        settings.packNumSet,
                        PackNumSetTaskAction(this, settings)
                    ).show()
                }
            }
    }

    /**
     * The title is built from model and serial only locally without a deviceBean, e.g. "AC300" and
     * "123" give "AC300123". Load power adds AC and DC, so 300 and 45 show 345W. A stub energy
     * view (RV, ATS, Combox, in that order) takes priority over the category views.
     */
    private fun updateView(data: DeviceHomeData) {
        homeData = data
        if (connMgr.connMode != ConnMode.REMOTE && deviceBean == null && data.deviceSN.isNotEmpty()) {
            binding.titleBar.setTitle(data.deviceModel + data.deviceSN)
            binding.itemDevice.setDeviceSN(data.deviceModel + data.deviceSN)
        }
        // The fault icon lights when either list has an entry.
        updateFaultIconStatus(data.alarmInfo.isNotEmpty() || data.faultInfo.isNotEmpty())
        binding.stvCtrlAc.isSelected = data.ctrlStatus.acEnable == 1
        binding.stvCtrlDc.isSelected = data.ctrlStatus.dcEnable == 1
        binding.kvvSoc.setValue("${data.packTotalSoc}%")
        binding.kvvLoadPower.setValue("${data.totalACPower + data.totalDCPower}W")
        binding.kvvSelfSufficiencyRate.setValue("${data.selfSufficiencyRate}%")
        binding.kvvChgFullTime.setValue(DeviceViewUtils.formatMin(this, data.packChgFullTime.toLong()))
        binding.kvvDsgEmptyTime.setValue(DeviceViewUtils.formatMin(this, data.packDsgEmptyTime.toLong()))
        binding.kvvInvStatus.setValue(data.invWorkingStatus.toString())
        when {
            energyViewRV != null -> energyViewRV?.updateView(data)
            energyViewATS != null -> energyViewATS?.updateView(data)
            energyViewCombox != null -> energyViewCombox?.updateView(data)
            else -> when (deviceFunc.deviceCategory) {
                DeviceCategory.HOME_POWER -> binding.energyViewHomeStorage.updateView(data)
                DeviceCategory.MICRO_INV -> binding.energyViewMicroInv.updateView(data)
                else -> binding.energyViewPortable.updateViewForV2Prot(data, deviceFunc)
            }
        }
    }

    /**
     * Asks the cloud for a disaster warning of this device; DeviceDisasterWarningResultHandler
     * shows it.
     */
    private fun disasterWarningCheck() {
        // Without a deviceBean no warning is requested.
        val sn = deviceBean?.sn ?: return
        val handler = DeviceDisasterWarningResultHandler(this)
        deviceViewModel.deviceDisasterWarningBySN(sn).observe(this) { handler(it) }
    }

    /**
     * Clicks within 500 ms of the previous one are dropped after the base handler has run.
     * Statistics use the Bluetooth name in Bluetooth mode and the cloud serial otherwise.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (CommonUtils.isFastClicked(500)) return
        val snAddr = if (connMgr.connMode == ConnMode.BLUETOOTH) connMgr.btName else deviceBean?.sn
        when (v?.id) {
            binding.stvPowerConsumption.id -> return dataAuthHandle(1, snAddr)
            binding.kvvSavingsStats.id -> return dataAuthHandle(5, snAddr)
            // The saved amount prices the PV charging energy of block 100.
            binding.kvvSaveData.id -> return actResult.launch(
                Intent(this, DeviceSavingsAmountActivityV2::class.java)
                    .putExtra("totalPVProduction", homeData.totalPVChargingEnergy)
            )
        }
        // Every entry below needs a live connection.
        if (!connMgr.isDeviceConnected()) {
            XToastUtils.show(this, getString(R.string.device_disconnected))
            return
        }
        when (v?.id) {
            binding.titleBar.tvRight.id -> {
                // In remote mode, settings open only after the first home data has arrived.
                if (connMgr.connMode == ConnMode.REMOTE && !isDataInitialized) return
                if (isGuest) {
                    ShowDialogUtils.showCommonDialog(
                        this, getString(R.string.device_guest_mode_msg1),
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
                addDeviceSettingsClickEvent("settings")
            }
            // Devices with fault history open the history; others open the current-fault list.
            binding.titleBar.rightView.id ->
                if (deviceFunc.faultHistory) startActivity(Intent(this, DeviceFaultActivity::class.java))
                else DeviceCurrentFaultActivity.start(this, DeviceCurrentFaultActivity.CURR_ERR_TYPE_BASE_V2)
            // Balcony PV lists its smart plugs; AC380 and the AC hub list their sub-devices by group.
            binding.viewSubDevice.id -> startActivity(
                Intent(
                    this,
                    if (connMgr.sysScene == DeviceSysScene.BALCONY_PV_2) DeviceSubDeviceListActivity::class.java
                    else DeviceSubDevicesGroupActivity::class.java
                ).putExtra("device_bean", deviceBean)
            )
            // Type 1 describes time to full charge and type 2 time to empty, each with its current
            // minute value.
            binding.kvvChgFullTime.id -> DeviceChgFullTimeInfoDialog(this, 1, homeData.packChgFullTime).show()
            binding.kvvDsgEmptyTime.id -> DeviceChgFullTimeInfoDialog(this, 2, homeData.packDsgEmptyTime).show()
        }
    }

    override fun resetViewImpl() {
        // Keeps model and serial so the title built from them survives a reset.
        updateView(DeviceHomeData(deviceModel = homeData.deviceModel, deviceSN = homeData.deviceSN))
    }

    /**
     * On this screen all four upgrade callbacks do nothing.
     */
    override fun getUpgradeCallBack(): BaseUpgradeActivityCallBack {
        return object : BaseUpgradeActivityCallBack {
            override fun upgradeSuccess(firmwareType: Int) {
            }

            override fun startUpgrade() {
            }

            override fun upgradeFailed() {
            }

            override fun downloadSuccess(firmware: DeviceFmVer) {
            }
        }
    }
}
