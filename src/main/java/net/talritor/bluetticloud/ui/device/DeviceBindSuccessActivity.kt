/*
 * Shown after a device is bound: the user either opens Wi-Fi setup for the same device, passing
 * the serial number extra along, or skips, which broadcasts a refresh event before closing.
 */
package net.talritor.bluetticloud.ui.device

import android.content.Intent

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.databinding.DeviceBindSuccessActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.DeviceWifiSettingsActivity
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.lib_base.base.BaseFullActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceBindSuccessActivity : BaseFullActivity() {

    val viewModel: DeviceBaseModel by viewModel()
    lateinit var binding: DeviceBindSuccessActivityBinding
    private lateinit var deviceSN: String
    override fun initView() {
        super.initView()
        binding = DeviceBindSuccessActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra falls back to an empty serial, so the lateinit field is always set.
        deviceSN = intent.getStringExtra("device_sn") ?: ""

        binding.btnSetupWifi.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    DeviceWifiSettingsActivity::class.java
                ).putExtra("device_sn", intent.getStringExtra("device_sn"))
            )
            // Finishing removes this screen from the back stack, so leaving Wi-Fi settings does
            // not return here.
            finish()
        }

        binding.btnSkip.setOnClickListener {
            // Every observer of the "bluetti.update" key is notified, and the payload is the key
            // string itself.
            LiveEventBus.get<Any>("bluetti.update").post("bluetti.update")
            finish()
        }

    }
}
