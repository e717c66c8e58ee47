/*
 * Fills one step of an after-sale schedule timeline from a DataSchdule entry. loadData looks up
 * every child view by id on each call. It shows the step's status name, content, time and optional
 * remark, and lays out picture URLs in a four-column grid through SchedulePictureAdapter. The
 * first position gets a red dot, and isend toggles viewBg.
 */
package net.talritor.bluetticloud.ui.service.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.service.data.entity.DataSchdule

class HolderScheduleDetails(var view: View) : RecyclerView.ViewHolder(view) {
    fun loadData(data: DataSchdule, isend: Boolean, position: Int) {
        val content: RecyclerView = view.findViewById(R.id.content)
        // The grid is hidden for an empty URL list, and a new adapter is set only when URLs exist,
        // so the hidden grid's old adapter never shows.
        content.visibility = if (data.url.isEmpty()) View.GONE else View.VISIBLE
        if (data.url.isNotEmpty()) {
            // A new layout manager and adapter are made on every bind; six URLs fill one row of 4
            // and a second row of 2.
            val layoutManager = GridLayoutManager(view.context, 4)
            content.layoutManager = layoutManager

            content.adapter = SchedulePictureAdapter(data.url);
        }
        view.findViewById<TextView>(R.id.tvType)?.text = data.afterSaleOrderStatusName;
        view.findViewById<TextView>(R.id.tvContent)?.text = data.content;
        // Shown only for a non-null, non-empty remark; an empty remark still gets its text set
        // below but stays hidden.
        view.findViewById<TextView>(R.id.tvRemark).visibility = if(data.remark?.isNotEmpty() == true) View.VISIBLE else View.GONE

        if (data.remark!= null) {
            view.findViewById<TextView>(R.id.tvRemark)
                .text = view.context.getString(R.string.remark_value, data.remark);
        }
        view.findViewById<TextView>(R.id.tvTime)?.text = data.time;
        view.findViewById<View>(R.id.viewBg)?.visibility = if(isend) View.VISIBLE else View.GONE;
        view.findViewById<ImageView>(R.id.imgType)?.apply {

            // Position 0 gets bg_circle_red, and every later position gets bg_circle_eb.
            if (position == 0) {
                setImageDrawable(resources.getDrawable(R.drawable.bg_circle_red, null));
            } else {
                setImageDrawable(resources.getDrawable(R.drawable.bg_circle_eb, null));
            }
        }
    }
}
