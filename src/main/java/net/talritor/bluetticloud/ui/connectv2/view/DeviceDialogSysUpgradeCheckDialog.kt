/*
 * Shows a popup that lists the mesh nodes flagged for a firmware upgrade and opens the matching
 * upgrade screen when one is tapped. The init block filters and sorts the nodes in nodeInfo, binds
 * them to a list adapter and picks a target activity per model when an item is tapped. It then
 * starts that activity with the device bean and closes the popup. The view binding is created in
 * dialogContentView, and init reads it afterwards.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogSysUpgradeCheckBinding
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceSubDeviceListActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceSubDeviceNodeListActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceUpgradeActivityV2
import net.talritor.bluetticloud.ui.connectv2.activity.MicroInvUpgradeActivity
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_common_ui.layout.SettingItemView

class DeviceDialogSysUpgradeCheckDialog(activity: Activity, deviceBean:DeviceBean, nodeInfo: DeviceNodeInfo? = null): BluettiBasePopup(
    activity,
    activity.getString(R.string.device_check_version)
) {
    /**
     * Assigned only in dialogContentView; init reads it, so that method must already have run or
     * the access throws.
     */
    private lateinit var binding: DeviceDialogSysUpgradeCheckBinding

    init {
        // Read when an item is tapped, so the connection mode is checked at that moment rather
        // than when the list is built.
        val connectManager = ConnectManager.getInstance(activity)
        // Nodes needing an upgrade, excluding the 4000-4999 model range and battery docks
        val upgradeDevices = nodeInfo?.nodeList?.filter { it.upgrade == 1 && it.modelNumber !in (4000 until 5000) && it.modelNumber !in listOf(DeviceModel.BAT_DOCK.number)}?.sortedBy { it.slaveAddress }
        // Each row shows the model's real name, or none if the model number is unknown to
        // DeviceModel.
        binding.rvDevices.adapter =
            object : BaseQuickAdapter<DeviceNodeMeshItem, BaseViewHolder>(R.layout.device_sys_upgrade_check_item) {
                override fun convert(holder: BaseViewHolder, item: DeviceNodeMeshItem) {
                    holder.getViewOrNull<SettingItemView>(R.id.item_device)?.apply {
                        setStartText(DeviceModel.getFromNumber(item.modelNumber)?.realName)
                        setOnClickListener {
                            val clazz = when (item.modelNumber) {
                                DeviceModel.D400S.number -> {
                                    // A D400S master is the D400S node at slave address 0 in the
                                    // full, unfiltered node list.
                                    val masterNode = nodeInfo?.nodeList?.find { it.modelNumber == DeviceModel.D400S.number && it.slaveAddress == 0 }
                                    // A D400S at slave address 2 with no master opens the
                                    // sub-device node list; the master itself, or any slave when a
                                    // master exists, opens the upgrade screen.
                                    if (item.slaveAddress >0 && masterNode == null) DeviceSubDeviceNodeListActivity::class.java else  DeviceUpgradeActivityV2::class.java
                                }
                                DeviceModel.S1.number -> {
                                    DeviceSubDeviceListActivity::class.java
                                }

                                DeviceModel.D100P.number, DeviceModel.A80P.number -> {
                                    // D100P and A80P use the micro-inverter upgrade screen only
                                    // over a remote connection; otherwise they use the standard
                                    // upgrade screen.
                                    if (connectManager.connMode == ConnMode.REMOTE) MicroInvUpgradeActivity::class.java else DeviceUpgradeActivityV2::class.java
                                }
                                else -> {
                                    DeviceUpgradeActivityV2::class.java
                                }
                            }
                            activity.startActivity(
                                Intent(activity,clazz).apply {
                                    // Only the device bean is passed under "device_bean"; the
                                    // tapped node is not included.
                                    putExtra("device_bean",deviceBean)
                                }
                            )
                            // Closes the popup after launching, so one tap leads to only one
                            // screen.
                            dismiss()
                        }
                    }
                }
            }.apply {
                // The list is sorted by slave address; when nodeInfo or its node list is null,
                // upgradeDevices is null.
                setList(upgradeDevices)
            }
    }

    override fun dialogContentView(): View {
        binding = DeviceDialogSysUpgradeCheckBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }
}
