/*
 * Fills the goods details screen when a details request delivers a result. On success it stores
 * the bean on the activity, refreshes SKU images, and shows the price range, title, first image
 * and favorite state. It then resets each option to its first value and has the activity redraw
 * and build its option tabs. On error it shows the message as a toast.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsDetailsBean
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult

internal class GoodsDetailsDataObserver(
    private val activity: GoodsDetailsActivity
) : Observer<ApiResult<GoodsDetailsBean>> {
    override fun onChanged(it: ApiResult<GoodsDetailsBean>?) {
        // The loading dialog is closed for every result, including errors.
        activity.loadingDialog.close()
        when (it) {
            is ApiResult.Success -> {
                activity.goodsBean = it.data
                // A success with null data stops here and leaves the rest of the screen unchanged.
                val goodsBean = activity.goodsBean ?: return
                ShopHelper.updateSkuImages(goodsBean)
                // Shows the minimum and maximum joined by a dash; for example, 10 and 20 give "10
                // - 20".
                activity.binding.tvPrice.text = String.format(
                    "%s - %s",
                    goodsBean.minVariantPrice,
                    goodsBean.maxVariantPrice
                )
                activity.binding.tvName.text = goodsBean.title
                // Only the first image goes into the banner, because the list is cut to the range
                // from index 0 up to 1.
                if (goodsBean.images.isNotEmpty()) {
                    activity.binding.banner.setAdapter(
                        object :
                            BannerImageAdapter<String>(
                                goodsBean.images.subList(
                                    0,
                                    1
                                )
                            ) {
                            override fun onBindView(
                                holder: BannerImageHolder, data: String, position: Int, size: Int
                            ) {
                                holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                                (holder.itemView as ImageView).bluettiLoadUrl(data, R.mipmap.bluetti_cm_default)
                                holder.itemView.setOnClickListener {
                                    activity.showBigImageSingle(holder.imageView, data)
                                }
                            }
                        })
                }
                activity.binding.ivFavorite.isSelected = goodsBean.favorites
                // Every option starts at index 0 and the first variant is taken as selected, so
                // variants must not be empty.
                activity.selectedOptions = IntArray(goodsBean.options.size) { 0 }
                activity.selectedVariant = goodsBean.variants[0]
                activity.updateViewForOptionsChange()
                // Options are appended after the view update, so updateViewForOptionsChange runs
                // before optionsList holds them.
                activity.optionsList.addAll(goodsBean.options)
                activity.initTab()
            }

            is ApiResult.Error -> {
                activity.toast(it.exception.msg.toString())
            }

            else -> {}
        }
    }
}
