/*
 * Binds each CountryItemBean to one row of the calling-code list, showing the code with a leading
 * plus sign and the country name.
 */
package net.talritor.bluetticloud.ui.partner.view

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.CountryItemBean

class PhoneCodesAdapter(data: MutableList<CountryItemBean>) :

    BaseQuickAdapter<CountryItemBean, BaseViewHolder>(
        R.layout.partner_item_phone_code, data
    ) {


    override fun convert(holder: BaseViewHolder, item: CountryItemBean) = with(holder) {
        getView<TextView>(R.id.tv_phone_code).text =
            String.format("+%s", item.callingCode)
        getView<TextView>(R.id.tv_country_name).text = item.countryName
        // The first row (layoutPosition 0) hides its divider and every later row shows one, so no
        // line sits above the list's top entry.
        getView<View>(R.id.view_line).visibility =
            if (layoutPosition == 0) View.GONE else View.VISIBLE


    }
}
