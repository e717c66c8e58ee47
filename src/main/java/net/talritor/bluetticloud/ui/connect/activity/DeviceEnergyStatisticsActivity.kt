/*
 * Shows four cumulative energy totals for the connected device (PV, purchased, feedback and load)
 * and lets the user reset them. initView builds the layout and shows a loading dialog, and its
 * title-bar button queues the reset command after a confirmation dialog. initData stops the
 * manager's timer, starts this screen's own periodic read, and observes two event-bus channels:
 * "ADDITIONAL_DATA" fills in the totals, and "DATA_SET_RESULT" zeroes them when the reset is
 * acknowledged. The observers write to binding, which initView assigns. onDestroy cancels the
 * polling timer.
 */
package net.talritor.bluetticloud.ui.connect.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceEnergyStatisticsActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.bean.DeviceAdditionalData
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.lib_base.base.BaseFullActivity

class DeviceEnergyStatisticsActivity : BaseFullActivity() {

    /**
     * Created by startReadDataTimer and cancelled and set back to null in onDestroy, together with
     * timerTask.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    lateinit var binding : DeviceEnergyStatisticsActivityBinding
    private val connectManager by lazy { ConnectManager.getInstance(applicationContext) }

    /**
     * Stays true until the first "ADDITIONAL_DATA" event, so the loading dialog is closed only
     * once.
     */
    private var isInit : Boolean = true

    private val loadingDialog:LoadingDialog by lazy {
        LoadingDialog(this).setLoadingText(getString(R.string.prompt_loading)).setInterceptBack(false)
    }

    override fun initView() {
        binding = DeviceEnergyStatisticsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.rightView.setOnClickListener {
            ShowDialogUtils.showCommonDialog(this@DeviceEnergyStatisticsActivity, getString(R.string.device_clear_power_generation_prompt)) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Register 3022 clears the energy statistics; the command is sent twice
                    repeat(2){
                        // Each send waits 500 ms first, so the two commands go out about 500 ms
                        // and 1000 ms after the user confirms.
                        delay(500)
                        connectManager.addTaskItem(ProtocolParse.commonSetTask(3022, 1))
                    }
                }
            }
        }

        loadingDialog.show()
    }

    override fun initData() {
        // Stops the manager's own timer before this screen starts polling with its own timer.
        connectManager.cancelTimer()
        startReadDataTimer()
        LiveEventBus.get("ADDITIONAL_DATA", DeviceAdditionalData::class.java).observe(this, Observer {
            if (isInit) {
                isInit = false
                loadingDialog.close()
            }
            binding?.let {view->
                view.powerPv.setEndText(String.format("%.1fkwh", it.pvTotalPower))
                view.powerPurchased.setEndText(String.format("%.1fkwh", it.inverterTotalPower))
                view.powerFeedback.setEndText(String.format("%.1fkwh", it.feedbackTotalPower))
                view.powerLoad.setEndText(String.format("%.1fkwh", it.loadTotalPower))

            }
        })

        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java).observe(this, Observer {
            // Only results for register 3022 reset the display, and other set results are ignored.
            // The zeros stay until the next poll delivers fresh totals.
            if (it.addr == 3022){
                binding?.let { view ->
                    view.powerPv.setEndText(String.format("%.1fkwh", 0f))
                    view.powerPurchased.setEndText(String.format("%.1fkwh", 0f))
                    view.powerFeedback.setEndText(String.format("%.1fkwh", 0f))
                    view.powerLoad.setEndText(String.format("%.1fkwh", 0f))
                }
            }
        })
    }

    private fun startReadDataTimer() {
        if (timer == null){
            timer = Timer()
        }
        if (timerTask == null){
            timerTask = object : TimerTask() {
                override fun run() {
                    connectManager.addTaskItem(ProtocolParse.getReadTask(70))
                }
            }
        }
        // The first read is queued after 1 s and then about every 15 s (1 s, 16 s, 31 s, and so
        // on). Timer.schedule with a period uses fixed-delay timing.
        timer?.schedule(timerTask, 1000,15000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops read tasks from being queued after the screen closes. Setting both
        // fields to null lets startReadDataTimer build new objects if it runs again.
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }
}
