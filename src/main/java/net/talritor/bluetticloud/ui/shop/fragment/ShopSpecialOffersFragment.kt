/*
 * Shows the special-offer goods for one level as a list, and opens the goods detail screen when a
 * row's buy button is tapped. onCreate reads the level from the arguments and onViewCreated
 * attaches the binding, which initView then uses to wire up the adapter. initData calls getData,
 * which fetches the level's specials from the view model and puts each successful result into the
 * adapter, switching between the list and the empty view.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.os.Bundle
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonLayoutListBinding
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsPageParams
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopSpecialOffersFragment : BaseFragment() {
    private var levelId: String? = null
    private val viewModel: ShopViewModelV2 by viewModel()
    private lateinit var binding: CommonLayoutListBinding
    private lateinit var specialsListAdapter: ShopGoodsSpecialOffersListAdapter

    override fun getLayoutResId(): Int {
        return R.layout.common_layout_list
    }

    override fun initView() {
        specialsListAdapter = ShopGoodsSpecialOffersListAdapter()
        specialsListAdapter.addChildClickViewIds(R.id.btn_buy)
        // The position indexes the adapter's current data, which setList in getData replaces on
        // each successful load.
        specialsListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_buy) {
                ShopGoodsDetailsActivity.start(
                    requireContext(),
                    goodsId = specialsListAdapter.data[position].id,
                    enterFrom = "special_products"
                )
            }
        }
        binding.rvContent.adapter = specialsListAdapter
        binding.rvContent.visibility = View.VISIBLE
        val padding =
            resources.getDimension(R.dimen.common_horizontal_padding).toInt()
        binding.rvContent.setPadding(padding, 0, padding, 0)
    }

    override fun initData() {
        getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before super so that it exists for any setup the base class runs
        // from onViewCreated.
        binding = CommonLayoutListBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument key is the property name, the string "levelId". It stays null when the
        // arguments or the entry are missing.
        levelId = arguments?.getString(ShopSpecialOffersFragment::levelId.name)
    }

    fun getData() {
        viewModel.specialList(
            ShopGoodsPageParams(

                level = levelId
            )
        ).observe(this) {
            // Only Success is handled, so any other result leaves the list and the empty view as
            // they were.
            when (it) {
                is ApiResult.Success -> {
                    // A null data or content also leaves the screen unchanged, while an empty list
                    // hides the list and shows the empty view.
                    it.data?.content?.let { items ->
                        binding.rvContent.visibility =
                            if (items.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.viewEmpty.visibility =
                            if (items.isEmpty()) View.VISIBLE else View.GONE
                        specialsListAdapter.setList(items)
                    }
                }

                else -> {}
            }
        }
    }
}
