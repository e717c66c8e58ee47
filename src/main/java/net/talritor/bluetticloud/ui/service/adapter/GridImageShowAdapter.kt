/*
 * Shows a grid of image strings passed in at construction, each loaded into a rounded image view.
 * Tapping an image opens a full-screen XPopup viewer that starts from the tapped view and loads
 * through a Glide-based loader.
 */
package net.talritor.bluetticloud.ui.service.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound

class GridImageShowAdapter(images: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.partner_image_item, images) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView: ImageView = holder.getView(R.id.imageView)
        imageView.bluettiLoadRound(item)
        // The listener is set again on each bind, so a recycled view always opens the image
        // currently bound to it.
        imageView.setOnClickListener {
            XPopup.Builder(imageView.context)
                .asImageViewer(imageView, item, SmartGlideImageLoader()).show()
        }
    }

}
