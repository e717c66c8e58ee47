/*
 * Offers recovery options for an offline device in a dialog with a message, a change-network
 * button, a Bluetooth-connection button and a cancel button. The device's model, scene types,
 * master id and ownership decide which message and buttons appear. Each action button runs its
 * callback and then dismisses the dialog.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceOfflineOptionsDialogBinding
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.lib_base.utils.getScreenWidth

class DeviceOfflineOptionDialog(
        cxt: Context,
        device: DeviceBean,
        onChangeNetwork: () -> Unit,
        onBluetoothConn: () -> Unit
) : Dialog(cxt, R.style.commonDialogStyle) {

    val binding: DeviceOfflineOptionsDialogBinding
    init {
        binding = DeviceOfflineOptionsDialogBinding.inflate(LayoutInflater.from(cxt))
        setContentView(binding.root)
        // An S1 whose parentSceneType is 2 gets the second tip text, and the same case also hides
        // the change-network button below.
        binding.tvMsg.text = cxt.getString(if (device.model == "S1" && device.parentSceneType == 2) {
            R.string.device_conn_offline_tips2
        } else {
            R.string.device_offline_tips
        })
        // Bluetooth is offered only when sceneType is not 1 and masterId is null or empty.
        binding.btnBluetoothConn.visibility = if (device.sceneType != 1 && device.masterId.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.btnChangeNetwork.visibility = if (!device.isOwner || (device.model == "S1" && device.parentSceneType == 2)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.btnChangeNetwork.setOnClickListener {
            onChangeNetwork()
            dismiss()
        }
        binding.btnBluetoothConn.setOnClickListener {
            onBluetoothConn()
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
        // The width is set after super.show() to 85% of the screen width, so a 1080 px screen
        // gives 918 px, and the height wraps the content.
        window?.setLayout((getScreenWidth(context) * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
