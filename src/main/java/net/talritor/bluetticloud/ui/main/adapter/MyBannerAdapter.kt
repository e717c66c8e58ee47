/*
 * Shows each BannerBean as a full-size image in a banner carousel and makes it clickable. Binding
 * loads the bean's imageUrl, using the theme's shop_img_placeholder_banner attribute as the
 * placeholder, and stretches the image with FIT_XY. A click first passes a fast-click check, then
 * logs a click_banner analytics event, and finally navigates using the same bean.
 */
package net.talritor.bluetticloud.ui.main.adapter

import android.widget.ImageView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.data.model.BannerBean
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.CommonUtils
import unnamed.AnalyticsUtils

class MyBannerAdapter(mData: List<BannerBean>) : BannerImageAdapter<BannerBean>(mData) {

    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
        (holder.itemView as ImageView).apply {
            holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
            bluettiLoadUrl(
                data.imageUrl,
                context.getThemeAttr(R.attr.shop_img_placeholder_banner).resourceId
            )
            setOnClickListener {

                // A tap rejected by this check returns early, so neither the analytics event nor
                // the navigation fires.
                if (CommonUtils.isFastClicked(200L)) {
                    return@setOnClickListener
                }

                AnalyticsUtils.logEvent("click_banner") {
                    putString("banner_name", data.title)
                    // Analytics label for the banner's location code
                    putString("banner_type", when (data.locationEnum) {
                        // Codes outside 1001 to 1010 fall to the else branch and send an empty
                        // label.
                        1001 -> "home_banner"
                        1002 -> "零售商城首页"
                        1003 -> "社区首页"
                        1004 -> "积分兑换首页"
                        1005 -> "特价商品广告"
                        1006 -> "服务首页"
                        1007 -> "零售新品"
                        1008 -> "零售促销"
                        1009 -> "新版社区首页"
                        1010 -> "Lifestyle"
                        else -> ""
                    })
                }

                // The fully qualified name selects the app's own CommonUtils, not the imported
                // lib_base one used above.
                net.talritor.bluetticloud.utils.CommonUtils.jumpPage(context, data)
            }
        }
    }
}
