/*
 * Binds each image row: the item string is an id that EnvManager.getUrlForId turns into a URL.
 * bluettiLoadRound then loads that URL into the row's image view, with 20 passed as the rounding
 * argument.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.ItemImageBinding
import net.talritor.bluetticloud.http.env.EnvManager

class PostImageAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = ItemImageBinding.bind(holder.itemView)
        binding.imageView.bluettiLoadRound(EnvManager.getUrlForId(item), 20)
    }
}
