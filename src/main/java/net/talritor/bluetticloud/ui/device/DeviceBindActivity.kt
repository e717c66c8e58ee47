/*
 * Binds a device to the account using the serial number the user types, then routes on the
 * server's answer. The confirm button is enabled only while the input is not blank, and each tap
 * sends the trimmed SN through DeviceBaseModel and observes the result for the activity's
 * lifecycle. A success either finishes back to the caller, opens a bind-success screen, or returns
 * to the main screen. An error either shows a toast or opens the bound-by-other-account screen.
 */
package net.talritor.bluetticloud.ui.device

import android.content.Intent
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceBindActivityBinding
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceBindActivity : BaseFullActivity() {

    lateinit var binding: DeviceBindActivityBinding

    val viewModel: DeviceBaseModel by viewModel()

    override fun initView() {
        super.initView()
        binding = DeviceBindActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.edtDeviceSn.editTextView.afterTextChanged {
            // Enables confirm only for non-blank text, so whitespace alone keeps it disabled.
            binding.btnConfirm.isEnabled = !it.isNullOrBlank()
        }
        binding.btnConfirm.setOnClickListener {
            hideKeyboard()
            // Surrounding spaces are removed, so " ABC " is sent as "ABC".
            val sn = binding.edtDeviceSn.text.trim().toString()
            viewModel.deviceBindBySn(sn).observe(this, Observer {
                when (it) {
                    is ApiResult.Success -> {
                        // Result code 546 is set on any success, even when the response carries no
                        // device data.
                        setResult(546)
                        it.data?.let { device ->
                            when (intent.getIntExtra("businessFlag", DeviceScanActivity.FLAG_DEVICE_BIND)) {
                                DeviceScanActivity.FLAG_SERVICE -> {
                                    setResult(546)
                                    finish()
                                    return@Observer
                                }
                            }
                            // Devices with supportNetworkingComm equal to 1 go to the bind-success
                            // screen with the SN, and this screen closes. Other devices post a
                            // bluetti.update event and open MainActivity, leaving this activity
                            // open.
                            if (device.supportNetworkingComm == 1) {
                                startActivity(
                                    Intent(
                                        this,
                                        DeviceBindSuccessActivity::class.java
                                    ).putExtra(
                                        "device_sn",
                                        sn
                                    )
                                )
                                finish()
                            } else {
                                LiveEventBus.get<Any>("bluetti.update").post("bluetti.update")
                                startActivity(Intent(this,MainActivity::class.java))
                            }
                        }
                    }
                    is ApiResult.Error -> {
                        // Error code 20100004 opens the bound-by-other-account screen with the SN
                        // and the server message as BoundAccount. Other errors toast the message,
                        // or the add-failed string when the message is null.
                        if (it.exception.errCode != 20100004) {
                            toast(it.exception.msg ?: resources.getString(R.string.addfail))
                        } else {
                            startActivity(Intent(this, DeviceBoundByOtherAccountActivity::class.java).putExtra("device_sn", sn)
                                .putExtra("BoundAccount", it.exception.msg))
                        }
                    }
                }
            })
        }

    }


}
