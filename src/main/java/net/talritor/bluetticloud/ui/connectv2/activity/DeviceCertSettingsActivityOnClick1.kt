/*
 * Click callback whose invocation does nothing and returns Unit.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal object DeviceCertSettingsActivityOnClick1 : () -> Unit {
    override fun invoke() {
    }
}
