/*
 * Shows the input voltage, current and power of one solar input, picked by the POSITION argument
 * as an index into the phase list of each PV_CHARGE_DATA event. The observer is registered once
 * the binding exists, and the first event it receives also closes the host activity's loading
 * indicator.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSolarChargeFragmentBinding
import net.talritor.bluetticloud.ui.connect.activity.DeviceSolarChargeInfoActivity
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVInfo

class SolarChargeInfoFragment : Fragment(R.layout.device_solar_charge_fragment) {

    private lateinit var binding: DeviceSolarChargeFragmentBinding
    private var position: Int = 0
    /**
     * Kept on the fragment instance, so a recreated view does not close the loading indicator a
     * second time.
     */
    private var isInit: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the first phase entry is shown.
        position = arguments?.getInt("POSITION") ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DeviceSolarChargeFragmentBinding.bind(view)
        initData()
    }

    private fun initData() {
        // Bound to viewLifecycleOwner, so events stop reaching the binding once the view is
        // destroyed.
        LiveEventBus.get("PV_CHARGE_DATA", InvPVInfo::class.java).observe(viewLifecycleOwner, Observer {
            // The host must be a DeviceSolarChargeInfoActivity, or the cast below throws on the
            // first event.
            if (isInit) {
                isInit = false
                (activity as DeviceSolarChargeInfoActivity).closeLoading()
            }
            // When phaseList has no entry at this position, the fields keep their previous values.
            if (it.phaseList.isNotEmpty() && it.phaseList.size > position) {
                // With position 1, a list of two entries gives the second one, while a list of one
                // entry leaves the fields unchanged.
                val phase = it.phaseList[position]
                binding.inputVoltage.setEndText(String.format("%sV", phase.inputVoltage))
                binding.inputCurrent.setEndText(String.format("%sA", phase.inputCurrent))
                binding.inputPower.setEndText(String.format("%sW", phase.inputPower))
            }
        })
    }

}
