/*
 * Shared callback that does nothing, for any spot requiring a () -> Unit.
 */
package net.talritor.bluetticloud.ui.connect.activity

object NoOpAction : () -> Unit {

    override fun invoke() {
        // No operation
    }
}
