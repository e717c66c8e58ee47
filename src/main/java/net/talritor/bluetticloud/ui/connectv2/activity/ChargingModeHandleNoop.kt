/*
 * A no-argument callback that does nothing, for callers that require a handler.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal object ChargingModeHandleNoop : () -> Unit {
    override fun invoke() {}
}
