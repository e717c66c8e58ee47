/*
 * Shows the device models from DeviceBaseModel as a three-column grid, and a tap on a model passes
 * its model code to the host activity. initData starts the observation. Each successful result
 * sets up the layout manager, spacing, adapter and click handler, then fills the adapter. Results
 * of any other kind are ignored.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceProdutionFragmentBinding
import net.talritor.bluetticloud.ui.device.activity.DeviceProductionActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceProductionFragment : BaseFragment() {

    private lateinit var binding: DeviceProdutionFragmentBinding
    val viewModel: DeviceBaseModel by viewModel()

    override fun getLayoutResId(): Int = R.layout.device_prodution_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is set before super.onViewCreated so that anything the base class runs from
        // there finds it ready, because reading a lateinit field too early throws.
        binding = DeviceProdutionFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
    }

    override fun initData() {
        productionList()
    }

    /**
     * 产品列表
     */
    private fun productionList() {
        // The fragment itself is the lifecycle owner here, and non-Success results fall into the
        // empty else branch.
        viewModel.deviceModelList().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // A null payload becomes an empty list and so an empty grid. This list is the
                    // one the adapter receives and the click handler indexes.
                    val data = it.data?.toMutableList() ?: mutableListOf<DeviceModelBean>()
                    binding.rvProducts.layoutManager = GridLayoutManager(requireContext(), 3)
                    val spacing = dp2px(requireContext(), 10f)
                    // The three columns given here must match the span count of the
                    // GridLayoutManager above, and the spacing between cells is 10 dp converted to
                    // pixels.
                    binding.rvProducts.addItemDecoration(
                        GridSpacingItemDecoration(
                            3,
                            spacing,
                            false
                        )
                    )
                    val adapter = ProductionsAdapter()
                    // The position indexes data, the same list added at the end, so tapping the
                    // third cell calls selectTab(1, data[2].modelCode). A null modelCode makes the
                    // tap do nothing. The host must be a DeviceProductionActivity, or the cast
                    // throws.
                    adapter.setOnItemClickListener { adapter, view, position ->
                        (requireActivity() as DeviceProductionActivity).selectTab(
                            1,
                            data[position].modelCode ?: return@setOnItemClickListener
                        )
                    }
                    binding.rvProducts.adapter = adapter
                    adapter.addData(data)
                }

                else -> {}
            }
        }
    }

}
