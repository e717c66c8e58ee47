package net.talritor.bluetticloud.ui.connect

/**
 * 升级的状态
 */
enum class UpgradeStatus(val value: Int) {
    // 0 升级失败
    FAILURE(0),

    // 1 升级成功
    SUCCESS(1),

    // 2 正在升级
    UPGRADING(2),
}
