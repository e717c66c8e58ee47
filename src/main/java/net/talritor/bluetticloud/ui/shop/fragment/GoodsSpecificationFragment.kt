package net.talritor.bluetticloud.ui.shop.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.ShopSpecificationBean
import net.talritor.lib_base.base.BaseFragment

/**
 * The specification tab of the goods details page: one row per entry of the
 * "goods_specification" argument, a picture or a key with its values.
 */
class GoodsSpecificationFragment : BaseFragment() {

    private val specificationAdapter = ShopSpecificationsAdapter()

    override fun getLayoutResId() = R.layout.shop_goods_specification_fragment

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_specification).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = specificationAdapter
        }
    }

    override fun initData() {
        // A missing argument leaves the list empty.
        @Suppress("UNCHECKED_CAST")
        val specification = arguments?.getSerializable("goods_specification") as? List<ShopSpecificationBean>
        specificationAdapter.setList(specification)
    }
}
