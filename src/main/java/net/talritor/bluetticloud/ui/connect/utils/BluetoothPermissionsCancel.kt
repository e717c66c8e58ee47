/*
 * Cancel callback that runs the optional negative handler and does nothing when it is null.
 */
package net.talritor.bluetticloud.ui.connect.utils

internal class BluetoothPermissionsCancel(
    private val negativeFunc: (() -> Unit)?
): () -> Unit {
    override fun invoke() {
        negativeFunc?.invoke()
    }
}
