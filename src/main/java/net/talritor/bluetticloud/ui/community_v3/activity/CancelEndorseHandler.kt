/*
 * Handles the outcome of cancelling an endorsement: a success runs the given callback, and an
 * error shows its message as a toast over the post detail screen.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

class CancelEndorseHandler(private val callback: () -> Unit, private val activity: CommunityPostDetailActivity) :
    (ApiResult<Boolean>) -> Unit {
    override fun invoke(result: ApiResult<Boolean>) {
        // A result that is neither Success nor Error is ignored.
        if (result is ApiResult.Success) {
            callback()
        } else if (result is ApiResult.Error) {
            XToastUtils.showError(activity,  result.exception.msg.toString())
        }
    }
}
