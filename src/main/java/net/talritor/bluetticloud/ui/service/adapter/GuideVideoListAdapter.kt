/*
 * Binds each `LearnVideoBean` to a card showing its cover, title, details and a flexbox list of
 * related products, with a collapsible products section. Each row's click hands the bean to the
 * function set through `setOnItemClickListener`.
 */
package net.talritor.bluetticloud.ui.service.adapter

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.LearnVideoBean
import net.talritor.bluetticloud.databinding.ItemGuideVideoListBinding
import net.talritor.bluetticloud.helper.engine.GlideEngine

/**
 * @description 指导视频列表适配器
 */
class GuideVideoListAdapter :
    BaseQuickAdapter<LearnVideoBean, BaseDataBindingHolder<ItemGuideVideoListBinding>>(R.layout.item_guide_video_list) {

    /**
     * Points to the product adapter of the most recently bound row, and is replaced on every bind.
     */
    private var mAdapter: GuideVideoProductAdapter? = null

    private var onItemClickListener: ((LearnVideoBean) -> Unit)? = null


    override fun convert(
        holder: BaseDataBindingHolder<ItemGuideVideoListBinding>,
        item: LearnVideoBean
    ) {
        holder.dataBinding?.apply {

            GlideEngine.createGlideEngine()
                .loadImage(context, item.videoCover, this.sivVideoCover)

            tvVideoTitle.text = item.videoName
            tvVideoDesc.text = item.videoDetails

            rvProducts.run {
                // A new product adapter and flexbox layout manager are created on each bind, so
                // products from a recycled row are not reused.
                mAdapter = GuideVideoProductAdapter()
                adapter = mAdapter
                layoutManager =
                    FlexboxLayoutManager(context).apply { justifyContent = JustifyContent.FLEX_START }
            }
            mAdapter?.setList(item.productList)
            // Recycled holders may still be expanded, so every bind resets the card to collapsed
            // with a single-line title.
            if (llContains.isVisible) {
                tvVideoTitle.isSingleLine = true
                llContains.isVisible = false
                ivExpandDown.isVisible = true
            }
            // Expanding shows the products section, lets the title wrap and hides the expand-down
            // arrow.
            ivExpandDown.setOnClickListener {
                tvVideoTitle.isSingleLine = false
                llContains.isVisible = true
                ivExpandDown.isVisible = false
            }
            ivExpandUp.setOnClickListener {
                tvVideoTitle.isSingleLine = true
                llContains.isVisible = false
                ivExpandDown.isVisible = true
            }
        }

        // A click anywhere on the row forwards the bound bean; nothing happens if no listener is
        // set.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }

    }

    /**
     * Returns the function stored by `setOnItemClickListener`, or null if none was set.
     */
    fun getOnItemClickListener_2(): ((LearnVideoBean) -> Unit)? {
        return onItemClickListener
    }

    fun setOnItemClickListener(listener: ((LearnVideoBean) -> Unit)?) {
        onItemClickListener = listener
    }
}
