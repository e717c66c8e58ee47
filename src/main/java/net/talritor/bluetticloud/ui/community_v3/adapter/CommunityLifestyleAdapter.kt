/*
 * Binds lifestyle grid items: a video cover or the first picture, the author, the title, and the
 * like state and count. Paging is handled through LoadMoreModule. Like icon and text clicks are
 * routed through the adapter's child click mechanism to a listener set elsewhere. Avatar and name
 * clicks open the user info fragment directly, passing authorId under "user_id".
 */
package net.talritor.bluetticloud.ui.community_v3.adapter

import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.V3CommunityLifestyleGridItemBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLifestyleItemBean
import net.talritor.bluetticloud.utils.NumberUtils

class CommunityLifestyleAdapter  :
    BaseQuickAdapter<CommunityLifestyleItemBean, BaseViewHolder>(R.layout.v3_community_lifestyle_grid_item),LoadMoreModule {

    init {
        // Registers these ids with BaseQuickAdapter's child click dispatch, so their handling
        // comes from setOnItemChildClickListener rather than this class.
        addChildClickViewIds(R.id.tv_like, R.id.iv_like)
    }

    override fun convert(holder: BaseViewHolder, item: CommunityLifestyleItemBean) {
        // The holder is a plain BaseViewHolder, so a view binding is created over itemView on
        // every bind.
        val binding = V3CommunityLifestyleGridItemBinding.bind(holder.itemView)
        //媒体类型:2=视频 其余为图片
        if (item.mediaType == "2") {
            binding.ivVideoPlayTag.visibility = View.VISIBLE
            // Unlike the picture branch, a null coverPhoto sends null straight to the loader.
            binding.img.bluettiLoadUrl(item.coverPhoto?.let { EnvManager.getUrlForId(it) })

        } else {
            binding.ivVideoPlayTag.visibility = View.GONE
            //多张图片以";"分隔，取第一张展示
            val showImg = item.picURL?.split(";")?.let {
                if (it.isNotEmpty()) {
                    it[0]
                } else ""
            } ?: ""

            binding.img.bluettiLoadUrl(EnvManager.getUrlForId(showImg))
        }
        binding.imgUser.bluettiLoadAvatar(item.authorAvatar)
        binding.tvUser.text = item.authorName
        binding.tvTitle.text = item.title
        binding.tvLike.isSelected = item.isLike
        binding.ivLike.isSelected = item.isLike
        // postLikes is non-null here and uses the same split as the other adapter: below 1,000,000
        // gives formatK1, otherwise formatM1.
        binding.tvLike.text = item.postLikes.let {
            if (it < 1000000) NumberUtils.formatK1(it) else NumberUtils.formatM1(
                it
            )
        }
        binding.imgUser.setOnClickListener {
            // The avatar and the name both open communityUserInfoFragment with the same bundle.
            NavContainerActivity.startCommunityFragment(
                context,
                R.id.communityUserInfoFragment, bundleOf(
                    "user_id" to item.authorId
                )
            )
        }
        binding.tvUser.setOnClickListener {
            NavContainerActivity.startCommunityFragment(
                context,
                R.id.communityUserInfoFragment, bundleOf(
                    "user_id" to item.authorId
                )
            )
        }


    }

}
