/*
 * Shows a popup for a parallel device group with the group's image, name and an online/offline
 * icon, plus a list of members labelled with their role and session state. The group icon is
 * online only when an online master member exists, and that result is also written back to the
 * bean. Tapping the virtual-host row checks member states and then forwards a cloud-connect
 * action, shows an offline notice, or offers a reset that sends the parallel command. Each member
 * row's left and right buttons forward a network-change or upgrade action for that member, and all
 * actions go through the optional callback.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.DeviceDialogConnParallelSelectBinding
import net.talritor.bluetticloud.databinding.DeviceListItemParallelSubV2Binding
import net.talritor.bluetticloud.ui.connect.DeviceListItemAction
import net.talritor.bluetticloud.ui.device.adapter.DeviceItemActionCallBack
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.utils.getThemeAttr

class DeviceConnParallelDialog(
    val activity: Activity,
    val device: DeviceBean,
    private val deviceItemActionCallBack: DeviceItemActionCallBack?
) : BluettiBasePopup(activity) {

    /**
     * Set only in dialogContentView; init reads it, so dialogContentView must have run before init
     * or the lateinit access throws.
     */
    private lateinit var binding: DeviceDialogConnParallelSelectBinding

    override fun dialogContentView(): View {
        binding = DeviceDialogConnParallelSelectBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }


    init {
        binding.ivDevice.bluettiLoadRound(device.imgUrl)
        binding.tvName.text = device.name
        // Address 0x11 marks the parallel master; higher addresses are slaves
        val masterDevice =  device.devices?.firstOrNull { deviceItem -> deviceItem.machineAddressSetting == 0x11 && deviceItem.sessionState == DeviceState.Online && deviceItem.machineType == 2 }
        val parallelConnSuccess= masterDevice != null
        // Mutates the shared bean, so callers holding this device see the result computed when the
        // popup opened.
        device.isParallelSuccess = parallelConnSuccess
        binding.ivParallelStatus.setImageResource(activity.getThemeAttr(if (parallelConnSuccess) R.attr.device_ic_item_cloud_online else R.attr.device_ic_item_cloud_offline).resourceId)
        binding.clVirtualHost.setOnClickListener {
            // Re-read at click time, and unlike the check above this finds the master whatever its
            // session state; the slave is the first parallel member with an address above 0x11.
            val masterDevice =  device.devices?.firstOrNull { deviceItem -> deviceItem.machineAddressSetting == 0x11 && deviceItem.machineType == 2 }
            val slaveDevice =  device.devices?.firstOrNull { deviceItem -> deviceItem.machineAddressSetting > 0x11 && deviceItem.machineType == 2 }
            if (masterDevice?.sessionState == DeviceState.Online) {
                device.devices?.forEach {
                    // An online member that is not parallel (machineType other than 2) while the
                    // master is online counts as abnormal, and the first such member stops the
                    // loop.
                    if (it.machineType != 2 && it.sessionState == DeviceState.Online){
                        ShowDialogUtils.showCommonDialog(
                            activity,
                            message = getString(R.string.device_parallel_abnormal_tips),
                            negativeText = getString(R.string.reset),
                            positiveText = getString(R.string.common_skip),
                            positiveMethod = {
                                deviceItemActionCallBack?.onActionCall(device, DeviceListItemAction.CLOUD_CONN)
                            },
                            negativeMethod = {
                                deviceItemActionCallBack?.onActionCall(device, DeviceListItemAction.SEND_PARALLEL_CMD)
                            }
                        )
                        // Returns before dismiss, so the popup stays open behind the prompt.
                        return@setOnClickListener
                    }
                }
                deviceItemActionCallBack?.onActionCall(device, DeviceListItemAction.CLOUD_CONN)
            } else if ((slaveDevice?.sessionState == DeviceState.Online && (masterDevice != null || device.devices?.find {it.machineType != 2 && it.sessionState != DeviceState.Online } != null)) || device.devices?.none {it.sessionState == DeviceState.Online } == true){
                ShowDialogUtils.showCommonDialog(
                    activity,
                    message = getString(R.string.device_offline_tips),
                    showNegativeButton = false,
                    positiveMethod =  {}
                )
            }else{
                // Reached otherwise. For example, with no master, an offline slave and an online
                // stand-alone member, the user is offered a reset.
                ShowDialogUtils.showCommonDialog(
                    activity,
                    message = getString(R.string.device_parallel_abnormal_tips),
                    positiveText = getString(R.string.reset),
                    showNegativeButton = false,
                    positiveMethod =  {
                        deviceItemActionCallBack?.onActionCall(device, DeviceListItemAction.SEND_PARALLEL_CMD)
                    }
                )
            }
            dismiss()
        }

        binding.rvDevices.adapter = DeviceParallelDevicesAdapter().apply {
            addChildClickViewIds(R.id.btn_left, R.id.btn_right)
            setOnItemChildClickListener { _, view, position ->
                val deviceItem = device.devices?.get(position) ?: return@setOnItemChildClickListener
                if (view.id == R.id.btn_left) {
                    deviceItemActionCallBack?.onActionCall(deviceItem, DeviceListItemAction.NETWORK_CHANGE)
                    dismiss()
                } else if (view.id == R.id.btn_right) {
                    deviceItemActionCallBack?.onActionCall(deviceItem, DeviceListItemAction.UPGRADE)
                    dismiss()
                }
            }
            // Gives the adapter a copy, so later changes to device.devices do not reach the list
            // unless it is set again.
            setNewInstance(device.devices?.toMutableList())
        }
    }

    inner class DeviceParallelDevicesAdapter:BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.device_list_item_parallel_sub_v2) {
        override fun convert(holder: BaseViewHolder, item: DeviceBean) {
            val binding = DeviceListItemParallelSubV2Binding.bind(holder.itemView)
            binding.tvName.text = item.name
            // Non-parallel members are labelled stand-alone. Parallel members are labelled master
            // at address 0x11 and slave at any other address.
            val deviceType = if (item.machineType != 2) {
                R.string.device_machine_address_stand_alone
            } else {
                if (item.machineAddressSetting == 0x11) R.string.device_machine_address_master else R.string.device_machine_address_slave
            }
            binding.tvType.text = context.getString(deviceType)
            // The icon is resolved through a theme attribute, so the drawable follows the current
            // theme.
            binding.ivParallelStatus.setImageResource(context.getThemeAttr(if (item.sessionState == DeviceState.Online) R.attr.device_ic_item_cloud_online else R.attr.device_ic_item_cloud_offline).resourceId)
        }
    }
}
