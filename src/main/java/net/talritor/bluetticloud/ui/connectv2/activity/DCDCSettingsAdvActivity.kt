/*
 * Shows and edits the advanced DC-DC settings of the connected device, or of a sub-device when a
 * "subDeviceGroup" extra is passed in. initView decides which rows are visible from the device
 * model, the protocol version and whether a sub-device is present, then wires the clicks. Settings
 * come from connMgr's cached copy first and then from "DCDC_SETTINGS_INFO" events, and each
 * arrival redraws the rows through update(). Row clicks either open another settings screen or a
 * dialog, or hand register writes to addTaskItem. onResume switches the polling timer to the DC-DC
 * scene, and onStop resets the Modbus slave address.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceDcdcSettingsAdvActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsSingleRangeActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsSingleSwitchActivity
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCSettings
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.bluetticloud.widget.xpopup.DCDCChgModeConfirmPopup
import net.talritor.lib_base.utils.getSpValue

class DCDCSettingsAdvActivity : BaseConnActivity(), View.OnClickListener {
    private lateinit var binding: DeviceDcdcSettingsAdvActivityBinding
    /**
     * Filled only by "DCDC_INFO" events; its fault and protection fields can block turning PV on.
     */
    private var dcdcInfo: DCDCInfo? = null
    /**
     * Lets update() close the loading dialog just once, on the first settings it receives.
     */
    private var isDataInitialized = false
    private var dcdcSettings: DCDCSettings = DCDCSettings()
    /**
     * Null when the screen is opened for the main device rather than a sub-device; several
     * visibility rules in initView depend on this.
     */
    private val subDeviceGroup: DeviceSubDeviceGroupItem? by lazy {
        intent.getParcelableExtra("subDeviceGroup")
    }

    override fun initView() {
        super.initView()
        binding = DeviceDcdcSettingsAdvActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The max-current row shows when the main device is a D400S or when the sub-device's model
        // number matches D400S.
        val isD400S = connMgr.deviceModel == DeviceModel.D400S.realName
        val showMaxOutputCurrent =
            isD400S || subDeviceGroup?.modelNumber == DeviceModel.D400S.number
        val isCharger2 = connMgr.deviceModel == DeviceModel.CHARGER2.realName

        // Factory reset appears only for the main device, and the PV enable row only for a
        // sub-device.
        binding.btnFactoryReset.visibility = if (subDeviceGroup == null) View.VISIBLE else View.GONE
        binding.itemPvEnable.visibility = if (subDeviceGroup != null) View.VISIBLE else View.GONE
        binding.kvvMaxOutputCurrent.visibility =
            if (showMaxOutputCurrent) View.VISIBLE else View.GONE
        // The charge mode row needs D400S and no sub-device.
        binding.kvvChgMode.visibility =
            if (showMaxOutputCurrent && subDeviceGroup == null) View.VISIBLE else View.GONE
        binding.kvvSelfAdaptionMode.visibility =
            if (connMgr.protocolVer >= 2009 && connMgr.deviceModel == DeviceModel.CHARGER1.realName) View.VISIBLE else View.GONE
        binding.kvvChgPower.visibility = if (isCharger2) View.VISIBLE else View.GONE
        binding.kvvChgVoltage.visibility = if (isCharger2) View.VISIBLE else View.GONE
        binding.kvvPriorityChg.visibility = if (isCharger2) View.VISIBLE else View.GONE
        binding.itemGenSettings.visibility = if (isCharger2) View.VISIBLE else View.GONE
        binding.itemInitialization.visibility = if (isCharger2) View.VISIBLE else View.GONE

        binding.btnFactoryReset.setOnClickListener(this)
        binding.kvvSelfAdaptionMode.setOnClickListener(this)
        binding.kvvMaxOutputCurrent.setOnClickListener(this)
        binding.kvvChgMode.setOnClickListener(this)
        binding.kvvChgPower.setOnClickListener(this)
        binding.kvvChgVoltage.setOnClickListener(this)
        binding.kvvPriorityChg.setOnClickListener(this)
        binding.itemGenSettings.setOnClickListener(this)
        binding.itemInitialization.setOnClickListener(this)
        // The PV toggle's checks run in order: interception, then active fault or protection, then
        // the self-adaption conflict, and only then a write.
        binding.itemPvEnable.getEndImageView().setOnClickListener {
            //判断故障
            if (isIntercepted()) {
                return@setOnClickListener
            }
            // A fault or protection blocks only turning PV on (the view is not yet selected);
            // turning it off is still allowed.
            if (!it.isSelected && (dcdcInfo?.dcdcFault != null || dcdcInfo?.dcdcProtection != null)) {
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.device_photovoltaic_enable_set_msg2),
                    title = getString(R.string.common_reminder),
                    positiveText = getString(R.string.common_ok)
                ) { }
            } else if ((dcdcSettings.chgModeDC3 == 1 && dcdcSettings.selfAdaptionEnable == 2)) {
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.device_photovoltaic_enable_set_msg1),
                    title = getString(R.string.common_reminder),
                    positiveText = getString(R.string.common_ok)
                ) { }
            } else if (dcdcSettings.chgModeDC3 != null) {

                // The confirm popup appears only when turning on with a nonzero charge mode and
                // when the user has not set "charging_mode_no_more_reminder".
                if (!it.isSelected && !getSpValue("charging_mode_no_more_reminder", false) && dcdcSettings.chgModeDC3 != 0) {
                    XPopup.Builder(this).dismissOnBackPressed(true)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .isCenterHorizontal(true).autoDismiss(false).isTouchThrough(false)
                        .asCustom(
                            DCDCChgModeConfirmPopup(this, dcdcSettings.chgModeDC3!!) {
                                addTaskItem(connMgr.getSetTask(15600, 1 shl (if (it.isSelected) 1 else 0)), true)
                            }
                        ).show()
                } else
                    addTaskItem(connMgr.getSetTask(15600, 1 shl (if (it.isSelected) 1 else 0)), true)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Cached settings are drawn at once when present. Otherwise nothing is drawn, and the
        // loading dialog is not closed, until the first event arrives.
        connMgr.deviceDataV2.dcdcSettings?.let {
            dcdcSettings = it
            update()
        }
        // Info events are only stored and do not redraw the screen.
        LiveEventBus.get("DCDC_INFO", DCDCInfo::class.java).observe(this, Observer {
            dcdcInfo = it
        })
        LiveEventBus.get("DCDC_SETTINGS_INFO", DCDCSettings::class.java).observe(this, Observer {
            dcdcSettings = it
            update()
        })
    }

    private fun update() {
        if (!isDataInitialized) {
            isDataInitialized = true
            loadingDialog.close()
        }

        // This selected state is what the PV toggle handler reads to decide between enabling and
        // disabling.
        binding.itemPvEnable.isSelected = dcdcSettings.dcCtrl == 1
        // The device reports self-adaption as 2 for enabled; any other value is shown as disabled.
        binding.kvvSelfAdaptionMode.setValue(
            if (dcdcSettings.selfAdaptionEnable == 2)
                getString(R.string.device_status_enabled)
            else getString(R.string.device_status_disabled)
        )
        // The current is stored in tenths of an amp, so 125 is shown as "12.5A".
        val value = dcdcSettings.outputCurrentDC3 / 10F
        binding.kvvMaxOutputCurrent.setValue("${value}A")
        binding.kvvChgMode.setValue(
            when (dcdcSettings.chgModeDC3) {
                1 -> getString(R.string.device_battery_charging) //电池
                2 -> getString(R.string.device_pv_charging)
                3 -> getString(R.string.device_lead_acid_charging)
                else -> "--"
            }
        )
        binding.kvvChgPower.setValue("${dcdcSettings.powerDC3}W")

        binding.kvvPriorityChg.setValue(
            when (dcdcSettings.priorityChg) {
                1 -> getString(R.string.device_priority_charging_option1)
                2 -> getString(R.string.device_priority_charging_option2)
                else -> "--"
            }
        )
    }

    /**
     * The timer is started only if it is not already running, so returning to the screen does not
     * start a second timer.
     */
    override fun onResume() {
        super.onResume()
        connMgr.setTimerScene(TimerScene.DCDC_INFO)
        if (!connMgr.isTimerRunning()) {
            connMgr.startTimer()
        }

    }

    /**
     * One handler serves all rows wired in initView. isIntercepted() can veto any click before the
     * row is identified.
     */
    override fun onClick(v: View?) {
        if (isIntercepted()) {
            return
        }
        when (v?.id) {
            binding.btnFactoryReset.id -> {
                ShowDialogUtils.showCommonDialog(this, title = getString(R.string.device_factory_setting_tips1)) {
                    // Factory reset writes 16 (1 shl 4) to register 15600, the same register the
                    // PV toggle writes 1 or 2 to. This happens only after the user confirms.
                    addTaskItem(ProtocolParse.commonSetTask(15600, 16), true)
                    addDeviceSettingsClickEvent("factory_reset")
                }
            }
            binding.kvvSelfAdaptionMode.id -> {
                // The switch screen takes 1 or 0, so the device's 2 for enabled is mapped to 1 and
                // everything else to 0.
                DeviceSettingsSingleSwitchActivity.start(
                    this,
                    "dcdc_self_adaption_enable",
                    if (dcdcSettings.selfAdaptionEnable == 2) 1 else 0
                )
            }
            binding.kvvMaxOutputCurrent.id -> {
                // The raw tenths-of-an-amp value is passed on, with 0 as the fallback.
                DeviceSettingsSingleRangeActivity.start(
                    this,
                    binding.kvvMaxOutputCurrent.title.toString(),
                    "dcdc_max_chg_current",
                    dcdcSettings.outputCurrentDC3 ?: 0
                )
            }
            binding.kvvChgMode.id -> {
                // The whole settings object travels as an extra, so the next screen starts from
                // the values shown here.
                startActivity(
                    Intent(this, DCDCChgModeActivity::class.java).putExtra(
                        "dcdcSettings", dcdcSettings
                    )
                )
            }
            binding.kvvChgPower.id -> {
                // The entry is limited to 1–800 W, and the accepted value is written as an integer
                // to register 15621.
                DeviceViewUtils.showSetupValueDialog(
                    this,
                    binding.kvvChgPower.title.toString(),
                    "W",
                    dcdcSettings.powerDC3.toString(),
                    null,
                    1,
                    800,
                    1f,
                    0,
                    2,
                    false,
                    null,
                    null,
                    "1-800",
                    null,
                    null,
                    false
                ) { _, newValue ->
                    addTaskItem(connMgr.getSetTask(15621, newValue.toInt()), true)
                }

            }
            binding.kvvChgVoltage.id -> {

            }
            binding.kvvPriorityChg.id -> {
                // Each option is preselected when it matches the reported priorityChg, so at most
                // one is marked.
                val items = mutableListOf(
                    SelectTextBean(
                        value = 1,
                        showName = getString(R.string.device_priority_charging_option1),
                        isSelected = dcdcSettings.priorityChg == 1
                    ),
                    SelectTextBean(
                        value = 2,
                        showName = getString(R.string.device_priority_charging_option2),
                        isSelected = dcdcSettings.priorityChg == 2
                    )
                )
                val dialog = BottomSelectPopup(
                    this,
                    binding.kvvPriorityChg.title.toString(),
                    options = items,
                    optionSelected = {
                        val newValue = items[it].value
                        addTaskItem(connMgr.getSetTask(15625, 1 shl (if (newValue == 1) 4 else 5)), true)
                    }
                )
                dialog.show()
            }
            binding.itemGenSettings.id -> {
                startActivity(Intent(this, ChargerGenSettingsActivity::class.java))
            }
            binding.itemInitialization.id -> {
                startActivity(Intent(this, ChargerInitializationActivity::class.java))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // 0x0000 for IOT
        connMgr.setModbusSlaveAddr(if (!connMgr.is2GenerationIoT()) 1 else 0x0000)
    }
}
