/*
 * Shows the device list's action menu and sends each entry to its screen. The constructor hides
 * remote management unless the user's roles include the admin value. It also registers this dialog
 * as the click listener of all four entries, so every tap goes through onClick. onClick starts the
 * matching activity, logs one analytics event, and then always dismisses the menu.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.databinding.DeviceDialogListActionMenuBinding
import net.talritor.bluetticloud.ui.common.QrCodeScanActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceBluetoothScanActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceParallelMgtActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceRemoteMgtActivity
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import unnamed.AnalyticsUtils

class DeviceListActionMenuDialog(val activity: Activity) :
    BluettiBasePopup(activity, hasInput = false), View.OnClickListener {

    private lateinit var binding: DeviceDialogListActionMenuBinding

    /**
     * binding is assigned in dialogContentView, which must have run before this block or the
     * lateinit access throws.
     */
    init {
        //remote management
        binding.itemRemoteMgt.visibility =
            if (BluettiUtils.userRoles.contains(UserRole.ADMIN.value)) View.VISIBLE else View.GONE

        // add device
        binding.itemAddDevice.setOnClickListener(this)
        // scan qr code
        binding.itemScan.setOnClickListener(this)
        // parallel management
        binding.itemParallelMgt.setOnClickListener(this)
        // remote management
        binding.itemRemoteMgt.setOnClickListener(this)
    }

    override fun dialogContentView(): View {
        binding = DeviceDialogListActionMenuBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun onClick(v: View) {
        // The branches compare against the bound views' ids at runtime rather than against
        // constants.
        when (v.id) {
            binding.itemAddDevice.id -> {
                DeviceBluetoothScanActivity.start(activity, actionType = "BLUETOOTH_BIND")
                AnalyticsUtils.logEvent("add_device")
            }

            binding.itemScan.id -> {
                activity.startActivity(Intent(activity, QrCodeScanActivity::class.java))
                AnalyticsUtils.logEvent("scan_device")
            }

            binding.itemParallelMgt.id -> {
                activity.startActivity(Intent(activity, DeviceParallelMgtActivity::class.java))
                AnalyticsUtils.logEvent("parallel_management")
            }

            binding.itemRemoteMgt.id -> {
                activity.startActivity(Intent(activity, DeviceRemoteMgtActivity::class.java))
                AnalyticsUtils.logEvent("remote_management")
            }
        }
        // Runs after any branch, including a tap whose id matches no branch.
        dismiss()
    }

    override fun show(gravity: Int) {
        super.show(gravity)
    }
}
