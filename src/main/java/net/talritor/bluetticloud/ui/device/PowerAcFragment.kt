/*
 * Shows the alternating-current page of this after-sale fragment group by binding the
 * device_power_dc layout and attaching a year-power list adapter to its recycler view.
 */
package net.talritor.bluetticloud.ui.device

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseBinderAdapter

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DevicePowerDcBinding
import net.talritor.bluetticloud.ui.device.adapter.AdpPowerYear
import net.talritor.bluetticloud.ui.service.fragment.AbstractAfterSaleFragment

class PowerAcFragment : AbstractAfterSaleFragment(R.layout.device_power_dc) {

    lateinit var baseBinderAdapter: BaseBinderAdapter

    /**
     * Starts with an empty list and a no-op callback, so the list is empty until data is given to
     * it.
     */
    var adpPowerYear: AdpPowerYear = AdpPowerYear(emptyList()) {}
    lateinit var devicePowerDcBinding:DevicePowerDcBinding

    override val title: Int = R.string.alternating_current

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view the base class already inflated from device_power_dc instead of inflating
        // again.
        devicePowerDcBinding = DevicePowerDcBinding.bind(view)

        devicePowerDcBinding.recyclerview.adapter = adpPowerYear
    }
}
