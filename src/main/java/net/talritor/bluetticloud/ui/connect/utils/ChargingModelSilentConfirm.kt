/*
 * Positive-button action for the silent-mode dialog that reports charging value 1 on confirm.
 */
package net.talritor.bluetticloud.ui.connect.utils

internal class ChargingModelSilentConfirm(
    private val onItemSelect: (Int) -> Unit //value
): () -> Unit {
    override fun invoke() {
        onItemSelect(1)
    }
}
