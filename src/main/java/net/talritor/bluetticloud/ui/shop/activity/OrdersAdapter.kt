/*
 * Displays pages of GoodsOrder rows through Paging's PagedListAdapter, using a DiffUtil callback
 * to compare old and new lists. onCreateViewHolder inflates shop_order_item. ViewHolder.updateView
 * copies the order's fields into the bound views. onBindViewHolder also attaches a click handler
 * that reports the row position to the listener given through setOnItemClickListener.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ShopOrderItemBinding
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsOrder
import net.talritor.lib_base.listener.OnItemClickListener

class OrdersAdapter: PagedListAdapter<GoodsOrder, OrdersAdapter.ViewHolder>(object :DiffUtil.ItemCallback<GoodsOrder>(){
    override fun areItemsTheSame(oldItem: GoodsOrder, newItem: GoodsOrder): Boolean {
        return oldItem==newItem
    }

    override fun areContentsTheSame(oldItem: GoodsOrder, newItem: GoodsOrder): Boolean {
        return oldItem.id==newItem.id

    }

}) {
    // Because this is lateinit, setOnItemClickListener must be called before any row is clicked;
    // otherwise the click throws UninitializedPropertyAccessException.
    private lateinit var onItemClickListener: OnItemClickListener

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    class ViewHolder(itemView:View): RecyclerView.ViewHolder(itemView) {
        val binding=ShopOrderItemBinding.bind(itemView)
        fun updateView(item:GoodsOrder){
            binding.tvTitle.text=item.title
            binding.tvSku.text=item.skuTitle
            binding.tvOrderNumber.text=item.name
            binding.tvOrderTime.text=item.created
            binding.tvOrderStatus.text=item.statusMsg
            // Shows the currency code and amount separated by a space, so "USD" and 99 give "USD
            // 99".
            binding.tvPrice.text=String.format("%s %s",item.currencyCode,item.amount)
            // %d requires an integer quantity; a quantity of 3 shows as "X 3".
            binding.tvQuantity.text=String.format("X %d",item.quantity)
            binding.ivGoodsPicture.bluettiLoadUrl(
                item.imageUrl,
                R.mipmap.device_cover_default
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.shop_order_item, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for PagedList placeholder slots. Such a row is left unbound and
        // gets no click handler until its data loads.
        getItem(holder.layoutPosition)?.let {
            holder.updateView(it)
            // layoutPosition is read when the click happens, not captured at bind time, so the
            // reported position matches where the row currently sits.
            holder.itemView.setOnClickListener {view ->
                onItemClickListener.onItemClick(view,holder.layoutPosition)
            }
        }
    }

}
