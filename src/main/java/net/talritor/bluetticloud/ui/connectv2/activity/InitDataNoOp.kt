/*
 * Singleton no-op callback; its invoke has an empty body.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal object InitDataNoOp : () -> Unit {
    override fun invoke() {
    }
}
