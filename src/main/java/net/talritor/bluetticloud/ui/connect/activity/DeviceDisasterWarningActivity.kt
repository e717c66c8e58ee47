/*
 * Shows and toggles a device's disaster warning mode over the Modbus connection held by connMgr.
 * The polling loop queues a one-register read of address 0x2F83 every two seconds, and parsed
 * results arrive as DisasterWarningData on the LiveEventBus key "DISASTER_WARNING_MODE". Each
 * result updates the views and is stored, so the switch button knows which value to write to that
 * same register. The details button fetches warning data by board SN and opens a dialog. initView
 * must run before initData, because the observer reads binding.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDisasterWarningActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connectv2.bean.DisasterWarningData
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceDisasterWarningDialog
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * energy storm device disaster warning setting
 */
class DeviceDisasterWarningActivity : BaseConnActivity() {

    private lateinit var binding: DeviceDisasterWarningActivityBinding
    /**
     * Read from the "device_bean" intent extra; if it or its boardSn is null, the details button
     * does nothing.
     */
    var deviceBean: DeviceBean? = null
    /**
     * Holds the last state received from the bus and decides whether the switch writes off or on;
     * until the first event it keeps its default values.
     */
    private var disasterWarningData = DisasterWarningData()

    // polls the disaster warning register every 2 seconds
    private val readJob by lazy {
        // launch starts the loop as soon as the lazy value is first read, which happens in
        // initData; lifecycleScope also cancels it when the activity is destroyed.
        lifecycleScope.launch {
            while (true) {
                val address = 0x2F83
                connMgr.addTaskItem(
                    ProtocolParse.buildReadTask(
                        address, 1, connMgr.modbusSlaveAddr
                    )
                )
                delay(2000)
            }
        }
    }

    override fun initView() {
        super.initView()
        binding = DeviceDisasterWarningActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        deviceBean = intent.getParcelableExtra("device_bean")

        // For the PLP025 model, these texts replace the status and message texts set in the
        // layout.
        if (connMgr.deviceModel == DeviceModel.PLP025.realName) {
            binding.tvAlertStatus.text =
                getString(R.string.device_disaster_warning_in_progress)
            binding.tvAlertMsg.text =
                getString(R.string.device_disaster_warning_rv_msg1)
        }

        binding.btnDetails.setOnClickListener {
            val model: DeviceBaseModel by viewModel()
            // need sn
            deviceBean?.boardSn?.let { sn ->
                model.deviceDisasterWarningBySN(sn).observe(this@DeviceDisasterWarningActivity) {
                    if (it is ApiResult.Success) {
                        it.data?.let {
                            val isOwner = deviceBean?.isOwner == true
                            // The dialog's callback writes 16 to the same register that the switch
                            // uses.
                            DeviceDisasterWarningDialog(this, it, isOwner) {
                                val address = 0x2F83
                                val value = 16
                                addTaskItem(connMgr.getSetTask(address, value), true)
                            }.show()
                        }
                    }
                }
            }
        }

        binding.btnSwitch.setOnClickListener {
            // Example: if the last report had enable == 1, a tap writes 2; any other enable value
            // writes 1 and also records the storm_mode_enable event.
            if (disasterWarningData.enable == 1) {
                val address = 0x2F83
                val value = 2// off
                addTaskItem(connMgr.getSetTask(address, value), true)
            } else {
                val address = 0x2F83
                val value = 1// on
                addTaskItem(connMgr.getSetTask(address, value), true)
                // storm report
                val userViewModel: UserViewModel by viewModel()
                userViewModel.effectAdd("storm_mode_enable", "STORM_ALARM_USER")
            }
        }
    }

    override fun initData() {
        super.initData()
        connMgr.cancelTimer()
        readJob.start()

        val key = "DISASTER_WARNING_MODE"
        LiveEventBus.get(key, DisasterWarningData::class.java).observe(this) {
            // A reply means any pending loading dialog can be closed.
            loadingDialog.close()
            disasterWarningData = it
            // The status block is first shown here, once real data has arrived.
            if (binding.llEnableStatus.visibility == View.GONE) binding.llEnableStatus.isVisible =
                true
            if (connMgr.deviceModel == DeviceModel.PLP025.realName) {
                binding.tvMsg.text =
                    getString(if (it.enable == 1) R.string.device_disaster_warning_rv_open_msg1 else R.string.device_disaster_warning_rv_off_msg1)
            }
            // The details row shows only when the mode is enabled and status equals 1.
            binding.llDetails.isVisible = it.enable == 1 && it.status == 1
            binding.tvSwitchStatus.text =
                getString(if (it.enable == 1) R.string.device_status_enabled else R.string.device_status_disabled)
            binding.btnSwitch.setBackgroundResource(if (it.enable == 1) R.drawable.btn_negative_bg_selector else R.drawable.btn_primary_bg_selector_v3)
            binding.btnSwitch.text =
                getString(if (it.enable == 1) R.string.device_disaster_warning_off else R.string.device_disaster_warning_open)
            binding.btnSwitch.setTextColor(
                getThemeAttr(
                    this@DeviceDisasterWarningActivity,
                    if (it.enable == 1) R.attr.app_color_primary else R.attr.btnPrimary_textColor_normal
                ).data
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading readJob here creates the job if it was never read before.
        if (readJob.isActive) readJob.cancel()
    }
}
