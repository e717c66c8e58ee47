/*
 * Pages InvitationBean posts into single-author rows through PagedListAdapter, reusing
 * MomentsAdapter.ViewHolder for the inflated layout. Binding fills in the date, the thumb count
 * and its state, and the text, and always hides the location field. Clicks are not handled here.
 * They are forwarded with the current adapter position to onItemClickListener for the row and to
 * onChildViewClickListener for the thumb count, both of which callers set after construction.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.lib_base.listener.OnItemChildViewClickListener
import net.talritor.lib_base.listener.OnItemClickListener

class AdpterCmUserInfoSingle : PagedListAdapter<InvitationBean, MomentsAdapter.ViewHolder>(diffCallback) {

    var onChildViewClickListener: OnItemChildViewClickListener? = null
    var onItemClickListener: OnItemClickListener? = null

    companion object {
        /**
         * Both callbacks use the same equality, so an item is never reported as the same entry
         * with changed contents; an unequal item is diffed as a removal plus an insertion.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<InvitationBean>() {
            override fun areItemsTheSame(
                oldItem: InvitationBean, newItem: InvitationBean
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: InvitationBean, newItem: InvitationBean
            ): Boolean = oldItem == newItem

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentsAdapter.ViewHolder = MomentsAdapter.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.adpter_cm_userinfosingle, parent, false)
    )

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for that same position.
        return position
    }

    override fun onBindViewHolder(holder: MomentsAdapter.ViewHolder, position: Int) {
        // getItem can return null for a position that is not yet loaded; in that case the let
        // block is skipped and the row keeps whatever it showed before.
        val item = getItem(holder.bindingAdapterPosition)
        item?.let {
            holder.itemView.findViewById<TextView>(R.id.tvDate).text = it.creTime
            holder.itemView.findViewById<TextView>(R.id.tvLocation).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvDz).text = it.thumbQty
            holder.itemView.findViewById<TextView>(R.id.tvDz).isSelected = it.thumbByUser
            holder.itemView.findViewById<TextView>(R.id.tvText).text = it.content

            val llImage = holder.itemView.findViewById<LinearLayout>(R.id.llImage)
            it.postThumbnails

            // Listeners read bindingAdapterPosition when clicked rather than the bind-time
            // position, so they report where the item sits at that moment.
            holder.itemView.setOnClickListener { view ->
                onItemClickListener?.onItemClick(view, holder.bindingAdapterPosition)
            }
            holder.itemView.findViewById<TextView>(R.id.tvDz).setOnClickListener { view ->
                onChildViewClickListener?.onChildViewClick(view, holder.bindingAdapterPosition)
            }

        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
