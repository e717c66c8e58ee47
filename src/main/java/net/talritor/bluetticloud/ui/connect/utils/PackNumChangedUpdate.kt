/*
 * Action that runs the supplied updatePackNum function each time it is invoked.
 */
package net.talritor.bluetticloud.ui.connect.utils

internal class PackNumChangedUpdate(
    private val updatePackNum: () -> Unit
): () -> Unit {
    override fun invoke() {
        updatePackNum()
    }

}
