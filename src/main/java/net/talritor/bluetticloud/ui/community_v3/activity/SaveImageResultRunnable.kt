/*
 * Shows a success toast or an error toast, using the common save-success or save-failed text,
 * depending on the flag it was given; it runs on the UI thread.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils

internal class SaveImageResultRunnable(
    private val success: Boolean,
    private val activity: CommunityPostDetailActivity,
) : Runnable {
    override fun run() {
        if (success) {
            XToastUtils.showSuccess(activity, activity.getString(R.string.common_save_success))
        } else {
            XToastUtils.showError(activity, activity.getString(R.string.common_save_failed))
        }
    }
}
