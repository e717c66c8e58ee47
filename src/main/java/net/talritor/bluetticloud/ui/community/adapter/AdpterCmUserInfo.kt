/*
 * Binds InvitationBean posts into feed rows showing the topic, author, text, date, thumb count and
 * up to three images. A tap on the thumb count goes to the thumbClick callback given at
 * construction, together with the tapped view. A tap on the avatar opens PersonMomentsActivity for
 * the author's uid. addImageRess rebuilds the image strip inside the row's LinearLayout on every
 * bind, sizing each ImageView from the screen width that DeviceControlValue reports.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.community.activity.PersonMomentsActivity
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue
import net.talritor.lib_base.utils.layoutInflater

class AdpterCmUserInfo(private var data: List<InvitationBean>, private var thumbClick: (data: InvitationBean, view: View) -> Unit) : RecyclerView.Adapter<AdpterCmUserInfo.HolderManagerGroup>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderManagerGroup {
        return HolderManagerGroup(parent.context?.layoutInflater?.inflate(R.layout.adpter_cm_userinfo, parent, false)!!)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HolderManagerGroup, position: Int) {
        holder.view.findViewById<TextView>(R.id.tvTag).text = data[position].topic?.name
        holder.view.findViewById<TextView>(R.id.tvName).text = data[position].author?.nickName
        holder.view.findViewById<TextView>(R.id.tvText).text = data[position].content
        holder.view.findViewById<TextView>(R.id.tvDate).text = data[position].creTime
        holder.view.findViewById<TextView>(R.id.tvDz).text = data[position].thumbQty
        // The selected state mirrors thumbByUser, so the row can show whether the current user has
        // already thumbed this post.
        holder.view.findViewById<TextView>(R.id.tvDz).isSelected  = data[position].thumbByUser
        holder.view.findViewById<TextView>(R.id.tvDz).setOnClickListener {
            thumbClick.invoke(data[position], it)
        }
        holder.view.findViewById<ImageView>(R.id.imgIcon).setOnClickListener {
            PersonMomentsActivity.startActFollow(data[position].author?.uid.toString())
        }
        holder.view.findViewById<ImageView>(R.id.imgIcon).bluettiLoadAvatar(data[position].author?.avatar)
        addImageRess(holder.view.findViewById<LinearLayout>(R.id.llImage), data[position].postThumbnails ?: mutableListOf())

        holder.view.setOnClickListener {

        }
    }

    /**
     * 添加图片
     */
    fun addImageRess(llImage: LinearLayout, mutableList: MutableList<String>) {
        // Clearing first is needed because holders are reused; without it, each bind would append
        // images to those left by the previous post.
        llImage.removeAllViews()
        if (mutableList.size == 0) return
        val size = mutableList.size
        var imgWidth = 0
        // The space for images is the screen width minus dp50; with a 1080 px width and dp50 at
        // 150 px, that gives 930 px.
        val maxImage = DeviceControlValue.getWidth() - DeviceControlValue.getDim(R.dimen.dp50).toInt()
        if (size == 1) {
            imgWidth = maxImage
        }
        if (size == 2) {
            imgWidth = (maxImage - DeviceControlValue.getDim(R.dimen.dp5).toInt()) / 2
        }
        if (size >= 3) {
            // Three or more images share the width minus two dp5 gaps, e.g. (930 - 30) / 3 = 300
            // px each, while two images get (930 - 15) / 2 = 457 px each.
            imgWidth = (maxImage - DeviceControlValue.getDim(R.dimen.dp10).toInt()) / 3
        }
        val imageHeight: Int = DeviceControlValue.getDim(R.dimen.dp100).toInt()
        var imageSize = 0
        for (i in mutableList.indices) {
            ++imageSize
            // Only the first three entries get an ImageView; the fourth and any later ones are
            // dropped.
            if (imageSize > 3) {
                break
            }
            //设置照片
            val img = ImageView(llImage.context)
            val lp = ViewGroup.MarginLayoutParams(imgWidth, imageHeight)
            // Every image after the first gets a dp5 left margin, matching the gaps subtracted
            // when the widths were computed above.
            if (size == 2 && i == 1 || size >= 3 && i != 0) {
                lp.setMargins(DeviceControlValue.getDim(R.dimen.dp5).toInt(), 0, 0, 0)
            } else {
                lp.setMargins(0, 0, 0, 0)
            }
            img.layoutParams = lp
            img.scaleType = ImageView.ScaleType.FIT_XY
            llImage.addView(img)
            img.bluettiLoadUrl(mutableList[i], R.mipmap.bluetti_cm_default)
        }
    }


    class HolderManagerGroup(var view: View) : RecyclerView.ViewHolder(view)
}
