/*
 * Shows each topic as a grid cell with "#name", its picture and a selected state taken from its
 * isCheck flag, and reports a tap by passing that topic to the callback set through setCallBack.
 * The adapter never changes isCheck itself. The highlighted cell only moves when the list's flags
 * change and the grid is redrawn.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.CmGvItemBinding
import net.talritor.bluetticloud.ui.community.bean.BeanTopsInfo

/**
 * GridView adapter of one topic group when picking a topic: the checked topic shows selected, and
 * a tap reports the topic to the CallBack.
 */
class CmTopicViewAdapter(private val topics: List<BeanTopsInfo>) : BaseAdapter() {

    interface CallBack {
        fun check(info: BeanTopsInfo)
    }

    /**
     * Stays null until setCallBack is called, so taps before then do nothing.
     */
    private var callBack: CallBack? = null

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    override fun getCount(): Int = topics.size

    override fun getItem(position: Int): Any = topics[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { CmGvItemBinding.bind(it) }
            ?: CmGvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val info = topics[position]
        binding.tvName.text = String.format("#%s", info.topicName)
        binding.imgIcon.bluettiLoadUrl(info.topicImageUrl, R.mipmap.bluetti_cm_default)
        binding.llView.isSelected = info.isCheck
        // The listener is set again on every bind, so a recycled cell reports the topic at its
        // current position rather than the one it first showed.
        binding.root.setOnClickListener { callBack?.check(info) }
        return binding.root
    }
}
