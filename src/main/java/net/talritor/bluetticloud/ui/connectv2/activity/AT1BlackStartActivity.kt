/*
 * Shows and edits an AT1 device's black start settings: an enable switch, an auto/manual mode and
 * a state-of-charge threshold from 1 to 10%. Each edit is guarded by isIntercepted and
 * isAppReadOnly, then built with connMgr.getSetTask and queued with addTaskItem. Current values
 * arrive as AT1BaseSettings events on the "AT1_SETTINGS_PART1" LiveEventBus channel, and each
 * event overwrites the views. onResume selects the AT1_SETTINGS_1 timer scene and starts the timer
 * only if it is not already running.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceAt1BlackStartActivityBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.getSpValue

class AT1BlackStartActivity : BaseConnActivity() {

    private lateinit var binding: DeviceAt1BlackStartActivityBinding

    override fun initView() {
        super.initView()
        binding = DeviceAt1BlackStartActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.rightView.setOnClickListener {
            // Opened on demand without a preference key, unlike the first-visit dialog in
            // onAttachedToWindow.
            DeviceSettingsFuncDescDialog(this, "at1_black_start") {}.show()
        }

        binding.kvvMode.setOnClickListener {
            if (!isIntercepted() && !isAppReadOnly()) {
                showModeSelectDialog()
            }
        }

        binding.switchView.apply {
            // Starts as on until the first settings event sets the real state.
            switchStatus = SWITCH_ON
            onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
                override fun onClick(view: Int) {
                    if (!isIntercepted() && !isAppReadOnly()) {
                        // Enabling asks for confirmation first; register 17487 takes one flag bit per command
                        if (1 == view) {
                            val title = getString(R.string.device_black_start_set_title)
                            val message = getString(R.string.device_black_start_set_msg1)
                            ShowDialogUtils.showCommonDialog(
                                this@AT1BlackStartActivity,
                                message = message,
                                title = title,
                                positiveMethod = {
                                    val task = connMgr.getSetTask(17487, 1 shl 4)
                                    addTaskItem(task, true)
                                }
                            )
                            return
                        }

                        // Disabling needs no confirmation and writes 1 shl 5 = 32, while enabling
                        // writes 1 shl 4 = 16 only after the user confirms.
                        val task = connMgr.getSetTask(17487, 1 shl 5)
                        addTaskItem(task, true)
                    }
                }
            })
        }

        binding.viewRangeSoc.run {
            minValue = 1
            maxValue = 10
            unit = "%"
            setCallBack(object : DeviceSettingRangeValueLayout.OnCallBackListener {
                override fun valueUpdate(value: Int) {
                    // The value passed in is ignored, and socSet reads showValue from the view
                    // instead.
                    socSet()
                }

                // Left empty, so asking for manual input does nothing.
                override fun showInputView(value: Int) {
                }

            })
        }
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java).observe(this) { settings ->
            loadingDialog.close()
            // Only 1 counts as enabled, and any other value shows the switch as off; likewise only
            // mode 2 shows manual and every other value shows auto.
            binding.switchView.switchStatus = if (settings.blackStartEnable == 1) SWITCH_ON else SWITCH_OFF
            binding.kvvMode.value =
                if (settings.blackStartMode == 2) getString(R.string.device_manual) else getString(R.string.device_auto)
            val socVal = settings.socBlackStart

            // Values outside 1..10 leave the slider where it was, matching the min and max set in
            // initView.
            if (socVal in 1..10) {
                binding.viewRangeSoc.progress = settings.socBlackStart
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs 800 ms after attach and shows the description only while the stored flag is false;
        // the same key is passed to the dialog.
        ktxRunOnUiDelay(800) {
            val showed = getSpValue("device_at1_black_start_desc_showed", false)
            if (!showed) {
                DeviceSettingsFuncDescDialog(this, "at1_black_start", "device_at1_black_start_desc_showed") {}.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        connMgr.setTimerScene(TimerScene.AT1_SETTINGS_1)
        if (!connMgr.isTimerRunning()) {
            connMgr.startTimer()
        }
    }

    private fun socSet() {
        if (!isIntercepted() && !isAppReadOnly()) {
            val value: Int = binding.viewRangeSoc.showValue
            // Register 17490 takes the percentage as a plain number, so 5% is written as 5.
            val task = connMgr.getSetTask(17490, value)
            addTaskItem(task, true)
        }
    }

    private fun showModeSelectDialog() {
        // The values are bit positions for register 17487: auto writes 1 shl 6 = 64 and manual
        // writes 1 shl 7 = 128. Neither option starts selected, so the current mode is not marked.
        val dialogData = mutableListOf(
            SelectTextBean(value = 6, showName = getString(R.string.device_auto), isSelected = false),
            SelectTextBean(value = 7, showName = getString(R.string.device_manual), isSelected = false),
        )

        val dialog = BottomSelectPopup(
            this@AT1BlackStartActivity,
            binding.kvvMode.title,
            options = dialogData,
            optionSelected = { position ->
                dialogData[position].value?.let { it ->
                    addTaskItem(
                        connMgr.getSetTask(17487, 1 shl it),
                        true
                    )
                }
            }
        )

        dialog.show()
    }
}
