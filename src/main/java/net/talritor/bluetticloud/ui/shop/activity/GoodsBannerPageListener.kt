/*
 * Keeps the banner indicator text in step with the selected banner page.
 */
package net.talritor.bluetticloud.ui.shop.activity

import net.talritor.bluetticloud.ui.shop.adapter.OnPageChangeListenerImpl
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsDetailsBean

private class GoodsBannerPageListener(
    private val activity: ShopGoodsDetailsActivity,
    private val goodsDetails: ShopGoodsDetailsBean,
) : OnPageChangeListenerImpl() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Position is zero-based, so the second of five images shows 2/5; a null image list counts
        // as zero images.
        activity.binding.tvBannerIndicator.text =
            "${position + 1}/${goodsDetails.mediaImageList.orEmpty().size}"
    }
}
