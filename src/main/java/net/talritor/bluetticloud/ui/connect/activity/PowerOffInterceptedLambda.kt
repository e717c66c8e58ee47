/*
 * No-op callback with no arguments; calling it has no effect.
 */
package net.talritor.bluetticloud.ui.connect.activity

internal object PowerOffInterceptedLambda : () -> Unit {
    override operator fun invoke() {}
}
