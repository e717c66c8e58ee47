package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceProductInfoActivityBinding
import net.talritor.bluetticloud.ui.connect.bean.DeviceProductInfo
import net.talritor.bluetticloud.ui.connect.bean.DeviceProductInfoItem
import net.talritor.lib_base.base.BaseFullActivity

class DeviceProductInfoActivity : BaseFullActivity() {
    lateinit var binding: DeviceProductInfoActivityBinding

    override fun initView() {
        binding = DeviceProductInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sections appear in the order they are added, and rows keep their listed order.
        val data = mutableListOf<DeviceProductInfo>()
        // All values are fixed text. They are not read from the device and not localized, so
        // changing a rating means editing these strings.
        data.add(
            DeviceProductInfo(
                title = "AC Input", list = mutableListOf(
                    DeviceProductInfoItem("Voltage", "3/N/PE, 230V/400Vac ±20%"),
                    DeviceProductInfoItem("Maximum input current", "24A per phase"),
                    DeviceProductInfoItem("Operating frequency", "47Hz～63Hz"),
                )
            )
        )
        data.add(
            DeviceProductInfo(
                title = "PV INPUT", list = mutableListOf(
                    DeviceProductInfoItem("Nominal operating voltage", "360V"),
                    DeviceProductInfoItem("Vmax PV", "550Vdc"),
                    DeviceProductInfoItem("PV input voltage range", "120V-550V"),
                    DeviceProductInfoItem("lsc PV", "2*15A"),
                    DeviceProductInfoItem("MPPT voltage range", "175-500Vdc"),
                )
            )
        )
        data.add(
            DeviceProductInfo(
                title = "AC OUTPUT (On-grid)",
                list = mutableListOf(
                    DeviceProductInfoItem("Voltage", "3/N/PE, 230V/400Vac ±20%"),
                    DeviceProductInfoItem("Current", "8.7A per phase"),
                    DeviceProductInfoItem("Frequency", "50Hz/60Hz±0.5Hz"),
                    DeviceProductInfoItem("Power", "6KW"),
                    DeviceProductInfoItem("Power factor", "1"),
                )
            )
        )
        data.add(
            DeviceProductInfo(
                title = "AC OUTPUT (Off-grid)",
                list = mutableListOf(
                    DeviceProductInfoItem("Voltage", "3/N/PE, 230V/400Vac"),
                    DeviceProductInfoItem("Current", "8.7A per phase"),
                    DeviceProductInfoItem("Frequency", "50Hz/60Hz"),
                    DeviceProductInfoItem("Power", "6KVA/6KW"),
                )
            )
        )
        data.add(
            DeviceProductInfo(
                title = "BATTERY", list = mutableListOf(
                    DeviceProductInfoItem("Battery voltage range", "76V-116V"),
                    DeviceProductInfoItem("Maximum batter current", "120A"),
                    DeviceProductInfoItem("PROTECTION DEGREE", "IP54"),
                    DeviceProductInfoItem("AMBIENT TEMPERATURE", "-20 ～ +40℃"),
                )
            )
        )
        // Every section is passed at once, and the adapter renders each from
        // device_product_info_item.
        binding.rvContent.adapter = DeviceProductInfoAdapter(R.layout.device_product_info_item, data)
    }

    /**
     * Nothing to load, because the content is fully built in initView.
     */
    override fun initData() {

    }
}
