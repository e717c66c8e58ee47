/*
 * Fills a GridView with one cell per topic, showing the topic's name after a "#" and its image,
 * and opening TopicListsActivity for that topic when the cell is tapped. Cells are reused through
 * a ViewHolder kept in the view's tag, so inflation and findViewById run only when the grid passes
 * no convertView.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.community.activity.TopicListsActivity
import net.talritor.bluetticloud.ui.community.bean.BeanTopsInfo
import net.talritor.lib_base.base.BaseApp

class AdapterCmGvView(var beanGvInfos: List<BeanTopsInfo>) : BaseAdapter() {

    override fun getCount(): Int {
        return beanGvInfos.size
    }

    override fun getItem(position: Int): Any {
        return beanGvInfos[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var view: View? = convertView
        if (view == null) {
            // The layout is inflated with the application context and no parent, so the root
            // layout params in cm_gv_item are not applied here.
            view = LayoutInflater.from(BaseApp.getInstance().applicationContext)
                .inflate(R.layout.cm_gv_item, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            // A reused view came from this adapter, which set its tag to a ViewHolder when it was
            // created, so the cast holds.
            holder = view.tag as ViewHolder
        }
        // For example, topicName "Solar" shows as "#Solar".
        holder.tvName.text = String.format("#%s", beanGvInfos[position].topicName)
        holder.imgIcon.bluettiLoadUrl(beanGvInfos[position].topicImageUrl, R.mipmap.bluetti_cm_default)
        // The listener is set again on every bind so that a reused cell opens the topic now at its
        // position, not the one it showed before.
        view?.setOnClickListener {
            TopicListsActivity.startActFollow(beanGvInfos[position])
        }
        return view!!
    }

    inner class ViewHolder(itemView: View) {
        var imgIcon: ImageView = itemView.findViewById(R.id.imgIcon)
        var tvName: TextView = itemView.findViewById(R.id.tvName)
    }

}
