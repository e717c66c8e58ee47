/*
 * Draws the shop home page as a list of sections, and each section is either a goods row or an
 * activity row. A section with a non-null activity is an activity row, and every other section is
 * a goods row. Activity rows only hide the check-in panel and show or hide the bucks panel. Goods
 * rows fill a nested RecyclerView, whose layout manager, adapter and spacing are picked from the
 * section's style, slide, gridNum and viewNum. Holders are reused, so each bind replaces the
 * nested manager, decoration, adapter and listeners.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopHomeActivitySectionItemBinding
import net.talritor.bluetticloud.databinding.ShopHomeGoodsSectionItemBinding
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsListActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopSpecialOffersListActivity
import net.talritor.bluetticloud.ui.shop.data.bean.ShopActivityCtrl
import net.talritor.bluetticloud.ui.shop.data.bean.ShopHomeGoodsSection
import net.talritor.bluetticloud.ui.shop.data.bean.ShopHomeSection
import net.talritor.bluetticloud.ui.shop.fragment.ShopGoodsSpecialOffersListAdapter
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.utils.dp
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 商城首页分区Adapter
 */
class ShopHomeSectionAdapter(data: MutableList<ShopHomeSection>) :
    BaseDelegateMultiAdapter<ShopHomeSection, BaseViewHolder>(data) {
    /**
     * View-type ids returned by the delegate, and each must match a layout registered in init.
     */
    companion object {
        const val ITEM_GOODS = 1
        const val ITEM_ACTIVITY = 2
    }

    init {
        // Only activity is checked, so a section that has both an activity and a goodsSection is
        // drawn as an activity row.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ShopHomeSection>() {
            override fun getItemType(data: List<ShopHomeSection>, position: Int): Int {
                var itemType = ITEM_GOODS
                if (data[position].activity != null) {
                    itemType = ITEM_ACTIVITY
                }
                return itemType
            }
        })
        // Maps each type id to its layout. A type returned by getItemType without a layout here
        // would have no view to inflate.
        getMultiTypeDelegate()
            ?.addItemType(ITEM_GOODS, R.layout.shop_home_goods_section_item)
            ?.addItemType(ITEM_ACTIVITY, R.layout.shop_home_activity_section_item)
    }

    /**
     * If the field for the holder's type is null, nothing is bound, and the reused views keep
     * whatever they showed before.
     */
    override fun convert(holder: BaseViewHolder, item: ShopHomeSection) {
        when (holder.itemViewType) {
            ITEM_GOODS -> {
                item.goodsSection?.let {
                    renderViewForGoodsSection(it, holder)
                }
            }
            ITEM_ACTIVITY -> {
                val itemView = holder.itemView
                item.activity?.let {
                    // 活动
                    renderViewForActivity(it, itemView)
                }
            }
        }
    }

    private fun renderViewForActivity(
        activity: ShopActivityCtrl,
        itemView: View
    ) {
        val binding = ShopHomeActivitySectionItemBinding.bind(itemView)
        // checkin
        binding.clCheckIn.visibility = View.GONE
        // BUCKS
        binding.clBucks.visibility = if (activity.bucks) View.VISIBLE else View.GONE
        // The background comes from a theme attribute, so it follows the theme in use.
        binding.clBucks.setBackgroundResource(context.getThemeAttr(R.attr.shop_bg_bucks_lg).resourceId)
    }

    /**
     * 渲染商品分区view
     * 1、判断分区样式，slide=1横向滚动，slide=0竖向排列
     * 2、根据设置的每行显示几个与分区样式，计算能填充的横向个数
     * 3、每行显示的个数最多为4
     *    3.1、goods_general样式不变：3个/行
     *    3.2、goods_hot样式不变：4个/行
     * 4、goods_special样式竖向布局：1个/行
     */
    private fun renderViewForGoodsSection(
        item: ShopHomeGoodsSection,
        holder: BaseViewHolder
    ) {
        val binding = ShopHomeGoodsSectionItemBinding.bind(holder.itemView)

        with(binding.bhvTitle) {
            visibility = if (item.visibleTitle == 1) View.VISIBLE else View.GONE
            title = item.categoryName
            // This click handler is set again on each bind and captures the current section.
            addTextViewRightClickEvent {
                // The "special_offers" code opens the special-offers list, and any other code
                // opens a general goods list filtered by that code.
                if (item.categoryCode == "special_offers") {
                    context.startActivity(
                        Intent(context, ShopSpecialOffersListActivity::class.java)
                    )
                } else {
                    ShopGoodsListActivity.start(
                        context,
                        collectionId = item.categoryCode,
                        title = item.categoryName,
                        goodsType = ShopGoodsType.GENERAL
                    )
                }
            }
        }

        // 判断是否显示滚动条
        val showScrollBar = (item.slide == 1 && minOf(
            item.gridNum,
            if (item.style == "goods_special") 1 else if (item.style == "goods_hot") 4 else 3
        ) < minOf(
            item.goodsList.size,
            item.viewNum
        ))
        // The scroll bar shows only when sliding and the row's capacity is smaller than the number
        // of goods shown. Capacity is gridNum capped at 1 for goods_special, 4 for goods_hot and 3
        // otherwise. The number shown is the list size capped at viewNum. For example, goods_hot
        // with gridNum 5, 6 goods and viewNum 4 gives 4 < 4, so there is no bar.
        binding.listViewGoods.isScrollBarVisible = showScrollBar
        // Goods beyond viewNum are dropped by taking a prefix. With 10 goods and viewNum 6, the
        // first 6 are kept.
        val rvGoods = binding.listViewGoods.recyclerView
        // 展示指定数量的商品
        val goodsList =
            if (item.goodsList.size <= item.viewNum) item.goodsList else item.goodsList.subList(
                0,
                item.viewNum
            )
        // 重要:每行显示几个
        if (item.style == "goods_special") {
            // Special offers are one per row: a horizontal strip when sliding, otherwise a
            // vertical list.
            rvGoods.layoutManager = LinearLayoutManager(
                context,
                if (item.slide == 1) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL,
                false
            )
            // The flag is true only when sliding with more than one good.
            val adapter = ShopGoodsSpecialOffersListAdapter(item.slide == 1 && goodsList.size > 1)
            adapter.addChildClickViewIds(R.id.btn_buy)
            // The position is used on the full list, which matches because goodsList is its
            // prefix.
            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.btn_buy -> {
                        ShopGoodsDetailsActivity.start(
                            context,
                            item.goodsList[position].id,
                            enterFrom = "shop_home"
                        )
                    }
                }
            }
            adapter.setList(goodsList)
            rvGoods.adapter = adapter
        } else {
            // The columns are gridNum capped by style. For example, gridNum 2 with goods_hot gives
            // 2, and gridNum 6 with goods_general gives 3.
            val spanCount = minOf(
                item.gridNum,
                when (item.style) {
                    "goods_hot" -> 4 // 4个/行
                    else -> 3 // 3个/行
                }
            )
            rvGoods.layoutManager =
                if (item.slide == 1) object :
                    LinearLayoutManager(context, HORIZONTAL, false) {
                    // This is read at scroll time, so a strip that fits without a scroll bar
                    // cannot be dragged.
                    override fun canScrollHorizontally(): Boolean {
                        // 仅在显示滚动条时允许横向滚动
                        return binding.listViewGoods.isScrollBarVisible
                    }
                } else {
                    GridLayoutManager(
                        context, spanCount
                    )
                }
            // Removes the decoration left by a previous bind so that spacing does not pile up on a
            // reused holder.
            if (rvGoods.itemDecorationCount > 0) {
                rvGoods.removeItemDecorationAt(0)
            }
            // The 12dp grid spacing is added only in the vertical grid, where spanCount matches
            // the manager's span count.
            if (item.slide == 0 && rvGoods.itemDecorationCount == 0 && rvGoods.layoutManager is GridLayoutManager) {
                rvGoods.addItemDecoration(
                    GridSpacingItemDecoration(
                        spanCount,
                        12.dp.toInt(),
                        false
                    )
                )
            }
            val adapter =
                ShopGoodsListAdapter(item.slide == 0, spanCount, style = item.style)
            // This opens details for the tapped good, using an index into the full list as above.
            adapter.setOnItemClickListener { _, _, position ->
                ShopGoodsDetailsActivity.start(
                    context,
                    item.goodsList[position].id,
                    enterFrom = "shop_home"
                )
            }
            adapter.setList(goodsList)
            rvGoods.adapter = adapter
        }
    }
}
