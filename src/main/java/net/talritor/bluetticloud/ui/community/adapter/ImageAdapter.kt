/*
 * Feeds banner entries into the banner carousel, one full-size, center-cropped image per
 * BeanBannerInfo, loaded from imageUrl with a default image as the placeholder. A click first
 * checks noticeSwitch. When it is true, a dialog shows notice; it offers an enter button that runs
 * deal only when isInto is true, and otherwise just a close button. When noticeSwitch is not true,
 * the click goes straight to deal, which picks the navigation from bannerType.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

import net.talritor.bluetti_cn.ui.community.bean.BeanBannerInfo
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.common.WebViewActivity

class ImageAdapter(mDatas: List<BeanBannerInfo>) :
    BannerAdapter<BeanBannerInfo, ImageAdapter.BannerViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: BeanBannerInfo?, position: Int, size: Int) {
        holder?.imageView?.bluettiLoadUrl(data?.imageUrl,R.mipmap.bluetti_cm_default)
        holder?.imageView?.setOnClickListener {
            if (data!=null){
                // The comparison with true treats a null noticeSwitch like false, so a banner
                // without the flag skips the dialog.
                if (data.noticeSwitch == true){
                    if (data.isInto == true) {
                        ShowDialogUtils.showCommonDialog(holder.imageView.context,data.notice,positiveText = holder.imageView.context.getString(R.string.enter),negativeText = holder.imageView.context.getString(R.string.close), positiveMethod = {
                                 deal(data,it)
                        })
                    }else {
                        ShowDialogUtils.showCommonDialog(holder.imageView.context,data.notice,negativeText = holder.imageView.context.getString(R.string.close), positiveMethod = {})
                    }
                }else{
                    deal(data,it)
                }
            }
        }
    }

    /**
     * Returns early for a null banner or one whose isInto is exactly false, while a null isInto
     * still falls through to the bannerType check. Both the dialog's enter button and the direct
     * click end here, and type 1 opens WebViewActivity with redirectUrl under the "url" extra.
     */
    fun deal(data: BeanBannerInfo?,view: View){
        if (data==null)
            return
        if(data.isInto == false)
            return
        when (data.bannerType) {
            1 -> {
                val context = view.context
                context.startActivity(
                    Intent(view.context, WebViewActivity::class.java).putExtra(
                        "url",
                        data.redirectUrl
                    )
                )
            }
            2 -> {
                data.activityType
            }
        }
    }

    inner class BannerViewHolder(var imageView: ImageView) :
                                                    RecyclerView.ViewHolder(imageView)
}
