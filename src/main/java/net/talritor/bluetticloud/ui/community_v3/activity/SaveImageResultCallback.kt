/*
 * Takes the save result and hands it to SaveImageResultRunnable through runOnUiThread, which shows
 * the toast.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

internal class SaveImageResultCallback(
    private val activity: CommunityPostDetailActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        activity.runOnUiThread(SaveImageResultRunnable(success, activity))
    }
}
