/*
 * Shows a shop's product list filtered by category, with a category menu that slides in from the
 * right. initView builds the title bar, the product list and the loading dialog, then shows the
 * dialog. initData loads the categories, selects the first one, opens the menu and queries that
 * category's products. Each product query gets a sequence number from productsRequest, so only the
 * newest query updates the list and closes the dialog. The title-bar button, the popup menu and
 * the query path all share categoryData and its isSelected flags.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import kotlin.LazyThreadSafetyMode
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonListActivityBinding
import net.talritor.bluetticloud.databinding.ShopPopupGoodsCategoryBinding
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsBean
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsCategory
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModel
import net.talritor.bluetticloud.widget.RecyclerViewDecoration
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getScreenHeight
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GoodsCategoryActivity : BaseFullActivity() {

    /**
     * NONE skips synchronisation, which is fine because the shown code reads the view model only
     * on the main thread.
     */
    private val viewModel: ShopViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }
    lateinit var binding: CommonListActivityBinding
    private val productsData: ArrayList<GoodsBean> by lazy {
        ArrayList()
    }
    private val categoryData: ArrayList<GoodsCategory> by lazy {
        ArrayList()
    }
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var productsAdapter: ProductsAdapter
    /**
     * Counts product queries so that an observer from an older query can tell it is stale.
     */
    private var productsRequest = 0

    override fun initView() {
        super.initView()
        binding = CommonListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.apply {
            setTitle(getString(R.string.shop_products_title))
            setRightIcon(R.mipmap.shop_ic_category_menu)
            rightView.setOnClickListener {
                // The menu button does nothing until categories have loaded.
                if (categoryData.isNotEmpty()) {
                    showCategoryPopup()
                }
            }
        }
        binding.swipeRefreshLayout.isEnabled = false
        productsAdapter = ProductsAdapter(productsData)
        productsAdapter.setOnItemClickListener { adapter, view, position ->
            val goodsBean = adapter.data[position] as GoodsBean
            GoodsDetailsActivity.start(
                this,
                goodsBean.productId,
                goodsBean.transformedSrc
            )
        }
        binding.rvContent.addItemDecoration(
            RecyclerViewDecoration(
                this,
                0
            )
        )
        binding.rvContent.adapter = productsAdapter
        loadingDialog = LoadingDialog(this)
            .setLoadingText(getString(R.string.prompt_loading))
            .setInterceptBack(false)
        // The dialog stays up until initData closes it on a failed or empty category load, or
        // until queryProducts closes it on a product result.
        loadingDialog.show()
    }

    override fun initData() {
        super.initData()
        viewModel.categoryList().observe(this) {
            if (it is ApiResult.Success) {
                it.data?.apply {
                    categoryData.addAll(this)
                    if (this.isNotEmpty()) {
                        this[0].isSelected = true
                        showCategoryPopup()
                        queryProducts(this[0].id)
                    }
                }
            }
            // No product query runs in this case, so nothing else would close the dialog. For
            // example, a Success with an empty list closes it here.
            if (it !is ApiResult.Success || it.data.isNullOrEmpty()) {
                loadingDialog.close()
            }
        }
    }

    private fun queryProducts(categoryId: String) {
        // Example: the first query gets 1. A category switch then gets 2. If query 1 answers late,
        // 1 != 2, so its result is dropped.
        val request = ++productsRequest
        viewModel.queryProducts(categoryId).observe(this) {
            // Observers from earlier queries stay attached to their LiveData and simply return
            // here.
            if (request != productsRequest) return@observe
            // Closes on every result of the latest query, failed or not, so a failed query does
            // not leave the spinner up. Every category switch re-shows it before calling here.
            loadingDialog.close()
            if (it is ApiResult.Success) {
                productsAdapter.setList(
                    it.data
                )
                // The check runs after setList, so an empty or null result shows the empty view
                // instead of the list.
                binding.viewEmpty.visibility =
                    if (productsAdapter.data.size > 0) View.GONE else View.VISIBLE
                binding.rvContent.visibility =
                    if (productsAdapter.data.size > 0) View.VISIBLE else View.GONE
            }
        }
    }

    private fun showCategoryPopup() {
        val view = View.inflate(this, R.layout.shop_popup_goods_category, null)
        // The popup's height is the screen height plus the status bar height plus 20dp. Because
        // clipping is disabled below, it can extend past the window bounds.
        val popupWindow = PopupWindow(
            view,
            dp2px(220f),
            getScreenHeight() + Jutils.getStatusBarHeight(this) + dp2px(
                20f
            )
        )
        popupWindow.apply {
            isClippingEnabled = false
            isFocusable = true
            isOutsideTouchable = true
            // A transparent background, together with isOutsideTouchable, lets taps outside the
            // popup dismiss it.
            setBackgroundDrawable(ColorDrawable(0))
            animationStyle = R.style.AnimationFromRight
        }
        val viewBinding = ShopPopupGoodsCategoryBinding.bind(view)
        // A new popup and a new adapter are built on every open. The selection shown comes from
        // the isSelected flags in the shared categoryData.
        viewBinding.rvContent.adapter =
            MenuAdapter(categoryData).apply {
                setOnItemClickListener { adapter, view, position ->
                    val categoryBean = categoryData[position]
                    // Tapping the category that is already selected does nothing, and the popup
                    // stays open.
                    when (categoryBean.isSelected) {
                        true -> Unit
                        false -> {
                            categoryData.forEach {
                                it.isSelected = false
                            }
                            categoryBean.isSelected = true
                            notifyDataSetChanged()
                            // The dialog must be shown before the query starts, because
                            // queryProducts closes it when the result arrives.
                            loadingDialog.show()
                            queryProducts(categoryBean.id)
                            popupWindow.dismiss()
                        }
                    }

                }
            }
        // The popup is anchored to the window's end edge and shifted up by 20 pixels.
        popupWindow.showAtLocation(
            window.decorView,
            Gravity.END,
            0,
            -20,
        )
    }
}
