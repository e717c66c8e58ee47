/*
 * Shows one row per followed user, with the avatar and nickname taken from that user's otherUser.
 * The holder keeps only the root view, so each bind looks up its child views with findViewById.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.ui.community.bean.BeanFlowwerUser
import net.talritor.lib_base.utils.getLayoutInflater

class AdpterCmItemFollow(var data: List<BeanFlowwerUser>) :
    RecyclerView.Adapter<AdpterCmItemFollow.HolderManagerGroup>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderManagerGroup {
        // getLayoutInflater is an extension from lib_base; if the chain gives null, the !! below
        // throws.
        val view = parent.context?.getLayoutInflater()
            ?.inflate(R.layout.adpter_cm_itemflow, parent, false)
        return HolderManagerGroup(view!!)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HolderManagerGroup, position: Int) {
        val imgIcon = holder.view.findViewById<ImageView>(R.id.imgIcon)
        imgIcon.bluettiLoadAvatar(data[position].otherUser.avatar)
        holder.view.findViewById<TextView>(R.id.tvName).text = data[position].otherUser.nickName
        holder.view.findViewById<TextView>(R.id.tvTag).text = data[position].otherUser.nickName
    }

    /**
     * Holds just the inflated row; the children are found on each bind.
     */
    class HolderManagerGroup(var view: View) : RecyclerView.ViewHolder(view) {

    }
}
