/*
 * Binds each AT1 phase row to the phase info item layout. It sets a top margin and fills in name,
 * power, voltage, current and frequency.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DevicePhaseInfoItemBinding
import net.talritor.bluetticloud.ui.connectv2.bean.AT1PhaseInfoItem

class AT1ACOutputPhaseAdapter(layoutResId: Int) :
    BaseQuickAdapter<AT1PhaseInfoItem, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: AT1PhaseInfoItem) {

        (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.let {
            // The margin is set on every bind, so recycled views keep the same spacing.
            it.topMargin =
                context.resources.getDimension(R.dimen.common_margin_top).toInt()
            holder.itemView.layoutParams = it
        }


        with(DevicePhaseInfoItemBinding.bind(holder.itemView)) {
            tvTitle.text = item.loadName
            tvPower.text = "${item.power}W"
            tvVoltage.text = "${item.voltage}V"
            tvCurrent.text = "${item.current}A"
            groupFreq.visibility = View.VISIBLE
            // A row with zero voltage shows "0.0Hz" instead of the stored frequency.
            tvFreq.text = "${if (item.voltage != 0f) item.freq else 0f}Hz"
        }
    }
}
