package net.talritor.bluetticloud.ui.connect.activity

import kotlinx.coroutines.delay

/**
 * 延迟隐藏升级弹窗并显示升级完成对话框。
 *
 * 该函数用于在设备升级完成后，延迟 500 毫秒关闭升级进度弹窗，
 * 然后在主线程显示升级成功提示对话框。
 *
 * 使用协程实现异步延迟，避免阻塞UI线程。
 */
suspend fun DeviceUpgradeBaseActivity.dismissUpgradePopupDelayed() {
    // 等待0.5秒后执行UI操作
    delay(500)
    // 在主线程中执行UI更新操作
    runOnUiThread {
        // 关闭升级进度弹窗
        upgradePopup.dismiss()
        // 显示升级完成对话框
        showUpgradeCompleteDialog()
    }
}
