/*
 * Zero-argument callback that always passes 2 to the wrapped onItemSelect handler.
 */
package net.talritor.bluetticloud.ui.connect.utils

internal class AcEcoOptionTwo(
    private val onItemSelect: (Int) -> Unit
): () -> Unit {
    override fun invoke() {
        onItemSelect(2)
    }
}
