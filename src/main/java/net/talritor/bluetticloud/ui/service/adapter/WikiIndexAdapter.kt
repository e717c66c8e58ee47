/*
 * Shows wiki series as foldable rows, each holding a three-column grid of its models, and passes a
 * tapped model to modelSelector. A full bind rebuilds the title, the fold arrow and the inner
 * grid. A partial refresh carrying a WikiSeries payload only swaps the arrow icon and toggles the
 * grid's visibility, so folding or unfolding does not recreate the inner adapter.
 */
package net.talritor.bluetticloud.ui.service.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.service.data.bean.WikiModel
import net.talritor.bluetticloud.ui.service.data.bean.WikiSeries
import net.talritor.lib_base.utils.getThemeAttr

class WikiIndexAdapter(val modelSelector: (WikiModel) -> Unit) : BaseQuickAdapter<WikiSeries, BaseViewHolder>(R.layout.device_product_category_item) {

    /**
     * With no payload this falls back to the full bind; otherwise only the first payload is read
     * and its expended flag drives the update.
     */
    override fun convert(holder: BaseViewHolder, item: WikiSeries, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
            return
        }

        // The payload carries the series whose fold state changed
        val seriesModel = payloads[0] as WikiSeries
        holder.getView<ImageView>(R.id.iv_fold).also {
            val resId = it.context.getThemeAttr(if (seriesModel.expended) R.attr.common_ic_arrow_fold_gray else R.attr.common_ic_arrow_unfold_gray).resourceId
            it.setImageResource(resId)
        }
        holder.getView<View>(R.id.rv_device_model).also {
            it.visibility = if (!seriesModel.expended) View.GONE else View.VISIBLE
        }
    }

    override fun convert(holder: BaseViewHolder, item: WikiSeries) {
        holder.setText(R.id.tv_category_name, item.title)
        // The fold arrow is hidden when models is null or empty, so series without models cannot
        // be folded from the row.
        holder.setGone(R.id.iv_fold, item.models.isNullOrEmpty())

        holder.getView<ImageView>(R.id.iv_fold).also {
            val resId = it.context.getThemeAttr(if (item.expended) R.attr.common_ic_arrow_fold_gray else R.attr.common_ic_arrow_unfold_gray).resourceId
            it.setImageResource(resId)
        }

        holder.getView<RecyclerView>(R.id.rv_device_model).also {
            // The grid shows only when the series is expended and has at least one model.
            it.visibility = if (item.expended && !item.models.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Every full bind creates a new layout manager and a new inner adapter, so a rebind
            // replaces whatever grid the recycled holder held before.
            it.layoutManager = GridLayoutManager(it.context, 3, RecyclerView.VERTICAL, false)
            val inner = WikiIndexInnerAdapter()
            inner.setList(item.models)
            // The clicked model is read from the inner adapter at the tapped position.
            inner.setOnItemClickListener { adapter, _, position ->
                val wikiModel = adapter.getItem(position) as WikiModel
                modelSelector.invoke(wikiModel)
            }
            it.adapter = inner
        }
    }
}
