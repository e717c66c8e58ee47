/*
 * Shows recommended goods in a list and opens the detail screen for a tapped item. Items come from
 * ShopViewModel.homeProductsRecommend. They are fetched in onResume while the adapter is still
 * empty, and again whenever the shop_data_update bus posts 546 while the view is alive. Only
 * successful results replace the list, so a failed load leaves the current rows in place.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopLayoutListBinding
import net.talritor.bluetticloud.ui.shop.activity.GoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsBean
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModel
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class GoodsRecommendFragment : BaseFragment() {

    private lateinit var binding: ShopLayoutListBinding
    private lateinit var recommendAdapter: GoodsRecommendAdapter
    private val viewModel: ShopViewModel by viewModel()
    /**
     * Backing list shared with the adapter; the click handler indexes it by adapter position, so
     * it must stay the same list the adapter displays.
     */
    private val recommendData: ArrayList<GoodsBean> by lazy {
        ArrayList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ShopLayoutListBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId() = R.layout.shop_layout_list

    override fun initView() {
        recommendAdapter =
            GoodsRecommendAdapter(R.layout.shop_goods_recommend_item, recommendData).apply {
                setOnItemClickListener { _, _, position ->
                    val bean = recommendData[position]
                    GoodsDetailsActivity.start(requireContext(), bean.productId, bean.imgUrl)
                }
            }
        binding.rvContent.adapter = recommendAdapter
    }

    override fun initData() {
        // 546 marks an update of the recommended goods list
        LiveEventBus.get("shop_data_update", Int::class.java).observe(viewLifecycleOwner, Observer {
            if (it == 546) {
                loadData()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Loads only when nothing is shown, so coming back to the screen keeps the current list;
        // the adapter must already have been created by initView.
        if (recommendAdapter.data.isEmpty()) {
            loadData()
        }
    }

    private fun loadData() {
        // Each call observes a fresh result tied to the view lifecycle; a non-success result or
        // null data is ignored.
        viewModel.homeProductsRecommend().observe(viewLifecycleOwner, Observer {
            (it as? ApiResult.Success<List<GoodsBean>>)?.data?.also { recommend ->
                recommendAdapter.setList(recommend)
            }
        })
    }
}
