/*
 * Displays product reviews as a list of three rows with dividers between them. The rows are built
 * from fixed ids in initView and handed to ReviewsAdapter, which draws them. The adapter fills
 * every row with the same fixed name, time, avatar and text, so the rows differ only in how many
 * there are.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopLayoutListBinding
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsReviews
import net.talritor.bluetticloud.widget.RecyclerViewDecoration
import net.talritor.lib_base.base.BaseFragment

class GoodsReviewsFragment : BaseFragment() {

    companion object

    private lateinit var binding: ShopLayoutListBinding
    private lateinit var reviewsAdapter: ReviewsAdapter
    /**
     * Lives as long as the fragment instance, which can outlast its view, so it may already hold
     * rows when initView runs again.
     */
    private val reviewsList: ArrayList<GoodsReviews> by lazy {
        ArrayList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ShopLayoutListBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId() = R.layout.shop_layout_list

    override fun initView() {
        // Clearing first keeps the row count at three when the view is recreated; without it, each
        // recreation would append three more rows.
        reviewsList.clear()
        reviewsList.addAll(
            arrayListOf(
                GoodsReviews("1"),
                GoodsReviews("2"),
                GoodsReviews("3")
            )
        )
        reviewsAdapter =
            ReviewsAdapter(R.layout.shop_goods_details_reviews_item, reviewsList).apply {
                setOnItemClickListener { _, _, position ->
                    val reviews = reviewsList[position]

                }
            }
        // Adds a divider between rows; it is applied to the freshly bound RecyclerView each time
        // the view is created.
        binding.rvContent.addItemDecoration(RecyclerViewDecoration(requireContext(), 0))
        binding.rvContent.adapter = reviewsAdapter
    }

    override fun initData() {

    }

    class ReviewsAdapter(layoutResId: Int, data: MutableList<GoodsReviews>) :
        BaseQuickAdapter<GoodsReviews, BaseViewHolder>(layoutResId, data) {

        /**
         * item is not read, so every row looks the same whatever GoodsReviews it holds.
         */
        override fun convert(holder: BaseViewHolder, item: GoodsReviews) {
            holder.getView<TextView>(R.id.tv_name).text = "Jordan"
            holder.getView<TextView>(R.id.tv_reviews_time).text = "2021/06/24 10:00:03"
            holder.getView<ImageView>(R.id.iv_user_avatar).setImageResource(R.mipmap.user_default_avatar)
            holder.getView<TextView>(R.id.tv_reviews_content).text = "BLUETTI AC30 portable solar power station features a 96000mAh 300Wh battery capacity,along along with AC/DC/ USB/Car Ports which can power devices max 300W."
        }
    }
}
