/*
 * Binds each CountryItemBean to a country_list_item row, showing its country code, its calling
 * code with a leading "+" (49 shows as "+49") and its name.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.CountryItemBean

class CountriesAdapter(data: MutableList<CountryItemBean>) :
    BaseQuickAdapter<CountryItemBean, BaseViewHolder>(R.layout.country_list_item, data) {
    override fun convert(holder: BaseViewHolder, item: CountryItemBean) {
        // getViewOrNull skips any field the layout lacks instead of failing.
        holder.getViewOrNull<TextView>(R.id.tv_name_code)?.text = item.countryCode
        holder.getViewOrNull<TextView>(R.id.tv_phone_code)?.text = "+${item.callingCode}"
        holder.getViewOrNull<TextView>(R.id.tv_name)?.text = item.countryName
    }
}
