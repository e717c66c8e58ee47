/*
 * Keeps the image counter in step with the pager as a one-based position over the picture count;
 * for example, page index 2 of 5 shows "3/5".
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import androidx.viewpager2.widget.ViewPager2
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean

internal class ImagePageChangeCallback(
    private val activity: CommunityPostDetailActivity,
    private val bean: PostLifeDetailBean,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.binding.tvImgCount.text = "${position + 1}/${bean.picURLList!!.size}"
    }
}
