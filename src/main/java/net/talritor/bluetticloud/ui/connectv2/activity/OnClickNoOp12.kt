/*
 * Stateless click callback; invoking it has no effect and returns Unit.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal object OnClickNoOp12 : () -> Unit {
    override fun invoke() {

    }
}
