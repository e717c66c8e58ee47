/*
 * After a post is deleted, shows the success toast, waits two seconds so it can be read, then
 * closes the detail activity; must run inside a coroutine.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import kotlinx.coroutines.delay
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils

class DeletePostLifeFinisher(private val activity: CommunityPostDetailActivity) {
    suspend fun execute() {
        XToastUtils.show(activity, activity.getString(R.string.v3_community_delete_success))
        delay(2000)
        activity.finish()
    }
}
