/*
 * Shows a popup that asks for the device's Bluetooth password, with its serial number and a
 * 60-second countdown that closes the popup when it runs out. A matching password runs onSuccess,
 * marks success and closes the popup. Every other way out, whether timeout, dismissal or the close
 * button, disconnects the device through ConnectManager.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.app.Activity
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceBluetoothPasswordCheckDialogBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class DeviceBluetoothPswCheckDialog(
    private val activity: Activity,
    private val deviceSn: String,
    private val bluetoothPassword:String,
    private val onSuccess:()->Unit
) :
    BluettiBasePopup(activity, activity.getString(R.string.device_bluetooth_conn_password), showTipsIcon = true) {

    private lateinit var binding: DeviceBluetoothPasswordCheckDialogBinding

    private var isSuccess = false

    private var countDownTimer: CountDownTimer

    /**
     * binding is lateinit but used here, so dialogContentView must already have run during the
     * base popup's construction.
     */
    init {
        binding.tvDeviceSn.text = deviceSn

        // Ticks each second and shows the whole seconds left; when it finishes, dismiss
        // disconnects because isSuccess is still false.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountDown.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                if (isShowing) {
                    dismiss()
                }
            }
        }

        countDownTimer.start()
    }

    override fun dialogContentView(): View {
        DeviceBluetoothPasswordCheckDialogBinding.inflate(LayoutInflater.from(contentView.context))
            .let {
                binding = it
                return it.root
            }
    }

    override fun positiveClick() {
       val str = binding.edtPassword.text.toString()
        // A match is checked first. Otherwise, a length other than 6 gets the length message
        // before any mismatch message.
        if (str.isNotEmpty() && str == bluetoothPassword){
            onSuccess()
            isSuccess = true
            countDownTimer.cancel()
            dismiss()
            return
        }

        if (str.length != 6) {
            XToastUtils.show(activity, getString( R.string.device_bluetooth_password_input_msg2))
            return
        }

        if (str != bluetoothPassword) {
            XToastUtils.show(activity, getString(R.string.device_bluetooth_password_input_error_msg))
            return
        }

        isSuccess = true
        onSuccess()
        countDownTimer.cancel()
        dismiss()

    }

    /**
     * isSuccess must be set before dismiss is called, so that a verified device stays connected.
     */
    override fun dismiss() {
        if (!isSuccess) {
            ConnectManager.getInstance(activity).disconnectDevice()
        }
        super.dismiss()
    }

    override fun closeClick() {
        ConnectManager.getInstance(activity).disconnectDevice()
        super.closeClick()
    }

    override fun showTips() {
        super.showTips()

    }

}
