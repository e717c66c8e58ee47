/*
 * Shows a list of articles in which the first row uses a header layout with image and title, and
 * every later row adds the publish time. getItemViewType picks a view type from the position.
 * onCreateViewHolder turns that type into the matching layout and holder. onBindViewHolder fills
 * the row according to the holder's class and reports clicks through the optional listener. The
 * adapter reads the list passed to its constructor, so whoever changes that list must call a
 * notify method afterwards.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.ShopArticleFirstItemBinding
import net.talritor.bluetticloud.databinding.ShopArticleItemBinding
import net.talritor.bluetticloud.ui.shop.data.bean.ShopArticleBean
import net.talritor.lib_base.listener.OnItemClickListener

class ArticleRecommendAdapter2(val dataList: List<ShopArticleBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When this is null, clicking a row does nothing, because the click handler calls it with a
     * safe call.
     */
    var onItemClickListener: OnItemClickListener? =
        null

    enum class ItemType {
        FIRST_ITEM,
        COMMON_ITEM
    }

    class ViewHolderHead(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ShopArticleFirstItemBinding.bind(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ShopArticleItemBinding.bind(itemView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the enum ordinal from getItemViewType. Only FIRST_ITEM's ordinal gets the
        // header layout, and any other value falls through to the common layout.
        return if (viewType == ItemType.FIRST_ITEM.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.shop_article_first_item, parent, false)
            ViewHolderHead(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.shop_article_item, parent, false)
            ViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header. For a list of three articles, the types are FIRST_ITEM,
        // COMMON_ITEM, COMMON_ITEM.
        return if (position == 0) {
            ItemType.FIRST_ITEM.ordinal
        } else {
            ItemType.COMMON_ITEM.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The index is the holder's layout position rather than the position argument. The
        // holder's class, not this index, decides which fields get filled.
        val bean = dataList[holder.layoutPosition]
        if (holder is ViewHolderHead) {
            loadArticleImage(holder.binding.imageView, bean.image.src)
            holder.binding.tvTitle.text = bean.title
        } else if (holder is ViewHolder) {
            loadArticleImage(holder.binding.imageView, bean.image.src)
            holder.binding.tvTitle.text = bean.title
            holder.binding.tvCreateTime.text = bean.publishedAt
        }
        // The listener is attached again on every bind. It reads layoutPosition when the click
        // happens, so it reports the row's current position.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(
                it,
                holder.layoutPosition
            )
        }
    }

    /**
     * Both holder types use this, so they share the same placeholder mipmap while loading or when
     * the URL is null.
     */
    private fun loadArticleImage(imageView: ImageView, imageUrl: String?) {
        imageView.bluettiLoadRound(
            imageUrl,
            0,
            R.mipmap.bluetti_cm_default
        )
    }
}
