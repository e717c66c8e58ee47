/*
 * Popup of connection actions for a device. Each of the four items passes a code to onConfirm,
 * then dismisses: 1 Wi-Fi, 2 Bluetooth, 3 change network, 4 upgrade. The change-network and
 * upgrade items are visible only for a non-null device whose isOwner is true.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.databinding.DeviceDialogConnModeSelectBinding
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class DeviceConnModeDialog(
    val activity: Activity,
    val device: DeviceBean?,
    val onConfirm: (Int) -> Unit
) : BluettiBasePopup(activity, device?.name) {

    /**
     * The init block reads this, so dialogContentView must have assigned it before init runs, or
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DeviceDialogConnModeSelectBinding

    init {
        binding.itemBluetooth.visibility = View.VISIBLE
        binding.itemWifi.setOnClickListener {
            onConfirm(1)
            dismiss()
        }
        binding.itemBluetooth.setOnClickListener {
            onConfirm(2)
            dismiss()
        }
        binding.itemChangeNetwork.setOnClickListener {
            onConfirm(3)
            dismiss()
        }
        binding.itemUpgrade.setOnClickListener {
            onConfirm(4)
            dismiss()
        }
        // A null device hides both owner-only items.
        binding.itemChangeNetwork.visibility =
            if (device != null && device.isOwner) View.VISIBLE else View.GONE
        binding.itemUpgrade.visibility =
            if (device != null && device.isOwner) View.VISIBLE else View.GONE
    }

    override fun dialogContentView(): View {
        // Inflated with the context of the popup's contentView.
        binding = DeviceDialogConnModeSelectBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }
}
