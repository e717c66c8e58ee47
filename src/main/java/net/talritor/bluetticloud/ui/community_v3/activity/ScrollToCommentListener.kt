/*
 * Scrolls the detail screen to a top-level comment after layout, then unregisters itself so the
 * scroll runs only once.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.ViewTreeObserver

class ScrollToCommentListener(
    private val activity: CommunityPostDetailActivity,
    private val index: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The offset assumes equal comment rows: with rvComment 1000 px high, 5 comments and index
        // 1, 2*1000/5 adds 400 to the header height, where official posts measure webview instead
        // of clContent.
        val commentTop = if (activity.isOfficial) {
            activity.binding.tvUser.height +
                    activity.binding.webview.height +
                    (index + 1) * activity.binding.rvComment.height / activity.firstCommentList.size
        } else {
            activity.binding.tvUser.height +
                    activity.binding.clContent.height +
                    (index + 1) * activity.binding.rvComment.height / activity.firstCommentList.size
        }
        activity.binding.scrollView.smoothScrollTo( 0,commentTop)
        activity.binding.clRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
