/*
 * Empty callback, passed as the failure dialog's positive-button action.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal object CtTestStartFailureDismiss : () -> Unit {
    override fun invoke() {
    }
}
