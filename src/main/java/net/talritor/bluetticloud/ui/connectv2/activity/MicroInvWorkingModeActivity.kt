/*
 * Shows a micro inverter's working-mode settings and sends changes to it: the mode, the preset
 * consumption power, the time periods and the SOC range. A settings object arrives from the
 * launching intent and then from each "BASE_SETTINGS_INFO" bus event. Each arrival replaces
 * settingsInfo whole and redraws through updateView. Mode and SOC changes are queued with
 * addTaskItem, while power and time periods are edited in other screens. After an SOC slider
 * release, settingLock stops redraws from moving the slider or its label for two seconds.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.MicroInvWorkingModeActivityBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsSingleRangeActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceTimeSettingActivityV2
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.deviceWorkingModeName
import net.talritor.bluetticloud.ui.connect.view.DeviceSoCSeekBar
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import unnamed.AnalyticsUtils

class MicroInvWorkingModeActivity : BaseConnActivity(false) {

    private lateinit var binding: MicroInvWorkingModeActivityBinding

    private var deviceBean: DeviceBean? = null

    /**
     * Starts as a default InvBaseSettings, so click handlers that run before any data arrives read
     * default values.
     */
    private var settingsInfo: InvBaseSettings = InvBaseSettings()

    /**
     * True from an SOC slider release until two seconds after the latest release. While it is
     * true, updateView leaves the SOC label and slider alone.
     */
    private var settingLock = false

    private var settingLockJob: Job? = null

    override fun initView() {
        super.initView()

        binding = MicroInvWorkingModeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.getRightView().setOnClickListener {
            // The page address is the environment's H5 base, then "/app/work-mode/", then the app
            // locale, then ".html".
            val url = EnvManager.h5_URL + "/app/work-mode/" + BluettiUtils.getLocaleOld() + ".html"
            H5Activity.startAct(url, this)
            addWorkModeEvent("click_guideline")
        }
        binding.itemWorkingMode.setOnClickListener {
            addWorkModeEvent("change_mode")
            showWorkingModeSelectDialog(settingsInfo.workingMode)
        }
        binding.kvvPrePower.setOnClickListener {
            addWorkModeEvent("preset_consumption_power")
            // Passes the current loadPowerSet as the value to edit, and the inverter's rateAcPower
            // under "invRateAcPower".
            DeviceSettingsSingleRangeActivity.start(
                this,
                binding.kvvPrePower.title.toString(),
                "pre_power",
                settingsInfo.loadPowerSet,
                deviceBean,
                bundleOf("invRateAcPower" to settingsInfo.rateAcPower)
            )
        }
        binding.itemPowerTimePeriod.setOnClickListener {
            addWorkModeEvent("manage_time")
            startActivity(
                Intent(this, DeviceTimeSettingActivityV2::class.java)
                    .putExtra("device_bean", deviceBean)
            )
        }
        binding.seekBarSoc.setSlipCallBack(object : DeviceSoCSeekBar.SlipCallBack {
            // Only relabels while dragging; nothing is sent to the device until slipFinish.
            override fun inSliding(leftValue: Int, rightValue: Int, isLeft: Boolean) {
                val valueStr = "$leftValue% - $rightValue%"
                binding.tvSocValue.text =
                    TextViewUtils.sizeSpan(valueStr, mutableListOf("%"), resources.getDimension(R.dimen.text_size_primary).toInt())
            }

            override fun slipFinish(leftValue: Int, rightValue: Int) {
                // One task carries both bounds of the new range. The lock that follows keeps
                // settings arriving in the next two seconds from moving the slider.
                addTaskItem(
                    ProtocolParse.setSysCapacityTask(
                        leftValue,
                        rightValue,
                        connMgr.protocolVer,
                        0
                    )
                )
                addWorkModeEvent("set_SOC")
                settingLock()
            }
        })


        // These are set visible here, but updateView then shows at most one of them, according to
        // the working mode.
        binding.kvvPrePower.visibility = View.VISIBLE
        binding.itemPowerTimePeriod.visibility = View.VISIBLE
        // The SOC range section is hidden for COMBOX models.
        binding.clSoc.visibility =
            if (connMgr.deviceModel != DeviceModel.COMBOX.realName) View.VISIBLE else View.GONE
    }

    private fun addWorkModeEvent(setting: String) {
        // Events are logged only for signed-in users, and every event from this screen uses the
        // name "change_mode".
        if (!BluettiUtils.isLogin(this)) return
        AnalyticsUtils.logEvent("change_mode") {
            putString("setting", setting)
        }
    }

    /**
     * Suppressed because the untyped getParcelableExtra overload is deprecated.
     */
    @Suppress("DEPRECATION")
    override fun initData() {
        super.initData()

        deviceBean = intent.getParcelableExtra("device_bean")
        // If the intent carries no settings, the view keeps its layout defaults until the first
        // bus event.
        intent.getParcelableExtra<InvBaseSettings>("settingsInfo")?.let {
            settingsInfo = it
            updateView()
        }

        // Bound to this activity's lifecycle, so events are delivered only while it is observed.
        // Each event replaces the whole settings object.
        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
            .observe(this) {
                settingsInfo = it
                updateView()
            }
    }

    private fun updateView() {
        settingsInfo.let {
            // Returns a string resource id. A value of 0 means the mode has no known name, and the
            // label shows "--".
            val workingMode =
                deviceWorkingModeName(
                    it.workingMode,
                    connMgr.protocolVer,
                    connMgr.deviceModel,
                    false
                )
            binding.itemWorkingMode.setStartText(
                if (workingMode != 0) {
                    getString(workingMode)
                } else "--"
            )

            // Values are percentages. For example, sysLowPower 20 and sysHighPower 90 give the
            // label "20% - 90%" and set the slider ends to 0.2 and 0.9.
            if (!binding.seekBarSoc.isSliding() && !settingLock) {
                val socValue = "${it.sysLowPower}% - ${it.sysHighPower}%"
                binding.tvSocValue.text =
                    TextViewUtils.sizeSpan(socValue, mutableListOf("%"), resources.getDimension(R.dimen.text_size_primary).toInt())
                binding.seekBarSoc.setStartValue(it.sysLowPower / 100f)
                binding.seekBarSoc.setEndValue(it.sysHighPower / 100f)
            }

            binding.kvvPrePower.setValue("${it.loadPowerSet}W")
            // Mode 2 shows the preset power item and mode 3 shows the time-period item. Any other
            // mode hides both.
            binding.kvvPrePower.visibility = if (it.workingMode == 2) View.VISIBLE else View.GONE
            binding.itemPowerTimePeriod.visibility = if (it.workingMode == 3) View.VISIBLE else View.GONE
        }
    }

    private fun showWorkingModeSelectDialog(workingMode: Int) {
        // Option values are 1 for auto, 2 for preset and 3 for custom. The current mode is marked
        // as selected.
        val options = mutableListOf<SelectTextBean>()
        options.add(
            SelectTextBean(
                value = 1,
                showName = getString(R.string.device_working_mode_auto),
                isSelected = workingMode == 1
            )
        )
        options.add(
            SelectTextBean(
                value = 2,
                showName = getString(R.string.device_working_mode_preset),
                isSelected = workingMode == 2
            )
        )

        // COMBOX models are not offered custom mode, so their list holds only two options.
        if (connMgr.deviceModel != DeviceModel.COMBOX.realName)
            options.add(
                SelectTextBean(
                    value = 3,
                    showName = getString(R.string.device_working_mode_custom_2),
                    isSelected = workingMode == 3
                )
            )

        // The callback receives the index into options, so the value is looked up from the same
        // list that was shown.
        BottomSelectPopup(this, getString(R.string.device_working_mode), options = options) {
            if (BluettiUtils.isLogin(this)) {
                AnalyticsUtils.logEvent("change_mode") {
                    putString(
                        "working_mode",
                        when (options[it].value) {
                            1 -> "auto"
                            2 -> "reset"
                            3 -> "custom"
                            else -> "auto"
                        }
                    )
                }
            }
            // Sends the chosen mode value with code 2005. A null value would be sent as 0.
            addTaskItem(connMgr.getSetTask(2005, options[it].value ?: 0))
        }.show()
    }

    // Keeps incoming data from overwriting the SOC range for 2 seconds after a change
    private fun settingLock() {
        settingLock = true
        // Each call restarts the timer, so the flag clears 2 seconds after the latest change.
        settingLockJob?.cancel()
        settingLockJob = lifecycleScope.launch {
            // Two seconds.
            delay(2000)
            settingLock = false
            cancel()
        }
    }

}
