package net.talritor.bluetticloud.ui.device

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseBinderAdapter

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DevicePowerDcBinding
import net.talritor.bluetticloud.ui.device.adapter.AdpPowerYear
import net.talritor.bluetticloud.ui.service.fragment.AbstractAfterSaleFragment

/**
 * Alternating-current tab. It reuses the DC layout and binding and shows only its own title.
 */
class PowerAcFragment : AbstractAfterSaleFragment(R.layout.device_power_dc) {

    lateinit var baseBinderAdapter: BaseBinderAdapter

    lateinit var adpPowerYear: AdpPowerYear
    lateinit var devicePowerDcBinding:DevicePowerDcBinding

    override val title: Int = R.string.alternating_current

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        devicePowerDcBinding = DevicePowerDcBinding.bind(view)

        // adpPowerYear must be assigned before the view is created. Otherwise this access throws
        // UninitializedPropertyAccessException.
        devicePowerDcBinding.recyclerview.adapter = adpPowerYear
    }
}
