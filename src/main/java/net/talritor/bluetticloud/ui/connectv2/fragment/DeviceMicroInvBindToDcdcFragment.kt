/*
 * Fetches the devices the server matches to one DCDC serial and, when a row is tapped, navigates
 * to the bind-complete destination with the DCDC serial, that row's serial and a mesh id. initView
 * sets up the list adapter, the tap handler and the refresh icon. initData fetches the match list
 * through DeviceBaseModel and fills the adapter, and the refresh icon runs it again. The DCDC
 * serial and mesh id come from the fragment arguments first and otherwise from the activity-scoped
 * DeviceBindConfigurationViewModel.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceMicroInvBindToDcdcFragmentBinding
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.fragment.DeviceConnBaseFragment
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceBindConfigurationViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Balcony PV wizard step: lists the devices the server matches to the DCDC; picking one leads to
 * the completion step with the DCDC, the picked device and the mesh id.
 */
class DeviceMicroInvBindToDcdcFragment : DeviceConnBaseFragment() {

    private lateinit var binding: DeviceMicroInvBindToDcdcFragmentBinding

    private val viewModel by viewModel<DeviceBaseModel>()

    /**
     * Scoped to the hosting activity, so values other screens of that activity store in it are
     * visible here; it is the fallback for the DCDC serial and mesh id.
     */
    private lateinit var deviceBindVM: DeviceBindConfigurationViewModel

    private val snAdapter = DeviceMicroInvSNAdapter()

    /**
     * Resolved once, on first read: the "dcDcSN" argument, else the view model's dcDcSn, else its
     * deviceSn; it stays null when all three are null, and without the argument deviceBindVM must
     * already be assigned.
     */
    private val dcDcSN: String? by lazy {
        arguments?.getString("dcDcSN") ?: deviceBindVM.dcDcSn ?: deviceBindVM.deviceSn
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before super.onViewCreated so it already exists when the base
        // class's onViewCreated runs.
        binding = DeviceMicroInvBindToDcdcFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int = R.layout.device_micro_inv_bind_to_dcdc_fragment

    override fun initView() {
        deviceBindVM = ViewModelProvider(requireActivity())[DeviceBindConfigurationViewModel::class.java]
        binding.rvMicroInv.adapter = snAdapter
        snAdapter.setOnItemClickListener { _, _, position ->
            val meshId = arguments?.getParcelable<DeviceIotInfo>("dcDCIoTInfo")?.meshId ?: deviceBindVM.meshId
            // The mesh id is read at tap time: the meshId of the "dcDCIoTInfo" argument when
            // present and non-null, otherwise the shared view model's; position indexes the
            // adapter's data from the latest setList.
            findNavController().navigate(R.id.action_bind2Account_to_bindComplete, bundleOf(
                "dcDcSN" to dcDcSN,
                "dcAcSN" to snAdapter.data[position].sn,
                "meshId" to meshId
            ), NavOptions.Builder().build())
            // Only a DeviceBindConfigurationActivity host is also moved to its last step; under
            // any other host only the navigation happens.
            if (requireActivity() is DeviceBindConfigurationActivity) {
                (requireActivity() as DeviceBindConfigurationActivity).toLastStep()
            }
        }
        binding.ivRefresh.setOnClickListener { initData() }
    }

    override fun initData() {
        // listOfNotNull sends an empty list when no DCDC serial resolved; each call adds a new
        // observer tied to the view lifecycle.
        viewModel.sceneMatchDcAc(listOfNotNull(dcDcSN)).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    snAdapter.setList(it.data)
                    // Shown for a null or empty result, hidden otherwise.
                    binding.emptyView.isVisible = it.data.isNullOrEmpty()
                }

                is ApiResult.Error -> {
                    // On failure the previous rows and empty view stay as they were; only the
                    // error toast appears.
                    XToastUtils.showError(requireActivity(), it.exception.msg.toString())
                }

                else -> {

                }
            }
        }
    }
}
