package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.connectv2.view.DeviceDialogSysUpgradeCheckDialog

/**
 * 노드 정보가 있을 때 시스템 업그레이드 확인 다이얼로그를 띄운다.
 * 노드 정보가 없으면 아무것도 하지 않는다.
 */
internal object DeviceUpgradeCheckAction : (DeviceConnHomeActivityV2) -> Unit {
    override fun invoke(activity: DeviceConnHomeActivityV2) {
        // Both deviceBean and nodeInfo are required. Without them no dialog is built.
        val deviceBean = activity.deviceBean ?: return
        val nodeInfo = activity.connMgr.nodeInfo ?: return
        DeviceDialogSysUpgradeCheckDialog(activity, deviceBean, nodeInfo).show()
    }
}
