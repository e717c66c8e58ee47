/*
 * A fragment that only supplies the network-setting-before layout and binds it. initView and
 * initData are empty, and the nullable binding is stored but never read here.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import android.os.Bundle
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceNetworkSettingBeforeFragmentBinding

class DeviceWifiSettingBeforeFragment: DeviceConnBaseFragment() {
    private var binding: DeviceNetworkSettingBeforeFragmentBinding? = null

    override fun getLayoutResId(): Int {
        return R.layout.device_network_setting_before_fragment
    }


    override fun initView() {
    }

    override fun initData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DeviceNetworkSettingBeforeFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }
}
