/*
 * Scrolls the detail screen once, after a global layout pass has given the views their measured
 * heights. Before that pass the heights read as zero.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.ViewTreeObserver

internal class ScrollToBottomOnLayoutListener(
    private val activity: CommunityPostDetailActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Scroll past the author header and the post body, then stop listening
        val height = if (activity.isOfficial) {
            activity.binding.tvUser.height + activity.binding.webview.height
        } else {
            activity.binding.tvUser.height + activity.binding.clContent.height
        }
        // The scroll target depends on the post type; for example, a 120px header plus an 800px
        // webview on an official post gives y = 920.
        activity.binding.scrollView.smoothScrollTo(0, height)
        // Unregistering here makes the scroll happen on the first layout pass only, so later
        // layout changes leave the position alone.
        activity.binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
