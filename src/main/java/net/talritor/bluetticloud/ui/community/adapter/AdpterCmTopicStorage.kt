/*
 * Lists topic groups, each with a header and a GridView of its topics. Tapping a header collapses
 * or expands its grid, and collapsedGroups keeps that state across rebinds. With type 1 the grids
 * use AdapterCmGvView; with any other type they use CmTopicViewAdapter to pick one topic, whose
 * checks live in the beans' isCheck flags, are reported through callBack and are read back by
 * getTopicInfo. topId can check a topic in advance.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.community.bean.BeanTopsInfo
import net.talritor.bluetticloud.ui.community.bean.ContentBean
import net.talritor.lib_base.utils.getLayoutInflater

class AdpterCmTopicStorage(private var data: MutableList<ContentBean>, var type: Int = 1) :
    RecyclerView.Adapter<AdpterCmTopicStorage.HolderManagerGroup>() {

    fun interface CallBack {
        fun callBack(data: BeanTopsInfo)
    }
    /**
     * Cleared once a group holding this id is bound; until then it is tried again on every bind.
     */
    var topId:String? = null

    var callBack: CallBack? = null

    /**
     * Keyed by adapter position, not by group, so a collapsed state stays at its index if data
     * changes.
     */
    private val collapsedGroups = mutableSetOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderManagerGroup {
        val view = parent.context?.getLayoutInflater()
            ?.inflate(R.layout.adpter_cm_storage, parent, false)
        return HolderManagerGroup(view!!)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HolderManagerGroup, position: Int) {
        holder.view.findViewById<TextView>(R.id.tvTopic).text = data[position].name
        // The header's selected state is true just when the group is collapsed, and the listener
        // below keeps the two in step.
        holder.view.findViewById<ViewGroup>(R.id.flView).isSelected = position in collapsedGroups
        holder.view.findViewById<ViewGroup>(R.id.gvView).visibility =
            if (position in collapsedGroups) View.GONE else View.VISIBLE

        holder.view.findViewById<ViewGroup>(R.id.flView).setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) collapsedGroups.add(position) else collapsedGroups.remove(position)
            val gvView = holder.view.findViewById<ViewGroup>(R.id.gvView)
            gvView.visibility = if (it.isSelected) View.GONE else View.VISIBLE
        }

        val topics = data[position].topics
        if (type == 1) {
            val gvView = holder.view.findViewById<GridView>(R.id.gvView)
            gvView.adapter = AdapterCmGvView(topics)
        } else {
            // Pre-select the topic given by topId, then clear it
            val topId = this.topId
            if(topId !=null){
                // Every topic in the group with a matching id is checked, not only the first.
                for(i in 0 until topics.size) {
                    if(topics[i].topicId == topId){
                        topics[i].isCheck = true
                        this.topId = null
                    }
                }
            }
            val adapter = CmTopicViewAdapter(topics)
            adapter.setCallBack(object : CmTopicViewAdapter.CallBack {
                override fun check(info: BeanTopsInfo) {
                    // callBack gets the tapped topic before its isCheck flag is flipped below.
                    callBack?.callBack(info)
                    // Only the tapped id can end up checked, and its flag flips: tapping a checked
                    // A unchecks it, while tapping B clears A in every group and checks B.
                    for (value in data) {
                        for (j in 0 until value.topics.size) {
                            value.topics[j].isCheck =
                                (value.topics[j].topicId == info.topicId) && !value.topics[j].isCheck
                        }
                    }
                    // Rebinds all groups so grids other than the tapped one show their cleared
                    // checks.
                    notifyDataSetChanged()
                }

            })

            holder.view.findViewById<GridView>(R.id.gvView).adapter = adapter
        }
    }

    /**
     * Scans the groups in order and returns the first checked topic, or null if none is checked.
     */
    fun getTopicInfo(): BeanTopsInfo? {
        for (value in data) {
            for (j in 0 until value.topics.size) {
                if (value.topics[j].isCheck) {
                    return value.topics[j]
                }
            }

        }
        return null
    }

    class HolderManagerGroup(var view: View) : RecyclerView.ViewHolder(view)

}
