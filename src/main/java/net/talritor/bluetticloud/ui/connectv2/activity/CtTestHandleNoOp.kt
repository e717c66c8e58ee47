/*
 * Empty zero-argument callback; invoking it has no effect at all.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal object CtTestHandleNoOp : () -> Unit {
    override fun invoke() {
    }
}
