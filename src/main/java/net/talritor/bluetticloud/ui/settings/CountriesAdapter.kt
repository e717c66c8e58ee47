/*
 * Binds country items into rows by showing each item's nameOri, with a divider line shown above
 * every row except the first.
 */
package net.talritor.bluetticloud.ui.settings

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.CountryItemBean

class CountriesAdapter(data: MutableList<CountryItemBean>)
    : BaseQuickAdapter<CountryItemBean, BaseViewHolder>(R.layout.country_list_item, data) {
    override fun convert(holder: BaseViewHolder, item: CountryItemBean) {
        holder.getView<TextView>(R.id.tv_name).text = item.nameOri
        val line = holder.getView<View>(R.id.view_line)
        // layoutPosition 0 hides the line; every later row shows it, which separates entries
        // without a top border.
        if(holder.layoutPosition == 0){
            line.visibility = View.GONE
        }else{
            line.visibility = View.VISIBLE
        }
    }
}
