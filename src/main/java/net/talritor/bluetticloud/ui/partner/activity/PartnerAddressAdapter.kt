/*
 * Binds a paged list of partner addresses to RecyclerView rows. The diff callback treats two
 * entries as the same row when their ids match, and redraws that row only when equals reports a
 * change. On each bind, the ViewHolder fills the row's views. The adapter also attaches click and
 * long-click listeners that pass the view and the holder's current position back to the owner,
 * which looks up the item itself.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.PartnerAddressItemBinding
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerAddress

class PartnerAddressAdapter(
    val onItemClick: (View, position: Int) -> Unit,
    val onItemLongClick: (View, position: Int) -> Unit
) :
    PagedListAdapter<PartnerAddress, PartnerAddressAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<PartnerAddress>() {
        /**
         * Matching ids mean the same row, so an edited address is updated in place rather than
         * removed and added again.
         */
        override fun areItemsTheSame(
            oldItem: PartnerAddress,
            newItem: PartnerAddress
        ): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * This is only asked after the ids match; any difference by equals makes that row bind
         * again.
         */
        override fun areContentsTheSame(
            oldItem: PartnerAddress,
            newItem: PartnerAddress
        ): Boolean {
            return oldItem == newItem
        }
    }) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.partner_address_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Paged items can be null placeholders before they load; such rows are left unbound and
        // get no listeners.
        getItem(holder.layoutPosition)?.let { item ->
            holder.updateView(item)
            // The position is read when the click happens, not captured at bind time, so the
            // callback receives where the row sits at that moment.
            holder.itemView.setOnClickListener { onItemClick.invoke(it,holder.layoutPosition) }
            holder.itemView.setOnLongClickListener {
                onItemLongClick.invoke(it,holder.layoutPosition)
                // Returning true consumes the long press, so an ordinary click does not also fire
                // for it.
                return@setOnLongClickListener true
            }

        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = PartnerAddressItemBinding.bind(itemView)

        fun updateView(item: PartnerAddress) {
            // Surname, middle name and name are appended with no separator, and the middle name is
            // skipped when it is null or blank.
            binding.tvName.text = buildString {
                append(item.surName)
                if (!item.middleName.isNullOrBlank()){
                    append(item.middleName)
                }
                append(item.name)
            }
            // The phone line stays empty when there is no phone; otherwise it shows the formatted
            // code, a space, then the number.
            binding.tvContactPhone.text = buildString {
                if (!item.phone.isNullOrEmpty()){
                    append(BluettiUtils.formatPhoneCode(item.phoneCode))
                    append(" ")
                    append(item.phone)
                }
            }
            binding.tvContactEmail.text = item.email
            // Street address, city, province and country are joined in that order, with " | "
            // between each pair.
            binding.tvAddressDetail.text =
                "%s | %s | %s | %s".format(
                    item.address,
                    item.city,
                    item.province,
                    item.country
                )

            // A defaultTag of 1 gets the main colour and a dp3-wide flag; any other value,
            // including null, gets gray and dp2.
            binding.viewIsDefault.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (item.defaultTag == 1) R.color.partner_main_color else R.color.partner_address_default_flag_gray
                    )
                )
                // Assigning layoutParams back, rather than only mutating them, makes the view
                // request a new layout so the new width takes effect. getDimension returns pixels
                // as a float, which toInt truncates.
                layoutParams = layoutParams.apply {
                    width = itemView.context.resources.getDimension(
                        if(item.defaultTag == 1) R.dimen.dp3 else R.dimen.dp2
                    ).toInt()
                }
            }
        }
    }
}
