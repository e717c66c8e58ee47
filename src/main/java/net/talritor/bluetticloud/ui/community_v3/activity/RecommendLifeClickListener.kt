/*
 * Handles taps on child views in a recommended-post row. The avatar opens the author's profile,
 * the like button toggles an endorsement, and the row opens that post's detail page. Author and
 * post ids are read from list, while the like state comes from the adapter's data, so both must
 * hold the same row at each position.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeRecommendBean

class RecommendLifeClickListener(
    private val outer: CommunityPostDetailActivity,
    private val moreLifeAdapter: MoreLifeAdapter,
    private val list: MutableList<PostLifeRecommendBean>
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_user -> {
                // Opens the profile screen in the nav container and passes the author id under the
                // "user_id" key.
                NavContainerActivity.startCommunityFragment(
                    outer,
                    R.id.communityUserInfoFragment,
                    Bundle().apply { putString("user_id", list[position].authorId) }
                )
            }
            // A liked row is unliked through cancelEndorse with CancelEndorseCallback. Any other
            // likeFlag value endorses the post, and EndorseCallback changes the row only after
            // endorse calls back.
            R.id.tv_like -> {
                // likeFlag "0" marks a post that is already liked
                if ((moreLifeAdapter?.data?.get(position) as PostLifeRecommendBean).likeFlag == "0") {
                    outer.cancelEndorse(
                        (moreLifeAdapter?.data?.get(position) as PostLifeRecommendBean).id,
                        CancelEndorseCallback(
                            moreLifeAdapter,
                            position, outer
                        )
                    )
                } else {
                    outer.endorse(
                        (moreLifeAdapter?.data?.get(position) as PostLifeRecommendBean).id
                    ) {
                        EndorseCallback(
                            moreLifeAdapter,
                            position, outer
                        ).invoke()
                    }
                }
            }
            R.id.cl_root -> {
                CommunityPostDetailActivity.go(outer, list[position].id)
            }
            else -> {}
        }
    }
}
