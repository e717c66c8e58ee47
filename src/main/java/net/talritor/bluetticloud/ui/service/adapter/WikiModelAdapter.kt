/*
 * Binds wiki models to the same cell layout as WikiIndexInnerAdapter, setting the title and
 * loading imageUrl into the product image.
 */
package net.talritor.bluetticloud.ui.service.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.service.data.bean.WikiModel

class WikiModelAdapter : BaseQuickAdapter<WikiModel, BaseViewHolder>(R.layout.device_product_category_model_item) {
    companion object {
        var keyword = ""
    }

    override fun convert(holder: BaseViewHolder, item: WikiModel) {
        holder.setText(
            R.id.tv_model_name,
            item.title
        )
        // getView expects iv_product to exist in the layout, unlike the inner adapter's
        // getViewOrNull lookup.
        holder.getView<ImageView>(R.id.iv_product).bluettiLoadUrl(item.imageUrl)

    }
}
