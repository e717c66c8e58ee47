/*
 * Shows paged partner service orders in a RecyclerView, with one row layout whose extra parts
 * depend on the tab group given to the adapter. The paging diff matches rows by after-sale order
 * id and rebinds a row when its order no longer equals the old one. Each ViewHolder sets its
 * tab-specific visibility once when created. updateView then refills text, contact details and
 * timeout styling on every bind. Taps on the row and on its confirm button go to the two callbacks
 * with the row's current layout position.
 */
package net.talritor.bluetticloud.ui.partner.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.PartnerServiceOrderItemBinding
import net.talritor.bluetticloud.ui.partner.data.PartnerOrderGroup
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerServiceOrder

/**
 * tabFlag is fixed for the adapter's lifetime, so one adapter instance serves exactly one tab, and
 * every holder it creates uses the same layout rules.
 */
class PartnerServiceOrdersAdapter(
    val tabFlag: PartnerOrderGroup,
    val onItemClick: (view: View, position: Int) -> Unit,
    val onItemChildClick: (holder: RecyclerView.ViewHolder, view: View, position: Int) -> Unit
) :
    PagedListAdapter<PartnerServiceOrder, PartnerServiceOrdersAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<PartnerServiceOrder>() {
            override fun areItemsTheSame(
                oldItem: PartnerServiceOrder,
                newItem: PartnerServiceOrder
            ): Boolean {
                // Rows are identified by afterSaleOrderId alone, so a changed order with the same
                // id is rebound in place rather than removed and reinserted.
                return oldItem.afterSaleOrderId == newItem.afterSaleOrderId
            }

            override fun areContentsTheSame(
                oldItem: PartnerServiceOrder,
                newItem: PartnerServiceOrder
            ): Boolean {
                // Relies on PartnerServiceOrder's equals; any difference it reports makes the row
                // rebind through onBindViewHolder.
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context

        val view = LayoutInflater.from(context).inflate(R.layout.partner_service_order_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a paged placeholder that has not loaded, in which case nothing
        // is bound and no listeners are set.
        getItem(holder.layoutPosition)?.apply {
            holder.updateView(this)
            holder.itemView.setOnClickListener {
                // The position is read when the tap happens, not captured at bind time, so it
                // follows the row if items have moved since.
                onItemClick.invoke(it, holder.layoutPosition)
            }
            holder.binding.btnConfirm.setOnClickListener {
                onItemChildClick.invoke(holder, it, holder.layoutPosition)
            }
        }
    }


    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val binding: PartnerServiceOrderItemBinding = PartnerServiceOrderItemBinding.bind(itemView)

        /**
         * Runs once per holder, so these visibility changes persist across rebinds; views not
         * touched here keep the layout's defaults.
         */
        init {
            when(tabFlag) {
                PartnerOrderGroup.TO_TAKE -> {
                    binding.btnConfirm.visibility = View.VISIBLE
                }
                PartnerOrderGroup.SERVING -> {
                    binding.lyContactInfo.visibility = View.VISIBLE
                }
                PartnerOrderGroup.COMPLETED -> {
                    binding.viewLine.visibility = View.GONE
                    binding.tvAccomplished.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        fun updateView(item: PartnerServiceOrder) {
            item.apply {
                binding.ivDeviceCover.bluettiLoadUrl(devicePic)
                binding.tvOrderNo.text = binding.root.context.getString(R.string.service_order_no_value, afterSaleOrderId)
                binding.tvDeviceModel.text = deviceModel
                binding.kvServiceType.text = afterSaleTypeName
                binding.tvTime.text = operateTime

                // viewLine is reset on each bind only for TO_TAKE and SERVING; COMPLETED hides it
                // once in init instead.
                when (tabFlag) {
                    PartnerOrderGroup.TO_TAKE -> {
                        binding.viewLine.visibility = View.GONE
                    }
                    PartnerOrderGroup.SERVING -> {
                        binding.viewLine.visibility = View.VISIBLE
                    }
                    else -> {}
                }

                binding.contactEmail.setRightText(addressDetail.email)
                binding.contactPhone.setRightText(addressDetail.phone)
                binding.tvContactAddress.tvValue.text = BluettiUtils.formatAddress2(addressDetail)
                // The phone row is hidden when the phone is null or empty, while the email row
                // stays as the layout sets it.
                binding.contactPhone.visibility =
                    if (addressDetail.phone.isNullOrEmpty().not()) View.VISIBLE else View.GONE

                // timeOutFlag drives both the confirm button background and the time text colour,
                // so both switch together.
                binding.btnConfirm.background = if (timeOutFlag) {
                    binding.root.context.getDrawable(R.drawable.shape_partner_time_corner_bg)
                } else {
                    binding.root.context.getDrawable(R.drawable.shape_corner_primary_small)
                }

                binding.tvTime.setTextColor(
                    if (timeOutFlag) {
                        binding.root.context.getColor(R.color.partner_tvColor_timeout)
                    } else {
                        binding.root.context.getColor(R.color.textColorGray)
                    }
                )
            }
        }
    }

}
