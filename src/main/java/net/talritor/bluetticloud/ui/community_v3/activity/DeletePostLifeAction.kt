/*
 * Forwards a no-argument callback to the activity's deletePostLife.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

class DeletePostLifeAction(
    private val activity: CommunityPostDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.deletePostLife()
    }
}
