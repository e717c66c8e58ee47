/*
 * Binds each wiki model to a grid cell, setting its title and loading imageUrl into the product
 * image through bluettiLoadUrl; WikiIndexAdapter creates one of these per series row.
 */
package net.talritor.bluetticloud.ui.service.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.service.data.bean.WikiModel

class WikiIndexInnerAdapter : BaseQuickAdapter<WikiModel, BaseViewHolder>(R.layout.device_product_category_model_item) {

    override fun convert(holder: BaseViewHolder, item: WikiModel) {
        holder.setText(R.id.tv_model_name, item.title)
        // getViewOrNull lets a cell without iv_product skip image loading and still show the
        // title.
        holder.getViewOrNull<ImageView>(R.id.iv_product)?.also {
            it.bluettiLoadUrl(item.imageUrl)
        }
    }
}
