/*
 * Click callback with an empty body; calling it has no effect.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal object DeviceCertSettingsActivityOnClick3 : () -> Unit {
    override fun invoke() {
    }
}
