/*
 * Queues one read of 1 through the activity, with the second flag true and showLoading off.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

// 读取寄存器1的数据
internal object InitDataReadAction : (DeviceSettingsExpertModeActivity) -> Unit {
    override fun invoke(activity: DeviceSettingsExpertModeActivity) {
        activity.addTaskItem(activity.connMgr.getReadTask(1), true, showLoading = false)
    }
}
