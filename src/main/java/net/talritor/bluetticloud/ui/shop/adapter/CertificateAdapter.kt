/*
 * Shows certificate image URLs as rounded thumbnails and, on tap, opens a full-screen XPopup image
 * viewer for that image using a Glide-based loader.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound

/**
 * Starts without data; the URL strings are supplied later through the adapter's data methods.
 */
class CertificateAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.shop_rv_item_certificate, null
) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val ivCert = holder.getView<ImageView>(R.id.iv_certification)
        ivCert.bluettiLoadRound(item)
        ivCert.setOnClickListener {
            XPopup.Builder(ivCert.context)
                .asImageViewer(ivCert, item, SmartGlideImageLoader())
                .show()
        }
    }

}
