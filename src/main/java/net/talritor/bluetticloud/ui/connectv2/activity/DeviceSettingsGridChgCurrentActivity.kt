/*
 * Shows and sets a connected device's maximum grid charging current, with one path for protocol
 * versions below 2000 and another for 2000 and above. The older path takes its values from
 * settable-data events and writes register 3017 or 3019. The newer path takes advanced-settings
 * data, first queuing reads of 1100 when the range must come from inverter base info, and writes
 * register 2214. Each slider change goes through setup, which may show a warning before it queues
 * the write. Advanced mode widens the allowed range; its flag is kept on connMgr and turning it on
 * needs a disclaimer and a password or HOTP code.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceSettingGridChgCurrentActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSecurityPasswordInputDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.bluetticloud.widget.dialog.CommonDisclaimerPopup
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_mqtt.utils.TotpUtils
import kotlin.math.ceil

class DeviceSettingsGridChgCurrentActivity : BaseConnActivity(), View.OnClickListener {
    internal lateinit var binding: DeviceSettingGridChgCurrentActivityBinding
    internal var iotInfo: DeviceIotInfo? = null
    /**
     * Becomes true on the first data event so that the loading dialog is closed once, not on every
     * later update.
     */
    private var isDataInitialized = false

    private fun setDataInitialized(isInitialized: Boolean) {
        isDataInitialized = isInitialized
        if (isInitialized && loadingDialog.isShowing) {
            loadingDialog.close()
        }
    }

    private var settingsInfoV1: DeviceSettableData = DeviceSettableData()
    internal var invAdvSettings: InvAdvancedSettings =
        InvAdvancedSettings()

    /**
     * A missing invAdvSettingsParams counts as false. When this is true, advanced mode is hidden
     * and the slider maximum comes from gridMaxCurrentInput2.
     */
    private fun getHasGridInputCurrent(): Boolean {
        return connMgr.deviceFunc.invAdvSettingsParams?.maxGridInputCurrent ?: false
    }

    /**
     * Advanced mode is offered only when the device gives an advanced range whose two bounds are
     * both positive and it has no grid input current setting. For example, a range of [0, 40]
     * returns false.
     */
    private fun getHasAdvMode(): Boolean {
        val valRange = connMgr.deviceFunc.valRangeObj ?: return false
        val advRange = valRange.maxGridChgCurrentAdv
        return advRange != null && advRange[0] > 0
                && advRange[1] > 0 && !getHasGridInputCurrent()
    }

    /**
     * Chooses the parallel field and register 3017 instead of 3019 on the older protocol path.
     */
    private fun getParallelSet(): Boolean {
        return intent.getBooleanExtra("parallelSet", false)
    }

    /**
     * Only PLP022 takes its range from the per-phase power limits in invBaseInfo rather than from
     * the fixed valRangeObj.
     */
    private fun isCurrentRangeDynamic(): Boolean {
        return listOf(
            DeviceModel.PLP022.realName,
        ).contains(connMgr.deviceModel)
    }

    override fun initView() {
        super.initView()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = DeviceSettingGridChgCurrentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutTitle.tvTitle.text =
            intent.getStringExtra("title") ?: getString(R.string.max_input_current_of_grid)
        // Visibility is decided once here and is not re-evaluated when new data arrives.
        binding.advSettings.visibility = if (getHasAdvMode()) View.VISIBLE else View.GONE
        binding.advSettings.getEndImageView().setOnClickListener(this)
        binding.itemHigherCurrent.setOnClickListener(this)

        binding.viewRangeSetting.run {
            unit = "A"
            isSupportInput = false
            setCallBack(object : DeviceSettingRangeValueLayout.OnCallBackListener {
                override fun showInputView(value: Int) {

                }

                // Every value the slider reports triggers a device write through setup, which
                // reads showValue because no argument is passed.
                override fun valueUpdate(value: Int) {
                    setup()
                }
            })
        }
    }

    override fun initData() {
        super.initData()

        if (connMgr.protocolVer < ProtocolVer.VER_2000.value) {
            LiveEventBus.get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java)
                .observe(this) { data ->
                    settingsInfoV1 = data
                    updateViewV1()
                    if (!isDataInitialized)
                        setDataInitialized(true)
                }
        } else {
            // Marks the connection's timer scene as advanced settings while this screen is in use.
            connMgr.timerScene = TimerScene.ADVANCE_SETTINGS

            // The range cannot be computed without base info, so two reads of 1100 are queued 200
            // ms apart and only the second passes true. The view is filled later by the
            // ADVANCED_SETTINGS_INFO observer, and the coroutine cancels itself after queuing.
            if (isCurrentRangeDynamic() && connMgr.deviceDataV2.invBaseInfo == null) {
                //查询Inv基础信息
                lifecycleScope.launch {
                    repeat(2) {
                        delay(200L)
                        connMgr.addTaskItem(connMgr.getReadTask(1100), it == 1)
                    }
                    cancel()
                }
            } else {
                // Cached advanced settings are drawn at once so the screen need not wait for the
                // next event.
                connMgr.deviceDataV2.advSettings?.let {
                    invAdvSettings = it
                    updateViewV2()
                    if (!isDataInitialized)
                        setDataInitialized(true)
                }
            }

            // Bound to the activity lifecycle; each event replaces invAdvSettings and redraws the
            // screen.
            LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
                .observe(this) {
                    invAdvSettings = it
                    updateViewV2()
                    if (!isDataInitialized)
                        setDataInitialized(true)
                }
        }
    }

    private fun updateViewV1() {
        updateViewForAdvMode()
        // Limits and notes are refreshed first, then the slider shows the parallel or single-unit
        // value depending on the parallelSet extra.
        binding.viewRangeSetting.progress = if (getParallelSet()) settingsInfoV1.parallelMaxChgCurrent
            else settingsInfoV1.maxChgCurrentOfGrid
    }

    private fun updateViewV2() {
        updateViewForAdvMode()
        binding.viewRangeSetting.progress = invAdvSettings.gridMaxCurrent
    }

    override fun onClick(v: View?) {
        hideKeyboard()
        // A blocked state ends handling before the clicked view is even checked.
        if (isIntercepted()) return
        when (v?.id) {
            binding.advSettings.getEndImageView().id -> {
                if (isAppReadOnly()) return
                advModeHandle()
            }

            binding.itemHigherCurrent.id -> {
                if (isAppReadOnly()) return
                // Whichever of 30 or 40 equals the stored parallel value is preselected; any other
                // value leaves neither option selected.
                val value = settingsInfoV1.parallelMaxChgCurrent
                val list = mutableListOf(
                    SelectTextBean(value = 30, showName = "30A", isSelected = value == 30),
                    SelectTextBean(value = 40, showName = "40A", isSelected = value == 40)
                )
                BottomSelectPopup(this, getString(R.string.device_current_settings_higher), options = list) { position ->
                    list[position].value?.let {
                        // The slider is updated first so it shows the value that setup then
                        // writes.
                        binding.viewRangeSetting.showValue = it
                    }
                    setup(
                        list[position].value
                    )
                }.show()
            }
        }
    }

    internal fun setup(newValue: Int? = null) {
        if (isIntercepted() || isAppReadOnly()) return
        val value = newValue ?: binding.viewRangeSetting.showValue
        // Register choice: older protocol with parallelSet gives 3017, older protocol without it
        // gives 3019, and version 2000 or higher gives 2214.
        val regAddr = if (connMgr.protocolVer < 2000) {
            if (getParallelSet()) 3017 else 3019
        } else 2214

        // The limit depends on voltType. For example, 16 A is allowed when voltType is 1 but
        // exceeds the limit for any other voltType.
        val fault = if (connMgr.voltType == 1) value > 16 else value > 15

        // For PLP025 above the limit, the write is queued only from the reminder dialog's callback
        // instead of right away.
        if (connMgr.deviceModel == DeviceModel.PLP025.realName && fault) {// 提示弹窗
            ShowDialogUtils.showCommonDialog(
                this@DeviceSettingsGridChgCurrentActivity,
                message = getString(R.string.device_ac_grid_max_current_input_set_msg2),
                messageGravity = Gravity.START,
                title = getString(R.string.common_reminder)
            ) {
                addTaskItem(ProtocolParse.commonSetTask(regAddr, value), true)
                // The slider is locked after the task is queued, on both branches.
                binding.viewRangeSetting.settingLock()
            }
        } else {
            addTaskItem(ProtocolParse.commonSetTask(regAddr, value), true)
            binding.viewRangeSetting.settingLock()
        }
    }

    /**
     * Turning advanced mode off needs no confirmation. Turning it on needs the disclaimer accepted
     * and, unless a password was already accepted, a password.
     */
    private fun advModeHandle() {
        if (connMgr.advModeEnable) {
            connMgr.advModeEnable = false
            updateViewForAdvMode()
            binding.viewRangeSetting.settingLock()
        } else {
            CommonDisclaimerPopup(this, null, getString(R.string.device_safety_disclaimer_content)) { result ->
                if (result) {
                    if (connMgr.settingsPasswordInput) {
                        connMgr.advModeEnable = true
                        updateViewForAdvMode()
                        binding.viewRangeSetting.settingLock()
                    } else {
                        DeviceSecurityPasswordInputDialog(this) { input ->
                            val pass =
                                if (invAdvSettings.advLoginPassword?.isNotEmpty() == true) {
                                    invAdvSettings.advLoginPassword
                                } else {
                                    connMgr.deviceFunc.invAdvSettingsParams?.securityPassword
                                }
                            // The HOTP key is the model followed by the serial number. The seed is
                            // safetyCode, or the serial number when iotInfo or its safetyCode is
                            // null. Either the password or a non-null matching code is accepted.
                            val secretKey =
                                "${connMgr.deviceModel}${connMgr.deviceSn}"
                            val seed =
                                (iotInfo?.safetyCode
                                    ?: connMgr.deviceSn)
                            val codeStr = TotpUtils.generateHotp(secretKey, seed)

                            if (input == pass || (codeStr != null && codeStr == input)) {
                                connMgr.advModeEnable = true
                                // Once set, later attempts to turn advanced mode on skip the
                                // password dialog.
                                connMgr.settingsPasswordInput = true
                                updateViewForAdvMode()
                                binding.viewRangeSetting.settingLock()
                            } else {
                                // On a wrong entry, advanced mode stays off and the view is
                                // unchanged.
                                XToastUtils.show(
                                    this,
                                    getString(R.string.device_login_password_error)
                                )
                            }
                        }.show()
                    }
                }
            }.show()
        }
    }

    /**
     * PLP025 always gets its fixed note. Otherwise the note depends on the silent-mode or
     * charging-mode flags, and those variants include the range as text, such as "1-32A". Tips 2
     * and 4 are used when advanced mode is on or is not available.
     */
    internal fun updateViewForAdvMode() {
        val valRange = getValueRange()
        val hasDynamicRangeParam =
            connMgr.deviceFunc.ctrlSilentMode || connMgr.deviceFunc.chargingMode
        binding.layoutTitle.tvNotes.text = if (connMgr.deviceModel == DeviceModel.PLP025.realName) {
            getString(R.string.device_ac_grid_max_current_input_set_msg)
        } else if (hasDynamicRangeParam) {
            getString(
                if (connMgr.advModeEnable || !getHasAdvMode())
                    R.string.device_settings_grid_max_current_tips2
                else R.string.device_settings_grid_max_current_tips1,
                "${valRange[0]}-${valRange[1]}A"
            )
        } else {
            getString(
                if (connMgr.advModeEnable || !getHasAdvMode())
                    R.string.device_settings_grid_max_current_tips4
                else R.string.device_settings_grid_max_current_tips3
            )
        }
        // v2 动态获取参数
        binding.viewRangeSetting.minValue = valRange[0]
        binding.viewRangeSetting.maxValue = if (getHasGridInputCurrent())
                invAdvSettings.gridMaxCurrentInput2 else valRange[1]

        // The toggle state and the higher-current group are only updated when advanced mode is
        // available.
        if (getHasAdvMode()) {
            binding.advSettings.setSelected(connMgr.advModeEnable)

            // The higher-current choice needs advanced mode, a parallel setting and machineMode 2,
            // all three.
            binding.groupHigherCurrent.visibility = if (
                connMgr.advModeEnable
                        && getParallelSet()
                        && settingsInfoV1.machineMode == 2 //并机主机
            ) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns the minimum and maximum allowed current.
     */
    private fun getValueRange(): IntArray {
        val isDynamicRange = isCurrentRangeDynamic()

        if (isDynamicRange) {

            // Phases with a zero power limit are left out. For example, with L1 7200, L2 0, L3
            // 7200 and rateVoltage 230, the average is 14400 / 2 / 230 ≈ 31.3, which rounds up to
            // a range of [1, 32].
            connMgr.deviceDataV2.invBaseInfo?.let { base ->
                val list = listOf(
                    base.invChgLimitL1Power,
                    base.invChgLimitL2Power,
                    base.invChgLimitL3Power,
                ).filter { it > 0 }

                // 计算平均值：电流 = 功率 / 电压
                if (list.isNotEmpty()) {
                    val avg = list.sum().toDouble() / list.size / connMgr.rateVoltage
                    return intArrayOf(1, ceil(avg).toInt())
                }
            }

            // With no base info, or with all three limits at zero, the range is [0, 0].
            return intArrayOf(0, 0)
        } else {
            // Advanced mode switches both bounds to maxGridChgCurrentAdv, and a missing array
            // makes that bound 0.
            val value = connMgr.deviceFunc.valRangeObj
            val isAdvMode = connMgr.advModeEnable
            return intArrayOf(
                if (isAdvMode) value?.maxGridChgCurrentAdv?.get(0) ?: 0
                else value?.maxGridChgCurrent?.get(0) ?: 0,
                if (isAdvMode) value?.maxGridChgCurrentAdv?.get(1) ?: 0
                else value?.maxGridChgCurrent?.get(1) ?: 0
            )
        }
    }
}
