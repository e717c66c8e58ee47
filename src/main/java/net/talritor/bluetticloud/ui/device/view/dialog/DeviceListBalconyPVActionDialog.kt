/*
 * Shows a popup for a balcony PV system: a system card on top and a list of its S1 sub-devices
 * below. Tapping the system card or a list row reports that device through onItemClick with false
 * and closes the popup, while tapping a row's status icon reports the device but leaves the popup
 * open. The binding is set by dialogContentView and must exist before the init block reads it.
 * updateView later refreshes either the system card or the matching row, found by serial number.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogListBalconyPvActionBinding
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class DeviceListBalconyPVActionDialog(
        val activity: Activity,
        deviceBean: DeviceBean,
        val onItemClick: (DeviceBean, Boolean) -> Unit
) : BluettiBasePopup(activity) {

    /**
     * Kept so updateView can tell the system's serial number apart and can give refreshed rows its
     * scene type.
     */
    private var systemDevice: DeviceBean? = null
    private lateinit var binding: DeviceDialogListBalconyPvActionBinding
    private lateinit var smartPlugsAdapter: DeviceListBalconyPVSubDevicesAdapter

    init {
        // Only S1 sub-devices are shown; they inherit the system's scene type
        deviceBean.devices?.filter { it.model == "S1" }
                ?.forEach { it.parentSceneType = deviceBean.sceneType }
        systemDevice = deviceBean
        binding.systemView.isInCardLayout = true
        binding.systemView.updateView(deviceBean, false)
        binding.systemView.rootView.setOnClickListener {
            onItemClick.invoke(deviceBean, false)
            this@DeviceListBalconyPVActionDialog.dismiss()
        }
        smartPlugsAdapter = DeviceListBalconyPVSubDevicesAdapter().apply {
            addChildClickViewIds(R.id.iv_status)
            setOnItemChildClickListener { adapter, view, position ->
                val device = data[position]
                if (view.id == R.id.iv_status) {
                    // The status icon passes true only for a device that is not Offline, so an
                    // offline plug passes false.
                    if (device.sessionState == DeviceState.Offline) {
                        onItemClick.invoke(device, false)
                    } else {
                        onItemClick.invoke(device, true)
                    }
                }
            }
            setOnItemClickListener { adapter, view, position ->
                onItemClick.invoke(data[position], false)
                this@DeviceListBalconyPVActionDialog.dismiss()
            }

            // This uses the same S1 filter as above, so each row already carries the system's
            // scene type as parentSceneType.
            setList(systemDevice?.devices?.filter { it.model == "S1" })
        }

        binding.rvSmartPlug.adapter = smartPlugsAdapter
    }

    override fun dialogContentView(): View {
        binding = DeviceDialogListBalconyPvActionBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun show(gravity: Int) {
        super.show(gravity)
    }

    fun updateView(updateBean: DeviceBean) {
        if (systemDevice?.sn == updateBean.sn) {
            binding.systemView.updateView(updateBean, false)
        } else {
            val index = smartPlugsAdapter.data.indexOfFirst { updateBean.sn == it.sn }
            // A row is replaced only if a listed sub-device has the same sn, so unknown serial
            // numbers are ignored. The new bean gets the system's scene type, or 0 when no system
            // is set, and then the whole list is redrawn.
            if (index != -1 && index < smartPlugsAdapter.itemCount) {
                updateBean.parentSceneType = systemDevice?.sceneType ?: 0
                smartPlugsAdapter.data[index] = updateBean
                smartPlugsAdapter.notifyDataSetChanged()
            }
        }

    }
}
