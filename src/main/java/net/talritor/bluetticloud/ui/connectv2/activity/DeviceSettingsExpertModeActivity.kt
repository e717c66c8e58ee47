/*
 * Builds and runs the expert-mode settings screen for a connected inverter or power station, using
 * the shared connMgr from BaseConnActivity. initView decides which rows are visible from the
 * device function flags, the category, the model, the protocol version and the user's roles.
 * initData then fills the rows from cached data and from LiveEventBus events, and refreshes them
 * whenever new advanced settings arrive. Each edit becomes a read or write task passed to
 * addTaskItem. The CT self-test is a small state machine split across ctTestStart, the home-data
 * and set-result observers, ctTestHandle and ctTestResult, tied together by ctTestFlag,
 * ctTestStartSuccess and two coroutine jobs.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.util.Log
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.databinding.DeviceSettingsExpertModeActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSpec
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.connectv2.tools.ConnConstantsV2
import net.talritor.bluetticloud.ui.connectv2.view.DeviceCTTestDialog
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.themeResolveAttribute

/**
 * Activity for the expert settings page; it implements View.OnClickListener, so every row
 * registered with `this` in initClickListener is routed through onClick by view id.
 */
class DeviceSettingsExpertModeActivity : BaseConnActivity(), View.OnClickListener {

    /**
     * Assigned in initView before anything else touches the views, so initView must run before
     * initData and every click path.
     */
    lateinit var binding: DeviceSettingsExpertModeActivityBinding
    /**
     * Read from the "device_bean" intent extra; it is forwarded unchanged to the battery-info and
     * AT1 pages and gates the parallel-machine rules through machineType and
     * machineAddressSetting.
     */
    private var deviceBean: DeviceBean? = null

    /**
     * Latest advanced settings snapshot; it is replaced wholesale on each ADVANCED_SETTINGS_INFO
     * event, and every dialog reads its current value from here.
     */
    internal var invAdvSettings = InvAdvancedSettings()
    /**
     * Set to "sys_factory_reset" only just before the factory-reset base-settings read, so the
     * BASE_SETTINGS_INFO observer reacts to that one reply and ignores the others.
     */
    private var readBaseSettingsFlag: String? = null
    /**
     * Becomes true after the first advanced-settings data arrives; it keeps dataInitialized from
     * running twice and lets the area-change check skip the first event.
     */
    private var isDataInitialized = false
    /**
     * Armed when the user confirms a CT self-test and consumed by the next home-data event;
     * onClick clears it on every click, so any other click before that event abandons the pending
     * start.
     */
    internal var ctTestFlag = false
    /**
     * Becomes true once the device acknowledges the CT start write (2231) with a nonzero result;
     * it stops the second retry in ctTestHandle and keeps further acknowledgements from spawning
     * more monitor jobs.
     */
    private var ctTestStartSuccess = false

    /**
     * Progress dialog for the CT test on the older path; lazy, so it is only created once some CT
     * code path first touches it.
     */
    internal val ctTestLoading by lazy {
        BluettiLoadingDialog(this, true).apply {
            setMessage(R.string.device_adv_ct_self_test_tips3)
        }
    }

    /**
     * Richer CT test dialog that takes connMgr and renders both CT sub-test results; it is used
     * only when ctTestStart picks the newer protocol path.
     */
    internal val ctTestLoadingV2: DeviceCTTestDialog by lazy {
        DeviceCTTestDialog(this, connMgr)
    }

    /**
     * Job of the coroutine that just awaits cancellation; ctTestResult only reports results while
     * this job is active, so cancelling it ends result monitoring.
     */
    internal var ctTestJop: Job? = null
    /**
     * 60-second overall timeout for a CT test; it is cancelled as soon as a final result is shown.
     */
    private var ctTestTimeOutJob: Job? = null

    /**
     * Builds the layout and sets the visibility of every row. Each group header is derived from
     * its children after they are set, so the order of statements matters: moving a child's
     * visibility change below its header check leaves the header wrong.
     */
    override fun initView() {
        super.initView()
        binding = DeviceSettingsExpertModeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceBean = intent.getParcelableExtra("device_bean")
        initClickListener()
        // 初始化相关View
        connMgr.deviceFunc.invAdvSettingsParams?.let { function ->
            binding.outputVoltage.isVisible = function.invOutputVoltage
            if (connMgr.deviceCategory == DeviceCategory.PORTABLE_POWER) {
                binding.outputVoltage.setTitle(getString(R.string.device_ac_output_voltage))
            }
            binding.outputFrequency.isVisible =
                function.invFrequency && connMgr.deviceCategory == DeviceCategory.HOME_POWER

            // Counts visible children only after outputVoltage and outputFrequency above have been
            // set; with none visible, both the title and the container are hidden.
            val hasSystemParams =
                binding.llSystemParams.children.filter { it.isVisible }.count() != 0
            binding.titleSystemParams.isVisible = hasSystemParams
            binding.llSystemParams.isVisible = hasSystemParams
            binding.itemCtSelfTest.isVisible = function.ctSelfTest
            binding.itemAts.isVisible = function.atsEnable
            binding.itemAuxiliaryWifi.isVisible = function.auxiliaryWifi
            // Shown either by the function flag or, for an AT1 IoT module, when the device model
            // is one of the two listed models.
            binding.itemMicroInvEnable.isVisible = function.microInvEnable
                    || (connMgr.iotModel == DeviceModel.AT1.realName && setOf(
                DeviceModel.AC380.realName,
                DeviceModel.AC_HUB.realName
            ).contains(connMgr.deviceModel))
            binding.kvvGridOffAcPvPower.isVisible = function.offGridPVRatedPower
            // The container stays visible while any child is visible, so the micro-inverter and
            // off-grid PV power rows share one card.
            binding.llMicroInvEnable.isVisible = binding.llMicroInvEnable.children.any {
                it.isVisible
            }
            // With exactly one visible child the container's padding is removed; with two or more
            // it keeps the padding from the layout.
            if (binding.llMicroInvEnable.children.filter { it.isVisible }.count() == 1) {
                binding.llMicroInvEnable.setPadding(
                    0,
                    0,
                    0,
                    0
                )
            }

            binding.itemPowerOptimizer.isVisible = function.powerOptimizerEnable
            binding.itemGridConnection.isVisible = function.utilityDisconnectEnable
            binding.itemDrmsEnable.isVisible = function.drmsEnable
            binding.itemCtRatioOfGridPort.isVisible = function.gridCTRatio
            binding.itemCtRatioOfAcPv.isVisible = function.acPVCTRatio

            // The parallel section appears if either parallel feature exists; the inverter address
            // row follows only grid-tied parallel.
            val isParallelItemShown = function.gridParallelEnble || function.offGridParallelEnable
            binding.titleParallelParams.isVisible = isParallelItemShown
            binding.llParallelParams.isVisible = isParallelItemShown
            binding.itemParallelGridOffCtrl.isVisible = function.offGridParallelEnable
            binding.itemGridParallel.isVisible = function.gridParallelEnble
            binding.itemInvAddr.isVisible = function.gridParallelEnble
            binding.itemPvMeterCtrl.isVisible = function.meterCtrl
            binding.kvvPvMeterType.isVisible = function.meterCtrl

            // Grid-side meter control needs both isEBOX and protocol version 2009 or later;
            // protocol 2008 on the same hardware keeps it hidden.
            val isMeterCtrlShown = isEBOX && connMgr.protocolVer >= 2009
            binding.itemGridMeterCtrl.isVisible = isMeterCtrlShown
            binding.kvvGridMeterType.isVisible = isMeterCtrlShown

            binding.titleMetre.isVisible = function.meterCtrl || isMeterCtrlShown

            // The tips line shows only when PV meter control is present and grid meter control is
            // not; with both present it stays hidden.
            binding.tvMetreParamsTips.isVisible = function.meterCtrl && !isMeterCtrlShown
            binding.llMetreParams.isVisible = binding.titleMetre.isVisible

            // 并机模式下，机型为2且地址不是0x11的设备隐藏PV电表相关项
            if (isGridParallel && deviceBean?.machineType == 2 && deviceBean?.machineAddressSetting != 0x11) {
                binding.itemPvMeterCtrl.isVisible = false
                binding.kvvPvMeterType.isVisible = false
            }

        }
        // 电池信息：V2协议且pack信息不从节点获取时才显示
        binding.itemBatteryInfo.isVisible = connMgr.deviceFunc.bmsPackV2
                && !connMgr.deviceFunc.isPackInfoFromNode
                && connMgr.iotFunc?.isPackInfoFromNode != true
        // 认证设置：家用储能、有设备权限且已登录才显示
        binding.itemCertSettings.isVisible =
            connMgr.deviceCategory == DeviceCategory.HOME_POWER && hasDeviceRoles
                    && BluettiUtils.isLogin(this)
        // 恢复出厂设置：家用储能且用户具有管理员/工厂测试/内测角色时显示
        var btnFactoryResetShown = false
        // Only home-power devices can show the factory-reset button, and only when one of the
        // current user's roles is in the three-role list; on any other category it stays hidden
        // regardless of role.
        if(connMgr.deviceCategory == DeviceCategory.HOME_POWER){
            val roles = mutableListOf(
                UserRole.ADMIN.value,
                UserRole.FACTORY_TESTER_USER.value,
                UserRole.INTERNAL_TESTER_USER.value
            )
            // anyMatch is false for an empty role list, so a user with no roles never sees the
            // button.
            btnFactoryResetShown = BluettiUtils.getUserRoles().stream().anyMatch { roles.contains(it) }
        }
        binding.btnFactoryReset.isVisible = btnFactoryResetShown

        binding.kvvSpec.isVisible = connMgr.deviceFunc.invAdvSettingsParams?.areaSet == true

        // All four conditions must hold: protocol 2000 or later, home or portable category,
        // cloudMode support, and the installer-management connection scene.
        binding.kvvCtrlMode.isVisible =
            connMgr.protocolVer >= 2000 && listOf(
                DeviceCategory.HOME_POWER,
                DeviceCategory.PORTABLE_POWER
            ).contains(connMgr.deviceCategory)
                    && connMgr.deviceFunc.cloudMode && connMgr.connScene == DeviceConnScene.INSTALLER_MNG

        // Initial label from baseConfig; emsCtrlMode 3 means cloud and every other value,
        // including 0, shows local. updateViewV2 later overwrites it from invAdvSettings.
        binding.kvvCtrlMode.setValue(
            if (connMgr.baseConfig.emsCtrlMode == 3) {
                getString(R.string.device_ems_ctrl_mode_cloud)
            } else {
                getString(R.string.device_ems_ctrl_mode_local)
            }
        )

        // Host temperature log is offered only for one exact device model string.
        binding.itemHostTemperature.isVisible = connMgr.deviceModel == DeviceModel.PLP025.realName
        //AT1相关设置
        binding.llAt1Settings.isVisible = connMgr.iotModel == DeviceModel.AT1.realName
        //显示"其他"字样
        var otherShouldShown = false
        // Runs last, after every row inside llOther has had its visibility set; stops at the first
        // visible child, and if none is visible both the section and its label are hidden.
        for (i in 0 until binding.llOther.childCount) {
            val view = binding.llOther.getChildAt(i)
            if (view.isVisible) {
                otherShouldShown = true
                break
            }
        }
        binding.llOther.isVisible = otherShouldShown
        binding.tvOther.isVisible = binding.llOther.isVisible
    }

    /**
     * Rows handled by onClick share its intercept and fast-click guard; the toggle switches below
     * get their own lambdas, which check isIntercepted and isAppReadOnly but skip the fast-click
     * check.
     */
    private fun initClickListener() {
        binding.outputVoltage.setOnClickListener(this)
        binding.outputFrequency.setOnClickListener(this)
        binding.itemInvAddr.setOnClickListener(this)
        binding.kvvPvMeterType.setOnClickListener(this)
        binding.kvvGridMeterType.setOnClickListener(this)
        binding.kvvGridOffAcPvPower.setOnClickListener(this)
        binding.itemCtSelfTest.setOnClickListener(this)
        binding.itemCertSettings.setOnClickListener(this)
        binding.itemBatteryInfo.setOnClickListener(this)
        binding.btnFactoryReset.setOnClickListener(this)
        binding.itemCtRatioOfGridPort.setOnClickListener(this)
        binding.itemCtRatioOfAcPv.setOnClickListener(this)
        binding.kvvSpec.setOnClickListener(this)

        binding.itemHostTemperature.setOnClickListener(this)
        binding.itemPornSettings.setOnClickListener(this)
        binding.kvvAcSupplyPhaseNum.setOnClickListener(this)

        // Each toggle reads isSelected, which updateViewV2 sets from the device, and writes the
        // opposite state: selected writes 0 to 2229 and unselected writes 1.
        binding.itemGridParallel.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            addTaskItem(connMgr.getSetTask(2229, if (it.isSelected) 0 else 1))
            addDeviceSettingsClickEvent("grid_tied_parallel")
        }
        // Enabling the PV meter is refused while generatorEnable is 1, with a warning instead;
        // turning it off is always sent.
        binding.itemPvMeterCtrl.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            if (!it.isSelected) {
                if (invAdvSettings.generatorEnable == 1) {
                    DeviceViewUtils.commonSettingsWarningDialog(
                        this,
                        getString(R.string.device_settings_warning_msg1)
                    )
                    return@setOnClickListener
                }
            }
            addTaskItem(connMgr.getSetTask(2227, if (it.isSelected) 0 else 1))
            addDeviceSettingsClickEvent("meter_switch")
        }

        // Register 2267 takes one bit per action: a selected switch sends 1 shl 1 = 2, an
        // unselected one sends 1 shl 0 = 1.
        binding.itemGridMeterCtrl.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            // Writing 2267 here uses the bit form, while the grid meter type dialog writes the
            // same address with the type in the high byte.
            addTaskItem(connMgr.getSetTask(2267, 1 shl if (it.isSelected) 1 else 0))
            addDeviceSettingsClickEvent("meter_switch")
        }

        // Register 2232 packs several switches as bit pairs, with the lower bit written to turn on
        // and the higher bit to turn off; here unselected sends 1 shl 2 = 4 and selected sends 1
        // shl 3 = 8.
        binding.itemParallelGridOffCtrl.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            addTaskItem(connMgr.getSetTask(2232, 1 shl if (it.isSelected) 3 else 2))
            addDeviceSettingsClickEvent("offline_parallel")
        }
        // ATS uses bits 0 and 1 of 2232: unselected sends 1, selected sends 2.
        binding.itemAts.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            addTaskItem(connMgr.getSetTask(2232, 1 shl if (it.isSelected) 1 else 0))
            addDeviceSettingsClickEvent("ats")
        }
        binding.itemAuxiliaryWifi.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            addTaskItem(connMgr.getSetTask(2232, 1 shl if (it.isSelected) 7 else 6))
        }
        binding.itemMicroInvEnable.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            if (!it.isSelected) {
                if (invAdvSettings.generatorEnable == 1) {
                    DeviceViewUtils.commonSettingsWarningDialog(
                        this,
                        getString(R.string.device_settings_warning_msg1)
                    )
                    return@setOnClickListener
                }
            }
            // Same generator guard as the PV meter switch; after it, bit 10 (1024) is sent when
            // enabling and bit 11 (2048) when disabling.
            addTaskItem(connMgr.getSetTask(2232, 1 shl if (it.isSelected) 11 else 10))
        }
        binding.itemPowerOptimizer.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            addTaskItem(connMgr.getSetTask(2232, 1 shl if (it.isSelected) 13 else 12))
        }
        binding.itemGridConnection.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            addTaskItem(connMgr.getSetTask(2232, 1 shl if (it.isSelected) 15 else 14))
        }


        // Register 2242 uses the same pair scheme with bits 14 and 15: unselected sends 16384,
        // selected sends 32768.
        binding.itemDrmsEnable.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            addTaskItem(connMgr.getSetTask(2242, 1 shl if (it.isSelected) 15 else 14))
        }
        // Opens the EMS control mode page with no read-only check, unlike the write paths.
        binding.kvvCtrlMode.setOnClickListener {
            startActivity(Intent(this, DeviceEmsCtrlModeActivity::class.java))
        }
    }

    /**
     * Wires data sources in order: apply any cached advanced settings, request base info if
     * missing, then subscribe to the four LiveEventBus channels for this activity's lifecycle.
     */
    override fun initData() {
        super.initData()
        // Cached advanced settings fill the page at once; without them the page waits for the
        // first ADVANCED_SETTINGS_INFO event before dataInitialized runs.
        connMgr.deviceDataV2.advSettings?.let {
            invAdvSettings = it
            updateViewV2()
            if (!isDataInitialized) dataInitialized()
        }

        // Without base info the voltage type can be unknown, so address 1100 is read twice, 100 ms
        // apart; the second read passes true as the second argument of addTaskItem. The coroutine
        // then cancels its own job.
        if (connMgr.deviceDataV2.invBaseInfo == null) {
            lifecycleScope.launch {
                repeat(2) {
                    delay(100)
                    connMgr.addTaskItem(connMgr.getReadTask(1100), it == 1)
                }
                cancel()
            }
        }
        //高级设置信息
        LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
            .observe(this) {
                // A changed userArea after initialization recreates the activity 500 ms later so
                // initView recomputes visibility; the first event, before initialization, never
                // recreates.
                if (isDataInitialized && invAdvSettings.userArea != it.userArea) {
                    // 地区变更后延时500ms刷新页面
                    ktxRunOnUiDelay(500) { recreate() }
                }
                // The new snapshot is stored before updateViewV2 and ctTestResult, because both
                // read invAdvSettings.
                invAdvSettings = it
                updateViewV2()
                // Called on every advanced-settings event; it does nothing unless a CT test
                // monitor job is active.
                ctTestResult()
                if (!isDataInitialized) dataInitialized()
            }
        //基本设置信息
        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
            .observe(this) {
                // Reacts only to the reply that follows the factory-reset read of 2000; the
                // loading dialog shown by onClick is closed here.
                if (readBaseSettingsFlag == "sys_factory_reset") {
                    loadingDialog.close()
                    // For the one model checked here, a reset is refused with a notice while
                    // ctrlAC is 1; any other value continues to the options dialog.
                    if(connMgr.deviceModel == DeviceModel.EP2000.realName && it.ctrlAC == 1
                        ){
                        ShowDialogUtils.showCommonDialog(
                            this@DeviceSettingsExpertModeActivity,
                            message = getString(R.string.device_factory_reset_tips4),
                            title = getString(R.string.device_factory_reset),
                            positiveText = getString(R.string.common_got_it),
                            showNegativeButton = false,
                            positiveMethod = {}
                        )
                    } else {
                        // 显示恢复出厂设置弹框
                        showFactoryResetOptionsDialog()
                    }

                }
                // Cleared on every base-settings event, so only the first one after the read
                // request is treated as the reset reply.
                readBaseSettingsFlag = null
            }
        // 首页数据：CT自检时根据逆变器工作状态继续处理
        LiveEventBus.get("ACTION_APP_HOME_DATA", DeviceHomeData::class.java)
            .observe(this) {
                // Consumes the armed flag once, so later home-data refreshes during the test do
                // not resend the start command.
                if (ctTestFlag) {
                    ctTestFlag = false
                    ctTestHandle(it.invWorkingStatus)
                }
            }
        // 监听设置结果
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                // Only three addresses are acted on here; results for any other address are
                // ignored by this screen.
                when (it.addr) {
                    2218 -> {
                        XToastUtils.showSuccess(this, getString(R.string.set_success))
                        // After a region change on either of the two listed models the activity
                        // finishes one second later through startToDeviceListPage.
                        if (setOf(DeviceModel.AC380.realName, DeviceModel.AC_HUB.realName)
                                .contains(connMgr.deviceModel)
                        ) {
                            startToDeviceListPage()
                        }
                    }
                    2206 -> XToastUtils.showSuccess(this, getString(R.string.set_success))
                    2231 -> {
                        // A result of 0 is not treated as a started test, so the retry in
                        // ctTestHandle can still send the command again.
                        if (it.result == 0) return@observe
                        // Duplicate acknowledgements, for example from the second retry, return
                        // here instead of starting a second monitor job.
                        if (ctTestStartSuccess) {
                            // 已经下发过CT检测指令，就不再下发
                            return@observe
                        } else {
                            ctTestStartSuccess = true
                        }
                        Log.e("TAG", "initData: ctSelfTest == 下发CT检测指令成功，开始监听检测状态")
                        // The launched coroutine stores its own Job in ctTestJop and suspends
                        // until cancelled, which is what ctTestResult checks through isActive.
                        lifecycleScope.launch {
                            // 此任务存活期间，由高级设置回调判断CT自检结果
                            ctTestJop = coroutineContext[Job]
                            awaitCancellation()
                        }

                    }
                }
            }

    }

    /**
     * Runs at most once, guarded by isDataInitialized at both call sites; it closes the base
     * loading dialog before any deep-link click.
     */
    private fun dataInitialized() {
        loadingDialog.close()
        isDataInitialized = true
        // An optional "action" extra is matched against view tags, so a caller can open this page
        // and trigger one row automatically 500 ms after data arrives; with no matching tag
        // nothing happens.
        val action = intent.getStringExtra("action")
        action?.let {
            ktxRunOnUiDelay(500) {
                binding.root.findViewWithTag<View>(it)?.performClick()
            }
        }
    }

    /**
     * Switches the shared timer to the advanced-settings scene on every resume.
     */
    override fun onResume() {
        super.onResume()
        connMgr.setTimerScene(TimerScene.ADVANCE_SETTINGS)
        connMgr.startTimer()
    }

    /**
     * Restores the default timer scene when the page is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        connMgr.setTimerScene(TimerScene.DEFAULT)
    }


    /**
     * Central handler for the rows registered with `this`; write paths check isAppReadOnly
     * separately, while navigation rows do not.
     */
    override fun onClick(v: View?) {
        // Any click abandons a CT test start that is still waiting for home data.
        ctTestFlag = false
        // Clicks within 500 ms of the previous one, or while isIntercepted is true, are dropped
        // before the id is checked.
        if (isIntercepted() || CommonUtils.isFastClicked(500)) return
        when (v?.id) {
            // While ctrlAC is 1 the voltage cannot be set; portable devices get the
            // turn-off-output message and every other category gets the system-switch message.
            binding.outputVoltage.id -> {   // 交流输出电压
                if (isAppReadOnly()) return
                connMgr.deviceDataV2.baseSettings?.let {
                    if (it.ctrlAC == 1) {
                        ShowDialogUtils.showCommonDialog(
                            this,
                            message = getString(
                                R.string.device_turn_off_ac_output_first_tips.takeIf {
                                    connMgr.deviceCategory == DeviceCategory.PORTABLE_POWER
                                } ?: R.string.device_system_switch_close_to_set_tips
                            ),
                            title = getString(R.string.common_reminder),
                            positiveText = getString(R.string.common_got_it),
                            showNegativeButton = false,
                            positiveMethod = {}
                        )
                        return
                    }
                }
                // With an unknown voltage type (-1) there is no voltage list to offer, so the
                // click does nothing.
                if (connMgr.voltType == -1) return
                //交流输出电压
                DeviceViewUtils.showInvOutputVoltage(
                    this,
                    invAdvSettings.invVoltage,
                    connMgr.voltType,
                    binding.outputVoltage.title
                ) {
                    // The selected option value is written to 2209 as is.
                    addTaskItem(connMgr.getSetTask(2209, it))
                    addDeviceSettingsClickEvent("output_voltage")
                }

            }

            // The same ctrlAC block applies here except for the two listed models, which may
            // change frequency with the output on.
            binding.outputFrequency.id -> {// 输出频率
                if (isAppReadOnly()) return
                connMgr.deviceDataV2.baseSettings?.let {
                    if (it.ctrlAC == 1 && !listOf(
                            DeviceModel.EP13K.realName,
                            DeviceModel.EP18K.realName
                        ).contains(connMgr.deviceModel)
                    ) {
                        ShowDialogUtils.showCommonDialog(
                            this,
                            message = getString(R.string.device_system_switch_close_to_set_tips),
                            title = getString(R.string.common_reminder),
                            positiveText = getString(R.string.common_got_it),
                            showNegativeButton = false,
                            positiveMethod = {}
                        )
                        return
                    }
                }
                DeviceViewUtils.showFrequencySettingPopup(this, invAdvSettings.invFreq) {
                    addTaskItem(connMgr.getSetTask(2210, it))
                    addDeviceSettingsClickEvent("output_frequency")
                }
            }

            // The picker offers "0" to "2" and preselects the current label; a label not in the
            // list preselects index 0.
            binding.itemInvAddr.id -> {// 逆变器编号
                if (isAppReadOnly()) return
                val numbers = ArrayList<String>()
                repeat(3) { numbers.add("$it") }
                ShowDialogUtils.createPickerBuilder(
                    this,
                    numbers,
                    getString(R.string.device_adv_inv_addr),
                    if (numbers.indexOf(binding.itemInvAddr.value) != -1) numbers.indexOf(binding.itemInvAddr.value) else 0
                ) { options1, _, _, _ ->
                    // 下发值为0x10+逆变器编号
                    binding.itemInvAddr.setValue(numbers[options1])
                    // The label is updated before the write is confirmed; choosing "2" sends 2 +
                    // 16 = 18 to 2230.
                    addTaskItem(
                        connMgr.getSetTask(2230, numbers[options1].toInt() + 16)
                    )
                    addDeviceSettingsClickEvent("inverter_number")
                }
            }

            // PV-side meter type is written to 2228 as chosen, with true as the second argument of
            // addTaskItem.
            binding.kvvPvMeterType.id -> {  // 家用电表型号
                if (isAppReadOnly()) return
                DeviceViewUtils.showMeterTypeSelectDialog(
                    this,
                    1,
                    invAdvSettings.meterType,
                    connMgr.deviceFunc.invAdvSettingsParams?.meterTypeList
                ) {
                    addTaskItem(connMgr.getSetTask(2228, it), true)
                    addDeviceSettingsClickEvent("meter_type")
                }
            }

            binding.kvvGridMeterType.id -> {  // 电网侧电表型号
                if (isAppReadOnly()) return
                DeviceViewUtils.showMeterTypeSelectDialog(
                    this,
                    2,
                    invAdvSettings.gridMeterType,
                    connMgr.deviceFunc.invAdvSettingsParams?.meterTypeList
                ) {
                    // The grid meter type goes into the high byte of 2267: type 3 formats as
                    // "0300", which parses as 768.
                    val hex = String.format("%02X00", it)
                    addTaskItem(connMgr.getSetTask(2267, hex.toInt(16)), true)
                    addDeviceSettingsClickEvent("meter_type")
                }
            }

            binding.itemCertSettings.id -> { // 认证设置
                addDeviceSettingsClickEvent("authentication_setting")
                startActivity(
                    Intent(
                        this,
                        DeviceCertSettingsActivity::class.java
                    )
                )
            }

            // Accepts 0 to 65535, the full unsigned 16-bit range, and writes the entered number to
            // 2217.
            binding.kvvGridOffAcPvPower.id -> { //离网交流PV功率
                if (isAppReadOnly()) return
                DeviceViewUtils.showSetupValueDialog(
                    this,
                    binding.kvvGridOffAcPvPower.title.toString(),
                    "W",
                    "${invAdvSettings.gridOffAcRatePower}",
                    minValue = 0,
                    maxValue = 65535,
                    hintMsg = "0 - 65535"
                ) { _, newValue ->
                    addTaskItem(connMgr.getSetTask(2217, newValue.toInt()))
                }
            }

            // Read-only users cannot start the self-test; otherwise control passes to ctTestStart.
            binding.itemCtSelfTest.id -> { // CT自检功能
                if (isAppReadOnly()) return
                ctTestStart()
            }

            binding.itemBatteryInfo.id -> {// 电池信息
                startActivity(
                    Intent(
                        this,
                        DeviceBatteryInfoTotalActivity::class.java
                    ).putExtra("device_bean", deviceBean)
                )
                addDeviceSettingsClickEvent("about_battery")
            }

            // Three paths: models with reset options either read 2000 first (one model) or open
            // the options dialog directly; models without options confirm and write 1 to 2206.
            binding.btnFactoryReset.id -> {// 恢复出厂设置
                if (isAppReadOnly()) return
                if (connMgr.deviceFunc.invAdvSettingsParams?.factoryResetOptions == true) {
                    // This model first needs fresh base settings to check ctrlAC, so the flag is
                    // set and the loading dialog stays up until the BASE_SETTINGS_INFO observer
                    // handles the reply.
                    if (connMgr.deviceModel == DeviceModel.EP2000.realName) {
                        readBaseSettingsFlag =
                            "sys_factory_reset"
                        loadingDialog.show()
                        connMgr.addTaskItem(connMgr.getReadTask(2000), true)
                    } else {
                        showFactoryResetOptionsDialog()
                    }
                } else {
                    ShowDialogUtils.showCommonDialog(
                        this,
                        message = getString(R.string.device_factory_reset_tips),
                        title = getString(R.string.device_factory_reset)
                    ) {
                        addTaskItem(connMgr.getSetTask(2206, 1), true)
                        addDeviceSettingsClickEvent("factory_reset")
                    }
                }
            }

            // 2244 holds both CT ratios; the grid-port value is the low byte and the AC PV value
            // is the high byte, so the unchanged half is kept from invAdvSettings.
            binding.itemCtRatioOfGridPort.id -> { //电网端CT比
                if (isAppReadOnly()) return
                DeviceViewUtils.radioOfCTSelectDialog(
                    this, connMgr.deviceModel,
                    invAdvSettings.ctRatioOfGridPort, 1
                ) { ctm ->
                    var val5h = String.format("%02X", invAdvSettings.ctRatioOfAcPv)
                    // Example: ctRatioOfAcPv 2 and a new grid-port choice 4 give "02" + "04" =
                    // "0204", written as one register.
                    val lsb = String.format("%02X", ctm)
                    val5h = val5h + lsb
                    addTaskItem(
                        ProtocolParse.getMutiRegSetTask(2244, val5h, 1, connMgr.modbusSlaveAddr)
                    )
                }
            }

            binding.itemCtRatioOfAcPv.id -> { //AC PV CT比
                if (isAppReadOnly()) return
                DeviceViewUtils.radioOfCTSelectDialog(
                    this, connMgr.deviceModel,
                    invAdvSettings.ctRatioOfAcPv, 2
                ) { ctm ->
                    var val5h = String.format("%02X", ctm)
                    // Mirror of the grid-port case: a new AC PV choice 3 with ctRatioOfGridPort 1
                    // gives "0301".
                    val lsb = String.format("%02X", invAdvSettings.ctRatioOfGridPort)
                    val5h = val5h + lsb
                    addTaskItem(
                        ProtocolParse.getMutiRegSetTask(2244, val5h, 1, connMgr.modbusSlaveAddr)
                    )
                }
            }

            // Region changes are refused while the AC output is on or the AC hub component reports
            // acHubCtrl 1.
            binding.kvvSpec.id -> { //国家地区设置
                if (isAppReadOnly()) return
                if (connMgr.deviceDataV2.baseSettings?.ctrlAC == 1
                    || (connMgr.deviceDataV2.homeData?.componentOnline?.acHubCtrl == 1)
                ) {
                    ShowDialogUtils.showCommonDialog(
                        this,
                        message = getString(R.string.device_turn_off_ac_output_first_tips),
                        title = getString(R.string.common_reminder),
                        positiveText = getString(R.string.common_got_it),
                        showNegativeButton = false,
                        positiveMethod = {}
                    )
                    return
                }
                DeviceViewUtils.showRegionSelectDialog(
                    this,
                    false,
                    connMgr.deviceFunc.hasVoltType,
                    connMgr.voltType,
                    "user_region_set"
                ) {
                    // The chosen region value is written to 2218; the 2218 success handler in
                    // initData shows the toast.
                    addTaskItem(connMgr.getSetTask(2218, it), true)
                }
            }

            binding.itemHostTemperature.id -> {//Host Temperature (PLP025)
                startActivity(
                    Intent(
                        this,
                        DeviceRVHostLogActivity::class.java
                    )
                )
            }

            binding.itemPornSettings.id -> {//porn settings (AT1)
                startActivity(
                    Intent(
                        this,
                        AT1PornSettingsActivity::class.java
                    ).putExtra("device_bean", deviceBean)
                )
            }

            // Only updates the displayed label; see acSupplyPhaseNumSet.
            binding.kvvAcSupplyPhaseNum.id -> {//AC供电相数（AT1）
                acSupplyPhaseNumSet()
            }
        }
    }

    /**
     * Shared by both factory-reset paths; the region picked in the dialog becomes the value
     * written to 2206 after a second confirmation.
     */
    private fun showFactoryResetOptionsDialog() {
        // An unknown voltage type (-1) aborts silently, as for output voltage.
        if (connMgr.voltType == -1) return
        DeviceViewUtils.showRegionSelectDialog(
            this,
            isHes = connMgr.deviceCategory == DeviceCategory.HOME_POWER,
            voltType = connMgr.voltType,
            func = "factory_reset"
        ) { result ->
            ShowDialogUtils.showCommonDialog(
                this,
                message = getString(
                    R.string.device_factory_setting_tips1.takeIf { connMgr.deviceModel == DeviceModel.EP2000.realName }
                        ?: R.string.device_factory_reset_tips
                ),
                title = getString(R.string.device_factory_reset)
            ) {
                // Unlike the no-options path, which always writes 1, this writes whatever value
                // the region dialog returned.
                addTaskItem(connMgr.getSetTask(2206, result), true)
                addDeviceSettingsClickEvent("factory_reset")
            }
        }
    }

    /**
     * Starting a new test first cancels any previous monitor and timeout jobs and clears the start
     * acknowledgement, so results from an earlier test cannot close the new one.
     */
    private fun ctTestStart() {
        ctTestJop?.cancel()
        ctTestTimeOutJob?.cancel()
        ctTestStartSuccess = false // 重置CT自检操作状态
        // Devices with machineType 2 are refused unless their machineAddressSetting is 0x11; the
        // same rule hides the PV meter rows in initView.
        if (deviceBean?.machineType == 2 && deviceBean?.machineAddressSetting != 0x11) {
            // 机型为2且地址不是0x11的设备不能操作CT自检
            ShowDialogUtils.showCommonDialog(
                this,
                title = getString(R.string.device_adv_ct_self_test_tips4),
                showNegativeButton = false,
                positiveMethod = {}
            )
        } else {
            ShowDialogUtils.showCommonDialog(
                this,
                message = getString(
                    R.string.device_adv_ct_self_test_tips6.takeIf {
                        connMgr.deviceModel == DeviceModel.EP13K.realName
                    } ?: R.string.device_adv_ct_self_test_tips5
                ),
                title = getString(R.string.device_adv_ct_self_test_tips2)
            ) {
                // This flag is set once the user confirms. The next home data event consumes it
                // once and decides whether to send the start command.
                ctTestFlag = true
                // The two-part dialog is used only when all three conditions hold: protocol
                // VER_2007 or later, multiInvOffGrid 1 and isEBOX; otherwise the single loading
                // dialog is used.
                if (connMgr.protocolVer >= ProtocolVer.VER_2007.value
                    && invAdvSettings.multiInvOffGrid == 1 && isEBOX
                ) {
                    ctTestLoadingV2.show()
                } else {
                    ctTestLoading.show(getString(R.string.device_adv_ct_self_test_tips3))
                }
                // If no final result arrives within 60 s, monitoring stops and both dialogs are
                // closed without a result message.
                ctTestTimeOutJob = lifecycleScope.launch {
                    // CT自检总超时，检测结束后会cancel
                    delay(60_000)
                    // Both dialogs are dismissed because the timeout does not record which one was
                    // shown.
                    ctTestJop?.cancel()
                    ctTestLoading.close()
                    ctTestLoadingV2.dismiss()
                }
                addDeviceSettingsClickEvent("ct_self_testing")
            }
        }
    }

    /**
     * Called once per confirmed test with the inverter working status from home data; statuses 0,
     * 1 and 2 end the test with a notice, and any other status sends the start command.
     */
    private fun ctTestHandle(invWorkingStatus: Int) {
        // Both dialogs close here because the test never starts in these states.
        if (setOf(0, 1, 2).contains(invWorkingStatus)) {
            ctTestLoading.close()
            ctTestLoadingV2.dismiss()
            ShowDialogUtils.showCommonDialog(
                this,
                title = getString(R.string.device_adv_ct_self_test_tips1),
                showNegativeButton = false,
                positiveMethod = {}
            )
            return
        }
        // Sends 2231 = 1 up to twice, 5 s apart; the second send is skipped if the first was
        // already acknowledged through the 2231 set result.
        lifecycleScope.launch {
            repeat(2) {
                // The check runs only before the second attempt; the first command is always sent.
                if (it == 1 && ctTestStartSuccess) {
                    cancel()
                    return@launch
                }
                Log.e("TAG", "initData: ctSelfTest == 下发CT检测指令第 ${it + 1} 次..." )
                // An acknowledgement of either send runs the 2231 branch of the DATA_SET_RESULT
                // observer, which starts the monitor job.
                connMgr.addTaskItem(connMgr.getSetTask(2231, 1), true)
                delay(5000)    // 间隔5s
            }
            cancel()
        }
    }

    /**
     * Reads the latest snapshot only while the monitor job is active; a nonzero result code
     * together with a test flag of 0 is treated as a finished result.
     */
    private fun ctTestResult() {
        if (ctTestJop?.isActive == true) {
            // The newer path needs both the protocol version and the two-part dialog being on
            // screen; otherwise the older dialog branch is tried.
            if (connMgr.protocolVer >= ProtocolVer.VER_2007.value
                && ctTestLoadingV2.isShowing
            ) {
                // The first CT result is passed to the dialog but does not stop monitoring, so
                // later events can still deliver the second result.
                if (invAdvSettings.ctTest == 0) {
                    if (invAdvSettings.ctTestResult != 0) {
                        ctTestLoadingV2.ctTest1ResultHandle(invAdvSettings.ctTestResult)
                    }
                }
                // The second result is final: after showing it, both the monitor and the timeout
                // are cancelled.
                if (invAdvSettings.acCTTestEnable == 0) {
                    if (invAdvSettings.acCTTestResult != 0) {
                        ctTestLoadingV2.ctTest2ResultHandle(invAdvSettings.acCTTestResult)
                        ctTestJop?.cancel()
                        ctTestTimeOutJob?.cancel()
                    }
                }
            } else if (ctTestLoading.isShowing && invAdvSettings.ctTest == 0) {
                // On the older path one result ends everything; the dialog's confirm button writes
                // 2231 = 0.
                if (invAdvSettings.ctTestResult != 0) {
                    ctTestJop?.cancel()
                    ctTestTimeOutJob?.cancel()
                    ctTestLoading.close()
                    // The title text comes from ConnConstantsV2.getCTTestResultText for the
                    // numeric result code.
                    ShowDialogUtils.showCommonDialog(
                        this,
                        title = ConnConstantsV2.getCTTestResultText(this, invAdvSettings.ctTestResult),
                        showNegativeButton = false,
                        positiveMethod = {
                            addTaskItem(connMgr.getSetTask(2231, 0), true)
                        }
                    )
                }
            }
        }
    }

    /**
     * AC供电相数设置
     */
    private fun acSupplyPhaseNumSet() {
        // Missing AT1 settings map to 0, so neither option starts selected.
        val acSupplyPhaseNum = connMgr.deviceDataV2.at1BaseSettings?.acSupplyPhaseNum ?: 0
        // Option positions match the list order, so position 0 is single phase (value 1) and
        // position 1 is two phase (value 2).
        val data = arrayListOf(
            SelectTextBean(
                value = 1,
                showName = getString(R.string.device_phase_single),
                isSelected = acSupplyPhaseNum == 1
            ),
            SelectTextBean(
                value = 2,
                showName = getString(R.string.device_phase_two),
                isSelected = acSupplyPhaseNum == 2
            )
        )
        // The selection callback only changes the label text from data[position].
        BottomSelectPopup(
            this,
            binding.kvvAcSupplyPhaseNum.title,
            options = data,
            optionSelected = { position ->
                binding.kvvAcSupplyPhaseNum.setValue(data[position].showName)
            }
        ).show()
    }

    /**
     * Copies the invAdvSettings snapshot into row values and switch states; it writes values only
     * and never changes visibility.
     */
    private fun updateViewV2() {
        // voltType 0 selects the low-voltage table and any other known type the high one; a code
        // missing from the table displays "0V".
        if (connMgr.voltType != -1) {
            val voltageMap =
                if (connMgr.voltType == 0) ConnConstantsV2.invVoltageLow else ConnConstantsV2.invVoltageHigh
            val inVoltageValue = voltageMap.getOrDefault(invAdvSettings.invVoltage, 0)
            binding.outputVoltage.setValue(String.format("%s%s", inVoltageValue, "V"))
        } else {
            // An unknown voltage type triggers a fresh read of 1100, so a later refresh can show
            // the voltage.
            connMgr.addTaskItem(connMgr.getReadTask(1100), true)
        }

        // Only 0 means 50 Hz; any other code shows 60 Hz.
        val invFreq = if (invAdvSettings.invFreq == 0) 50 else 60
        binding.outputFrequency.setValue(String.format("%s%s", invFreq, "Hz"))

        // Each switch is selected only when its field is exactly 1; the click lambdas in
        // initClickListener read these states to decide which value to write.
        binding.itemGridParallel.isSelected = invAdvSettings.ctrlMultiInv == 1
        binding.itemInvAddr.setValue("${invAdvSettings.invAddr}")
        binding.itemParallelGridOffCtrl.isSelected = invAdvSettings.multiInvOffGrid == 1
        binding.itemAts.isSelected = invAdvSettings.atsEnable == 1
        binding.itemAuxiliaryWifi.isSelected = invAdvSettings.auxiliaryWifiEnable == 1
        binding.itemMicroInvEnable.isSelected = invAdvSettings.microInvEnable == 1
        binding.itemPowerOptimizer.isSelected = invAdvSettings.powerOptimizerEnable == 1
        binding.itemGridConnection.isSelected = invAdvSettings.gridConnectionEnable == 1
        binding.itemDrmsEnable.isSelected = invAdvSettings.drmsEnable == 1

        binding.kvvGridOffAcPvPower.setValue(String.format("%sW", invAdvSettings.gridOffAcRatePower))
        binding.itemPvMeterCtrl.isSelected = invAdvSettings.meterCtrl == 1
        // PV meter type codes start at 0; codes outside 0 to 3 show "--".
        binding.kvvPvMeterType.setValue(
            when (invAdvSettings.meterType) {
                0 -> "ADL400"
                1 -> "AGF-AE-D/200"
                2 -> "ADL200N-CT"
                3 -> "ADL400N-CT"
                else -> "--"
            }
        )
        binding.itemGridMeterCtrl.isSelected = invAdvSettings.gridMeterCtrl == 1
        // Grid-side codes are the PV-side codes shifted up by one, so code 1 here shows the same
        // label as code 0 above, and code 0 shows "--".
        binding.kvvGridMeterType.setValue(
            when (invAdvSettings.gridMeterType) {
                1 -> "ADL400"
                2 -> "AGF-AE-D/200"
                3 -> "ADL200N-CT"
                4 -> "ADL400N-CT"
                else -> "--"
            }
        )
        // Codes 1 to 4 are currents and 5 shows the "none" string; every other code, including 0,
        // shows the standby string.
        binding.itemCtRatioOfGridPort.setValue(
            when (invAdvSettings.ctRatioOfGridPort) {
                1 -> "50A"
                2 -> "100A"
                3 -> "150A"
                4 -> "200A"
                5 -> getString(R.string.device_none)
                else -> getString(R.string.time_ctrl_standby)
            }
        )
        // The AC PV table has only three codes, and its code 2 shows a different current than the
        // grid-port code 2.
        binding.itemCtRatioOfAcPv.setValue(
            when (invAdvSettings.ctRatioOfAcPv) {
                1 -> "50A"
                2 -> "80A"
                3 -> "150A"
                else -> getString(R.string.time_ctrl_standby)
            }
        )
        // A userArea matching no DeviceSpec leaves the region label as it was.
        val spec = DeviceSpec.values().find { it.value == invAdvSettings.userArea }
        spec?.let { binding.kvvSpec.setValue(getString(it.nameRes)) }
        binding.kvvCtrlMode.setValue(
            if (invAdvSettings.emsCtrlMode == 3) {
                getString(R.string.device_ems_ctrl_mode_cloud)
            } else {
                getString(R.string.device_ems_ctrl_mode_local)
            }
        )
        // Read from the AT1 base settings rather than invAdvSettings, so this label changes only
        // when those settings are refreshed.
        binding.kvvAcSupplyPhaseNum.setValue(
            when (connMgr.deviceDataV2.at1BaseSettings?.acSupplyPhaseNum ?: 0) {
                1 -> getString(R.string.device_phase_single)
                2 -> getString(R.string.device_phase_two)
                else -> {
                    "--"
                }
            }
        )
    }


    /**
     * Closes this activity after the delay, one second by default.
     */
    private fun startToDeviceListPage(delay: Long = 1000) {
        ktxRunOnUiDelay(delay) { finish() }
    }

    /**
     * Builds "value unit" with only the value part styled: theme primary colour, primary text size
     * and bold.
     */
    private fun getColorSpan(value: String, unit: String): SpannableString {
        return TextViewUtils.colorSpan(
            "$value $unit",
            value,
            themeResolveAttribute(R.attr.app_color_primary).data,
            resources.getDimension(R.dimen.text_size_primary).toInt(),
            Typeface.DEFAULT_BOLD
        )
    }
}
