package net.talritor.bluetticloud.ui.connect.utils

/**
 * Stateless singleton action whose invoke does nothing at all.
 */
internal object PackNumChangedNoop: () -> Unit {
    override fun invoke() {
    }
}
