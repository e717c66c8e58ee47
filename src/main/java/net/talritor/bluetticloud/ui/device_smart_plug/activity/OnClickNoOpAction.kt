/*
 * Shared singleton click callback that does nothing when invoked.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

internal object OnClickNoOpAction: () -> Unit {
    override fun invoke() {
    }
}
