/*
 * Fridge about screen that shows the device image, a serial label and fixed specification values.
 * It then keeps a Bluetooth signal icon up to date from RSSI events. initView must run before
 * initData, because the RSSI observer draws into binding.
 */
package net.talritor.bluetticloud.ui.device_fridge.activity

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.FridgeAboutActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

class FridgeAboutActivity : BaseFullActivity() {

    private lateinit var binding: FridgeAboutActivityBinding
    var deviceBean: DeviceBean? = null
    override fun initView() {
        super.initView()
        binding = FridgeAboutActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is null if the extra is missing, so every later use goes through safe calls.
        deviceBean = intent.getParcelableExtra("device_bean")
        val connMgr = ConnectManager.getInstance(applicationContext)
        binding.ivDevice.bluettiLoadUrl(deviceBean?.imgUrl)
        binding.tvDeviceModel.text = "F045D"
        // 没有子设备SN时显示蓝牙名称
        binding.kvvSn.value = deviceBean?.subSn ?: connMgr.btName
        binding.kvvCapacity.value = "55L"
        binding.kvvProduceSize.value = "710*420*475mm"
        binding.kvvRatedPower.value = "65W"
        binding.kvvNetWeight.value = "24Kg"
        binding.kvvTemperatureRange.value = "–20°C ~ 20°C"
        binding.kvvVoltage.value = getString(R.string.fridge_production_info_voltage)
        binding.kvvNoise.value = "≤35dB"
    }

    override fun initData() {
        super.initData()
        // The observer is tied to this activity's lifecycle. Each Int posted to BLUETOOTH_RSSI
        // redraws the icon at the item's end.
        LiveEventBus.get("BLUETOOTH_RSSI", Int::class.java).observe(this) { rssi ->
            DeviceViewUtils.updateRssiView(binding.itemBleRssi.endImageView, 2, rssi)
        }
    }
}
