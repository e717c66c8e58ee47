/*
 * Builds one ViewPager page per points level, inflating a card that shows the level number, level
 * name, points multiplier, a medal chosen by level and reach state, and a spending line that
 * differs for the current level. instantiateItem creates and attaches each page and destroyItem
 * removes it. The page view is its own key object, matched by identity in isViewFromObject.
 * Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged makes the pager
 * rebuild all pages.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import java.math.BigDecimal

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.BucksLevel
import net.talritor.bluetticloud.ui.shop.helper.BucksLevelReachType
import net.talritor.bluetticloud.ui.shop.helper.BucksLevelType
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 积分级别详情
 */
class BucksLevelAdapter(private val context: Context, private val datas: List<BucksLevel>) :
    PagerAdapter() {

    /**
     * These fields are overwritten on every instantiateItem call, so they refer to the most
     * recently inflated page rather than to any given position.
     */
    private lateinit var llBucks: LinearLayout
    private lateinit var tvRatio: TextView
    private lateinit var tvLevelName: TextView
    private lateinit var tvLevel: TextView

    override fun getCount(): Int {
        return datas.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = View.inflate(context, R.layout.shop_vp_item_bucks_level, null)
        tvLevel = itemView.findViewById(R.id.tv_level)
        tvLevelName = itemView.findViewById(R.id.tv_level_name)
        tvRatio = itemView.findViewById(R.id.tv_ratio)
        llBucks = itemView.findViewById(R.id.ll_bucks)
        val tvConsumeRemark = itemView.findViewById<TextView>(R.id.tv_amount_desc)
        val ivMedal = itemView.findViewById<ImageView>(R.id.iv_medal)

        tvLevel.text = "LV" + datas[position].level
        tvLevelName.text = datas[position].levelName
        tvRatio.text = context.getString(R.string.shop_bucks) + "x" + datas[position].ratio
        // Levels 1 to 5 use a fixed reached-medal resource when isReach is true, and otherwise a
        // theme attribute resolved to a resource id. Any other level falls back to the unreached
        // level-5 attribute, so a level 6 shows the same medal as an unreached level 5.
        ivMedal.setImageResource(when (datas[position].level) {
            1 -> if (datas[position].isReach) BucksLevelReachType.FIRST.res
            else context.getThemeAttr(BucksLevelType.FIRST.res).resourceId
            2 -> if (datas[position].isReach) BucksLevelReachType.SECOND.res
            else context.getThemeAttr(BucksLevelType.SECOND.res).resourceId
            3 -> if (datas[position].isReach) BucksLevelReachType.THIRD.res
            else context.getThemeAttr(BucksLevelType.THIRD.res).resourceId
            4 -> if (datas[position].isReach) BucksLevelReachType.FORTH.res
            else context.getThemeAttr(BucksLevelType.FORTH.res).resourceId
            5 -> if (datas[position].isReach) BucksLevelReachType.FIFTH.res
            else context.getThemeAttr(BucksLevelType.FIFTH.res).resourceId
            else -> context.getThemeAttr(BucksLevelType.FIFTH.res).resourceId
        })
        // The current level shows its total amount formatted as currency. Other levels fill the
        // format string with the shop's currency code and the level's condition, and the code is
        // null when no shop info is returned.
        tvConsumeRemark.text = if (datas[position].isCurrentLevel) {
            tvConsumeRemark.context.getString(
                R.string.shop_current_total,
                ShopHelper.currencyFormatSimple(BigDecimal(datas[position].totalAmount))
            )
        } else {
            String.format(
                tvConsumeRemark.context.getString(R.string.shop_consume_value_value_arrive),
                ShopHelper.getShopInfo(tvConsumeRemark.context)?.currencyCode,
                datas[position].condition
            )
        }
        container.addView(itemView)
        return itemView
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }
}
