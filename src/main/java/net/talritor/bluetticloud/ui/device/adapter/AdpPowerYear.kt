/*
 * Lists yearly energy data, one device_item_yeardata row per DataYearMonth. Each row is bound by
 * the top-level HolderManagerGroup, not the class nested in AdpManagerGroup.
 */
package net.talritor.bluetticloud.ui.device.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.bean.DataMonth
import net.talritor.bluetticloud.ui.device.data.bean.DataYearMonth

class AdpPowerYear(
    var data: List<DataYearMonth>,
    var boclk: (DataMonth) -> Unit,
) :
    RecyclerView.Adapter<HolderManagerGroup>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderManagerGroup {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.device_item_yeardata, parent, false)
        return HolderManagerGroup(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HolderManagerGroup, position: Int) {
        // The holder passes boclk on to every month entry, so it fires with the DataMonth that was
        // tapped.
        holder.loadData(data[position], boclk)
    }
}
