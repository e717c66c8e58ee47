/*
 * Delegates view creation and binding to the wrapped adapter and maps each virtual position back
 * to a real index.
 */
package net.talritor.bluetticloud.ui.community_v2.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 跑马灯无限循环适配器：
 * 1. getItemCount返回Int.MAX_VALUE，前后滚动都会有数据填充。
 * 2. 起始位置在Int.MAX_VALUE/2处，向左或向右滚动时通过求余运算得到真实位置。
 */
class MarqueeAdapter<VH: RecyclerView.ViewHolder>(private var adapter: RecyclerView.Adapter<VH>) : RecyclerView.Adapter<VH>() {

    //起始开始位置，最大值的中间位置。
     val startPosition: Int = Int.MAX_VALUE / 2


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return adapter.onCreateViewHolder(parent,viewType).also {
            // The empty listener makes each item view clickable, so taps are consumed by the item.
            it.itemView.setOnClickListener {  }
        }
    }

    fun getRealCount():Int {
        return adapter.itemCount
    }

    override fun getItemCount(): Int {
        // An empty wrapped adapter reports 0 items, so getRealPosition is never asked to take a
        // remainder by zero.
        return if(getRealCount() > 0) Int.MAX_VALUE else getRealCount()
    }

    fun getRealPosition(position: Int):Int{
        // With 3 real items, startPosition maps to 0, startPosition+4 maps to (3+4)%3 = 1, and
        // startPosition-1 maps to (3-1)%3 = 2.
        return Math.abs((getRealCount() + position- startPosition) % getRealCount())
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
         adapter.onBindViewHolder(holder, getRealPosition(position))
    }

}
