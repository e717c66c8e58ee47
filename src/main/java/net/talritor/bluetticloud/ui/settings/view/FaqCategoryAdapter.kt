/*
 * Binds each FAQ category row and builds a nested one-column list of its children with a fresh
 * FaqTypeAdapter. Tapping a row calls fold when the category has children, and childClick with
 * child index -1 when it has none. Taps inside the nested list reach childClick along with the
 * category's position. Positions come from getItemPosition at tap time, so they follow later list
 * changes rather than the position at bind time.
 */
package net.talritor.bluetticloud.ui.settings.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.RvItemAllCategoryBinding
import net.talritor.bluetticloud.ui.settings.bean.FaqCategoryListBean
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr

class FaqCategoryAdapter(
    val fold: (position: Int) -> Unit,
    val childClick: (parentPosition:Int, childPosition:Int) -> Unit,
) :
    BaseQuickAdapter<FaqCategoryListBean, BaseViewHolder>(R.layout.rv_item_all_category) {
    override fun convert(holder: BaseViewHolder, item: FaqCategoryListBean) {
        with(RvItemAllCategoryBinding.bind(holder.itemView)) {
            tvCategory.text = item.name
            // Selected categories use the primary theme colour, and all others use the primary
            // text colour.
            tvCategory.setTextColor(
                context.getThemeAttr(
                    if (item.isSelect) R.attr.app_color_primary else R.attr.app_textColor_primary
                ).data
            )
            // The child list shows only when the category is expanded and has children; the fold
            // arrow's selected state mirrors the expanded flag.
            rvType.visibility =
                if (item.isShow && !item.children.isNullOrEmpty()) View.VISIBLE else View.GONE
            ivFold.visibility =
                if (item.children.isNullOrEmpty()) View.GONE else View.VISIBLE
            ivFold.isSelected = item.isShow
            rvType.layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            // Without this step, rebinding the same row would stack another spacing decoration
            // each time. The first decoration is dropped, and a single 10dp spacer is added back
            // when none remain.
            if (rvType.itemDecorationCount > 0) {
                rvType.removeItemDecorationAt(0)
            }
            if (rvType.itemDecorationCount == 0) {
                rvType.addItemDecoration(
                    GridSpacingItemDecoration(
                        1,
                        context.dp2px(10f),
                        false
                    )
                )
            }
            // A new adapter is built on each bind; its child click forwards the parent position
            // looked up at the moment of the click.
            val faqTypeAdapter = FaqTypeAdapter { childPosition ->
                childClick(getItemPosition(item), childPosition)
            }
            item.children?.let { faqTypeAdapter.addData(it) }
            rvType.adapter = faqTypeAdapter

            llCategory.setOnClickListener {
                if (item.children.isNullOrEmpty()){
                    childClick(getItemPosition(item), -1)
                } else {
                    fold(getItemPosition(item))
                }
            }

        }
    }
}
