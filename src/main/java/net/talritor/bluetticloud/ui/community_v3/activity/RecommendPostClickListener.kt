/*
 * Opens the detail page of the tapped recommended post. The id is taken from list at the tapped
 * position, so list must follow the adapter's order.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeRecommendBean

class RecommendPostClickListener(
    private val outer: CommunityPostDetailActivity,
    private val list: MutableList<PostLifeRecommendBean>
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        CommunityPostDetailActivity.go(outer, list[position].id)
    }
}
