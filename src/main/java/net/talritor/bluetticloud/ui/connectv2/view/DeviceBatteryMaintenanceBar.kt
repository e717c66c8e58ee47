/*
 * Shows a compact battery maintenance status bar: update() stores a status code, progress and
 * serial number, then switches the icon, message and visible child views. Tapping the bar or its
 * action icon opens DeviceBatteryMaintenanceActivity with the stored status and progress as
 * extras. The don't-remind link records status 2 for the stored serial through ReminderManager,
 * asks the host through ActionCallBack to hide the bar, and shows a toast.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceBatteryMaintenanceBarBinding
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceBatteryMaintenanceActivity
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.getThemeAttr

class DeviceBatteryMaintenanceBar @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseViewGroup(
    context, attrs, defStyleAttr
) {
    var binding: DeviceBatteryMaintenanceBarBinding
    var actionCallBack: ActionCallBack? = null
    private var deviceSn: String = ""
    // Built on first use, so a bar that never gets the don't-remind tap never creates a
    // ReminderManager.
    private val reminderManager by lazy {
        net.talritor.bluetticloud.ui.connectv2.tools.ReminderManager(context)
    }
    init {
        binding = DeviceBatteryMaintenanceBarBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.tvDonotRemind.setOnClickListener {
            // The serial stays empty until update() runs; in that case no status is written, but
            // the callback and toast still happen.
            if (deviceSn.isNotEmpty()) {
                reminderManager.updateDeviceStatus(deviceSn, 2)
            }
            actionCallBack?.hideView()
            XToastUtils.show(
                AppManager.getInstance().currentActivity,
                context.getString(R.string.battery_maintenance_msg1)
            )
        }

        // The extras are read when the tap happens, so they carry whatever update() stored last,
        // not the values present at construction.
        binding.ivAction.setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    DeviceBatteryMaintenanceActivity::class.java
                ).putExtra("packAgingStatus", packAgingStatus).putExtra("packAgingProgress", packAgingProgress)
            )
        }

        binding.root.setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    DeviceBatteryMaintenanceActivity::class.java
                ).putExtra("packAgingStatus", packAgingStatus).putExtra("packAgingProgress", packAgingProgress)
            )
        }
    }

    private var packAgingStatus: Int = 0
    private var packAgingProgress: Int = 0

    fun update(packAgingStatus: Int, packAgingProgress: Int, deviceSn: String) {
        this.deviceSn = deviceSn
        this.packAgingStatus = packAgingStatus
        // Progress is capped at 10 and later multiplied by 10 to give a percentage: 7 shows 70%,
        // while 15 is capped to 10 and shows 100%.
        this.packAgingProgress = packAgingProgress.coerceAtMost(10)
        // The don't-remind link is hidden for statuses 1 and 5 and shown for every other value;
        // the progress bar and percentage appear only for status 2.
        binding.tvDonotRemind.visibility =
            if (packAgingStatus == 1 || packAgingStatus == 5) GONE else VISIBLE
        binding.pbAging.visibility = if (packAgingStatus == 2) VISIBLE else GONE
        binding.tvProgress.visibility = if (packAgingStatus == 2) VISIBLE else GONE

        // A status outside 1 to 5 matches no branch, so the previous icon and message stay in
        // place.
        when (packAgingStatus) {
            1 -> {//需要去激活
                binding.ivStatus.setImageResource(R.mipmap.device_ic_maintenance_sm)
                binding.tvStatus.setText(R.string.battery_maintenance_remind_msg)
            }

            2 -> {//在去激活
                binding.ivStatus.setImageResource(R.mipmap.device_ic_maintenance_sm)
                binding.tvStatus.setText(R.string.device_battery_maintenance_ing)
                binding.pbAging.progress = this.packAgingProgress*10
                binding.tvProgress.text = "${this.packAgingProgress*10}%"
            }

            3 -> {//去激活完成
                binding.ivStatus.setImageResource(getThemeAttr(context, R.attr.common_ic_success_sm_2).resourceId)
                binding.tvStatus.setText(R.string.battery_maintenance_finish)
            }

            4 -> {//去激活主端终止
                binding.ivStatus.setImageResource(R.mipmap.device_ic_termination_sm)
                binding.tvStatus.setText(R.string.battery_maintenance_termination_msg)
            }

            5 -> {//不需要去激活
                binding.ivStatus.setImageResource(R.mipmap.dark_ic_warn_sm_2)
                binding.tvStatus.setText(R.string.battery_maintenance_remind_msg)
            }

        }


    }

    interface ActionCallBack {
        fun hideView()
    }
}
