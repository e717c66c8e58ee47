/*
 * Shows one on/off switch for the device setting named by the paramType extra and writes the
 * chosen state to a device register through the connection manager's task queue. initView picks
 * the title, description and register address for the setting. The switch's click listener turns
 * the new status into a register value, and some settings first pass through a disclaimer popup, a
 * password check or a status read before the write is queued. initData subscribes to LiveEventBus
 * channels, chosen by protocol version and device category, so incoming device data keeps the
 * switch in sync. The zero-ground flow needs the switch's tag to be set in the click handler
 * before the home-data event arrives.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.core.view.isVisible

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceSettingsSingleSwitchActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DCHUBSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.bean.PanelBaseSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSecurityPasswordInputDialog
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.bluetticloud.widget.dialog.CommonDisclaimerPopup
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_mqtt.utils.TotpUtils

/**
 * Launch it through the companion start method, which puts in the intent extras that the lazy
 * properties below read.
 */
class DeviceSettingsSingleSwitchActivity : BaseConnActivity(false) {

    /**
     * 设置项类型
     */
    private val paramType: String? by lazy {
        // Null when the extra is missing; every `when` on it then takes its else branch.
        intent.getStringExtra("paramType")
    }

    /**
     * 当前设备信息
     */
    private val deviceBean: DeviceBean? by lazy {
        intent.getParcelableExtra<DeviceBean>("device_bean")
    }

    /**
     * 需要传入的参数
     */
    private val params by lazy {
        intent.getBundleExtra("params")
    }

    /**
     * Assigned in initView; the initData observers also write through it, so reading it before
     * initView runs throws.
     */
    private lateinit var binding: DeviceSettingsSingleSwitchActivityBinding

    override fun initView() {
        super.initView()
        binding = DeviceSettingsSingleSwitchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // title and regAddr are vals, so every branch of the `when` below must assign both; desc
        // and showDescIcon keep their defaults where a branch skips them.
        val title: String
        var desc: String? = null
        val regAddr: Int
        var showDescIcon = false

        when (paramType) {
            /**
             * DC输出电压档位
             */
            "dc_output_voltage_set" -> {
                title = getString(R.string.device_dc_ov_level)
                // The model is compared by its realName string; every other model gets no
                // description.
                desc = if (connMgr.deviceModel == DeviceModel.PLP025.realName) {
                    getString(R.string.device_dc_volt_output_desc)
                } else {
                    null
                }
                regAddr = 2271
                // The ON label pairs with register value 1 shl 8 = 256 and the OFF label with 2
                // shl 8 = 512, as computed in dcOutputVoltageLevelSet.
                binding.switchView.textOn = "12V"
                binding.switchView.textOff = "24V"
            }
            /**
             * 开机自动输出
             */
            "system_switch_recovery" -> {
                title = getString(R.string.device_power_switch_auto)
                desc = when (connMgr.deviceCategory) {
                    DeviceCategory.HOME_POWER ->
                        getString(R.string.device_power_switch_auto_msg)
                    else ->
                        if (connMgr.deviceModel == DeviceModel.PLP025.realName) {
                            getString(R.string.device_sys_switch_recovery_msg_rv_msg1) + "\n\n" + getString(
                                R.string.device_sys_switch_recovery_msg_rv_msg2
                            )
                        } else {
                            getString(R.string.device_power_switch_auto_msg2)
                        }
                }
                // The register address depends on the category; all categories except DC_HUB and
                // PANEL share 2226.
                regAddr = when (connMgr.deviceCategory) {
                    DeviceCategory.DC_HUB -> {
                        15750
                    }
                    DeviceCategory.PANEL -> {
                        16413
                    }
                    else -> {
                        2226
                    }
                }
            }
            /**
             * 充电器补电
             */
            "charger_recharger" -> {
                title = getString(R.string.device_recharged)
                desc = null
                regAddr = 15625
                // Only this setting shows the help icon in the title bar, which opens
                // DeviceSettingsFuncDescDialog.
                showDescIcon = true
            }
            /**
             * 自适应模式
             */
            "dcdc_self_adaption_enable" -> {
                title = getString(R.string.device_self_adaption_mode)
                desc = getString(
                    if (connMgr.deviceCategory == DeviceCategory.CHARGER) {
                        R.string.charger_self_adaption_mode_msg
                    } else {
                        R.string.device_self_adaption_mode_desc_dcdc
                    }
                )
                regAddr = 15600
            }
            /**
             * 零地线短接
             */
            "zero_ground_short_circuit" -> {
                title = getString(R.string.device_zero_ground_short_circuit)
                desc = getString(R.string.device_zero_ground_short_circuit_desc)
                regAddr = 2276
            }
            else -> {
                // For an unknown type the page is titled with an empty string and writes go to
                // address 0 with a plain 0 or 1.
                title = ""
                desc = null
                regAddr = 0
            }
        }

        binding.layoutTitle.tvTitle.text = title
        binding.layoutTitle.tvNotes.isVisible = false
        binding.layoutTitle.tvNotes.text = null

        if (showDescIcon) {
            binding.titleBar.showRightIcon(true)
            binding.titleBar.setRightIcon(
                getThemeAttr(
                    this,
                    R.attr.tool_bar_ic_help
                ).resourceId
            )
            binding.titleBar.getRightView().setOnClickListener {
                // paramType is a lazy val, so after this null check the `!!` cannot fail.
                paramType ?: return@setOnClickListener
                DeviceSettingsFuncDescDialog(this, paramType!!).show()
            }
        }

        // Only an oldValue of exactly 1 starts the switch on; a missing extra defaults to 0 and
        // shows off.
        binding.switchView.switchStatus = if (intent.getIntExtra("oldValue", 0) == 1) {
            SWITCH_ON
        } else {
            SWITCH_OFF
        }
        binding.switchView.desc = desc
        binding.switchView.onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
            // Each case below sets a single bit whose position depends on the status, rather than
            // writing 0 or 1, except for the plain 0/1 fallbacks.
            override fun onClick(status: Int) {
                // 根据开关状态计算写入寄存器的值
                val targetParams = when (paramType) {
                    "dc_output_voltage_set" -> {
                        (if (status == SWITCH_OFF) 2 else 1) shl 8
                    }
                    "system_switch_recovery" -> {
                        // Recovery values by category: DC_HUB uses OFF 1 shl 3 = 8 and ON 4, PANEL
                        // uses OFF 2 and ON 1, and the rest write 0 or 1.
                        when (connMgr.deviceCategory) {
                            DeviceCategory.DC_HUB -> {
                                1 shl if (status == SWITCH_OFF) 3 else 2
                            }
                            DeviceCategory.PANEL -> {
                                1 shl if (status == SWITCH_OFF) 1 else 0
                            }
                            else -> {
                                if (status == SWITCH_OFF) 0 else 1
                            }
                        }
                    }
                    "charger_recharger" -> {
                        // OFF gives 1 shl 7 = 128 and ON gives 64.
                        1 shl if (status == SWITCH_OFF) 7 else 6
                    }
                    "dcdc_self_adaption_enable" -> {
                        // The bits are the reverse of charger_recharger: OFF gives 64 and ON gives
                        // 1 shl 7 = 128.
                        1 shl if (status == SWITCH_OFF) 6 else 7
                    }
                    "zero_ground_short_circuit" -> {
                        // OFF gives 1 shl 5 = 32 and ON gives 16; the ON value 16 is written later
                        // from the home-data observer.
                        1 shl if (status == SWITCH_OFF) 5 else 4
                    }
                    else -> {
                        if (status == SWITCH_OFF) 0 else 1
                    }
                }
                // Turning recovery ON for these three categories needs the disclaimer to be
                // confirmed first; turning it OFF, or any other category, falls through to the
                // direct write below.
                if (paramType == "system_switch_recovery" &&
                    listOf(
                        DeviceCategory.PORTABLE_POWER,
                        DeviceCategory.DC_HUB,
                        DeviceCategory.PANEL,
                    ).contains(connMgr.deviceCategory) && status == SWITCH_ON
                ) {
                    showDisclaimerDialog(regAddr, targetParams)
                    return
                }

                // Only switching ON is intercepted; switching OFF writes 32 directly at the end of
                // this method.
                if (paramType == "zero_ground_short_circuit" &&
                    status == SWITCH_ON
                ) {
                    // 获取设备AC充电输入状态，AC充电中则禁止修改
                    binding.switchView.tag = "checkACChgStatus"
                    // 添加读取任务
                    addTaskItem(connMgr.getReadTask(100))
                    return
                }

                // Both ON and OFF go through dcOutputVoltageLevelSet, which builds its own
                // register value from the switch status.
                if (paramType == "dc_output_voltage_set") {
                    dcOutputVoltageLevelSet()
                    return
                }

                // Any remaining case queues the write with no confirmation.
                addTaskItem(
                    connMgr.getSetTask(regAddr, targetParams)
                )
            }
        })
    }

    /**
     * DC电压调整
     */
    private fun dcOutputVoltageLevelSet() {
        // When advSettings is null nothing happens: no dialog and no write.
        val deviceDataV2 = connMgr.deviceDataV2
        deviceDataV2.advSettings?.apply {
            // A value of 1 only shows an informational dialog with no write.
            if (this.dcVoltSetEnable == 1) {
                ShowDialogUtils.showCommonDialog(
                    context = this@DeviceSettingsSingleSwitchActivity,
                    message = getString(R.string.device_dc_ov_level_set_tips),
                    title = getString(R.string.common_reminder),
                    positiveText = getString(R.string.common_got_it),
                    showNegativeButton = false
                ) {
                }
            } else {
                // The value comes from the switch's current status: ON gives 2 shl 8 = 512 and OFF
                // gives 256. pwdInputAlways forces the password dialog even when a password was
                // already accepted.
                showDisclaimerDialog(
                    2271,
                    (if (binding.switchView.switchStatus == SWITCH_ON) 2 else 1) shl 8,
                    pwdInputAlways = true
                )
            }
        }
    }

    /**
     * The branches are checked in order, so protocol versions below 2000 take the first branch
     * whatever the device category.
     */
    override fun initData() {
        super.initData()

        if (connMgr.protocolVer < 2000) {
            LiveEventBus
                .get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java)
                .observe(this) {
                }
        } else if (listOf(DeviceCategory.DCDC, DeviceCategory.CHARGER)
                .contains(connMgr.deviceCategory)
        ) {
            LiveEventBus
                .get("DCDC_SETTINGS_INFO", DCDCSettings::class.java)
                .observe(this) {
                    binding.switchView.switchStatus = (
                        if (paramType == "dcdc_self_adaption_enable") {
                            // Only a selfAdaptionEnable of 2 shows on; 0, 1 or any other value
                            // shows off.
                            if (it.selfAdaptionEnable == 2) SWITCH_ON else SWITCH_OFF
                        } else {
                            // Any other paramType on these categories always shows off.
                            if (paramType == "charger_recharger" && it.rechargeMode == 1) {
                                SWITCH_ON
                            } else {
                                SWITCH_OFF
                            }
                        }
                    )
                }
        } else if (connMgr.deviceCategory == DeviceCategory.DC_HUB) {
            LiveEventBus
                .get("DC_HUB_SETTINGS", DCHUBSettings::class.java)
                .observe(this) {
                    // Only a value of 1 counts as on, here and in the PANEL branch below.
                    binding.switchView.switchStatus = (
                        if (it.switchRecoveryEnable == 1) SWITCH_ON else SWITCH_OFF
                    )
                }
        } else if (connMgr.deviceCategory == DeviceCategory.PANEL) {
            LiveEventBus
                .get("PANEL_SETTINGS_BASE", PanelBaseSettings::class.java)
                .observe(this) {
                    binding.switchView.switchStatus = (
                        if (it.sysSwitchRecovery == 1) SWITCH_ON else SWITCH_OFF
                    )
                }
        } else {
            LiveEventBus
                .get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
                .observe(this) {
                    // Each value is read from a different field of the same InvAdvancedSettings
                    // event, and only a value of 1 switches the view on.
                    val value = when (paramType) {
                        "dc_output_voltage_set" -> {
                            it.dcVoltSet
                        }
                        "system_switch_recovery" -> {
                            it.sysSwitchRecovery
                        }
                        "zero_ground_short_circuit" -> {
                            // Reads index 2; a null list or a list shorter than three items gives
                            // 0, which shows off.
                            it.rvEnableList?.getOrNull(2) ?: 0
                        }
                        else -> {
                            0
                        }
                    }
                    binding.switchView.switchStatus = (
                        if (value == 1) SWITCH_ON else SWITCH_OFF
                    )
                }

            LiveEventBus.get("ACTION_APP_HOME_DATA", DeviceHomeData::class.java)
                .observe(this) {
                    // Home data arriving without the tag is ignored, apart from clearing the tag.
                    if (binding.switchView.tag == "checkACChgStatus") {
                        loadingDialog.close()
                        // A gridIcon of 1 is treated as AC charging in progress, so the change is
                        // refused and nothing is written.
                        if (it.energyLines.gridIcon == 1) {
                            ShowDialogUtils.showCommonDialog(
                                context = this@DeviceSettingsSingleSwitchActivity,
                                message = getString(R.string.device_ac_chg_status_intercept_msg),
                                title = getString(R.string.common_reminder),
                                positiveText = getString(R.string.common_ok),
                                showNegativeButton = false,
                            ) {
                            }
                        } else {
                            // Writes the same ON value, 1 shl 4 = 16, that the click handler
                            // computes, with extra text appended to the standard disclaimer.
                            showDisclaimerDialog(
                                regAddr = 2276,
                                valueSet = 1 shl 4,
                                disclaimerContent = getString(
                                    R.string.device_safety_disclaimer_content
                                ) + "\n\n" + getString(
                                    R.string.device_neutral_ground_bonding_set_msg2
                                )
                            )
                        }
                    }
                    // The tag is cleared after any home-data event, so one read answers one click.
                    binding.switchView.tag = null
                }
        }
    }

    /**
     * After the user confirms, it queues a write of valueSet to regAddr, asking for the security
     * password first unless one was already accepted; declining does nothing.
     */
    private fun showDisclaimerDialog(
        regAddr: Int,
        valueSet: Int,
        disclaimerContent: String? = null,
        pwdInputAlways: Boolean = false,
    ) {
        CommonDisclaimerPopup(
            this,
            content = disclaimerContent ?: getString(
                R.string.device_safety_disclaimer_content
            ),
        ) { confirmed ->
            if (confirmed) {
                // A password accepted earlier, recorded via setSettingsPasswordInput, lets later
                // writes skip the dialog unless pwdInputAlways is set.
                if (!pwdInputAlways && connMgr.getSettingsPasswordInput()) {
                    addTaskItem(
                        connMgr.getSetTask(regAddr, valueSet)
                    )
                } else {
                    DeviceSecurityPasswordInputDialog(this) {
                        val inputSecurityPassword =
                            connMgr.deviceFunc.invAdvSettingsParams?.securityPassword
                        // Builds the HOTP from the model joined with the serial, using the serial
                        // as the second argument.
                        val genPwd = TotpUtils.generateHotp(
                            connMgr.deviceModel + connMgr.deviceSn,
                            connMgr.deviceSn
                        )
                        // Either the stored security password or the generated HOTP is accepted;
                        // the HOTP is compared only when generation returns non-null.
                        if (it == inputSecurityPassword || (genPwd != null && genPwd == it)) {
                            // Recorded before queuing so the next write in the session skips the
                            // password dialog.
                            connMgr.setSettingsPasswordInput(true)
                            addTaskItem(
                                connMgr.getSetTask(regAddr, valueSet)
                            )
                        } else {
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

    companion object {
        /**
         * Extras are read lazily under the same keys; oldValue 1 means on and any other value
         * means off.
         */
        fun start(
            context: Context,
            paramType: String,
            oldValue: Int,
            deviceBean: DeviceBean? = null,
            params: Bundle? = null,
        ) {
            context.startActivity(
                Intent(
                    context,
                    DeviceSettingsSingleSwitchActivity::class.java
                ).apply {
                    putExtra("paramType", paramType)
                    putExtra("oldValue", oldValue)
                    putExtra("params", params)
                    // The cast selects the Parcelable putExtra overload, and a null deviceBean is
                    // still allowed.
                    putExtra("device_bean", deviceBean as Parcelable?)
                }
            )
        }
    }
}
