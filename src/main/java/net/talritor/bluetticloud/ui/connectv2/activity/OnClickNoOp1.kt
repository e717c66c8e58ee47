/*
 * Stateless click callback whose invoke does nothing and returns Unit.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal object OnClickNoOp1 : () -> Unit {
    override fun invoke() {
    }
}
