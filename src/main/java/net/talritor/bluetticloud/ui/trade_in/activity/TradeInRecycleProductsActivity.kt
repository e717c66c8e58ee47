/*
 * Shows trade-in products from TradeInViewModel in a two-column grid with pull-to-refresh.
 * initView builds the layout, the grid and the adapter. initData starts the first load, and each
 * swipe reloads through getData. getData's observer stops the refresh spinner, then either fills
 * the adapter or shows an error toast.
 */
package net.talritor.bluetticloud.ui.trade_in.activity

import androidx.recyclerview.widget.GridLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.CommonListActivityBinding
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.TradeInViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class TradeInRecycleProductsActivity:BaseFullActivity() {

    private lateinit var binding: CommonListActivityBinding

    private val viewModel: TradeInViewModel by viewModel()

    /**
     * The adapter is created on first access in initView, and the placeholder view is registered
     * as its empty view at that point.
     */
    private val productsAdapter: TradeInProductsAdapter by lazy {
        TradeInProductsAdapter().apply {
            setEmptyView(PlaceHolderView(this@TradeInRecycleProductsActivity))
        }
    }

    override fun initView() {
        super.initView()
        binding = CommonListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.setTitle(getString(R.string.trade_in_hot_recycle_products))

        var swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setColorSchemeColors(getThemeAttr(R.attr.app_color_primary).data)
        // The spinner is turned on here before reloading, and getData's observer turns it off when
        // a result arrives.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = true
            getData()
        }


        binding.rvContent.layoutManager = GridLayoutManager(this,  /*column*/2, GridLayoutManager.VERTICAL, false)
        // The decoration's span count of 2 with 12dp spacing matches the layout manager's two
        // columns, so both must change together.
        binding.rvContent.addItemDecoration(GridSpacingItemDecoration(2, this.dp2px(12f), false))
        binding.rvContent.adapter = productsAdapter

        // Padding is applied to the left, right and bottom only; the top is set to 0.
        val padding = resources.getDimension(R.dimen.common_horizontal_padding).toInt()
        binding.rvContent.setPadding(padding, 0, padding, padding)
    }

    override fun initData() {
        super.initData()
        getData()
    }

    private fun getData(){
        // Each call attaches an observer to the result of tradeInDevicePage, bound to this
        // activity's lifecycle.
        viewModel.tradeInDevicePage().observe(this) {
            // The refresh spinner is cleared for either outcome, before the result is handled.
            binding.swipeRefreshLayout.isRefreshing = false
            when (it) {
                is ApiResult.Success -> {
                    // If data or its content is null, null is passed to setList.
                    productsAdapter.setList(it.data?.content)
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(this@TradeInRecycleProductsActivity, it.exception.msg.toString())
                }
            }
        }
    }

}
