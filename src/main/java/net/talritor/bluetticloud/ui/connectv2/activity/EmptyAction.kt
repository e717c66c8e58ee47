/*
 * Singleton no-argument function whose invocation does nothing at all.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
