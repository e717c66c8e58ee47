/*
 * Binds community posts (InvitationBean) into RecyclerView rows inflated from adpter_cm_userinfo.
 * The caller fills the public datas list, and each bind reads one entry to show the author name
 * and avatar, the text with an optional clickable topic tag, the date, the like count and the
 * thumbnails. Like taps go to the b callback with the post and the tapped view. Row, text and
 * thumbnail taps go to itemClick with the post and its current layout position. The isPerson and
 * isMine flags change the row background, the divider and the author header.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.adpter_cm_userinfo.view.*
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.ui.community.activity.PersonMomentsActivity
import net.talritor.bluetticloud.ui.community.activity.TopicListsActivity
import net.talritor.bluetticloud.ui.community.bean.BeanTopsInfo
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.widget.ImageUtils
import net.talritor.bluetticloud.ui.community.widget.SpanUtils
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue
import net.talritor.lib_base.utils.LogUtils

/**
 * Tapping an avatar opens that author's moments only when the author uid differs from userId.
 */
class MomentsAdapterbg(var activity: Activity, private var b: (InvitationBean, View) -> Unit, private var itemClick: (InvitationBean, Int) -> Unit, val userId: String = "", private val isPerson: Boolean = false, private val isMine: Boolean = false) : RecyclerView.Adapter<MomentsAdapterbg.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list directly, so the caller must notify the
     * adapter after changing or replacing it.
     */
    var datas: MutableList<InvitationBean> = mutableListOf()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.adpter_cm_userinfo, parent,
                false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = datas[position]
        holder.itemView.findViewById<TextView>(R.id.tvLocation).visibility = View.GONE
        holder.itemView.tvName.text = data.author?.nickName
        val topicsBean = data.topic
        if (topicsBean != null) {
            topicsBean.name?.let {
                // LinkMovementMethod lets the span receive touches, and the transparent highlight
                // hides the press highlight on the tag.
                holder.itemView.tvText.highlightColor = DeviceControlValue.getColor(android.R.color.transparent)
                holder.itemView.tvText.movementMethod = LinkMovementMethod.getInstance()
                // The text becomes "#" plus the topic name followed by the content; tapping the
                // tag opens TopicListsActivity for this topic's id and name.
                holder.itemView.tvText.text = SpanUtils.getClickableSpan("#$it", data.content, View.OnClickListener {
                    TopicListsActivity.startActFollow(BeanTopsInfo(
                            topicsBean.id, topicsBean.name, ""))
                })
            }
        } else {
            holder.itemView.tvText.text=data.content
        }
        holder.itemView.tvDate.text=data.creTime
        holder.itemView.tvDz.text= data.thumbQty
        holder.itemView.tvDz.isSelected = data.thumbByUser
        holder.itemView.tvDz.setOnClickListener {
            b(data,it)
        }
        // The certification badge shows only for identity 11 or 99; a null author hides it.
        holder.itemView.iv_certification.visibility = if (data.author?.identity == 11 || data.author?.identity == 99) View.VISIBLE else View.GONE
        holder.itemView.imgIcon.setOnClickListener {
            data.author?.uid?.let {
                LogUtils.show("userId $it")
                // Skips opening a moments page for the author whose uid matches userId.
                if (it != userId) {
                    PersonMomentsActivity.startActFollow(it)
                }
            }
        }
        holder.itemView.imgIcon.bluettiLoadAvatar(data.author?.avatar.toString())
        val llImage = holder.itemView.llImage
        // Clears thumbnails added by an earlier bind of this holder before new ones are added.
        llImage.removeAllViews()
        val picUrls: MutableList<String> = mutableListOf()
        datas[holder.bindingAdapterPosition].postThumbnails?.let { thumbnails ->
            for (index in thumbnails.indices) {
                val picThumb = thumbnails[index]
                picUrls.add(picThumb)
            }
            // Tapping any thumbnail counts as a click on the whole row.
            ImageUtils.addImageRess(llImage, thumbnails) {
                itemClick.invoke(data, holder.layoutPosition)
            }
        }
        holder.itemView.setOnClickListener {
            // layoutPosition is read when the tap happens, so it reflects the row's position at
            // that moment rather than the bind-time position.
            itemClick.invoke(data, holder.layoutPosition)
        }
        holder.itemView.tvText.setOnClickListener {
            // Only treat it as an item click when no text is selected
            if (holder.itemView.tvText.selectionStart == -1 && holder.itemView.tvText.selectionEnd == -1) {
                itemClick.invoke(data, holder.layoutPosition)
            }
        }

        if(isPerson){
            // In person mode the first row hides its divider and every row drops the rounded
            // background.
            holder.itemView.view_line.visibility = if(position==0) View.GONE else View.VISIBLE
            holder.itemView.clView.background=null
        }else {
            holder.itemView.clView.background=activity.resources.getDrawable(R.drawable.bg_layout_round)
        }

        // On the user's own page, the author header is hidden for posts written by the logged-in
        // user.
        if(isMine && BluettiUtils.userId == data.author?.uid){
            holder.itemView.tvName.visibility = View.GONE
            holder.itemView.tvTag.visibility = View.GONE
            holder.itemView.imgIcon.visibility = View.GONE
            holder.itemView.iv_certification.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Returning the position makes each row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
