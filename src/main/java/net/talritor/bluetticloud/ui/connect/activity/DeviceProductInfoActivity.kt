/*
 * Shows a fixed specification sheet for the device as a list of titled sections. `initView` builds
 * five sections in code. Each section has a name and rows of title/value text pairs. The whole
 * list is handed to an adapter on the recycler view. Nothing is read from the device or the
 * intent, and `initData` does no work.
 */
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
        // The values are literal strings, not measurements. Sections are passed to the adapter in
        // the order they are added here: AC input, PV input, on-grid output, off-grid output,
        // battery.
        val data = mutableListOf<DeviceProductInfo>()
        data.add(
            DeviceProductInfo(
                name = "AC Input", contentList = mutableListOf(
                    DeviceProductInfoItem(title = "Voltage", value = "3/N/PE, 230V/400Vac ±20%"),
                    DeviceProductInfoItem(title = "Maximum input current", value = "24A per phase"),
                    DeviceProductInfoItem(title = "Operating frequency", value = "47Hz～63Hz"),
                )
            )
        )
        data.add(
            DeviceProductInfo(
                name = "PV INPUT", contentList = mutableListOf(
                    DeviceProductInfoItem(title = "Nominal operating voltage", value = "360V"),
                    DeviceProductInfoItem(title = "Vmax PV", value = "550Vdc"),
                    DeviceProductInfoItem(title = "PV input voltage range", value = "120V-550V"),
                    DeviceProductInfoItem(title = "lsc PV", value = "2*15A"),
                    DeviceProductInfoItem(title = "MPPT voltage range", value = "175-500Vdc"),
                )
            )
        )
        // The on-grid and off-grid output sections share voltage and current rows but differ in
        // frequency tolerance and power wording, so each keeps its own item list.
        data.add(
            DeviceProductInfo(
                name = "AC OUTPUT (On-grid)",
                contentList = mutableListOf(
                    DeviceProductInfoItem(title = "Voltage", value = "3/N/PE, 230V/400Vac ±20%"),
                    DeviceProductInfoItem(title = "Current", value = "8.7A per phase"),
                    DeviceProductInfoItem(title = "Frequency", value = "50Hz/60Hz±0.5Hz"),
                    DeviceProductInfoItem(title = "Power", value = "6KW"),
                    DeviceProductInfoItem(title = "Power factor", value = "1"),
                )
            )
        )
        data.add(
            DeviceProductInfo(
                name = "AC OUTPUT (Off-grid)",
                contentList = mutableListOf(
                    DeviceProductInfoItem(title = "Voltage", value = "3/N/PE, 230V/400Vac"),
                    DeviceProductInfoItem(title = "Current", value = "8.7A per phase"),
                    DeviceProductInfoItem(title = "Frequency", value = "50Hz/60Hz"),
                    DeviceProductInfoItem(title = "Power", value = "6KVA/6KW"),
                )
            )
        )
        // Protection degree and ambient temperature sit inside the battery section, so they render
        // under that heading.
        data.add(
            DeviceProductInfo(
                name = "BATTERY", contentList = mutableListOf(
                    DeviceProductInfoItem(title = "Battery voltage range", value = "76V-116V"),
                    DeviceProductInfoItem(title = "Maximum batter current", value = "120A"),
                    DeviceProductInfoItem(title = "PROTECTION DEGREE", value = "IP54"),
                    DeviceProductInfoItem(title = "AMBIENT TEMPERATURE", value = "-20 ～ +40℃"),
                )
            )
        )
        // Each `DeviceProductInfo` section is bound with the `device_product_info_item` layout.
        binding.rvContent.adapter = DeviceProductInfoAdapter(R.layout.device_product_info_item, data)
    }

    /**
     * Left empty because all content is built in `initView`.
     */
    override fun initData() {

    }
}
