/*
 * Shows paged favourite goods, each with a title and an image. DiffUtil treats two items as the
 * same row when their productId matches, and compares their contents with GoodsBean's equals.
 * Click and long-click events go to optional listeners, which receive the holder's position at the
 * moment of the event.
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
import net.talritor.bluetticloud.databinding.ShopFavoritesItemBinding
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsBean
import net.talritor.lib_base.listener.OnItemClickListener
import net.talritor.lib_base.listener.OnItemLongClickListener

class FavoritesAdapter() : PagedListAdapter<GoodsBean, FavoritesAdapter.ViewHolder>(object : DiffUtil.ItemCallback<GoodsBean>() {
    override fun areItemsTheSame(oldItem: GoodsBean, newItem: GoodsBean): Boolean {
        // Matching on productId means an edited title or image is animated as a change to that
        // row, not as a removal followed by an insert.
        return oldItem.productId == newItem.productId
    }

    override fun areContentsTheSame(oldItem: GoodsBean, newItem: GoodsBean): Boolean {
        return oldItem == newItem
    }
})
{
    var onItemClickListener: OnItemClickListener? = null
    var onItemLongClickListener: OnItemLongClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.shop_favorites_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet. In that case binding
        // stops here, so the view and its listeners stay as they were.
        val item = getItem(holder.layoutPosition) ?: return
        holder.updateView(item)
        holder.itemView.apply {
            setOnClickListener {
                // layoutPosition is read when the click happens rather than when the row is bound,
                // so it follows moves made after binding.
                onItemClickListener?.onItemClick(it, holder.layoutPosition)
            }
            setOnLongClickListener {
                onItemLongClickListener?.onItemLongClick(
                    holder,
                    holder.layoutPosition,
                    it
                )
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }

        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused each time updateView runs.
         */
        val binding = ShopFavoritesItemBinding.bind(itemView)
        fun updateView(item: GoodsBean) {
            binding.tvName.apply {
                text = item.title
            }

            // The default cover resource is passed to bluettiLoadUrl along with the item's image
            // URL.
            binding.ivGoodsPicture.bluettiLoadUrl(item.imgUrl, R.mipmap.device_cover_default)

        }
    }
}
