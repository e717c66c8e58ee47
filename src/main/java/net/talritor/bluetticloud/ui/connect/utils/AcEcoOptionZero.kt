/*
 * Zero-argument callback that passes 0 to the wrapped onItemSelect handler on each call.
 */
package net.talritor.bluetticloud.ui.connect.utils

internal class AcEcoOptionZero(
    private val onItemSelect: (Int) -> Unit
): () -> Unit {
    override fun invoke() {
        onItemSelect(0)
    }
}
