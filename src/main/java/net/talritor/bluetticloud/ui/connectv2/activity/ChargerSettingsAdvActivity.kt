/*
 * Holds advanced charger settings, sending one-bit commands to register 15600 through the task
 * queue. Factory reset runs only after the user confirms a dialog, and the button's selected state
 * picks bit 5 or bit 4. The self-adaption row appears only on protocol version 2009 or later. Its
 * tap sends bit 6 or bit 7, based on the selected state that the latest CHARGER_SETTINGS_INFO
 * event set. onResume points the connection timer at the charger-info scene.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ChargerSettingsAdvActivityBinding
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.ChargerSettings

/**
 * Advanced charger settings: self-adaption mode and factory reset.
 */
class ChargerSettingsAdvActivity : BaseConnActivity() {

    private lateinit var binding: ChargerSettingsAdvActivityBinding
    /**
     * Stays true until the first settings event, so the loading dialog is closed only once.
     */
    private var isInit = true

    override fun initView() {
        super.initView()

        binding = ChargerSettingsAdvActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnFactoryReset.setOnClickListener { view ->
            ShowDialogUtils.showCommonDialog(
                this,
                message = getString(R.string.device_factory_setting_tips1),
                positiveMethod = {
                val bitSelectMask = if (view.isSelected) {
                    // The value is 1 shl 5 = 32 when the button is selected and 1 shl 4 = 16
                    // otherwise.
                    5
                } else {
                    4
                }
                addTaskItem(ProtocolParse.commonSetTask(15600, 1 shl bitSelectMask), true)
                addDeviceSettingsClickEvent("factory_reset")
            }
            )
        }

        // Below protocol version 2009 the row is hidden, so its command cannot be sent.
        binding.itemSelfAdaptionMode.visibility = if (connMgr.getProtocolVer() >= 2009) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.itemSelfAdaptionMode.endImageView.setOnClickListener { view ->
            val bitSelectMask = if (view.isSelected) {
                6
            } else {
                7
            }
            // The value is 1 shl 6 = 64 when the view is selected and 1 shl 7 = 128 when it is
            // not.
            addTaskItem(connMgr.getSetTask(15600, 1 shl bitSelectMask), true)
            addDeviceSettingsClickEvent("addDeviceSettingsClickEvent")
        }
    }

    override fun initData() {
        super.initData()

        LiveEventBus.get("CHARGER_SETTINGS_INFO", ChargerSettings::class.java).observe(this) {
            if (isInit) {
                isInit = false
                loadingDialog.close()
            }
            // Only a selfAdaptionEnable value of 2 marks the row selected, and any other value
            // clears it.
            binding.itemSelfAdaptionMode.isSelected = it.selfAdaptionEnable == 2
        }
    }

    override fun onResume() {
        super.onResume()
        // The timer scene is set on every resume, but the timer is started only if it is not
        // already running.
        connMgr.setTimerScene(TimerScene.CHARGER_INFO)
        if (!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
    }
}
