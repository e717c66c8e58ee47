/*
 * Lets the user pick how the device should reach the network (Wi-Fi, Ethernet or 4G), or skip this
 * step. It shares an activity-scoped DeviceBindConfigurationViewModel with its host, and pageScene
 * decides whether it runs in the binding flow or elsewhere. Each choice writes any needed network
 * type into that ViewModel and then navigates. Each time the fragment resumes, connMgr is switched
 * to the IOT_INFO timer scene and its timer is started.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceNetworkSettingTypeSelectFragmentBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.bean.IoTCtrlStatus
import net.talritor.bluetticloud.ui.connect.fragment.DeviceConnBaseFragment
import net.talritor.bluetticloud.ui.connectv2.tools.ConnConstantsV2
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
import net.talritor.bluetticloud.ui.device.data.model.DeviceBindConfigurationViewModel

class DeviceNetworkSettingTypeFragment : DeviceConnBaseFragment(), View.OnClickListener {

    private val iotEnableInfo = IoTCtrlStatus()

    private lateinit var binding: DeviceNetworkSettingTypeSelectFragmentBinding
    /**
     * Activity-scoped, so the same instance is seen by the host's other fragments; it is assigned
     * in initView, and onClick depends on that having happened.
     */
    private lateinit var deviceBindVM: DeviceBindConfigurationViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before calling super, so binding is already set for any override called from the
        // base onViewCreated.
        binding = DeviceNetworkSettingTypeSelectFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int = R.layout.device_network_setting_type_select_fragment

    override fun initView() {
        deviceBindVM = ViewModelProvider(requireActivity()).get(DeviceBindConfigurationViewModel::class.java)
        // The bottom bar with the skip button shows only in the binding flow.
        binding.llBtmBtn.setVisibility(if (deviceBindVM.pageScene == DeviceBindConfigurationActivity.PAGE_BIND) View.VISIBLE else View.GONE)
        binding.itemWifi.setOnClickListener(this)
        binding.itemEthernet.setOnClickListener(this)
        binding.item4g.setOnClickListener(this)
        binding.btnSkip.setOnClickListener(this)
    }

    override fun initData() {
        LiveEventBus.get("IOT_DATA", DeviceIotInfo::class.java)
            .observe(this, Observer {
                if (isResumed) {
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Sets the scene before starting, so the timer runs for IoT info.
        connMgr.setTimerScene(TimerScene.IOT_INFO)
        connMgr.startTimer()
    }

    final override fun onClick(v: View?) {
        val pageScene = deviceBindVM.pageScene
        // 设备绑定场景
        val isDeviceBindScene = pageScene == DeviceBindConfigurationActivity.PAGE_BIND
        v?.let {
            when (v.id) {

                // Wi-Fi leaves networkType untouched; in the binding flow it opens Wi-Fi input,
                // otherwise it goes straight to network status.
                binding.itemWifi.id -> {
                    findNavController().navigate(if (isDeviceBindScene) R.id.action_device_wifi_input else R.id.action_device_network_status,
                        null,
                        NavOptions.Builder().build())
                }

                binding.itemEthernet.id -> {
                    // Stored in the shared ViewModel before navigating, so the status page opens
                    // with the chosen type already set.
                    deviceBindVM.networkType = ConnConstantsV2.NETWORK_ETHERNET
                    findNavController().navigate(
                        R.id.action_device_network_status,
                        null, NavOptions.Builder().build()
                    )
                }

                binding.item4g.id -> {
                    deviceBindVM.networkType = ConnConstantsV2.NETWORK_4G
                    findNavController().navigate(R.id.action_device_network_status,
                        null, NavOptions.Builder().build())
                }

                binding.btnSkip.id -> {
                    if (isDeviceBindScene) {
                        findNavController().navigate(R.id.action_bind2Account_to_bindComplete, null, NavOptions.Builder().build())
                        // Type check before the cast; another host activity only gets the
                        // navigation.
                        if (requireActivity() is DeviceBindConfigurationActivity){
                            (requireActivity() as DeviceBindConfigurationActivity).toLastStep()
                        }
                    } else {
                        // Outside the binding flow, skipping closes the whole activity.
                        requireActivity().finish()
                    }
                }
            }
        }
    }
}
