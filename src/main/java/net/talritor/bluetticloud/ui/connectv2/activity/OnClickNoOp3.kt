/*
 * Stateless callback object; its invoke body is empty and returns Unit.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal object OnClickNoOp3 : () -> Unit {
    override fun invoke() {
    }
}
