/*
 * Builds the shared device-home screen for connected power devices on top of
 * BaseConnHomeActivitySuper, and leaves event subscription and extra view resets to subclasses.
 * initView inflates the layout, wires the AC/DC switches and statistics clicks, and starts in the
 * disconnected state. Once device capabilities are known, initViewByDeviceFunc decides which
 * controls and which single energy view are shown, inflating view stubs on demand. AC and DC
 * changes pass through guard checks and a confirmation dialog before a set task is queued on
 * connMgr. When the device is offline, cached last-alive server data can fill the view instead.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Intent
import android.view.View
import androidx.core.view.children

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceConnHomeActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSetSteps
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceRVSettingsSOCActivity
import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewATS
import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewRV
import net.talritor.bluetticloud.ui.connectv2.view.DeviceRooftopPVEnergyView
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

/**
 * Subclasses must implement eventBusSubscribe and resetViewImpl; the base class drives the
 * initView, initData and initViewByDeviceFunc hooks.
 */
abstract class BaseConnHomeActivityNew : BaseConnHomeActivitySuper(), View.OnClickListener {

    lateinit var binding: DeviceConnHomeActivityBinding
    /**
     * The combox, ATS and RV energy views stay null until their view stub is inflated in
     * initViewByDeviceFunc, so every use goes through a safe call.
     */
    protected var energyViewCombox: DeviceRooftopPVEnergyView?=null
    protected var energyViewATS: DeviceEnergyViewATS?=null
    protected var energyViewRV: DeviceEnergyViewRV?=null
    /**
     * Marks a pending inverter advanced-settings read that was started by the AC switch, so the
     * result can be told apart from other reads.
     */
    protected var invAdvSettingsFlag: String? = null
    /**
     * Read lazily from the launching intent once and reused by finish to decide whether to return
     * a result.
     */
    private val actionIntent: String? by lazy {
        intent.getStringExtra("action")
    }

    /**
     * Fills the header from the bound device: the title falls back to the SN when the name is null
     * or empty. The device item falls back to the Bluetooth name when no device bean exists.
     */
    override fun deviceIntentHandle() {
        deviceBean?.let { bean ->
            binding.titleBar.setTitle(bean.name.takeIf { !it.isNullOrEmpty() } ?: bean.sn)
            if (connMgr.getSysScene() == DeviceSysScene.BALCONY_PV_2) {
                binding.viewSubDevice.update(bean)
            }
        }
        binding.itemDevice.setDeviceSN(deviceBean?.sn ?: connMgr.getBtName())
    }

    /**
     * The binding must be inflated and set as content before titleBarInit and deviceIntentHandle,
     * because both touch binding views.
     */
    override fun initView() {
        super.initView()
        binding = DeviceConnHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarInit(binding.titleBar)
        deviceIntentHandle()
        binding.run {
            stvCtrlDc.endImageView.setOnClickListener {
                // acDCSetIntercepted runs last, so its SoC dialog only appears when the other
                // guards already allow the change.
                if (isDataInitialized && !isIntercepted() && !isAppReadOnly() && !acDCSetIntercepted(
                        false
                    )
                ) {
                    // A selected switch means the output is on, so the requested status is the
                    // opposite: selected gives 0 (off), unselected gives 1 (on).
                    var status = if (stvCtrlDc.isSelected) 0 else 1
                    ShowDialogUtils.showCommonDialog(this@BaseConnHomeActivityNew,message=getString(if(status==1) R.string.device_switch_on_tips_DC else R.string.device_switch_off_tips_DC),title=getString(R.string.common_reminder)) {
                        // The set command code depends on protocol version: 2012 for VER_2000 or
                        // later, otherwise 3008. The AC switch uses the pair 2011/3007 in
                        // acSetHandle.
                        val task = connMgr.getSetTask(
                            if (connMgr.getProtocolVer() >= ProtocolVer.VER_2000.value) 2012 else 3008,
                            status)
                        addTaskItem(task)
                        addDeviceSettingsClickEvent("dc")
                    }
                }
            }
            stvCtrlAc.endImageView.setOnClickListener {
                if (isDataInitialized && !isIntercepted() && !isAppReadOnly() && !acDCSetIntercepted(
                        true
                    )
                ) {
                    // On protocol 2000+ the base settings must already be read before AC can be
                    // toggled; until then the tap is ignored.
                    if (connMgr.getProtocolVer() >= 2000 && connMgr.getDeviceDataV2().baseSettings == null) return@setOnClickListener
                    // Turning AC on for devices with acOnCheckEVStatus first reads the inverter
                    // advanced settings, with a loading dialog showing, instead of asking right
                    // away. Turning off, or devices without the check, go straight to the
                    // confirmation.
                    if (!stvCtrlAc.isSelected && connMgr.deviceFunc.acOnCheckEVStatus) {
                        loadingDialog.show()
                        invAdvSettingsFlag = "ac_checkChargingStationStatus"
                        connMgr.readInvAdvSettings()
                    } else {
                        acSetHandle(false)
                    }
                }
            }
            kvvSaveData.setOnClickListener(this@BaseConnHomeActivityNew)
            kvvSavingsStats.setOnClickListener(this@BaseConnHomeActivityNew)
            stvPowerConsumption.setOnClickListener(this@BaseConnHomeActivityNew)
            viewCo2Reduction.setOnClickListener(this@BaseConnHomeActivityNew)
            ivPowerLiftingMode.setOnClickListener(this@BaseConnHomeActivityNew)
            ivChargingMode.setOnClickListener(this@BaseConnHomeActivityNew)
            ivParallelStatus.setOnClickListener(this@BaseConnHomeActivityNew)

            energyViewPortable.setDefaultStatus()
            energyViewHomeStorage.setDefaultStatus()

            // Ends by putting the screen in the initial disconnected state, so the energy views
            // and device item start unselected.
            connStatusViewInit(binding.ivConnectStatus)
            setConneStatus(false, true)
        }
    }

    /**
     * Forwards the connection state to every energy view, including the optional stub views once
     * they are inflated.
     */
    override fun setConneStatus(isConnect: Boolean, isInit: Boolean) {
        super.setConneStatus(isConnect, isInit)
        binding.run {
            energyViewHomeStorage.setConnectionStatus(isConnect)
            energyViewPortable.setConnectionStatus(isConnect)
            energyViewMicroInv.setConnectionStatus(isConnect)
            energyViewCombox?.setConnectionStatus(isConnect)
            energyViewATS?.setConnectionStatus(isConnect)
            energyViewRV?.setConnectionStatus(isConnect)
            itemDevice.isSelected = isConnect
        }
    }

    override fun initData() {
        super.initData()
        rssiViewInit(binding.ivRssi)
        eventBusSubscribe()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Run when deviceFunc is known, either from the live connection or from
     * getDeviceLastAliveMQTTData.
     */
    override fun initViewByDeviceFunc() {
        // Guests without a bound device (and not internal testers) get no device controls
        val isOwner =
            deviceBean == null && connMgr.getGuestMode() == 1
                    && !isInternalTester()

        binding.clMainView.visibility = View.VISIBLE

        binding.itemDevice.setShowPowerIcon(deviceFunc.systemPowerOff && !isOwner)

        // DC control is hidden for AC380 and AC_HUB even when deviceFunc reports DC output.
        binding.stvCtrlDc.visibility =
            if ((deviceFunc.dcOutput && !setOf(
                    DeviceModel.AC380.realName,
                    DeviceModel.AC_HUB.realName
                ).contains(connMgr.getDeviceModel())) && !isOwner
            ) View.VISIBLE else View.GONE
        if (deviceFunc.dcUSBCtrl) {
            binding.stvCtrlDc.setStartText(getString(R.string.DC_USB))
            binding.energyViewPortable.binding.titleDc.text=getString(R.string.DC_USB)
        }
        binding.stvCtrlAc.visibility =
            if (deviceFunc.acOutput && deviceFunc.deviceCategory == DeviceCategory.PORTABLE_POWER && !isOwner) View.VISIBLE else View.GONE

        // The control row must be evaluated after the DC and AC visibilities above; it collapses
        // when none of its children are visible.
        binding.clCtrl.visibility = if (binding.clCtrl.children.any { it.visibility == View.VISIBLE }) View.VISIBLE else View.GONE

        // Exactly one special energy view is chosen, in priority order: the PLP025 model gets the
        // RV view, then IoT model AT1 gets the ATS view plus inverter status, then the COMBOX
        // category. Only otherwise does the category pick a built-in view.
        if (connMgr.getDeviceModel() == DeviceModel.PLP025.realName){
            // A ViewStub loses its parent after inflate, so a repeat call skips inflation and
            // keeps the reference stored the first time.
            if (binding.vsEnergyViewRv.parent != null) {
                val view = binding.vsEnergyViewRv.inflate()
                energyViewRV = view as DeviceEnergyViewRV
            }
        }
        else if (connMgr.getIotModel()== DeviceModel.AT1.realName) {
            binding.kvvInvStatus.visibility = View.VISIBLE
            if (binding.vsEnergyViewAts.parent != null) {
                val view = binding.vsEnergyViewAts.inflate()
                energyViewATS = view as DeviceEnergyViewATS
            }
        }
        else if (connMgr.getDeviceCategory()==DeviceCategory.COMBOX){
            if (binding.vsEnergyViewCombox.parent != null) {
                val view = binding.vsEnergyViewCombox.inflate()
                energyViewCombox = view as DeviceRooftopPVEnergyView
            }
        }
        else {
            when (connMgr.getDeviceCategory()) {
                DeviceCategory.HOME_POWER -> {
                    binding.run {
                        energyViewHomeStorage.visibility = View.VISIBLE
                        kvvInvStatus.visibility = View.VISIBLE
                        // The self-sufficiency rate needs protocol version 2005 or newer.
                        kvvSelfSufficiencyRate.visibility =
                            if (connMgr.getProtocolVer() >= 2005) View.VISIBLE else View.GONE
                    }
                }

                DeviceCategory.PORTABLE_POWER -> {
                    if (deviceFunc.dcOutput)
                        binding.energyViewPortable.visibility = View.VISIBLE
                }

                DeviceCategory.MICRO_INV -> {
                    binding.energyViewMicroInv.run {
                        visibility = View.VISIBLE
                        isShowSoC(arrayOf("D100S", "D100P").contains(connMgr.getDeviceModel()))
                    }
                }

                else -> {}
            }
        }
        // Save-data shows only for portable devices with carbon emission data outside cloud mode,
        // and only to the owner or in remote or installer management.
        binding.kvvSaveData.visibility =
            if ((connMgr.getDeviceCategory() == DeviceCategory.PORTABLE_POWER && deviceFunc.carbonEmission && !deviceFunc.cloudMode
                        && (deviceBean?.isOwner == true || connMgr.getConnScene() == DeviceConnScene.REMOTE_MNG || connMgr.getConnScene() == DeviceConnScene.INSTALLER_MNG))
            ) View.VISIBLE else View.GONE

        binding.kvvSavingsStats.visibility =
            if ((setOf(
                    DeviceCategory.PORTABLE_POWER,
                    DeviceCategory.HOME_POWER,
                    DeviceCategory.MICRO_INV,
                    DeviceCategory.COMBOX
                ).contains(connMgr.getDeviceCategory())) && deviceFunc.cloudMode && (connMgr.getDeviceModel() != DeviceModel.PLP025.realName) && hasStatsDataAuth
            ) View.VISIBLE else View.GONE

        binding.stvPowerConsumption.visibility =
            if (showEnergyView) View.VISIBLE else View.GONE

        // Counted after the visibility updates above so it reflects them. One visible item gets
        // zero vertical padding and two or more get common_padding_secondary; for example, savings
        // stats plus power consumption add the padding on top and bottom.
        val visibleCount = binding.llStatics.children.count { it.visibility == View.VISIBLE }
        binding.llStatics.visibility = if (visibleCount > 0) View.VISIBLE else View.GONE
        binding.llStatics.run {
            var padding=0
            if (visibleCount > 1) {
                padding=context.resources.getDimension(R.dimen.common_padding_secondary).toInt()
            }
            setPadding(paddingStart, padding, paddingEnd, padding)
        }

        binding.viewCo2Reduction.run {
            // Requires carbonEmission plus any one of: a bound portable device whose PV data is
            // not from the server, energy-data authorization, an owner whose energy report setting
            // is not explicitly false (null counts as enabled), or installer or remote management.
            visibility = if ((
                        (deviceBean != null && connMgr.getDeviceCategory() == DeviceCategory.PORTABLE_POWER && !deviceFunc.pvProductionFromServer)
                                || (deviceBean?.energyDataAuth == true)
                                || (deviceBean?.isOwner == true && BluettiUtils.userInfo.additions?.enableEnergyDataReport?.key != false)
                                || connMgr.getConnScene() == DeviceConnScene.INSTALLER_MNG
                                || connMgr.getConnScene() == DeviceConnScene.REMOTE_MNG
                        ) && deviceFunc.carbonEmission
            ) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.viewCo2Reduction.id -> {
                binding.viewCo2Reduction.showDetailsDialog(this,connMgr.deviceFunc.pvProductionFromServer)
                addDeviceSettingsClickEvent("analysis_co2")
            }

            binding.ivPowerLiftingMode.id -> {
                XToastUtils.show(this,getString(R.string.device_power_lifting_mode))
            }
            binding.ivParallelStatus.id -> {
                XToastUtils.show(this,getString(R.string.device_parallel))
            }
            else -> {}
        }
    }

    /**
     * Shows the AC confirmation and queues the set task. With isCheckChargingStationStatus true,
     * turning on is refused with a notice while advSettings.evEnable is 1. The loading dialog from
     * the settings read is closed first.
     */
    protected fun acSetHandle(isCheckChargingStationStatus: Boolean) {
        if (loadingDialog.isShowing) loadingDialog.close()
        var status = if (binding.stvCtrlAc.isSelected) 0 else 1
        if (status == 1 && isCheckChargingStationStatus && connMgr.getDeviceDataV2().advSettings?.evEnable == 1) {
            ShowDialogUtils.showCommonDialog(this, message = getString(R.string.device_charging_pile_enable_tips2), title = getString(R.string.common_reminder), positiveText = getString(
                R.string.common_got_it), showNegativeButton = false
            ) {}
            return
        }
        ShowDialogUtils.showCommonDialog(this,message=getString(if(status==1) R.string.device_switch_on_tips_AC else R.string.device_switch_off_tips_AC),title=getString(R.string.common_reminder)) {
            val task = connMgr.getSetTask(
                if (connMgr.getProtocolVer() >= ProtocolVer.VER_2000.value) 2011 else 3007,
                status)
            addTaskItem(task)
            addDeviceSettingsClickEvent("ac")
        }
    }

    /**
     * Returns true and offers a jump to the SoC settings when a PLP025 has low-SoC holding enabled
     * and the pack SoC is below the threshold. For example, SoC 15 against a threshold of 20
     * blocks the change. Missing values count as 0, so a missing threshold never blocks.
     */
    private fun acDCSetIntercepted(isAC: Boolean): Boolean {
        if (connMgr.getDeviceModel() == DeviceModel.PLP025.realName && connMgr.getDeviceDataV2().baseSettings?.socHoldingLowEnable == 1){
            if (connMgr.getDeviceDataV2().homeData?.packTotalSoc?:0 < connMgr.getDeviceDataV2().baseSettings?.socHoldingLow?:0){
                ShowDialogUtils.showCommonDialog(this,message=getString(if(isAC) R.string.device_soc_retention_msg1 else R.string.device_soc_retention_msg2),title=getString(R.string.common_reminder), negativeText = getString(R.string.common_got_it), positiveText = getString(R.string.device_to_setup)) {
                    startActivity(Intent(this@BaseConnHomeActivityNew, DeviceRVSettingsSOCActivity::class.java))
                }
                return true
            }
        }
        return false
    }

    override fun updateCo2Reduction(pvGeneration: Float) {
        binding.viewCo2Reduction.updateView(pvGeneration )
    }

    /**
     * Only used while live data is not yet initialized. It fetches the last-alive record by SN,
     * rebuilds deviceFunc from the model, protocol version and IoT modbus version, lays out the
     * views, then shows the record. Without an SN nothing is requested.
     */
    override fun getDeviceLastAliveMQTTData() {
        val dModel = deviceViewModel
        val sn = deviceBean?.sn ?: return
        dModel.getDeviceLastAliveData(sn).observe(this) {
            if (it is ApiResult.Success) {
                val lastAliveInfo = it.data
                if (lastAliveInfo != null && !isDataInitialized){
                    val model = deviceBean?.model ?: return@observe
                    connMgr.run {
                        deviceFunc =
                            DeviceConnUtil.getDeviceFunc(
                                model,
                                connMgr.getProtocolVer(),
                                getBaseConfig().iotModbusVer
                            )
                        // setDeviceModel has to run before initViewByDeviceFunc, which branches on
                        // connMgr.getDeviceModel.
                        setDeviceModel(deviceBean?.model!!)
                    }
                    initViewByDeviceFunc()
                    loadingDialog.close()
                    // Home-power devices fill the home-storage view and also need the model; every
                    // other category fills the portable view.
                    if (deviceFunc.deviceCategory == DeviceCategory.HOME_POWER){
                        binding.energyViewHomeStorage.updateViewForServerRequest(deviceBean?.model?:return@observe,lastAliveInfo)
                    }else{
                        binding.energyViewPortable.updateViewForServerRequest(lastAliveInfo)
                    }
                    // Switch states come from the record, where 1 means on.
                    binding.stvCtrlAc.isSelected = lastAliveInfo.acSwitch == 1
                    binding.stvCtrlDc.isSelected = lastAliveInfo.dcSwitch == 1
                }
            }
        }
    }
    /**
     * Animates only the view matching the category, but cancel stops both views, so it works
     * whichever one was started.
     */
    override fun energyViewAnimStart() {
        when(deviceFunc.deviceCategory) {
            DeviceCategory.HOME_POWER -> binding.energyViewHomeStorage.startAnim()
            else -> binding.energyViewPortable.startAnim()
        }
    }

    override fun energyViewAnimCancel() {
        binding.energyViewPortable.stopAnim()
        binding.energyViewHomeStorage.stopAnim()
    }

    abstract fun eventBusSubscribe()

    /**
     * Returns the shared views to their idle state, with RSSI 0 and switches off. The subclass
     * hook runs in between for views this class does not know about.
     */
    override fun resetView() {
        binding.energyViewHomeStorage.setDefaultStatus()
        binding.energyViewPortable.setDefaultStatus()
        binding.ivRssi.setRssiValue(0)
        resetViewImpl()
        binding.stvCtrlDc.isSelected = false
        binding.stvCtrlAc.isSelected = false
        binding.itemDevice.isSelected = false
    }

    abstract fun resetViewImpl()

    /**
     * When opened for the more-parameters step, hands the same action back with RESULT_OK so the
     * caller can tell which step returned. Any other launch finishes without setting a result.
     */
    override fun finish() {
        if (actionIntent == DeviceSetSteps.MORE_PARAMETERS.value) {
            val intent = Intent()
            intent.putExtra("action", actionIntent)
            setResult(RESULT_OK, intent)
        }
        super.finish()
    }
}
