/*
 * Lists `DataSchdule` entries, one `HolderScheduleDetails` row each, inflated from the
 * schedule-details item layout. Each row receives its entry, its position and whether to show a
 * separator line.
 */
package net.talritor.bluetticloud.ui.service.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.service.data.entity.DataSchdule

class AdpScheduleDetails (
    var dataSchdule: List<DataSchdule>,

) : RecyclerView.Adapter<HolderScheduleDetails>() {

    override fun onCreateViewHolder(parent: ViewGroup,  viewType: Int): HolderScheduleDetails {
        return HolderScheduleDetails(LayoutInflater.from(parent.context).inflate(R.layout.adt_item_schduledetails,parent,false))
    }

    override fun getItemCount(): Int {
        return dataSchdule.size
    }

    override fun onBindViewHolder(holder: HolderScheduleDetails, position: Int) {
        var data = dataSchdule.get(position)
        // Only the last row gets false; with 3 entries, positions 0 and 1 show the line and
        // position 2 does not.
        val showLine = position != dataSchdule.size -1
        holder.loadData(data,showLine,position)


    }
}
