package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.CommunityV3PostLifeDetailActivityBinding
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeRecommendBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

class CommunityPostDetailActivity : BaseFullActivity(), View.OnClickListener {

    private lateinit var binding: CommunityV3PostLifeDetailActivityBinding
    var postId: String = ""

    private fun recommendLife() {
        communityV3ViewModel.lifeRecommendedList(postId).observe(this) { result: ApiResult<List<PostLifeRecommendBean>> ->
            when (result) {
                is ApiResult.Success -> {
                    val items = result.data
                    // On a null or empty list the section's visibility is left unchanged.
                    if (!items.isNullOrEmpty()) {
                        binding.moreExcitement.visibility = View.VISIBLE
                        binding.rvPost.visibility = View.VISIBLE
                        // Each successful emission adds a spacing decoration, so the earlier one
                        // is removed first, otherwise gaps would stack. Only index 0 is removed,
                        // so at most one decoration is expected here.
                        if (binding.rvPost.itemDecorationCount > 0) {
                            binding.rvPost.removeItemDecorationAt(0)
                        }
                        binding.rvPost.addItemDecoration(
                            GridSpacingItemDecoration(2, dp2px(16f), true)
                        )
                        binding.rvPost.itemAnimator = null
                        // Span count 2 must match the 2 columns given to the spacing decoration.
                        binding.rvPost.layoutManager = GridLayoutManager(this, 2)
                        // A new adapter replaces the old one on every successful result, and the
                        // click listener receives the same items list.
                        binding.rvPost.adapter = MoreLifeAdapter().apply {
                            this@apply.setList(items)
                            addChildClickViewIds(R.id.iv_user)
                            addChildClickViewIds(R.id.tv_like)
                            addChildClickViewIds(R.id.cl_root)
                            setOnItemChildClickListener(ChildClickListener(this@CommunityPostDetailActivity, this, items))
                        }
                    }
                }
                is ApiResult.Error -> {
                    result.exception.msg.toString()
                }
                else -> {}
            }
        }
    }

    /**
     * 关注 or 取消关注
     */
    fun attentionOrNot(targetId: String, attention: Boolean) {
        // In Chinese locale no request is made and the follow button is left as it is.
        if (BluettiUtils.isChinese()) return
        communityV3ViewModel.attention(attention, targetId).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    // The button reflects the requested attention value, not anything in the
                    // response data.
                    binding.tvFollow.isSelected = attention
                    binding.tvFollow.text =
                        getString(if (attention) R.string.community_v3_focused else R.string.community_v3_focus)
                    binding.tvFollow.setTextColor(
                        getThemeAttr(
                            if (attention) R.attr.app_textColor_secondary else R.attr.app_color_primary
                        ).data
                    )
                    binding.tvFollow.background = getDrawable(
                        if (attention) R.drawable.shape_corner_stroke_gray else R.drawable.shape_corner_stroke_primary
                    )
                    // A toast appears only on follow, never on unfollow.
                    if (attention){
                        XToastUtils.show(this,getString(R.string.v3_community_followed1))
                    }
                }
                is ApiResult.Error -> {
                    val message = it.exception.msg.toString()
                    XToastUtils.showError(this, message)
                }
                else -> {}
            }
        }
    }
}
