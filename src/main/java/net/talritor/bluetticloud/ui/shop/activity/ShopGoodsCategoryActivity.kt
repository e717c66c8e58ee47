/*
 * Shows the shop's product categories as a list. initView builds the layout, the adapter and a row
 * click that opens ShopGoodsListActivity for the tapped category's collectionId. initData shows
 * the loading dialog and observes the view model's goods collections. Each result closes the
 * dialog and either fills the adapter or shows an error toast. initData relies on the binding and
 * adapter that initView assigns to lateinit fields.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.CommonListActivityV2Binding
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsCategory
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopGoodsCategoryActivity : BaseFullActivity() {

    lateinit var binding: CommonListActivityV2Binding
    private lateinit var categoryAdapter: ShopGoodsCategoryAdapter
    private val viewModel by viewModel<ShopViewModelV2>()
    private val loadingDialog by lazy {
        BluettiLoadingDialog(this, false)
    }

    override fun initView() {
        super.initView()
        binding = CommonListActivityV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(getString(R.string.shop_products_title))
        // Pull-to-refresh is turned off, so the list only changes when the observer in initData
        // receives a result.
        binding.swipeRefreshLayout.isEnabled = false
        categoryAdapter = ShopGoodsCategoryAdapter()
        categoryAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ShopGoodsCategory
            ShopGoodsListActivity.start(
                this,
                item.collectionId,
                title = item.title,
                goodsType = ShopGoodsType.GENERAL
            )
        }
        binding.rvContent.adapter = categoryAdapter
        binding.viewEmpty.setIconRes(
            getThemeAttr(R.attr.shop_ic_placeholder_no_category).resourceId
        )
    }

    override fun initData() {
        super.initData()
        with(loadingDialog) {
            show()
        }
        viewModel.goodsCollections().observe(this) {
            // The dialog closes on every emission, whether it is a success, an error or any other
            // state.
            loadingDialog.close()
            when (it) {
                is ApiResult.Success -> {
                    categoryAdapter.setList(it.data)
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }

                else -> {}
            }
            // This runs after errors too: setList is only called on success, so after a failed
            // load the empty view shows only if no list was loaded before.
            with(binding.viewEmpty) {
                visibility = if (categoryAdapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
            with(binding.rvContent) {
                visibility = if (categoryAdapter.data.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
