/*
 * Shows and edits an AT1 generator auto-start setting through an on/off switch and a two-thumb SoC
 * slider. User changes become set tasks for 0x444F (switch) and 0x4451 (start/stop SoC), queued
 * with addTaskItem. Device state reaches updateView from the cached deviceDataV2.at1BaseSettings
 * at startup and from "AT1_SETTINGS_PART1" event-bus posts afterwards. onResume selects the
 * AT1_SETTINGS_1 timer scene and starts the timer only if it is idle. After a slider release,
 * settingLock stops updateView from moving the slider back for two seconds.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceAt1GeneratorAutoStartActivityBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.view.DeviceSoCSeekBar
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.getSpValue

class AT1GeneratorAutoStartActivity : BaseConnActivity() {

    private lateinit var binding: DeviceAt1GeneratorAutoStartActivityBinding
    /**
     * True while a recent slider change must not be overwritten by incoming data; the job in
     * settingLock clears it.
     */
    private var settingLock = false
    /**
     * Kept so a new slider release can cancel the pending unlock, which restarts the two-second
     * window instead of letting an older job clear the flag early.
     */
    private var settingLockJob: Job? = null
    override fun initView() {
        super.initView()
        binding = DeviceAt1GeneratorAutoStartActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.rightView.setOnClickListener {
            DeviceSettingsFuncDescDialog(this, "at1_generator_auto_start") {}.show()
        }
        binding.switchView.switchStatus = SWITCH_ON
        binding.switchView.onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
            override fun onClick(view: Int) {
                if (isIntercepted() || isAppReadOnly()) return
                // Sends a single bit: 1 shl 8 = 256 for on, 1 shl 9 = 512 for off.
                addTaskItem(connMgr.getSetTask(0x444F, 1 shl if (view == SWITCH_ON) 8 else 9), true)
            }
        })

        binding.seekBarSoc.setViewType(DeviceSoCSeekBar.TYPE_SLIDER_DOUBLE)
        binding.seekBarSoc.setSlipCallBack(object : DeviceSoCSeekBar.SlipCallBack {
            override fun inSliding(leftValue: Int, rightValue: Int, isLeft: Boolean) {
                binding.tvSocValue.text = TextViewUtils.sizeSpan(
                    "${leftValue}% - ${rightValue}%",
                    mutableListOf("%"),
                    binding.seekBarSoc.resources.getDimension(R.dimen.text_size_primary).toInt()
                )
            }

            override fun slipFinish(leftValue: Int, rightValue: Int) {
                if (isIntercepted() || isAppReadOnly()) return
                // High byte: stop SoC, low byte: start SoC
                addTaskItem(connMgr.getSetTask(0x4451, rightValue shl 8 or leftValue), true)
                settingLock()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ktxRunOnUiDelay(800L) {
            // Returns early when the preference flag is already set, so the description is not
            // shown automatically.
            if (getSpValue("device_at1_gen_auto_start_desc_showed", false)) return@ktxRunOnUiDelay
            DeviceSettingsFuncDescDialog(this, "at1_generator_auto_start", "device_at1_gen_auto_start_desc_showed") {}.show()
        }
    }

    override fun initData() {
        super.initData()
        // Fills the view from cached settings, if any, before the first bus delivery.
        connMgr.deviceDataV2.at1BaseSettings?.let {
            updateView(it)
        }
        LiveEventBus.get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java).observe(this) {
            // Each bus delivery closes the loading dialog before refreshing.
            loadingDialog.close()
            updateView(it)
        }
    }

    private fun updateView(at1Settings: AT1BaseSettings) {
        // The switch is refreshed even while the user is sliding or the lock is held; only the
        // label and slider below are guarded.
        binding.switchView.switchStatus = if (at1Settings.generatorAutoStartEnable == 1) SWITCH_ON else SWITCH_OFF
        if (binding.seekBarSoc.isSliding()) return
        if (settingLock) return
        binding.tvSocValue.text = TextViewUtils.sizeSpan(
            "${at1Settings.socGenAutoStart}% - ${at1Settings.socGenAutoStop}%",
            mutableListOf("%"),
            resources.getDimension(R.dimen.text_size_primary).toInt()
        )
        // Converts percent to a 0–1 fraction, e.g. 30 becomes 0.3, while a start value of exactly
        // 1 is drawn at 0.
        binding.seekBarSoc.setStartValue(if (at1Settings.socGenAutoStart == 1) 0f else (at1Settings.socGenAutoStart / 100f))
        binding.seekBarSoc.setEndValue((at1Settings.socGenAutoStop / 100f))
    }

    override fun onResume() {
        super.onResume()
        // The scene is set again on every resume, even when the timer is already running.
        connMgr.setTimerScene(TimerScene.AT1_SETTINGS_1)
        if (!connMgr.isTimerRunning()) {
            connMgr.startTimer()
        }
    }

    // Keeps incoming device data from overwriting the slider for a short time after a change
    private fun settingLock() {
        settingLock = true
        settingLockJob?.cancel()
        settingLockJob = lifecycleScope.launch {
            delay(2000)
            settingLock = false
            cancel()
        }
    }
}
