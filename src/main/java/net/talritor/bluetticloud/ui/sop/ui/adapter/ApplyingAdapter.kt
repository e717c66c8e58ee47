/*
 * Shows applications still in progress, one row each, with creation time, distance, model name and
 * an address card for the applicant. A tap anywhere on the row passes the bound item to
 * onItemClickListener.
 */
package net.talritor.bluetticloud.ui.sop.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemSopApplyingBinding
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.sop.data.InstallApplyModel

class ApplyingAdapter :
    BaseQuickAdapter<InstallApplyModel, BaseDataBindingHolder<ItemSopApplyingBinding>>(R.layout.item_sop_applying) {

    var onItemClickListener: ((InstallApplyModel) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemSopApplyingBinding>,
        item: InstallApplyModel
    ) {
        holder.dataBinding?.apply {
            tvDate.text = item.creTime
            tvDistance.text = item.distance.plus("km")
            tvModelName.text = item.model
            // The address text is the street line, then city, province, country and postal code
            // separated by ", "; contact fields are copied across with their call codes.
            viewAddressInfo.update(
                UserAddressBean(
                    nameFormat = item.userName,
                    addressFormat = item.address + "\n" + item.cityName + ", " + item.provinceName + ", " + item.countryName + ", " + item.postalCode,
                    email = item.userEmail,
                    phone = item.userPhone,
                    phoneCallCode = item.userPhoneCallCode,
                    landline = item.userLandline,
                    landlineCallCode = item.userLandlineCallCode
                ), false
            )
        }
        // Reassigned on every bind so a recycled row reports the item it currently shows.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
    }
}
