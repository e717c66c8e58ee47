/*
 * Shows a list of InvitationBean posts in a RecyclerView, one inflated row per entry.
 * onBindViewHolder fills in the content text, the author nickname and the avatar. It shows a
 * GridView of thumbnails through AdpterCmGvViewImage only when the post has any. The adapter keeps
 * the list it was given and reads it on each bind, so changes to that list appear only after the
 * adapter is notified.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.lib_base.utils.layoutInflater

class AdpterCmTopicStorages(private var data: MutableList<InvitationBean>) : RecyclerView.Adapter<AdpterCmTopicStorages.HolderManagerGroup>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderManagerGroup {
        return HolderManagerGroup(parent.context?.layoutInflater?.inflate(R.layout.adpter_cm_topicstorge, parent, false)!!)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HolderManagerGroup, position: Int) {
        holder.view.findViewById<TextView>(R.id.tvText).text = data[position].content
        holder.view.findViewById<TextView>(R.id.tvName).text = data[position].author?.nickName
        val postThumbnails = data[position].postThumbnails
        // A null or empty thumbnail list hides the grid with GONE, so a recycled row from a post
        // that had images does not keep showing them or take up space.
        if (postThumbnails != null && postThumbnails.isNotEmpty()) {
            holder.view.findViewById<GridView>(R.id.gvView).visibility = View.VISIBLE
            holder.view.findViewById<GridView>(R.id.gvView).adapter = AdpterCmGvViewImage(postThumbnails)
        } else {
            holder.view.findViewById<GridView>(R.id.gvView).visibility = View.GONE
        }
        holder.view.findViewById<ImageView>(R.id.imgIcon).bluettiLoadAvatar(data[position].author?.avatar)


    }

    class HolderManagerGroup(var view: View) : RecyclerView.ViewHolder(view)
}
