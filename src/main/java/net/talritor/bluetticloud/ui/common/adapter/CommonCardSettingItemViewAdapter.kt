/*
 * Binds CardSettingItemBean entries to CardSettingItemView cards laid out in a grid. Each bind
 * sets the card's width from gridNum. The span lookup installed on attach makes gridNum 1 items
 * take two columns and every other item take one. A click runs onClicked if it is set and
 * otherwise starts intent.
 */
package net.talritor.bluetticloud.ui.common.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.widget.CardSettingItemView
import net.talritor.lib_base.utils.getScreenWidth

class CommonCardSettingItemViewAdapter :
    BaseQuickAdapter<CardSettingItemBean, BaseViewHolder>(R.layout.layout_card_setting_item) {

    override fun convert(holder: BaseViewHolder, item: CardSettingItemBean) {
        // Only gridNum 1 counts as a full row; any other value, including the default 2, takes the
        // MATCH_PARENT path.
        if (item.gridNum == 1) {
            // 占满一行: 宽度为屏幕宽度减去两侧边距
            holder.itemView.layoutParams=(holder.itemView.layoutParams as RecyclerView.LayoutParams).apply{
                // Example: a 1080 px screen with a 48 px margin gives 1080 - 96 = 984 px.
                width= getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.common_horizontal_margin)*2
                marginStart=0
                marginEnd=0
            }
        } else {
            // A holder recycled from a full-row item gets back the layout's width (its margins are 0).
            holder.itemView.layoutParams=(holder.itemView.layoutParams as RecyclerView.LayoutParams).apply{
                width=RecyclerView.LayoutParams.MATCH_PARENT
            }
        }
        // If the layout has no card_item_view, the text, icon, tag and order number are not bound,
        // though width and click still are.
        holder.getViewOrNull<CardSettingItemView>(R.id.card_item_view)?.apply {
            title = item.title
            setIconTop(item.icon)
            showTag(item.tagRes)
            showOrderNumber(item.orderNumber)
        }
        // The listener is set again on every bind, so a recycled holder acts for its current item;
        // onClicked's return value is discarded.
        holder.itemView.setOnClickListener {
            if (item.onClicked != null) {
                item.onClicked?.invoke()
            } else if (item.intent != null) {
                context.startActivity(item.intent)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // With any other layout manager no lookup is set, and gridNum affects only the width set
        // in convert.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 根据position返回每个item占用的列数
                    val item = data[position]
                    return if (item.gridNum == 1 ) {
                        // The value is fixed at 2 whatever the grid's span count, so the item
                        // fills the row only in a two-column grid.
                        2 // 占两列
                    } else {
                        1 // 占一列
                    }
                }
            }
        }
    }
}
