/*
 * Inflates one DeviceListItemViewV2 in card mode and shows the first entry of the list passed to
 * updateDevice. Both card callbacks, whatever their action or clearFlag, only open
 * DeviceListActivityV2. The binding exists only between onCreateView and onDestroyView.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.talritor.bluetticloud.databinding.DeviceLayoutInHomePageBinding
import net.talritor.bluetticloud.ui.connect.DeviceListItemAction
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.view.DeviceListItemViewV2

/**
 * The device card of the Home tab: HomeFragment hands it the home devices and it shows the first
 * one. Any action on the card opens the device list, which connects and unbinds.
 */
class DeviceInHomePageFragment : Fragment() {

    private var binding: DeviceLayoutInHomePageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DeviceLayoutInHomePageBinding.inflate(inflater, container, false)
        binding = b
        b.homeDeviceView.isInCardLayout = true
        b.homeDeviceView.actionCallBack = object : DeviceListItemViewV2.DeviceItemActionCallBack {
            override fun onActionCall(device: DeviceBean, action: DeviceListItemAction) = openDeviceList()

            override fun unbind(device: DeviceBean, clearFlag: Boolean) = openDeviceList()
        }
        return b.root
    }

    private fun openDeviceList() {
        startActivity(Intent(requireContext(), DeviceListActivityV2::class.java))
    }

    fun updateDevice(devices: List<DeviceBean>) {
        // An empty list leaves the card as it was, and with no view the null binding makes the
        // call do nothing.
        devices.firstOrNull()?.let { binding?.homeDeviceView?.updateView(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment doesn't hold the destroyed view hierarchy.
        binding = null
    }
}
