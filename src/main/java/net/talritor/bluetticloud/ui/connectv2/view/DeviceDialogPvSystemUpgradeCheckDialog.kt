/*
 * Shows a version-check popup that offers upgrade entry points for a device's mesh nodes. On
 * construction it keeps only nodes whose upgrade field is 1. It shows the PV system row only if a
 * kept node has model number 2003 or 2004, and the smart plug row only if one has 3000. Each row
 * opens its screen with the same device_bean extra and then dismisses the popup. The popup is
 * built with showPositiveButton = false.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogPvSystemUpgradeCheckBinding
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceSubDeviceListActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceUpgradeActivityV2
import net.talritor.bluetticloud.ui.connectv2.activity.MicroInvUpgradeActivity
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class DeviceDialogPvSystemUpgradeCheckDialog(
    activity: Activity,
    deviceBean: DeviceBean?,
    nodeInfo: DeviceNodeInfo,
    connMode: ConnMode,
) : BluettiBasePopup(
    activity,
    activity.getString(R.string.device_check_version),
    showPositiveButton = false,
) {

    /**
     * Assigned only in dialogContentView, but read in init, so that method must have run before
     * init or the lateinit access throws.
     */
    private lateinit var binding: DeviceDialogPvSystemUpgradeCheckBinding
    override fun dialogContentView(): View {
        binding = DeviceDialogPvSystemUpgradeCheckBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    init {
        // Only nodes flagged for upgrade are considered
        val nodeList = ArrayList<DeviceNodeMeshItem>()
        for (nodeListItem in nodeInfo.nodeList) {
            if(nodeListItem.upgrade==1){
                nodeList.add(nodeListItem)
            }
        }
        // Example: flagged nodes with models [3000, 2004] set this true at the second item. An
        // empty flagged list leaves both flags false and both rows gone.
        var needUpgradePv = false
        for (nodeItem in nodeList) {
            if(nodeItem.modelNumber == 2003 || nodeItem.modelNumber == 2004){
                needUpgradePv = true
                break
            }
        }
        binding.itemPvSystem.visibility = if(needUpgradePv) View.VISIBLE else View.GONE
        // Scans the same filtered list again on its own, so one node list can show both rows at
        // once.
        var needUpgradeSmartPlug = false
        for (nodeItem in nodeList) {
            if(nodeItem.modelNumber == 3000){
                needUpgradeSmartPlug = true
                break
            }
        }
        binding.itemSmartPlug.visibility = if(needUpgradeSmartPlug) View.VISIBLE else View.GONE

        // In REMOTE mode this opens MicroInvUpgradeActivity, and in any other ConnMode it opens
        // DeviceUpgradeActivityV2. A null deviceBean is still passed as the extra.
        binding.itemPvSystem.setOnClickListener {
            activity.startActivity(
                Intent(activity, if(connMode == ConnMode.REMOTE)  MicroInvUpgradeActivity::class.java else DeviceUpgradeActivityV2::class.java)
                    .putExtra("device_bean", deviceBean)
            )
            dismiss()
        }
        binding.itemSmartPlug.setOnClickListener {
            activity.startActivity(
                Intent(activity, DeviceSubDeviceListActivity::class.java)
                    .putExtra("device_bean", deviceBean)
            )
            dismiss()
        }

    }
}
