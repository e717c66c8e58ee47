/*
 * Shows a guide page before device binding. It reads a DeviceBean and a scene number from the
 * intent, and the scene sets the device label, notes and image. In the smart-plug scene it also
 * shows a confirmation toggle that must be selected before Next will continue. Next opens
 * DeviceBindConfigurationActivity with the serial number, the scene and, for scene type 2, the
 * master id, then closes this page.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceBalconyPvAddDeviceGuideActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.XToastUtils

/**
 * Guide page shown before binding a micro inverter (scene 3) or a smart plug (scene 4).
 */
class BalconyPVAddDeviceGuideActivity : BaseConnActivity(false) {

    private var deviceBean: DeviceBean? = null
    private val binding by lazy { DeviceBalconyPvAddDeviceGuideActivityBinding.inflate(layoutInflater) }

    override fun initView() {
        super.initView()
        setContentView(binding.root)
        deviceBean = intent.getParcelableExtra("device_bean")
        // A missing extra defaults to the micro-inverter scene. A value that matches neither
        // branch leaves the layout's default views unchanged.
        val scene = intent.getIntExtra("scene", DeviceBindConfigurationActivity.PAGE_DCDC_BIND_MICRO_INV)
        when (scene) {
            DeviceBindConfigurationActivity.PAGE_DCDC_BIND_MICRO_INV -> {
                binding.tvDeviceType.text = getString(R.string.device_micro_inv)
                binding.tvNotes.text = getString(R.string.device_add_micro_inv_notes)
                binding.ivDevice.setImageResource(R.mipmap.device_ic_add_micro_inv_lg)
            }
            DeviceBindConfigurationActivity.PAGE_DCDC_BIND_SMART_PLUG -> {
                binding.tvDeviceType.text = getString(R.string.device_smart_plug)
                binding.tvNotes.text = getString(R.string.device_add_smart_plug_notes)
                binding.ivDevice.setImageResource(R.mipmap.device_ic_add_smart_plug_lg)
                binding.tvOperationConfirm.visibility = View.VISIBLE
            }
        }
        // Both click listeners are attached only when a bean was passed, so without one, Next does
        // nothing.
        deviceBean?.let {
            binding.btnNext.setOnClickListener {
                // The toggle is made visible only in the smart-plug scene, so the micro-inverter
                // scene always goes straight to binding.
                if (binding.tvOperationConfirm.visibility == View.VISIBLE && !binding.tvOperationConfirm.isSelected) {
                    val message = getString(R.string.device_add_smart_plug_notes_confirm_tips)
                    XToastUtils.show(this@BalconyPVAddDeviceGuideActivity, message)
                } else {
                    val sn = deviceBean?.sn
                    // Scene type 2: pass the master device id along
                    val masterId = if (deviceBean?.sceneType == 2) {
                        deviceBean?.masterId
                    } else null
                    DeviceBindConfigurationActivity.start(
                        this,
                        sn,
                        true,
                        masterId,
                        scene
                    )
                    // Finishing removes the guide from the back stack, so Back from the binding
                    // page skips it.
                    finish()
                }
            }

            binding.tvOperationConfirm.setOnClickListener {
                // Each tap flips the selected state, which the Next check reads.
                binding.tvOperationConfirm.isSelected = !binding.tvOperationConfirm.isSelected
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Subscribes again for this device whenever the page comes back from the stopped state.
        deviceBean?.let { mqttSubscribe(it) }
    }
}
