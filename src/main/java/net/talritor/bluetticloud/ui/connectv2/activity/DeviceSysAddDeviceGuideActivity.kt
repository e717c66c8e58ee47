/*
 * Shows a guide screen before binding a smart plug or micro inverter to a device, then hands off
 * to DeviceBindConfigurationActivity. initView picks the smart plug or micro inverter text and
 * image from the connected model and the "scene" extra. For the smart plug it makes the user tick
 * a confirmation view before Next proceeds. The bean from the "device_bean" extra supplies the
 * serial number and master id passed on, and is subscribed again over MQTT when the screen
 * restarts.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSysAddDeviceGuideActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.XToastUtils

class DeviceSysAddDeviceGuideActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceSysAddDeviceGuideActivityBinding
    /**
     * Null when the intent carries no "device_bean" extra; then Next only closes the screen and
     * onRestart subscribes nothing.
     */
    private val deviceBean: DeviceBean? by lazy {
        intent.getParcelableExtra("device_bean")
    }


    override fun initView() {
        super.initView()
        binding = DeviceSysAddDeviceGuideActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // scene 3 shows the micro inverter guide, scene 4 the smart plug guide
        val scene = intent.getIntExtra("scene", DeviceBindConfigurationActivity.PAGE_DCDC_BIND_MICRO_INV)
        // The model check comes first, so AC380 and AC_HUB always get the smart plug guide
        // whatever the scene; a scene matching neither branch keeps the layout's default texts and
        // image.
        when {
            setOf(DeviceModel.AC380.realName, DeviceModel.AC_HUB.realName).contains(connMgr.deviceModel)
                    || scene == DeviceBindConfigurationActivity.PAGE_DCDC_BIND_SMART_PLUG -> {
                binding.tvDeviceType.text = getString(R.string.device_smart_plug)
                binding.tvNotes.text = getString(R.string.device_add_smart_plug_notes)
                binding.ivDevice.setImageResource(R.mipmap.device_ic_add_smart_plug_lg)
                binding.tvOperationConfirm.visibility = View.VISIBLE
            }

            scene == DeviceBindConfigurationActivity.PAGE_DCDC_BIND_MICRO_INV -> {
                binding.tvDeviceType.text = getString(R.string.device_micro_inv)
                binding.tvNotes.text = getString(R.string.device_add_micro_inv_notes)
                binding.ivDevice.setImageResource(R.mipmap.device_ic_add_micro_inv_lg)
            }
        }
        binding.btnNext.setOnClickListener {
            // The confirmation view is made visible only in the smart plug branch, so micro
            // inverter guides pass this gate without a tick.
            if (binding.tvOperationConfirm.visibility == View.VISIBLE) {
                if (!binding.tvOperationConfirm.isSelected) {
                    XToastUtils.show(this, getString(R.string.device_add_smart_plug_notes_confirm_tips))
                    return@setOnClickListener
                }
            }
            // On an AC380 the button does nothing after the confirmation check: it starts nothing
            // and the screen stays open.
            if (connMgr.deviceModel != DeviceModel.AC380.realName) {
                deviceBean?.let {
                    // The master id is passed only when sceneType is 2, otherwise null.
                    DeviceBindConfigurationActivity.start(this, it.sn,true, if (it.sceneType == 2) it.masterId else null, scene)
                }
                finish()
            }
        }

        binding.tvOperationConfirm.setOnClickListener {
            // isSelected holds the tick state that the Next handler reads.
            it.isSelected = !it.isSelected
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Runs when the activity comes back from the stopped state, renewing the MQTT subscription
        // for the same bean.
        deviceBean?.let {
            mqttSubscribe(it)
        }
    }
}
