/*
 * Shows a two-column grid of goods for one collection and loads further pages as the list is
 * scrolled to its bottom. onCreate reads the collection id from the arguments, initView builds the
 * grid, adapter and scroll listener, and initData asks for the first page. Each request goes to
 * the view model's goodsSearch, and handlePageList either replaces or extends the adapter's list.
 * pageNumber and isLastPage are shared between the scroll listener and the result handler; without
 * a collection id no request is ever sent.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.databinding.CommonLayoutListBinding
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.adapter.ShopGoodsListAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsPageParams
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopGoodsFragment : BaseFragment() {
    private lateinit var binding: CommonLayoutListBinding
    private val viewModel: ShopViewModelV2 by viewModel()
    private lateinit var goodsListAdapter: ShopGoodsListAdapter
    /**
     * Set by handlePageList after every successful page; once true, the scroll listener stops
     * asking for more pages.
     */
    private var isLastPage = false
    /**
     * One-based page index; page 1 replaces the adapter's list, while any higher page is appended
     * to it.
     */
    private var pageNumber = 1
    private var goodsType: ShopGoodsType? = null
    private var collectionId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // the binding has to exist before the base class sets up the view
        binding = CommonLayoutListBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId() = R.layout.common_layout_list

    override fun initView() {
        binding.rvContent.layoutManager =
            GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        binding.rvContent.addItemDecoration(
            GridSpacingItemDecoration(2, requireContext().dp2px(12f), false)
        )
        goodsListAdapter = ShopGoodsListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                ShopGoodsDetailsActivity.start(
                    requireContext(), item.id, item.variantId, "shop_home"
                )
            }
        }
        binding.rvContent.adapter = goodsListAdapter
        // Registers the placeholder layout that the adapter shows while its list holds no items.
        if (!goodsListAdapter.hasEmptyView()) {
            goodsListAdapter.setEmptyView(R.layout.layout_place_holder_view)
        }
        // canScrollVertically(1) returning false means the grid is at its bottom edge, so the next
        // page number is requested.
        binding.rvContent.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            if (v != null && !v.canScrollVertically(1) && !isLastPage) {
                pageNumber++
                getGoodsListPage()
            }
        }
        // Horizontal padding on both sides and at the bottom, with none on top.
        val p =
            resources.getDimension(R.dimen.common_horizontal_padding).toInt()
        binding.rvContent.setPadding(p, 0, p, p)
    }

    override fun initData() {
        getGoodsListPage()
    }

    private fun getGoodsListPage() {
        val param = ShopGoodsPageParams()
        param.pageNo = pageNumber
        // With no collection id the method returns before any request is made.
        collectionId?.let {
            param.collectionId = it
        } ?: return
        // The fragment is the lifecycle owner, so results are only delivered to handlePageList
        // while it is active.
        viewModel.goodsSearch(param).observe(this) {
            handlePageList(it)
        }
    }


    private fun handlePageList(result: ApiResult<BasePageInfo<ShopGoodsBean, Any>>) {
        when (result) {
            is ApiResult.Success -> {
                result.data?.let { pageInfo ->
                    isLastPage = pageInfo.last || pageInfo.content.size < 15
                    // An empty page leaves the shown list untouched.
                    if (pageInfo.content.isNotEmpty()){
                        if (pageNumber == 1) {
                            goodsListAdapter.setList(pageInfo.content.toMutableList())
                        } else {
                            // Later pages are added to the adapter's existing data, and the whole
                            // list is then redrawn.
                            goodsListAdapter.data.addAll(pageInfo.content)
                            goodsListAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            is ApiResult.Error -> {
                // A failed request shows the exception's message as an error toast, and the list
                // is kept as it is.
                XToastUtils.showError(requireActivity(), result.exception.msg.toString())
            }

            else -> {}
        }
    }

    /**
     * Requests the current pageNumber again without resetting it to 1.
     */
    fun loadData() {
        getGoodsListPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before the view is created, so the id is already set when initData makes the
        // first request.
        collectionId = arguments?.getString("collectionId")
    }

}
