/*
 * Binds each service-provider record to one list row: name, distance, address and phone, plus
 * optional finish and change rows whose visibility depends on which dates are present. The remark
 * line at the bottom shows either the remark or the change date. Which one it shows is decided
 * from the finish row's visibility, set earlier in the same pass.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.DecimalFormat

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.service.data.bean.MerchantInfos
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import net.talritor.bluetticloud.widget.KeyValueView

class ServiceAdapter : BaseQuickAdapter<MerchantInfos, BaseViewHolder>(R.layout.rv_item_service_provider) {

    override fun convert(holder: BaseViewHolder, item: MerchantInfos) {
        // The divider is hidden only on the row whose position equals the last index. With three
        // items, index 2 gets GONE and indexes 0 and 1 keep it.
        holder.getView<View>(R.id.view_line).visibility = if (getItemPosition(item) == itemCount - 1) View.GONE else View.VISIBLE
        holder.getView<TextView>(R.id.tv_service_provider).text = item.businessName
        item.distance?.let {
            if (!it.isNullOrEmpty()) {
                // A distance of "3.456" prints as "3.46km". A null or empty distance leaves the
                // field's existing text untouched.
                holder.getView<TextView>(R.id.tv_distance).text = DecimalFormat("0.00").format(it.toDouble()) + "km"
            }
        }
        holder.getView<TextView>(R.id.tv_address).text = item.businessFormatAddress
        holder.getView<TextView>(R.id.tv_phone).text = item.phone
        holder.getView<KeyValueView>(R.id.kvv_result).apply {
            visibility = if (item.finishDate == null) View.GONE else View.VISIBLE
            tvValue.text = item.finishDate
        }
        holder.getView<KeyValueVerticalView>(R.id.kvvv_result).apply {
            visibility = if (item.changeDate == null) View.GONE else View.VISIBLE
            setValue(if (!item.changeReason.isNullOrEmpty()) item.changeReason else "--")
        }
        holder.getView<TextView>(R.id.tv_remake).apply {
            // This reads the visibility just set on the finish row above, so the finish block must
            // run before this one. Null or blank text ends up hidden.
            text = if (holder.getView<KeyValueView>(R.id.kvv_result).isVisible) item.remark else item.changeDate
            visibility = if (text.trim().isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
