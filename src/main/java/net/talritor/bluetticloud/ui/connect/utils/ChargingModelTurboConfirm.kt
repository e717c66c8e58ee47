/*
 * Positive-button action for the turbo dialog that reports charging value 2 once confirmed.
 */
package net.talritor.bluetticloud.ui.connect.utils

internal class ChargingModelTurboConfirm(
    private val onItemSelect: (Int) -> Unit //value
): () -> Unit {
    override fun invoke() {
        onItemSelect(2)
    }
}
