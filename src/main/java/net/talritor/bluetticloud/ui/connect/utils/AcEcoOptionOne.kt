/*
 * Zero-argument callback that reports option 1 to the wrapped onItemSelect handler.
 */
package net.talritor.bluetticloud.ui.connect.utils

internal class AcEcoOptionOne(
    private val onItemSelect: (Int) -> Unit
): () -> Unit {
    override fun invoke() {
        onItemSelect(1)
    }
}
