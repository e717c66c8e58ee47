/*
 * Shows picture ids as thumbnails, each turned into a URL through EnvManager, with a delete icon
 * per row. A tap on that icon removes the id from this adapter's own list and then reports it
 * through onRemovePicClick.
 */
package net.talritor.bluetticloud.ui.community_v3.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ItemPicBackVisibleBinding
import net.talritor.bluetticloud.http.env.EnvManager

class PicBackVisibleAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemPicBackVisibleBinding>>(R.layout.item_pic_back_visible) {
    /**
     * Optional listener set by the owner, called with the removed picture id.
     */
    var onRemovePicClick: ((String) -> Unit)? = null
    override fun convert(holder: BaseDataBindingHolder<ItemPicBackVisibleBinding>, item: String) {
        holder.dataBinding?.apply {
            imageView.bluettiLoadUrl(EnvManager.getUrlForId(item))
            ivDel.setOnClickListener {
                // Removal runs before the callback, so the listener already sees the list without
                // this id.
                remove(item)
                onRemovePicClick?.invoke(item)
            }
        }
    }

}
