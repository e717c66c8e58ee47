/*
 * Loads summary power figures for the device whose serial number is stored under the "sn" key and
 * shows them in a list. onViewCreated binds the layout, then querySumData observes the view
 * model's result. On a successful, non-null result a new AdpPowerYear adapter is built inside
 * ktxRunOnUi and put on the RecyclerView. Its callback opens DevicePowerValueActivity with the
 * clicked item.
 */
package net.talritor.bluetticloud.ui.device

import android.content.Intent
import android.os.Bundle
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DevicePowerDcBinding
import net.talritor.bluetticloud.ui.device.adapter.AdpPowerYear
import net.talritor.bluetticloud.ui.device.data.model.IotRealDataModel
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue
import net.talritor.bluetticloud.ui.service.fragment.AbstractAfterSaleFragment
import net.talritor.lib_base.base.ktxRunOnUi
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @ClassName: PowerDcFragment
 * @Description: DC统计数据
 */
class PowerDcFragment : AbstractAfterSaleFragment(R.layout.device_power_dc) {

    private val iotRealDataModel: IotRealDataModel by viewModel()
    lateinit var devicePowerDcBinding:DevicePowerDcBinding
    lateinit var adpPowerYear: AdpPowerYear

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before querySumData, because the observer later writes the
        // adapter into its recyclerview.
        devicePowerDcBinding = DevicePowerDcBinding.bind(view)
        querySumData(DeviceControlValue.getKey("sn"))
    }

    private fun querySumData(sn: String) {
        LogUtils.show(this, "querySumData", sn)
        // Observing with viewLifecycleOwner ties updates to the fragment's view, so no result
        // arrives after that view is destroyed.
        iotRealDataModel.querySumData(sn).observe(viewLifecycleOwner) {
            // Non-success results are ignored, so the list keeps whatever adapter it had, or none.
            if (it is ApiResult.Success){
                val data= it.data
                // A null payload skips building the adapter, but the log below still runs and
                // prints a null size.
                data?.ktxRunOnUi {
                    // each month item opens its detail page
                    val adpPowerYear = AdpPowerYear(this) {
                        val intent = Intent(requireContext(), DevicePowerValueActivity::class.java)
                        // The extra's key is the activity's simple class name, so the receiving
                        // activity must read that same key.
                        intent.putExtra(DevicePowerValueActivity::class.java.simpleName, it)
                        startActivity(intent)
                    }
                    // Each successful emission replaces the stored adapter with the newest one.
                    this@PowerDcFragment.adpPowerYear = adpPowerYear
                    devicePowerDcBinding.recyclerview.adapter = adpPowerYear
                }
                LogUtils.show("querySumData", data?.size)
            }
        }
    }

    override val title: Int = R.string.direct_current

}
