/*
 * Shows and edits a low/high SoC range with a two-thumb slider. Values come from the connection
 * manager's cached base settings at start and from BASE_SETTINGS_INFO bus events afterwards.
 * Whichever source arrives first closes the loading dialog. Releasing the slider queues two set
 * tasks unless the app is read-only. A two-second lock then keeps incoming events from overwriting
 * the label.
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
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.view.DeviceSoCSeekBar
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.utils.getThemeAttr

class DeviceSettingsSOCAdvActivity: BaseConnActivity(false) {
    private lateinit var binding: DeviceSettingsSocActivityBinding
    /**
     * Lets the loading dialog close only once, whichever source delivers data first.
     */
    private var isDataInitialized = false

    /**
     * While true, bus updates leave the label alone, so it does not jump back to old values before
     * the device reports the new ones.
     */
    private var settingLock = false
    private var settingLockJob: Job? = null

    override fun initView() {
        super.initView()
        binding = DeviceSettingsSocActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvSocDesc.visibility = View.GONE
        binding.titleBar.showRightIcon(true)
        binding.titleBar.setRightIcon(getThemeAttr(R.attr.tool_bar_ic_help).resourceId)
        binding.titleBar.rightView.setOnClickListener {
            DeviceSettingsFuncDescDialog(this,"soc_setting_adv").show()
        }
        binding.seekBarSoc.setViewType(DeviceSoCSeekBar.TYPE_SLIDER_DOUBLE)
        binding.seekBarSoc.setSlipCallBack(object : DeviceSoCSeekBar.SlipCallBack {
            override fun inSliding(leftValue: Int, rightValue: Int, isLeft: Boolean) {
                // The label follows the thumbs live, but nothing is sent until release.
                setSocValue(leftValue, rightValue)
            }

            override fun slipFinish(leftValue: Int, rightValue: Int) {
                if(isAppReadOnly()){
                    return
                }
                // Sends the low value to 2075, then the high value to 2083, with 100 ms between
                // them.
                lifecycleScope.launch {
                    addSetTask(2075,leftValue)
                    delay(100)
                    addSetTask(2083,rightValue)
                }
                // Runs right after launching the writes, not after they finish.
                settingLock()
            }

        })
    }

    override fun initData() {
        super.initData()
        // If no settings are cached yet, the dialog stays open until the first bus event.
        connMgr.deviceDataV2.baseSettings?.let {
            setSocValue(it.socHoldingLow, it.socHoldingHigh)
            if (!isDataInitialized) {
                loadingDialog.close()
                isDataInitialized = true
            }
        }
        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java).observe(this) {
            if (!isDataInitialized) {
                loadingDialog.close()
                isDataInitialized = true
            }
            if (!settingLock) {
                setSocValue(it.socHoldingLow, it.socHoldingHigh)
            }
        }
    }




    private fun setSocValue(socLow:Int,socHigh:Int){
        // For 20 and 90 this gives "20% - 90%", with each "%" resized to text_size_primary.
        val percent="$socLow% - $socHigh%"
        binding.tvSocValue.text = TextViewUtils.sizeSpan(
            percent,
            mutableListOf("%"),
            resources.getDimension(R.dimen.text_size_primary).toInt()
        )
    }

    override fun onResume() {
        super.onResume()
        connMgr.timerScene=TimerScene.BASE_SETTINGS_SINGLE
        connMgr.startTimer()
    }

    // Holds the lock for two seconds after a setting was sent
    private fun settingLock(){
        settingLock = true
        // Cancelling the earlier job means repeated releases restart the two-second window, so an
        // older job cannot clear the lock early.
        settingLockJob?.cancel()
        settingLockJob = lifecycleScope.launch {
            delay(2000)
            settingLock = false
            cancel()
        }
    }
}
