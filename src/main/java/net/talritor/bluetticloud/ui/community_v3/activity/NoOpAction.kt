/*
 * Action that does nothing, passed where a dialog requires a positive callback but none is wanted.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
