package net.talritor.bluetticloud.ui.connect.utils

/**
 * Shared warning-dialog action whose invoke does nothing.
 */
internal object CommonSettingsWarningDialogAction: () -> Unit {
    override fun invoke() {
        //不进行操作
    }
}
