/*
 * Shows a paged list of user addresses, one row per UserAddressBean, and reports taps and long
 * presses to the two constructor callbacks. The diff callback treats rows with the same id as the
 * same address and compares their contents with equals, so an edited address is updated in place.
 * onBindViewHolder hands a loaded item to ViewHolder.updateView and attaches both listeners. An
 * item that is still null (a paging placeholder) gets blank text and no listeners, so a recycled
 * row never shows an earlier address.
 */
package net.talritor.bluetticloud.ui.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.AddressItemLayoutBinding
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean

class AddressPageAdapter(val onItemClick: (view: View, position: Int) ->Unit, val onItemLongClick: (view: View, position: Int) ->Unit) : PagedListAdapter<UserAddressBean, AddressPageAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<UserAddressBean>() {
        /**
         * Identity is the id alone, so an address whose fields change but whose id stays the same
         * is redrawn rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: UserAddressBean, newItem: UserAddressBean): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Content equality uses whatever equals UserAddressBean defines; if it returns false, the
         * row is rebound.
         */
        override fun areContentsTheSame(oldItem: UserAddressBean, newItem: UserAddressBean): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.address_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is looked up by holder.layoutPosition rather than by the position argument.
        getItem(holder.layoutPosition)?.let { it ->
            holder.updateView(it)

            holder.itemView.setOnClickListener {
                // layoutPosition is read when the click happens, not when the row is bound, so the
                // callback gets the row's current position even after items have moved.
                onItemClick(it, holder.layoutPosition)
            }

            holder.itemView.setOnLongClickListener {
                onItemLongClick(it, holder.layoutPosition)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
        } ?: run {
            // A null item is cleared field by field and loses its listeners, so taps on a
            // placeholder row do nothing.
            holder.binding.tvName.text = ""
            holder.binding.tvContactPhone.text = ""
            holder.binding.tvContactEmail.text = ""
            holder.binding.tvAddressDetail.text = ""
            holder.itemView.setOnClickListener(null)
            holder.itemView.setOnLongClickListener(null)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: AddressItemLayoutBinding

        init {
            binding = AddressItemLayoutBinding.bind(itemView)
        }

        fun updateView(item: UserAddressBean){
            binding.apply {
                // Joins the name parts as last, optional middle, then first, with no separators;
                // for example lastName "Li" and firstName "Wei" give "LiWei".
                tvName.text = StringBuilder().run {
                    item.run {
                        append(lastName)
                        if (!middleName.isNullOrBlank()) {
                            append(middleName)
                        }
                        append(firstName)
                    }
                }

                // When phone is null or empty the text is empty; otherwise it is the formatted
                // call code, a space, and the number.
                tvContactPhone.text = StringBuilder().apply {
                    item.run {
                        if (!phone.isNullOrEmpty()) {
                            append(BluettiUtils.formatPhoneCode(phoneCallCode.toString())).append(" ")
                            append(phone)
                        }
                    }
                }.toString()
                tvContactEmail.text = item.email
                tvAddressDetail.text = item.addressFormat

                // A preferred address gets the main color and a dp3-wide marker; any other address
                // gets gray and dp2.
                binding.viewIsDefault.setBackgroundColor(ContextCompat.getColor(itemView.context, if (item.preferred) R.color.partner_main_color else R.color.partner_address_default_flag_gray))
                // The params are assigned back to the view because setting layoutParams requests a
                // new layout, so the new width takes effect.
                binding.viewIsDefault.layoutParams = binding.viewIsDefault.layoutParams.apply {
                    width = itemView.context.resources.getDimension(if (item.preferred) R.dimen.dp3 else R.dimen.dp2).toInt()
                }

            }
        }
    }
}
