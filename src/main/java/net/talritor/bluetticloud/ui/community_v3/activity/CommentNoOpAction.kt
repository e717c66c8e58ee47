/*
 * A shared () -> Unit handler whose invoke does nothing.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

internal object CommentNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
