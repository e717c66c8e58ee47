/*
 * Binds each Kvalue's value into a row's TextView and reports row taps by position.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.Kvalue

class ManualCountryAdapter(val click: (Int) -> Unit) :
    BaseQuickAdapter<Kvalue, BaseViewHolder>(R.layout.manual_country_rv_item) {
    override fun convert(holder: BaseViewHolder, item: Kvalue) {
        holder.getViewOrNull<TextView>(R.id.tv)?.run {
            text = item.value
            setOnClickListener {
                // The position is looked up at click time, so it reflects the item's current
                // index.
                click(getItemPosition(item))
            }
        }
    }
}
