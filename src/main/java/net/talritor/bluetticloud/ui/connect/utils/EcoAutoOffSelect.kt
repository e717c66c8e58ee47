/*
 * Reports the selected position shifted up by one, so position 0 becomes 1.
 */
package net.talritor.bluetticloud.ui.connect.utils

internal class EcoAutoOffSelect(
    private val onItemSelect: (Int) -> Unit
): (Int) -> Unit {
    override fun invoke(p1: Int) {
        onItemSelect(p1 + 1)
    }
}
