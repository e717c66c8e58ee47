/*
 * Shows completed installations, one row each, with distance, model name and an address card for
 * the customer. The record button and the row itself report to two separate listeners, each
 * receiving the bound item.
 */
package net.talritor.bluetticloud.ui.sop.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemSopInstalledBinding
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.sop.data.InstallApplyModel

class InstalledAdapter :
    BaseQuickAdapter<InstallApplyModel, BaseDataBindingHolder<ItemSopInstalledBinding>>(R.layout.item_sop_installed) {

    /**
     * Fired only by the record button inside a row, apart from the row-click listener.
     */
    var onButtonRecordClickListener: ((InstallApplyModel) -> Unit)? = null

    /**
     * Fired by a tap on the row outside the record button.
     */
    var onItemClickListener: ((InstallApplyModel) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemSopInstalledBinding>,
        item: InstallApplyModel
    ) {
        holder.dataBinding?.apply {
            tvDistance.text = item.distance.plus("km")
            tvModelName.text = item.model
            // Address text is street, then city, province, country and postal code separated by ",
            // ".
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
            // Set inside the binding block, so it is attached only when the holder has a data
            // binding.
            btnRecord.setOnClickListener {
                onButtonRecordClickListener?.invoke(item)
            }
        }
        // Reassigned on every bind so a recycled row reports the item it currently shows.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
    }

}
