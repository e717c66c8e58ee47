/*
 * Fills each sub-distributor row with its name, child count and avatar. A divider is shown on
 * every row except the first, so separators appear only between entries.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerSubDistributor

class PartnerDistributorsAdapter(layoutResId: Int, data: MutableList<PartnerSubDistributor>) :
    BaseQuickAdapter<PartnerSubDistributor, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PartnerSubDistributor) {
        // The position is looked up from the item in the adapter's data rather than taken from the
        // holder, and position 0 hides the divider.
        val position: Int = getItemPosition(item)
        holder.getView<View>(R.id.divider).visibility = if (position != 0) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.tv_name).text = item.businessName
        holder.getView<TextView>(R.id.tv_child_count).text = item.childrenMerchantCount.toString()
        holder.getView<ImageView>(R.id.iv_avatar).bluettiLoadAvatar(item.avatar)
    }
}
