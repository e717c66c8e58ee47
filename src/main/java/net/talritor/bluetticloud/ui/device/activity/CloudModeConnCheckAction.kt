/*
 * Supplies the callback for cloudModeConnCheck, which does nothing when invoked.
 */
package net.talritor.bluetticloud.ui.device.activity

// cloudModeConnCheck 中使用的空回调
private object CloudModeConnCheckAction : () -> Unit {
    override fun invoke() {
    }
}
