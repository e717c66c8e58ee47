/*
 * Feeds a banner carousel with ShopImageBean entries. Each page shows the entry's thumbnail,
 * cropped to fill the view, with the theme's banner placeholder. A tap on a page opens the entry's
 * full-size image in an XPopup image viewer.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.shop.data.bean.ShopImageBean
import net.talritor.lib_base.utils.getThemeAttr

/**
 * @description A banner adapter which loading images using the Glide library
 */
class ShopBannerImageAdapter(imageList: List<ShopImageBean>) : BannerImageAdapter<ShopImageBean>(imageList) {

    override fun onBindView(holder: BannerImageHolder, data: ShopImageBean, position: Int, size: Int) {
        holder.imageView.run {
            scaleType = ImageView.ScaleType.CENTER_CROP
            bluettiLoadUrl(
                data.thumbSrc,
                getThemeAttr(context,R.attr.shop_img_placeholder_banner).resourceId
            )
            // The click passes src rather than thumbSrc, so the viewer shows the full source while
            // the banner keeps the thumbnail.
            setOnClickListener {
                showBigImageSingle(holder.imageView, data.src)
            }
        }
    }

    /**
     * Shows a single image. The ImageView is passed as the viewer's source view, and
     * SmartGlideImageLoader loads imgUrl, which may be null.
     */
    private fun showBigImageSingle(imageView: ImageView, imgUrl: String?) {
        XPopup.Builder(imageView.context)
            .asImageViewer(imageView, imgUrl, SmartGlideImageLoader())
            .show()
    }
}
