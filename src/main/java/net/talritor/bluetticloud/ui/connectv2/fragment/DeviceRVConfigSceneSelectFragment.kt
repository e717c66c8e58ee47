/*
 * First step of RV config creation, shown inside DeviceRVConfigCreateActivity. The model label and
 * the editable name are prefilled with the PLP025 name. Next requires a non-empty name, then hides
 * the keyboard and navigates to the battery settings step.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceRvConfigSceneSelectFragmentBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.fragment.DeviceConnBaseFragment
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceRVConfigCreateActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.hideKeyboard

class DeviceRVConfigSceneSelectFragment : DeviceConnBaseFragment() {
    private lateinit var binding: DeviceRvConfigSceneSelectFragmentBinding

    override fun getLayoutResId(): Int {
        return R.layout.device_rv_config_scene_select_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DeviceRvConfigSceneSelectFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initData() {

    }

    override fun initView() {
        (requireActivity() as DeviceRVConfigCreateActivity).setStep(1)
        binding.tvDeviceModel.text = DeviceModel.PLP025.realName
        // The name is prefilled, so Next works without typing.
        binding.edtDeviceName.setText(DeviceModel.PLP025.realName)
        binding.itemSceneSelect.setOnClickListener {
        }
        binding.btnNext.setOnClickListener {
            // Only a fully empty name is rejected; a name of spaces passes.
            if (binding.edtDeviceName.text.isEmpty()) {
                XToastUtils.show(
                    requireActivity(),
                    getString(R.string.device_name_input_tips)
                )
                return@setOnClickListener
            }
            hideKeyboard(requireActivity())
            // Navigates with no arguments and default NavOptions, so the typed name is not passed
            // on here.
            findNavController().navigate(R.id.action_to_rv_battery_settings, null, NavOptions.Builder().build())
        }

    }
}
