/*
 * Supplies an onActionCall callback whose invoke does nothing.
 */
package net.talritor.bluetticloud.ui.device.activity

/** onActionCall 中的空回调 */
private object OnActionCallNoop : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
