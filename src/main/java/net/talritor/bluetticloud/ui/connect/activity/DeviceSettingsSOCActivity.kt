/*
 * Shows and edits a connected device's battery charge limits with a two-thumb or one-thumb seek
 * bar. Settings arrive first from the launching intent and then from event bus updates. They are
 * stored in one of two holders, chosen by whether the protocol version is below VER_2000, and the
 * getters read from the matching holder. updateView pushes the stored low and high values into the
 * seek bar and labels. When the user finishes a drag, a set task is built and queued through
 * addTaskItem, and settingLock stops incoming updates from moving the slider for two seconds.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingsSocActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.WorkingMode
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connect.view.DeviceSoCSeekBar
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.utils.TextViewUtils

class DeviceSettingsSOCActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceSettingsSocActivityBinding
    /**
     * True for two seconds after a write is queued; while it is true, updateView changes nothing.
     */
    private var settingLock = false
    private var settingLockJob: Job? = null

    private var settingsInfoV1 = DeviceSettableData()
    private var settingsInfoV2 = InvBaseSettings()

    /**
     * Below VER_2000 the values come from the DeviceSettableData holder, otherwise from
     * InvBaseSettings; getSocLow and getSocHigh split the same way.
     */
    private fun getWorkingMode(): Int {
        return if (connMgr.protocolVer < ProtocolVer.VER_2000.value) {
            settingsInfoV1.workingMode
        } else {
            settingsInfoV2.workingMode
        }
    }

    private fun getSocLow(): Int {
        return if (connMgr.protocolVer < ProtocolVer.VER_2000.value) {
            settingsInfoV1.sysLowPower
        } else {
            settingsInfoV2.sysLowPower
        }
    }

    private fun getSocHigh(): Int {
        return if (connMgr.protocolVer < ProtocolVer.VER_2000.value) {
            settingsInfoV1.sysHighPower
        } else {
            settingsInfoV2.sysHighPower
        }
    }

    override fun initView() {
        super.initView()
        binding = DeviceSettingsSocActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val deviceFunc = connMgr.deviceFunc
        // Home power devices get fixed text. The high-limit label prefix and the low-limit tip are
        // added only when the device supports a low setting.
        if (deviceFunc.deviceCategory == DeviceCategory.HOME_POWER) {
            binding.tvSocDesc.visibility = View.VISIBLE
            binding.tvSocDesc.text = buildString {
                if (deviceFunc.socLowSettings) {
                    append(getString(R.string.device_battery_soc_high)).append(": ")
                }
                append(getString(R.string.device_battery_soc_high_setting_tips)).append("\n")
                append(getString(R.string.device_battery_soc_high_setting_tips2))
                if (deviceFunc.socLowSettings) {
                    append("\n\n").append(getString(R.string.device_battery_soc_low)).append(": ")
                    append(getString(R.string.device_battery_soc_low_setting_tips))
                }
            }
        }

        binding.seekBarSoc.setSlipCallBack(object : DeviceSoCSeekBar.SlipCallBack {
            override fun inSliding(leftValue: Int, rightValue: Int, isLeft: Boolean) {
                // For view type 2 the label shows only the right thumb's value. Other view types
                // are formatted by setSocValue, which uses the device's features.
                if (binding.seekBarSoc.getViewType() == 2) {
                    // 仅最高电量
                    binding.tvSocValue.text = TextViewUtils.sizeSpan(
                        "${rightValue}%", mutableListOf("%"),
                        resources.getDimension(R.dimen.text_size_primary).toInt()
                    )
                } else {
                    setSocValue(leftValue, rightValue)
                }
            }

            override fun slipFinish(leftValue: Int, rightValue: Int) {
                // In read-only mode nothing is sent, and the slider stays where the user left it.
                if (isAppReadOnly()) {
                    return
                }

                // View type 1 sends both thumbs as low and high. The last argument is 0 for
                // second-generation IoT connections and 1 otherwise.
                val item = if (binding.seekBarSoc.getViewType() == 1) {
                    ProtocolParse.setSysCapacityTask(
                        leftValue, rightValue, connMgr.protocolVer,
                        if (connMgr.is2GenerationIoT) 0 else 1
                    )
                } else if (connMgr.deviceFunc.socHighSettings && !connMgr.deviceFunc.socLowSettings) {
                    // 只设置使用上限
                    connMgr.getSetTask(if (connMgr.protocolVer < ProtocolVer.VER_2000.value) 3015 else 2023, rightValue)
                } else {
                    // The right thumb is sent as the low value, and high becomes the larger of it
                    // and the current high. For example, right 60 with high 80 sends (60, 80),
                    // while right 90 sends (90, 90), so low never exceeds high.
                    ProtocolParse.setSysCapacityTask(
                        rightValue, if (rightValue >= getSocHigh()) {
                            rightValue
                        } else {
                            getSocHigh()
                        }, connMgr.protocolVer,
                        if (connMgr.is2GenerationIoT) 0 else 1
                    )
                }

                // The lock starts after the task is queued, so updates that arrive before the
                // device applies the new value do not reset the slider.
                addTaskItem(item, true)
                settingLock()
            }
        })
    }

    override fun initData() {
        super.initData()
        if (connMgr.protocolVer < ProtocolVer.VER_2000.value) {
            intent.getParcelableExtra<DeviceSettableData>("settingsInfo")?.let { data ->
                settingsInfoV1 = data
                // Renders the intent's settings once, after a 100 ms delay on the lifecycle scope.
                lifecycleScope.launch {
                    delay(100)
                    updateView()
                    cancel()
                }
            }
            // The observer is tied to this activity's lifecycle. Each published value replaces the
            // whole holder and refreshes the view.
            LiveEventBus.get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java)
                .observe(this) { data ->
                    settingsInfoV1 = data
                    updateView()
                }
        } else {
            //Ver2.0
            intent.getParcelableExtra<InvBaseSettings>("settingsInfo")?.let { data ->
                settingsInfoV2 = data
                lifecycleScope.launch {
                    delay(100)
                    updateView()
                    cancel()
                }
            }
            LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
                .observe(this) { data ->
                    settingsInfoV2 = data
                    updateView()
                }
        }
    }

    private fun updateView() {
        // In v1 only STANDARD_UPS counts as a UPS mode, while v2 also includes
        // V2_STANDARD_UPS_OFFLINE. In these modes the seek bar and labels are left unchanged.
        val upsNotSetSoc = if (connMgr.protocolVer < 2000) {
            getWorkingMode() == WorkingMode.STANDARD_UPS.value
        } else {
            listOf(WorkingMode.V2_STANDARD_UPS_OFFLINE.value, WorkingMode.STANDARD_UPS.value)
                .contains(getWorkingMode())
        }

        // Skipped while the user is dragging, so device pushes cannot move the thumb under their
        // finger.
        if (!upsNotSetSoc && !binding.seekBarSoc.isSliding() && !settingLock) {
            setSocValue(getSocLow(), getSocHigh())
            // A single thumb is used when the device reports working modes and is either in PV
            // priority UPS mode or has no low setting.
            val viewType = if (
                connMgr.deviceFunc.sysWorkingMode &&
                (getWorkingMode() == WorkingMode.PV_PRIORITY_UPS.value || !connMgr.deviceFunc.socLowSettings)
            ) DeviceSoCSeekBar.TYPE_SLIDER_SINGLE else DeviceSoCSeekBar.TYPE_SLIDER_DOUBLE
            // 高电量滑块
            val socHighEnable = connMgr.deviceFunc.socHighSettings && !connMgr.deviceFunc.socLowSettings
            binding.seekBarSoc.setViewType(viewType)
            if (viewType == DeviceSoCSeekBar.TYPE_SLIDER_SINGLE) {
                // Percentages are scaled to the bar's 0–1 range, so 80 becomes 0.8. A single thumb
                // shows high on high-only devices and low otherwise.
                binding.seekBarSoc.setEndValue((if (socHighEnable) getSocHigh() else getSocLow()) / 100f)
            } else {
                binding.seekBarSoc.setStartValue(getSocLow() / 100f)
                binding.seekBarSoc.setEndValue(getSocHigh() / 100f)
            }

            // For portable devices the text is rebuilt on every refresh. Any case other than PV
            // priority or two thumbs yields null.
            if (connMgr.deviceFunc.deviceCategory == DeviceCategory.PORTABLE_POWER) {
                binding.tvSocDesc.text = when {
                    getWorkingMode() == WorkingMode.PV_PRIORITY_UPS.value -> {
                        buildString {
                            append(getString(R.string.device_battery_soc_high_setting_tips)).append("\n\n")
                            append(getString(R.string.device_soc_settings_notes1))
                        }
                    }
                    viewType == DeviceSoCSeekBar.TYPE_SLIDER_DOUBLE -> {
                        buildString {
                            append("1. " + getString(R.string.device_battery_soc_high) + ": ")
                            append(getString(R.string.device_battery_soc_high_setting_tips)).append("\n")
                            append("2. " + getString(R.string.device_battery_soc_low) + ": ")
                            append(getString(R.string.device_battery_soc_low_setting_tips_pes)).append("\n\n")
                            append(getString(R.string.device_soc_settings_notes2))
                        }
                    }
                    else -> null
                }
                // The description is hidden when no text applies.
                binding.tvSocDesc.visibility =
                    if (binding.tvSocDesc.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * With low 20 and high 80, a device without a low setting shows "80%". PV priority UPS mode
     * with working modes shows "20%". Any other case shows "20% - 80%". The percent signs are
     * resized through sizeSpan.
     */
    fun setSocValue(socLow: Int, socHigh: Int) {
        val socValueText = when {
            !connMgr.deviceFunc.socLowSettings -> "$socHigh%"

            connMgr.deviceFunc.sysWorkingMode &&
                    getWorkingMode() == WorkingMode.PV_PRIORITY_UPS.value -> "$socLow%"

            else -> "$socLow% - $socHigh%"
        }
        binding.tvSocValue.text = TextViewUtils.sizeSpan(
            socValueText, mutableListOf("%"),
            resources.getDimension(R.dimen.text_size_primary).toInt()
        )
    }

    /**
     * Cancelling the earlier job means the two-second window always counts from the latest write,
     * so quick successive drags extend the lock.
     */
    private fun settingLock() {
        settingLock = true
        settingLockJob?.cancel()
        settingLockJob = lifecycleScope.launch {
            delay(2000L)
            settingLock = false
            cancel()
        }
    }
}
