package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceBatteryMaintenanceActivityBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.tools.ConnConstantsV2
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolAddrV2
import net.talritor.bluetticloud.ui.connectv2.view.DeviceBatteryMaintenanceDialog
import net.talritor.lib_base.utils.getThemeAttr

/**
 * Battery maintenance (pack aging): shows the status that the home data reports (1 needed,
 * 2 running with progress in tenths, 3 finished, 4 ended by the device, 5 not needed) and starts
 * a maintenance run after the user agrees in [DeviceBatteryMaintenanceDialog].
 */
class DeviceBatteryMaintenanceActivity : BaseConnActivity() {
    private lateinit var binding: DeviceBatteryMaintenanceActivityBinding

    override fun initView() {
        super.initView()
        binding = DeviceBatteryMaintenanceActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(getString(R.string.device_battery_maintenance))
        binding.recyclerView.visibility = View.GONE
        binding.btnAction.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            DeviceBatteryMaintenanceDialog(this, connMgr.deviceSn, false) { agree ->
                if (agree) addTaskItem(connMgr.getSetTask(ProtocolAddrV2.ADV_BATTERY_AGING, 1), true)
            }.show()
        }
        updateView(
            intent.getIntExtra("packAgingStatus", connMgr.deviceDataV2.homeData?.packAgingStatus ?: 0),
            intent.getIntExtra("packAgingProgress", connMgr.deviceDataV2.homeData?.packAgingProgress ?: 0)
        )
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get(ConnConstantsV2.ACTION_APP_HOME_DATA, DeviceHomeData::class.java).observe(this) {
            updateView(it.packAgingStatus, it.packAgingProgress)
        }
        connMgr.timerScene = TimerScene.HOME_INFO
        connMgr.startTimer()
    }

    private fun updateView(status: Int, progress: Int) {
        val percent = progress.coerceAtMost(10) * 10
        binding.pbAging.visibility = if (status == 2) View.VISIBLE else View.GONE
        binding.tvProgress.visibility = if (status == 2) View.VISIBLE else View.GONE
        binding.pbAging.progress = percent
        binding.tvProgress.text = "$percent%"
        // A run can be started unless one is running.
        binding.clAction.visibility = if (status == 2) View.GONE else View.VISIBLE
        when (status) {
            2 -> {
                binding.ivStatus.setImageResource(R.mipmap.device_ic_maintenance_sm)
                binding.tvStatus.setText(R.string.device_battery_maintenance_ing)
            }
            3 -> {
                binding.ivStatus.setImageResource(getThemeAttr(this, R.attr.common_ic_success_sm_2).resourceId)
                binding.tvStatus.setText(R.string.battery_maintenance_finish)
            }
            4 -> {
                binding.ivStatus.setImageResource(R.mipmap.device_ic_termination_sm)
                binding.tvStatus.setText(R.string.battery_maintenance_termination_msg)
            }
            5 -> {
                binding.ivStatus.setImageResource(R.mipmap.dark_ic_warn_sm_2)
                binding.tvStatus.setText(R.string.battery_maintenance_not_needed)
            }
            else -> {
                binding.ivStatus.setImageResource(R.mipmap.device_ic_maintenance_sm)
                binding.tvStatus.setText(R.string.battery_maintenance_remind_msg)
            }
        }
        binding.tvStatusMsg.setText(R.string.battery_maintenance_caption)
    }
}
