/*
 * Binds daily sign-in entries into list rows, showing each day's name and a state icon picked from
 * its sign status, extra status and position relative to currentDay. Rows for signed days are
 * marked selected.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.settings.bean.Days

/**
 * currentDay is compared with each item's no to tell past days from current or later ones.
 */
class SignAdapter(val currentDay: Int, data: MutableList<Days>) :
    BaseQuickAdapter<Days, BaseViewHolder>(R.layout.shop_rv_item_sign, data) {

    override fun convert(holder: BaseViewHolder, item: Days) {
        holder.getView<TextView>(R.id.tv_date).text = item.name

        val ivState: ImageView = holder.getView(R.id.iv_state)
        // Example with currentDay 3: unsigned day 2 gets no icon, and unsigned day 5 with
        // extraStatus 1 gets the gift icon. Statuses other than 0 and 1 leave the recycled view's
        // icon and selected state unchanged.
        if (item.signStatus == 0){
            if (item.no >= currentDay){
                if (item.extraStatus == 1){
                    ivState.setImageResource(R.mipmap.shop_sign_gift)
                }else{
                    ivState.setImageResource(R.mipmap.shop_sign_coin)
                }
            }else{
                ivState.setImageDrawable(null)
            }
        }else if (item.signStatus == 1){
            ivState.setImageResource(R.mipmap.shop_sign_finish)
        }

        if (item.signStatus == 0){
            holder.itemView.isSelected = false
        }else if (item.signStatus == 1){
            holder.itemView.isSelected = true
        }
    }
}
