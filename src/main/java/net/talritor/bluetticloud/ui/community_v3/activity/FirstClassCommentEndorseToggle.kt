/*
 * Routes a like tap on a first-level comment: repeated fast taps are dropped, a liked comment is
 * unliked, and an unliked one is liked, with the row update done by the callback.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.lib_base.utils.CommonUtils

class FirstClassCommentEndorseToggle(private val activity: CommunityPostDetailActivity) : (String, Boolean, Int) -> Unit {
    override fun invoke(id: String, like: Boolean, index: Int) {
        if (CommonUtils.isFastClicked()) return
        if (like) activity.cancelEndorse(id, FirstClassCommentDislike(activity, index))
        else activity.endorse(id, true, FirstClassCommentLike(activity, index))
    }
}
