/*
 * Displays a connected device's advanced inverter settings, shows only the rows that apply to it,
 * and turns user choices into set tasks or sub-screens. initView builds the layout and wires the
 * listeners. It decides row visibility from the invAdvSettingsParams capability flags, the device
 * and IoT model, the base config spec and voltage type, then hides any group left empty. initData
 * picks a data path by protocol version: below 2000 it renders DeviceSettableData through
 * updateView; otherwise it renders InvAdvancedSettings and AT1 settings through updateViewV2 and
 * the AT1 layout. onClick uses the same protocol split to choose each write address and current
 * value.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.core.view.isVisible

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceAdvSettingsPortableActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSpec
import net.talritor.bluetticloud.ui.connect.PackModel
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingGridSelfAdaptionActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsSOCAdvActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsSingleSwitchActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.tools.ConnConstantsV2
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.CommonTipsDialog
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.tools.DeviceConstants
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.AppManager

/**
 * 设备高级设置
 * 高级设置
 */
class DeviceAdvSettingsPortablePowerActivity : BaseConnActivity(true),
    View.OnClickListener {

    /**
     * Assigned in initView, so initData, onClick and both update methods must only run after it.
     */
    lateinit var binding: DeviceAdvSettingsPortableActivityBinding

    // 数据是否初始化
    private var isDataInitialized = false

    // 机器设定信息 协议V1
    private var settingsInfoV1 = DeviceSettableData()

    // 高级设置信息
    private var invAdvSettings = InvAdvancedSettings()

    /**
     * Registered as a property initializer, which the Activity Result API requires to happen
     * before the activity starts. Only the kvvGridMaxInputCurrent2 row launches through it. Any
     * result code other than DeviceConstants.CODE_SETUP_SUCCESS is ignored without feedback.
     */
    private val actLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == DeviceConstants.CODE_SETUP_SUCCESS) {
                XToastUtils.showSuccess(this, getString(R.string.set_success))
            }
        }

    // 是否是AP300及相关设备
    private fun isAP300(): Boolean {
        // Checked live on every call against connMgr's current values. It is true when the device
        // model equals AC380 or AC_HUB realName, or when the IoT model equals AC_HUB realName. So
        // a device whose model is something else but whose IoT model is AC_HUB still counts.
        return setOf(DeviceModel.AC380.realName, DeviceModel.AC_HUB.realName)
            .contains(connMgr.getDeviceModel())
                ||
                connMgr.getIotModel() == DeviceModel.AC_HUB.realName
    }

    /**
     * Sets up listeners and the static row visibility once. Values shown in the rows come later,
     * from updateView or updateViewV2.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // The base class setup runs first. The binding is then inflated and set as content before
        // any view is touched.
        super.initView()
        binding = DeviceAdvSettingsPortableActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These rows all share this activity's onClick, which dispatches on view id. The toggles
        // and tips icon below use their own lambdas instead.
        binding.kvvGridMaxInputCurrent2.setOnClickListener(this)
        binding.kvvOutputVoltage.setOnClickListener(this)
        binding.kvvOutputFrequency.setOnClickListener(this)
        binding.kvvGridInputCurrent.setOnClickListener(this)
        binding.kvvGridInputCurrentParallel.setOnClickListener(this)
        binding.kvvGridSelfAdaption.setOnClickListener(this)
        binding.kvvDcInputSource.setOnClickListener(this)
        binding.itemDcInputSource.setOnClickListener(this)
        binding.btnFactoryReset.setOnClickListener(this)
        binding.kvvAcVoltage.setOnClickListener(this)
        binding.kvvDcVoltage.setOnClickListener(this)
        binding.kvvSleepMode.setOnClickListener(this)
        binding.kvvSocSetting.setOnClickListener(this)
        // Writes the grid enhancement switch directly, with no confirmation. The value is the
        // inverse of the icon's selected state: selected sends 0, unselected sends 1. The icon is
        // not flipped here; it changes only when new data reaches updateView (gridPlusMode) or
        // updateViewV2 (ctrlGridEnhanced).
        binding.itemGridSelfAdaptionEnable.getEndImageView().setOnClickListener {
            // The intercept check runs before the read-only check, and either one silently drops
            // the tap.
            if (isIntercepted()) return@setOnClickListener
            if (isAppReadOnly()) return@setOnClickListener
            addTaskItem(
                connMgr.getSetTask(
                    when (connMgr.getProtocolVer() < 2000) {
                        true -> {
                            3002
                        }

                        false -> {
                            2225
                        }
                    },
                    if (!it.isSelected) 1 else 0
                )
            )
            addDeviceSettingsClickEvent("grid_enhancement_mode")
        }
        // Opens an explanation dialog titled with the item's own start text and with an empty
        // button list.
        binding.itemGridSelfAdaptionEnable.getTipsIcon().setOnClickListener {
            CommonTipsDialog(
                this,
                binding.itemGridSelfAdaptionEnable.getStartText(),
                getString(R.string.grid_enhanced_model_msg),
                arrayListOf(),
            ).show()
        }
        binding.kvvPowerAutoCtrl.setOnClickListener(this)
        // Turning the switch on needs confirmation, and only the positive button queues address
        // 2242 with value 1. Turning it off queues 2242 with value 2 at once.
        binding.itemEvCtrl.getEndImageView().setOnClickListener {
            if (isIntercepted()) return@setOnClickListener
            if (isAppReadOnly()) return@setOnClickListener
            if (!it.isSelected) {
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.device_charging_pile_enable_tips1),
                    messageGravity = Gravity.START,
                    title = getString(R.string.common_reminder),
                    positiveMethod = {
                        addTaskItem(connMgr.getSetTask(2242, 1), true)
                    }
                )
            } else {
                addTaskItem(connMgr.getSetTask(2242, 2), true)
            }
        }
        // The whole visibility block is skipped when the capability params are null, leaving every
        // row at its layout default. Inside apply, bare names such as dcVoltLevel or
        // maxGridChgCurrent are fields of the params.
        connMgr.getDeviceFunc().invAdvSettingsParams?.apply {
            val deviceDataBase =
                intent.getParcelableExtra<DeviceBaseData>("homeData")
            val isOutputAlwaysHighModel = if (arrayOf(
                    "AC300",
                    "EP500P"
                )
                    .contains(connMgr.getDeviceModel())
            ) {
                true
            } else {
                false
            }
            // True only for voltageType 0. The EV switch, the AC voltage row and the parallel
            // check in updateView depend on this same value.
            val isNASync = connMgr.getBaseConfig().voltageType == 0
            // Shown only for AP300 models. Because kvvGridInputCurrent requires this row to be
            // hidden, at most one of the two grid current rows is visible.
            binding.kvvGridMaxInputCurrent2.isVisible = isAP300()
            // AP300 且为美标机型时显示
            binding.itemEvCtrl.isVisible =
                isAP300() && connMgr.getBaseConfig().specs == DeviceSpec.US.value && isNASync
            // Runs only when advSettings is already cached. Otherwise the AC voltage row keeps its
            // layout default until updateViewV2 recomputes it with the same condition.
            connMgr.getDeviceDataV2().advSettings?.apply {
                val showVoltageSetting =
                    isAP300() && connMgr.getBaseConfig().specs == DeviceSpec.US.value && isNASync && phaseMode == 2
                binding.kvvAcVoltage.isVisible = showVoltageSetting
            }
            // On AP300 models the row follows the live dcHub component flag, where a null home
            // data counts as false. Other models use the static dcVoltLevel capability.
            val showDcVoltageSetting = if (isAP300()) {
                connMgr.getDeviceDataV2().homeData?.componentOnline?.dcHub == 1
            } else {
                dcVoltLevel
            }
            binding.kvvDcVoltage.isVisible = showDcVoltageSetting
            // Must run after the AC and DC voltage rows get their visibility, because it counts
            // the visible children of their container.
            voltParamsContainerLayoutVisible()
            // PLP025 overrides several earlier decisions. It retitles the grid current row and
            // makes the EV switch depend on isNASync alone. It also reveals the RV section and
            // registers click handling only for its four rows, so their onClick branches are
            // reachable only on this model.
            if (connMgr.getDeviceModel() == DeviceModel.PLP025.realName) {
                binding.kvvGridInputCurrent.setTitle(getString(R.string.device_ac_grid_max_current_input))
                binding.itemEvCtrl.isVisible = isNASync
                binding.itemEvCtrl.setStartText(getString(R.string.device_ev_ctrl_text_rv))
                binding.kvvZeroGroundShortCircuit.isVisible = true
                binding.llSettingsRv.isVisible = true
                binding.kvvZeroGroundShortCircuit.setOnClickListener(this@DeviceAdvSettingsPortablePowerActivity)
                binding.kvvSceneSet.setOnClickListener(this@DeviceAdvSettingsPortablePowerActivity)
                binding.kvvBatteryType.setOnClickListener(this@DeviceAdvSettingsPortablePowerActivity)
                binding.kvvPv2Setting.setOnClickListener(this@DeviceAdvSettingsPortablePowerActivity)
            }
            // Hidden on AP300 models even when the invOutputVoltage capability is set.
            binding.kvvOutputVoltage.isVisible = invOutputVoltage && !isAP300()
            binding.kvvOutputFrequency.isVisible = invFrequency
            // Example: on AC300 with maxGridChgCurrent true, the row shows only if homeData exists
            // with maxGridChgCurrentEnable 90. With a null homeData it stays hidden. Non-AP300
            // models outside that pair need only the flag.
            binding.kvvGridInputCurrent.isVisible =
                binding.kvvGridMaxInputCurrent2.isVisible.not() && maxGridChgCurrent &&
                        (
                                !isOutputAlwaysHighModel || (
                                        isOutputAlwaysHighModel && deviceDataBase != null && deviceDataBase.maxGridChgCurrentEnable == 90
                                        )
                                )
            binding.kvvPowerAutoCtrl.isVisible = sysSwitchRecovery
            // 并网属性或grid_self_adaption，当成一个功能处理
            binding.kvvGridSelfAdaption.isVisible =
                (gridPlusModeCtrl && (!isOutputAlwaysHighModel || (deviceDataBase != null && deviceDataBase.gridPlusModeEnable == 90)))
                        || gridSelfAdaptionExtensions
            binding.kvvDcInputSource.isVisible = dcInputSourceExtensions
            binding.itemDcInputSource.isVisible = dcInputSourceOfPhase
            // Requires protocol 2012 or higher and remoteStartupEnable equal to 1. Missing home
            // data hides the row.
            binding.kvvSleepMode.isVisible =
                connMgr.getProtocolVer() >= 2012 && connMgr.getDeviceDataV2()
                    .homeData?.componentOnline?.remoteStartupEnable == 1
            binding.kvvSocSetting.isVisible = socSetting
            binding.btnFactoryReset.isVisible = factoryReset
        }
        // For AT1 IoT models, the AT1 block is filled from any cached settings. Later values
        // arrive through the AT1_SETTINGS_PART1 observer in initData.
        when (connMgr.getIotModel() == DeviceModel.AT1.realName) {
            true -> {
                binding.layoutAt1Settings.visibility = View.VISIBLE
                connMgr.getDeviceDataV2().at1BaseSettings
                    ?.apply { binding.layoutAt1Settings.updateView(this) }
            }

            else -> {}
        }

        // The inner groups are resolved first because the llContent check below reads their
        // computed visibility.
        setVerticalPaddingOnVisible(binding.containerItemsPartOther)
        setVerticalPaddingOnVisible(binding.llSettingsGrid)
        // Hides the whole content area when none of its direct children is visible.
        binding.llContent.visibility =
            if (binding.llContent.children.any { it.visibility == View.VISIBLE }) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Hides the group when it has no visible child. The vertical padding is 0 when exactly one
     * child is visible and v12 otherwise. For example, three visible rows get v12 above and below,
     * while a single row sits flush. The dimension is truncated to whole pixels by toInt.
     */
    private fun setVerticalPaddingOnVisible(viewGroup: ViewGroup) {
        val v12 = resources.getDimension(R.dimen.common_padding_secondary).toInt()
        val listVisible = viewGroup.children.filter { it.visibility == View.VISIBLE }.toList()
        val visibleCount = listVisible.count()
        viewGroup.visibility = if (visibleCount != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewGroup.setPadding(
            0,
            if (visibleCount == 1) 0 else v12,
            0,
            if (visibleCount == 1) 0 else v12
        )
    }

    /**
     * Both branches bind observers to this activity's lifecycle, so updates stop when it is
     * destroyed.
     */
    override fun initData() {
        super.initData()
        if (connMgr.getProtocolVer() < ProtocolVer.VER_2000.value) {
            LiveEventBus.get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java)
                .observe(this) { settableData: DeviceSettableData ->
                    if (loadingDialog.isShowing) {
                        loadingDialog.close()
                    }
                    settingsInfoV1 = settableData
                    updateView()
                }
        } else {
            // The scene is set and read task 1100 is queued before anything is drawn. The cached
            // advSettings are then rendered at once, so the last known values show until the event
            // below delivers fresh ones.
            connMgr.setTimerScene(TimerScene.ADVANCE_SETTINGS)
            connMgr.addTaskItem(connMgr.getReadTask(1100), true)
            connMgr.getDeviceDataV2().advSettings?.apply {
                invAdvSettings = this
                updateViewV2()
            }
            LiveEventBus.get(
                "ADVANCED_SETTINGS_INFO",
                InvAdvancedSettings::class.java
            )
                .observe(this) {
                    invAdvSettings = it
                    updateViewV2()
                }

            // isDataInitialized runs before the layout update so the loading dialog can close once
            // AT1 data is cached. That check reads connMgr's cache, not this payload.
            LiveEventBus.get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java)
                .observe(this) {
                    isDataInitialized()
                    binding.layoutAt1Settings.updateView(it)
                }
        }
        // Observed on both protocol paths, but only results for address 2206 raise a toast. That
        // is the address showFactoryConfirmDialog uses from protocol 2000 on.
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                if (it.addr == 2206) {
                    XToastUtils.showSuccess(this, getString(R.string.set_success))
                }
            }
    }

    /**
     * 判断电压参数容器布局是否显示
     */
    private fun voltParamsContainerLayoutVisible() {
        // Applies the same visible-count and padding rule as setVerticalPaddingOnVisible, but to
        // llVoltageParams. It is called from initView and, on AP300 models, again from
        // updateViewV2.
        val v12 = resources.getDimension(R.dimen.common_padding_secondary).toInt()
        val visibleCount =
            binding.llVoltageParams.children.filter { it.visibility == View.VISIBLE }.count()
        binding.llVoltageParams.visibility = if (visibleCount != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.llVoltageParams.setPadding(
            0,
            if (visibleCount == 1) 0 else v12,
            0,
            if (visibleCount == 1) 0 else v12
        )
    }

    /**
     * From protocol 2000 on, each return to the foreground, for example from a sub-screen, resets
     * the scene and restarts the periodic timer.
     */
    override fun onResume() {
        super.onResume()
        if (connMgr.getProtocolVer() >= 2000) {
            connMgr.setTimerScene(TimerScene.ADVANCE_SETTINGS)
            connMgr.startTimer()
        }
    }

    /**
     * isIntercepted gates every row. The read-only check is applied only in the branches that call
     * it.
     */
    override fun onClick(v: View?) {
        if (isIntercepted()) return
        when (v?.id) {
            binding.kvvOutputVoltage.id -> {
                if (isAppReadOnly()) return
                // Address and current value come from the same protocol split. Below VER_2000 the
                // pair is 3079 with settingsInfoV1.outputVoltage; otherwise it is 2209 with
                // invAdvSettings.invVoltage. The dialog's selection is sent unchanged.
                val key =
                    if (connMgr.getProtocolVer() < ProtocolVer.VER_2000.value) 3079 else 2209
                val value =
                    if (connMgr.getProtocolVer() < ProtocolVer.VER_2000.value) settingsInfoV1.outputVoltage else invAdvSettings.invVoltage
                DeviceViewUtils.showInvOutputVoltage(
                    this,
                    value,
                    connMgr.voltType
                ) {
                    addTaskItem(connMgr.getSetTask(key, it), true)
                    addDeviceSettingsClickEvent("output_voltage")
                }
            }

            binding.kvvOutputFrequency.id -> {
                if (isAppReadOnly()) return
                // AP300 models with a nonzero inverter status are blocked first. When
                // checkAC2ACFreqSet is true, the change is also refused if ctrlAC is 1 or
                // invWorkingStatus is 2.
                if (settingsInterceptedAP300()) return
                if (
                    connMgr.getDeviceFunc().invAdvSettingsParams?.checkAC2ACFreqSet == true
                ) {
                    if (
                        (connMgr.getDeviceDataV2().baseSettings?.ctrlAC == 1)
                        || (connMgr.getDeviceDataV2().homeData?.invWorkingStatus == 2)
                    ) {
                        XToastUtils.show(this, getString(R.string.device_phase_voltage_settings_tips1))
                        return
                    }
                }
                // AC输出频率
                showFrequencySettingPopup()
            }

            // Passes the row's current title, so the PLP025 title set in initView carries into the
            // sub-screen.
            binding.kvvGridInputCurrent.id -> {
                addDeviceSettingsClickEvent("grid_max_charging_current")
                startActivity(
                    Intent(
                        this,
                        DeviceSettingsGridChgCurrentActivity::class.java
                    ).putExtra("title", binding.kvvGridInputCurrent.title)
                )
            }

            binding.kvvGridInputCurrentParallel.id -> {
                // Reads machineMode from the V1 settings object on every protocol. Any value other
                // than 2 shows a message instead of opening the screen.
                if (settingsInfoV1.machineMode != 2) {
                    XToastUtils.show(
                        this,
                        getString(R.string.parallel_max_chg_current_of_grid_msg1)
                    )
                    return
                }
                startActivity(
                    Intent(
                        this,
                        DeviceSettingsGridChgCurrentActivity::class.java
                    )
                        .putExtra("parallelSet", true)
                        .putExtra(
                            "title",
                            binding.kvvGridInputCurrentParallel.title
                        )
                )
            }

            // Launched through actLauncher so that a success result shows a toast on return.
            binding.kvvGridMaxInputCurrent2.id -> {
                actLauncher.launch(
                    Intent(
                        this,
                        DeviceSettingsGridCurrentInput2Activity::class.java
                    )
                )
            }

            // Opens the shared single-switch screen keyed "system_switch_recovery", seeded with
            // the last received sysSwitchRecovery.
            binding.kvvPowerAutoCtrl.id -> {
                DeviceSettingsSingleSwitchActivity.start(
                    this,
                    "system_switch_recovery",
                    invAdvSettings.sysSwitchRecovery
                )
                addDeviceSettingsClickEvent("save_main_switch_status")
            }

            binding.kvvDcInputSource.id -> {
                startActivity(Intent(this, DeviceSettingsDCInputSourceActivity::class.java))
            }

            binding.itemDcInputSource.id -> {
                startActivity(
                    Intent(
                        this,
                        DeviceSettingsDCInputSourceOfPhaseActivity::class.java
                    )
                )
            }

            binding.kvvGridSelfAdaption.id -> {
                startActivity(
                    Intent(
                        this,
                        DeviceSettingGridSelfAdaptionActivity::class.java
                    )
                )
            }

            // When factoryResetOptions is true, the region picked in the dialog becomes the reset
            // value. Otherwise the value is fixed at 1. In both cases confirmation is still asked.
            binding.btnFactoryReset.id -> {
                if (settingsInterceptedAP300()) return
                val paramsConfig = connMgr.getDeviceFunc().invAdvSettingsParams
                if (paramsConfig != null && paramsConfig.factoryResetOptions) {
                    DeviceViewUtils.showRegionSelectDialog(
                        this,
                        isHes = false,
                        voltType = connMgr.voltType,
                        func = "factory_reset"
                    ) {
                        showFactoryConfirmDialog(it)
                    }
                } else {
                    showFactoryConfirmDialog(1)
                }
            }

            binding.kvvAcVoltage.id -> {
                if (settingsInterceptedAP300()) return
                DeviceViewUtils.showPhaseVoltageSelectDialog(
                    this,
                    invAdvSettings.phaseVoltage,
                    invAdvSettings.phaseMode
                ) {
                    // The selected phase voltage is shifted into the high byte. For example,
                    // selection 3 is sent to address 2270 as 3 shl 8 = 768.
                    addTaskItem(connMgr.getSetTask(2270, (it shl 8)), true)
                }
            }

            binding.kvvDcVoltage.id -> {
                DeviceSettingsSingleSwitchActivity.start(
                    this,
                    "dc_output_voltage_set",
                    invAdvSettings.dcVoltSet
                )
            }

            binding.kvvSleepMode.id -> {
                startActivity(Intent(this, DeviceSettingsSleepModeActivity::class.java))
            }

            binding.kvvSceneSet.id -> {
                startActivity(Intent(this, DeviceRVSettingsSceneSelectActivity::class.java))
            }

            // Both RV rows open the same config screen with isConfigInit false. They differ only
            // in pageTo, chosen by which id was tapped.
            binding.kvvBatteryType.id,
            binding.kvvPv2Setting.id -> {
                val pageTo = if (v?.id == binding.kvvBatteryType.id) {
                    "batterySet"
                } else {
                    "pv2Set"
                }
                startActivity(
                    Intent(this, DeviceRVConfigCreateActivity::class.java)
                        .putExtra("isConfigInit", false)
                        .putExtra("pageTo", pageTo)
                )
            }

            binding.kvvZeroGroundShortCircuit.id -> {
                // Seeds the switch with the third element of rvEnableList. It falls back to 0 when
                // the list is null or has fewer than three entries.
                val rvList = invAdvSettings.rvEnableList ?: arrayListOf()
                DeviceSettingsSingleSwitchActivity.start(
                    this,
                    "zero_ground_short_circuit",
                    rvList.getOrElse(2) { 0 })
            }

            binding.kvvSocSetting.id -> {
                startActivity(Intent(this, DeviceSettingsSOCAdvActivity::class.java))
            }

            else -> {}
        }
    }

    /**
     * Renders the V1 snapshot. A voltType of -1 leaves the voltage text untouched. Otherwise
     * outputVoltage indexes invVoltageLow when voltType is 0 and invVoltageHigh otherwise.
     */
    @SuppressLint("SetTextI18n")
    private fun updateView() {
        if (connMgr.voltType != -1) {
            binding.kvvOutputVoltage.setValue(
                "${
                    if (connMgr.voltType == 0) ConnConstantsV2.invVoltageLow[settingsInfoV1.outputVoltage] else ConnConstantsV2.invVoltageHigh[settingsInfoV1.outputVoltage]
                }V"
            )
        }
        // 0 shows 50Hz, and any other value shows 60Hz.
        binding.kvvOutputFrequency.setValue((if (settingsInfoV1.frequency == 0) 50 else 60).toString() + "Hz")
        binding.kvvGridInputCurrent.setValue("${settingsInfoV1.maxChgCurrentOfGrid}A")
        binding.kvvGridInputCurrentParallel.setValue("${settingsInfoV1.parallelMaxChgCurrent}A")
        // Shown only with the parallel capability, machineMode 2 and voltType 0. This is the same
        // machineMode the click handler checks.
        binding.kvvGridInputCurrentParallel.isVisible =
            connMgr.getDeviceFunc().invAdvSettingsParams?.maxGridChgCurrentOfParallel == true && settingsInfoV1.machineMode == 2 && connMgr.voltType == 0
        binding.itemGridSelfAdaptionEnable.getEndImageView().isSelected =
            settingsInfoV1.gridPlusMode == 1
        binding.kvvGridSelfAdaption.setValue(getString(if (settingsInfoV1.gridPlusMode == 1) R.string.device_status_enabled else R.string.device_status_disabled))
    }

    /**
     * Calls isDataInitialized first so the first V2 render can close the loading dialog.
     */
    @SuppressLint("SetTextI18n")
    private fun updateViewV2() {
        isDataInitialized()
        binding.kvvGridMaxInputCurrent2.setValue("${invAdvSettings.gridMaxCurrentInput2}A")
        if (connMgr.voltType != -1) {
            binding.kvvOutputVoltage.setValue(
                "${
                    if (connMgr.voltType == 0) ConnConstantsV2.invVoltageLow[invAdvSettings.invVoltage] else ConnConstantsV2.invVoltageHigh[invAdvSettings.invVoltage]
                }V"
            )
        }
        binding.kvvOutputFrequency.setValue((if (invAdvSettings.invFreq == 0) 50 else 60).toString() + "Hz")
        binding.kvvGridInputCurrent.setValue("${invAdvSettings.gridMaxCurrent}A")
        binding.itemGridSelfAdaptionEnable.getEndImageView().isSelected =
            invAdvSettings.ctrlGridEnhanced == 1
        binding.kvvPowerAutoCtrl.setValue(getString(if (invAdvSettings.sysSwitchRecovery == 1) R.string.device_status_enabled else R.string.device_status_disabled))
        binding.kvvGridSelfAdaption.setValue(getString(if (invAdvSettings.ctrlGridEnhanced == 1) R.string.device_status_enabled else R.string.device_status_disabled))
        binding.kvvDcInputSource.setValue(
            if (invAdvSettings.pvCtrl == 2) {
                getString(R.string.device_dc_input_source_options_02)
            } else {
                getString(R.string.device_dc_input_source_options_03)
            }
        )
        binding.itemEvCtrl.isSelected = invAdvSettings.evEnable == 1
        // Recomputed from the freshly received phaseMode, with the same spec and voltage type test
        // initView applies to the cached settings.
        binding.kvvAcVoltage.isVisible =
            isAP300() && connMgr.getBaseConfig()
                .specs == DeviceSpec.US.value && connMgr.getBaseConfig()
                .voltageType == 0 && invAdvSettings.phaseMode == 2
        // The DC hub state can change between updates, so the DC voltage item and its container
        // padding are recomputed here on AP300 devices, after the AC voltage item.
        if (isAP300()) {
            binding.kvvDcVoltage.isVisible =
                connMgr.getDeviceDataV2().homeData?.componentOnline
                    ?.dcHub == 1
            voltParamsContainerLayoutVisible()
        }
        // Phase voltage codes other than 2 or 3 show "--". The same happens below for DC voltage
        // codes other than 1 or 2.
        binding.kvvAcVoltage.setValue(
            when (invAdvSettings.phaseVoltage) {
                2 -> "120V/208V"
                3 -> "120V/240V"
                else -> "--"
            }
        )
        binding.kvvDcVoltage.setValue(
            when (invAdvSettings.dcVoltSet) {
                1 -> "12V"
                2 -> "24V"
                else -> "--"
            }
        )
        binding.kvvSleepMode.setValue(
            getString(
                if (connMgr.getDeviceDataV2().baseSettings?.remoteStartupCtrl == 1) {
                    R.string.device_status_enabled
                } else {
                    R.string.device_status_disabled
                }
            )
        )
        binding.kvvSceneSet.setValue(
            when (invAdvSettings.sceneUse
            ) {
                1 -> getString(R.string.device_rv)
                2 -> getString(R.string.device_offshore_cabin)
                3 -> getString(R.string.device_yacht)
                else -> getString(R.string.device_not_set)
            }
        )
        // Codes 1 to 4, 254 and 255 have labels, and anything else shows "--".
        binding.kvvBatteryType.setValue(
            when (invAdvSettings.batteryModelType) {
                1 -> PackModel.B4810.realName
                2 -> PackModel.B1210.realName
                3 -> PackModel.B1232.realName
                4 -> getString(R.string.device_battery_type_b300)
                254 -> getString(R.string.device_battery_type_third)
                255 -> getString(R.string.device_battery_no_communication)
                else -> "--"
            }
        )
        // Reads the same index 2 the click handler uses. A missing list or a short list shows
        // disabled.
        binding.kvvZeroGroundShortCircuit.setValue(
            getString(
                when ((invAdvSettings.rvEnableList?.getOrNull(2) ?: 0) == 1) {
                    true -> R.string.device_status_enabled
                    false -> R.string.device_status_disabled
                }
            )
        )
        // The PV2 and SOC texts update only when baseSettings are cached; otherwise they keep
        // their previous values. pv2type 4 shows fast charging, and any other value shows PV.
        connMgr.getDeviceDataV2().baseSettings?.apply {
            binding.kvvPv2Setting.setValue(
                when (pv2type) {
                    4 -> getString(R.string.device_driving_fast_charging)
                    else -> getString(R.string.device_pv)
                }
            )
            binding.kvvSocSetting.setValue("${this.socHoldingLow}% - ${this.socHoldingHigh}%")
        }
    }

    /**
     * Works as a one-shot latch that closes the loading dialog once. For AT1 IoT models it returns
     * without setting the flag while at1BaseSettings is not cached, so later calls from
     * updateViewV2 or the AT1 observer retry. Every other model latches on the first call.
     */
    private fun isDataInitialized() {
        if (isDataInitialized) {
            return
        }
        if (connMgr.getIotModel() == DeviceModel.AT1.realName) {
            connMgr.getDeviceDataV2().at1BaseSettings ?: return
            isDataInitialized = true
            closeLoading()
        } else {
            isDataInitialized = true
            closeLoading()
        }

    }

    /**
     * 显示频率设置弹框
     */
    private fun showFrequencySettingPopup() {
        // The current value and target address follow the protocol split: 3003 with the V1
        // frequency below VER_2000, and 2210 with invFreq otherwise.
        val value = if (connMgr.getProtocolVer() < ProtocolVer.VER_2000.value) {
            settingsInfoV1.frequency
        } else {
            invAdvSettings.invFreq
        }
        val addr = if (connMgr.getProtocolVer() < ProtocolVer.VER_2000.value) {
            3003
        } else {
            2210
        }
        // The PLP025 ctrlAC check runs when the user confirms a choice, so a state change while
        // the popup is open is respected. The return exits only this callback.
        DeviceViewUtils.showFrequencySettingPopup(this, value) {
            // PLP025 在 AC 控制开启时不下发频率设置，仅提示
            if (connMgr.getDeviceModel() == DeviceModel.PLP025.realName) {
                if (connMgr.getDeviceDataV2().baseSettings?.ctrlAC == 1) {
                    XToastUtils.show(this, getString(R.string.device_ac_output_freq_set_msg1))
                    return@showFrequencySettingPopup
                }
            }
            addTaskItem(connMgr.getSetTask(addr, it), true)
            addDeviceSettingsClickEvent("output_frequency")
        }
    }


    /**
     * 展示恢复出厂设置确定弹框
     */
    private fun showFactoryConfirmDialog(value: Int) {
        // The reset goes to address 3062 below protocol 2000 and to 2206 otherwise. On PLP025 the
        // delayed navigation does nothing when neither the device list nor the main activity is in
        // the stack.
        ShowDialogUtils.showCommonDialog(
            this,
            message = getString(R.string.device_factory_setting_tips1),
            title = getString(R.string.device_factory_reset),
            positiveMethod = {
                val key =
                    if (connMgr.getProtocolVer() < 2000) 3062 else 2206
                addTaskItem(connMgr.getSetTask(key, value), true)
                addDeviceSettingsClickEvent("factory_reset")
                if (connMgr.getDeviceModel() == DeviceModel.PLP025.realName) {
                    // 延时后返回设备列表界面，不存在时返回主界面
                    ktxRunOnUiDelay(1500L) {
                        if (AppManager.getInstance().isActivityExist(
                                DeviceListActivityV2::class.java
                            )
                        ) {
                            startActivity(Intent(this, DeviceListActivityV2::class.java))
                        } else if (AppManager.getInstance()
                                .isActivityExist(MainActivity::class.java)
                        ) {
                            startActivity(Intent(this, MainActivity::class.java))
                        }
                    }
                }
            }
        )
    }

    /**
     * 设置项拦截，当是AP300及相关设备且逆变器工作状态不为0时，不允许操作对应的设置
     *
     * @return true：拦截
     */
    private fun settingsInterceptedAP300(): Boolean {
        // Non-AP300 models are never blocked. Missing home data counts as status 0, so an AP300
        // without home data is not blocked either. Used by the frequency, factory reset and AC
        // voltage rows.
        if (isAP300()) {
            if ((connMgr.getDeviceDataV2().homeData?.invWorkingStatus ?: 0) != 0) {
                XToastUtils.show(this, getString(R.string.device_phase_voltage_settings_tips1))
                return true
            }
        }
        return false
    }
}
