/*
 * Zero-argument callback with an empty body; invoking it does nothing.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal object CtTestStartNoOp : () -> Unit {
    override fun invoke() {
    }
}
