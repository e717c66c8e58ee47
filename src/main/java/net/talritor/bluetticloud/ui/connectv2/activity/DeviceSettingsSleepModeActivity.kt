/*
 * Shows a device's sleep-mode settings, or the off-grid low-SOC shutoff on HOME_POWER devices. It
 * offers an enable switch and either an SOC threshold or, on the PLP025 model, an auto-sleep-day
 * picker with a power threshold. Starting values come from connMgr.deviceDataV2.baseSettings.
 * After initData, a local baseSettings copy is replaced on each BASE_SETTINGS_INFO event and
 * updateView redraws from it. Each user change becomes a set task on register 2073, 2074 or 2079
 * and is queued through addTaskItem.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingSleepModeActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup

class DeviceSettingsSleepModeActivity : BaseConnActivity(false) {
    private lateinit var binding: DeviceSettingSleepModeActivityBinding
    /**
     * Stays a default instance until initData replaces it with cached or event-delivered settings.
     * updateView and the auto-sleep dialog read from this copy.
     */
    private var baseSettings = InvBaseSettings()

    /**
     * Re-evaluated on every read, so titles, descriptions and SOC bounds follow whatever category
     * connMgr reports at that moment.
     */
    private val isHes: Boolean
        get() = connMgr.getDeviceCategory() == DeviceCategory.HOME_POWER

    override fun initView() {
        super.initView()
        binding = DeviceSettingSleepModeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val layoutTitle = binding.layoutTitle
        layoutTitle.tvTitle.text =
            if (isHes) getString(R.string.device_off_grid_low_soc_off_enable) else getString(
                R.string.device_sleep_mode_enable
            )
        layoutTitle.tvNotes.visibility = View.GONE
        val switchView = binding.switchView
        switchView.desc = if (isHes) getString(R.string.device_off_grid_low_soc_off_enable_desc) else getString(
            R.string.device_sleep_mode_enable_desc)
        // Seeds the switch straight from the connection cache, and updateView later overwrites it
        // from baseSettings. Only a value of exactly 1 counts as on.
        switchView.switchStatus = if (connMgr.deviceDataV2.baseSettings?.remoteStartupCtrl == 1) SWITCH_ON else SWITCH_OFF
        switchView.onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
            override fun onClick(view: Int) {
                if (isIntercepted() || isAppReadOnly()) return
                // Sends a one-hot value to register 2073: bit 0 (value 1) to enable, bit 1 (value
                // 2) to disable.
                addTaskItem(connMgr.getSetTask(2073, 1 shl if (view == SWITCH_ON) 0 else 1), true)
            }
        })
        val rangeSoc = binding.viewRangeValueSoc
        rangeSoc.title = getString(R.string.device_soc_setting)
        // HOME_POWER devices allow 1–90% with no function description. Other categories allow
        // 0–80%.
        if (isHes) {
            rangeSoc.funcDesc = null
            rangeSoc.minValue = 1
            rangeSoc.maxValue = 90
        } else {
            rangeSoc.funcDesc = getString(R.string.device_sleep_mode_soc_set_msg1)
            rangeSoc.minValue = 0
            rangeSoc.maxValue = 80
        }
        rangeSoc.unit = "%"
        // Falls back to the range minimum when no settings are cached yet.
        rangeSoc.progress = connMgr.deviceDataV2.baseSettings?.remoteStartupSoc ?: rangeSoc.minValue
        rangeSoc.setCallBack(object : DeviceSettingRangeValueLayout.OnCallBackListener {
            override fun showInputView(value: Int) {
                val title = getString(R.string.device_soc_setting)
                // The typed text is put into showValue and then sent by setupSOC. Text that is not
                // an integer becomes 0.
                DeviceViewUtils.showSetupValueDialog(
                    this@DeviceSettingsSleepModeActivity,
                    title,
                    rangeSoc.unit.toString(),
                    value.toString(),
                    minValue = rangeSoc.minValue,
                    maxValue = rangeSoc.maxValue,
                    hintMsg = "${rangeSoc.minValue}-${rangeSoc.maxValue}",
                    onCallback = { _, inputStr ->
                        rangeSoc.showValue = inputStr.toIntOrNull() ?: 0
                        setupSOC()
                    }
                )
            }

            override fun valueUpdate(value: Int) {
                setupSOC()
            }
        })
        // PLP025 hides the SOC slider and shows the auto-sleep-days picker and a 15–50 W power
        // threshold instead.
        if (connMgr.getDeviceModel() == DeviceModel.PLP025.realName) {
            binding.viewRangeValueSoc.visibility = View.GONE
            binding.clAutoSleepDays.visibility = View.VISIBLE
            binding.tvAutoSleepDays.setOnClickListener {
                if (isDisconnectionIntercepted() || isAppReadOnly()) return@setOnClickListener
                showAutoSleepDaysSelectDialog()
            }
            binding.viewRangeValuePower.visibility = View.VISIBLE
            binding.viewRangeValuePower.let { rangeView ->
                rangeView.title = getString(R.string.device_power_setting)
                rangeView.minValue = 15
                rangeView.maxValue = 50
                rangeView.unit = "W"
                rangeView.progress = connMgr.deviceDataV2.baseSettings?.sleepPowerThreshold ?: rangeView.minValue
                rangeView.setCallBack(object : DeviceSettingRangeValueLayout.OnCallBackListener {
                    override fun showInputView(value: Int) {
                        val title = getString(R.string.device_power_setting)
                        // As with SOC, non-integer input is stored as 0 and then sent by
                        // setupPower.
                        DeviceViewUtils.showSetupValueDialog(
                            this@DeviceSettingsSleepModeActivity,
                            title,
                            rangeView.unit.toString(),
                            value.toString(),
                            minValue = rangeView.minValue,
                            maxValue = rangeView.maxValue,
                            hintMsg = "${rangeView.minValue}-${rangeView.maxValue}",
                            onCallback = { _, inputStr ->
                                rangeView.showValue = inputStr.toIntOrNull() ?: 0
                                setupPower()
                            }
                        )
                    }

                    override fun valueUpdate(value: Int) {
                        setupPower()
                    }
                })
            }
        }
    }

    override fun initData() {
        super.initData()
        connMgr.setTimerScene(TimerScene.BASE_SETTINGS)

        // When settings are already cached, they are applied at once and the loading dialog is
        // closed.
        connMgr.deviceDataV2.baseSettings?.let {
            baseSettings = it
            updateView()
            loadingDialog.close()
        }
        // Observed with this activity as lifecycle owner. Every event replaces the local copy and
        // redraws the whole view.
        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
            .observe(this) {
                baseSettings = it
                updateView()
            }
    }

    private fun updateView() {
        binding.switchView.switchStatus = if (baseSettings.remoteStartupCtrl == 1) SWITCH_ON else SWITCH_OFF
        if (connMgr.getDeviceModel() == DeviceModel.PLP025.realName) {
            // Days 1–7 show as the count plus the day label, passed to TextViewUtils.sizeSpan with
            // the primary text size. Any other value, including 0 and 0xFF, shows the never label.
            binding.tvAutoSleepDays.text = if (baseSettings.autoSleepDays in 1..7) TextViewUtils.sizeSpan(
                "${baseSettings.autoSleepDays}${getString(R.string.common_day)}",
                mutableListOf(getString(R.string.shop_day)),
                resources.getDimension(R.dimen.text_size_primary)
                    .toInt()
            ) else getString(R.string.device_never)

            binding.viewRangeValuePower.progress = baseSettings.sleepPowerThreshold
            // Days and watt threshold are formatted into the description only while the day count
            // is 1–7. Otherwise the fixed alternative text is used.
            binding.viewRangeValuePower.funcDesc = if (baseSettings.autoSleepDays in 1..7) getString(
                    R.string.device_sleep_mode_auto_desc,
                    baseSettings.autoSleepDays,
                    baseSettings.sleepPowerThreshold
                ) else getString(R.string.device_sleep_mode_auto_desc2)
        } else {
            // Other models refresh only the SOC slider.
            binding.viewRangeValueSoc.progress = baseSettings.remoteStartupSoc
        }
    }

    /**
     * Called from both the slider and the input dialog. It sends showValue rather than progress on
     * register 2074, then calls settingLock on the view.
     */
    fun setupSOC() {
        if (isDisconnectionIntercepted() || isAppReadOnly()) return

        val value = binding.viewRangeValueSoc.showValue
        addTaskItem(connMgr.getSetTask(2074, value), true)
        binding.viewRangeValueSoc.settingLock()
    }

    /**
     * Same flow as setupSOC, but for the power threshold on register 2079.
     */
    fun setupPower() {
        if (isDisconnectionIntercepted() || isAppReadOnly()) return

        val value = binding.viewRangeValuePower.showValue
        addTaskItem(connMgr.getSetTask(2079, value), true)
        binding.viewRangeValuePower.settingLock()
    }

    private fun showAutoSleepDaysSelectDialog() {
        val dataList = arrayListOf<SelectTextBean>()
        // Positions 0–6 of the list hold days 1–7, and the never entry is appended last at
        // position 7. The selection callback relies on that order to index dataList.
        for (i in 1..7) {
            dataList.add(SelectTextBean(
                value = i,
                showName = "${i}${getString(R.string.common_day)}",
                isSelected = baseSettings.autoSleepDays == i
            )
            )
        }
        // Highlighted when the stored value is either 0xFF or 0, so both forms show as never.
        dataList.add(
            SelectTextBean(
                value = 0xFF,
                showName = getString(R.string.device_never),
                isSelected = baseSettings.autoSleepDays == 0xFF || baseSettings.autoSleepDays == 0
            )
        )
        // Uses the same register 2073 as the enable switch. For 3 days the format gives "0300",
        // which parses as hex to 768. Never gives "FF00", which is 65280.
        BottomSelectPopup(
            this,
            getString(R.string.device_sleep_mode_auto),
            options = dataList,
            optionSelected = { pos ->
                // The selected day count is sent in the high byte of the value
                addTaskItem(
                    connMgr.getSetTask(2073, String.format("%02X00", dataList[pos].value).toInt(16)),
                    true
                )
            }
        ).show()
    }
}
