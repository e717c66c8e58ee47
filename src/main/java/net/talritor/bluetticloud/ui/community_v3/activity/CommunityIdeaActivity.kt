package net.talritor.bluetticloud.ui.community_v3.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.ActivityCommunityIdeaBinding
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityV3ViewModel
import net.talritor.bluetticloud.ui.community_v3.fragment.CommunityGroupDiscussionFragment
import net.talritor.bluetticloud.ui.community_v3.fragment.CommunityPersonalIdeasFragment
import net.talritor.lib_base.base.BaseFragmentAdapter

/**
 * The co-create (ideas) page: every user's ideas and the user's own, a button to post a new idea
 * and, in the title bar, the page that explains co-creation.
 */
class CommunityIdeaActivity :
    BaseCommonActivity<CommunityV3ViewModel, ActivityCommunityIdeaBinding>() {
    override fun getLayoutResId(): Int = R.layout.activity_community_idea

    override fun initPageView() {
        with(mViewBinding) {
            headTopView.setTitle(getString(R.string.v3_community_cocreate_text))
            headTopView.rightView.setOnClickListener {
                startActivity(Intent(this@CommunityIdeaActivity, CommunityIdeaExplainActivity::class.java))
            }
            // No banner location belongs to this page, so the banner stays hidden.
            banner.isVisible = false
            val titles = listOf(
                getString(R.string.v3_community_group_discussion_text),
                getString(R.string.v3_community_my_ideas_text)
            )
            viewPage2.adapter = BaseFragmentAdapter(
                listOf(CommunityGroupDiscussionFragment(), CommunityPersonalIdeasFragment().apply { arguments = bundleOf("user_id" to BluettiUtils.getUserId()) }),
                this@CommunityIdeaActivity
            )
            TabLayoutMediator(tabLayout, viewPage2) { tab, position ->
                tab.text = titles[position]
            }.attach()
            // Posting is not offered in the Chinese locale, as elsewhere in the community.
            ivPost.isVisible = !BluettiUtils.isChinese()
            ivPost.setOnClickListener {
                NavContainerActivity.startCommunityFragment(
                    this@CommunityIdeaActivity,
                    R.id.communityPostCreateFragment,
                    Bundle().apply { putString("type", CommunityV3Constant.Type.IDEA.value) }
                )
            }
        }
    }

    override fun initPageData() {
    }
}
