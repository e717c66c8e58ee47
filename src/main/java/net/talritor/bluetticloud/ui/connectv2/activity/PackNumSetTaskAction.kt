/*
 * Queues a connMgr set task that writes settings.packNumShow to address 0x820.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings

/**
 * 주소 2080 에 settings.packNumShow 값을 쓰는 설정 명령을 적재한다.
 */
internal class PackNumSetTaskAction(
    private val activity: DeviceConnHomeActivityV2,
    private val settings: InvBaseSettings,
) : () -> Unit {
    override fun invoke() {
        // packNumShow is read at invoke time, and unlike the disaster warning action this call
        // passes showLoading false.
        activity.addTaskItem(
            activity.connMgr.getSetTask(0x820, settings.packNumShow),
            true,
            showLoading = false
        )
    }
}
