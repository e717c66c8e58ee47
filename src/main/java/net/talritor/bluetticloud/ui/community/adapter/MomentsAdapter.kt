/*
 * Shows a paged list of community posts, binding each InvitationBean into an inflated row with the
 * author's name and avatar, the post text, date, like count and thumbnail images. A
 * PagedListAdapter supplies the items, and DiffUtil decides row changes by plain equality of the
 * beans. onBindViewHolder looks up each child view by id on every bind and wires up the clicks. A
 * tap on the like count goes to thumbClick, taps on the avatar and topic tag open other
 * activities, and taps on the row, text and images go to itemClick. The adapter keeps no state of
 * its own beyond the activity and the two callbacks.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.ui.community.activity.PersonMomentsActivity
import net.talritor.bluetticloud.ui.community.activity.TopicListsActivity
import net.talritor.bluetticloud.ui.community.bean.BeanTopsInfo
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.widget.ImageUtils
import net.talritor.bluetticloud.ui.community.widget.SpanUtils
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue

/**
 * Callers pass thumbClick to handle taps on the like count, which receives the post and the tapped
 * view. They pass itemClick to handle taps on the row, which receives the post and the position it
 * was bound at.
 */
class MomentsAdapter(
    var activity: Activity,
    private var thumbClick: (InvitationBean, View) -> Unit,
    private var itemClick: (InvitationBean, Int) -> Unit
) :
    PagedListAdapter<InvitationBean, MomentsAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<InvitationBean>() {
        override fun areItemsTheSame(oldItem: InvitationBean, newItem: InvitationBean): Boolean {
            // Items count as the same only when they are equal, so distinct posts by one author,
            // or posts without an author, are never matched with each other.
            return oldItem == newItem
        }

        /**
         * Because both checks use equality, a post whose like count changes no longer counts as
         * the same item, so DiffUtil replaces its row instead of updating it in place.
         */
        override fun areContentsTheSame(oldItem: InvitationBean, newItem: InvitationBean): Boolean {
            return oldItem == newItem
        }
    }) {

    // Returning the position gives every row its own view type, so a holder is only recycled for
    // the position it was created for.
    override fun getItemViewType(position: Int): Int {
       return position
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MomentsAdapter.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adpter_cm_userinfo, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder while paging loads, and in that case the row is
        // left as it was inflated or last bound.
        val item = getItem(holder.bindingAdapterPosition)
        if (item != null) {
            holder.itemView.findViewById<TextView>(R.id.tvLocation).run {
                this.visibility = View.GONE
            }

            holder.itemView.findViewById<TextView>(R.id.tvName).run {
                this.text = item.author?.nickName
            }

            if (item.topic != null) {
                item.topic?.name?.let { name ->
                    holder.itemView.findViewById<TextView>(R.id.tvText).run {
                        // A transparent highlight together with LinkMovementMethod lets the topic
                        // span take taps without showing a coloured highlight when pressed.
                        this.highlightColor = DeviceControlValue.getColor(android.R.color.transparent)
                        this.movementMethod = LinkMovementMethod.getInstance()
                        // The text is built from "#name" followed by the post content, and tapping
                        // the span opens the topic list for this post's topic id and name.
                        this.text = SpanUtils.getClickableSpan("#$name", item.content) {
                            TopicListsActivity.startActFollow(
                                BeanTopsInfo(
                                    item.topic?.id, item.topic?.name, ""
                                )
                            )
                        }
                    }
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvText).run {
                    this.text = item.content
                }
            }


            holder.itemView.findViewById<TextView>(R.id.tvDate).run {
                this.text = item.creTime
            }
            holder.itemView.findViewById<TextView>(R.id.tvDz).run {
                this.text = item.thumbQty
            }

            holder.itemView.findViewById<TextView>(R.id.tvDz).run {
                // The selected state marks whether the current user has already liked this post.
                this.isSelected = item.thumbByUser
            }

            holder.itemView.findViewById<TextView>(R.id.tvDz)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        thumbClick.invoke(item, v)
                    }
                })
            holder.itemView.findViewById<AppCompatImageView>(R.id.iv_certification).run {
                // The certification badge shows only when the author's identity is 11 or 99; any
                // other value, or a missing author, hides it.
                this.visibility =
                    if (item.author?.identity == 11 || item.author?.identity == 99) View.VISIBLE else View.GONE
            }


            holder.itemView.findViewById<ImageView>(R.id.imgIcon)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Tapping the avatar opens that author's moments only when both the author
                        // and the uid are present; otherwise the tap does nothing.
                        item.author?.uid?.let { PersonMomentsActivity.startActFollow(it) }
                    }
                })
            holder.itemView.findViewById<ImageView>(R.id.imgIcon).run {
                // Calling toString on a null avatar yields the string "null", and that string is
                // what the loader then receives.
                this.bluettiLoadAvatar(item.author?.avatar.toString())
            }

            holder.itemView.findViewById<LinearLayout>(R.id.llImage).run {
                // Clearing the layout first keeps thumbnails from an earlier bind of this holder
                // from piling up, since ImageUtils adds views to this layout.
                this.removeAllViews()
                val imgArr: MutableList<Any?> = ArrayList();
                if (item.postThumbnails != null) {
                    for (k in 0 until item.postThumbnails!!.size) {
                        imgArr.add(item.postThumbnails!![k])
                    }
                    // Tapping any thumbnail reports the same item click as tapping the row.
                    ImageUtils.addImageRess(this, item.postThumbnails!!) {
                        itemClick.invoke(item, position)
                    }
                }
            }

            holder.itemView.setOnClickListener {
                // The click reports the position that was passed to this bind.
                itemClick.invoke(item, position)
            }
            holder.itemView.findViewById<TextView>(R.id.tvText).setOnClickListener {
                // Only count it as an item click when no link span holds the selection
                if ((holder.itemView.findViewById<TextView>(
                        R.id.tvText
                    )).selectionStart == -1 && (holder.itemView.findViewById<TextView>(R.id.tvText)).selectionEnd == -1
                ) {
                    itemClick.invoke(item, position)
                }
            }
        }
    }
}
