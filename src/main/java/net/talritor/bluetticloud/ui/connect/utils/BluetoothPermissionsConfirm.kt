/*
 * Confirm callback that forwards each invocation to the wrapped positive handler.
 */
package net.talritor.bluetticloud.ui.connect.utils

internal class BluetoothPermissionsConfirm(
    private val positiveFunc: () -> Unit
): () -> Unit {
    override fun invoke() {
        positiveFunc()
    }
}
