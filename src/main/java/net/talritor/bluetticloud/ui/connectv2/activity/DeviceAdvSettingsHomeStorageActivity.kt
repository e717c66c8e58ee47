/*
 * Shows an inverter's advanced settings screen and sends the user's changes to the device through
 * the shared connMgr. initView inflates the layout and shows or hides each row based on the device
 * capability flags, protocol version and model. initData then subscribes to LiveEventBus, and
 * updateView copies each pushed InvAdvancedSettings into the switches and value texts. Switch taps
 * queue a write task with addTaskItem and connMgr.getSetTask but do not flip the switch
 * themselves, so the display only changes when the next settings event arrives. Other rows open
 * detail screens. While the screen lives, connMgr.timerScene stays ADVANCE_SETTINGS, and onDestroy
 * sets it back to DEFAULT.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceAdvSettingsHomeStorageActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingGridSelfAdaptionActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.bluetticloud.widget.dialog.CommonTipsDialog
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getSpValue

class DeviceAdvSettingsHomeStorageActivity : BaseConnActivity(), View.OnClickListener {

    /**
     * Assigned in initView, so any handler or observer that runs before initView would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DeviceAdvSettingsHomeStorageActivityBinding
    /**
     * Starts as a default instance and is replaced whole by each ADVANCED_SETTINGS_INFO event.
     * Until the first event arrives, clicks and updateView see only the default values.
     */
    private var invAdvSettings: InvAdvancedSettings = InvAdvancedSettings()//当前高级设置内容

    /**
     * Makes the first-event work in initData (closing the loading dialog, the heat-entry guide)
     * run once, however many events follow.
     */
    private var isDataInitialized = false
    /**
     * Holds the latest AT1_SETTINGS_PART1 payload. The AT1 layout is redrawn straight from each
     * event, not from this field.
     */
    private var aT1BaseSettings: AT1BaseSettings? = null

    /**
     * Read from the "device_bean" intent extra and may be null. It is only consulted when deciding
     * whether to hide the grid enhancement switch.
     */
    private var deviceBean: DeviceBean? = null

    /**
     * Compares the connected device's IoT model name with the AT1 realName. It decides whether
     * initView shows the AT1 section.
     */
    private fun isAT1() = connMgr.iotModel == DeviceModel.AT1.realName

    override fun initView() {
        super.initView()
        binding = DeviceAdvSettingsHomeStorageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitleOther.visibility = View.GONE
        // Must be read before the capability block below, which checks its machineType and
        // machineAddressSetting.
        deviceBean = intent.getParcelableExtra("device_bean")

        // Runs after binding is assigned, because every listener is attached to a view inside
        // binding.
        initClickListener()

        //根据设备参数调整页面布局
        connMgr.deviceFunc.invAdvSettingsParams?.apply {
            // If invAdvSettingsParams is null, this whole block is skipped and every row keeps the
            // visibility set in the layout.
            binding.itemPowerAutoCtrl.visibility = if (sysSwitchRecovery) View.VISIBLE else View.GONE
            binding.kvvGridSelfAdaption.visibility =
                if (gridPlusModeCtrl || gridSelfAdaptionExtensions) View.VISIBLE else View.GONE
            binding.itemBatteryMaintenance.visibility = if (packAging) View.VISIBLE else View.GONE
            // Must be set before itemGeneratorEnable, which reads this row's visibility. For
            // example, protocol 2010 with generatorAdvEnable shows this entry and hides the plain
            // toggle, while protocol 2006 hides this entry and shows the toggle.
            binding.kvvGeneratorAdv.visibility =
                if (connMgr.protocolVer >= 2008 && generatorAdvEnable) View.VISIBLE else View.GONE
            binding.itemGeneratorEnable.visibility =
                if (connMgr.protocolVer >= 2005 && binding.kvvGeneratorAdv.visibility == View.GONE) View.VISIBLE else View.GONE
            binding.itemSocLowerLimitKeepEnable.visibility = if (socLowerLimit) View.VISIBLE else View.GONE
            binding.itemGeneratorInverterPower.visibility = if (generatorInverterPower) View.VISIBLE else View.GONE
            binding.itemBalanceEnable.visibility = if (balanceMode) View.VISIBLE else View.GONE
            binding.itemBalanceEnable.tipsIcon.visibility =
                if (connMgr.deviceModel == DeviceModel.EP760.realName) View.VISIBLE else View.GONE
            binding.itemWinterModeEnable.visibility = if (winterMode) View.VISIBLE else View.GONE
            binding.itemPowerRegulation.visibility = if (powerAdjustment) View.VISIBLE else View.GONE
            binding.kvvDcInputSource.visibility = if (dcInputSourceExtensions) View.VISIBLE else View.GONE
            binding.kvvOffGridLowSocOffEnable.visibility = if (offGridLowSOCOffEnable) View.VISIBLE else View.GONE

            binding.kvvParallelNum.visibility =
                if (connMgr.deviceModel == DeviceModel.EP6K.realName) View.VISIBLE else View.GONE
            binding.itemAddrSort.visibility =
                if (connMgr.deviceModel == DeviceModel.EP13K.realName) View.VISIBLE else View.GONE
            binding.itemCertInfo.visibility =
                if (connMgr.protocolVer >= ProtocolVer.VER_2004.value) View.VISIBLE else View.GONE

            // 仅高级权限可恢复出厂
            binding.btnRestoreDefault.visibility =
                if (resetDefault && hasDeviceRoles) View.VISIBLE else View.GONE

            // 并网模式下按机型和地址设置隐藏电网增强开关
            if (isGridParallel && deviceBean?.machineType == 2 && deviceBean?.machineAddressSetting != 17) {
                // A null deviceBean fails the machineType == 2 test, so the switch is then left as
                // the flags above set it.
                binding.itemGridSelfAdaptionEnable.visibility = View.GONE
            }
        }
        //AT1设备基础设置
        if (isAT1()) {
            binding.tvTitleAt1.visibility = View.VISIBLE
            binding.layoutAt1Settings.visibility = View.VISIBLE
            // Fills the AT1 section from data already cached on connMgr, so it is not blank while
            // waiting for the AT1_SETTINGS_PART1 event.
            connMgr.deviceDataV2.at1BaseSettings?.let {
                binding.layoutAt1Settings.updateView(it)
            }
        }
    }

    /**
     * Attaches this activity as the click listener for rows handled in onClick, and gives each
     * switch and tips icon its own lambda.
     */
    private fun initClickListener() {
        binding.kvvGeneratorAdv.setOnClickListener(this)
        binding.itemPowerRegulation.setOnClickListener(this)
        binding.kvvDcInputSource.setOnClickListener(this)
        binding.kvvOffGridLowSocOffEnable.setOnClickListener(this)
        binding.kvvGridSelfAdaption.setOnClickListener(this)
        binding.itemBatteryMaintenance.setOnClickListener(this)
        binding.itemCertInfo.setOnClickListener(this)
        binding.btnRestoreDefault.setOnClickListener(this)
        binding.kvvParallelNum.setOnClickListener(this)
        binding.itemAddrSort.setOnClickListener(this)

        // Each switch handler below reads the switch's current isSelected state to choose the
        // value to send. It never changes isSelected itself, so the switch only moves when
        // updateView runs on the next settings event.
        binding.itemPowerAutoCtrl.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) {
                return@setOnClickListener
            }
            // Sends 1 when the switch is currently off and 0 when it is on, so a tap asks for the
            // opposite of what is shown.
            addTaskItem(
                connMgr.getSetTask(2226, if (!it.isSelected) 1 else 0)
            )
            addDeviceSettingsClickEvent("save_main_switch_status")
        }
        binding.itemGridSelfAdaptionEnable.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) {
                return@setOnClickListener
            }
            // The first argument depends on protocol version. For example, version 1999 uses 3002
            // and version 2000 uses 2225. The value is 1 or 0, as for the power switch.
            addTaskItem(
                connMgr.getSetTask(if (connMgr.protocolVer < 2000) 3002 else 2225, if (!it.isSelected) 1 else 0)
            )
            addDeviceSettingsClickEvent("grid_enhancement_mode")
        }
        binding.itemPowerAutoCtrl.tipsIcon.setOnClickListener {
            CommonTipsDialog(
                this,
                binding.itemPowerAutoCtrl.startText,
                getString(R.string.device_power_switch_auto_msg)
            ).show()
        }
        binding.itemGridSelfAdaptionEnable.tipsIcon.setOnClickListener {
            CommonTipsDialog(
                this,
                binding.itemGridSelfAdaptionEnable.startText,
                getString(R.string.grid_enhanced_model_msg)
            ).show()
        }

        binding.itemGeneratorEnable.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) {
                return@setOnClickListener
            }
            // The click event is logged even when the warning below stops the write.
            addDeviceSettingsClickEvent("generator_enable")
            // Blocks only turning the generator on, and only while meterCtrl or microInvEnable
            // equals 1. Turning it off is never blocked here.
            if (!it.isSelected && (invAdvSettings.meterCtrl == 1 || invAdvSettings.microInvEnable == 1)) {
                DeviceViewUtils.commonSettingsWarningDialog(
                    this,
                    getString(R.string.device_settings_warning_msg1)
                )
                return@setOnClickListener
            }

            // Sends a single bit. When the switch is on, it sends 1 shl 9 = 512; when off, 1 shl 8
            // = 256.
            addTaskItem(
                connMgr.getSetTask(2232, 1 shl if (it.isSelected) 9 else 8)
            )
        }
        binding.itemGeneratorEnable.tipsIcon.setOnClickListener {
            CommonTipsDialog(
                this,
                binding.itemGeneratorEnable.startText,
                getString(R.string.device_generator_enable_msg)
            ).show()
        }

        binding.itemSocLowerLimitKeepEnable.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) {
                return@setOnClickListener
            }
            addDeviceSettingsClickEvent("soc_low_limit_enable")
            // Uses the same bit-pair pattern on 2242: 8 (bit 3) when the switch is on, 4 (bit 2)
            // when off.
            addTaskItem(
                connMgr.getSetTask(2242, 1 shl if (it.isSelected) 3 else 2)
            )
        }
        binding.itemSocLowerLimitKeepEnable.tipsIcon.setOnClickListener {
            CommonTipsDialog(
                this,
                binding.itemSocLowerLimitKeepEnable.startText,
                getString(R.string.device_soc_lower_limit_keep_enable_msg)
            ).show()
        }

        binding.itemGeneratorInverterPower.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) {
                return@setOnClickListener
            }
            // Bit 7 (128) when the switch is on, bit 6 (64) when off, written to 2242.
            addTaskItem(
                connMgr.getSetTask(2242, 1 shl if (it.isSelected) 7 else 6)
            )
        }

        binding.itemBalanceEnable.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) {
                return@setOnClickListener
            }
            // Bit 9 (512) when the switch is on, bit 8 (256) when off, written to 2242.
            addTaskItem(
                connMgr.getSetTask(2242, 1 shl if (it.isSelected) 9 else 8)
            )
        }
        binding.itemBalanceEnable.tipsIcon.setOnClickListener {
            CommonTipsDialog(
                this,
                binding.itemBalanceEnable.startText,
                getString(R.string.device_balance_enable_desc_ep760)
            ).show()
        }

        binding.itemWinterModeEnable.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) {
                return@setOnClickListener
            }
            // Bit 11 (2048) when the switch is on, bit 10 (1024) when off, written to 2242.
            addTaskItem(
                connMgr.getSetTask(2242, 1 shl if (it.isSelected) 11 else 10)
            )
        }
        binding.itemWinterModeEnable.tipsIcon.setOnClickListener {
            // The message is formatted with baseSettings.sysLowPower, or 0 when base settings are
            // not yet known.
            CommonTipsDialog(
                this,
                binding.itemWinterModeEnable.startText,
                getString(
                    R.string.device_winter_mode_enable_desc,
                    connMgr.deviceDataV2.baseSettings?.sysLowPower ?: 0
                )
            ).show()
        }

        binding.itemHardwareLimitOutput.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) {
                return@setOnClickListener
            }
            addDeviceSettingsClickEvent("output_limit_enable")
            // Bit 5 (32) when the switch is on, bit 4 (16) when off. It also passes true as the
            // second addTaskItem argument, which the other switches leave at its default.
            addTaskItem(
                connMgr.getSetTask(2242, 1 shl if (it.isSelected) 5 else 4),
                true
            )
        }
    }

    override fun initData() {
        super.initData()
        // Sets the scene before any observer is attached. onResume sets it again.
        connMgr.timerScene = TimerScene.ADVANCE_SETTINGS
        LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
            .observe(this) {
                // The guide popup shows on the first event unless the stored flag is exactly true.
                // A missing or null preference counts as not yet shown.
                if (!isDataInitialized) {
                    loadingDialog.close()
                    isDataInitialized = true
                    if (context.getSpValue(
                            "guide_battery_heat_enable_entry_show",
                            false
                        ) != true
                    ) {
                        DeviceViewUtils.showGuideBatteryHeatEnableEntryPopup(this)
                    }
                }
                // Replaces the whole snapshot, then redraws all switches from it.
                invAdvSettings = it
                updateView()
            }

        LiveEventBus.get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java)
            .observe(this) {
                aT1BaseSettings = it
                binding.layoutAt1Settings.updateView(it)
            }
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                // Only results whose addr is 2206 show a success toast. Results for any other
                // address pass silently.
                if (it.addr == 2206) {
                    XToastUtils.showSuccess(this, getString(R.string.set_success))
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, not only in initData, so the scene is in force again whenever
        // this screen returns to the front.
        connMgr.timerScene = TimerScene.ADVANCE_SETTINGS
    }

    override fun onClick(v: View?) {
        // Stops all row clicks while intercepted, and drops a second click that comes within 500
        // ms.
        if (isIntercepted() || CommonUtils.isFastClicked(500L)) {
            return
        }
        when (v?.id) {
            binding.kvvGeneratorAdv.id -> {
                addDeviceSettingsClickEvent("generator_enable")
                // Passes the current invAdvSettings snapshot to the generator screen. Before the
                // first event, that is the default instance.
                startActivity(
                    Intent(this, DeviceSettingsGeneratorActivity::class.java)
                        .putExtra("invAdvSettings", invAdvSettings)
                )
            }
            //功率调节
            binding.itemPowerRegulation.id -> {
                addDeviceSettingsClickEvent("power_adjust")
                startActivity(
                    Intent(this, DeviceSettingsGridPowerActivity::class.java)
                        .putExtra("invAdvSettings", invAdvSettings)
                )
            }
            //直流输入源
            binding.kvvDcInputSource.id -> {
                startActivity(
                    Intent(this, DeviceSettingsDCInputSourceActivity::class.java)
                )
            }
            //离网低SOC关机使能
            binding.kvvOffGridLowSocOffEnable.id -> {
                startActivity(
                    Intent(this, DeviceSettingsSleepModeActivity::class.java)
                )
            }
            //电网增强模式
            binding.kvvGridSelfAdaption.id -> {
                addDeviceSettingsClickEvent("grid_enhancement_mode")
                startActivity(
                    Intent(this, DeviceSettingGridSelfAdaptionActivity::class.java)
                )
            }
            // 电池维护
            binding.itemBatteryMaintenance.id -> {
                // Forwards the packAgingStatus extra this activity was started with, or -1 if it
                // was absent.
                addDeviceSettingsClickEvent("battery_maintenance")
                startActivity(
                    Intent(this, DeviceBatteryMaintenanceActivity::class.java)
                        .putExtra(
                            "packAgingStatus",
                            intent.getIntExtra("packAgingStatus", -1)
                        )
                )
            }

            // 认证设置
            binding.itemCertInfo.id -> {
                addDeviceSettingsClickEvent("authentication_setting")
                startActivity(
                    Intent(this, DeviceCertSettingsActivity::class.java).putExtra(
                        "isEditEnable", false
                    )
                )
            }
            // 恢复出厂
            binding.btnRestoreDefault.id -> {
                // Only restore, parallel-count and address-sort changes are blocked in read-only
                // mode. The other entries open regardless.
                if (isAppReadOnly()) return
                // On confirm, sends 16 to 2232 and shows the success toast after a fixed 1500 ms.
                // The toast does not wait for any DATA_SET_RESULT.
                ShowDialogUtils.showCommonDialog(
                    this,
                    title = getString(R.string.device_restore_default_msg),
                    positiveMethod = {
                        addTaskItem(connMgr.getSetTask(2232, 16))
                        ktxRunOnUiDelay(1500L) {
                            XToastUtils.show(
                                this@DeviceAdvSettingsHomeStorageActivity,
                                getString(R.string.device_restore_default_success)
                            )
                        }
                        addDeviceSettingsClickEvent("reset")
                    }
                )
            }
            //并机数量
            binding.kvvParallelNum.id -> {
                if (isAppReadOnly()) return

                // Builds the options 1 to 5 and preselects the one equal to
                // baseSettings.invNumSet. If base settings are null or out of range, no option is
                // selected.
                val arrayList = ArrayList<SelectTextBean>(10)
                for (i in 1..5) {
                    arrayList.add(
                        SelectTextBean(
                            value = i,
                            showName = i.toString(),
                            isSelected = connMgr.deviceDataV2.baseSettings?.let { bs ->
                                bs.invNumSet == i
                            } ?: false
                        )
                    )
                }

                BottomSelectPopup(
                    this,
                    binding.kvvParallelNum.title,
                    options = arrayList,
                    optionSelected = { selectedPosition: Int ->
                        arrayList[selectedPosition].value?.let {
                            addTaskItem(
                                connMgr.getSetTask(2081, it),
                                true
                            )
                        }
                    }
                ).show()

            }
            //并机排序
            binding.itemAddrSort.id -> {
                if (isAppReadOnly()) return
                // Only confirming the description dialog sends 20 to 12170. After a fixed 2000 ms,
                // matching loadingCloseDelay, the loading dialog is closed and a success dialog is
                // shown, without checking any device result.
                DeviceSettingsFuncDescDialog(this, "device_addr_sort") {
                    addTaskItem(
                        connMgr.getSetTask(12170, 20),
                        true,
                        loadingCloseDelay = 2000L
                    )
                    ktxRunOnUiDelay(2000L) {
                        loadingDialog.close()
                        ShowDialogUtils.showCommonDialog(
                            this,
                            title = getString(R.string.common_success),
                            iconRes = R.mipmap.common_ic_success_lg,
                            positiveText = getString(R.string.common_got_it),
                            positiveMethod = { }
                        )
                    }
                }.show()
            }
        }
    }

    /**
     * Maps each field to a switch: exactly 1 turns it on, and any other value, including the
     * default, turns it off.
     */
    private fun updateView() {
        binding.itemPowerAutoCtrl.endImageView.isSelected = invAdvSettings.sysSwitchRecovery == 1
        binding.itemGridSelfAdaptionEnable.endImageView.isSelected =
            invAdvSettings.ctrlGridEnhanced == 1
        binding.itemGeneratorEnable.endImageView.isSelected = invAdvSettings.generatorEnable == 1
        // generatorEnable drives both the plain toggle and this entry's text. Only one of the two
        // is visible, depending on the choice made in initView.
        binding.kvvGeneratorAdv.value =
            getString(if (invAdvSettings.generatorEnable == 1) R.string.device_status_enabled else R.string.device_status_disabled)
        binding.itemSocLowerLimitKeepEnable.endImageView.isSelected =
            invAdvSettings.socLowerLimitKeepEnable == 1
        binding.itemHardwareLimitOutput.endImageView.isSelected = invAdvSettings.hardwareLimitOutput == 1
        binding.itemGeneratorInverterPower.endImageView.isSelected =
            invAdvSettings.generatorInverterPower == 1
        binding.itemBalanceEnable.endImageView.isSelected = invAdvSettings.balanceEnable == 1
        binding.itemWinterModeEnable.endImageView.isSelected = invAdvSettings.winterModeEnable == 1

        binding.kvvGridSelfAdaption.value =
            getString(if (invAdvSettings.ctrlGridEnhanced == 1) R.string.device_status_enabled else R.string.device_status_disabled)
        // pvCtrl 2 shows option 02. Every other value, such as 0 or 1, falls to option 03.
        binding.kvvDcInputSource.value =
            if (invAdvSettings.pvCtrl == 2) getString(R.string.device_dc_input_source_options_02) else getString(
                R.string.device_dc_input_source_options_03
            )

        // When base settings are null, these two rows keep whatever text they last showed.
        connMgr.deviceDataV2.baseSettings?.let {
            binding.kvvOffGridLowSocOffEnable.value =
                getString(if (it.remoteStartupCtrl == 1) R.string.device_status_enabled else R.string.device_status_disabled)
            binding.kvvParallelNum.value = it.invNumSet.toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the scene set in initData and onResume once the screen is gone.
        connMgr.timerScene = TimerScene.DEFAULT
    }
}
